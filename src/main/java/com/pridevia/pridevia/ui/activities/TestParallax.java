/*
 * Shows cached merchants in a RecyclerView whose adapter reads the public merchants list of this
 * activity. filterMerchants rebuilds that list from the cache and then notifies the adapter. It
 * runs once at creation with an empty query, and again after every edit of the search box.
 */
package com.pridevia.pridevia.ui.activities;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pridevia.pridevia.R;
import com.pridevia.pridevia.api.adapters.MerchantsMapAdapter;
import com.pridevia.pridevia.api.services.MerchantData;
import com.pridevia.pridevia.ui.activities.base.BaseActivity;
import com.pridevia.pridevia.utils.CacheManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Trial screen: the cached merchants under a collapsing (parallax) toolbar, narrowed by the name
 * typed in the search box.
 */
public class TestParallax extends BaseActivity {

    /**
     * Read directly by MerchantsMapAdapter; replace it only together with a notify call.
     */
    public List<MerchantData> merchants = new ArrayList<>();

    private MerchantsMapAdapter mAdapter;

    @Override
    protected String trackingName() {
        return "Test Parallax";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_merchant_list);

        RecyclerView rvMerchants = findViewById(R.id.rv_merchants);
        rvMerchants.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new MerchantsMapAdapter();
        // The adapter reads merchants through this reference, so it must be set before any notify
        // call.
        mAdapter.mainActivity = this;
        rvMerchants.setAdapter(mAdapter);

        EditText txtSearch = findViewById(R.id.txt_search);
        txtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                filterMerchants(s.toString());
            }
        });

        // An empty query fills the list with every merchant that has a name.
        filterMerchants("");
    }

    private void filterMerchants(String text) {
        // The query is trimmed and lowercased. For example, "  Pizza " becomes "pizza", which is
        // found inside "Joe's Pizza".
        String query = text.trim().toLowerCase(Locale.getDefault());
        List<MerchantData> found = new ArrayList<>();
        for (MerchantData merchant : CacheManager.getInstance(this).getMerchants()) {
            // Merchants with a null name are never shown. Every other name matches the empty
            // query, because contains("") is true.
            if (merchant.getName() != null && merchant.getName().toLowerCase(Locale.getDefault()).contains(query)) {
                found.add(merchant);
            }
        }
        // A new list is assigned rather than the old one being changed, and it is followed at once
        // by the notify call the adapter depends on.
        merchants = found;
        mAdapter.notifyDataSetChanged();
    }
}
