/*
 * Lists the visible deals from CacheManager in a paging list and opens a detail dialog for the
 * tapped deal. onActivityCreated wires up the PagingListView, an empty DealsAdapter and a
 * LocationHelper, then populateList() fills the list. The paging listener and each
 * RewardsUpdateEvent call populateList() again, which reloads the whole visible-deal list rather
 * than a next page. CommBus registration starts in onCreateView, is restored in onResume if
 * missing and is dropped in onPause. The TabActivity callbacks other than getListItemView do
 * nothing.
 */
package com.pridevia.pridevia.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.ListFragment;

import com.pridevia.pridevia.R;
import com.pridevia.pridevia.api.adapters.DealsAdapter;
import com.pridevia.pridevia.api.events.RewardsUpdateEvent;
import com.pridevia.pridevia.ui.activities.TabActivity;
import com.pridevia.pridevia.ui.dialog.DealDetailDialog;
import com.pridevia.pridevia.utils.CacheManager;
import com.pridevia.pridevia.utils.CommBus;
import com.pridevia.pridevia.utils.LocationHelper;
import com.paging.listview.PagingListView;

import java.util.List;

import siftscience.android.Sift;

/**
 * A list fragment showing the visible deals
 */
public class DealFragment extends ListFragment implements TabActivity.TabActivityCallback {

    public static final String TAG = "DealFragment";
    private boolean mDealDetailShownOnceAlready = false;
    public int mClickCount = 0;
    private DealsAdapter mAdapter;
    public long mDealID;

    private PagingListView mPagingListView;
    private LocationHelper mLocationHelper;

    @Nullable
    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState ) {
        CommBus.getInstance().register(this);
        // With a non-null root, inflate attaches the layout to the new LinearLayout and returns
        // that LinearLayout, so the fragment's view is this wrapper.
        return inflater.inflate(R.layout.deals_pull_to_more_layout, new LinearLayout(getActivity()));
    }

    @Override
    public void onActivityCreated( final Bundle savedInstanceState ) {
        super.onActivityCreated( savedInstanceState );

        mPagingListView = (PagingListView) getListView();
        // Set before the first load; populateList() later passes false to onFinishLoading.
        mPagingListView.setHasMoreItems(true);

        // A single location update is requested in populateList() and updates are stopped in
        // onDestroy; the callback ignores the result.
        mLocationHelper = new LocationHelper(getActivity(), location -> { });

        mAdapter = new DealsAdapter(getActivity(), null);
        setListAdapter(mAdapter);
        populateList();

        mPagingListView.setPagingableListener(new PagingListView.Pagingable() {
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

        getListView().setDivider( null );
        getListView().setDividerHeight(0);

        // if a deal was passed in, look it up among the visible deals
        if (mDealID != 0 && !mDealDetailShownOnceAlready) {
            // mDealID 0 means no deal was passed. Long.parseLong throws if a cached deal id is not
            // numeric, and the loop only stops at the first match.
            List<CacheManager.DealWithMerchant> deals = CacheManager.getInstance(getActivity().getApplicationContext())
                    .getVisibleDealsWithMerchants();
            for ( final CacheManager.DealWithMerchant d : deals ) {
                if ( Long.parseLong( d.getDeal().getId() ) == mDealID ) {
                    break;
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Sift.resume(getActivity());
        // The registration from onCreateView may still be active, so it is checked first to avoid
        // registering twice.
        if ( !CommBus.getInstance().isRegistered( this ) ) {
            CommBus.getInstance().register( this );
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Sift.pause();
        CommBus.getInstance().unregister( this );
    }

    @Override
    public void onDestroy() {
        mLocationHelper.stopLocationUpdates();
        super.onDestroy();
        Sift.close();
    }

    @Override
    public void onListItemClick( ListView l, View v, int position, long id ) {
        // Only the first tap opens a dialog. This class increments mClickCount but never resets
        // it.
        if (mClickCount != 0) {
            return;
        }
        mClickCount++;

        final CacheManager.DealWithMerchant dm = (CacheManager.DealWithMerchant) l.getItemAtPosition(position);

        if (dm != null) {
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            // Any fragment already tagged TAG is removed in the same transaction, and the back
            // stack entry lets Back undo the change.
            Fragment prev = getFragmentManager().findFragmentByTag(DealFragment.TAG);
            if ( prev != null ) {
                transaction.remove(prev);
            }

            transaction.addToBackStack(null);
            DealDetailDialog dealFragment =
                    DealDetailDialog.newInstance( dm.getMerchant().getId() ,dm.getDeal().getId(), true );
            dealFragment.setDealFragment(this);
            dealFragment.show(transaction, TAG);
        }
    }

    @Override
    public View getListItemView() {
        // The first visible row, or null when the list shows none.
        return getListView().getChildAt( 0 );
    }

    public void onEventMainThread( final RewardsUpdateEvent event ) {
        populateList();
    }

    @Override
    public void onSearchClick() {
        // no search
    }

    @Override
    public void onSearchTextChange(String searchTerm) {
    }

    @Override
    public void onSearchTextSubmit(String searchTerm) {

    }

    @Override
    public void onMapClick() {

    }

    @Override
    public void onNearbyPressed() {

    }

    @Override
    public void onHelpClick() {
        //no help
    }

    @Override
    public void onFavoritesPressed() {

    }

    @Override
    public void onTrendingPressed() {

    }

    private void populateList() {
        List<CacheManager.DealWithMerchant > deals = CacheManager.getInstance(getActivity().getApplicationContext())
                .getVisibleDealsWithMerchants();

        // Clearing first means each call shows the current visible deals once instead of adding
        // them after the earlier rows.
        mAdapter.removeAllItems();
        mPagingListView.onFinishLoading(false,deals);

        if ( deals.isEmpty() ) {
            getView().findViewById(R.id.img_no_deals).setVisibility( View.VISIBLE );
        } else {
            getView().findViewById(R.id.img_no_deals).setVisibility( View.GONE );
        }
        mLocationHelper.requestSingleUpdate();

    }
}
