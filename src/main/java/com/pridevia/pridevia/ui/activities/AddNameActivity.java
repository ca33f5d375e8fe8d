/*
 * Collects the user's full name as exactly two space-separated words, sends them as first and last
 * name with the device id through ApiClient.updateUser, and on success stores the name on the
 * cached UserData. onCreate wires the views and reads the "action" extra into mAction, and a
 * TextWatcher enables the submit button only while the text passes validate. validate also fills
 * mFirstName and mLastName, which submit reads when building the request, so it must run on the
 * current text just before sending. processStateChange drives the button's progress display and
 * the toasts for each request state. mAction picks the result handed back when the activity
 * finishes.
 */
package com.pridevia.pridevia.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.pridevia.pridevia.R;
import com.pridevia.pridevia.api.services.ApiClient;
import com.pridevia.pridevia.api.services.PrideviaVolleyService;
import com.pridevia.pridevia.api.services.ResponseData;
import com.pridevia.pridevia.api.services.UserData;
import com.pridevia.pridevia.api.services.model.Identity;
import com.pridevia.pridevia.api.services.request.UpdateUserRequest;
import com.pridevia.pridevia.api.services.response.PrideviaVolleyResponse;
import com.pridevia.pridevia.api.services.response.Response;
import com.pridevia.pridevia.ui.activities.base.BaseActivity;
import com.pridevia.pridevia.ui.widgets.CustomActionProcessFontButton;
import com.pridevia.pridevia.utils.CacheManager;
import com.pridevia.pridevia.utils.ViewUtils;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.RetrofitError;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddNameActivity extends BaseActivity implements View.OnClickListener, TextView.OnEditorActionListener {

    /**
     * Value of the "action" extra that shows the cancel button and prefills the field with the
     * current name.
     */
    public static final java.lang.String UPDATE = "UPDATE";
    public static final String NEED_TO_SHOW_VERIFY_EMAIL_ALERT_FLAG = "need_to_show_verify_email_alert_flag";

    private CustomActionProcessFontButton mBtnSubmit;
    private EditText mName;

    private UserData mUser;
    private String mAction;
    private Boolean mNeedToShowVerifyEmailAlert;

    /**
     * Set by validate from the last two-word input and sent as the request's first and last name;
     * they keep their old values when later input fails validation.
     */
    private String mFirstName;
    private String mLastName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_add_name);

        if(getActionBar() != null) {
            getActionBar().hide();
        }

        mBtnSubmit = (CustomActionProcessFontButton) findViewById(R.id.btn_submit);
        mBtnSubmit.setMode(CustomActionProcessFontButton.Mode.ENDLESS);
        mBtnSubmit.setOnClickListener(this);

        mName = (EditText) findViewById(R.id.name_text);
        mName.setOnEditorActionListener(this);

        mUser = Identity.getInstance(this).getCurrentUser(this);

        Intent mIntent = getIntent();
        // Without an "action" extra the screen is treated as part of sign-up, which decides the
        // result returned after a successful save.
        if (mIntent.hasExtra("action")) {
            mAction = mIntent.getStringExtra("action");
            if (UPDATE.equals(mAction)) {
                View btnCancel = findViewById(R.id.btn_cancel);
                btnCancel.setVisibility(View.VISIBLE);
                btnCancel.setOnClickListener(this);

                UserData currentUser = Identity.getInstance(this).getCurrentUser(this);
                // The button label depends on whether a name already exists: an empty stored name
                // shows "Add Name".
                if (currentUser.getName().length() > 0) {
                    mBtnSubmit.setText("Update Name");
                } else {
                    mBtnSubmit.setText("Add Name");
                }
                // The TextWatcher is not attached yet, so this prefill does not change the
                // button's enabled state; that stays as the layout defines until the next edit.
                mName.append(currentUser.getName());
            }
        } else {
            mAction = "sign_up_action";
        }


        boolean hasEGift = CacheManager.getInstance(this).hasEGift();

        // A mixed campus forces the name title and lines visible and clears the e-gift flag, so
        // the hiding branch below is skipped for it; with neither flag set, the layout's own
        // visibility stands.
        if(CacheManager.getInstance(this).isMixedCampus()){
            hasEGift = false;
            findViewById(R.id.title_name).setVisibility(View.VISIBLE);
            findViewById(R.id.name_line1).setVisibility(View.VISIBLE);
            findViewById(R.id.name_line2).setVisibility(View.VISIBLE);
            findViewById(R.id.name_line3).setVisibility(View.VISIBLE);
            findViewById(R.id.view_spacer).setVisibility(View.GONE);
        }

        if(hasEGift){
            findViewById(R.id.title_name).setVisibility(View.GONE);
            findViewById(R.id.name_line1).setVisibility(View.GONE);
            findViewById(R.id.name_line2).setVisibility(View.GONE);
            findViewById(R.id.name_line3).setVisibility(View.GONE);
            findViewById(R.id.view_spacer).setVisibility(View.VISIBLE);
        }

        mName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs validate on every edit, which also updates mFirstName and mLastName as a
                // side effect.
                mBtnSubmit.setEnabled(isValidForm());
            }
        });

        mNeedToShowVerifyEmailAlert = getIntent().getBooleanExtra(NEED_TO_SHOW_VERIFY_EMAIL_ALERT_FLAG, false);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the Done action submits; returning false lets the editor still do its default
        // handling, and submit validates the text itself.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            submit();
        }
        return false;
    }

    public boolean isValidForm() {
        return validate(mName.getText().toString());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
                // Hides the soft keyboard before submitting; the Done-key path in onEditorAction
                // submits without hiding it.
                InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(mName.getWindowToken(), 0);
                submit();
                break;

            case R.id.btn_cancel:
                finish();
                break;

        }
    }

    private void submit() {
        final String name = mName.getText().toString();

        // Re-validating here refreshes mFirstName and mLastName from the exact text being sent.
        if (validate(name)) {
            // Puts the button into its loading state, which disables it while the request runs.
            processStateChange(50, null);
            ApiClient client = new ApiClient(AddNameActivity.this);


            try {
                client.updateUser(new UpdateUserRequest(mFirstName, mLastName, Identity.getUniqueDeviceId(this)))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<ResponseData>() {
                            @Override
                            public void onCompleted() {
                                // Resets the button to idle once the stream completes, which also
                                // covers a non-success status that carried no message.
                                processStateChange(0, null);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // The network-error toast shows for every failure; a RetrofitError
                                // whose body has a non-empty message also opens an error dialog
                                // with that text.
                                e.printStackTrace();
                                processStateChange(0, getString(R.string.network_error));
                                if (!(e instanceof RetrofitError))
                                    return;
                                Response resp = ((Response) ((RetrofitError) e).getBody());
                                if (resp != null && resp.getMessage() != null && !resp.getMessage().isEmpty())
                                    ViewUtils.showErrorDialog(AddNameActivity.this, "Error", resp.getMessage());
                            }

                            @Override
                            public void onNext(ResponseData data) {
                                // The status is compared case-insensitively, so "success" also
                                // counts.
                                if ("SUCCESS".equalsIgnoreCase(data.getStatus()))  {

                                    processStateChange(100, null);
                                    // Only the in-memory user is renamed here; updateCurrentUser
                                    // below stores it.
                                    mUser.setName(name);

                                    // An event with type, user id and new name is posted through
                                    // PrideviaVolleyService; its response and error are only
                                    // logged and do not affect the steps that follow.
                                    JSONObject params = new JSONObject();
                                    try {
                                        params.put("eventType", "updateName");
                                        params.put("userId", mUser.getId());
                                        params.put("name", name);
                                    }catch (JSONException exc){

                                    }

                                    PrideviaVolleyService.makeRequest(
                                            "https://cloud.app.example/auth/execute-sift-even", Request.Method.POST, params, new PrideviaVolleyResponse() {
                                                @Override
                                                public void onResponse(String response, String[] ims, Context ctx, Object[] params) {
                                                    Log.e("Volley", "onResponse: "+response);
                                                }

                                                @Override
                                                public void onError(VolleyError error, String[] ims, Context ctx) {
                                                    Log.e("Volley", "onError: "+error.getMessage());
                                                }
                                            }, getApplicationContext());

                                    Identity.getInstance(AddNameActivity.this).updateCurrentUser(AddNameActivity.this, mUser);

                                    // The result depends on mAction: open_tab_action returns
                                    // RESULT_OK with no data, add_action returns the intent with
                                    // "destroy" 0, and sign_up_action (also the default when no
                                    // extra was given) returns it with "destroy" 1. Any other
                                    // action, such as UPDATE, finishes without setting a result.
                                    if (isOpenTabAction()) {
                                        setResult(RESULT_OK);
                                        finish();
                                    } else if(mAction.equals("add_action")){
                                        getIntent().putExtra("destroy", 0);
                                        setResult(RESULT_OK, getIntent());
                                        finish();
                                    } else if(mAction.equals("sign_up_action")){
                                        getIntent().putExtra("destroy", 1);
                                        setResult(RESULT_OK, getIntent());
                                        finish();
                                    } else {
                                        finish();
                                    }
                                } else {
                                    // A non-success status with a null message shows nothing here;
                                    // onCompleted then resets the button.
                                    if (data.getMessage() != null)
                                        processStateChange(0, data.getMessage());
                                }
                            }
                        });
            } catch (JSONException e) {
                // Thrown while building or issuing the update request; only the stack trace is
                // printed.
                e.printStackTrace();
            }
        } else {
            // Invalid names never reach the network; the button returns to idle and the name error
            // is shown as a toast.
            processStateChange(0, getString(R.string.name_error));
        }
    }

    @Override
    protected String trackingName() {
        return "Add Name";
    }

    private boolean validate(String name) {

        // Splits on single spaces after trimming, so exactly one space must separate two words:
        // "Ann Lee" gives ["Ann","Lee"] and passes, while "Ann" gives one part and "Ann  Lee" with
        // two spaces gives ["Ann","","Lee"]; both of those fail.
        String[] names = name.trim().split(" ");

        // Only a passing result overwrites mFirstName and mLastName.
        if(names.length == 2) {
            mFirstName = names[0];
            mLastName = names[1];
            return true;
        }
        return false;
    }

    /**
     * Back is ignored entirely, so the screen closes only through the cancel button or a
     * successful save.
     */
    @Override
    public void onBackPressed() {
    }

    // 50 = loading, 0 = idle, 100 = success
    private void processStateChange(int value, String message) {
        // Every value sets the button's progress, but only 50 and 0 change enabled state, so 100
        // shows completion and leaves the button disabled from the loading state.
        mBtnSubmit.setProgress(value);
        switch (value) {
            case 50: {
                mBtnSubmit.setEnabled(false);
                // The name field stays enabled during loading as well.
                mName.setEnabled(true);
                break;
            }
            case 0: {
                mBtnSubmit.setEnabled(true);
                mName.setEnabled(true);
                if (message != null)
                    Toast.makeText(AddNameActivity.this, message, Toast.LENGTH_SHORT).show();
                break;
            }
        }
    }

    private boolean isOpenTabAction() {
        return "open_tab_action".equals(mAction);
    }
}
