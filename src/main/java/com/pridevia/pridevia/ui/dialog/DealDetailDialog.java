/*
 * Shows one deal of one merchant in a dialog. newInstance stores the merchant id, the deal id and
 * a go-to-merchant flag in the arguments. onCreateView builds the views, records a viewed event
 * and calls init, which looks the pair up in CacheManager, sends a Leanplum event and fills the
 * title, HTML description, coming-soon badge and image. While the dialog is resumed it is
 * registered on CommBus, and merchant or reward update events rerun init, so the views fill in
 * once the cache has the data. Closing runs an optional callback and resets the owning
 * DealFragment's click counter.
 */
package com.pridevia.pridevia.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.format.DateFormat;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.leanplum.Leanplum;
import com.pridevia.pridevia.R;
import com.pridevia.pridevia.api.events.MerchantsUpdateEvent;
import com.pridevia.pridevia.api.events.RewardsUpdateEvent;
import com.pridevia.pridevia.api.interfaces.CallbackAction;
import com.pridevia.pridevia.api.services.MerchantData;
import com.pridevia.pridevia.api.services.model.Identity;
import com.pridevia.pridevia.tracking.Analytics;
import com.pridevia.pridevia.ui.activities.MerchantDetailActivity;
import com.pridevia.pridevia.ui.activities.MerchantEGifDetailActivity;
import com.pridevia.pridevia.ui.fragments.DealFragment;
import com.pridevia.pridevia.ui.widgets.CustomFontTextView;
import com.pridevia.pridevia.utils.CacheManager;
import com.pridevia.pridevia.utils.CommBus;
import com.squareup.picasso.Picasso;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class DealDetailDialog extends DialogFragment {

    public static final String TAG = "DealDetailDialog";
    private static final String GO_TO_MERCHANT = "GO_TO_MERCHANT";
    /**
     * addOnDismissAction stores a single callback, replacing any earlier one. Both onDismiss and
     * onDestroyView invoke it.
     */
    private CallbackAction mDismissAction;
    /**
     * Set through setDealFragment; onDestroyView resets its mClickCount to 0.
     */
    private DealFragment mDealFragment;
    private long mMerchantId;
    private String mDealId;
    private boolean mGoToMerchant;

    /**
     * init enables this button, so onCreateView must look it up before calling init.
     */
    private Button mOkButton;

    public static DealDetailDialog newInstance(long merchantId, String dealId, boolean goToMerchant) {

        DealDetailDialog frag = new DealDetailDialog();
        Bundle args = new Bundle();
        args.putLong("MERCHANT_ID", merchantId);
        args.putString("DEAL_ID", dealId);
        args.putBoolean(GO_TO_MERCHANT, goToMerchant);
        frag.setArguments(args);

        return frag;
    }

    private CustomFontTextView mTitle;
    private CustomFontTextView mDeal;
    private CustomFontTextView mComingSoon;
    private ImageView mMerchantProfileImage;
    private View mCancelButton;
    private CacheManager.DealWithMerchant mDealWithMerchant;

    /**
     * Rereads the arguments on every call, so reruns triggered by bus events rebuild the same
     * state from scratch.
     */
    private void init() {
        mMerchantId = getArguments().getLong("MERCHANT_ID");
        mDealId = getArguments().getString("DEAL_ID");
        mGoToMerchant = getArguments().getBoolean(GO_TO_MERCHANT);

        // A merchant id below 0 or a null deal id skips everything here: no event is sent, the
        // button keeps its layout state and the views stay as inflated.
        if (mMerchantId > -1 && mDealId != null) {
            Map<String, String> eventData = new HashMap<>();
            eventData.put("deal_id", mDealId);
            // "hh" is a 12-hour field with no AM/PM marker, so 14:05:09 is recorded as 02:05:09.
            eventData.put("date_time", DateFormat.format("yyyy-MM-dd hh:mm:ss", new Date()).toString());
            mOkButton.setEnabled(true);
            mDealWithMerchant = CacheManager.getInstance(getActivity().getApplicationContext())
                    .getDealsWithMerchants(mMerchantId, mDealId);
            // The cache lookup may not have found the pair yet; names are added only when it did.
            if (mDealWithMerchant != null) {
                eventData.put("deal_name", mDealWithMerchant.getDeal().getShortDescription());
                eventData.put("merchant_name", mDealWithMerchant.getMerchant().getName());
            }
            // Sent on every init call, including reruns from update events, so one dialog can
            // record several opens.
            Leanplum.track("OpensLocalDealPageWithId", eventData);
            // A null pair from the cache leaves the title, description and image untouched.
            initMerchantData(mDealWithMerchant);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Dialog dialog = getDialog();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        View view = inflater.inflate(R.layout.fragment_dialog_deals_detail, container, false);

        mTitle = view.findViewById(R.id.merchant_title);
        mDeal = view.findViewById(R.id.deal_description);
        // Lets a long description scroll. setTextViewHTML later swaps in LinkMovementMethod, which
        // also scrolls and adds link taps.
        mDeal.setMovementMethod(new ScrollingMovementMethod());
        mComingSoon = view.findViewById(R.id.coming_soon);
        mMerchantProfileImage = view.findViewById(R.id.merchant_profile_image);

        mCancelButton = view.findViewById(R.id.dialog_cancel);
        mCancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


        mOkButton = view.findViewById(R.id.btn_pay);
        mOkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With the flag off, the button only dismisses.
                if (mGoToMerchant) {
                    // On a cache miss the button still closes the dialog but opens nothing.
                    if (mDealWithMerchant == null || mDealWithMerchant.getMerchant() == null) {
                        dismiss();
                        return;
                    }
                    openMerchant(mDealWithMerchant.getMerchant().getId());
                }
                dismiss();
            }
        });

        // Recorded once per view creation, before init, whether or not the deal is found.
        String customerId = Long.toString(Identity.getInstance(getActivity()).getCurrentUser(getActivity()).getId());
        Analytics.track(Analytics.Event.DealViewed, customerId, null);

        init();

        return view;
    }

    /**
     * The cached merchant's e-gift flag chooses between two detail activities. Both receive the id
     * under "MERCHANT_ID".
     */
    public void openMerchant(Long merchantId) {
        if (CacheManager.getInstance(getContext())
                .getMerchant(merchantId).isEgiftPaytype()) {
            Intent merchantDetailActivityIntent = new Intent(getActivity(), MerchantEGifDetailActivity.class);
            merchantDetailActivityIntent.putExtra("MERCHANT_ID", merchantId);
            startActivity(merchantDetailActivityIntent);

        } else {
            Intent merchantDetailActivityIntent = new Intent(getActivity(), MerchantDetailActivity.class);
            merchantDetailActivityIntent.putExtra("MERCHANT_ID", merchantId);
            startActivity(merchantDetailActivityIntent);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration lasts only from resume to pause, so update events posted while the dialog
        // is paused never reach it.
        CommBus.getInstance().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        CommBus.getInstance().unregister(this);
    }

    public void setDealFragment(DealFragment fragment) {
        mDealFragment = fragment;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        if (mDismissAction != null) {
            mDismissAction.doAction();
        }
        super.onDismiss(dialog);
    }

    @Override
    public void onDestroyView() {
        if (mDismissAction != null) {
            mDismissAction.doAction();
        }
        try {
            // If setDealFragment was never called, the null access is caught here and its stack
            // trace printed.
            mDealFragment.mClickCount = 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroyView();
    }

    /**
     * Reruns init, so a dialog opened before the cache held this deal fills in when merchant data
     * arrives.
     */
    public void onEventMainThread(MerchantsUpdateEvent event) {
        init();
    }

    public void onEventMainThread(RewardsUpdateEvent event) {
        init();
    }

    private void initMerchantData(CacheManager.DealWithMerchant dealWithMerchant) {
        if (dealWithMerchant != null) {
            MerchantData merchantData = dealWithMerchant.getMerchant();
            // The merchant name is trimmed for the title; the deal description is rendered as HTML
            // with tappable links.
            mTitle.setText(merchantData.getName().trim());
            setTextViewHTML(mDeal, dealWithMerchant.getDeal().getDescription());
            mComingSoon.setVisibility(dealWithMerchant.getDeal().isComingSoon() ? View.VISIBLE : View.GONE);
            Picasso.get().load(merchantData.getMerchantListImagePath()).into(mMerchantProfileImage);
        }
    }

    /**
     * Swaps a URLSpan for a ClickableSpan over the same range and with the same flags. The
     * original is removed so that only the new handler reacts to taps.
     */
    protected void makeLinkClickable(SpannableStringBuilder strBuilder, final URLSpan span) {
        int start = strBuilder.getSpanStart(span);
        int end = strBuilder.getSpanEnd(span);
        int flags = strBuilder.getSpanFlags(span);
        ClickableSpan clickable = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // Open the link in Chrome if installed, otherwise in any app that handles the URL
                Uri intentUri = Uri.parse("googlechrome://navigate?url=" + span.getURL());
                Intent chromeIntent = new Intent(Intent.ACTION_VIEW, intentUri);
                // A null result means no installed app handles the googlechrome scheme. The intent
                // then carries the plain URL, so an https link opens in whatever app handles it.
                if (chromeIntent.resolveActivity(getActivity().getPackageManager()) == null) {
                    chromeIntent.setData(Uri.parse(span.getURL()));
                }
                getActivity().startActivity(chromeIntent);
            }
        };
        strBuilder.setSpan(clickable, start, end, flags);
        strBuilder.removeSpan(span);
    }

    protected void setTextViewHTML(TextView text, String html) {
        // Converts the HTML to styled text; anchor tags become URLSpans, which the loop below
        // rewrites.
        CharSequence sequence = Html.fromHtml(html);
        SpannableStringBuilder strBuilder = new SpannableStringBuilder(sequence);
        // The array is fixed before the loop, so replacing spans inside it does not change what is
        // iterated.
        URLSpan[] urls = strBuilder.getSpans(0, sequence.length(), URLSpan.class);
        for (URLSpan span : urls) {
            makeLinkClickable(strBuilder, span);
        }
        text.setText(strBuilder);
        // Without LinkMovementMethod, ClickableSpans receive no taps.
        text.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void addOnDismissAction(CallbackAction dismissAction) {
        mDismissAction = dismissAction;
    }

}
