/*
 * Shows the current user's missions, fetched as a JSON array from a missions service, in a
 * RecyclerView with four filter buttons: all, active, completed and expired. mMissions holds the
 * whole parsed response, and filteredMissions holds the subset for the selected filter. The
 * adapter receives this fragment and is refreshed after every change to filteredMissions. A load
 * starts when the view is created and on each pull-to-refresh, and ends in onResponse or onError.
 * A successful load replaces mMissions, opens the detail dialog for any mission whose event_id
 * matches the mission id argument, and then selects the Active filter. Each filter method rebuilds
 * filteredMissions and switches between the list and the empty-state layout.
 */
package com.pridevia.pridevia.ui.fragments;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.pridevia.pridevia.R;
import com.pridevia.pridevia.api.adapters.MissionsAdapter;
import com.pridevia.pridevia.api.services.PrideviaVolleyService;
import com.pridevia.pridevia.api.services.model.Identity;
import com.pridevia.pridevia.api.services.response.PrideviaVolleyResponse;
import com.pridevia.pridevia.ui.dialog.MissionDetailDialog;
import com.pridevia.pridevia.ui.widgets.CustomFontButton;

import io.embrace.android.embracesdk.ViewSwazzledHooks;

import org.json.JSONArray;
import org.json.JSONException;

import siftscience.android.Sift;

public class MissionsFragment extends Fragment implements PrideviaVolleyResponse, View.OnClickListener {


    /**
     * The whole parsed response; it is replaced only when a response parses.
     */
    public JSONArray mMissions;
    /**
     * The subset currently shown. showAll assigns mMissions itself, while the other filters build
     * a new array.
     */
    public JSONArray filteredMissions;
    RecyclerView rvMissions;
    private ProgressBar spinner;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    CustomFontButton btnAll;
    CustomFontButton btnActive;
    CustomFontButton btnCompleted;
    CustomFontButton btnExpired;
    private TextView txtNoMissions;
    RelativeLayout lyNoMissions;
    /**
     * The mission to open on load; a value of 0 or less means none.
     */
    Long mMissionId;
    private LinearLayout noMissionsFoudnLY;


    /**
     * missionId is unboxed for putLong, so a null value throws NullPointerException.
     */
    public static MissionsFragment newInstance(Long missionId) {
        MissionsFragment fragment = new MissionsFragment();
        Bundle args = new Bundle();
        args.putLong("MISSION_ID", missionId);
        fragment.setArguments(args);
        return fragment;
    }

