/*
 * Shows a searchable, sortable list of deals. onCreateView turns each cached visible
 * deal-with-merchant into a JSON row marked isOnline false, keeps every row in mAllDeals and the
 * shown subset in mFilteredDeals, and appends the cached online deals to mAllDeals only. search()
 * rebuilds mFilteredDeals from mAllDeals using the query text and the sort mode in selected, then
 * notifies the adapter. Typing, the clear icon, both sort buttons and user-update events all end
 * in search(). The fragment registers with CommBus from onResume to onPause and keeps Sift open
 * from onStart to onDestroy.
 */
package com.pridevia.pridevia.ui.fragments;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pridevia.pridevia.R;
import com.pridevia.pridevia.api.adapters.OnlineDealAdapter;
import com.pridevia.pridevia.api.events.UserUpdateEvent;
import com.pridevia.pridevia.api.services.MerchantData;
import com.pridevia.pridevia.ui.widgets.CustomFontButton;
import com.pridevia.pridevia.utils.CacheManager;
import com.pridevia.pridevia.utils.CommBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import siftscience.android.Sift;

public class AllDealsFragment extends Fragment implements View.OnClickListener {
    /**
     * Holds the offline rows built in onCreateView first, then the online-cache rows. Online rows
     * stay here, but no filter in this class copies them into mFilteredDeals.
     */
    public JSONArray mAllDeals = new JSONArray();
    /**
     * The rows handed to the list. search(), sortByName() and the popular button each assign a new
     * array rather than editing the old one.
     */
    public JSONArray mFilteredDeals = new JSONArray();
    /**
     * -1 means no deal id was passed; onCreateView overwrites it from the arguments.
     */
    public long mDealId = -1L;
    public long mOnlineDealId = -1L;
    /**
     * Sort mode: 0 keeps cache order with the popular button lit, 1 sorts by merchant name with
     * the A–Z button lit.
     */
    int selected = 0;
    EditText txtSearch;
    CustomFontButton btnAz, btnPopular;
    RecyclerView rvOnlineDeals;
    RelativeLayout lyNoDeals;
    ProgressBar mPb;
    View imgClose;

