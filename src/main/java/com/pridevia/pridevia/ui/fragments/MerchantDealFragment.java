/*
 * Shows one merchant's deals in a divided ListView and reports taps. The host activity must
 * implement DealsCommunication: it can lock the list against taps and is told when a new deal list
 * has been posted. Taps are passed to the optional OnDealSelectedListener set through
 * setOnDealSelectedListener.
 */
package com.pridevia.pridevia.ui.fragments;

import android.app.Activity;
import android.app.Fragment;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.pridevia.pridevia.R;
import com.pridevia.pridevia.api.adapters.MerchantDealAdapter;
import com.pridevia.pridevia.api.services.MerchantData;

import java.util.ArrayList;
import java.util.List;

import siftscience.android.Sift;

public class MerchantDealFragment extends Fragment implements AdapterView.OnItemClickListener {

    private OnDealSelectedListener mListener;
    private MerchantDealAdapter mAdapter;
    private DealsCommunication mCallback;

    private ListView mListView;

    public interface DealsCommunication {
        boolean areDealsLocked();
        void onDealsReady();
    }

    public interface OnDealSelectedListener {

        void onDealSelected(MerchantDealFragment deals, MerchantData.Deal deal);
    }

    public MerchantDealFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_merchant_deal_list, container, false);

        mListView = (ListView)view.findViewById(android.R.id.list);
        mListView.setDivider(new ColorDrawable(getResources().getColor(R.color.red_divider)));
        mListView.setDividerHeight(1);

        mAdapter = new MerchantDealAdapter( getActivity() );
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(this);

        return view;
    }

    /**
     * Must be called after onCreateView, which creates mAdapter and mListView. A null list shows
     * an empty list and skips onDealsReady. Otherwise onDealsReady is posted to the list's queue
     * so it runs after the current UI work, and only if a host is still attached.
     */
    public void setListItems(List<MerchantData.Deal> newDeals) {

        if ( null == newDeals ) {
            mAdapter.setDeals( new ArrayList<MerchantData.Deal>() );
            return;
        }

        mAdapter.setDeals( newDeals );
        mListView.post(new Runnable() {
            @Override
            public void run() {
                if (mCallback != null) {
                    mCallback.onDealsReady();
                }
            }
        });
    }

    public void setOnDealSelectedListener(OnDealSelectedListener listener) {
        mListener = listener;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // While the host reports the deals as locked, taps are dropped even if a listener is set.
        if (mCallback != null && mCallback.areDealsLocked()) {
            return;
        }

        if (null != mListener) {
            MerchantData.Deal deal = (MerchantData.Deal)parent.getItemAtPosition(position);
            mListener.onDealSelected(this, deal);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException when the host does not implement DealsCommunication.
        mCallback = (DealsCommunication)activity;
    }

    @Override
    public void onDetach() {
        // Cleared so that a posted onDealsReady or a late tap after detach finds no host.
        mCallback = null;
        super.onDetach();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sift opens here and closes in onDestroy.
        Sift.open(getActivity());
        Sift.collect();
    }

    @Override
    public void onPause() {
        super.onPause();
        Sift.pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Sift.close();
    }

    @Override
    public void onResume() {
        super.onResume();
        Sift.resume(getActivity());
    }
}
