/*
 * Backs a paged list of merchant-and-reward rows, with in-memory search and three sort orders. New
 * pages arrive through addMoreItems into the base class's items list, and addMoreItems,
 * removeAllItems and each sort method end with a filter pass. That pass copies items in getFilter,
 * then on a background thread keeps the rows whose lowercased toString() contains the remembered
 * search text, and publishes them into mMerchantWithRewardsList. getCount, getItem and getView
 * read only that published list, so rows appear only after a filter pass publishes. Each row shows
 * the first reward of its merchant.
 */
package com.pridevia.pridevia.api.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.ClipDrawable;
import android.location.Location;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pridevia.pridevia.R;
import com.pridevia.pridevia.api.services.RewardData;
import com.pridevia.pridevia.ui.widgets.CustomFontTextView;
import com.pridevia.pridevia.utils.CacheManager;
import com.paging.listview.PagingBaseAdapter;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * An Adapter class to handle displaying lists of Rewards. Also handles using filter lists based on a string, e.g. to
 * search for a specific reward.
 *
 */
public class RewardAdapter extends PagingBaseAdapter<CacheManager.MerchantWithRewards> implements Filterable {
    /**
     * Holds a row's child views. They are found once when the row is inflated and stored as the
     * view's tag, so a recycled row skips the findViewById lookups.
     */
    private static class ViewHolder {
        public TextView reward;
        public TextView available;
        public TextView mooches;
        public TextView merchant;
        public ImageView image;
        public RelativeLayout lyUnavailable;
        public CustomFontTextView txtSpend;
        public ClipDrawable progress;
    }
    private LayoutInflater mInflater;

    /**
     * Rows currently shown: the list last published by RewardsFilter, which may be a subset of
     * items. It starts empty, so getCount is 0 before the first filter pass.
     */
    List<CacheManager.MerchantWithRewards> mMerchantWithRewardsList;
    private RewardsFilter mFilter;
    private Context mContext;
    private String mDistanceMiles;

    /**
     * Lowercased search text shared with the filter; null means no search. Passing it back into
     * filter() re-applies the same search after the data changes, because a null constraint leaves
     * it untouched.
     */
    private String mLastStringSearched = null;

    public static final double METERS_PER_MILE = 1609.34;
    private Location mCurrentLocation;

    /**
     * Orders rows by merchant name, trimmed and case-insensitive, then by the first reward's short
     * description. If reading either name throws, for example for a null merchant, result stays 1
     * and the first argument sorts after the second. Both rows need at least one reward, and on a
     * name tie both need non-null descriptions.
     */
    private Comparator<CacheManager.MerchantWithRewards> mNameComparator = new Comparator<CacheManager.MerchantWithRewards>() {
        @Override
        public int compare(CacheManager.MerchantWithRewards mwr1, CacheManager.MerchantWithRewards mwr2) {
            int result = 1;

            try {
                result = mwr1.getMerchant().getName().trim().toLowerCase().compareTo(
                        mwr2.getMerchant().getName().trim().toLowerCase());
            } catch(Exception e) { }

            // Example: " Cafe" and "cafe " both become "cafe" and compare as 0, so the short
            // description decides their order.
            if (result == 0) {
                result = mwr1.getRewards().get(0).getDescriptionShort().trim().toLowerCase().compareTo(
                        mwr2.getRewards().get(0).getDescriptionShort().trim().toLowerCase());
            }
            return result;
        }
    };

    /**
     * Orders rows ascending by the first reward's priority rating, truncated to int. A rating of 0
     * is treated as the largest value, so unrated rows sort last. Ties fall back to merchant name
     * and then short description, as in mNameComparator.
     */
    private Comparator<CacheManager.MerchantWithRewards> mRatingComparator = new Comparator<CacheManager.MerchantWithRewards>(){
        @Override
        public int compare(CacheManager.MerchantWithRewards merchantWithRewards1, CacheManager.MerchantWithRewards merchantWithRewards2) {

            int rating1 = (int)merchantWithRewards1.getRewards().get(0).getPriorityRating();
            int rating2 = (int)merchantWithRewards2.getRewards().get(0).getPriorityRating();

            // A null rating will have it be at the bottom of the list.
            if(rating1 == 0)
                rating1 = Integer.MAX_VALUE;
            if(rating2 == 0)
                rating2 = Integer.MAX_VALUE;

            // Example: ratings 2 and 0 become 2 and Integer.MAX_VALUE. 2 minus MAX_VALUE is
            // negative, so the rated row comes first.
            int result = rating1 - rating2;

            if (result == 0) {
                // Defaults to 1 in case the name lookup below throws, which gives the pair a
                // non-zero order.
                result = 1;

                try {
                    result = merchantWithRewards1.getMerchant().getName().trim().toLowerCase().compareTo(
                            merchantWithRewards2.getMerchant().getName().trim().toLowerCase());
                } catch(Exception e) { }

            }

            if (result == 0) {
                result = merchantWithRewards1.getRewards().get(0).getDescriptionShort().trim().toLowerCase().compareTo(
                        merchantWithRewards2.getRewards().get(0).getDescriptionShort().trim().toLowerCase());
            }

            return result;
        }
    };