    /**
     * putLong unboxes both ids, so neither may be null. A negative id skips its branch in
     * onCreateView, and 0 selects that branch's mode without scrolling.
     */
    public static AllDealsFragment newInstance(Long dealId, Long onlineDealId) {
        AllDealsFragment fragment = new AllDealsFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("DEAL_ID", dealId);
        bundle.putLong("ONLINE_DEAL_ID", onlineDealId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate( final Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
    }

    @Override
    public void onStart() {
        super.onStart();
        Sift.open(getActivity());
        Sift.collect();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Sift.close();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_all_deals, container, false);
        // The arguments must come from newInstance; without them getArguments() is null.
        mDealId = getArguments().getLong("DEAL_ID");
        mOnlineDealId = getArguments().getLong("ONLINE_DEAL_ID");
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        rvOnlineDeals = rootView.findViewById(R.id.rv_deal_list);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 1);
        rvOnlineDeals.setLayoutManager(layoutManager);
        lyNoDeals = (RelativeLayout) rootView.findViewById(R.id.ly_no_deals);
        //builds deals from merchants
        List<CacheManager.DealWithMerchant> mDealsWithMerchants = CacheManager.getInstance(getActivity().getApplicationContext())
                .getVisibleDealsWithMerchants();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getActivity().getWindow().setStatusBarColor(getActivity().getColor(R.color.red_background));
        }
        // Each offline row goes into both arrays, so the list has content before any search()
        // call. A JSONException skips only that row.
        for (CacheManager.DealWithMerchant dwm : mDealsWithMerchants) {
            JSONObject key = new JSONObject();
            try {
                key.put("isOnline", false);
                key.put("merchantName", dwm.getMerchant().getName());
                key.put("description", dwm.getDeal().getShortDescription());
                key.put("isComingSoon", dwm.getDeal().isComingSoon());
                key.put("merchantId", dwm.getMerchant().getId());
                key.put("dealId", dwm.getDeal().getId());
                key.put("dealImagePath", dwm.getDealImagePath());
                MerchantData.Coordinates coords = dwm.getMerchant().getCoordinates();
                // A merchant without coordinates gets a row without latitude and longitude.
                if (coords != null) {
                    key.put("latitude", coords.getLatitude());
                    key.put("longitude", coords.getLongitude());
                }
                mAllDeals.put(key);
                mFilteredDeals.put(key);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        JSONArray onlineDeals = CacheManager.getInstance(getActivity()).getOnlineDealsCached();
        for (int i = 0; i < onlineDeals.length(); i++) {
            mAllDeals.put(onlineDeals.optJSONObject(i));
        }

        // The adapter is created only when the view has none, and it is given this fragment as its
        // mainActivity.
        if (rvOnlineDeals.getAdapter() == null) {
            OnlineDealAdapter adapter = new OnlineDealAdapter();
            adapter.mainActivity = this;
            rvOnlineDeals.setAdapter(adapter);
        }
        // Registration happens in onResume and is matched by the unregister in onPause.

        mPb = (ProgressBar) rootView.findViewById(R.id.loading);
        // The spinner shows only when no row exists at all; onEventMainThread hides it once rows
        // arrive.
        if (((mAllDeals != null) ? mAllDeals.length() : 0) == 0) {
            mPb.setVisibility(View.VISIBLE);
            mPb.setIndeterminate(true);
        }

        btnAz = (CustomFontButton) rootView.findViewById(R.id.btn_az);
        btnAz.setOnClickListener(this);
        btnPopular = (CustomFontButton) rootView.findViewById(R.id.btn_popular);

        txtSearch = (EditText) rootView.findViewById(R.id.txt_search);
        // Every keystroke re-runs search() on the whole text, so the list filters as the user
        // types.
        txtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                search(s.toString());

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        txtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Only the keyboard's search action is consumed, and all it does is hide the
                // keyboard, since filtering already happened while typing. Other actions return
                // false and get default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
                    handled = true;
                }
                return handled;
            }
        });
        imgClose = rootView.findViewById(R.id.img_close);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
                // Setting empty text fires onTextChanged, so search("") runs, hides this icon
                // again and relights the active sort button.
                txtSearch.setText("");
            }
        });
        imgClose.setVisibility(View.GONE);
        btnPopular.setOnClickListener(this);
        // The online deals open over this list in the host's container; Back returns to it.
        rootView.findViewById(R.id.btn_online_deals).setOnClickListener(v -> getParentFragmentManager().beginTransaction()
                .hide(this).add(R.id.container, OnlineDealsFragment.newInstance("", "")).addToBackStack(null).commit());
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // A deal id of 0 or more selects popular mode; otherwise an online deal id of 0 or more
        // selects A–Z mode. Example: newInstance(-1L, 5L) gives selected = 1, a name-sorted list
        // and a scroll toward the end. When both ids are negative, neither branch runs and the
        // list keeps the unsorted offline rows built above.
        if (mDealId >= 0) {
            selected = 0;
            search("");
            if (mDealId > 0) {
                // Uses the item count as the target position, which moves the list toward its end.
                rvOnlineDeals.smoothScrollToPosition(rvOnlineDeals.getAdapter().getItemCount());
            }
        } else if (mOnlineDealId >= 0) {
            selected = 1;
            search("");
            if (mOnlineDealId > 0) {
                rvOnlineDeals.smoothScrollToPosition(rvOnlineDeals.getAdapter().getItemCount());
            }
        }
        // The choice between the list and the empty state is made here and by the popular button
        // only; search() itself does not switch it.
        if (mFilteredDeals.length() == 0) {
            rvOnlineDeals.setVisibility(View.GONE);
            lyNoDeals.setVisibility(View.VISIBLE);
        } else {
            rvOnlineDeals.setVisibility(View.VISIBLE);
            lyNoDeals.setVisibility(View.GONE);
        }
        // Hides the host's loading overlay. If the host has no ly_loading view, the resulting
        // exception is ignored.
        try {
            getActivity().findViewById(R.id.ly_loading).setVisibility(View.INVISIBLE);
        } catch (Exception e) {
        }
        return rootView;
    }

    /**
     * An empty query keeps every offline row and lights the button for the current mode. A
     * non-empty query keeps offline rows whose merchant name or description contains it, ignoring
     * case, and unlights both buttons. Example: query "CAF" keeps a row named "Cafe Rio" because
     * "cafe rio" contains "caf".
     */
    private void search(String search) {
        mFilteredDeals = new JSONArray();
        if (search.isEmpty()) {
            imgClose.setVisibility(View.GONE);
            btnAz.setBackground(getActivity().getDrawable(R.drawable.btn_white_unselected));
            btnPopular.setBackground(getActivity().getDrawable(R.drawable.btn_white_unselected));
            if (selected == 0) {
                btnPopular.setBackground(getActivity().getDrawable(R.drawable.btn_white_selected));
            } else {
                btnAz.setBackground(getActivity().getDrawable(R.drawable.btn_white_selected));
            }
        } else {
            btnAz.setBackground(getActivity().getDrawable(R.drawable.btn_white_unselected));
            btnPopular.setBackground(getActivity().getDrawable(R.drawable.btn_white_unselected));
            imgClose.setVisibility(View.VISIBLE);
        }
        for (int i = 0; i < mAllDeals.length(); i++) {
            JSONObject obj = mAllDeals.optJSONObject(i);
            if (search.isEmpty()) {
                // Both modes keep the same offline rows here; they differ only in the sort applied
                // below.
                if (selected == 0) {
                    if (!obj.optBoolean("isOnline")) {
                        mFilteredDeals.put(obj);
                    }
                }
                if (selected == 1) {
                    if (!obj.optBoolean("isOnline")) {
                        mFilteredDeals.put(obj);
                    }
                }
            } else {
                if (!obj.optBoolean("isOnline")) {
                    // The merchant name is tried first and the description only on a miss, so a
                    // row that matches both is added once.
                    if (obj.optString("merchantName").toLowerCase().contains(search.toLowerCase())) {
                        mFilteredDeals.put(obj);
                    } else if (obj.optString("description").toLowerCase().contains(search.toLowerCase())) {
                        mFilteredDeals.put(obj);
                    }
                }
            }
        }
        // A–Z mode sorts after filtering, whether or not a query is set.
        if (selected == 1)
            sortByName();
        // Needs the adapter set in onCreateView, and it runs even when the filtered rows did not
        // change.
        rvOnlineDeals.getAdapter().notifyDataSetChanged();
    }

    public void onEventMainThread(UserUpdateEvent event) {

        // Keeps the offline rows built in onCreateView and replaces the online rows with the
        // online cache; search() then rebuilds the filtered list.
        JSONArray onlineDeals = CacheManager.getInstance(getActivity()).getOnlineDealsCached();
        JSONArray allDeals = new JSONArray();
        for (int i = 0; i < mAllDeals.length(); i++) {
            JSONObject obj = mAllDeals.optJSONObject(i);
            if (obj != null && !obj.optBoolean("isOnline")) {
                allDeals.put(obj);
            }
        }
        if (onlineDeals != null) {
            for (int i = 0; i < onlineDeals.length(); i++) {
                allDeals.put(onlineDeals.optJSONObject(i));
            }
        }
        mAllDeals = allDeals;

            // Re-applies the current query and mode to the new row set.
            search(txtSearch.getText().toString());
        // An empty list keeps the spinner visible.
        if (((mAllDeals != null) ? mAllDeals.length() : 0) > 0) {
            mPb.setIndeterminate(false);
            mPb.setVisibility(View.GONE);
        } else {
            mPb.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        CommBus.getInstance().register(this);
        // Sift.resume here and Sift.pause in onPause sit between the open in onStart and the close
        // in onDestroy.
        Sift.resume(getActivity());
    }

    @Override
    public void onPause() {
        CommBus.getInstance().unregister(this);
        super.onPause();
        Sift.pause();
    }


    /**
     * Sorts mFilteredDeals by merchantName with String.compareTo, which is case-sensitive, so
     * "Zeta" sorts before "apple" because uppercase letters come first. A missing name reads as ""
     * and sorts first. Equal names keep their order because Collections.sort is stable. The
     * adapter is not notified here; search() does that.
     */
    public void sortByName() {
        ArrayList<JSONObject> arrayList = new ArrayList<>();
        for (int i = 0; i < mFilteredDeals.length(); i++) {
            arrayList.add(mFilteredDeals.optJSONObject(i));
        }
        Collections.sort(arrayList, new Comparator<Object>() {
            @Override
            public int compare(Object o1, Object o2) {
                JSONObject json1 = (JSONObject) o1;
                JSONObject json2 = (JSONObject) o2;
                return json1.optString("merchantName").compareTo(json2.optString("merchantName"));
            }
        });
        mFilteredDeals = new JSONArray();
        for (int i = 0; i < arrayList.size(); i++) {
            mFilteredDeals.put(arrayList.get(i));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Sets A–Z mode. If a query is typed, search() then unlights both buttons again.
            case R.id.btn_az:
                btnPopular.setBackground(getActivity().getDrawable(R.drawable.btn_white_unselected));
                btnAz.setBackground(getActivity().getDrawable(R.drawable.btn_white_selected));
                selected = 1;
                search(txtSearch.getText().toString());
                break;
            case R.id.btn_popular:
                // Builds the unfiltered offline list only to choose between the list and the empty
                // state. search() below then replaces mFilteredDeals with the query-filtered rows.
                mFilteredDeals = new JSONArray();
                for (int i = 0; i < mAllDeals.length(); i++) {
                    JSONObject obj = mAllDeals.optJSONObject(i);
                    if (!obj.optBoolean("isOnline")) {
                        mFilteredDeals.put(obj);
                    }
                }
                if (mFilteredDeals.length() == 0) {
                    rvOnlineDeals.setVisibility(View.GONE);
                    lyNoDeals.setVisibility(View.VISIBLE);
                } else {
                    rvOnlineDeals.setVisibility(View.VISIBLE);
                    lyNoDeals.setVisibility(View.GONE);
                }
                btnAz.setBackground(getActivity().getDrawable(R.drawable.btn_white_unselected));
                btnPopular.setBackground(getActivity().getDrawable(R.drawable.btn_white_selected));
                selected = 0;
                search(txtSearch.getText().toString());
                break;
        }
    }
}
