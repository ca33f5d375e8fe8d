/*
 * Shows a claim dialog for one merchant reward, where the user picks a quantity and spends their
 * mooches balance on it. init reads the ids from the arguments, loads the merchant and its first
 * reward from CacheManager and, through initMerchantData, fills cost, benefit and quantity limits;
 * it runs on view creation, on every resume and on each RewardsUpdateEvent. The plus and minus
 * buttons step mQty and recompute the spend and benefit totals. claimReward marks the cached
 * reward claimed and sends the claim with RxJava. On a response it plays a success animation that
 * dismisses the dialog; on an error it restores the button and the cached flag.
 */
package com.pridevia.pridevia.ui.dialog;

import android.animation.Animator;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.airbnb.lottie.LottieAnimationView;
import com.leanplum.Leanplum;
import com.pridevia.pridevia.R;
import com.pridevia.pridevia.api.events.MerchantsUpdateEvent;
import com.pridevia.pridevia.api.events.RewardsUpdateEvent;
import com.pridevia.pridevia.api.interfaces.CallbackAction;
import com.pridevia.pridevia.api.services.ApiClient;
import com.pridevia.pridevia.api.services.MerchantData;
import com.pridevia.pridevia.api.services.RewardData;
import com.pridevia.pridevia.api.services.model.Identity;
import com.pridevia.pridevia.api.services.request.RewardClaimRequest;
import com.pridevia.pridevia.api.services.response.Response;
import com.pridevia.pridevia.api.services.response.RewardClaimResponse;
import com.pridevia.pridevia.tracking.Analytics;
import com.pridevia.pridevia.ui.widgets.CustomFontTextView;
import com.pridevia.pridevia.utils.CacheManager;
import com.pridevia.pridevia.utils.CommBus;
import com.pridevia.pridevia.utils.ViewUtils;
import com.squareup.picasso.Picasso;

import java.text.NumberFormat;
import java.util.Currency;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

