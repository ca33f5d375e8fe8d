/*
 * Bottom-sheet dialog that collects a six-digit verification code and uses it to confirm an
 * AWSMobileClient sign-up and then sign the user in. The code is either typed into six
 * single-character fields or delivered as a CodeSMSUpdateEvent. The host must call setParent
 * before the view is created, because that activity supplies the keyboard service, toasts,
 * animations and UI-thread posting. Username, password, phone and destination come from the
 * fragment arguments, and setIsCognito(true) lets typed codes submit and enables resending. Text
 * watchers move focus forward and build mToken once all six fields hold a character, while a
 * delete key in fields two to six clears them all. Service results arrive in callbacks that post
 * UI changes through the parent's runOnUiThread, and the dialog stays on CommBus while resumed so
 * SMS codes can reach it.
 */
package com.pridevia.pridevia.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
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

import com.amazonaws.mobile.client.AWSMobileClient;
import com.amazonaws.mobile.client.Callback;
import com.amazonaws.mobile.client.results.SignInResult;
import com.amazonaws.mobile.client.results.SignUpResult;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.pridevia.pridevia.R;
import com.pridevia.pridevia.api.events.CodeSMSUpdateEvent;
import com.pridevia.pridevia.api.services.model.Identity;
import com.pridevia.pridevia.ui.activities.base.BaseAccountAuthenticatorActivity;
import com.pridevia.pridevia.ui.widgets.CustomFontTextView;
import com.pridevia.pridevia.utils.CommBus;

import java.util.HashMap;
import java.util.Map;

public class SignUp2FADialog extends BottomSheetDialogFragment implements View.OnClickListener {


    public static final String TAG = "SignUp2FADialog";
    /**
     * Overlay shown while a confirm, sign-in or resend request runs; it starts hidden and is
     * hidden again on failure and after a successful resend.
     */
    RelativeLayout lyLoading;
    EditText txtValue1;
    EditText txtValue2;
    EditText txtValue3;
    EditText txtValue4;
    EditText txtValue5;
    EditText txtValue6;
    TextView txtTitle;

    /**
     * Set only by setCognitoData; onCreateView reads its own local of the same name from the
     * arguments instead.
     */
    private String destination;
    /**
     * Replaced from the "username" and "password" arguments each time logInCognito runs, which
     * overrides anything passed to setCredentials.
     */
    private String mUserName = "";
    private String mPassword = "";
    /**
     * The code to submit: built from the six fields once each holds one character, or taken from
     * an SMS event; empty until then.
     */
    String mToken = "";
    /**
     * When false, a completed typed code is stored but not submitted and the resend button does
     * nothing; SMS-delivered codes are submitted either way.
     */
    private boolean mIsCognito = false;
    /**
     * Activity supplied through setParent; it is dereferenced in onCreateView, so it must be set
     * before the view is created.
     */
    private BaseAccountAuthenticatorActivity parent;
    private CustomFontTextView txtSubtitle;

    public SignUp2FADialog() {
    }

