/*
 * Lists every reward of the merchant whose id is held by the hosting MerchantEGifDetailActivity.
 * The merchant is fetched from CacheManager on each count and each bind instead of being kept in a
 * field. Each row shows the reward's short description and a button label chosen by whether the
 * reward was already claimed. Tapping a row hands the reward id back to the activity.
 */
package com.pridevia.pridevia.api.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pridevia.pridevia.R;
import com.pridevia.pridevia.api.services.RewardData;
import com.pridevia.pridevia.ui.activities.MerchantEGifDetailActivity;
import com.pridevia.pridevia.ui.widgets.CustomFontTextView;
import com.pridevia.pridevia.utils.CacheManager;

public class RewardEGiftAdapter extends RecyclerView.Adapter<RewardEGiftAdapter.RewardEGiftHolder> {

    MerchantEGifDetailActivity origin;


    public RewardEGiftAdapter(MerchantEGifDetailActivity origin) {
        this.origin = origin;
    }

    @NonNull
    @Override
    public RewardEGiftHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with no parent, so the item root's layout params are not resolved against the
        // RecyclerView.
        View view = origin.getLayoutInflater().inflate(R.layout.item_egift_reward , null);
        return new RewardEGiftHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RewardEGiftHolder holder, int position) {

        CacheManager.MerchantWithRewards merchantWithRewards = CacheManager.getInstance(origin).getMerchantWithRewards(origin.merchantId);
        // position indexes directly into the cached rewards list that getItemCount measured.
        RewardData reward = merchantWithRewards.getRewards().get(position);

        holder.txtDescription.setText(reward.getDescriptionShort());

        if (reward.isAlreadyClaimed()){
            // ver detalles
            holder.btnAction.setText("SEE DETAILS");
        }
        else{
            // canjerar
            holder.btnAction.setText("TAP TO GET");
        }

        holder.lyRoot.setOnClickListener(view -> {

            // Read at tap time: the MULTI_CLAIM configuration value, false when absent, chooses
            // openReward2 over openReward.
            if (CacheManager.getAppConfigurationValue(origin,"MULTI_CLAIM",false)){
                origin.openReward2(reward.getRewardId());
            }
            else{
                origin.openReward(reward.getRewardId());
            }
        });

    }

    @Override
    public int getItemCount() {
        CacheManager.MerchantWithRewards merchantWithRewards = CacheManager.getInstance(origin).getMerchantWithRewards(origin.merchantId);
        // A merchant with a null rewards list shows zero rows.
        return merchantWithRewards.getRewards() != null ? merchantWithRewards.getRewards().size() : 0;
    }

    public class RewardEGiftHolder extends RecyclerView.ViewHolder{

        CustomFontTextView btnAction, txtDescription;
        RelativeLayout lyRoot;

        public RewardEGiftHolder(@NonNull View itemView) {
            super(itemView);
            btnAction = itemView.findViewById(R.id.btn_action);
            txtDescription = itemView.findViewById(R.id.txt_description);
            lyRoot = itemView.findViewById(R.id.ly_root);
        }
    }

}
