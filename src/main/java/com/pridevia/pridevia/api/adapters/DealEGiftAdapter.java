/*
 * Lists one merchant's available deals as tappable rows inside MerchantEGifDetailActivity. Both
 * getItemCount and onBindViewHolder fetch the merchant from CacheManager using the activity's
 * merchantId and rebuild the same filtered list. As a result, positions index only the deals whose
 * isAvailable is true, in the merchant's order. Tapping a row passes that deal's id to the
 * activity's openDeal.
 */
package com.pridevia.pridevia.api.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.pridevia.pridevia.R;
import com.pridevia.pridevia.api.services.MerchantData;
import com.pridevia.pridevia.ui.activities.MerchantEGifDetailActivity;
import com.pridevia.pridevia.ui.widgets.CustomFontTextView;
import com.pridevia.pridevia.utils.CacheManager;

import java.util.LinkedList;
import java.util.List;

public class DealEGiftAdapter extends RecyclerView.Adapter<DealEGiftAdapter.MerchantEGiftHolder> {

    MerchantEGifDetailActivity origin;

    public DealEGiftAdapter(MerchantEGifDetailActivity activity){
        this.origin = activity;
    }

    @Override
    public MerchantEGiftHolder onCreateViewHolder(ViewGroup parent, final int viewType){
        // Inflated with no parent, so the inflater does not apply the layout root's own layout
        // parameters.
        View item = origin.getLayoutInflater().inflate(R.layout.item_egift_deal, null);

        return new MerchantEGiftHolder(item);
    }

    @Override
    public void onBindViewHolder(MerchantEGiftHolder holder, final int position){
        MerchantData merchant = CacheManager.getInstance(origin).getMerchant(origin.merchantId);

        // Unavailable deals are skipped before indexing; with deals [A unavailable, B, C], the
        // filtered list is [B, C], so position 1 binds C.
        List<MerchantData.Deal> deals = new LinkedList<>();
        for (MerchantData.Deal deal : merchant.getDeals()){
            if(!deal.isAvailable()){
                continue;
            }
            deals.add(deal);
        }

        holder.txtDescription.setText(deals.get(position).getShortDescription());

        // The listener captures this bind's filtered list and position, so it opens the deal that
        // was shown when the row was bound.
        holder.lyRoot.setOnClickListener(view -> origin.openDeal(deals.get(position).getId()));

    }

    @Override
    public int getItemCount(){
        MerchantData merchant = CacheManager.getInstance(origin).getMerchant(origin.merchantId);

        // Uses the same filter as onBindViewHolder; the two must agree, or a bind would index past
        // the end of its list.
        List<MerchantData.Deal> deals = new LinkedList<>();
        for (MerchantData.Deal deal : merchant.getDeals()){
            if(!deal.isAvailable()){
                continue;
            }
            deals.add(deal);
        }
        return deals.size();
    }

    public class MerchantEGiftHolder extends RecyclerView.ViewHolder{
        CustomFontTextView txtDescription;
        CustomFontTextView btnAction;
        RelativeLayout lyRoot;
        public MerchantEGiftHolder(View itemView) {
            super(itemView);
            btnAction = itemView.findViewById(R.id.btn_action);
            txtDescription = itemView.findViewById(R.id.txt_description);
            lyRoot = itemView.findViewById(R.id.ly_root);
        }
    }
}
