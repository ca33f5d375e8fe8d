/*
 * Shows the cached online deals in a single-column list and refreshes them when a UserUpdateEvent
 * arrives on the bus. onCreateView reads the cache into mOnlineDeals, points the inherited
 * mFilteredDeals at the same array, attaches the adapter and shows a spinner if nothing is cached
 * yet. onEventMainThread re-reads the cache, tells the adapter to redraw and shows or hides the
 * spinner to match. It relies on rvOnlineDeals and mPb, which onCreateView sets. The lifecycle
 * methods register with the bus and drive Sift through open, collect, resume, pause and close.
 */
package com.pridevia.pridevia.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pridevia.pridevia.R;
import com.pridevia.pridevia.api.adapters.OnlineDealAdapter;
import com.pridevia.pridevia.api.events.UserUpdateEvent;
import com.pridevia.pridevia.utils.CacheManager;
import com.pridevia.pridevia.utils.CommBus;

import org.json.JSONArray;

import siftscience.android.Sift;

public class OnlineDealsFragment extends AllDealsFragment {


    /**
     * Loading spinner, shown while the cached deal list is null or empty.
     */
    ProgressBar mPb;



public static OnlineDealsFragment newInstance(String param1, String param2) {
        OnlineDealsFragment fragment = new OnlineDealsFragment();

        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }
    public OnlineDealsFragment() {
    }
    /**
     * Latest snapshot of the cache; can be null, which the count checks below allow for.
     */
    public JSONArray mOnlineDeals = new JSONArray();
    RecyclerView rvOnlineDeals;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,  Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_online_deals, container, false);
        rvOnlineDeals = (RecyclerView) root.findViewById(R.id.rv_online_list);
        // A span count of 1 lays the grid out as a plain vertical list.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 1);
        rvOnlineDeals.setLayoutManager(layoutManager);

        mOnlineDeals =  CacheManager.getInstance(getActivity()).getOnlineDealsCached();
        // Plain reference assignment: both fields point at one JSONArray, so the adapter lists
        // every cached online deal unfiltered.
        mFilteredDeals = mOnlineDeals;

        // The adapter is created only when the RecyclerView has none, and it gets a reference back
        // to this fragment through mainActivity; it lists mFilteredDeals, here the online deals.
        if(rvOnlineDeals.getAdapter()==null)
        {
            OnlineDealAdapter odAdapter = new OnlineDealAdapter();
            odAdapter.mainActivity = this;
            rvOnlineDeals.setAdapter(odAdapter);
        }



        // Starts bus delivery; UserUpdateEvent is handled in onEventMainThread.
        CommBus.getInstance().register(this);

        mPb = (ProgressBar) root.findViewById(R.id.loading);

        // A null cache counts as zero deals, so the spinner spins until an update brings deals.
        int actualCount = 0;
        if (mOnlineDeals != null)
            actualCount = mOnlineDeals.length();

        if (actualCount == 0) {
            mPb.setVisibility(View.VISIBLE);
            mPb.setIndeterminate(true);
        }

        return root;
    }




    /**
     * Runs on each UserUpdateEvent: reloads the cache, redraws through the existing adapter and
     * hides the spinner only when at least one deal is present; otherwise it shows it again.
     */
    public void onEventMainThread(UserUpdateEvent event) {

        mOnlineDeals =  CacheManager.getInstance(getActivity()).getOnlineDealsCached();
        mFilteredDeals = mOnlineDeals;
        rvOnlineDeals.getAdapter().notifyDataSetChanged();


        int actualCount = 0;
        if (mOnlineDeals != null)
            actualCount = mOnlineDeals.length();

        if (actualCount > 0) {
            mPb.setIndeterminate(false);
            mPb.setVisibility(View.GONE);
        }else {
            mPb.setVisibility(View.VISIBLE);

        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // onPause unregisters; a view kept over the pause gets the updates again.
        CommBus.getInstance().register(this);
        Sift.resume(getActivity());
    }

    @Override
    public void onPause() {
        // Stops bus delivery while paused, so no update touches the views until onResume registers
        // again.
        CommBus.getInstance().unregister(this);

        super.onPause();
        Sift.pause();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sift is opened and starts collecting here, then paused and resumed with the fragment and
        // closed in onDestroy.
        Sift.open(getActivity());
        Sift.collect();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        Sift.close();
    }

}
