/*
 * Shows a dialog for rating a merchant visit as good or bad, collecting a written comment and
 * posting it to the server. newInstance stores the merchant id in the fragment arguments, and
 * onCreateView reads it back, shows the merchant's name from the cache and wires the buttons. The
 * good and bad buttons set isGood and switch which sections are visible, and sendFeedback later
 * reads that flag, the spinner and the text box. The request runs on an IO thread and its result
 * comes back on the main thread, where a toast or alert is shown and the dialog is dismissed when
 * the send succeeds or the network fails.
 */
package com.pridevia.pridevia.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.pridevia.pridevia.R;
import com.pridevia.pridevia.api.services.AddTipResponseData;
import com.pridevia.pridevia.api.services.ApiClient;
import com.pridevia.pridevia.api.services.MerchantData;
import com.pridevia.pridevia.api.services.model.Identity;
import com.pridevia.pridevia.api.services.model.Mission;
import com.pridevia.pridevia.api.services.request.FeedbackRequest;
import com.pridevia.pridevia.ui.widgets.CustomFontButton;
import com.pridevia.pridevia.ui.widgets.CustomFontTextView;
import com.pridevia.pridevia.utils.CacheManager;

import java.util.Date;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SendFeedbackDialog extends DialogFragment {
    public static final String TAG = "SendFeedbackDialog";
    private LinearLayout mExperienceLayout;
    private LinearLayout mTextLayout;
    private LinearLayout mBadcomboLayout;
    private EditText mExperienceText;
    /**
     * Set by the good and bad buttons and read by sendFeedback. Until one of them is clicked it
     * stays false, so a send at that point is treated as a bad experience.
     */
    private boolean isGood = false;
    /**
     * Read from the arguments in onCreateView; it keys the cache lookup and becomes the first
     * argument of the request.
     */
    private int mMerchantId;
    private Spinner mBadExperienceSpinner;
    /**
     * Holds whichever close view was wired last, so once onCreateView returns it refers to
     * dialog_cancel2.
     */
    private View mCancelButton;
    private CustomFontTextView mGoodExperienceText;
    private Button mAskSportsRdButton;
    private Mission mMission;
    MerchantData mMerchant;

    public SendFeedbackDialog() {
        // Empty constructor is required for DialogFragment
        // Make sure not to add arguments to the constructor
        // Use `newInstance` instead as shown below
    }

    /**
     * Values go in the arguments Bundle so the framework can restore them when it rebuilds the
     * fragment through the empty constructor. The stored merchantName is never read back; the name
     * shown comes from the cached merchant.
     */
    public static SendFeedbackDialog newInstance(int merchantId, String merchantName) {
        SendFeedbackDialog frag = new SendFeedbackDialog();
        Bundle args = new Bundle();
        args.putInt("merchantId", merchantId);
        args.putString("merchantName", merchantName);
        frag.setArguments(args);
        return frag;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        //remove title
        Dialog dialog = getDialog();
        // A window feature has to be requested before the dialog's content is set, so this happens
        // before the inflated view is returned.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        //make the window background transparent
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // attachToRoot is false because the DialogFragment attaches the returned view itself.
        View rootView = inflater.inflate(R.layout.fragment_dialog_send_feedback, container, false);

        // Expects the fragment to come from newInstance; otherwise getArguments has no Bundle to
        // read.
        mMerchantId = getArguments().getInt("merchantId");
        mMerchant = CacheManager.getInstance(getActivity()).getMerchant(mMerchantId);

        CustomFontTextView merchantNameText = (CustomFontTextView) rootView.findViewById(R.id.merchant_name);
        final CustomFontButton goodButton = (CustomFontButton) rootView.findViewById(R.id.good_experience);
        final CustomFontButton badButton = (CustomFontButton) rootView.findViewById(R.id.bad_experience);
        mExperienceLayout = (LinearLayout) rootView.findViewById(R.id.experience_layout);
        mTextLayout = (LinearLayout) rootView.findViewById(R.id.text_experience_layout);
        mBadcomboLayout = (LinearLayout) rootView.findViewById(R.id.bad_experience_combo_layout);
        mBadExperienceSpinner = (Spinner) rootView.findViewById(R.id.bad_experience_combo);
        // Both buttons are kept as plain View because only their click listeners are needed.
        View cancelButton = (CustomFontButton) rootView.findViewById(R.id.cancel_button);
        View sendButton = (CustomFontButton) rootView.findViewById(R.id.send_button);
        mExperienceText = (EditText) rootView.findViewById(R.id.experience_text);
        mGoodExperienceText = (CustomFontTextView) rootView.findViewById(R.id.great_experience_text);
        final RelativeLayout root = (RelativeLayout) rootView.findViewById(R.id.root);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendFeedback();
            }
        });

        // The same cached name fills both merchant name views.
        String merchantName = mMerchant.getName();

        merchantNameText.setText(merchantName);
        CustomFontTextView merchantNameText2 = (CustomFontTextView) rootView.findViewById(R.id.merchant_name2);
        merchantNameText2.setText(merchantName);

        goodButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A good rating hides the choice row, shows the text entry and the good-experience
                // text, and keeps the category spinner hidden.
                mExperienceLayout.setVisibility(View.GONE);
                mTextLayout.setVisibility(View.VISIBLE);
                mBadcomboLayout.setVisibility(View.GONE);
                mGoodExperienceText.setVisibility(View.VISIBLE);
                // The request is built from this choice.
                isGood = true;
                root.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.emerald_light));
            }
        });

        badButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A bad rating shows the category spinner so sendFeedback has a category to read.
                mExperienceLayout.setVisibility(View.GONE);
                mTextLayout.setVisibility(View.VISIBLE);
                mBadcomboLayout.setVisibility(View.VISIBLE);
                mGoodExperienceText.setVisibility(View.GONE);
                isGood = false;
                root.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.red_background));
            }
        });


        // Three views close the dialog: cancel_button, dialog_cancel and dialog_cancel2.
        mCancelButton = rootView.findViewById(R.id.dialog_cancel);
        mCancelButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        mCancelButton = rootView.findViewById(R.id.dialog_cancel2);
        mCancelButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        return rootView;
    }

    private void sendFeedback() {
        // The complaint category is sent only with a bad experience.
        String type = isGood ? null : mBadExperienceSpinner.getSelectedItem().toString();
        String text = mExperienceText.getText().toString();
        // Only an empty box is refused, with a toast and no request, leaving the dialog open. Text
        // of a single space has length 1 and is sent.
        if(text.length() == 0) {
            Toast toast = Toast.makeText(getActivity(), R.string.fill_feedback_error, Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }else {
            ApiClient apiClient = new ApiClient(getActivity());

            // Arguments in order: merchant id, current user id, the current time as
            // Date.toString() text, 1 for a good experience and 0 for a bad one, the category
            // and the typed feedback.
            final FeedbackRequest request = new FeedbackRequest(mMerchantId, Identity.getInstance(getActivity()).getCurrentUser(getActivity()).getId(), new Date().toString(), isGood ? 1L : 0L, type, text);
            // Captured before the async call so the failure alert in onNext has a context to build
            // on.
            final Context context = getActivity();

            // subscribeOn puts the network call on an IO thread, and observeOn brings the
            // callbacks back to the main thread, where toasts and dismiss must run. The
            // subscription is not stored, so each press of send with text starts its own request.
            apiClient.sendFeedback(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new rx.Subscriber<AddTipResponseData>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    // Once logged, a network failure hides the soft keyboard of the host activity,
                    // shows a toast and closes the dialog, so the typed text is lost.
                    e.printStackTrace();
                    // A dialog closed before the answer came has nothing left to update.
                    if (!isAdded()) { return; }
                    Toast toast = Toast.makeText(getActivity(), R.string.network_error, Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                    getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                    dismiss();
                }

                @Override
                public void onNext(AddTipResponseData addTipResponseData) {
                    if (!isAdded()) { return; }
                    // The status is compared ignoring case, so "success" also counts. A null
                    // status fails the check and gets the alert. On failure the alert shows the
                    // server's message and the feedback dialog stays open for another try.
                    if(!"SUCCESS".equalsIgnoreCase(addTipResponseData.getStatus())) {
                        new AlertDialog.Builder(context)
                                .setTitle("Unable To Add Tip")
                                .setMessage(addTipResponseData.getMessage())
                                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                })
                                .create()
                                .show();
                    }
                    else {
                        // A success confirms with a toast and then closes the dialog.
                        Toast toast = Toast.makeText(getActivity(), R.string.feedback_send, Toast.LENGTH_LONG);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                        dismiss();
                    }
                }
            });
        }
    }

    /**
     * Adds nothing beyond the superclass call.
     */
    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Adds nothing beyond the superclass call.
     */
    @Override
    public void onPause() {
        super.onPause();

    }
}
