/*
 * Collects a six-digit verification code in a bottom sheet and submits it. The code is either
 * typed or pasted across six one-character fields, or delivered as a CodeSMSUpdateEvent after the
 * SMS Retriever starts when the sheet shows. The arguments bundle drives the flow: isResetPassword
 * decides whether a finished code is posted to CommBus as a ConfirmedSMSUpdateEvent or confirmed
 * against the phone_number attribute through AWSMobileClient. The resend button follows the same
 * split, using either the forgot-password API or re-setting the phone number. Failed confirmations
 * shake and clear the fields, and the dialog stays registered on CommBus from view creation or
 * resume until pause.
 */
package com.pridevia.pridevia.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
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
import androidx.fragment.app.FragmentActivity;

import com.amazonaws.mobile.client.AWSMobileClient;
import com.amazonaws.mobile.client.Callback;
import com.amazonaws.mobile.client.results.UserCodeDeliveryDetails;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.pridevia.pridevia.Constants;
import com.pridevia.pridevia.R;
import com.pridevia.pridevia.api.events.CodeSMSUpdateEvent;
import com.pridevia.pridevia.api.events.ConfirmedSMSUpdateEvent;
import com.pridevia.pridevia.api.services.ApiClient;
import com.pridevia.pridevia.api.services.ForgotPassData;
import com.pridevia.pridevia.ui.widgets.CustomFontTextView;
import com.pridevia.pridevia.utils.CommBus;
import com.pridevia.pridevia.utils.ViewUtils;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ConfirmSMSDialog extends BottomSheetDialogFragment implements View.OnClickListener {

    public static final String TAG = "ConfirmSMSDialog";


    private String destination;

    /**
     * Each field holds at most one digit, and the code is read in field order 1 to 6.
     */
    EditText txtValue1, txtValue2, txtValue3, txtValue4,
            txtValue5, txtValue6;
    private CustomFontTextView txtSubtitle;

    TextView txtTitle;
    /**
     * Read from the arguments in onCreateView; it selects both the confirm path and the resend
     * path.
     */
    boolean isResetPassword = false;
    /**
     * Built from the six fields once all are filled, or taken directly from an SMS event;
     * confirmSMS sends whatever is here.
     */
    String mToken = "";
    /**
     * Loading overlay, shown while a confirm or resend call is in flight and hidden again on error
     * or on a resend result.
     */
    RelativeLayout lyLoading;

    public static ConfirmSMSDialog newInstance() {
        return new ConfirmSMSDialog();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Dialog dialog = getDialog();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // Registered here as well as in onResume so a code event that arrives before the first
        // resume is still received. The isRegistered guard keeps the second call from registering
        // twice.
        if (!CommBus.getInstance().isRegistered(this))
            CommBus.getInstance().register(this);
        // The SMS Retriever is started only once the sheet is actually shown, alongside forcing it
        // fully expanded.
        dialog.setOnShowListener(dialog1 -> {
            BottomSheetDialog d = (BottomSheetDialog) dialog1;

            // This part is just to manually open the dialog in full screen
            // instead of waiting for hitting "expand"
            FrameLayout bottomSheet = (FrameLayout)
                    d.findViewById(R.id.design_bottom_sheet);
            BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
            listenForCode();
        });
        View view = inflater.inflate(R.layout.fragment_dialog_login_2fa, container,
                false);


        txtValue1 = view.findViewById(R.id.txt_value1);
        txtValue2 = view.findViewById(R.id.txt_value2);
        txtValue3 = view.findViewById(R.id.txt_value3);
        txtValue4 = view.findViewById(R.id.txt_value4);
        txtValue5 = view.findViewById(R.id.txt_value5);
        txtValue6 = view.findViewById(R.id.txt_value6);
        txtTitle = view.findViewById(R.id.txt_title);
        // The arguments must be present and hold these keys. destination must be non-null, and
        // when it has no '@', phone must have at least four characters. For example, phone
        // "1234567890" gives a subtitle ending in "- 7890".
        isResetPassword = getArguments().getBoolean("isResetPassword");
        String phone = getArguments().getString("phone");
        String destination = getArguments().getString("destination");
        txtTitle.setText(isResetPassword ? "Two Factor Authentication" : "Verify Your Phone Number");
        txtSubtitle = view.findViewById(R.id.txt_subtitle);
        txtSubtitle.setText(destination.contains("@") ? "Enter the code sent to " + destination :
                "Enter Code send to (XXX) XXX - " + phone.substring(phone.length() - 4));
        TextView text = view.findViewById(R.id.txt_description);
        singleTextView(text);

        // Fields 2 to 6 get the Delete handler; field 1 has none, so Delete there behaves as a
        // normal key.
        addOnKeyPressed(txtValue2, txtValue1);
        addOnKeyPressed(txtValue3, txtValue2);
        addOnKeyPressed(txtValue4, txtValue3);
        addOnKeyPressed(txtValue5, txtValue4);
        addOnKeyPressed(txtValue6, txtValue5);

        // Each field moves focus to the next one after receiving a character. The last field is
        // given null, so focus stays there when the code completes.
        addTextChangedListener(txtValue1, txtValue2);
        addTextChangedListener(txtValue2, txtValue3);
        addTextChangedListener(txtValue3, txtValue4);
        addTextChangedListener(txtValue4, txtValue5);
        addTextChangedListener(txtValue5, txtValue6);
        addTextChangedListener(txtValue6, null);

        view.findViewById(R.id.dialog_cancel).setOnClickListener(this);

        txtValue1.requestFocus();

        // Forces the soft keyboard open so typing can begin in the focused first field without a
        // tap.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.SHOW_IMPLICIT);
        view.findViewById(R.id.btn_resend).setOnClickListener(this);
        lyLoading = view.findViewById(R.id.ly_loading);

        lyLoading.setVisibility(View.GONE);
        // Back presses and outside taps don't close the sheet; the cancel button, success or
        // reset-password submission are the ways out.
        setCancelable(false);
        // ISERROR marks a dialog reopened after a failed attempt. It shows the same shake, clear
        // and refocus as an in-place confirmation error.
        if (getArguments().getBoolean("ISERROR")) {
            getActivity().runOnUiThread(() -> {
                txtValue1.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.shake));
                txtValue2.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.shake));
                txtValue3.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.shake));
                txtValue4.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.shake));
                txtValue5.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.shake));
                txtValue6.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.shake));

                txtValue6.setText("");
                txtValue5.setText("");
                txtValue4.setText("");
                txtValue3.setText("");
                txtValue2.setText("");
                txtValue1.setText("");
                txtValue1.requestFocus();
                lyLoading.setVisibility(View.GONE);

            });

        }
        return view;
    }

    /**
     * Wires one field so that a single character advances focus to txtNext and a six-character
     * paste is split across all six fields. Once every field holds exactly one character, the code
     * is assembled and submitted.
     */
    private void addTextChangedListener(EditText text, EditText txtNext) {
        text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                Log.e("ConfirmSMSDialog", "onTextChanged: length " + charSequence.length());
                // A pasted full code is spread over the six fields
                if (charSequence.length() == 6) {
                    // Each setText here fires that field's own watcher, so by the time the sixth
                    // field is set, its watcher sees all six filled and submits the code.
                    txtValue1.setText("" + charSequence.charAt(0));
                    txtValue2.setText("" + charSequence.charAt(1));
                    txtValue3.setText("" + charSequence.charAt(2));
                    txtValue4.setText("" + charSequence.charAt(3));
                    txtValue5.setText("" + charSequence.charAt(4));
                    txtValue6.setText("" + charSequence.charAt(5));
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only a length of exactly one advances or submits. Clearing a field (length 0)
                // does nothing here, and a six-character paste is handled in onTextChanged.
                if (editable.toString().length() == 1) {
                    if (txtNext != null)
                        txtNext.requestFocus();


                    // Every field must hold exactly one character. For example, fields
                    // "1","2","3","4","5","6" give mToken "123456".
                    if (txtValue1.getText().toString().length() == 1
                            && txtValue2.getText().toString().length() == 1
                            && txtValue3.getText().toString().length() == 1
                            && txtValue4.getText().toString().length() == 1
                            && txtValue5.getText().toString().length() == 1
                            && txtValue6.getText().toString().length() == 1) {
                        mToken = txtValue1.getText().toString() + txtValue2.getText().toString() +
                                txtValue3.getText().toString() + txtValue4.getText().toString() +
                                txtValue5.getText().toString() + txtValue6.getText().toString();
                        confirmSMS();

                    }
                }
            }
        });
    }

    /**
     * In reset-password mode the code is not checked here; it is handed to whatever listens for
     * ConfirmedSMSUpdateEvent and the sheet closes at once. Otherwise the code confirms the
     * phone_number attribute. On success the sheet closes and a fresh ConfirmSMSDialog object is
     * posted on CommBus as the completion signal.
     */
    private void confirmSMS() {
        lyLoading.setVisibility(View.VISIBLE);


        if (isResetPassword) {
            CommBus.getInstance().post(new ConfirmedSMSUpdateEvent(mToken));
            this.dismiss();
        } else
            AWSMobileClient.getInstance().confirmUpdateUserAttribute("phone_number", mToken, new Callback<Void>() {
                @Override
                public void onResult(Void result) {
                    Log.e(TAG, "onResult: COMPLETE");
                    ConfirmSMSDialog.this.dismiss();
                    CommBus.getInstance().post(new ConfirmSMSDialog());
                }

                @Override
                public void onError(Exception e) {

                    // The callback may run off the main thread and after the fragment has
                    // detached. The activity is checked before posting and again inside the
                    // runnable, because detachment can happen in between.
                    FragmentActivity activity = getActivity();
                    if (activity != null) activity.runOnUiThread(() -> {
                        if (getActivity() == null) return;
                        txtValue1.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.shake));
                        txtValue2.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.shake));
                        txtValue3.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.shake));
                        txtValue4.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.shake));
                        txtValue5.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.shake));
                        txtValue6.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.shake));
                        txtValue6.setText("");
                        txtValue5.setText("");
                        txtValue4.setText("");
                        txtValue3.setText("");
                        txtValue2.setText("");
                        txtValue1.setText("");
                        txtValue1.requestFocus();
                        lyLoading.setVisibility(View.GONE);

                    });
                    Log.e(TAG, "onError: ", e);
                }
            });
    }


    /**
     * Installs a Delete handler on one field. Any Delete key event wipes all six fields and
     * returns focus to the first. Returning true consumes the event, so the field's own backspace
     * handling doesn't run.
     */
    private void addOnKeyPressed(EditText text, EditText txtPrevious) {
        text.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                // Delete clears the whole code and starts over at the first field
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
                return false;
            }
        });

    }

    @Override
    public void dismiss() {
        super.dismiss();
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(txtValue6.getWindowToken(), 0);
    }


    /**
     * Requests a new code, with loading shown while the request runs. Reset-password mode calls
     * the forgot-password API with the email and action from the arguments. The other mode uses
     * two chained attribute updates on the phone number.
     */
    public void resendTokenCognito() {


        lyLoading.setVisibility(View.VISIBLE);
        if (isResetPassword) {
            try {
                JSONObject resendCode = new JSONObject();
                resendCode.put("email", getArguments().getString("email"));
                resendCode.put("action", getArguments().getString("action"));
                // Runs on the io scheduler with results observed on the main thread. Errors only
                // hide the overlay with no message, and a JSON build failure is only logged.
                new ApiClient(getActivity()).getForgotPass(resendCode).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<ForgotPassData>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                lyLoading.setVisibility(View.GONE);

                            }

                            @Override
                            public void onNext(ForgotPassData forgotPassData) {
                                getActivity().runOnUiThread(() -> {
                                    lyLoading.setVisibility(View.GONE);
                                    ViewUtils.showErrorDialog(getActivity(), "", "We sent you a new code. Any old codes are no longer valid.");
                                });
                            }
                        });
            } catch (Exception e) {
                Log.e(TAG, "resendTokenCognito: ", e);
            }
        } else {
            // Clearing and then setting the phone number again makes Cognito send a new code
            HashMap<String, String> attr = new HashMap<>();
            // Read before the asynchronous calls so the nested callback can reuse it. The same
            // attr map is then overwritten with Constants.PHONE_MODIFIER prefixed to the phone
            // number for the second update.
            String phone = getArguments().getString("phone");
            attr.put("phone_number", "");

            AWSMobileClient.getInstance().updateUserAttributes(attr, new Callback<List<UserCodeDeliveryDetails>>() {
                @Override
                public void onResult(List<UserCodeDeliveryDetails> result) {


                    attr.put("phone_number", Constants.PHONE_MODIFIER + phone);
                    // The second update runs only after the blanking call succeeds. A failure in
                    // either step ends in showResendError.
                    AWSMobileClient.getInstance().updateUserAttributes(attr, new Callback<List<UserCodeDeliveryDetails>>() {
                        @Override
                        public void onResult(List<UserCodeDeliveryDetails> result) {
                            // The callback may arrive off the main thread, so the dialog and
                            // overlay changes are posted to the UI thread.
                            getActivity().runOnUiThread(() -> {
                                ViewUtils.showErrorDialog(getActivity(), "", "We sent you a new code. Any old codes are no longer valid.");
                                lyLoading.setVisibility(View.GONE);
                            });
                        }

                        @Override
                        public void onError(Exception e) {
                            Log.e(TAG, "onError: ", e);
                            showResendError();
                        }
                    });
                }


                @Override
                public void onError(Exception e) {
                    Log.e(TAG, "onError: ", e);
                    showResendError();
                }
            });
        }
    }


    /**
     * Shared failure path for both phone-number resend steps. It hides the overlay and shows a
     * retry message, and does nothing if the fragment has detached.
     */
    private void showResendError() {
        FragmentActivity activity = getActivity();
        if (activity == null) return;
        activity.runOnUiThread(() -> {
            if (getActivity() == null) return;
            lyLoading.setVisibility(View.GONE);
            ViewUtils.showErrorDialog(getActivity(), "", "We could not send a new code. Please try again.");
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!CommBus.getInstance().isRegistered(this))
            CommBus.getInstance().register(this);

    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering while paused stops code events from triggering confirmSMS while the dialog
        // is not in the foreground. onResume registers it again.
        if (CommBus.getInstance().isRegistered(this))
            CommBus.getInstance().unregister(this);
    }

    @Override
    public void onClick(View view) {
        // Only two views route here: the resend button and the cancel button.
        int id = view.getId();
        if (id == R.id.btn_resend) {
            resendTokenCognito();
        } else if (id == R.id.dialog_cancel) {
            this.dismiss();
        }


    }

    public void callPhone() {
        // ACTION_DIAL opens the dialer with the number filled in but doesn't place the call.
        Intent sIntent = new Intent(Intent.ACTION_DIAL);
        sIntent.setData(Uri.parse("tel:" + "5550100199"));
        startActivity(sIntent);
    }

    public void sendEmail() {
        // A mailto URI with ACTION_SENDTO limits the chooser to email apps. The recipient and
        // subject come from string resources.
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                "mailto", "", null));
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{getString(R.string.emailHelp)});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.mobileSupportRequest));
        startActivity(Intent.createChooser(emailIntent, "Send email..."));
    }

    @SuppressLint("ResourceAsColor")
    private void singleTextView(TextView text) {
        SpannableStringBuilder builder = new SpannableStringBuilder();

        builder.append("Need help? Email ");
        int start = builder.length();
        builder.append("help@support.example");
        int end = builder.length();

        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                sendEmail();
            }

            @Override
            public void updateDrawState(TextPaint ds) {// override updateDrawState
                ds.setColor(Color.BLACK);
                ds.setUnderlineText(false); // set to false to remove underline
            }
        }, start, end, 0);
        builder.append(" or call ");
        start = builder.length();
        builder.append("555-010-0199.");
        end = builder.length();
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                callPhone();
            }

            @Override
            public void updateDrawState(TextPaint ds) {// override updateDrawState
                ds.setColor(Color.BLACK);
                ds.setUnderlineText(false); // set to false to remove underline
            }
        }, start, end, 0);


        // Without LinkMovementMethod, taps on a ClickableSpan aren't dispatched, so neither link
        // would respond.
        text.setMovementMethod(LinkMovementMethod.getInstance());
        text.setText(builder, TextView.BufferType.SPANNABLE);
    }


    /**
     * Success here only means the retriever started. The code itself reaches this dialog later as
     * a CodeSMSUpdateEvent, handled in onEventMainThread.
     */
    private void listenForCode() {
        // Start listening for the code SMS using the SMS Retriever API
        Task<Void> task = SmsRetriever.getClient(getActivity()).startSmsRetriever();

        // Listen for success/failure of the start Task
        task.addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void unused) {
                // Successfully started retriever, expect broadcast intent
                Log.i(TAG, "onSuccess: Registered success");
            }
        });

        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                // Failed to start retriever, inspect Exception for more details
                Log.e(TAG, "onFailure: ", e);
            }
        });
    }

    /**
     * Submits the SMS code directly through confirmSMS, bypassing the six fields, which keep
     * whatever was typed. A toast shows the received code first.
     */
    public void onEventMainThread(CodeSMSUpdateEvent CodeSMSUpdateEvent) {
        mToken = CodeSMSUpdateEvent.getCode();

        getActivity().runOnUiThread(() -> Toast.makeText(getActivity(), "Code received " + mToken, Toast.LENGTH_LONG).show());
        mToken = CodeSMSUpdateEvent.getCode();
        confirmSMS();
    }
}
