/*
 * Lets the user enter a phone number in a masked field and confirms it by SMS before saving it.
 * The submit button is enabled only when the mask is complete and the number differs from the
 * stored one. submit first calls the server's verifyPhone. It then uses the AWS Mobile Client to
 * clear and then set the phone_number user attribute, and shows a ConfirmSMSDialog for the
 * delivered code. When that dialog comes back through CommBus, onEventMainThread sends
 * updatePhone, saves the number in Identity and finishes. The activity registers with CommBus in
 * onCreate and onResume and unregisters in onPause.
 */
package com.pridevia.pridevia.ui.activities;

import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import com.amazonaws.mobile.client.AWSMobileClient;
import com.amazonaws.mobile.client.Callback;
import com.amazonaws.mobile.client.results.UserCodeDeliveryDetails;
import com.leanplum.Leanplum;
import com.pridevia.pridevia.Constants;
import com.pridevia.pridevia.R;
import com.pridevia.pridevia.api.services.ApiClient;
import com.pridevia.pridevia.api.services.PhoneUpdateResponseData;
import com.pridevia.pridevia.api.services.UserData;
import com.pridevia.pridevia.api.services.model.Identity;
import com.pridevia.pridevia.api.services.request.GetPhoneRequest;
import com.pridevia.pridevia.api.services.response.Response;
import com.pridevia.pridevia.ui.activities.base.BaseActivity;
import com.pridevia.pridevia.ui.dialog.ConfirmSMSDialog;
import com.pridevia.pridevia.ui.widgets.CustomActionProcessFontButton;
import com.pridevia.pridevia.ui.widgets.CustomFontTextView;
import com.pridevia.pridevia.utils.CacheManager;
import com.pridevia.pridevia.utils.CommBus;
import com.pridevia.pridevia.utils.TabListener;
import com.pridevia.pridevia.utils.ViewUtils;
import com.santalu.maskara.widget.MaskEditText;

import java.util.HashMap;
import java.util.List;

