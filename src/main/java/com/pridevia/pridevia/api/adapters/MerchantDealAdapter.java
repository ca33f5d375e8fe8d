/*
 * ListView adapter that shows a merchant's deals, one row per deal with its short description and
 * a coming-soon label. It starts with an empty list; setDeals swaps in a new list and notifies the
 * ListView, ignoring null. getView reuses convertView and keeps its two text views in an
 * ItemHolder stored as the view's tag.
 */
package com.pridevia.pridevia.api.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pridevia.pridevia.R;
import com.pridevia.pridevia.api.services.MerchantData;

import java.util.ArrayList;
import java.util.List;

public class MerchantDealAdapter extends BaseAdapter {

    private final Context mContext;
    /**
     * Holds the caller's list itself, not a copy, after setDeals.
     */
    private List<MerchantData.Deal> mDeals;

    public MerchantDealAdapter(Context context) {
        this.mContext = context;
        this.mDeals = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return mDeals.size();
    }

    @Override
    public MerchantData.Deal getItem(int position) {
        return mDeals.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is the id, so ids are not stable when setDeals replaces the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView title;
        TextView comingSoon;

        if (convertView == null) {
            // inflate the layout
            LayoutInflater inflater = LayoutInflater.from(mContext);
            convertView = inflater.inflate(R.layout.merchant_item_deal, parent, false);
            // well set up the ViewHolder
            title = convertView.findViewById(R.id.deal_description);
            comingSoon = convertView.findViewById(R.id.lbl_deal_coming_soon);
            // store the holder with the view.
            ItemHolder viewHolder = new ItemHolder(title, comingSoon);
            // The holder kept in the tag is what the else branch reads back for recycled rows.
            convertView.setTag(viewHolder);
        } else {
            // we've just avoided calling findViewById() on resource everytime
            ItemHolder holder = (ItemHolder) convertView.getTag();
            title = holder.title;
            comingSoon = holder.comingSoon;
        }
        // object item based on the position
        MerchantData.Deal dealItem = getItem(position);
        title.setText(dealItem.getShortDescription());
        // Set both ways on each call because a recycled row may still show the label from an
        // earlier deal; GONE lets the row collapse.
        comingSoon.setVisibility(dealItem.isComingSoon() ? View.VISIBLE : View.GONE);
        return convertView;
    }

    public void setDeals(List<MerchantData.Deal> deals){
        // A null list keeps the deals already shown instead of clearing them.
        if (deals == null) {
            return;
        }

        mDeals = deals;
        notifyDataSetChanged();
    }

    // View lookup cache
    private static class ItemHolder {
        public final TextView title;
        public final TextView comingSoon;

        public ItemHolder(TextView title, TextView comingSoon) {
            this.title = title;
            this.comingSoon = comingSoon;
        }
    }
}
