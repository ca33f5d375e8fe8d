/*
 * Shows merchants, each with its rewards, in a paging list whose filtering and sort order depend
 * on a filter-sort argument. A load is triggered by the paging list's load-more callback, and also
 * by merchant or reward update events that arrive over CommBus while the fragment is resumed. Each
 * load rebuilds the whole list from CacheManager, filters it, sorts it, and then asks
 * LocationHelper for one fresh fix, which is later pushed into the adapter. Taps open a merchant
 * detail screen, and a counter blocks a second open until a result comes back.
 */
package com.pridevia.pridevia.ui.fragments;

import android.app.ListFragment;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.pridevia.pridevia.R;
import com.pridevia.pridevia.api.adapters.MerchantAdapter;
import com.pridevia.pridevia.api.events.MerchantsUpdateEvent;
import com.pridevia.pridevia.api.events.RewardsUpdateEvent;
import com.pridevia.pridevia.api.services.model.Identity;
import com.pridevia.pridevia.ui.activities.MerchantDetailActivity;
import com.pridevia.pridevia.ui.activities.TabActivity;
import com.pridevia.pridevia.utils.CacheManager;
import com.pridevia.pridevia.utils.CommBus;
import com.pridevia.pridevia.utils.LocationHelper;
import com.paging.listview.PagingListView;

import java.util.List;

import siftscience.android.Sift;

public class MerchantFragment extends ListFragment implements TabActivity.TabActivityCallback, LocationHelper.LocationHelperCallback {

    public static final String TAG = "MerchantFragment";

    /**
     * Argument key for the filter-sort value; the four constants below are its possible values,
     * and populateList maps them to filtering and sorting.
     */
    public static final String MERCHANT_FILTER_SORT = "MerchantFilterSort";
    public static final int MERCHANT_FILTER_SORT_ATHLETE = 0;
    public static final int MERCHANT_FILTER_SORT_POPULAR = 1;
    public static final int MERCHANT_FILTER_SORT_CLOSEST = 2;
    public static final int MERCHANT_FILTER_SORT_ATOZ = 3;

