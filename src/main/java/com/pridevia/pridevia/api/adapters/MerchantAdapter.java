/*
 * Shows a searchable, sortable list of merchants with each one's visible deals, reward count,
 * distance and image. The sort methods reorder the full items list in place, and every change to
 * it is pushed through MerchantFilter. MerchantFilter copies the list, keeps the entries whose
 * text contains the last search term and publishes them as mMerchantsList, which getCount, getItem
 * and getView read. The search term is remembered between calls, so adding, clearing or re-sorting
 * items applies it again. Distances need a current location from the constructor or
 * updateLocation, plus the fine-location permission.
 */
package com.pridevia.pridevia.api.adapters;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.location.Location;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pridevia.pridevia.R;
import com.pridevia.pridevia.api.services.MerchantData;
import com.pridevia.pridevia.utils.CacheManager;
import com.paging.listview.PagingBaseAdapter;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class MerchantAdapter extends PagingBaseAdapter<CacheManager.MerchantWithRewards>
        implements Filterable {

    /**
     * The filtered list that is actually shown; publishResults replaces it wholesale and it is
     * never null. The unfiltered source is items, which the sort and filter code read.
     */
    private List<CacheManager.MerchantWithRewards> mMerchantsList = null;
    private Context mContext;
    /**
     * Lowercased search term kept between filter passes; null means no filtering.
     */
    private String mLastStringSearched = null;
    private Location mCurrentLocation;

    private LayoutInflater mInflater;
    private MerchantFilter mFilter;

    /**
     * Divides the metres returned by Location.distanceTo to give miles.
     */
    public static final double METERS_PER_MILE = 1609.34;
    /**
     * mDistanceMiles is a format string that takes the miles as a double argument;
     * mDistanceOneMile is used as is.
     */
    private String mDistanceOneMile, mDistanceMiles;

    private Comparator<CacheManager.MerchantWithRewards> mRankComparator = new Comparator<CacheManager.MerchantWithRewards>() {
        @Override
        public int compare(CacheManager.MerchantWithRewards merchant1, CacheManager.MerchantWithRewards merchant2) {
            // Example: ranks 3 and 0 become 3 and Integer.MAX_VALUE, the difference is negative
            // and the ranked merchant sorts first. Two unranked merchants give 0 and fall through
            // to the name comparison.
            int merchantRank1 = merchant1.getMerchant().getRank();
            int merchantRank2 = merchant2.getMerchant().getRank();

            //Rank 0 means unranked: sort it last
            merchantRank1 = merchantRank1==0?Integer.MAX_VALUE:merchantRank1;
            merchantRank2 = merchantRank2==0?Integer.MAX_VALUE:merchantRank2;

            //Greater ranks have less priority than lower ranks
            int difference = merchantRank1 - merchantRank2;

            //If they have the same rank, then sort by name
            if( difference == 0 ) {
                // Names are trimmed and lowercased, so tied ranks are ordered regardless of case,
                // unlike mNameComparator.
                String merchantName1 = merchant1.getMerchant().getName().trim().toLowerCase();
                String merchantName2 = merchant2.getMerchant().getName().trim().toLowerCase();
                difference = merchantName1.compareTo(merchantName2);
            }

            return difference;
        }
    };

    private Comparator<CacheManager.MerchantWithRewards> mDistanceComparator = new Comparator<CacheManager.MerchantWithRewards>() {
        @Override
        public int compare(CacheManager.MerchantWithRewards merchant1, CacheManager.MerchantWithRewards merchant2) {
            MerchantData m1 = merchant1.getMerchant();
            MerchantData m2 = merchant2.getMerchant();

            //Calculate distance from merchants to the current location
            MerchantData.Coordinates coords1 = m1.getCoordinates();
            MerchantData.Coordinates coords2 = m2.getCoordinates();
            // mCurrentLocation must be non-null, and sortByDistance uses this comparator only when
            // it is. The nearer merchant sorts first: -1 when merchant1 is closer.
            double distance1 = mCurrentLocation.distanceTo(m1.getLocation());
            double distance2 = mCurrentLocation.distanceTo(m2.getLocation());

            if( (distance1 == distance2) ) return 0;
            else if( (distance2 > distance1) ) return -1;
            else return 1;
        }
    };

    private Comparator<CacheManager.MerchantWithRewards> mNameComparator = new Comparator<CacheManager.MerchantWithRewards>() {
        @Override
        public int compare(CacheManager.MerchantWithRewards merchant1, CacheManager.MerchantWithRewards merchant2) {
            // Compares trimmed names with String.compareTo, which is case-sensitive, so an
            // uppercase initial sorts before any lowercase one.
            MerchantData m1 = merchant1.getMerchant();
            MerchantData m2 = merchant2.getMerchant();

            //Sort by name
            return m1.getName().trim().compareTo(m2.getName().trim());
        }
    };


    /**
     * currentLocation may be null; getView then hides distances and sortByDistance falls back to
     * rank. The list starts empty until items are added and filtered.
     */
    public MerchantAdapter(Context context, Location currentLocation) {
        super();
        this.mContext = context;
        this.mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.mDistanceOneMile = mContext.getString(R.string.distance_one_mile);
        this.mDistanceMiles = mContext.getString(R.string.distance_miles);
        this.mCurrentLocation = currentLocation;
        this.mMerchantsList = new ArrayList<>();

    }

    /**
     * Redraws rows with the new distances but does not re-sort; sortByDistance must be called to
     * reorder.
     */
    public void updateLocation(Location location){
        this.mCurrentLocation = location;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mMerchantsList.size();
    }

    @Override
    public CacheManager.MerchantWithRewards getItem(int position) {
        return mMerchantsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions in the filtered list, so they change whenever the filter or the sort
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder;

        // A new row view does its child lookups once and caches them in its tag; recycled views
        // reuse the cached holder.
        if(convertView==null)
        {
            // With a non-null root and no attach flag, inflate attaches item_merchant to a new
            // LinearLayout and returns that LinearLayout, so each row view is this wrapper.
            convertView = mInflater.inflate( R.layout.item_merchant, new LinearLayout(mContext));
            mViewHolder = new ViewHolder();
            mViewHolder.name = convertView.findViewById(R.id.lbl_merchant);
            mViewHolder.deals = convertView.findViewById(R.id.lbl_merchant_deals);
            mViewHolder.distance = convertView.findViewById(R.id.lbl_merchant_distance);
            mViewHolder.rewards = convertView.findViewById(R.id.lbl_merchant_rewards);
            mViewHolder.image = convertView.findViewById(R.id.img_merchant);
            convertView.setTag(mViewHolder);
        }
        else
        {
            mViewHolder = (ViewHolder)convertView.getTag();
        }

        //Reset item data
        CacheManager.MerchantWithRewards item = getItem(position);
        MerchantData item_merchant = item.getMerchant();
        Resources res = mContext.getResources();

        mViewHolder.name.setText(item_merchant.getName().trim());
        mViewHolder.name.setSelected(true);

        List<MerchantData.Deal> visibleDeals = item_merchant.getVisibleDeals();
        // Plural resources get the count twice: once to pick the plural form and once as the
        // format argument.
        if (visibleDeals.isEmpty())
        {   mViewHolder.deals.setVisibility(View.GONE);   }
        else {
            int nDeals = visibleDeals.size();
            mViewHolder.deals.setVisibility(View.VISIBLE);
            mViewHolder.deals.setText(
                    res.getQuantityString(R.plurals.no_deals, nDeals, nDeals)
            );
        }

        // A null or an empty reward list hides the label.
        if(item.getRewards() == null || item.getRewards().isEmpty())
        {   mViewHolder.rewards.setVisibility(View.GONE);   }
        else {
            int availableRewards = item.getRewards().size();
            mViewHolder.rewards.setVisibility(View.VISIBLE);
            mViewHolder.rewards.setText(
                    res.getQuantityString(R.plurals.no_rewards, availableRewards, availableRewards));
        }

        MerchantData.Coordinates coords = item_merchant.getCoordinates();
        // Coordinates of exactly 0,0 are treated as missing and hide the distance, as a null
        // location does.
        if ( (coords.getLatitude() == 0 && coords.getLongitude() == 0)
                || mCurrentLocation == null )
        {
            mViewHolder.distance.setVisibility(View.GONE);
        } else {
            mViewHolder.distance.setVisibility(View.VISIBLE);

            // The one-mile text appears only when the quotient is exactly 0, that is when the two
            // locations coincide. Otherwise, say for 3218.68 m, the value 2.0 goes into
            // mDistanceMiles, formatted with Locale.US so the decimal separator is a dot.
            if(mCurrentLocation.distanceTo(item_merchant.getLocation())/ MerchantAdapter.METERS_PER_MILE == 0) {
                mViewHolder.distance.setText(mDistanceOneMile);
            } else {
                String distValue = String.format(Locale.US, mDistanceMiles, mCurrentLocation.distanceTo(item_merchant.getLocation())/MerchantAdapter.METERS_PER_MILE  );
                mViewHolder.distance.setText(distValue);
            }
        }
        // Runs after the distance branch so it overrides it: without fine-location permission the
        // label is hidden even when a location is known.
        if( ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED ) {
            //If no permission, hide the distance TextView
            mViewHolder.distance.setVisibility(View.GONE);
        }

        // Picasso loads the merchant image asynchronously into the recycled ImageView.
        Picasso.get().load(item_merchant.getMerchantListImagePath()).into(mViewHolder.image);

        return convertView;
    }

    @Override
    public void addMoreItems(List<CacheManager.MerchantWithRewards> newItems) {
        // The filter runs again with the stored term so that mMerchantsList catches up; the view
        // shows the old filtered list until publishResults runs.
        super.addMoreItems(newItems);

        getFilter().filter(mLastStringSearched);
    }

    @Override
    public void removeAllItems() {
        super.removeAllItems();

        // Filters again with the stored term, so the visible list follows the base list and the
        // search term is kept.
        getFilter().filter(mLastStringSearched);
    }

    @Override
    public Filter getFilter() {
        // One filter instance is reused; each call refreshes its snapshot, so a filter request
        // sees the items as they were when getFilter was called.
        if ( mFilter == null )
            mFilter = new MerchantFilter();
        // Copies the full data on the calling thread so the background pass reads a stable list.
        mFilter.mItemsSnapshot = new ArrayList<>(items);

        return mFilter;
    }

    private class MerchantFilter extends Filter {
        /**
         * volatile because getFilter writes it on the calling thread and performFiltering reads it
         * on the filter's worker thread.
         */
        private volatile List<CacheManager.MerchantWithRewards> mItemsSnapshot = new ArrayList<>();

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // Reads the snapshot once so the whole pass uses one list even if getFilter replaces
            // it meanwhile.
            List<CacheManager.MerchantWithRewards> snapshot = mItemsSnapshot;
            // NOTE: this function is *always* called from a background thread,
            // and
            // not the UI thread.
            if( constraint != null ) {
                // A null constraint keeps the previous term. For example, a search for "Cafe" is
                // stored as "cafe", a later filter(null) applies it again and filter("") clears
                // it.
                mLastStringSearched = constraint.toString().toLowerCase();
            }

            FilterResults result = new FilterResults();
            // An empty search clears the stored term and shows all items.
            if ( (mLastStringSearched ==null) || (mLastStringSearched.isEmpty() ) ) {
                //Nothing to filter
                mLastStringSearched = null;
                result.values = snapshot;
                result.count = snapshot.size();
            } else {
                //Filter by the searched text
                ArrayList<CacheManager.MerchantWithRewards> filteredShops = new ArrayList<>();

                for( int merchantIndex = 0, len = snapshot.size(); merchantIndex < len; merchantIndex++ ) {
                    CacheManager.MerchantWithRewards merchant = snapshot.get(merchantIndex);
                    // Matching is a substring test against the merchant's toString(), lowercased,
                    // rather than against getName().
                    String merchantName = merchant.getMerchant().toString().toLowerCase();
                    if( merchantName.contains(mLastStringSearched)) {
                        filteredShops.add(merchant);
                    }
                }
                result.count = filteredShops.size();
                result.values = filteredShops;
            }
            return result;
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // NOTE: this function is *always* called from the UI thread.
            mMerchantsList = (ArrayList<CacheManager.MerchantWithRewards>)results.values;

            // Let the adapter know about the updated list
            if(mMerchantsList == null) {
                // A null result becomes an empty list so that getCount never sees null.
                mMerchantsList = new ArrayList<>();
            }
            notifyDataSetChanged();
        }
    }

    public void sortByRank() {
        // Sorts the full list in place. The filter call then rebuilds the visible list in the same
        // order, since the filtering loop keeps item order.
        Collections.sort(items, mRankComparator);
        notifyDataSetChanged();

        getFilter().filter(mLastStringSearched);
    }

    public void sortByDistance() {
        // Without a location the distance comparator cannot run, so rank order is used instead.
        if( mCurrentLocation == null ) {
            sortByRank();
        } else {
            Collections.sort(items, mDistanceComparator);
            notifyDataSetChanged();

            getFilter().filter(mLastStringSearched);
        }
    }

    public void sortByName() {
        // Trimmed, case-sensitive name order from mNameComparator.
        Collections.sort(items, mNameComparator);
        notifyDataSetChanged();

        getFilter().filter(mLastStringSearched);
    }

    /**
     * Child views of one row, cached as the row view's tag.
     */
    private static class ViewHolder {
        public TextView name;
        public TextView deals;
        public TextView distance;
        public TextView rewards;
        public ImageView image;
    }
}
