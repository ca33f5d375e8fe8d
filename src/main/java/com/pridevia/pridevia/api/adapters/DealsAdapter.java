/*
 * Renders a paged list of deals, each paired with its merchant, as rows. A row shows the merchant
 * name, the short description, a coming-soon label, the deal image and, when it can be worked out,
 * the distance from the user's current location in miles. Rows come from the items list inherited
 * from PagingBaseAdapter and are recycled through a ViewHolder kept in the view tag.
 * updateLocation replaces the reference location and redraws the visible rows so their distances
 * follow the user.
 */
package com.pridevia.pridevia.api.adapters;

import android.content.Context;
import android.location.Location;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pridevia.pridevia.R;
import com.pridevia.pridevia.api.services.MerchantData;
import com.pridevia.pridevia.utils.CacheManager;
import com.paging.listview.PagingBaseAdapter;
import com.squareup.picasso.Picasso;

import java.util.Locale;

public class DealsAdapter extends PagingBaseAdapter<CacheManager.DealWithMerchant> {
    /**
     * Meters in one statute mile; Location.distanceTo returns meters, so dividing by this value
     * converts the distance to miles.
     */
    public static final double METERS_PER_MILE = 1609.34;

    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * May be null, in which case no row shows a distance.
     */
    private Location mCurrentLocation;

    public DealsAdapter(Context context, Location currentLocation) {
        mContext = context;
        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mCurrentLocation = currentLocation;
    }

    public void updateLocation(Location location) {
        mCurrentLocation = location;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public CacheManager.DealWithMerchant getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View rootView, ViewGroup viewGroup) {

        ViewHolder viewHolder;
        if (rootView == null) {
            // The wrapper LinearLayout becomes the returned row, because inflate attaches the item
            // layout to a passed root.
            rootView = mInflater.inflate(R.layout.item_deal, new LinearLayout(mContext));
            viewHolder = new ViewHolder();
            viewHolder.merchant = (TextView) rootView.findViewById(R.id.lbl_deal_merchant);
            viewHolder.description = (TextView) rootView.findViewById(R.id.lbl_deal_detail);
            viewHolder.distance = (TextView) rootView.findViewById(R.id.lbl_deal_distance);
            viewHolder.img = (ImageView) rootView.findViewById(R.id.img_deal);
            viewHolder.comingSoon = (TextView) rootView.findViewById(R.id.lbl_deal_coming_soon);
            rootView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) rootView.getTag();
        }

        CacheManager.DealWithMerchant dealWithMerchant = getItem(i);
        viewHolder.merchant.setText(dealWithMerchant.getMerchant().getName());
        // A TextView with marquee ellipsizing only scrolls while it is selected, so this lets long
        // names and descriptions scroll.
        viewHolder.merchant.setSelected(true);
        viewHolder.description.setText(dealWithMerchant.getDeal().getShortDescription());
        viewHolder.description.setSelected(true);
        viewHolder.comingSoon.setText("COMING SOON!");
        // Visibility is set on every bind because a recycled row carries the previous deal's
        // state.
        viewHolder.comingSoon.setVisibility((dealWithMerchant.getDeal().isComingSoon()) ? View.VISIBLE: View.GONE);
        MerchantData.Coordinates coordinates = dealWithMerchant.getMerchant().getCoordinates();
        // A merchant at exactly 0,0 is treated as having no coordinates, and the distance label is
        // hidden.
        if ((coordinates.getLatitude() == 0 && coordinates.getLongitude() == 0) || mCurrentLocation == null) {
            viewHolder.distance.setVisibility(View.GONE);
        } else {
            viewHolder.distance.setVisibility(View.VISIBLE);
            // Locale.US keeps a dot as the decimal separator; for example, 3218.68 meters divided
            // by 1609.34 prints "2.00 Miles".
            viewHolder.distance.setText(String.format(Locale.US, "%.2f Miles", (mCurrentLocation.distanceTo(dealWithMerchant.getMerchant().getLocation()) / METERS_PER_MILE)));
        }
        Picasso
                .get()
                .load(dealWithMerchant.getDealImagePath())
                .into(viewHolder.img);

        return rootView;
    }

    private static class ViewHolder {
        public TextView merchant;
        public TextView description;
        public TextView distance;
        public ImageView img;
        public TextView comingSoon;
    }
}