    public static SignUp2FADialog newInstance() {
        return new SignUp2FADialog();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int style = DialogFragment.STYLE_NORMAL;
        setStyle(style, R.style.DialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The no-title request and transparent window background are applied before inflating, so
        // only the layout's own background shows.
        Dialog dialog = getDialog();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Guarded because onResume registers again; registering here lets SMS events reach
        // onEventMainThread as soon as the view exists.
        if (!CommBus.getInstance().isRegistered(this))
            CommBus.getInstance().register(this);

        // Runs once the dialog is shown, when the bottom sheet container can be found: it expands
        // the sheet fully and starts SMS retrieval.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                BottomSheetDialog d = (BottomSheetDialog) dialog;
                FrameLayout bottomSheet = (FrameLayout) d.findViewById(R.id.design_bottom_sheet);
                BottomSheetBehavior mbehavior = BottomSheetBehavior.from(bottomSheet);
                mbehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                listenForCode();
            }
        });

        View view = inflater.inflate(R.layout.fragment_dialog_login_2fa, container, false);

        txtValue1 = (EditText) view.findViewById(R.id.txt_value1);
        txtValue2 = (EditText) view.findViewById(R.id.txt_value2);
        txtValue3 = (EditText) view.findViewById(R.id.txt_value3);
        txtValue4 = (EditText) view.findViewById(R.id.txt_value4);
        txtValue5 = (EditText) view.findViewById(R.id.txt_value5);
        txtValue6 = (EditText) view.findViewById(R.id.txt_value6);

        txtTitle = (TextView) view.findViewById(R.id.txt_title);
        txtSubtitle = (CustomFontTextView) view.findViewById(R.id.txt_subtitle);

        //SMS OR EMAIL
        String phone = getArguments().getString("phone");
        // Both arguments are required: destination is checked for "@" and, when there is none,
        // phone needs at least four characters for substring, e.g. a ten-character phone shows
        // only its last four after the masked prefix.
        String destination = getArguments().getString("destination");

        txtTitle.setText("Verify Your Phone Number");
        txtSubtitle.setText(destination.contains("@") ? "Enter the code sent to " + destination : "Enter Code send to (XXX) XXX - " + phone.substring(phone.length() - 4));
        TextView txtDescription = (TextView) view.findViewById(R.id.txt_description);
        singleTextView(txtDescription);


        // Delete in fields two to six clears the whole code; field one has no key listener, so
        // delete there behaves normally.
        addOnKeyPressed(txtValue2, txtValue1);
        addOnKeyPressed(txtValue3, txtValue2);
        addOnKeyPressed(txtValue4, txtValue3);
        addOnKeyPressed(txtValue5, txtValue4);
        addOnKeyPressed(txtValue6, txtValue5);
        // Each field moves focus to the next once it holds one character; the last passes null so
        // focus stays, and every field checks whether the code is complete.
        addTextChangedListener(txtValue1, txtValue2);
        addTextChangedListener(txtValue2, txtValue3);
        addTextChangedListener(txtValue3, txtValue4);
        addTextChangedListener(txtValue4, txtValue5);
        addTextChangedListener(txtValue5, txtValue6);
        addTextChangedListener(txtValue6, null);

        view.findViewById(R.id.dialog_cancel).setOnClickListener(this);
        txtValue1.requestFocus();
        // Focus and a forced keyboard are requested at once so the first digit can be typed; this
        // needs parent to be set already.
        InputMethodManager imm = (InputMethodManager) parent.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);

        view.findViewById(R.id.btn_resend).setOnClickListener(this);
        lyLoading = view.findViewById(R.id.ly_loading);
        lyLoading.setVisibility(View.GONE);
        // Not cancelable, so back or an outside tap does not close it; the cancel button calls
        // dismiss instead.
        setCancelable(false);
        return view;
    }

    /**
     * Example: typing 4, 8, 1, 5, 9, 2 in order builds mToken "481592" when the sixth field
     * changes, and logInCognito runs if mIsCognito is set.
     */
    private void addTextChangedListener(EditText txtCurrent, EditText txtNext) {
        txtCurrent.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.e(TAG, "onTextChanged");
                // a full code pasted into one field is spread over all six
                if (s.length() == 6) {
                    txtValue1.setText("" + s.charAt(0));
                    txtValue2.setText("" + s.charAt(1));
                    txtValue3.setText("" + s.charAt(2));
                    txtValue4.setText("" + s.charAt(3));
                    txtValue5.setText("" + s.charAt(4));
                    txtValue6.setText("" + s.charAt(5));
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only a single character counts, so when the failure reset empties the fields
                // this branch is skipped and clearing never submits.
                if (s.toString().length() == 1) {
                    if (txtNext != null) {
                        txtNext.requestFocus();
                    }

                    if (txtValue1.getText().toString().length() == 1 &&
                            txtValue2.getText().toString().length() == 1 &&
                            txtValue3.getText().toString().length() == 1 &&
                            txtValue4.getText().toString().length() == 1 &&
                            txtValue5.getText().toString().length() == 1 &&
                            txtValue6.getText().toString().length() == 1) {
                        // Concatenated in field order; since each field holds exactly one
                        // character here, the token is six characters long.
                        mToken = txtValue1.getText().toString() + txtValue2.getText().toString() + txtValue3.getText().toString() + txtValue4.getText().toString() + txtValue5.getText().toString() + txtValue6.getText().toString();
                        if (mIsCognito) {
                            logInCognito(false);
                        }
                    }
                }
            }
        });
    }

    /**
     * Confirms the sign-up with mToken and, if the service reports it confirmed, signs in with the
     * same credentials. The overlay stays visible after a successful sign-in; on failure the
     * fields are cleared, shaken and refocused for retyping.
     */
    private void logInCognito(boolean pastingDetected) {
        lyLoading.setVisibility(View.VISIBLE);
        Bundle arguments = getArguments();
        // Both values must be present in the arguments for the sign-in step that follows
        // confirmation.
        mUserName = arguments.getString("username");
        mPassword = arguments.getString("password");
        AWSMobileClient.getInstance().confirmSignUp(mUserName, mToken, new Callback<SignUpResult>() {
            @Override
            public void onResult(final SignUpResult signUpResult) {
                if (signUpResult.getConfirmationState()) {
                    Map<String, String> loginData = new HashMap<>();
                    // Sent as client metadata on sign-in, carrying this device's identifier from
                    // Identity under the "device_id_pridevia" key.
                    loginData.put("device_id_pridevia", Identity.getUniqueDeviceId(getParent()));
                    AWSMobileClient.getInstance().signIn(mUserName, mPassword, null, loginData, new Callback<SignInResult>() {
                        @Override
                        public void onResult(final SignInResult signInResult) {
                            // Success only refreshes credentials through Identity; this dialog
                            // neither hides the overlay nor dismisses itself here.
                            Identity.getInstance(getParent()).updateCognitoCredentials(getParent());
                        }

                        @Override
                        public void onError(Exception e) {
                            Log.e(TAG, "onError: ", e);
                            // Posted to the UI thread so view changes happen on the main thread,
                            // whichever thread delivers the callback.
                            parent.runOnUiThread(() -> {
                                lyLoading.setVisibility(View.GONE);
                                Toast.makeText(parent, "Sign in failed, please try again", Toast.LENGTH_LONG).show();
                            });
                        }
                    });
                } else parent.runOnUiThread(() -> {
                    // Reached when the service answers but does not confirm the account; it
                    // applies the same reset as onError so a new code can be typed.
                    lyLoading.setVisibility(View.GONE);
                    txtValue1.startAnimation(AnimationUtils.loadAnimation(parent, R.anim.shake));
                    txtValue2.startAnimation(AnimationUtils.loadAnimation(parent, R.anim.shake));
                    txtValue3.startAnimation(AnimationUtils.loadAnimation(parent, R.anim.shake));
                    txtValue4.startAnimation(AnimationUtils.loadAnimation(parent, R.anim.shake));
                    txtValue5.startAnimation(AnimationUtils.loadAnimation(parent, R.anim.shake));
                    txtValue6.startAnimation(AnimationUtils.loadAnimation(parent, R.anim.shake));
                    // Emptying the fields leaves the watchers idle; focus and the keyboard then
                    // return to the first field.
                    txtValue6.setText("");
                    txtValue5.setText("");
                    txtValue4.setText("");
                    txtValue3.setText("");
                    txtValue2.setText("");
                    txtValue1.setText("");
                    txtValue1.requestFocus();
                    InputMethodManager imm = (InputMethodManager) parent.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
                });

            }

            @Override
            public void onError(final Exception e) {
                try {
                    parent.runOnUiThread(() -> {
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
                        InputMethodManager imm = (InputMethodManager) parent.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
                    });

                } catch (Exception ex) {
                    Log.e(TAG, "onError: ", ex);
                }
            }
        });
    }

    /**
     * Any delete key event on txtCurrent wipes all six fields and moves focus to the first;
     * returning true stops the field from also handling the key.
     */
    private void addOnKeyPressed(EditText txtCurrent, EditText txtPrevious) {
        txtCurrent.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getKeyCode() == KeyEvent.KEYCODE_DEL) {
                    txtValue1.setText("");
                    txtValue2.setText("");
                    txtValue3.setText("");
                    txtValue4.setText("");
                    txtValue5.setText("");
                    txtValue6.setText("");
                    txtValue1.requestFocus();
                    return true;
                }
                // Other keys are left to the field's normal handling.
                return false;
            }
        });
    }

    /**
     * Hides the keyboard after dismissing, using the last field's window token; parent must be
     * set.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        InputMethodManager imm = (InputMethodManager) parent.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(txtValue6.getWindowToken(), 0);
    }


    /**
     * Reads the username from the arguments, not from mUserName, so it does not depend on an
     * earlier confirm attempt.
     */
    public void resendTokenCognito() {
        lyLoading.setVisibility(View.VISIBLE);
        // Asks for a new code for the "username" argument. On failure it logs and hides the
        // loading overlay.
        AWSMobileClient.getInstance().resendSignUp(getArguments().getString("username"), new Callback<SignUpResult>() {
            @Override
            public void onResult(SignUpResult signUpResult) {
                parent.runOnUiThread(() -> {
                    lyLoading.setVisibility(View.GONE);

                    // On success a plain OK alert is built on the parent activity; the code fields
                    // are left as they were.
                    AlertDialog.Builder builder = new AlertDialog.Builder(parent);
                    builder.setMessage("We sent you a new code. Any old codes are no longer valid.")
                            .setTitle("")
                            .setPositiveButton(android.R.string.ok, null);

                    AlertDialog dialog = builder.create();
                    dialog.show();
                });

            }

            @Override
            public void onError(Exception e) {
                Log.e(TAG, "onError: ", e);
                parent.runOnUiThread(() -> lyLoading.setVisibility(View.GONE));
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registers again after a pause so SMS events reach the dialog; onPause removes it in the
        // meantime.
        if (!CommBus.getInstance().isRegistered(this))
            CommBus.getInstance().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (CommBus.getInstance().isRegistered(this))
            CommBus.getInstance().unregister(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_resend:
                // Resend applies only when mIsCognito is set; otherwise the tap is ignored.
                if (mIsCognito) {
                    resendTokenCognito();
                }

                break;
            case R.id.dialog_cancel:
                dismiss();
                break;
        }
    }

    public BaseAccountAuthenticatorActivity getParent() {
        return parent;
    }


    /**
     * ACTION_DIAL opens the dialer with the number filled in; the user still has to place the
     * call.
     */
    public void callPhone() {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:5555550100"));
        startActivity(intent);
    }

    /**
     * The mailto URI carries an empty address; the recipient goes in EXTRA_EMAIL from a string
     * resource, and a chooser lets the user pick the mail app.
     */
    public void sendEmail() {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                "mailto", "", null));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{getString(R.string.emailHelp)});
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.mobileSupportRequest));
        startActivity(Intent.createChooser(intent, "Send email..."));
    }

    /**
     * Builds the help line with two clickable spans, each measured back from the current end of
     * the builder so it covers exactly the text just appended.
     */
    private void singleTextView(TextView description) {
        SpannableStringBuilder spanTxt = new SpannableStringBuilder();
        spanTxt.append("Need help? Email ");
        // The next span runs from length minus 17 to the end, matching this 17-character address;
        // changing the text means changing that count.
        spanTxt.append("help@mail.example");
        // the address and the phone number become clickable links
        spanTxt.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                sendEmail();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.BLACK);
                ds.setUnderlineText(false);
            }
        }, spanTxt.length() - 17, spanTxt.length(), 0);
        spanTxt.append(" or call ");
        // The phone span starts 13 characters before the end, matching this 13-character string
        // including its final period.
        spanTxt.append("555-555-0100.");

        spanTxt.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                callPhone();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.BLACK);
                ds.setUnderlineText(false);
            }
        }, spanTxt.length() - 13, spanTxt.length(), 0);
        // LinkMovementMethod routes taps to the ClickableSpans; without it the spans are drawn but
        // never receive clicks.
        description.setMovementMethod(LinkMovementMethod.getInstance());
        description.setText(spanTxt, TextView.BufferType.SPANNABLE);
    }

    public void setParent(BaseAccountAuthenticatorActivity parent) {
        this.parent = parent;
    }

    public void setIsCognito(boolean b) {
        mIsCognito = b;
    }

    /**
     * Writes to the title and subtitle views, so it works only after onCreateView; it replaces the
     * subtitle set there with the stored destination.
     */
    public void setCognitoData(String destination) {
        this.destination = destination;
        txtTitle.setText("Verify Your Phone Number");
        txtSubtitle.setText("Enter code sent to " + this.destination);
    }


    /**
     * Values stored here are overwritten from the arguments when logInCognito runs.
     */
    public void setCredentials(String mName, String mPass) {
        mUserName = mName;
        mPassword = mPass;

    }

    /**
     * Starts Play services SMS retrieval; the listeners only log whether it started, and no
     * message is read here.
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
     * Called through CommBus while registered; it submits the received code directly, without
     * filling the six fields and regardless of mIsCognito.
     */
    public void onEventMainThread(CodeSMSUpdateEvent event) {
        mToken = event.getCode();
        getParent().runOnUiThread(() -> Toast.makeText(getParent(), "Code received " + mToken, Toast.LENGTH_LONG).show());
        mToken = event.getCode();
        logInCognito(true);
    }
}
