/*
 * Builds the home list from the merchant cache. It drops excluded merchants, collects those with
 * available credits, and records whether the campus has e-gift merchants. filterMerchants then
 * applies the search text and the chosen order to produce filteredMerchants and refreshes the
 * list. Cache events, location fixes, a place picked on the map, search edits and sort buttons all
 * lead back to filterMerchants, and populateList also runs it after rebuilding. Bus events arrive
 * only between onResume and onPause, and balances are refreshed on every resume.
 */
package com.pridevia.pridevia.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pridevia.pridevia.R;
import com.pridevia.pridevia.api.adapters.CreditsDashboardAdapter;
import com.pridevia.pridevia.api.adapters.MerchantDashboardAdapter;
import com.pridevia.pridevia.api.events.MerchantsUpdateEvent;
import com.pridevia.pridevia.api.events.RewardsUpdateEvent;
import com.pridevia.pridevia.api.events.UserUpdateEvent;
import com.pridevia.pridevia.api.services.MerchantData;
import com.pridevia.pridevia.api.services.UserData;
import com.pridevia.pridevia.api.services.model.Identity;
import com.pridevia.pridevia.ui.activities.MapSearchActivity;
import com.pridevia.pridevia.ui.activities.MerchantDetailActivity;
import com.pridevia.pridevia.ui.activities.MerchantEGifDetailActivity;
import com.pridevia.pridevia.ui.activities.NutritionInfoActivity;
import com.pridevia.pridevia.ui.activities.ReferActivity;
import com.pridevia.pridevia.ui.activities.SettingsActivity;
import com.pridevia.pridevia.utils.CacheManager;
import com.pridevia.pridevia.utils.CommBus;
import com.pridevia.pridevia.utils.LocationHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import siftscience.android.Sift;

/**
 * The home section: the user's balances, the merchants where the user has credits, and every
 * merchant of the campus with a search and four orders (athlete, popular, closest, A-Z).
 */
public class DashboardFragment extends Fragment implements View.OnClickListener, LocationHelper.LocationHelperCallback {

    /**
     * Values held in mSort; filterMerchants compares against them both to choose the comparator
     * and to highlight the matching button.
     */
    private static final int SORT_ATHLETE = 0, SORT_POPULAR = 1, SORT_CLOSEST = 2, SORT_AZ = 3;
    /**
     * Request code used to match the map search result in onActivityResult.
     */
    private static final int REQUEST_PLACE = 1;

    /**
     * Both lists are public and both adapters are given this fragment; each rebuild assigns a new
     * list instead of changing the old one.
     */
    public List<CacheManager.MerchantWithRewards> merchantWithCredits = new ArrayList<>();
    public List<CacheManager.MerchantWithRewards> filteredMerchants = new ArrayList<>();
    /**
     * Set by populateList: true when the campus has some e-gift merchants but not only e-gift
     * merchants.
     */
    public boolean hasMixedEgift = false;
    public boolean hasEGift = false;
    /**
     * Can be null until a fix arrives; while it is null the closest order falls back to the rank
     * order.
     */
    public Location lastKnowLocation;

