/*
 * Bottom-sheet dialog that collects a six-digit login verification code and submits it with the
 * credentials held by the owning LoginActivity; the code is either typed into six one-character
 * fields or delivered by an SMS event. The host must call setParent and set the arguments before
 * showing it, because view creation and every request read parent's fields and the phone,
 * destination, email and onlyEmail arguments. Text watchers move focus forward, and once all six
 * fields hold one character they join them into mToken and call logIn; the delete key clears every
 * field. resendToken asks the server for a new code and replaces this dialog with a fresh instance
 * built from the same arguments. The dialog registers on CommBus in onCreateView and unregisters
 * in onDismiss, so SMS codes and clear-all events reach it only while it is open.
 */
package com.pridevia.pridevia.ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.pridevia.pridevia.R;
import com.pridevia.pridevia.api.events.ClearDialogsUpdateEvent;
import com.pridevia.pridevia.api.events.CodeSMSUpdateEvent;
import com.pridevia.pridevia.api.services.ApiClient;
import com.pridevia.pridevia.api.services.DeviceData;
import com.pridevia.pridevia.api.services.UserData;
import com.pridevia.pridevia.api.services.UserLoginData;
import com.pridevia.pridevia.api.services.model.Identity;
import com.pridevia.pridevia.api.services.request.UserRequest;
import com.pridevia.pridevia.ui.activities.LoginActivity;
import com.pridevia.pridevia.ui.widgets.CustomFontTextView;
import com.pridevia.pridevia.utils.CacheManager;
import com.pridevia.pridevia.utils.CommBus;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Not cancelable by back press or outside touch, as set in onCreateView; it closes through the
 * cancel button, an error alert's OK, a resend confirmation or a ClearDialogsUpdateEvent.
 */
public class Login2FADialog extends BottomSheetDialogFragment implements View.OnClickListener {

    /**
     * One field per code digit, in order; afterTextChanged joins fields 1 through 6 into mToken.
     */
    EditText txtValue1;
    EditText txtValue2;
    EditText txtValue3;
    EditText txtValue4;
    EditText txtValue5;
    EditText txtValue6;
    /**
     * Loading overlay, shown while a request is in flight and hidden again when a request fails or
     * the code is rejected.
     */
    RelativeLayout lyLoading;

    public static final String TAG = "Login2FADialog";

