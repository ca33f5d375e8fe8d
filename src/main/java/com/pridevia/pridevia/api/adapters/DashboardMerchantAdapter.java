/*
 * Backs a horizontal AbsHListView of square merchant cells, each showing the merchant's list image
 * and, when the merchant's id is among the open tabs, an open-tab badge. getView recycles cells
 * through a ViewHolder stored in the view tag, so every bind resets the image and both badge
 * visibilities. getMerchantsWithCredit filters the same backing list for merchants with a positive
 * available credit.
 */
package com.pridevia.pridevia.api.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.pridevia.pridevia.R;
import com.pridevia.pridevia.api.services.MerchantData;
import com.pridevia.pridevia.ui.widgets.RotatedCustomFontTextView;
import com.squareup.picasso.Picasso;

import it.sephiroth.android.library.widget.AbsHListView;

import java.util.ArrayList;
import java.util.List;

public class DashboardMerchantAdapter extends BaseAdapter{

    private List<MerchantData> mMerchantsList;
    private List<Long> mOpenTabs;
    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * Side length in pixels, used for both the width and the height of every cell.
     */
    private int mColumnSize;

    public DashboardMerchantAdapter(Context context, List<MerchantData> merchantsList, List<Long> openTabs, int columnSize) {

        mContext = context;
        mMerchantsList = merchantsList;
        mOpenTabs = openTabs;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mColumnSize = columnSize;
    }


    @Override
    public int getCount() {
        return mMerchantsList.size();
    }

    @Override
    public MerchantData getItem(int i) {
        return mMerchantsList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View rootView, ViewGroup viewGroup) {

        // Built on every call but applied only to newly inflated cells; a recycled cell keeps the
        // params it was given when it was first inflated.
        AbsHListView.LayoutParams params =
                new AbsHListView.LayoutParams(mColumnSize, mColumnSize);

        ViewHolder viewHolder;
        if (rootView == null) {
            // Because a root is passed with no attach flag, inflate attaches the item layout to
            // the new LinearLayout and returns that wrapper, so the holder lookups below search
            // inside it.
            rootView = mInflater.inflate(R.layout.item_dashboard_merchant, new LinearLayout(mContext));
            viewHolder = new ViewHolder();
            viewHolder.img = (ImageView) rootView.findViewById(R.id.img_dashboard_merchant);
            viewHolder.viewTab = (FrameLayout) rootView.findViewById(R.id.view_tab_open);
            viewHolder.lblTab = (RotatedCustomFontTextView) rootView.findViewById(R.id.lbl_tab_open);
            rootView.setLayoutParams(params);
            rootView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) rootView.getTag();
        }

        MerchantData merchantData = getItem(i);

        Picasso
                .get()
                .load(merchantData.getMerchantListImagePath())
                .into(viewHolder.img);

        // A null open-tabs list means no cell shows a badge. Both branches set visibility because
        // a recycled cell may still show the previous merchant's badge.
        if (mOpenTabs != null && mOpenTabs.contains(merchantData.getId())) {
            viewHolder.viewTab.setVisibility(View.VISIBLE);
            viewHolder.lblTab.setVisibility(View.VISIBLE);
        } else {
            viewHolder.viewTab.setVisibility(View.GONE);
            viewHolder.lblTab.setVisibility(View.GONE);
        }

        return rootView;
    }

    private int pxToDp(int px) {

        Resources resources = mContext.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // Divides by the horizontal dots-per-inch relative to the 160 baseline; for example, an
        // xdpi of 320 gives a factor of 2, so 100 px becomes 50.
        int dp = Math.round(px / (metrics.xdpi / DisplayMetrics.DENSITY_DEFAULT));
        return dp;
    }

    private static class ViewHolder {
        public ImageView img;
        public FrameLayout viewTab;
        public RotatedCustomFontTextView lblTab;
    }

    public List<MerchantData> getMerchantsWithCredit() {
        List<MerchantData> merchantDataList = new ArrayList<>();
        for (MerchantData merchantData : mMerchantsList) {
            // Only a strictly positive available balance counts, so a merchant with zero credit is
            // left out.
            if (merchantData.getCredits().getAvailable() > 0.0)
                merchantDataList.add(merchantData);
        }

        return merchantDataList;
    }
}