    /**
     * Stays 0, the athlete filter, when no arguments are set, because int fields start at zero.
     */
    private int mFilterSort;
    private LocationHelper mLocationHelper;
    /**
     * Guards against opening two detail screens: 0 means no detail screen is open.
     */
    public int mClickCount=0;
    private PagingListView mPagingListView;
    private MerchantAdapter mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.pull_to_more_layout, new LinearLayout(getActivity()));
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (getArguments() != null) {
            mFilterSort = getArguments().getInt(MERCHANT_FILTER_SORT);
        }

        // Needs both the activity and this callback; onDestroy stops its updates.
        mLocationHelper = new LocationHelper(getActivity(), this);

        mPagingListView = (PagingListView) getListView();
        // Lets the paging list call onLoadMoreItems below, which runs populateList; populateList
        // later reports false for more items to onFinishLoading.
        mPagingListView.setHasMoreItems(true);

        // The adapter starts with the last known location; onBetterLocationFound replaces it after
        // populateList requests a single update.
        Location location = mLocationHelper.getLastKnownLocation();
        mAdapter = new MerchantAdapter(getActivity(), location);
        setListAdapter(mAdapter);
        mPagingListView.setPagingableListener(new com.paging.listview.PagingListView.Pagingable() {
            @Override
            public void onLoadMoreItems() {
                populateList();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        Sift.open(getActivity());
        Sift.collect();
        getListView().setDivider(null);
        getListView().setDividerHeight(0);
    }

    @Override
    public void onResume() {
        super.onResume();
        Sift.resume(getActivity());
        // Registered only between onResume and onPause, so update events that arrive while paused
        // do not rebuild the list.
        CommBus.getInstance().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        Sift.pause();
        CommBus.getInstance().unregister(this);
    }

    /**
     * Both update events cause the same full rebuild of the list.
     */
    public void onEventMainThread(MerchantsUpdateEvent ev) {
           populateList();
    }
    public void onEventMainThread(RewardsUpdateEvent ev) {
        populateList();
    }

    @Override
    public void onListItemClick(ListView listView, View view, int position, long id) {
        // only one detail screen at a time until a result comes back
        if (mClickCount == 0) {
            mClickCount++;
            // If the item is null, the counter drops back to 0 so the next tap can still open a
            // screen.
            CacheManager.MerchantWithRewards mwr = (CacheManager.MerchantWithRewards) listView.getItemAtPosition(position);
            if (mwr != null) {
                Intent intent = new Intent(getActivity(), MerchantDetailActivity.class);
                intent.putExtra("MERCHANT_ID", mwr.getMerchant().getId());
                // Request code 50; onActivityResult clears the counter for any result, whatever
                // its request code.
                startActivityForResult(intent, 50);
            } else {
                mClickCount--;
            }
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
          mClickCount = 0;
    }

    @Override
    public void onSearchTextSubmit(String text) {}

    @Override
    public void onSearchTextChange(String newText) {
        // The adapter exists only after onActivityCreated, so search text typed before then is
        // ignored.
        if(mAdapter != null) {
            mAdapter.getFilter().filter(newText);
        }
    }

    // Methods accessed from the tab activity container
    @Override
    public View getListItemView() {
        // getChildAt takes an index among the visible children, so index 0 is the first
        // visible row.
        return getListView().getChildAt(0);
    }

    @Override
    public void onTrendingPressed() {

    }


    @Override
    public void onNearbyPressed() {
    }

    @Override
    public void onFavoritesPressed() {
    }

    @Override
    public void onSearchClick() {
    }

    @Override
    public void onMapClick() {
    }

    @Override
    public void onHelpClick() {
    }

    @Override
    public void onBetterLocationFound(Location location) {
        // Assumes onActivityCreated has already run, because mAdapter is set there.
        mAdapter.updateLocation(location);
    }

    @Override
    public void onDestroy() {
        if (mLocationHelper != null) {
            // Stops the helper's updates before destruction, so it no longer drives
            // onBetterLocationFound.
            mLocationHelper.stopLocationUpdates();
        }
        super.onDestroy();
        Sift.close();
    }

    /**
     * Walks the list backwards so that remove(i) does not shift the indices still to be visited.
     * The filter order is: the merchant named "Pridevia", then points-only merchants for
     * non-athletes, then merchants that are not athlete-approved in athlete mode.
     */
    private void populateList() {
        // The removals below act on this returned list.
        List<CacheManager.MerchantWithRewards> mClones = CacheManager.getInstance(getActivity().getApplicationContext()).getAllMerchantsWithRewards(true);
        for(int i = mClones.size()-1; i >= 0; i--){
            CacheManager.MerchantWithRewards m = mClones.get(i);
            if(m.getMerchant().getName().equals("Pridevia")){
                mClones.remove(i);
            }
            else if (m.getMerchant().isPointsOnly() && !Identity.getInstance(getActivity()).getCurrentUser(getActivity()).getIsAthlete()) {

                // Points-only merchants are shown to athletes only
                mClones.remove(i);
            }
            else if(mFilterSort == MERCHANT_FILTER_SORT_ATHLETE && !m.getMerchant().isAthleteApproved()){
                mClones.remove(i);            }

        }

        // Clearing first makes the filtered list replace, rather than extend, what the adapter
        // holds.
        mAdapter.removeAllItems();

        // Adds the filtered merchants and reports that no more items remain.
        mPagingListView.onFinishLoading(false, mClones);

        // Sorting runs after the items are added. For example, a value of 0 (athlete) or 1
        // (popular) sorts by rank, 2 sorts by distance, and 3 or any other value sorts by name.
        switch (mFilterSort) {
            case MERCHANT_FILTER_SORT_ATHLETE:
            case MERCHANT_FILTER_SORT_POPULAR:
                mAdapter.sortByRank();
                break;
            case MERCHANT_FILTER_SORT_CLOSEST:
                mAdapter.sortByDistance();
                break;
            default:
                mAdapter.sortByName();
                break;
        }

        // Each rebuild asks for one fresh fix; the result arrives in onBetterLocationFound.
        mLocationHelper.requestSingleUpdate();
    }
}
