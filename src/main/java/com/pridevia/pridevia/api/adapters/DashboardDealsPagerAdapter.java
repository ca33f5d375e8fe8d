/*
 * Feeds a ViewPager with pages that are plain ImageViews. The constructor builds one
 * center-cropped ImageView per drawable resource id and hands each to Picasso, and the pager then
 * attaches and detaches those same instances by position. The mViews list is the only record of
 * order and count: getItemPosition, instantiateItem and getCount all read it, and the addView and
 * removeView helpers edit it and then notify the pager.
 */
package com.pridevia.pridevia.api.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class DashboardDealsPagerAdapter extends PagerAdapter {

    /**
     * Holds the page views in pager order; instantiateItem hands back these same instances rather
     * than building new ones when the pager returns to a page.
     */
    private ArrayList<View> mViews = new ArrayList<>();
    private List<Integer> mDeals;
    private Context mContext;

    public DashboardDealsPagerAdapter(Context context, List<Integer> deals) {
        super();

        mDeals = deals;
        mContext = context;

        initViews();
    }

    private void initViews() {
        for (Integer deal : mDeals) {
            ImageView view = new ImageView(mContext);
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            mViews.add(view);
            Picasso.get().load(deal).into(view);
        }
    }

    @Override
    public int getItemPosition(Object object) {

        // A view no longer in the list yields POSITION_NONE, which tells the pager to destroy that
        // page after notifyDataSetChanged; a view that is still present reports its current index.
        int index = mViews.indexOf(object);

        if (index == -1)
            return POSITION_NONE;
        else
            return index;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        View v = mViews.get(position);
        container.addView(v);
        return v;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(mViews.get(position));
    }

    @Override
    public int getCount() {
        return mViews.size();
    }

    public int addView(View v) {
        return addView(v, mViews.size());
    }

    public int addView(View v, int position) {
        mViews.add(position, v);
        notifyDataSetChanged();
        return position;
    }

    public int removeView(ViewPager pager, View v) {
        return removeView(pager, mViews.indexOf(v));
    }

    public int removeView(ViewPager pager, int position) {

        // Detaching and reattaching the adapter makes the pager drop and rebuild its pages against
        // the shortened list. The position must be in range; through removeView(pager, v), a view
        // that is not in the list gives index -1, and remove(-1) throws.
        pager.setAdapter(null);
        mViews.remove(position);
        pager.setAdapter(this);
        notifyDataSetChanged();
        return position;
    }

    public View getView(int position) {
        return mViews.get(position);
    }


    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

}
