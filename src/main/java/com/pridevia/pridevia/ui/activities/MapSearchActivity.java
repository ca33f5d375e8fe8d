/*
 * Lets the user type a place, geocodes it off the main thread with the platform Geocoder, and
 * lists up to ten matches through SearchMapAdapter. search runs the lookup, and showResults turns
 * each Address into an AutocompletePrediction and stores both lists side by side. selectPlace,
 * given a picked row, maps the prediction back to its Address by index and returns the position.
 * The two lists must keep the same length and order, since the index is the only link between
 * them.
 */
package com.pridevia.pridevia.ui.activities;

import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.pridevia.pridevia.R;
import com.pridevia.pridevia.api.adapters.SearchMapAdapter;
import com.pridevia.pridevia.ui.activities.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Looks up places for the typed text and lists them; picking one returns its position to the
 * caller as extras LATITUDE and LONGITUDE (double) and PLACE_NAME (String), with RESULT_OK.
 * The places come from the platform Geocoder.
 */
public class MapSearchActivity extends BaseActivity {

    private static final String LATITUDE = "LATITUDE";
    private static final String LONGITUDE = "LONGITUDE";
    private static final String PLACE_NAME = "PLACE_NAME";

    /**
     * Upper bound passed to getFromLocationName; fewer matches, or none, may come back.
     */
    private static final int MAX_RESULTS = 10;

    /**
     * Read directly by SearchMapAdapter; replace it only together with a notify call. The address
     * at the same index holds each prediction's position.
     */
    public List<AutocompletePrediction> searchResults = new ArrayList<>();
    private List<Address> mAddresses = new ArrayList<>();

    private Geocoder mGeocoder;
    private SearchMapAdapter mAdapter;
    private EditText mTxtSearch;

    @Override
    protected String trackingName() {
        return "Map Search";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_search);

        mGeocoder = new Geocoder(this, Locale.getDefault());

        RecyclerView rvSearch = findViewById(R.id.rv_search);
        rvSearch.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new SearchMapAdapter(this);
        rvSearch.setAdapter(mAdapter);

        mTxtSearch = findViewById(R.id.txt_search);
        // Both the Search and Done keyboard actions run the lookup; returning true consumes the
        // action, while other actions fall through to the default handling.
        mTxtSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
                search(mTxtSearch.getText().toString());
                return true;
            }
            return false;
        });
        findViewById(R.id.img_search).setOnClickListener(v -> search(mTxtSearch.getText().toString()));
        findViewById(R.id.img_close).setOnClickListener(v -> finish());
    }

    /**
     * The Geocoder blocks on the network, so the lookup runs off the main thread; a failed lookup
     * shows an empty list.
     */
    private void search(String text) {
        // Whitespace-only text counts as empty and clears the list without a lookup.
        final String query = text.trim();
        if (query.isEmpty()) {
            showResults(new ArrayList<>());
            return;
        }
        // fromCallable defers the blocking call until subscription, and anything it throws goes to
        // onError; results come back on the main thread because showResults touches the adapter.
        Observable.fromCallable(() -> mGeocoder.getFromLocationName(query, MAX_RESULTS))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<Address>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        showResults(new ArrayList<>());
                    }

                    @Override
                    public void onNext(List<Address> addresses) {
                        // getFromLocationName may return null, which is treated as no matches.
                        showResults(addresses == null ? new ArrayList<>() : addresses);
                    }
                });
    }

    private void showResults(List<Address> addresses) {
        List<AutocompletePrediction> predictions = new ArrayList<>();
        for (Address address : addresses) {
            // The title falls back from the feature name to the first address line, and to empty
            // text if both are missing; an address with no feature name and the line "10 Main St"
            // gets that line as both texts.
            String primary = address.getFeatureName() != null ? address.getFeatureName() : address.getAddressLine(0);
            String secondary = address.getAddressLine(0) != null ? address.getAddressLine(0) : "";
            // The place id is the coordinates joined by a comma, such as 40.7,-74.0 for latitude
            // 40.7 and longitude -74.0; selectPlace does not read it back but uses the list index.
            predictions.add(AutocompletePrediction.builder(address.getLatitude() + "," + address.getLongitude())
                    .setPrimaryText(primary != null ? primary : "")
                    .setSecondaryText(secondary)
                    .build());
        }
        // Both lists are replaced together before the notify, so the adapter never sees a
        // prediction without its address.
        mAddresses = addresses;
        searchResults = predictions;
        mAdapter.notifyDataSetChanged();
    }

    public void selectPlace(AutocompletePrediction prediction) {
        // A prediction not in the current list, for example one from a list replaced meanwhile, is
        // ignored and the screen stays open.
        int index = searchResults.indexOf(prediction);
        if (index < 0) {
            return;
        }
        Address address = mAddresses.get(index);
        Intent result = new Intent();
        result.putExtra(LATITUDE, address.getLatitude());
        result.putExtra(LONGITUDE, address.getLongitude());
        // The returned name is the primary text, so it falls back the same way as the row title;
        // getPrimaryText(null) applies no styling.
        result.putExtra(PLACE_NAME, prediction.getPrimaryText(null).toString());
        setResult(RESULT_OK, result);
        finish();
    }
}