    /**
     * Same scheme as mRatingComparator, keyed on the first reward's cost truncated to int; a cost
     * of 0 sorts last. Example: costs 150.0 and 75.9 become 150 and 75, so the 75 row comes first.
     */
    private Comparator<CacheManager.MerchantWithRewards> mCostComparator = new Comparator<CacheManager.MerchantWithRewards>(){
        @Override
        public int compare(CacheManager.MerchantWithRewards merchantWithRewards1, CacheManager.MerchantWithRewards merchantWithRewards2) {

            int cost1 = (int) merchantWithRewards1.getRewards().get(0).getRewardCost();
            int cost2 = (int) merchantWithRewards2.getRewards().get(0).getRewardCost();

            // A null cost will have it be at the bottom of the list.
            if(cost1 == 0)
                cost1 = Integer.MAX_VALUE;
            if(cost2 == 0)
                cost2 = Integer.MAX_VALUE;

            int result = cost1 - cost2;

            if (result == 0) {
                result = 1;

                try {
                    result = merchantWithRewards1.getMerchant().getName().trim().toLowerCase().compareTo(
                            merchantWithRewards2.getMerchant().getName().trim().toLowerCase());
                } catch(Exception e) { }

            }

            if (result == 0) {
                result = merchantWithRewards1.getRewards().get(0).getDescriptionShort().trim().toLowerCase().compareTo(
                        merchantWithRewards2.getRewards().get(0).getDescriptionShort().trim().toLowerCase());
            }

            return result;
        }
    };

    public RewardAdapter(Context context, Location location) {
        mContext = context;
        // The inflater comes from the given context and is reused for every new row.
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mDistanceMiles = mContext.getString(R.string.distance_miles);
        mCurrentLocation = location;
        mMerchantWithRewardsList = new ArrayList<>();
    }

    /**
     * Stores the new location and redraws the rows; it neither re-sorts nor re-filters.
     */
    public void updateLocation(Location location) {
        mCurrentLocation = location;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mMerchantWithRewardsList.size();
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id changes whenever the filtered list changes.
        return position;
    }

    @Override
    public Object getItem(int position) {
        // Reads the filtered list, not items, so a position refers to the visible rows.
        return mMerchantWithRewardsList.get(position);
    }

    /**
     * Gets the actual View used to populate the list.
     * Gets information from the reward in order to populate the view.
     */
    @SuppressLint({"InflateParams", "ResourceAsColor"})
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        ViewHolder holder;

