/*
 * Shows a read-only dialog for a merchant reward that cannot be claimed yet. It shows the merchant
 * name, reward description, cost, the spending still needed before release and a progress bar
 * toward that threshold. init reads the ids from the arguments; when the cache holds the merchant
 * with rewards, initMerchantData fills the views from the first reward. Tapping either the
 * underlined spend text or the unavailable text opens RewardInfoDialog and closes this dialog.
 * Each view creation is tracked as a reward view.
 */
package com.pridevia.pridevia.ui.dialog;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;

import com.leanplum.Leanplum;
import com.pridevia.pridevia.R;
import com.pridevia.pridevia.api.events.MerchantsUpdateEvent;
import com.pridevia.pridevia.api.events.RewardsUpdateEvent;
import com.pridevia.pridevia.api.services.MerchantData;
import com.pridevia.pridevia.api.services.RewardData;
import com.pridevia.pridevia.api.services.model.Identity;
import com.pridevia.pridevia.tracking.Analytics;
import com.pridevia.pridevia.ui.widgets.CustomFontTextView;
import com.pridevia.pridevia.utils.CacheManager;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.Map;

/**
 * Implements OnClickListener so that one handler serves both underlined texts.
 */
public class RewardUnavailableDetailDialog extends DialogFragment implements View.OnClickListener {

    public final static String TAG = "RewardDetailActivity";

    private static final String GO_TO_MERCHANT = "GO_TO_MERCHANT";
    private ProgressDialog mProgressDialog;
    private View mCancelButton;
    private ImageView mMerchantProfileImage;
    private long mMerchantId;
    private long mRewardId;
    private boolean mGoToMerchant;
    private CacheManager.MerchantWithRewards mMerchant;
    private CustomFontTextView mRewardDescription;
    private CustomFontTextView mMerchantName;

    private CustomFontTextView mMooches;
    /**
     * Clip drawable of the progress image; its level decides how much of the image is drawn.
     */
    private ClipDrawable mProgress;
    private CustomFontTextView mTxtSpend;

    private boolean mReloadData = false;
    private ImageView mImgInfo;
    private CustomFontTextView mTxtCurrentUnavialable;


    /**
     * Uses the same argument keys as the claim dialog; init reads them back on each call.
     */
    public static RewardUnavailableDetailDialog newInstance(long merchantId, long rewardId, boolean goToMerchant) {

        RewardUnavailableDetailDialog fragment = new RewardUnavailableDetailDialog();
        Bundle args = new Bundle();
        args.putLong("MERCHANT_ID", merchantId);
        args.putLong("REWARD_ID", rewardId);
        args.putBoolean(GO_TO_MERCHANT, goToMerchant);
        fragment.setArguments(args);
        return fragment;
    }


    private void init() {
        mMerchantId = getArguments().getLong("MERCHANT_ID");
        mRewardId = getArguments().getLong("REWARD_ID");
        mGoToMerchant = getArguments().getBoolean(GO_TO_MERCHANT);

        // The cache is only consulted for a merchant id of 0 or more and a reward id above 1.
        if (mMerchantId > -1L && mRewardId > 1L) {
            mMerchant = CacheManager.getInstance(getActivity().getApplicationContext()).getMerchantWithReward(mMerchantId, mRewardId);
            if (mMerchant != null && mMerchant.getRewards() != null && !mMerchant.getRewards().isEmpty()) {
                initMerchantData(mMerchant);
            }
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        dialog.requestWindowFeature(STYLE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        View view = inflater.inflate(R.layout.fragment_dialog_rewards_detail_unavailable, container, false);

        mMerchantName = (CustomFontTextView) view.findViewById(R.id.lbl_merchant_name);
        mRewardDescription = (CustomFontTextView) view.findViewById(R.id.txt_description);
        // Scrolling movement lets a long description scroll inside its fixed-size view.
        mRewardDescription.setMovementMethod(new ScrollingMovementMethod());
        mMooches = (CustomFontTextView) view.findViewById(R.id.txt_pridevia_value);
        mMerchantProfileImage = (ImageView) view.findViewById(R.id.merchant_logo_image);
        mTxtSpend = view.findViewById(R.id.txt_spend);
        // The cast needs the progress image's drawable to be a ClipDrawable; any other type throws
        // ClassCastException here.
        mProgress = (ClipDrawable) ((ImageView) view.findViewById(R.id.img_progress)).getDrawable();

        // OR-ing in the underline flag keeps the paint flags already set.
        mTxtSpend.setPaintFlags(mTxtSpend.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        TextView txtUnavailable = view.findViewById(R.id.txt_unavailable);
        txtUnavailable.setPaintFlags(txtUnavailable.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        mTxtSpend.setOnClickListener(this);
        txtUnavailable.setOnClickListener(this);


        // Runs after the views are bound because it writes into them.
        init();

        Map<String, Object> eventParams = new HashMap<>();
        eventParams.put("reward_id", getArguments().getLong("REWARD_ID"));
        eventParams.put("date_time", DateFormat.format("yyyy-MM-dd hh:mm:ss", new java.util.Date()).toString());
        Leanplum.track("OpensRewardPageWithId", eventParams);


        mCancelButton = view.findViewById(R.id.dialog_cancel);
        mCancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        String amplitudeId = Long.toString(Identity.getInstance(getActivity()).getCurrentUser(getActivity()).getId());
        Analytics.track(Analytics.Event.RewardViewed, amplitudeId, null);

        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Both handlers refresh the views through init; onResume and onPause in this class register
     * with no bus.
     */
    public void onEventMainThread(MerchantsUpdateEvent event) {
        init();
    }

    public void onEventMainThread(RewardsUpdateEvent event) {
        init();
    }

    private void initMerchantData(CacheManager.MerchantWithRewards mMerchant) {
        if (mMerchant != null) {
            MerchantData merchantObject = mMerchant.getMerchant();
            RewardData rewardsObject = mMerchant.getRewards().get(0);
            mMerchantName.setText(merchantObject.getName().trim());
            mRewardDescription.setText(rewardsObject.getDescriptionShort().trim());
            mMooches.setText("" + rewardsObject.getRewardCost());
            try {
                // Spend still needed is the release threshold minus the amount spent so far, e.g.
                // 500 − 200 = 300, formatted into the spend_needed string.
                mTxtSpend.setText(getContext().getResources().getString(R.string.spend_needed, (rewardsObject.getSpendingToReleaseInSystem() - rewardsObject.getSystemSpendingTracker())));
                // ClipDrawable levels run from 0 to 10000
                mProgress.setLevel((int) (rewardsObject.getSystemSpendingTracker() / rewardsObject.getSpendingToReleaseInSystem() * 10000));
            } catch (Exception e) {
                // Any exception in the two lines above shows the full threshold as still needed
                // and an empty bar.
                mTxtSpend.setText(getContext().getResources().getString(R.string.spend_needed, rewardsObject.getSpendingToReleaseInSystem()));
                mProgress.setLevel(0);
            }
            Picasso.get().load(merchantObject.getMerchantListImagePath()).into(mMerchantProfileImage);
        }
    }

    /**
     * Opens RewardInfoDialog in a new transaction, tagged with TAG, and then dismisses this
     * dialog.
     */
    @Override
    public void onClick(View view) {
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        getFragmentManager().findFragmentByTag(TAG);
        RewardInfoDialog newFragment = RewardInfoDialog.newInstance();

        newFragment.show(ft, TAG);

        dismiss();
    }
}