    private List<CacheManager.MerchantWithRewards> mMerchants = new ArrayList<>();
    /**
     * The popular (rank) order is the starting order.
     */
    private int mSort = SORT_POPULAR;
    /**
     * Empty by default; because every name contains "", an empty search keeps every merchant.
     */
    private String mSearch = "";
    private LocationHelper mLocationHelper;
    private RecyclerView rvMerchants, rvCredits;
    private View imgClose;
    private EditText txtSearch;
    private TextView txtMoochoes, txtCredits;
    private View btnAthlete, btnPopular, btnClosest, btnAz;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_dashboard, container, false);

        rvMerchants = root.findViewById(R.id.rv_merchants);
        rvMerchants.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvMerchants.setAdapter(new MerchantDashboardAdapter(this));
        rvCredits = root.findViewById(R.id.rv_credits);
        rvCredits.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rvCredits.setAdapter(new CreditsDashboardAdapter(this));
        txtMoochoes = root.findViewById(R.id.txt_moochoes);
        txtCredits = root.findViewById(R.id.txt_credits);

        btnAthlete = root.findViewById(R.id.btn_athlete);
        btnPopular = root.findViewById(R.id.btn_popular);
        btnClosest = root.findViewById(R.id.btn_closest);
        btnAz = root.findViewById(R.id.btn_az);
        btnAthlete.setOnClickListener(this);
        btnPopular.setOnClickListener(this);
        btnClosest.setOnClickListener(this);
        btnAz.setOnClickListener(this);
        root.findViewById(R.id.btn_refer).setOnClickListener(this);
        root.findViewById(R.id.btn_pre_deposit).setOnClickListener(this);
        root.findViewById(R.id.img_profile).setOnClickListener(this);
        root.findViewById(R.id.btn_map).setOnClickListener(this);
        root.findViewById(R.id.btn_nutrition).setOnClickListener(this);

        txtSearch = root.findViewById(R.id.txt_search);
        imgClose = root.findViewById(R.id.img_close);
        imgClose.setOnClickListener(this);
        // Starts hidden because the search field starts empty; the text watcher shows it once text
        // is typed.
        imgClose.setVisibility(View.GONE);
        txtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke refilters the whole list right away.
                mSearch = s.toString();
                imgClose.setVisibility(mSearch.isEmpty() ? View.GONE : View.VISIBLE);
                filterMerchants();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        mLocationHelper = new LocationHelper(getActivity(), this);
        // The cached fix lets the closest order work before requestSingleUpdate reports a new one.
        lastKnowLocation = mLocationHelper.getLastKnownLocation();

        // Athlete-only parts are hidden from other users
        boolean isAthlete = Identity.getInstance(getActivity()).getCurrentUser(getActivity()).getIsAthlete();
        btnAthlete.setVisibility(isAthlete ? View.VISIBLE : View.GONE);
        root.findViewById(R.id.btn_nutrition).setVisibility(isAthlete ? View.VISIBLE : View.GONE);

        // The list is filled from the cache first; a better fix later reorders it through
        // onBetterLocationFound.
        populateList();
        mLocationHelper.requestSingleUpdate();

        // Hide the loading screen of the host
        getActivity().findViewById(R.id.ly_loading).setVisibility(View.INVISIBLE);
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        Sift.open(getActivity());
        Sift.collect();
    }

    @Override
    public void onResume() {
        super.onResume();
        Sift.resume(getActivity());
        // Registering here and unregistering in onPause means cache events are missed while
        // paused, which is why updateUser runs on every resume to catch up.
        CommBus.getInstance().register(this);
        // Balances may have changed on the screens opened from here
        updateUser();
    }

    @Override
    public void onPause() {
        super.onPause();
        Sift.pause();
        CommBus.getInstance().unregister(this);
    }

    @Override
    public void onDestroy() {
        // Stops location updates so no fix reaches this fragment after it is destroyed.
        mLocationHelper.stopLocationUpdates();
        super.onDestroy();
        Sift.close();
    }

    /**
     * Merchant and reward changes both rebuild the lists from the cache instead of patching them.
     */
    public void onEventMainThread(MerchantsUpdateEvent event) {
        populateList();
    }

    public void onEventMainThread(RewardsUpdateEvent event) {
        populateList();
    }

    public void onEventMainThread(UserUpdateEvent event) {
        updateUser();
    }

    @Override
    public void onBetterLocationFound(Location location) {
        // Every better fix reorders the list even when another sort is active; filterMerchants
        // uses the location only for the closest order.
        lastKnowLocation = location;
        filterMerchants();
    }

    /**
     * The place picked in the map search becomes the home's location: the merchants are listed
     * closest to it first.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PLACE && resultCode == Activity.RESULT_OK && data != null) {
            Location place = new Location("MapSearchActivity");
            // A missing extra defaults to 0, so a result without coordinates becomes the point
            // (0,0).
            place.setLatitude(data.getDoubleExtra("LATITUDE", 0));
            place.setLongitude(data.getDoubleExtra("LONGITUDE", 0));
            // Updates are stopped first so that a later device fix cannot replace the picked place
            // through onBetterLocationFound.
            mLocationHelper.stopLocationUpdates();
            lastKnowLocation = place;
            setSort(SORT_CLOSEST);
        }
    }

    /**
     * Opens the merchant's detail screen, the e-gift one for e-gift merchants.
     */
    public void openMerchant(long merchantId) {
        // A merchant that is not in the cache opens the regular detail screen.
        MerchantData merchant = CacheManager.getInstance(getContext()).getMerchant(merchantId);
        Intent intent = new Intent(getActivity(), merchant != null && merchant.isEgiftPaytype()
                ? MerchantEGifDetailActivity.class : MerchantDetailActivity.class);
        intent.putExtra("MERCHANT_ID", merchantId);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_athlete:
                setSort(SORT_ATHLETE);
                break;
            case R.id.btn_popular:
                setSort(SORT_POPULAR);
                break;
            case R.id.btn_closest:
                setSort(SORT_CLOSEST);
                break;
            case R.id.btn_az:
                setSort(SORT_AZ);
                break;
            case R.id.img_close:
                // Clearing the text fires the watcher, which resets mSearch, hides this button and
                // refilters.
                txtSearch.setText("");
                break;
            case R.id.btn_refer:
                startActivity(new Intent(getActivity(), ReferActivity.class));
                break;
            case R.id.btn_pre_deposit:
            // Falls through, so the profile image and the pre-deposit button open the same screen.
            case R.id.img_profile:
                // Adding funds is offered from the settings screen
                startActivity(new Intent(getActivity(), SettingsActivity.class));
                break;
            case R.id.btn_map:
                startActivityForResult(new Intent(getActivity(), MapSearchActivity.class), REQUEST_PLACE);
                break;
            case R.id.btn_nutrition:
                startActivity(new Intent(getActivity(), NutritionInfoActivity.class));
                break;
        }
    }

    private void updateUser() {
        UserData user = Identity.getInstance(getActivity()).getCurrentUser(getActivity());
        // When there is no current user, the balance fields keep their previous text.
        if (user == null) return;
        txtMoochoes.setText("" + user.getMoochesAvailable());
        // Cash and bonus cash are added, then shown with two decimals in the US format, so 12.5
        // and 3 give "$15.50".
        txtCredits.setText(String.format(Locale.US, "$%.2f", user.getPrideviaCash() + user.getPrideviaBonusCash()));
        rvCredits.getAdapter().notifyDataSetChanged();
    }

    /**
     * Rebuilds the lists from the cache: the merchant named "Pridevia" is left out, and points-only
     * merchants are shown to athletes only.
     */
    private void populateList() {
        boolean isAthlete = Identity.getInstance(getActivity()).getCurrentUser(getActivity()).getIsAthlete();
        // Both lists are rebuilt from scratch, so merchants removed from the cache also disappear
        // here.
        List<CacheManager.MerchantWithRewards> merchants = CacheManager.getInstance(getActivity().getApplicationContext()).getAllMerchantsWithRewards(true);
        mMerchants = new ArrayList<>();
        merchantWithCredits = new ArrayList<>();
        int eGiftCount = 0;
        for (CacheManager.MerchantWithRewards m : merchants) {
            // The name check is exact and case-sensitive, so only a name equal to "Pridevia" is
            // skipped.
            if (m.getMerchant().getName().equals("Pridevia")
                    || (m.getMerchant().isPointsOnly() && !isAthlete)) {
                continue;
            }
            mMerchants.add(m);
            // Only merchants with more than zero available credits appear in the credits row.
            if (m.getMerchant().getCredits().getAvailable() > 0) {
                merchantWithCredits.add(m);
            }
            if (m.getMerchant().isEgiftPaytype()) {
                eGiftCount++;
            }
        }
        // Counted over the kept merchants only. With 3 e-gift merchants out of 5 both flags are
        // true; with 5 out of 5 the mixed flag is false; with 0 both are false.
        hasEGift = eGiftCount > 0;
        hasMixedEgift = hasEGift && eGiftCount < mMerchants.size();
        // The flags are also stored in the cache manager, which keeps them outside this fragment.
        CacheManager.getInstance(getActivity()).setHasEGift(hasEGift);
        CacheManager.getInstance(getActivity()).setIsMixedCampus(hasMixedEgift);

        // The balances and the credits row are refreshed together with the merchant list.
        updateUser();
        filterMerchants();
    }

    private void setSort(int sort) {
        // The new order applies at once, keeping the current search text.
        mSort = sort;
        filterMerchants();
    }

    /**
     * Applies the search text (merchant name, ignoring case) and the chosen order to the merchants.
     */
    private void filterMerchants() {
        List<CacheManager.MerchantWithRewards> filtered = new ArrayList<>();
        for (CacheManager.MerchantWithRewards m : mMerchants) {
            // The athlete order also filters: merchants not approved for athletes are dropped
            // before the search is applied.
            if (mSort == SORT_ATHLETE && !m.getMerchant().isAthleteApproved()) continue;
            // Both sides are lowercased with Locale.US, so "cafe" matches "Blue Cafe".
            if (m.getMerchant().getName().toLowerCase(Locale.US).contains(mSearch.toLowerCase(Locale.US))) {
                filtered.add(m);
            }
        }

        Comparator<CacheManager.MerchantWithRewards> comparator;
        if (mSort == SORT_AZ) {
            // Names are trimmed before comparing, so leading spaces do not push a merchant to the
            // top.
            comparator = (m1, m2) -> m1.getMerchant().getName().trim().compareToIgnoreCase(m2.getMerchant().getName().trim());
        } else if (mSort == SORT_CLOSEST && lastKnowLocation != null) {
            comparator = (m1, m2) -> Double.compare(distance(m1.getMerchant()), distance(m2.getMerchant()));
        } else {
            // Unranked merchants (rank 0) go last; the closest order falls back to this one while
            // no location is known
            comparator = (m1, m2) -> {
                // Rank 0 maps to Integer.MAX_VALUE. With ranks 2, 0 and 1 the order is 1, 2, then
                // the unranked merchant, and equal ranks are ordered by trimmed name ignoring
                // case.
                int r1 = m1.getMerchant().getRank() == 0 ? Integer.MAX_VALUE : m1.getMerchant().getRank();
                int r2 = m2.getMerchant().getRank() == 0 ? Integer.MAX_VALUE : m2.getMerchant().getRank();
                return r1 != r2 ? Integer.compare(r1, r2)
                        : m1.getMerchant().getName().trim().compareToIgnoreCase(m2.getMerchant().getName().trim());
            };
        }
        // Collections.sort is stable, so merchants that compare equal keep their cache order.
        Collections.sort(filtered, comparator);
        // A fresh list is assigned rather than refilled, so the previous list is left unchanged.
        filteredMerchants = filtered;

        // Exactly one of the four buttons gets the selected background, the one matching mSort.
        btnAthlete.setBackground(getActivity().getDrawable(mSort == SORT_ATHLETE ? R.drawable.btn_white_selected : R.drawable.btn_white_unselected));
        btnPopular.setBackground(getActivity().getDrawable(mSort == SORT_POPULAR ? R.drawable.btn_white_selected : R.drawable.btn_white_unselected));
        btnClosest.setBackground(getActivity().getDrawable(mSort == SORT_CLOSEST ? R.drawable.btn_white_selected : R.drawable.btn_white_unselected));
        btnAz.setBackground(getActivity().getDrawable(mSort == SORT_AZ ? R.drawable.btn_white_selected : R.drawable.btn_white_unselected));
        // The whole list is redrawn after each filter, because items can move anywhere in it.
        rvMerchants.getAdapter().notifyDataSetChanged();
    }

    /**
     * Merchants without coordinates (0,0) count as farthest.
     */
    private double distance(MerchantData merchant) {
        MerchantData.Coordinates coords = merchant.getCoordinates();
        // The check uses the merchant's coordinates, while the distance below is measured to
        // getLocation().
        if (coords.getLatitude() == 0 && coords.getLongitude() == 0) return Double.MAX_VALUE;
        // Only called from the closest comparator, which is chosen only when lastKnowLocation is
        // not null; distanceTo returns metres.
        return lastKnowLocation.distanceTo(merchant.getLocation());
    }
}