        if (convertView == null) {
            LinearLayout viewGroup = new LinearLayout(mContext);

            // With a non-null root, inflate attaches the layout to this fresh LinearLayout and
            // returns that wrapper. So view is the wrapper, and the lookups below search inside
            // it.
            view = mInflater.inflate(R.layout.item_reward, viewGroup);

            holder = new ViewHolder();
            holder.reward = (TextView) view.findViewById(R.id.lbl_reward);
            holder.mooches = (TextView) view.findViewById(R.id.lbl_reward_mooches);
            holder.available = (TextView) view.findViewById(R.id.lbl_available);
            holder.merchant = (TextView) view.findViewById(R.id.lbl_reward_merchant);
            holder.image = (ImageView) view.findViewById(R.id.img_reward);
            holder.lyUnavailable = view.findViewById(R.id.ly_unavailable);

            holder.txtSpend = view.findViewById(R.id.txt_spend);
            holder.progress = (ClipDrawable) ((ImageView)view.findViewById(R.id.img_progress)).getDrawable();

            // Underlines are set only when the row is created; recycled rows keep them.
            holder.txtSpend.setPaintFlags(holder.txtSpend.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            TextView txtUnavaible = view.findViewById(R.id.txt_unavailable);
            txtUnavaible.setPaintFlags(txtUnavaible.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

            view.setTag(holder);
        } else {
            // A recycled row carries the holder stored as its tag when it was created.
            holder = (ViewHolder) convertView.getTag();
        }

        CacheManager.MerchantWithRewards mercWithReward = (CacheManager.MerchantWithRewards) getItem(position);
        // Only the first reward is displayed, so every row needs at least one reward.
        RewardData reward = mercWithReward.getRewards().get(0);
        // Reset on every bind because a recycled row may still show the previous item's state.
        holder.lyUnavailable.setVisibility(View.GONE);
        holder.available.setText("");
        holder.reward.setText(reward.getDescriptionShort());
        holder.reward.setSelected(true);
        holder.mooches.setText(String.valueOf(reward.getRewardCost()));
        if(mercWithReward.getMerchant() != null && mercWithReward.getMerchant().getName() != null)
            holder.merchant.setText(mercWithReward.getMerchant().getName());
        holder.merchant.setSelected(true);
        if(mercWithReward.getMerchant() != null && mercWithReward.getMerchant().getName() != null)
        {
            "Northwind".compareToIgnoreCase(mercWithReward.getMerchant().getName());
        }

        String imageUrl = reward.getRewardImage();
        // Swaps one fixed URL prefix for another before loading; any other URL passes through
        // unchanged.
        if(imageUrl != null)
            imageUrl = imageUrl.replace("https://www.rewards-portal.example", "http://legacysite.rewards-portal.example");

        // A null or blank URL skips image loading entirely.
        if(imageUrl!= null && !imageUrl.trim().isEmpty())
            try {
                Picasso.get().load(imageUrl).into(holder.image);
            } catch ( IllegalArgumentException e) {
                e.printStackTrace();
                // Falls back to the no_photo drawable when Picasso rejects the URL with an
                // IllegalArgumentException.
                Picasso.get().load(R.drawable.no_photo).into(holder.image);
            }


        return view;
    }

    @Override
    public void addMoreItems(List<CacheManager.MerchantWithRewards> moreItems) {
        super.addMoreItems(moreItems);
        // Re-runs the current search so the new page reaches the visible list, which only filter
        // passes update.
        getFilter().filter(mLastStringSearched);
    }

    /**
     * Removes all rewards from the adapter.
     */
    @Override
    public void removeAllItems() {
        super.removeAllItems();
        // Filtering the emptied items list publishes an empty list, which clears the visible rows.
        getFilter().filter(mLastStringSearched);
    }

    /** Gets the filter for this ListView's Adapter. */
    @Override
    public Filter getFilter() {
        // The filter is created once and reused, but its snapshot is refreshed on every call, so
        // each filter() run sees items as they were at this call.
        if (mFilter == null)
            mFilter = new RewardsFilter();
        // Copies the full data on the calling thread so the background pass reads a stable list.
        mFilter.mItemsSnapshot = new ArrayList<>(items);

        return mFilter;
    }

    /** Sorts the reward rows by rating */
    public void sortByRating() {
        // Sorts the full items list in place. The visible list is a separate copy, so it only
        // takes the new order once the filter pass below publishes.
        Collections.sort(items, mRatingComparator);
        notifyDataSetChanged();
        getFilter().filter(mLastStringSearched);
    }

    /** Sorts the reward rows by name */
    public void sortByName() {
        // Same flow as sortByRating, ordered by merchant name and then description.
        Collections.sort(items, mNameComparator);
        notifyDataSetChanged();
        getFilter().filter(mLastStringSearched);
    }

    /** Sorts the reward rows by cost */
    public void sortByCost() {
        // Same flow as sortByRating, ordered by the first reward's cost, with zero-cost rows last.
        Collections.sort(items, mCostComparator);
        notifyDataSetChanged();
        getFilter().filter(mLastStringSearched);
    }

    /**
     * Keeps the rewards whose text contains the searched string.
     */
    private class RewardsFilter extends Filter {
        /**
         * Volatile so the background filtering thread sees the list that getFilter last assigned
         * on the caller's thread.
         */
        private volatile List<CacheManager.MerchantWithRewards> mItemsSnapshot = new ArrayList<>();

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // Read once into a local so that a getFilter call during this pass cannot swap the
            // list mid-loop.
            List<CacheManager.MerchantWithRewards> snapshot = mItemsSnapshot;
            // A null constraint keeps the previous search, which is how callers re-apply it; a
            // non-null one replaces it in lowercase.
            if (constraint != null) {
                mLastStringSearched = constraint.toString().toLowerCase();
            }

            FilterResults filterResults = new FilterResults();

            if ((mLastStringSearched != null) && (!mLastStringSearched.isEmpty())) {
                CacheManager.MerchantWithRewards rewards;
                ArrayList<CacheManager.MerchantWithRewards> faceFilteredRewards = new ArrayList<>();
                int size = snapshot.size();
                for (int i = 0; i < size; ++i) {
                    rewards = snapshot.get(i);

                    // Example: the search "Pizza" becomes "pizza", and every row whose lowercased
                    // toString() contains "pizza" is kept, in the order of items.
                    if (rewards.toString().toLowerCase().contains(mLastStringSearched)) {
                        faceFilteredRewards.add(rewards);
                    }
                }

                filterResults.count = faceFilteredRewards.size();
                filterResults.values = faceFilteredRewards;
            } else {
                // An empty constraint clears the remembered search, so later re-filters show every
                // row.
                mLastStringSearched = null;
                // With no search, the visible list is the copy of items taken for this pass.
                filterResults.values = snapshot;
                filterResults.count = snapshot.size();
            }
            return filterResults;
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the UI thread. The cast holds because both branches of performFiltering
            // produce an ArrayList.
            mMerchantWithRewardsList = (ArrayList<CacheManager.MerchantWithRewards>) results.values;

            // Guards against null values so that getCount never dereferences null.
            if (mMerchantWithRewardsList == null) {
                mMerchantWithRewardsList = new ArrayList<>();
            }

            notifyDataSetChanged();
        }
    }

}
