/*
 * Shows one merchant reward from the local cache in a dialog and lets the user claim it over the
 * API or use one already claimed. The ids and mode flag from newInstance are read by init, which
 * runs at creation, on resume and on each merchant or reward update event while resumed. init
 * picks the button label, and initMerchantData fills the views and may lock the button when the
 * balance is short. The button routes to claimReward or useReward by the claimed flag of the first
 * cached reward. On dismissal, an optional dismiss action runs and the data callback's click
 * counter is reset.
 */
package com.pridevia.pridevia.ui.dialog;

import android.app.ProgressDialog;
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
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.leanplum.Leanplum;
import com.pridevia.pridevia.R;
import com.pridevia.pridevia.api.events.MerchantsUpdateEvent;
import com.pridevia.pridevia.api.events.RewardsUpdateEvent;
import com.pridevia.pridevia.api.interfaces.CallbackAction;
import com.pridevia.pridevia.api.services.ApiClient;
import com.pridevia.pridevia.api.services.MerchantData;
import com.pridevia.pridevia.api.services.RewardData;
import com.pridevia.pridevia.api.services.UserData;
import com.pridevia.pridevia.api.services.model.Identity;
import com.pridevia.pridevia.api.services.request.RewardClaimRequest;
import com.pridevia.pridevia.api.services.response.Response;
import com.pridevia.pridevia.api.services.response.RewardClaimResponse;
import com.pridevia.pridevia.tracking.Analytics;
import com.pridevia.pridevia.ui.activities.MerchantDetailActivity;
import com.pridevia.pridevia.ui.activities.MerchantEGifDetailActivity;
import com.pridevia.pridevia.ui.fragments.RewardsFragment;
import com.pridevia.pridevia.ui.widgets.CustomFontTextView;
import com.pridevia.pridevia.utils.CacheManager;
import com.pridevia.pridevia.utils.CommBus;
import com.pridevia.pridevia.utils.ViewUtils;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