    public MissionsFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        final View mRootView = inflater.inflate(R.layout.fragment_missions, container, false);
        // getArguments() is null when the fragment is created without newInstance, and then this
        // line throws; a missing key reads as 0.
        mMissionId = getArguments().getLong("MISSION_ID");
        rvMissions = (RecyclerView) mRootView.findViewById(R.id.missions_list);
        spinner = (ProgressBar) mRootView.findViewById(R.id.progressBar);
        mSwipeRefreshLayout = (SwipeRefreshLayout) mRootView.findViewById(R.id.swipeRefreshLayout);
        // The same view as mSwipeRefreshLayout, looked up a second time.
        SwipeRefreshLayout mSwipe=mRootView.findViewById(R.id.swipeRefreshLayout);
        mSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadMissions();
            }
        });

        // Context.getColor needs API 23, hence the version check.
        if(android.os.Build.VERSION.SDK_INT>= Build.VERSION_CODES.M){
            getActivity().getWindow().setStatusBarColor(getActivity().getColor(R.color.pridevia_light_blue));
        }

        btnAll = mRootView.findViewById(R.id.btn_all);
        btnActive = mRootView.findViewById(R.id.btn_active);
        btnCompleted = mRootView.findViewById(R.id.btn_complete);
        btnExpired = mRootView.findViewById(R.id.btn_expired);
        txtNoMissions = mRootView.findViewById(R.id.txt_no_missions);
        mRootView.findViewById(R.id.btn_all).setOnClickListener(this);
        mRootView.findViewById(R.id.btn_active).setOnClickListener(this);
        mRootView.findViewById(R.id.btn_complete).setOnClickListener(this);
        mRootView.findViewById(R.id.btn_expired).setOnClickListener(this);
        lyNoMissions = mRootView.findViewById(R.id.ly_no_missions);
        rvMissions.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mMissions = new JSONArray();
        filteredMissions = new JSONArray();
        MissionsAdapter adapter = new MissionsAdapter();
        // The adapter gets a reference back to this fragment and is refreshed with
        // notifyDataSetChanged after each filter change.
        adapter.missionsFragment = this;
        rvMissions.setAdapter(adapter);
        // Any failure here, such as the activity having no ly_loading view, is ignored.
        try {
            getActivity().findViewById(R.id.ly_loading).setVisibility(View.INVISIBLE);
        }catch (Exception e){

        }

        // Runs before the view is returned, so the refresh spinner shows on first display.
        loadMissions();

        return mRootView;
    }

    private void loadMissions() {
        mSwipeRefreshLayout.setRefreshing(true);
        // The request URL includes the current user's id. The tag MISSIONS routes the response,
        // and onResponse reads it from tag[1].
        PrideviaVolleyService.makeRequest(String.format("https://missions-api.example/production/event/%1$s", Long.valueOf(Identity.getInstance(getContext()).getCurrentUser(getContext()).getId())), Request.Method.GET, null, this, getContext(), "MISSIONS", null);
    }

    @Override
    public void onResponse(String response, String[] tag, Context context, Object[] extras) {

        // Handles only responses whose second tag entry is MISSIONS; any other tag is ignored.
        if (tag[1].equals("MISSIONS")) {
            try{
                getActivity().findViewById(R.id.txt_network_error).setVisibility(View.GONE);

            }catch (Exception e){

            }
            // The spinner stops before parsing, so it also stops when the body is not a JSON
            // array.
            mSwipeRefreshLayout.setRefreshing(false);
            try {


                // A body that is not a JSON array throws JSONException here, leaving mMissions and
                // filteredMissions as they were.
                mMissions = new JSONArray(response);
                filteredMissions = mMissions;
                // For example, with argument 42, each mission whose event_id is 42 gets openDialog
                // with its index j in mMissions. openDialog reads that index from filteredMissions
                // when the runnable runs. optInt reads a missing event_id as 0, which never
                // matches here.
                if(mMissionId>0) {
                    for (int j = 0; j < filteredMissions.length(); j++) {
                        if (filteredMissions.optJSONObject(j).optInt("event_id")==mMissionId) {
                            final int position=j;
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    openDialog(position);
                                }
                            });
                        }
                    }
                }
                rvMissions.getAdapter().notifyDataSetChanged();
                if(mMissions.length()==0){
                    lyNoMissions.setVisibility(View.VISIBLE);
                    rvMissions.setVisibility(View.GONE);
                }else{
                    rvMissions.setVisibility(View.VISIBLE);
                    lyNoMissions.setVisibility(View.GONE);
                }

                // Selecting Active last means each successful load shows active missions, whatever
                // filter was chosen before.
                btnActive.callOnClick();

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
    public void openDialog(int i){
        // Removes any existing dialog with the same tag in the same transaction, so this method
        // leaves one detail dialog showing.
        FragmentManager fm = getFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        Fragment prev = (Fragment) fm.findFragmentByTag("MissionDetailDialog");
        if (prev != null) {
            ft.remove(prev);
        }
        // Added to the back stack so that Back dismisses the dialog.
        ft.addToBackStack(null);
        MissionDetailDialog popupDialog = null;
        try {
            // optJSONObject returns null for an index outside filteredMissions. Any exception from
            // building or showing the dialog is printed, and no dialog opens.
            popupDialog = MissionDetailDialog.newInstance(filteredMissions.optJSONObject(i));

            popupDialog.show(ft, "MissionDetailDialog");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onError(VolleyError error, String[] tag, Context context) {
        try{
            // Shows the network error view; the try block ignores a missing view or a null
            // activity.
            getActivity().findViewById(R.id.ly_loading).setVisibility(View.INVISIBLE);
            getActivity().findViewById(R.id.txt_network_error).setVisibility(View.VISIBLE);

        }catch (Exception e){

        }
        mSwipeRefreshLayout.setRefreshing(false);
        // This check comes after the guarded view calls, so no toast is made without an activity.
        if (getActivity() == null) {
            return;
        }
        Toast toast = Toast.makeText(getActivity(), R.string.missions_load_error, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    @Override
    public void onClick(View v) {
        // The hook call runs first for every click, before the filter switch.
        ViewSwazzledHooks.OnClickListener._preOnClick(this, v);
        switch (v.getId()){
            case R.id.btn_all:
                txtNoMissions.setText("You have no Missions available  \nat this time.\nCheck back soon!");
                showAll();
                break;
            case R.id.btn_active:
                txtNoMissions.setText("You have no Missions active \nat this time.\nCheck back soon!");
                showActive();
                break;
            case R.id.btn_complete:
                txtNoMissions.setText("You have not completed \nany Missions yet!");
                showCompleted();
                break;
            case R.id.btn_expired:
                txtNoMissions.setText("You have no Expired Missions!");
                showExpired();
                break;

        }
    }

    /**
     * Expired means neither completed nor active. optBoolean reads a missing flag as false, so a
     * mission with neither flag counts as expired. For example, {is_active:false,
     * is_completed:false} lands here, while {is_completed:true} goes under Completed instead.
     */
    private void showExpired() {
        btnAll.setBackground(getActivity().getDrawable(R.drawable.btn_white_unselected));
        btnActive.setBackground(getActivity().getDrawable(R.drawable.btn_white_unselected));
        btnCompleted.setBackground(getActivity().getDrawable(R.drawable.btn_white_unselected));
        btnExpired.setBackground(getActivity().getDrawable(R.drawable.btn_white_selected));
        filteredMissions = new JSONArray();
        for (int i=0;i < mMissions.length();i++) {
            if(!mMissions.optJSONObject(i).optBoolean("is_completed") && !mMissions.optJSONObject(i).optBoolean("is_active")) {
                filteredMissions.put(mMissions.optJSONObject(i));
            }
        }
        if(filteredMissions.length()==0){
            lyNoMissions.setVisibility(View.VISIBLE);
            rvMissions.setVisibility(View.GONE);
        }else {
            rvMissions.setVisibility(View.VISIBLE);
            lyNoMissions.setVisibility(View.GONE);
        }
        rvMissions.getAdapter().notifyDataSetChanged();
    }

    private void showCompleted() {
        btnAll.setBackground(getActivity().getDrawable(R.drawable.btn_white_unselected));
        btnActive.setBackground(getActivity().getDrawable(R.drawable.btn_white_unselected));
        btnCompleted.setBackground(getActivity().getDrawable(R.drawable.btn_white_selected));
        btnExpired.setBackground(getActivity().getDrawable(R.drawable.btn_white_unselected));
        filteredMissions = new JSONArray();
        for (int i=0;i < mMissions.length();i++) {
            // A mission with both flags true appears under both Completed and Active.
            if(mMissions.optJSONObject(i).optBoolean("is_completed")) {
                filteredMissions.put(mMissions.optJSONObject(i));
            }
        }
        if(filteredMissions.length()==0){
            lyNoMissions.setVisibility(View.VISIBLE);
            rvMissions.setVisibility(View.GONE);
        }else {
            rvMissions.setVisibility(View.VISIBLE);
            lyNoMissions.setVisibility(View.GONE);
        }
        rvMissions.getAdapter().notifyDataSetChanged();
    }

    private void showActive() {
        // Any exception, such as getActivity() being null after detach, is swallowed, and the
        // filter may be left partly applied.
        try {
            btnAll.setBackground(getActivity().getDrawable(R.drawable.btn_white_unselected));
            btnActive.setBackground(getActivity().getDrawable(R.drawable.btn_white_selected));
            btnCompleted.setBackground(getActivity().getDrawable(R.drawable.btn_white_unselected));
            btnExpired.setBackground(getActivity().getDrawable(R.drawable.btn_white_unselected));

            filteredMissions = new JSONArray();
            for (int i=0;i < mMissions.length();i++) {
                if(mMissions.optJSONObject(i).optBoolean("is_active")) {
                    filteredMissions.put(mMissions.optJSONObject(i));
                }
            }
            if(filteredMissions.length()==0){
                lyNoMissions.setVisibility(View.VISIBLE);
                rvMissions.setVisibility(View.GONE);
            }else {
                rvMissions.setVisibility(View.VISIBLE);
                lyNoMissions.setVisibility(View.GONE);
            }
            rvMissions.getAdapter().notifyDataSetChanged();
        }catch (Exception e){

        }
    }

    private void showAll() {
        btnAll.setBackground(getActivity().getDrawable(R.drawable.btn_white_selected));
        btnActive.setBackground(getActivity().getDrawable(R.drawable.btn_white_unselected));
        btnCompleted.setBackground(getActivity().getDrawable(R.drawable.btn_white_unselected));
        btnExpired.setBackground(getActivity().getDrawable(R.drawable.btn_white_unselected));
        // Shares the mMissions array rather than copying it. The other filters replace
        // filteredMissions with a new array before adding to it, so mMissions is not changed
        // through this reference.
        filteredMissions = mMissions;
        if(filteredMissions.length()==0){
            lyNoMissions.setVisibility(View.VISIBLE);
            rvMissions.setVisibility(View.GONE);
        }else {
            rvMissions.setVisibility(View.VISIBLE);
            lyNoMissions.setVisibility(View.GONE);
        }
        rvMissions.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sift tracking follows the lifecycle: open and collect on start, pause and resume along
        // with the fragment, and close after destroy.
        Sift.open(getActivity());
        Sift.collect();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Sift.close();
    }

    @Override
    public void onPause() {
        super.onPause();
        Sift.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        Sift.resume(getActivity());
    }

}
