/*
 * Shows what the user will pay for an e-gift: the purchase amount, one row per discount or credit
 * found in a JSON breakdown, then the card total. newInstance stores its values in static fields
 * and saves the JSON as a string argument. onCreateView reparses that string, replaces the amount
 * and merchant with values read from CacheManager, and walks the discounts in a fixed order. A
 * running remainder starts at the amount, and each capped row shows at most what is still left.
 * The bottom total is the creditCardAmount from the JSON, not that remainder.
 */
package com.pridevia.pridevia.ui.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.pridevia.pridevia.R;
import com.pridevia.pridevia.api.services.MerchantData;
import com.pridevia.pridevia.api.services.RewardData;
import com.pridevia.pridevia.ui.widgets.CustomFontTextView;
import com.pridevia.pridevia.utils.CacheManager;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class YoullPayDialog extends DialogFragment {
    public static final String TAG = "YoullPayDialog";
    private View view;
    /**
     * These fields are static, so every instance shares them and each newInstance call overwrites
     * them for all dialogs of this class.
     */
    private static Double mAmount;
    private static MerchantData mMerchant;
    private static JSONObject mDiscountData;

    public static YoullPayDialog newInstance(Double amount, MerchantData merchantData, JSONObject discountData ) {
        YoullPayDialog f = new YoullPayDialog();
        mAmount = amount;
        mMerchant = merchantData;
        mDiscountData = discountData;
        if (discountData != null) {
            Bundle args = new Bundle();
            // The JSON goes into the arguments as a string because a Bundle is kept across
            // fragment recreation, while static fields start out null in a restarted process.
            args.putString("discountData", discountData.toString());
            f.setArguments(args);
        }
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // The window is anchored at the top centre and then moved down from that edge by a fixed y
        // offset in pixels.
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.y = 900;
        window.setAttributes(wlp);

        // Reparsing the argument takes precedence over the static value. A string that fails to
        // parse becomes an empty object, so every lookup below falls back to its default.
        if (getArguments() != null && getArguments().getString("discountData") != null) {
            try {
                mDiscountData = new JSONObject(getArguments().getString("discountData"));
            } catch (JSONException e) {
                mDiscountData = new JSONObject();
            }
        }

        mDiscountData.optDouble("anywhereCreditAmount");
        // optDouble without a default gives NaN for a missing or non-numeric key, and NaN > 0 is
        // false, so each row below stays hidden when its key is absent.
        double bonusCashAmount = mDiscountData.optDouble("bonusCashAmount");
        double creditCardAmount = mDiscountData.optDouble("creditCardAmount");
        double dealDiscount = mDiscountData.optDouble("dealDiscount");
        // Both ids default to 0 when missing, so they then only match a reward or deal whose id is
        // 0.
        long dealID = mDiscountData.optLong("dealID", 0L);
        double merchantCredit = mDiscountData.optDouble("merchantCredit");
        double merchantGroupCredit = mDiscountData.optDouble("merchantGroupCredit");
        double prideviaCash = mDiscountData.optDouble("prideviaCashAmount");
        double prideviaCredit = mDiscountData.optDouble("prideviaCreditAmount");
        double rewardDiscount = mDiscountData.optDouble("rewardDiscount");
        long rewardID = mDiscountData.optLong("rewardID", 0L);

        view = inflater.inflate(R.layout.fragment_dialog_youllpay, container, false);
        // The amount from newInstance is replaced by the cached e-gift amount. The merchant is
        // replaced by the cached merchant for the cached e-gift merchant id, so the cache must
        // hold both before the dialog is shown.
        mAmount = CacheManager.getInstance(getContext()).getEGiftAmount();
        CacheManager.getInstance(getContext()).getEGiftAmount();
        ImageView imageView = view.findViewById(R.id.dialog_cancel);
         mMerchant = CacheManager.getInstance(getActivity().getBaseContext())
                 .getMerchant(CacheManager.getInstance(getContext()).geteGiftMerchant());

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        TextView textView = view.findViewById(R.id.txt_amount);
        textView.setText(NumberFormat.getCurrencyInstance(Locale.US).format(mAmount));

        // amount still left to cover after each discount is applied
        double mTempCarry = mAmount;

        // The reward row comes first. It shows the claimed text from the JSON if present, and a
        // cached merchant reward whose claimed id equals rewardID then replaces it, with the last
        // match winning.
        if (rewardDiscount > 0) {
            view.findViewById(R.id.ly_1).setVisibility(View.VISIBLE);
            view.findViewById(R.id.txt_reward_description).setVisibility(View.VISIBLE);
            List<RewardData> rewardData =
                    CacheManager.getInstance(getContext()).getMerchantWithRewards(mMerchant.getId()).getRewards();

            if(!mDiscountData.optString("rewardClaimed", "").isEmpty()){
                ((CustomFontTextView) view.findViewById(R.id.txt_reward_description)).setText(mDiscountData.optString("rewardClaimed", ""));
            }

            for( RewardData data : rewardData){
                if(data.getClaimedRewardId() == rewardID){
                    ((CustomFontTextView)view.findViewById(R.id.txt_reward_description)).setText(data.getDescriptionShort());
                }
            }

            // The row is capped at the remainder. With an amount of 20.00 and a reward of 5.00 it
            // shows minus 5.00 and leaves 15.00; with a reward of 25.00 it shows minus 20.00.
            if(mTempCarry > rewardDiscount) {
                ((TextView) view.findViewById(R.id.txt_discounts1)).setText(NumberFormat.getCurrencyInstance(Locale.US).format(-1 * rewardDiscount));
            } else {
                ((TextView) view.findViewById(R.id.txt_discounts1)).setText(NumberFormat.getCurrencyInstance(Locale.US).format(-1 * mTempCarry));
            }
            // The full discount is subtracted even when the row was capped, so in the 25.00 case
            // the remainder becomes -5.00.
            mTempCarry = mTempCarry + (-1 * rewardDiscount);
        } else {
            view.findViewById(R.id.ly_1).setVisibility(View.GONE);
            view.findViewById(R.id.txt_reward_description).setVisibility(View.GONE);
        }

        // The deal row works like the reward row, but uses the merchant's deals and the
        // dealClaimed text.
        if (dealDiscount > 0) {
            view.findViewById(R.id.ly_2).setVisibility(View.VISIBLE);
            view.findViewById(R.id.txt_deal_description).setVisibility(View.VISIBLE);
            List<MerchantData.Deal> deals = mMerchant.getDeals();

            if (!mDiscountData.optString("dealClaimed", "").isEmpty()) {
                ((CustomFontTextView) view.findViewById(R.id.txt_deal_description)).setText(mDiscountData.optString("dealClaimed", ""));
            }

            for( MerchantData.Deal deal : deals){
                // dealID is turned into a decimal string so it can be compared with each deal's
                // string id.
                if(deal.getId().equals(dealID+"")){
                    ((CustomFontTextView)view.findViewById(R.id.txt_deal_description)).setText(deal.getShortDescription());
                }
            }

            if(mTempCarry > dealDiscount) {
                ((TextView) view.findViewById(R.id.txt_discounts2)).setText(NumberFormat.getCurrencyInstance(Locale.US).format(-1 * dealDiscount));
            } else {
                ((TextView) view.findViewById(R.id.txt_discounts2)).setText(NumberFormat.getCurrencyInstance(Locale.US).format(-1 * mTempCarry));
            }
            mTempCarry = mTempCarry + (-1 * dealDiscount);
        } else {
            view.findViewById(R.id.ly_2).setVisibility(View.GONE);
            view.findViewById(R.id.txt_deal_description).setVisibility(View.GONE);
        }

        // Merchant and merchant group credit are added and shown as one row titled with the
        // merchant name. The sum is shown in full, without a cap and without changing the
        // remainder.
        double credit = merchantCredit + merchantGroupCredit;
        if (credit > 0) {
            view.findViewById(R.id.ly_3).setVisibility(View.VISIBLE);
            ((TextView) view.findViewById(R.id.txt_description3)).setText("Minus "+mMerchant.getName()+" Cash:");
            ((TextView) view.findViewById(R.id.txt_discounts3)).setText(NumberFormat.getCurrencyInstance(Locale.US).format(-1 * (credit)));
        } else {
            view.findViewById(R.id.ly_3).setVisibility(View.GONE);
        }

        // The remaining rows follow in the order prideviaCash, bonusCashAmount, then
        // prideviaCredit. Each is capped at the remainder and then subtracted in full, the same
        // way as the reward row.
        if (prideviaCash > 0) {
            view.findViewById(R.id.ly_5).setVisibility(View.VISIBLE);
            if(mTempCarry > prideviaCash) {
                ((TextView) view.findViewById(R.id.txt_discounts5)).setText(NumberFormat.getCurrencyInstance(Locale.US).format(-1 * prideviaCash));
            } else {
                ((TextView) view.findViewById(R.id.txt_discounts5)).setText(NumberFormat.getCurrencyInstance(Locale.US).format(-1 * mTempCarry));
            }
            mTempCarry = mTempCarry + (-1 * prideviaCash);
        } else {
            view.findViewById(R.id.ly_5).setVisibility(View.GONE);
        }

        if (bonusCashAmount > 0) {
            view.findViewById(R.id.ly_6).setVisibility(View.VISIBLE);
            if(mTempCarry > bonusCashAmount) {
                ((TextView) view.findViewById(R.id.txt_discounts6)).setText(NumberFormat.getCurrencyInstance(Locale.US).format(-1 * bonusCashAmount));
            } else {
                ((TextView) view.findViewById(R.id.txt_discounts6)).setText(NumberFormat.getCurrencyInstance(Locale.US).format(-1 * mTempCarry));
            }
            mTempCarry = mTempCarry + (-1 * bonusCashAmount);
        } else {
            view.findViewById(R.id.ly_6).setVisibility(View.GONE);
        }

        // As the last capped row, the prideviaCredit row does not update the remainder.
        if (prideviaCredit > 0) {
            view.findViewById(R.id.ly_4).setVisibility(View.VISIBLE);
            if(mTempCarry > prideviaCredit) {
                ((TextView) view.findViewById(R.id.txt_discounts4)).setText(NumberFormat.getCurrencyInstance(Locale.US).format(-1 * prideviaCredit));
            } else {
                ((TextView) view.findViewById(R.id.txt_discounts4)).setText(NumberFormat.getCurrencyInstance(Locale.US).format(-1 * mTempCarry));
            }
        } else {
            view.findViewById(R.id.ly_4).setVisibility(View.GONE);
        }

        ((TextView) view.findViewById(R.id.txt_total)).setText(NumberFormat.getCurrencyInstance(Locale.US).format(creditCardAmount));

        return view;
    }

    public void repaint() {
    }



    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