import retrofit.RetrofitError;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RewardDetailDialog extends DialogFragment {

    public static final String TAG = "RewardDetailActivity";
    /**
     * Argument key for the mode flag: when true, using a reward opens the merchant screen and a
     * claim refreshes in place, instead of going through RewardDialogCallback.
     */
    private static final String GO_TO_MERCHANT = "GO_TO_MERCHANT";

    /**
     * Cache entry found by init, or null until one is found; its rewards list is read at index 0
     * everywhere, so that element is treated as the reward for mRewardId.
     */
    private CacheManager.MerchantWithRewards mMerchant;

    private CustomFontTextView mTitle;
    private CustomFontTextView mMooches;
    private CustomFontTextView mReward;
    private CustomFontTextView mRewardDescription;

    private ImageView mMerchantProfileImage;

    private long mMerchantId;
    private long mRewardId;

    private Button mOkButton;
    private RewardDialogCallback mCallback;
    private ProgressDialog mProgressDialog;

    /**
     * Set only by a successful claim in go-to-merchant mode, so the next initMerchantData notifies
     * mDataCallback once and then clears it.
     */
    private boolean mReloadData = false;
    private RewardDialogDataCallback mDataCallback;
    /**
     * Gate checked first by the click handler; init sets it true and initMerchantData sets it
     * false when the balance is too low.
     */
    private boolean mButtonActive = true;
    /**
     * A single slot; it runs from both dismiss() and onDestroyView().
     */
    private CallbackAction mDismissAction;
    private boolean mGoToMerchant;
    private View mUseItAnytime;
    private View mCancelButton;

    /**
     * Ids and mode go into the argument Bundle, so a fragment recreated by the system still finds
     * them in init under the same keys.
     */
    public static RewardDetailDialog newInstance(long merchantId, long rewardId, boolean goToMerchant) {

        RewardDetailDialog fragment = new RewardDetailDialog();

        Bundle args = new Bundle();
        args.putLong("MERCHANT_ID", merchantId);
        args.putLong("REWARD_ID", rewardId);
        args.putBoolean(GO_TO_MERCHANT, goToMerchant);

        fragment.setArguments(args);

        return fragment;

    }

    private void init() {

        // Reads all three arguments on every call, so each refresh works from the values set in
        // newInstance.
        mMerchantId = getArguments().getLong("MERCHANT_ID");
        mRewardId = getArguments().getLong("REWARD_ID");
        mGoToMerchant = getArguments().getBoolean(GO_TO_MERCHANT);
        // Both ids must pass before the cache is asked; otherwise, or when the cache has no entry
        // or an empty rewards list, nothing changes and the views keep their last state. For
        // example, ids 5 and 2 reach the cache, but ids 5 and 1 do not.
        if (mMerchantId > -1 && mRewardId > 1) {

            mMerchant = CacheManager.getInstance(getActivity().getApplicationContext()).getMerchantWithReward(mMerchantId, mRewardId);
            if (mMerchant != null && mMerchant.getRewards() != null && !mMerchant.getRewards().isEmpty()) {

                // The button is re-enabled on each refresh before initMerchantData runs, so a lock
                // from an earlier low balance does not stick.
                mOkButton.setEnabled(true);
                mButtonActive = true;

                if (mMerchant.getRewards().get(0).isAlreadyClaimed()) {

                    mOkButton.setText(R.string.use_it_now);
                    // INVISIBLE rather than GONE keeps the view's space, so the layout does not
                    // shift when the reward becomes claimed.
                    mUseItAnytime.setVisibility(View.INVISIBLE);

                } else {

                    mOkButton.setText(R.string.get_it_now);
                    mUseItAnytime.setVisibility(View.VISIBLE);

                }

                initMerchantData(mMerchant);

            }
        }
    }

    @Override
    public void dismiss() {

        if (null != mDismissAction) {
            mDismissAction.doAction();
        }
        // The cast fails when mDataCallback is some other type, and the field write fails when it
        // is null; both exceptions are swallowed, so only a RewardsFragment has its counter reset.
        try {
            ((RewardsFragment) mDataCallback).mClickCount = 0;
        } catch (Exception e) {

        }
        super.dismiss();
    }

    @Override
    public void onDestroyView() {

        // Repeats the dismiss() steps so they also run when the view is torn down without a call
        // to this dismiss(); after dismiss() they therefore run twice.
        if (null != mDismissAction) {
            mDismissAction.doAction();
        }
        try {
            ((RewardsFragment) mDataCallback).mClickCount = 0;
        } catch (Exception e) {

        }
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The title feature must be requested before the dialog's content is set, and the
        // transparent window background lets the layout's own background show.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        View rootView = inflater.inflate(R.layout.fragment_dialog_rewards_detail, container, false);

        // Bind
        mTitle = (CustomFontTextView) rootView.findViewById(R.id.merchant_title);
        mReward = (CustomFontTextView) rootView.findViewById(R.id.reward_title);
        mRewardDescription = (CustomFontTextView) rootView.findViewById(R.id.reward_description);
        // onCreateView sets this scrolling method, but setTextViewHTML later replaces it with
        // LinkMovementMethod.
        mRewardDescription.setMovementMethod(new ScrollingMovementMethod());
        mMooches = (CustomFontTextView) rootView.findViewById(R.id.number_mooches);
        mMerchantProfileImage = (ImageView) rootView.findViewById(R.id.merchant_profile_image);
        mOkButton = (Button) rootView.findViewById(R.id.btn_pay);
        mUseItAnytime = rootView.findViewById(R.id.use_it_anytime);

        mOkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns early while the balance lock is on, even though the disabled button
                // should already block clicks.
                if(!mButtonActive) { return; }
                try {
                    if(mMerchant.getRewards().get(0).isAlreadyClaimed()) {
                        useReward();
                    } else {
                        claimReward();
                    }

                } catch(IndexOutOfBoundsException e) {
                    String buttonText = ((CustomFontTextView)v).getText().toString();
                    if(buttonText.equals(getString(R.string.get_it_now))) {
                        claimReward();
                    } else {
                        useReward();
                    }
                }
            }
        });

        // Runs after binding because init writes to mOkButton and mUseItAnytime.
        init();

        //Leanplum track to open reward
        Map<String, Object> rid = new HashMap<String, Object>();
        rid.put("reward_id", getArguments().getLong("REWARD_ID"));
        DateFormat dateFormat = new DateFormat();
        // The timestamp of the opening is formatted in the device's local time.
        rid.put("date_time", dateFormat.format("yyyy-MM-dd hh:mm:ss", (new java.util.Date())).toString());
        Leanplum.track("OpensRewardPageWithId", rid);

        mCancelButton = rootView.findViewById(R.id.dialog_cancel);
        mCancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RewardDetailDialog.this.dismiss();
            }
        });

        // The current user's id is sent with the reward-viewed event.
        Identity identity = Identity.getInstance(getActivity());
        UserData user = identity.getCurrentUser(getActivity());
        String userId = Long.toString(user.getId());
        Analytics.track(Analytics.Event.RewardViewed, userId, null);

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration lasts only between onResume and onPause, so update events reach init only
        // while the dialog is in the foreground. The init call here picks up any cache changes
        // made while paused.
        CommBus.getInstance().register(this);
        init();
    }

    @Override
    public void onPause() {
        super.onPause();
        CommBus.getInstance().unregister(this);
    }

    /**
     * Both event handlers just rerun init, so the dialog follows whatever the refreshed cache now
     * holds.
     */
    public void onEventMainThread(MerchantsUpdateEvent mue) {
        init();
    }

    public void onEventMainThread(RewardsUpdateEvent rue) {
        init();
    }

    private void initMerchantData(CacheManager.MerchantWithRewards merchant) {
        if (merchant != null) {

            MerchantData merchantData = merchant.getMerchant();
            UserData user = Identity.getInstance(getActivity()).getCurrentUser(getActivity());

            // Locks only an unclaimed reward the user can't afford. For example, a balance of 30
            // and a cost of 50 give a disabled button showing the earn-more text with a shortfall
            // of 20.
            if(user.getMoochesAvailable() < merchant.getRewards().get(0).getRewardCost() && !mMerchant.getRewards().get(0).isAlreadyClaimed()) {

                mOkButton.setText(getString(R.string.earn_more_mooches, (merchant.getRewards().get(0).getRewardCost() - user.getMoochesAvailable())));
                mOkButton.setEnabled(false);
                // This flag, not only the disabled state, makes the click handler return early. It
                // is set back to true by init() on each refresh, so a later refresh with enough
                // mooches makes the button usable again.
                mButtonActive = false;

            }

            mTitle.setText(merchantData.getName().trim());
            mReward.setText(merchant.getRewards().get(0).getDescriptionShort().trim());
            setTextViewHTML(mRewardDescription, merchant.getRewards().get(0).getDescriptionFull().trim());
            mMooches.setText(String.valueOf(merchant.getRewards().get(0).getRewardCost()));

            // Picasso loads the image off the main thread and sets it when ready.
            Picasso.get().load(merchantData.getMerchantListImagePath()).into(mMerchantProfileImage);


            // Notifies the data callback only once per successful claim, and only after the views
            // show the new data.
            if (mReloadData) {
                if (mDataCallback != null) {
                    mDataCallback.newDataIsAvailableNow();
                }
                mReloadData = false;
            }

        }

    }

    private void claimReward() {
        try {
            // Indeterminate and not cancelable, so the user can't close it while the request runs;
            // each subscriber callback dismisses it.
            mProgressDialog = ProgressDialog.show(getActivity(), getString(R.string.please_wait),
                    getString(R.string.claiming_reward), true, false);

            ApiClient apiClient = new ApiClient(getActivity());
            // The current time in milliseconds, as a string, goes into the request with the two
            // ids.
            RewardClaimRequest rewardClaimRequest = new RewardClaimRequest(mMerchantId, mRewardId, String.valueOf(System.currentTimeMillis()), 1);

            UserData user = Identity.getInstance(getActivity()).getCurrentUser(getActivity());
            RewardData reward = CacheManager.getInstance(getActivity()).getReward(mMerchantId, mRewardId);
            // The cache marks the reward as claimed before the server answers, and only when the
            // balance covers the cost. A failed or refused claim takes the mark back.
            if (user.getMoochesAvailable() >= reward.getRewardCost()) {
                CacheManager.getInstance(getActivity()).updateReward(mMerchantId, mRewardId, true);
            }
            // The request runs on the io scheduler and results come back on the main thread, so
            // the callbacks can touch views and show dialogs.
            apiClient.claimReward(rewardClaimRequest)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<RewardClaimResponse>() {
                        @Override
                        public void onCompleted() {

                            // onNext has already dismissed the progress dialog on success, so this
                            // is a second dismiss.
                            mProgressDialog.dismiss();

                        }

                        @Override
                        public void onError(Throwable e) {

                            e.printStackTrace();
                            mProgressDialog.dismiss();
                            CacheManager.getInstance(getActivity()).updateReward(mMerchantId, mRewardId, false);
                            // The message of a RetrofitError's body is shown when it has one;
                            // other failures show the network error.
                            Response error = e instanceof RetrofitError ? (Response)((RetrofitError) e).getBody() : null;

                            if(error != null && error.getMessage() != null && !error.getMessage().isEmpty()) {
                                ViewUtils.showErrorDialog(getActivity(), "Error", error.getMessage());
                            } else {
                                ViewUtils.showErrorDialog(getActivity(), "Error", getString(R.string.network_error));
                            }
                        }

                        @Override
                        public void onNext(RewardClaimResponse rewardResponse) {

                            // The toast below shows the server's message whatever the status.
                            mProgressDialog.dismiss();

                            //Leanplum track to claim reward
                            Map<String, Object> rclaimed = new HashMap<String, Object>();
                            rclaimed.put("merchant_id", mMerchantId);
                            rclaimed.put("reward_id", mRewardId);
                            DateFormat dateFormat = new DateFormat();
                            rclaimed.put("date_time", dateFormat.format("yyyy-MM-dd hh:mm:ss", (new java.util.Date())).toString());
                            // The cost comes from the cache as it stands after the early claimed
                            // mark.
                            rclaimed.put("reward_price", CacheManager.getInstance(getContext()).getReward(mMerchantId, mRewardId).getRewardCost() );
                            Leanplum.track("RewardClaimed", rclaimed);

                            Toast.makeText(getActivity(), rewardResponse.getMessage(), Toast.LENGTH_SHORT).show();
                            // The status is compared case-insensitively, so "success" and
                            // "Success" both count.
                            if ("SUCCESS".equalsIgnoreCase(rewardResponse.getStatus().toUpperCase())) {
                                Identity identity = Identity.getInstance(getActivity());
                                UserData user = identity.getCurrentUser(getActivity());
                                String userId = Long.toString(user.getId());
                                Analytics.track(Analytics.Event.FirstTimeRewardClaimed, userId, null);
                                Analytics.track(Analytics.Event.RewardClaimed, userId, null);
                                // The local balance is taken from the response, and merchants are
                                // downloaded again so the cache catches up with the server.
                                Identity.getInstance(getActivity()).getCurrentUser(getActivity()).setMoochesAvailable(rewardResponse.getMooches().getMoochesAvailable());
                                CacheManager.getInstance(getActivity()).downloadMerchants();
                                // In go-to-merchant mode the dialog stays open and refreshes, so
                                // the button can switch to use-it-now. Otherwise the host is told
                                // to open its tab and the dialog closes. With neither a mode nor a
                                // callback, the dialog stays open without a refresh.
                                if (mGoToMerchant) {
                                    mReloadData = true;
                                    init();
                                } else if (mCallback != null) {
                                    mCallback.openTab(false, mMerchant.getRewards().get(0).getDescriptionShort());
                                    dismiss();
                                }
                            } else {
                                // A non-success status also removes the early claimed mark.
                                CacheManager.getInstance(getActivity()).updateReward(mMerchantId, mRewardId, false);
                            }
                        }
                    });


        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Every branch ends with dismiss(), so the dialog always closes after a use.
     */
    private void useReward() {
        // A merchant named "Pridevia" only gets a toast, with no navigation or callback, and then
        // the dialog closes.
        if (mMerchant.getMerchant().getName().equals("Pridevia")) {
            Toast.makeText(getActivity(), R.string.pridevia_reward_claimed, Toast.LENGTH_LONG).show();
        } else if(mGoToMerchant) {
            // Both merchant screens get the merchant id under the same extra key; the pay type
            // alone picks which screen opens.
            if(mMerchant.getMerchant().isEgiftPaytype()) {
                Intent intent = new Intent(getActivity(), MerchantEGifDetailActivity.class);
                intent.putExtra("MERCHANT_ID", mMerchant.getMerchant().getId());
                startActivity(intent);
            } else {
                Intent intent = new Intent(getActivity(), MerchantDetailActivity.class);
                intent.putExtra("MERCHANT_ID", mMerchant.getMerchant().getId());
                startActivity(intent);
            }

        }else if (mCallback != null) {
            // Unlike the claim path, which always passes false, this passes the reward's current
            // claimed flag to openTab.
            RewardData rewardData = mMerchant.getRewards().get(0);
            mCallback.openTab(rewardData.isAlreadyClaimed(), rewardData.getDescriptionShort());
        }
        dismiss();
    }

    /**
     * Implemented by the host to switch its tabs when a reward is claimed or used.
     */
    public interface RewardDialogCallback {
        void openTab(boolean setFirstTab, String descriptionShortText);
    }

    /**
     * The two setCallback overloads are chosen by the argument's static type, so an object
     * implementing both interfaces must be cast to pick one per call.
     */
    public void setCallback(RewardDialogCallback callback) {
        mCallback = callback;
    }

    public interface RewardDialogDataCallback {
        void newDataIsAvailableNow();
    }

    /**
     * Sets the target of both the one-time reload notice and the click-counter reset.
     */
    public void setCallback(RewardDialogDataCallback callback) {
        mDataCallback = callback;
    }

    /**
     * Puts a ClickableSpan over the same range with the same flags as the URLSpan, so taps run the
     * intent below instead of the default link handling.
     */
    protected void makeLinkClickable(SpannableStringBuilder strBuilder, final URLSpan span)
    {
        int start = strBuilder.getSpanStart(span);
        int end = strBuilder.getSpanEnd(span);
        int flags = strBuilder.getSpanFlags(span);
        ClickableSpan clickable = new ClickableSpan() {
            public void onClick(View view) {
                // Open the link in Chrome, or with the plain URL when Chrome can't handle it
                Uri uri = Uri.parse("googlechrome://navigate?url="+span.getURL());
                Intent intent = new Intent(Intent.ACTION_VIEW,    uri);
                // When no app resolves the browser-specific scheme, the intent falls back to the
                // plain URL.
                if (intent.resolveActivity(getActivity().getPackageManager() ) == null) {
                    intent.setData(Uri.parse(span.getURL()));
                }
                getActivity().startActivity(intent);
            }
        };
        strBuilder.setSpan(clickable, start, end, flags);
        // Removing the original span leaves one handler per link.
        strBuilder.removeSpan(span);
    }

    protected void setTextViewHTML(TextView text, String html)
    {
        // Html.fromHtml returns spanned text, which is copied into a mutable builder so its spans
        // can be swapped.
        CharSequence sequence = Html.fromHtml(html);
        SpannableStringBuilder strBuilder = new SpannableStringBuilder(sequence);
        URLSpan[] urls = strBuilder.getSpans(0, sequence.length(), URLSpan.class);
        for(URLSpan span : urls) {
            makeLinkClickable(strBuilder, span);
        }
        text.setText(strBuilder);
        // LinkMovementMethod is needed for taps on ClickableSpans to fire, and it replaces any
        // movement method set before.
        text.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * A later call replaces the earlier action rather than adding to it.
     */
    public void addOnDismissAction(CallbackAction    action) {
        mDismissAction = action;
    }

}