import retrofit.RetrofitError;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddPhoneActivity extends BaseActivity implements View.OnClickListener, TextView.OnEditorActionListener {

    private String TAG = "AddPhoneActivity";

    private CustomActionProcessFontButton mBtnSubmit;
    private UserData mUser;
    private String mAction;
    /**
     * Value of the "action" extra that turns the screen into the change-number form and lets Back
     * work.
     */
    public static final java.lang.String UPDATE = "UPDATE";

    private MaskEditText txtPhone;
    private Boolean mNeedToShowVerifyEmailAlert;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_add_phone);

        if(getActionBar() != null) {
            getActionBar().hide();
        }

        // The isRegistered guard matters because onResume registers again right after onCreate.
        if (!CommBus.getInstance().isRegistered(this)) {
            CommBus.getInstance().register(this);
        }
        findViewById(R.id.txt_terms).setOnClickListener(this);

        mBtnSubmit = (CustomActionProcessFontButton) findViewById(R.id.btn_submit);
        mBtnSubmit.setMode(CustomActionProcessFontButton.Mode.ENDLESS);
        mBtnSubmit.setOnClickListener(this);

        txtPhone = findViewById(R.id.phone_text);
        // Starts disabled; the watcher below enables it once isConditionsComplete holds.
        mBtnSubmit.setEnabled(false);
        TextWatcher mPhoneWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mBtnSubmit.setEnabled(isConditionsComplete());
            }
        };

        txtPhone.addTextChangedListener(mPhoneWatcher);

        findViewById(R.id.txt_logout).setOnClickListener(this);
        mUser = Identity.getInstance(this).getCurrentUser(this);


        // A stored phone is prefilled, and while the field still matches it isConditionsComplete
        // stays false, keeping the button disabled.
        if(!Identity.getInstance(this).getPhone(this).isEmpty()) {
            txtPhone.setText(Identity.getInstance(this).getPhone(this));
            txtPhone.setSelection(txtPhone.getText().length());
            // Sends a synthetic key press, then moves the cursor to the end
            new Thread(()->{
                try {
                    // Instrumentation.sendKeyDownUpSync must not be called on the main thread,
                    // which is why this runs on a new thread; the key goes to whichever window has
                    // focus.
                    Instrumentation m_Instrumentation = new Instrumentation();
                    m_Instrumentation.sendKeyDownUpSync(KeyEvent.KEYCODE_0);
                    txtPhone.setSelection(txtPhone.getText().length());
                }catch(Exception e) {
                    Log.e(TAG, "run: ", e);
                }
            }).start();
        }

        Intent mIntent = getIntent();
        // A missing "action" extra defaults to sign_up_action. UPDATE hides logout and terms,
        // shows the back link and relabels the title, button and info text.
        if (mIntent.hasExtra("action")) {
            mAction = mIntent.getStringExtra("action");
            if (UPDATE.equals(mAction)) {
                View btnCancel = findViewById(R.id.txt_back);
                findViewById(R.id.txt_logout).setVisibility(View.GONE);
                btnCancel.setVisibility(View.VISIBLE);
                btnCancel.setOnClickListener(this);


                ((CustomFontTextView) findViewById(R.id.txt_title)).setText("Change Phone Number");
                ((CustomActionProcessFontButton) findViewById(R.id.btn_submit)).setText("Change Phone Number");

                findViewById(R.id.txt_terms).setVisibility(View.GONE);

                ((CustomFontTextView) findViewById(R.id.txt_info1)).setText(
                        "After you enter a new phone number, we'll text you a code to verify.");

                Identity.getInstance(this).getCurrentUser(this);
            }
        } else {
            mAction = "sign_up_action";
        }

        // equalsIgnoreCase lets any casing of "update" count for tracking, while the UPDATE branch
        // above and onBackPressed need the exact value.
        if(mAction.equalsIgnoreCase("UPDATE")){
            Leanplum.track("LandsEnterPhoneScreen");
        }
    }


    /**
     * Requires a filled mask and a number different from the saved one. The saved phone is
     * compared with "+" plus the unmasked digits, the same form onEventMainThread stores.
     */
    private boolean isConditionsComplete(){
        return
                txtPhone.isDone() &&
                !("+" + txtPhone.getUnMasked()).equals(Identity.getInstance(this).getPhone(this))
                ;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Done submits directly, as the button does, but without hiding the keyboard first.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            submit();
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
                InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(txtPhone.getWindowToken(), 0);
                submit();
                break;

            case R.id.txt_back:
                finish();
                break;
            case R.id.txt_logout:
                logout();
                break;
            case R.id.txt_terms:
                // Opens the terms page in whichever app handles ACTION_VIEW for that address.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.app.example/terms"));
                startActivity(browserIntent);
                break;

        }
    }

    private void logout(){

        CacheManager.getInstance(getApplicationContext()).SetIsUserLoggedIn(false);
        TabListener.clearLastSavedTab(AddPhoneActivity.this);
        Identity.getInstance(AddPhoneActivity.this).clearCurrentUser(AddPhoneActivity.this);

    }
    private void submit() {

        // attributes is shared by both AWS calls below: it starts with an empty phone_number, and
        // the first call's success callback overwrites it with the new number before the second
        // call.
        HashMap<String, String> attributes = new HashMap<String, String>();
        final String phone = txtPhone.getUnMasked();
        attributes.put("phone_number","");
        // The loading state disables the button for the whole chain; the error paths and the
        // dialog path reset it to idle.
        processStateChange(50, null);

        ApiClient client = new ApiClient(this);
        // With USE_USA_PHONES the server gets "1" prefixed to the digits, so 5551234567 becomes
        // 15551234567.
        client.verifyPhone(Constants.USE_USA_PHONES ? "1" + txtPhone.getUnMasked() : txtPhone.getUnMasked()).subscribe(new Subscriber<Response>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                try {
                    // Any failure to read a message, such as a non-Retrofit error or a null body,
                    // falls back to a generic "Network Error" dialog; either way the button then
                    // returns to idle.
                    ViewUtils.showErrorDialog(AddPhoneActivity.this, "Error", ((Response) ((RetrofitError) e).getBody()).getMessage());
                }catch (Exception exc){
                    ViewUtils.showErrorDialog(AddPhoneActivity.this, "Error", "Network Error");
                }

                Log.e(TAG, "onError: ", e);
                processStateChange(0, null);
            }

            @Override
            public void onNext(Response response) {



                // Runs only after the server accepted the number. The second attribute update
                // starts only from this call's success callback, and a failure in either call
                // shows a toast and resets the button.
                AWSMobileClient.getInstance().updateUserAttributes(attributes, new Callback<List<UserCodeDeliveryDetails>>() {
                    @Override
                    public void onResult(List<UserCodeDeliveryDetails> result) {

                        // The new value is written only once the first call has reported its
                        // result. PHONE_MODIFIER is prefixed to the bare digits, without the "1"
                        // sent to the server.
                        attributes.put("phone_number", Constants.PHONE_MODIFIER + phone);
                        AWSMobileClient.getInstance().updateUserAttributes(attributes, new Callback<List<UserCodeDeliveryDetails>>() {
                            @Override
                            public void onResult(List<UserCodeDeliveryDetails> details) {
                                // The confirmation dialog appears only when at least one code
                                // delivery is reported; its destination comes from the first
                                // entry, and the bare digits are passed as "phone".
                                if(details.size() > 0) {
                                    // View changes are posted with runOnUiThread because these
                                    // callbacks do not go through the Rx main-thread scheduler.
                                    runOnUiThread(() -> {
                                        processStateChange(0, null);
                                    });


                                    ConfirmSMSDialog dialog = new ConfirmSMSDialog();
                                    Bundle bundle = new Bundle();
                                    bundle.putString("destination", details.get(0).getDestination());
                                    bundle.putString("phone", phone);
                                    dialog.setArguments(bundle);
                                    dialog.show(getSupportFragmentManager(), "ConfirmSMSDialog");
                                }
                                Log.e("AddPhoneActivity","onResult: " + details);
                            }

                            @Override
                            public void onError(Exception e) {
                                Log.e("AddPhoneActivity","onError: ", e);
                                runOnUiThread(() -> processStateChange(0, "Could not update phone number"));
                            }
                        });
                    }

                    @Override
                    public void onError(Exception e) {
                        Log.e("AddPhoneActivity","onError: ", e);
                        runOnUiThread(() -> processStateChange(0, "Could not update phone number"));
                    }
                });

            }
        });



    }


    @Override
    protected void onPause() {
        super.onPause();
        // Stops this activity from receiving CommBus events until onResume registers it again.
        if (CommBus.getInstance().isRegistered(this)) {
            CommBus.getInstance().unregister(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!CommBus.getInstance().isRegistered(this)) {
            CommBus.getInstance().register(this);
        }
    }

    @Override
    protected String trackingName() {
        return "Add Name";
    }


    @Override
    public void onBackPressed() {
            // Back works only when the intent's action is UPDATE; during sign-up it is ignored.
            // mAction keeps the value set in onCreate.
            if (UPDATE.equals(mAction))
                super.onBackPressed();
    }

    // 50 = loading, 0 = idle
    private void processStateChange(int value, String message) {
        mBtnSubmit.setProgress(value);
        switch (value) {
            case 50: {
                mBtnSubmit.setEnabled(false);
                txtPhone.setEnabled(true);
                break;
            }
            case 0: {
                mBtnSubmit.setEnabled(true);
                txtPhone.setEnabled(true);
                if (message != null)
                    Toast.makeText(AddPhoneActivity.this, message, Toast.LENGTH_SHORT).show();
                break;
            }
        }
    }

    private boolean isOpenTabAction() {
        return "open_tab_action".equals(mAction);
    }


    /**
     * Receives the ConfirmSMSDialog through CommBus. The dialog object itself is not read and the
     * number is taken again from the field, so the field must still hold the number the code was
     * sent to.
     */
    public void onEventMainThread(ConfirmSMSDialog dialog) {

        ApiClient client = new ApiClient(AddPhoneActivity.this);
        // Uses the same "1"-prefixed form as the verifyPhone call in submit.
        final String phone = Constants.USE_USA_PHONES ? "1" + txtPhone.getUnMasked() : txtPhone.getUnMasked();
        client.updatePhone(new GetPhoneRequest(Identity.getInstance(AddPhoneActivity.this).getCurrentUser(AddPhoneActivity.this).getId(),phone))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PhoneUpdateResponseData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("AddPHONE", "onError: ",e);
                        // Only a RetrofitError with a non-empty message in its body produces a
                        // dialog; other failures are just logged and the screen stays open.
                        if (!(e instanceof RetrofitError))
                            return;
                        Response resp = ((Response) ((RetrofitError) e).getBody());
                        if (resp != null && resp.getMessage() != null && !resp.getMessage().isEmpty())
                            ViewUtils.showErrorDialog(AddPhoneActivity.this, "Error", resp.getMessage());
                    }

                    @Override
                    public void onNext(PhoneUpdateResponseData data) {
                        Log.e("AddPHONE", "onError: " + data.getPhoneData());

                        // Stores "+" followed by the number without its first character: with
                        // USE_USA_PHONES, 15551234567 becomes +5551234567, the form
                        // isConditionsComplete compares against.
                        Identity.getInstance(AddPhoneActivity.this).setPhone(AddPhoneActivity.this, "+" + phone.substring(1));
                        // PhoneVerified is tracked only on the change-number flow.
                        if(mAction.equalsIgnoreCase("UPDATE"))
                            Leanplum.track("PhoneVerified");

                        // Hides the keyboard from whichever view has focus before finishing.
                        View view = getCurrentFocus();
                        if (view != null) {
                            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                        }

                        finish();

                    }
                });

    }



}