import retrofit.RetrofitError;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RewardDetailDialog2 extends DialogFragment {

    /**
     * Key for the goToMerchant flag in the arguments bundle; init copies it into mGoToMerchant.
     */
    private static final String GO_TO_MERCHANT = "GO_TO_MERCHANT";
    private ProgressDialog mProgressDialog;
    private View mCancelButton;
    private ImageView mMerchantProfileImage;
    private RewardDetailDialog.RewardDialogCallback mCallback;
    private Button mOkButton;
    private long mMerchantId;
    private long mRewardId;
    private boolean mGoToMerchant;
    private CacheManager.MerchantWithRewards mMerchant;
    private CustomFontTextView mRewardDescription;
    private CustomFontTextView mRewardCost;
    private CustomFontTextView mRewardBenefit;
    private CustomFontTextView mTotalBenefit;
    private CustomFontTextView mAvailableMooches;
    private CustomFontTextView mSpendMooches;
    private CustomFontTextView mReward;
    private CustomFontTextView mTxtQty;
    private CustomFontTextView btnAdd;
    private CustomFontTextView btnRemove;
    /**
     * Whole number of rewards the current balance covers, set in initMerchantData as balance
     * divided by cost; 0 makes init show the not-enough panel, and the add button disables itself
     * once mQty reaches it.
     */
    private int maxRedemptions;


    /**
     * Quantity to claim; it starts at 1, is passed into RewardClaimRequest, and multiplies both
     * the mooches spent and the benefit shown.
     */
    private int mQty = 1;
    ImageView imgMerchant;
    View view;
    private CustomFontTextView mMooches;

    /**
     * Set when a claim is sent and cleared only by onError; while it is set, init refreshes only
     * the balance, so an update event cannot redraw the dialog under the running animation.
     */
    boolean isPurchasing = false;

    /**
     * Cost of one reward in mooches, copied from the first cached reward.
     */
    private long mCost = 0L;
    private long availableMooches = 0L;
    private boolean mReloadData = false;
    /**
     * Cleared when the balance is below one reward's cost and the reward is not already claimed;
     * the OK listener then ignores taps.
     */
    private boolean mButtonActive = true;
    /**
     * Money value of one reward, parsed from its short description; it is 0 if parsing fails.
     */
    private float benefitAmount;
    /**
     * Set by addOnDismissAction and run from both dismiss and onDestroyView.
     */
    private CallbackAction mDismissAction;
    public final static String TAG = "RewardDetailActivity2";


    /**
     * The ids and flag go into the arguments Bundle, which init reads back on every call, so they
     * are kept when the fragment is recreated.
     */
    public static RewardDetailDialog2 newInstance(long merchantId, long rewardId, boolean goToMerchant) {
        RewardDetailDialog2 frag = new RewardDetailDialog2();
        Bundle args = new Bundle();
        args.putLong("MERCHANT_ID", merchantId);
        args.putLong("REWARD_ID", rewardId);
        args.putBoolean(GO_TO_MERCHANT, goToMerchant);
        frag.setArguments(args);
        return frag;
    }

    private void init() {
        mMerchantId = getArguments().getLong("MERCHANT_ID");
        mRewardId = getArguments().getLong("REWARD_ID");
        mGoToMerchant = getArguments().getBoolean(GO_TO_MERCHANT);

        // The balance is read before the isPurchasing check, so the shown balance still updates
        // while a claim is running.
        availableMooches = Identity.getInstance(getActivity().getApplicationContext()).getCurrentUser(getActivity().getApplicationContext()).getMoochesAvailable();
        mAvailableMooches.setText("" + Identity.getInstance(getActivity().getApplicationContext()).getCurrentUser(getActivity().getApplicationContext()).getMoochesAvailable());

        if (isPurchasing) {
            return;
        }

        // The cache is only consulted for a merchant id of 0 or more and a reward id above 1;
        // otherwise the views keep their layout defaults.
        if (mMerchantId > -1L && mRewardId > 1L) {
            mMerchant = CacheManager.getInstance(getActivity().getApplicationContext()).getMerchantWithReward(mMerchantId, mRewardId);
            if (mMerchant != null && mMerchant.getRewards() != null && !mMerchant.getRewards().isEmpty()) {
                initMerchantData(mMerchant);

                // Not enough points for a single redemption: show how many more are needed
                if (maxRedemptions == 0) {
                    mOkButton.setVisibility(View.GONE);
                    view.findViewById(R.id.ly_not_enough_mooches).setVisibility(View.VISIBLE);
                    CustomFontTextView textView;
                    textView = view.findViewById(R.id.txt_available_mooches_not_enough);
                    textView.setText("" + Identity.getInstance(getActivity().getApplicationContext()).getCurrentUser(getActivity().getApplicationContext()).getMoochesAvailable());
                    textView = view.findViewById(R.id.txt_earn_more);
                    // With a cost of 100 and a balance of 40 this reads ". Earn 60 more".
                    textView.setText(". Earn " + (mCost - Identity.getInstance(getActivity().getApplicationContext()).getCurrentUser(getActivity().getApplicationContext()).getMoochesAvailable()) + " more");

                    textView = view.findViewById(R.id.txt_not_enough_line_2);
                    textView.setText("and you can add some\n" + "" + mMerchant.getMerchant().getName() + " Cash.");

                }
            }
        }
    }


    public void setCallback(RewardDetailDialog.RewardDialogCallback callback) {
        this.mCallback = callback;
    }

    /**
     * Runs the dismiss action before the normal dismissal. onDestroyView also runs it, so a
     * dismissal that tears down the view invokes it on both paths.
     */
    @Override
    public void dismiss() {
        if (mDismissAction != null) {
            mDismissAction.doAction();
        }
        super.dismiss();
    }

    @Override
    public void onDestroyView() {
        if (mDismissAction != null) {
            mDismissAction.doAction();
        }
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title feature must be requested before the dialog's content is set, so it is done
        // here, before the view is returned. The transparent window lets the layout's own
        // background show.
        Dialog dialog = getDialog();
        dialog.requestWindowFeature(STYLE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        view = inflater.inflate(R.layout.fragment_dialog_rewards_detail2, container, false);

        mRewardCost = view.findViewById(R.id.txt_reward_cost);
        mRewardBenefit = view.findViewById(R.id.txt_reward_benefit);
        mTotalBenefit = view.findViewById(R.id.txt_total_benefit);
        mAvailableMooches = view.findViewById(R.id.txt_available_mooches);
        mMerchantProfileImage = view.findViewById(R.id.img_merchant);
        mSpendMooches = view.findViewById(R.id.txt_spend_mooches);
        mTxtQty = view.findViewById(R.id.txt_qty);
        mOkButton = view.findViewById(R.id.btn_process);
        btnAdd = view.findViewById(R.id.btn_add);
        btnRemove = view.findViewById(R.id.btn_remove);

        // Adds one to the quantity and disables itself when mQty reaches maxRedemptions. For
        // example, a balance of 250 and a cost of 100 give a maximum of 2, so one tap from 1 greys
        // the button out. Remove is re-enabled because mQty is now above 1.
        btnAdd.setOnClickListener(v -> {
            mQty++;
            if(mQty == maxRedemptions){
                btnAdd.setEnabled(false);
                btnAdd.setTextColor(getResources().getColor(R.color.gray_item));
            }else{
                btnAdd.setEnabled(true);
                btnAdd.setTextColor(getResources().getColor(R.color.white));
            }

            btnRemove.setEnabled(true);
            btnRemove.setTextColor(getResources().getColor(R.color.white));

            // Spend is quantity times unit cost, e.g. 2 × 100 shows "200 ".
            mSpendMooches.setText((mQty * mCost) + " ");
            // The total benefit is formatted as US dollars with exactly two decimals in the
            // default locale's currency style, e.g. 2 × 5.0 gives 10.00.
            NumberFormat formatter = NumberFormat.getCurrencyInstance();

            formatter.setMaximumFractionDigits(2);
            formatter.setMinimumFractionDigits(2);
            formatter.setMinimumIntegerDigits(1);
            formatter.setCurrency(Currency.getInstance("USD"));

            mTotalBenefit.setText(formatter.format(mQty * benefitAmount));

            mTxtQty.setText(mQty + "");


        });


        // Mirrors the add listener: it subtracts one, disables itself at 1, and re-enables add
        // because mQty is now below the maximum.
        btnRemove.setOnClickListener(v -> {
            mQty--;
            if (mQty == 1) {
                btnRemove.setEnabled(false);
                btnRemove.setTextColor(getResources().getColor(R.color.gray_item));

            } else {
                btnRemove.setEnabled(true);
                btnRemove.setTextColor(getResources().getColor(R.color.white));
            }

            btnAdd.setEnabled(true);
            btnAdd.setTextColor(getResources().getColor(R.color.white));

            mSpendMooches.setText((mQty * mCost) + " ");
            NumberFormat formatter = NumberFormat.getCurrencyInstance();

            formatter.setMaximumFractionDigits(2);
            formatter.setMinimumFractionDigits(2);
            formatter.setMinimumIntegerDigits(1);
            formatter.setCurrency(Currency.getInstance("USD"));

            mTotalBenefit.setText(formatter.format(mQty * benefitAmount));

            mTxtQty.setText(mQty + "");

        });

        // Taps are ignored while mButtonActive is false; claimReward also disables the button
        // itself while a claim runs.
        mOkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!mButtonActive) {
                    return;
                }
                claimReward();
            }
        });


        // init must follow the findViewById calls above because it writes into those views.
        init();

        Map<String, Object> eventParams = new HashMap<>();
        eventParams.put("reward_id", getArguments().getLong("REWARD_ID"));
        // Logged on each view creation with the reward id and the local time.
        eventParams.put("date_time", DateFormat.format("yyyy-MM-dd hh:mm:ss", new java.util.Date()).toString());
        Leanplum.track("OpensRewardPageWithId", eventParams);


        mCancelButton = view.findViewById(R.id.dialog_cancel);
        mCancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // The current user's numeric id is the identifier sent with the reward-viewed event.
        String amplitudeId = Long.toString(Identity.getInstance(getActivity()).getCurrentUser(getActivity()).getId());
        Analytics.track(Analytics.Event.RewardViewed, amplitudeId, null);

        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Registration lasts from onResume to onPause, so update events reach this dialog only
        // while it is resumed; init then refreshes any data that changed while it was paused.
        CommBus.getInstance().register(this);
        init();
    }

    @Override
    public void onPause() {
        super.onPause();
        CommBus.getInstance().unregister(this);
    }

    /**
     * Merchant updates are received but ignored; only reward updates trigger init.
     */
    public void onEventMainThread(MerchantsUpdateEvent event) {
    }


    public void onEventMainThread(RewardsUpdateEvent event) {
        init();
    }


    /**
     * Uses only the first reward of the cached merchant. It fills the cost, benefit and spend
     * texts, derives maxRedemptions and resets the quantity buttons: remove always starts
     * disabled, and add is disabled only when mQty already equals the maximum.
     */
    private void initMerchantData(CacheManager.MerchantWithRewards mMerchant) {
        if (mMerchant != null) {
            mCost = mMerchant.getRewards().get(0).getRewardCost();
            try {
                // The short description holds the amount after a leading currency symbol
                benefitAmount = Float.parseFloat(mMerchant.getRewards().get(0).getDescriptionShort().substring(1));
                mTotalBenefit.setText(mMerchant.getRewards().get(0).getDescriptionShort());
            } catch (Exception e) {
                // Any parse failure, such as a description with no number after its first
                // character, leaves the benefit at zero and shows $0.00.
                benefitAmount = (float) 0L;
                mTotalBenefit.setText("$0.00");
            }
            mRewardCost.setText((mMerchant.getRewards().get(0).getRewardCost()) + " points");
            mRewardBenefit.setText(mMerchant.getRewards().get(0).getDescriptionShort());
            mSpendMooches.setText((mMerchant.getRewards().get(0).getRewardCost()) + " ");

            // Integer division rounds down: a balance of 250 and a cost of 100 give 2, and a
            // balance of 99 gives 0.
            maxRedemptions = (int) (availableMooches / (long) mCost);

            if(mQty == maxRedemptions){
                btnAdd.setEnabled(false);
                btnAdd.setTextColor(getResources().getColor(R.color.gray_item));
            }else{
                btnAdd.setEnabled(true);
                btnAdd.setTextColor(getResources().getColor(R.color.white));
            }

            btnRemove.setEnabled(false);
            btnRemove.setTextColor(getResources().getColor(R.color.gray_item));



            MerchantData mMerchantData = mMerchant.getMerchant();

            // An already-claimed reward keeps the button active even when the balance is short.
            if (Identity.getInstance(getActivity()).getCurrentUser(getActivity()).getMoochesAvailable() < (long) mMerchant.getRewards().get(0).getRewardCost()) {
                if (!mMerchant.getRewards().get(0).isAlreadyClaimed()) {
                    mOkButton.setEnabled(false);
                    mButtonActive = false;
                }
            }

            Picasso.get().load(mMerchantData.getMerchantListImagePath()).into(mMerchantProfileImage);
        }
    }


    /**
     * Sends a claim for mQty units. Before the request is built, the loading animation is shown,
     * the button is emptied and disabled, and isPurchasing is set.
     */
    private void claimReward() {
        try {

            view.findViewById(R.id.animationView).setVisibility(View.VISIBLE);
            mOkButton.setEnabled(false);
            mOkButton.setText("");
            isPurchasing = true;
            ApiClient apiClient = new ApiClient(getActivity());
            // The current time in milliseconds is sent as a string alongside the ids and the
            // quantity.
            RewardClaimRequest request = new RewardClaimRequest(mMerchantId, mRewardId, "" + System.currentTimeMillis(), mQty);
            // The cached reward is marked claimed before the server answers; a failed or refused
            // claim puts back the mark it had.
            final boolean wasClaimed = CacheManager.getInstance(getActivity()).getReward(mMerchantId, mRewardId).isAlreadyClaimed();
            // The claimed mark is set ahead of the reply only when the balance covers at least one
            // unit.
            if (Identity.getInstance(getActivity()).getCurrentUser(getActivity()).getMoochesAvailable() >= CacheManager.getInstance(getActivity()).getReward(mMerchantId, mRewardId).getRewardCost()) {
                CacheManager.getInstance(getActivity()).updateReward(mMerchantId, mRewardId, true);
            }

            // The request runs on the io scheduler and its results arrive on the main thread,
            // which the callbacks need because they update views.
            apiClient.claimReward(request)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<RewardClaimResponse>() {
                        @Override
                        public void onCompleted() {
                        }

                        // On failure the button and its label are restored. A server message is
                        // shown for a RetrofitError whose body carries a non-empty message, else
                        // the network error.
                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            CacheManager.getInstance(getActivity()).updateReward(mMerchantId, mRewardId, wasClaimed);
                            mOkButton.setEnabled(true);
                            view.findViewById(R.id.animationView).setVisibility(View.GONE);
                            mOkButton.setText("Add Cash Now");
                            isPurchasing = false;
                            // Any other exception ends here with the UI restored but no error
                            // dialog.
                            if (!(e instanceof RetrofitError)) {
                                return;
                            }
                            RetrofitError error;
                            error = (RetrofitError) e;
                            Response response;
                            response = (Response) error.getBody();
                            if (response != null && response.getMessage() != null && !response.getMessage().isEmpty()) {
                                ViewUtils.showErrorDialog(getActivity(), "Error", response.getMessage());
                            } else {
                                ViewUtils.showErrorDialog(getActivity(), "Error", getString(R.string.network_error));
                            }
                        }

                        @Override
                        public void onNext(RewardClaimResponse response) {

                            // The same animation view switches to the one-shot success animation.
                            // Its end calls dismiss whatever status the response carries.
                            LottieAnimationView animationView = view.findViewById(R.id.animationView);
                            animationView.loop(false);
                            animationView.setAnimation(R.raw.success);
                            animationView.playAnimation();
                            animationView.addAnimatorListener(new Animator.AnimatorListener() {
                                @Override
                                public void onAnimationStart(@NonNull Animator animation) {

                                }

                                @Override
                                public void onAnimationEnd(@NonNull Animator animation) {
                                    dismiss();
                                }

                                @Override
                                public void onAnimationCancel(@NonNull Animator animation) {

                                }

                                @Override
                                public void onAnimationRepeat(@NonNull Animator animation) {

                                }
                            });


                            Map<String, Object> eventParams = new HashMap<>();
                            eventParams.put("merchant_id", mMerchantId);
                            eventParams.put("reward_id", mRewardId);
                            eventParams.put("date_time", DateFormat.format("yyyy-MM-dd hh:mm:ss", new java.util.Date()).toString());
                            eventParams.put("reward_price", CacheManager.getInstance(getContext()).getReward(mMerchantId, mRewardId).getRewardCost());
                            Leanplum.track("RewardClaimed", eventParams);

                            Toast.makeText(getActivity(), response.getMessage(), Toast.LENGTH_SHORT).show();


                            // Status is compared ignoring case. On success the local balance is
                            // replaced by the server's figure and merchants are downloaded again;
                            // any other status restores the cached claimed flag.
                            if ("SUCCESS".equalsIgnoreCase(response.getStatus().toUpperCase())) {
                                Identity.getInstance(getActivity()).getCurrentUser(getActivity()).setMoochesAvailable(response.getMooches().getMoochesAvailable());

                                CacheManager.getInstance(getActivity()).downloadMerchants();
                            } else {
                                CacheManager.getInstance(getActivity()).updateReward(mMerchantId, mRewardId, wasClaimed);
                            }
                        }


                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only one action is kept; a later call replaces the earlier one.
     */
    public void addOnDismissAction(CallbackAction action) {
        mDismissAction = action;
    }

}