    /**
     * Owning activity, supplied through setParent; its email and password fields, login button and
     * progress methods are used directly, so it must be set before onCreateView runs.
     */
    private LoginActivity parent;
    /**
     * Code sent to the server; filled from the six fields or from an SMS event, and empty until
     * then.
     */
    String mToken = "";
    /**
     * Sets no arguments; the caller adds phone, destination, email and onlyEmail and calls
     * setParent before showing.
     */
    public static Login2FADialog newInstance() {
        Login2FADialog fragment = new Login2FADialog();
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the app's DialogStyle theme to the bottom sheet.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The guard avoids a second registration when the view is recreated; onDismiss undoes it.
        if (!CommBus.getInstance().isRegistered(this)) {
            CommBus.getInstance().register(this);
        }
        // The bottom-sheet container exists only once the dialog is shown, so expansion and SMS
        // listening start here rather than during inflation.
        getDialog().setOnShowListener((dialog) -> {
            BottomSheetDialog d = (BottomSheetDialog) dialog;
            FrameLayout bottomSheet = (FrameLayout) d.findViewById(com.pridevia.pridevia.R.id.design_bottom_sheet);
            BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            listenForCode();
        });
        View mView = inflater.inflate(R.layout.fragment_dialog_login_2fa, container, false);
        txtValue1 = mView.findViewById(R.id.txt_value1);
        txtValue2 = mView.findViewById(R.id.txt_value2);
        txtValue3 = mView.findViewById(R.id.txt_value3);
        txtValue4 = mView.findViewById(R.id.txt_value4);
        txtValue5 = mView.findViewById(R.id.txt_value5);
        txtValue6 = mView.findViewById(R.id.txt_value6);
        CustomFontTextView txtTitle = mView.findViewById(R.id.txt_title);
        CustomFontTextView txtSubtitle = mView.findViewById(R.id.txt_subtitle);
        // Precondition: the phone and destination arguments are present.
        String phone = getArguments().getString("phone");
        String to = getArguments().getString("destination");
        // A destination containing @ is shown as is; otherwise only the phone's last four
        // characters are shown, so a ten-digit number reveals its final four digits. Any
        // exception, such as a null phone or one shorter than four characters, falls back to the
        // plain destination text.
        try {
            txtSubtitle.setText(to.contains("@") ? "Enter the code sent to " + to : "Enter Code send to (XXX) XXX - " + phone.substring(phone.length() - 4));
        } catch (Exception e) {
            txtSubtitle.setText("Enter the code sent to " + to);

        }
        // Fills the help line with tappable email and phone links.
        singleTextView(mView.findViewById(R.id.txt_description));
        // Delete handling goes on fields 2 to 6, and each reset returns focus to field 1.
        addOnKeyPressed(txtValue2, txtValue1);
        addOnKeyPressed(txtValue3, txtValue2);
        addOnKeyPressed(txtValue4, txtValue3);
        addOnKeyPressed(txtValue5, txtValue4);
        addOnKeyPressed(txtValue6, txtValue5);
        // Each field forwards focus to the next one; the last gets null, so it only checks for a
        // complete code.
        addTextChangedListener(txtValue1, txtValue2);
        addTextChangedListener(txtValue2, txtValue3);
        addTextChangedListener(txtValue3, txtValue4);
        addTextChangedListener(txtValue4, txtValue5);
        addTextChangedListener(txtValue5, txtValue6);
        addTextChangedListener(txtValue6, null);
        mView.findViewById(R.id.dialog_cancel).setOnClickListener(this);
        // Focuses field 1 and forces the keyboard open so typing can start at once; dismiss hides
        // it again.
        txtValue1.requestFocus();
        InputMethodManager imm = (InputMethodManager) parent.getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 1);
        mView.findViewById(R.id.btn_resend).setOnClickListener(this);
        lyLoading = mView.findViewById(R.id.ly_loading);
        lyLoading.setVisibility(View.GONE);
        // Back presses and outside touches no longer close the sheet, which leaves the cancel
        // button to clear the cached login data.
        setCancelable(false);
        return mView;

    }

    /**
     * Typing one character in current moves focus to next. When all six fields then hold exactly
     * one character, their contents joined in order become mToken and logIn(false) runs, so the
     * last digit typed submits the code.
     */
    private void addTextChangedListener(EditText current, EditText next) {
        current.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.e(TAG, "onTextChanged: " + s.length());
                // Six characters arriving in one field at once, as from paste or autofill, are
                // spread one per field. Each setText then fires that field's afterTextChanged with
                // length 1, so the assignment to field 6 finds all six filled and triggers the
                // login. Example: 482913 pasted into field 1 puts 4 in field 1 and 3 in field 6.
                if (s.length() == 6) {
                    txtValue1.setText(s.charAt(0) + "");
                    txtValue2.setText(s.charAt(1) + "");
                    txtValue3.setText(s.charAt(2) + "");
                    txtValue4.setText(s.charAt(3) + "");
                    txtValue5.setText(s.charAt(4) + "");
                    txtValue6.setText(s.charAt(5) + "");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A cleared field (length 0), or one holding more than one character, skips both
                // the focus move and the submit check.
                if (s.toString().length() == 1) {
                    if (next != null) {
                        next.requestFocus();
                    }
                    if (txtValue1.getText().toString().length() == 1 && txtValue2.getText().toString().length() == 1 &&
                            txtValue3.getText().toString().length() == 1 && txtValue4.getText().toString().length() == 1 &&
                            txtValue5.getText().toString().length() == 1 && txtValue6.getText().toString().length() == 1) {
                        mToken = txtValue1.getText().toString()
                                + txtValue2.getText().toString()
                                + txtValue3.getText().toString()
                                + txtValue4.getText().toString()
                                + txtValue5.getText().toString()
                                + txtValue6.getText().toString();
                        logIn(false);
                    }
                }
            }
        });
    }


    /**
     * Clears all code fields and moves focus back to the first one when delete is pressed.
     */
    private void addOnKeyPressed(EditText current, EditText previous) {
        // Matches on the key code alone, so both the key-down and key-up of delete reset the
        // fields. Returning true consumes the event, so the field's own deletion does not run.
        current.setOnKeyListener(new View.OnKeyListener() {
            @Override public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_DEL) {
                    txtValue1.setText("");
                    txtValue2.setText("");
                    txtValue3.setText("");
                    txtValue4.setText("");
                    txtValue5.setText("");
                    txtValue6.setText("");
                    txtValue1.requestFocus();
                    return true;
                }
                // Other keys fall through to the EditText's normal handling.
                return false;
            }
        });
    }

    /**
     * Hides the keyboard after dismissing, using field 6's window token; this relies on parent and
     * the view having been set up.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        InputMethodManager inputManager = (InputMethodManager) parent.getSystemService(
                Context.INPUT_METHOD_SERVICE);

        inputManager.hideSoftInputFromWindow(txtValue6.getWindowToken(),
                0);
    }

    /**
     * Submits the email and password typed in the parent activity together with mToken. An empty
     * or malformed email returns before any request is sent.
     */
    public void logIn(boolean onlyEmail) {
        lyLoading.setVisibility(View.VISIBLE);
        final String email = parent.mAddressText.getText().toString();
        final String password = parent.mPasswordText.getText().toString();
        if (TextUtils.isEmpty(email) || !android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            return;
        }
        // Encoded form of the email, passed as the request's third field.
        String pass = Identity.encode(email);
        DeviceData deviceData = DeviceData.getInstance(parent);
        ApiClient api = new ApiClient(parent);
        try {
            // The network call runs on the io scheduler and is observed on the main thread, so
            // onNext can touch views. Errors hide the overlay and show a message.
            api.getUserTokenLogin(new UserRequest(
                    email, password, pass, deviceData, mToken))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<UserLoginData>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            lyLoading.setVisibility(View.GONE);
                            Toast.makeText(parent, getString(R.string.error_login), Toast.LENGTH_SHORT).show();
                            parent.finishProgress();
                        }

                        @Override
                        public void onNext(UserLoginData responseData) {
                            // A user in the response means the code was accepted. Without a user,
                            // a message signals a rejection, and only when both are missing does
                            // the generic error toast appear.
                            final UserData userData = responseData.getUser();
                            if (userData != null) {
                                // Success path: finishes the login button's progress, stores the
                                // user and credentials as current, marks the session logged in,
                                // drops the temporary login cache and opens the dashboard.
                                parent.mBtnLogin.setProgress(100);
                                Identity.getInstance(parent).setCurrentUser(parent, userData, email, password);
                                CacheManager.getInstance(parent.getApplicationContext()).SetIsUserLoggedIn(true);
                                CacheManager.getInstance(parent.getApplicationContext()).clearTempDataLogin();
                                parent.openDashboard();
                                InputMethodManager inputManager = (InputMethodManager) parent.getSystemService(
                                        Context.INPUT_METHOD_SERVICE);

                                inputManager.hideSoftInputFromWindow(txtValue6.getWindowToken(),
                                        0);
                            } else if (responseData.getMessage() != null) {
                                // Rejected code: shakes all six fields, clears them and refocuses
                                // field 1 for another try. Clearing leaves length 0, which
                                // afterTextChanged ignores, so nothing is resubmitted.
                                lyLoading.setVisibility(View.GONE);
                                txtValue1.startAnimation(AnimationUtils.loadAnimation(parent, R.anim.shake));
                                txtValue2.startAnimation(AnimationUtils.loadAnimation(parent, R.anim.shake));
                                txtValue3.startAnimation(AnimationUtils.loadAnimation(parent, R.anim.shake));
                                txtValue4.startAnimation(AnimationUtils.loadAnimation(parent, R.anim.shake));
                                txtValue5.startAnimation(AnimationUtils.loadAnimation(parent, R.anim.shake));
                                txtValue6.startAnimation(AnimationUtils.loadAnimation(parent, R.anim.shake));
                                txtValue6.setText("");
                                txtValue5.setText("");
                                txtValue4.setText("");
                                txtValue3.setText("");
                                txtValue2.setText("");
                                txtValue1.setText("");
                                txtValue1.requestFocus();
                                InputMethodManager imm = (InputMethodManager) parent.getSystemService(Activity.INPUT_METHOD_SERVICE);
                                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 1);
                                parent.finishProgress();
                                // For token invalid or token expired the dialog stays open for a
                                // retry; any other message appears in an alert whose OK also
                                // dismisses this dialog.
                                if (!responseData.getMessage().equals("token invalid") && !responseData.getMessage().equals("token expired")) {
                                    new AlertDialog.Builder(parent)
                                            .setTitle("")
                                            .setMessage(responseData.getMessage())
                                            .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                    Login2FADialog.this.dismiss();
                                                }
                                            })
                                            .create().show();
                                }
                            } else {
                                // Neither a user nor a message came back, so the generic login
                                // error is shown.
                                lyLoading.setVisibility(View.GONE);
                                Toast.makeText(parent, getString(R.string.error_login), Toast.LENGTH_SHORT).show();
                                parent.finishProgress();
                            }
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Requests a new code through getUserLogin with the same credentials. When a reply arrives, an
     * alert confirms it, and its OK replaces this dialog with a new one.
     */
    public void resendToken(boolean onlyEmail) {
        lyLoading.setVisibility(View.VISIBLE);
        final String email = parent.mAddressText.getText().toString();
        final String password = parent.mPasswordText.getText().toString();
        if (TextUtils.isEmpty(email) || !android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            return;
        }
        String pass = Identity.encode(email);
        DeviceData deviceData = DeviceData.getInstance(parent);
        ApiClient api = new ApiClient(parent);
        try {
            lyLoading.setVisibility(View.VISIBLE);

            UserRequest request = new UserRequest(
                    email, password, pass, deviceData, mToken);
            // onlyEmail true limits delivery to email through setSendTo.
            if (onlyEmail) {
                request.setSendTo("email");
            }
            api.getUserLogin(request)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<UserLoginData>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            lyLoading.setVisibility(View.GONE);
                            Toast.makeText(parent, getString(R.string.error_login), Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onNext(UserLoginData responseData) {
                            // The overlay is hidden both here and in onError.
                            lyLoading.setVisibility(View.GONE);
                            AlertDialog.Builder builder = new AlertDialog.Builder(parent);
                            // The two branches differ only in their message text. Inside the
                            // first, onlyEmail is true, so the destination resolves to the email
                            // argument.
                            if (onlyEmail) {
                                builder.setMessage("We sent a new code to your email. Any old codes are no longer valid.").setTitle("")
                                        .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                                            Login2FADialog.this.dismiss();
                                            Login2FADialog dialog1 = new Login2FADialog();
                                            // The current arguments Bundle is edited and handed to
                                            // the new instance, so phone, email and the other keys
                                            // carry over.
                                            Bundle bundle = Login2FADialog.this.getArguments();
                                            // Saves email, password, destination and onlyEmail as
                                            // temporary login data, which cancel and a successful
                                            // login clear. Any failure here is ignored, and the
                                            // new dialog still opens.
                                            try {
                                                JSONObject cache = new JSONObject();
                                                cache.put("email", email);
                                                cache.put("password", password);
                                                cache.put("destination", onlyEmail ? bundle.getString("email") : bundle.getString("destination"));
                                                cache.put("onlyEmail", onlyEmail);
                                                CacheManager.getInstance(Login2FADialog.this.getContext()).setTempDataLogin(cache);
                                            } catch (Exception e) {
                                            }
                                            bundle.putBoolean("onlyEmail", onlyEmail);
                                            // Example: onlyEmail true puts the email argument in
                                            // destination; if that contains @, the new dialog's
                                            // subtitle names the address instead of the last four
                                            // phone characters.
                                            bundle.putString("destination", onlyEmail ? bundle.getString("email") : bundle.getString("destination"));
                                            dialog1.setArguments(bundle);
                                            dialog1.setParent(Login2FADialog.this.parent);
                                            // Shown with the same TAG on the hosting activity's
                                            // fragment manager, after this instance was dismissed
                                            // above.
                                            dialog1.show(Login2FADialog.this.getActivity().getSupportFragmentManager(), TAG);
                                        });
                            } else {
                                builder.setMessage("We sent you a new code. Any old codes are no longer valid.").setTitle("")
                                        .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                                            Login2FADialog.this.dismiss();
                                            Login2FADialog dialog1 = new Login2FADialog();
                                            Bundle bundle = Login2FADialog.this.getArguments();
                                            try {
                                                JSONObject cache = new JSONObject();
                                                cache.put("email", email);
                                                cache.put("password", password);
                                                cache.put("destination", onlyEmail ? bundle.getString("email") : bundle.getString("destination"));
                                                cache.put("onlyEmail", onlyEmail);
                                                CacheManager.getInstance(Login2FADialog.this.getContext()).setTempDataLogin(cache);
                                            } catch (Exception e) {
                                            }
                                            bundle.putBoolean("onlyEmail", onlyEmail);
                                            bundle.putString("destination", onlyEmail ? bundle.getString("email") : bundle.getString("destination"));
                                            dialog1.setArguments(bundle);
                                            dialog1.setParent(Login2FADialog.this.parent);
                                            dialog1.show(Login2FADialog.this.getActivity().getSupportFragmentManager(), TAG);
                                        });
                            }
                            builder.create().show();
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onClick(View v) {
        // Cancel clears the cached temporary login data before closing. Resend uses the onlyEmail
        // argument, which reads as false when absent, while a click on the description view always
        // asks for email.
        switch (v.getId()) {
            case R.id.dialog_cancel:
                CacheManager.getInstance(parent.getApplicationContext()).clearTempDataLogin();
                this.dismiss();
                break;
            case R.id.txt_description:
                resendToken(true);
                break;
            case R.id.btn_resend:
                resendToken(getArguments().getBoolean("onlyEmail"));
                break;
            default:
                break;
        }
    }

    /**
     * Used by the SMS event handler to reach the activity for its toast.
     */
    public LoginActivity getParent() {
        return parent;
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in; the user still places the call.
     */
    public void callPhone() {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:"+"5550100199"));
        startActivity(intent);
    }

    /**
     * SENDTO with a mailto URI limits the chooser to email apps; the recipient and subject come
     * from string resources.
     */
    public void sendEmail(){
        Intent intent = new Intent (Intent.ACTION_SENDTO,Uri.fromParts("mailto", "", null));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{getString(com.pridevia.pridevia.R.string.emailHelp)});
        intent.putExtra(Intent.EXTRA_SUBJECT,getString(com.pridevia.pridevia.R.string.mobileSupportRequest));
        startActivity(Intent.createChooser(intent, "Send email..."));
    }

    /**
     * Builds the help sentence with two clickable spans, drawn black and not underlined. Each span
     * starts at the length after appending minus the length of the text just appended, 15 for the
     * email and 13 for the phone with its period, so each covers exactly its own text.
     * LinkMovementMethod is needed for the span clicks to fire.
     */
    private void singleTextView(TextView textView) {
        SpannableStringBuilder span = new SpannableStringBuilder();
        span.append("Need help? Email ");
        span.append("help@co.example");
        span.setSpan(new ClickableSpan() {
            @Override public void onClick(View view) {
                sendEmail();
            }

            @Override public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.BLACK);
                ds.setUnderlineText(false);
            }
        }, span.length() - 15, span.length(), 0);
        span.append(" or call ");

        span.append("555-010-0199.");
        span.setSpan(new ClickableSpan() {
            @Override public void onClick(View view) {
                callPhone();
            }

            @Override public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.BLACK);
                ds.setUnderlineText(false);
            }
        }, span.length() - 13, span.length(), 0);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(span, TextView.BufferType.SPANNABLE);
    }

    public void setParent(LoginActivity parent) {
        this.parent = parent;
    }

    /**
     * Starts the Play services SMS Retriever; the task only reports whether listening began. The
     * handler below receives a delivered code as a CodeSMSUpdateEvent while this dialog is
     * registered on CommBus.
     */
    private void listenForCode() {
        Task<Void> task = SmsRetriever.getClient(getActivity()).startSmsRetriever();

        task.addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                Log.i(TAG, "onSuccess: Registered success");
            }
        });
        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                Log.e(TAG, "onFailure: ", e);
            }
        });
    }

    /**
     * Takes the code from the event straight into mToken and calls logIn, bypassing the six
     * fields; the toast shows the received code.
     */
    public void onEventMainThread(CodeSMSUpdateEvent event){

        mToken=event.getCode();
        getParent().runOnUiThread(() -> Toast.makeText(getParent(), "Code received "+mToken, Toast.LENGTH_LONG).show());
        mToken=event.getCode();
        logIn(false);
    }

    /**
     * Lets other code close every open dialog with one bus event.
     */
    public void onEventMainThread(ClearDialogsUpdateEvent event){
        dismiss();
    }

    /**
     * Unregisters from CommBus so SMS codes and clear events stop reaching a closed dialog; this
     * pairs with the registration in onCreateView.
     */
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (CommBus.getInstance().isRegistered(this))
            CommBus.getInstance().unregister(this);
    }
}
