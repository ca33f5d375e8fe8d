/*
 * Lists merchant rewards from the CacheManager cache, with a search box, four sort and filter
 * buttons and an optional jump straight into one reward's detail dialog. populateList does the
 * central work: it picks merchants by claimed state and search text, loads them into the paging
 * list, sorts by the chosen type, updates the button backgrounds and swaps in an empty view. Text
 * changes, button clicks, bus events, paging, onResume and newDataIsAvailableNow all end in
 * populateList. It needs mAdapter and mPagingListView, which onActivityCreated sets, and the views
 * from onCreateView.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.ListFragment;

import com.pridevia.pridevia.R;
import com.pridevia.pridevia.api.adapters.RewardAdapter;
import com.pridevia.pridevia.api.events.MerchantsUpdateEvent;
import com.pridevia.pridevia.api.events.RewardsUpdateEvent;
import com.pridevia.pridevia.api.services.RewardData;
import com.pridevia.pridevia.api.services.UserData;
import com.pridevia.pridevia.api.services.model.Identity;
import com.pridevia.pridevia.ui.activities.TabActivity;
import com.pridevia.pridevia.ui.dialog.RewardDetailDialog;
import com.pridevia.pridevia.ui.dialog.RewardDetailDialog2;
import com.pridevia.pridevia.ui.widgets.CustomFontButton;
import com.pridevia.pridevia.utils.CacheManager;
import com.pridevia.pridevia.utils.CommBus;
import com.pridevia.pridevia.utils.LocationHelper;
import com.paging.listview.PagingListView;

import io.embrace.android.embracesdk.ViewSwazzledHooks;

import java.util.ArrayList;
import java.util.List;

import siftscience.android.Sift;

public class RewardsFragment extends ListFragment
        implements TabActivity.TabActivityCallback, RewardDetailDialog.RewardDialogDataCallback, View.OnClickListener {

    /**
     * Argument key; when true only rewards already claimed are listed.
     */
    public static final String SHOW_MY_REWARDS = "ShowMyRewards";
    private static final String TAG = "RewardsFragment";
    private RewardAdapter mAdapter;
    private PagingListView mPagingListView;
    private ImageView imgClose;
    private boolean mShowMyRewards = false;
    /**
     * Reward whose detail dialog should open on start; 0 means none, and it is reset to 0 once the
     * dialog is shown.
     */
    private long mRewardID = 0;
    private boolean mRewardDetailShownOnceAlready = false;
    RelativeLayout lyNoRewards;
    /**
     * Current search text, reapplied on every repopulate.
     */
    private String filter = "";
    private LocationHelper mLocationHelper;
    private CustomFontButton btnPopular, btnMooches, btnAZ, btnMine;
    /**
     * Values for selectedType; TYPE_MINE sorts the same way as TYPE_POPULAR.
     */
    private final int TYPE_POPULAR = 1, TYPE_MOOCHES = 2, TYPE_AZ = 3, TYPE_MINE =4;
    private int selectedType = TYPE_POPULAR;
    /**
     * List clicks open a detail dialog only while this is 0; the first click sets it to 1.
     */
    public int mClickCount = 0;

    /**
     * Stores the id under REWARD_ID, which onActivityCreated reads to open that reward's detail
     * dialog.
     */
    public static RewardsFragment newInstance(Long rewardId) {
        RewardsFragment fragment = new RewardsFragment();
        Bundle args = new Bundle();
        args.putLong("REWARD_ID", rewardId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The layout is inflated into this new parent, and inflate returns that parent as root.
        LinearLayout parent = new LinearLayout(getActivity());
        View root = inflater.inflate(R.layout.fragment_rewards, parent);
        TextView txtMoochoes = root.findViewById(R.id.txt_moochoes_value);
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // setStatusBarColor and Context.getColor are only called on API 23 (M) and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getActivity().getWindow().setStatusBarColor(getActivity().getColor(R.color.orange_background));
        }
        EditText txtSearch = root.findViewById(R.id.txt_search);


        btnPopular = (CustomFontButton) root.findViewById(R.id.btn_popular);
        btnPopular.setOnClickListener(this);
        btnMooches = (CustomFontButton) root.findViewById(R.id.btn_mooches);
        btnMooches.setOnClickListener(this);
        btnAZ = (CustomFontButton) root.findViewById(R.id.btn_az);
        btnAZ.setOnClickListener(this);
        btnMine = (CustomFontButton) root.findViewById(R.id.btn_mine);
        btnMine.setOnClickListener(this);

        lyNoRewards = (RelativeLayout) root.findViewById(R.id.ly_no_rewards);

        txtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filters on every keystroke, so the list tracks the text as it is typed.
                filter = s.toString();
                populateList(filter);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        txtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // The search key only hides the keyboard; filtering has already happened in
                // onTextChanged.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
                    handled = true;
                }
                return handled;
            }
        });

        imgClose = (ImageView) root.findViewById(R.id.img_close);
        // Clear button: hides the keyboard and empties the text, which through the watcher
        // repopulates unfiltered and hides this button again.
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewSwazzledHooks.OnClickListener._preOnClick(this, v);
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
                txtSearch.setText("");
            }
        });
        // Starts hidden; populateList shows it only while the search text is not empty.
        imgClose.setVisibility(View.GONE);

        UserData mUserData = Identity.getInstance(getContext()).getCurrentUser(getContext());
        // Concatenating with an empty string turns the number into text for setText.
        txtMoochoes.setText(""+mUserData.getMoochesAvailable());

        // Hide the loading screen in case it is still shown
        try {
            // The activity may not have this view, in which case findViewById returns null and the
            // exception is ignored.
            getActivity().findViewById(R.id.ly_loading).setVisibility(View.INVISIBLE);
        } catch (Exception e) {
        }


        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // newInstance puts only REWARD_ID, so a fragment made through it keeps mShowMyRewards
        // false; missing keys give false and 0.
        if (getArguments() != null) {
            mShowMyRewards = getArguments().getBoolean(SHOW_MY_REWARDS);
            mRewardID = getArguments().getLong("REWARD_ID", 0);
        }

        mPagingListView = (PagingListView) getListView();
        mPagingListView.setHasMoreItems(true);
        // The adapter starts with no items; populateList fills it.
        mAdapter = new RewardAdapter(getActivity(), null);
        setListAdapter(mAdapter);
        // Each load-more request reruns populateList with the current filter, which rebuilds the
        // full list.
        mPagingListView.setPagingableListener(new PagingListView.Pagingable() {
            @Override
            public void onLoadMoreItems() {
                populateList(filter);
            }
        });


        // Finds the first merchant that has a reward with this id; the inner break leaves the
        // reward loop and the outer check then leaves the merchant loop.
        if (mRewardID != 0 && !mRewardDetailShownOnceAlready) {
            CacheManager.MerchantWithRewards merchantWithRewards = null;
            for (CacheManager.MerchantWithRewards aMerchantWithRewards : CacheManager.getInstance(getActivity().getApplicationContext()).getAllMerchantsWithRewards(true)) {
                List<RewardData> rewards = aMerchantWithRewards.getRewards();
                if (rewards == null)
                    continue;
                for (RewardData aReward : rewards) {
                    if (aReward.getRewardId() == mRewardID) {
                        merchantWithRewards = aMerchantWithRewards;
                        break;
                    }
                }
                if (merchantWithRewards != null)
                    break;
            }
            if (merchantWithRewards != null) {
                FragmentTransaction ft = getFragmentManager().beginTransaction();
                // Removes any dialog already shown under TAG so only one is open, and the back
                // stack entry lets Back undo the transaction.
                Fragment prev = getFragmentManager().findFragmentByTag(TAG);
                if (prev != null) {
                    ft.remove(prev);
                }
                ft.addToBackStack(null);
                // The MULTI_CLAIM setting, false by default, picks RewardDetailDialog2; otherwise
                // RewardDetailDialog is used with this fragment as its data callback.
                if (CacheManager.getAppConfigurationValue(getActivity().getBaseContext(),"MULTI_CLAIM",false)) {

                    RewardDetailDialog2.newInstance((merchantWithRewards.getMerchant().getId()), mRewardID, true)
                            .show(ft, TAG);

                } else {
                    RewardDetailDialog dialog =
                            RewardDetailDialog.newInstance(merchantWithRewards.getMerchant().getId(), mRewardID, true);
                    dialog.setCallback(this);
                    dialog.show(ft, TAG);
                }
                // Clearing the id and setting the flag keep the dialog from opening again when the
                // activity is recreated.
                mRewardID = 0;
                mRewardDetailShownOnceAlready = true;
            }


        }
    }

    @Override
    public void onResume() {
        super.onResume();


        Sift.resume(getActivity());
        CommBus.getInstance().register(this);
        // Rebuilds from the cache; null is treated as empty text, so the list comes back
        // unfiltered while the filter field keeps its value.
        mAdapter.removeAllItems();
        populateList(null);

    }


    @Override
    public void onStart() {
        super.onStart();
        Sift.open(getActivity());
        Sift.collect();


        //Remove line between items
        getListView().setDivider(null);
        getListView().setDividerHeight(0);

    }

    @Override
    public void onPause() {
        super.onPause();
        Sift.pause();
        CommBus.getInstance().unregister(this);
    }


    @Override
    public void onDestroy() {
        // Location updates are stopped only if a helper was set.
        if (mLocationHelper != null)
            mLocationHelper.stopLocationUpdates();
        super.onDestroy();
        Sift.close();
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        if(mClickCount == 0) {
            mClickCount++;
            // Each row holds a MerchantWithRewards, and the dialog opens its first reward, so a
            // row needs at least one reward.
            CacheManager.MerchantWithRewards merchantWithRewards = (CacheManager.MerchantWithRewards) l.getItemAtPosition(position);
            FragmentTransaction ft = getFragmentManager().beginTransaction();
            Fragment prev = getFragmentManager().findFragmentByTag(TAG);
            if (prev != null) {
                ft.remove(prev);
            }
            ft.addToBackStack(null);

            if (CacheManager.getAppConfigurationValue(getActivity().getBaseContext(), "MULTI_CLAIM", false)) {

                RewardDetailDialog2.newInstance((merchantWithRewards.getMerchant().getId()), (merchantWithRewards.getRewards().get(0).getRewardId()), true)
                        .show(ft, TAG);

            } else {
                RewardDetailDialog dialog =
                        RewardDetailDialog.newInstance(merchantWithRewards.getMerchant().getId(), merchantWithRewards.getRewards().get(0).getRewardId(), true);
                dialog.setCallback(this);
                dialog.show(ft, TAG);
            }
        }
    }

    private void search(String s) {

    }

    @Override
    public void onSearchTextSubmit(String text) {

    }

    /**
     * Filters through the adapter's own Filter, apart from the filtering that populateList does.
     */
    @Override
    public void onSearchTextChange(String text) {
        if (mAdapter != null) {
            mAdapter.getFilter().filter(text);
        }
    }

    @Override
    public void onTrendingPressed() {

    }

    @Override
    public void onNearbyPressed() {

    }

    @Override
    public void onSearchClick() {

    }

    @Override
    public void onHelpClick() {

    }

    @Override
    public void onMapClick() {

    }

    @Override
    public void onFavoritesPressed() {

    }

    @Override
    public View getListItemView() {
        // Returns the first visible row view, or null when the list has no child views.
        return getListView().getChildAt(0);
    }

    /**
     * Merchant and reward updates both rebuild the list with the current search text.
     */
    public void onEventMainThread(MerchantsUpdateEvent event) {

        populateList(filter);
    }

    public void onEventMainThread(RewardsUpdateEvent event) {
        populateList(filter);
    }

    /**
     * Only each merchant's first reward is checked, and matching is a case-insensitive substring
     * test. In Mine mode a merchant is kept if that reward is claimed and its short description
     * matches; otherwise it is kept if the reward is unclaimed and either the description or the
     * merchant name matches. Example: the text "Cof" with merchant "Coffee Hut", unclaimed,
     * description "Free muffin": the description fails, the name contains "cof", so it is kept; in
     * Mine mode it is dropped.
     */
    private void populateList(String s) {
        if (s == null)
            s = "";
        if (s.isEmpty()) {
            imgClose.setVisibility(View.GONE);
        } else {
            imgClose.setVisibility(View.VISIBLE);
        }
        List<CacheManager.MerchantWithRewards> merchantWithRewards = CacheManager.getInstance(getActivity().getApplicationContext()).getAllMerchantRewards();
        List<CacheManager.MerchantWithRewards> list = new ArrayList<>();

        if (mShowMyRewards) {
            for (CacheManager.MerchantWithRewards aMerchantWithRewards : merchantWithRewards) {
                if (aMerchantWithRewards.getRewards().get(0).isAlreadyClaimed()) {
                    if (!s.isEmpty()) {
                        if (aMerchantWithRewards.getRewards().get(0).getDescriptionShort().toLowerCase().contains(s.toLowerCase())) {
                            list.add(aMerchantWithRewards);
                        }
                    } else {
                        list.add(aMerchantWithRewards);
                    }
                }
            }
        } else {
            for (CacheManager.MerchantWithRewards aMerchantWithRewards : merchantWithRewards) {
                if (!aMerchantWithRewards.getRewards().get(0).isAlreadyClaimed()) {
                    if (!s.isEmpty()) {
                        if (aMerchantWithRewards.getRewards().get(0).getDescriptionShort().toLowerCase().contains(s.toLowerCase())) {
                            list.add(aMerchantWithRewards);
                        } else if (aMerchantWithRewards.getMerchant().getName().toLowerCase().contains(s.toLowerCase())) {
                            list.add(aMerchantWithRewards);
                        }
                    } else {
                        list.add(aMerchantWithRewards);
                    }
                }
            }
        }

        // Empties the adapter so the new result list is all it shows.
        mAdapter.removeAllItems();
        mPagingListView.onFinishLoading(false, list);


        // Sorts after loading; TYPE_MINE uses the rating order like TYPE_POPULAR.
        switch (selectedType) {
            case TYPE_POPULAR:
                mAdapter.sortByRating();
                break;
            case TYPE_MOOCHES:
                mAdapter.sortByCost();
                break;
            case TYPE_AZ:
                mAdapter.sortByName();
                break;
            case TYPE_MINE:
                mAdapter.sortByRating();
                break;
            default:
                break;
        }

        // While searching, all four buttons look unselected; otherwise only the chosen type's
        // button is set to selected, and the others keep the backgrounds onClick gave them.
        if (!s.isEmpty()) {
            btnPopular.setBackground(getActivity().getDrawable(R.drawable.btn_white_unselected));
            btnMine.setBackground(getActivity().getDrawable(R.drawable.btn_white_unselected));
            btnAZ.setBackground(getActivity().getDrawable(R.drawable.btn_white_unselected));
            btnMooches.setBackground(getActivity().getDrawable(R.drawable.btn_white_unselected));
        } else {
            switch (selectedType) {
                case TYPE_POPULAR:
                    btnPopular.setBackground(getActivity().getDrawable(R.drawable.btn_white_selected));
                    break;
                case TYPE_MOOCHES:
                    btnMooches.setBackground(getActivity().getDrawable(R.drawable.btn_white_selected));
                    break;
                case TYPE_AZ:
                    btnAZ.setBackground(getActivity().getDrawable(R.drawable.btn_white_selected));
                    break;
                case TYPE_MINE:
                    btnMine.setBackground(getActivity().getDrawable(R.drawable.btn_white_selected));
                    break;
                default:
                    break;
            }
        }
        // An empty result hides the list and shows the no-rewards layout instead.
        if (list.isEmpty()) {
            mPagingListView.setVisibility(View.GONE);
            lyNoRewards.setVisibility(View.VISIBLE);
        } else {
            mPagingListView.setVisibility(View.VISIBLE);
            lyNoRewards.setVisibility(View.GONE);
        }

    }

    @Override
    public void newDataIsAvailableNow() {
        // Keeps the scroll position across the rebuild: saves the first visible index, refills and
        // invalidates, then scrolls back to it.
        int firstVisibleItem = mPagingListView.getFirstVisiblePosition();
        mAdapter.removeAllItems();
        populateList(filter);
        mAdapter.notifyDataSetInvalidated();
        mPagingListView.setSelection(firstVisibleItem);
    }

    /**
     * Each button sets the mode and sort type, marks itself selected and the rest unselected, then
     * repopulates; only Mine sets mShowMyRewards to true, and the others set it to false.
     */
    @Override
    public void onClick(View v) {
        ViewSwazzledHooks.OnClickListener._preOnClick(this, v);
        switch (v.getId()) {
            case R.id.btn_popular:
                mShowMyRewards = false;
                selectedType = TYPE_POPULAR;
                btnPopular.setBackground(getActivity().getDrawable(R.drawable.btn_white_selected));
                btnMine.setBackground(getActivity().getDrawable(R.drawable.btn_white_unselected));
                btnAZ.setBackground(getActivity().getDrawable(R.drawable.btn_white_unselected));
                btnMooches.setBackground(getActivity().getDrawable(R.drawable.btn_white_unselected));
                populateList(filter);
                break;
            case R.id.btn_mooches:
                mShowMyRewards = false;
                selectedType = TYPE_MOOCHES;
                btnMooches.setBackground(getActivity().getDrawable(R.drawable.btn_white_selected));
                btnMine.setBackground(getActivity().getDrawable(R.drawable.btn_white_unselected));
                btnAZ.setBackground(getActivity().getDrawable(R.drawable.btn_white_unselected));
                btnPopular.setBackground(getActivity().getDrawable(R.drawable.btn_white_unselected));
                populateList(filter);
                break;
            case R.id.btn_az:
                mShowMyRewards = false;
                selectedType = TYPE_AZ;
                btnAZ.setBackground(getActivity().getDrawable(R.drawable.btn_white_selected));
                btnMine.setBackground(getActivity().getDrawable(R.drawable.btn_white_unselected));
                btnMooches.setBackground(getActivity().getDrawable(R.drawable.btn_white_unselected));
                btnPopular.setBackground(getActivity().getDrawable(R.drawable.btn_white_unselected));
                populateList(filter);
                break;
            case R.id.btn_mine:
                mShowMyRewards = true;
                btnMine.setBackground(getActivity().getDrawable(R.drawable.btn_white_selected));
                btnAZ.setBackground(getActivity().getDrawable(R.drawable.btn_white_unselected));
                btnMooches.setBackground(getActivity().getDrawable(R.drawable.btn_white_unselected));
                btnPopular.setBackground(getActivity().getDrawable(R.drawable.btn_white_unselected));
                selectedType = TYPE_MINE;
                populateList(filter);
                break;
            default:
                break;
        }
    }
}
