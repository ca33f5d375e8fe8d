/*
 * Shows a gift-purchase dialog with No and Yes tabs, each revealing one of two explanation
 * layouts, and a re-enter button that restarts the purchase. Phone and e-mail contacts can be
 * reached from underlined labels and from links inside a line of text. onCreateView wires every
 * view, and showInfo toggles the tab styling and which layout is visible. callPhone and sendEmail
 * are shared by the labels and by the clickable spans that singleTextView builds. No tab is
 * selected when the view is created, so both layouts start with the visibility set in the layout
 * file.
 */
package com.pridevia.pridevia.ui.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.pridevia.pridevia.R;
import com.pridevia.pridevia.ui.activities.MerchantBarCodeActivity;
import com.pridevia.pridevia.ui.activities.MerchantEGifDetailActivity;
import com.pridevia.pridevia.ui.widgets.CustomFontTextView;
import com.pridevia.pridevia.utils.CacheManager;

public class WrongAmountGiftDialog extends DialogFragment {
    public static final String TAG = "WrongAmountGiftDialog";
    private CustomFontTextView txtNo;
    private CustomFontTextView txtYes;
    private LinearLayout lyYes;
    private LinearLayout lyNo;
    private static final int NO_OPTION = 1;
    private static final int YES_OPTION = 2;
    /**
     * Set through newInstance, or taken from the host activity after the dialog is recreated. It
     * is read when the re-enter button is clicked.
     */
    MerchantBarCodeActivity mainActivity;


    /**
     * The activity is kept in a field rather than in the arguments, because an activity cannot be
     * put in a Bundle.
     */
    public static WrongAmountGiftDialog newInstance(MerchantBarCodeActivity activity) {
        WrongAmountGiftDialog dlg = new WrongAmountGiftDialog();
        dlg.mainActivity = activity;
        return dlg;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.fragment_dialog_wrong_amount, container, false);
        txtNo = view.findViewById(R.id.txt_no);
        txtYes = view.findViewById(R.id.txt_yes);
        lyYes = view.findViewById(R.id.ly_yes);
        lyNo = view.findViewById(R.id.ly_no);

        // Turns the txt_line1_b text into the contact sentence with two clickable spans. It runs
        // after inflation because it needs that TextView.
        singleTextView(view.findViewById(R.id.txt_line1_b));
        txtNo.setOnClickListener(view1 -> {
            showInfo(NO_OPTION);
        });

        txtYes.setOnClickListener(view1 -> {
            showInfo(YES_OPTION);
        });

        ImageView imageView = view.findViewById(R.id.dialog_cancel);

        // Opens the e-gift detail screen for the cached current merchant in repurchase mode,
        // passing along the host activity's invoice id.
        view.findViewById(R.id.btn_reenter).setOnClickListener(view1 -> {
            if (mainActivity == null && getActivity() instanceof MerchantBarCodeActivity) {
                mainActivity = (MerchantBarCodeActivity) getActivity();
            }
            Intent intent = new Intent(getActivity(), MerchantEGifDetailActivity.class);
            intent.putExtra("MERCHANT_ID", CacheManager.getInstance(getContext()).getCurrentMerchant());
            intent.putExtra("IS_REPURCHASE", true);
            intent.putExtra("INVOICE_ID", mainActivity.invoiceId);


            startActivity(intent);
            // Finishing the barcode activity after startActivity removes it from the back stack,
            // so Back from the detail screen does not return to it. The dialog closes together
            // with its host.
            mainActivity.finish();
        });


        ((CustomFontTextView) view.findViewById(R.id.txt_phone)).setPaintFlags(((CustomFontTextView) view.findViewById(R.id.txt_phone)).getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        ((CustomFontTextView) view.findViewById(R.id.txt_email)).setPaintFlags(((CustomFontTextView) view.findViewById(R.id.txt_email)).getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        // The underlined labels and the spans in singleTextView call the same two methods, so the
        // dial and mail behaviour lives in one place.
        view.findViewById(R.id.txt_phone).setOnClickListener(view1 -> callPhone());

        view.findViewById(R.id.txt_email).setOnClickListener(view1 -> sendEmail());

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }

    public void callPhone() {
        // ACTION_DIAL only prefills the dialer, so no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:5550100199"));
        startActivity(intent);
    }

    public void sendEmail() {
        // The mailto URI has an empty address part. The recipient and subject come from string
        // resources as extras, and the chooser lets the user choose the mail app each time.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                "mailto", "", null));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{getString(R.string.emailHelp)});
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.mobileSupportRequest));
        startActivity(Intent.createChooser(intent, "Send email..."));
    }

    /**
     * Gives the chosen tab the rounded emerald drawable for its side and white text, and resets
     * the other tab to no background and emerald text. It then shows ly_no or ly_yes to match the
     * choice. Any other value leaves everything unchanged.
     */
    private void showInfo(int option) {
        switch (option) {
            case NO_OPTION:
                txtNo.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.emerald_left_round_corner));
                txtNo.setTextColor(Color.WHITE);

                txtYes.setBackground(null);
                txtYes.setTextColor(ContextCompat.getColor(getContext(), R.color.emerald_background));
                lyNo.setVisibility(View.VISIBLE);
                lyYes.setVisibility(View.GONE);
                break;
            case YES_OPTION:
                txtYes.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.emerald_right_round_corner));
                txtYes.setTextColor(Color.WHITE);
                txtNo.setBackground(null);
                txtNo.setTextColor(ContextCompat.getColor(getContext(), R.color.emerald_background));
                lyNo.setVisibility(View.GONE);
                lyYes.setVisibility(View.VISIBLE);

                break;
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

    private void singleTextView(TextView view) {
        // Builds the sentence piece by piece, attaching each span right after its text is appended
        // so the span's range can be measured back from the current end.
        SpannableStringBuilder sbuilder = new SpannableStringBuilder();
        sbuilder.append("Contact our customer service at ");
        sbuilder.append("555-010-0199");

        // updateDrawState overrides the default link look, drawing the phone number bold, black
        // and underlined.
        ClickableSpan clickableStart = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                callPhone();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.BLACK);
                ds.setTypeface(Typeface.DEFAULT_BOLD);
                ds.setUnderlineText(true);
            }
        };

        // the span covers the 12-character phone number just appended
        sbuilder.setSpan(clickableStart, sbuilder.length() - 12, sbuilder.length(), 0);
        // Appending after setSpan keeps the phone span's range fixed. If the phone literal changes
        // length, the offset in that setSpan call must change with it.
        sbuilder.append(" or ");


        sbuilder.append("help@xy.example");

        // Uses the same styling as the phone span, but a tap opens the mail chooser through
        // sendEmail.
        ClickableSpan clickableEnd = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                sendEmail();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.BLACK);
                ds.setTypeface(Typeface.DEFAULT_BOLD);
                ds.setUnderlineText(true);
            }
        };

        // the span covers the 15-character e-mail address just appended
        sbuilder.setSpan(clickableEnd, sbuilder.length() - 15, sbuilder.length(), 0);

        // Without LinkMovementMethod the TextView does not pass touches to a ClickableSpan, so the
        // links would draw but never fire. SPANNABLE keeps the spans on the stored text.
        view.setMovementMethod(LinkMovementMethod.getInstance());
        view.setText(sbuilder, TextView.BufferType.SPANNABLE);
    }
}
