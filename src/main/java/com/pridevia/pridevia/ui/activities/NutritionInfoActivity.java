/*
 * Binds the cached nutrition list to a vertical RecyclerView and reloads it on every resume. While
 * the screen is in the foreground it also reloads on each MerchantsUpdateEvent. Registering with
 * the bus in onResume and unregistering in onPause means events only arrive while the screen is
 * visible. The onResume reload covers any event missed while paused.
 */
package com.pridevia.pridevia.ui.activities;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pridevia.pridevia.R;
import com.pridevia.pridevia.api.adapters.NutritionInfoAdapter;
import com.pridevia.pridevia.api.events.MerchantsUpdateEvent;
import com.pridevia.pridevia.api.services.NutritionInfoData;
import com.pridevia.pridevia.ui.activities.base.BaseActivity;
import com.pridevia.pridevia.utils.CacheManager;
import com.pridevia.pridevia.utils.CommBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the merchants of the user's campus that have nutrition information; tapping one opens its
 * page in NutritionInfoDialog. The list comes from the cache, which downloads it on first use and
 * posts MerchantsUpdateEvent when it arrives.
 */
public class NutritionInfoActivity extends BaseActivity {

    /**
     * Read directly by NutritionInfoAdapter; replace it only together with a notify call.
     */
    public List<NutritionInfoData> mFilteredInfos = new ArrayList<>();

    /**
     * Created in onCreate before any reload can run, so loadInfos always has an adapter to notify.
     */
    private NutritionInfoAdapter mAdapter;

    @Override
    protected String trackingName() {
        return "Nutrition Info";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nutrition_info);

        RecyclerView rvNutritionInfo = findViewById(R.id.rv_nutrition_info);
        rvNutritionInfo.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new NutritionInfoAdapter(this);
        rvNutritionInfo.setAdapter(mAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registering before the first read means an update posted while the list loads still
        // triggers a second reload.
        CommBus.getInstance().register(this);
        loadInfos();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Must pair with the register in onResume. A second register without this unregister would
        // deliver each event twice.
        CommBus.getInstance().unregister(this);
    }

    /**
     * Reloads the same way onResume does, rereading the whole list from the cache.
     */
    public void onEventMainThread(MerchantsUpdateEvent event) {
        loadInfos();
    }

    private void loadInfos() {
        // Replaces the list reference rather than changing its contents. The adapter reads the
        // field each time, so it only sees the new list after the notify below.
        mFilteredInfos = CacheManager.getInstance(this).getNutritionInfos();
        mAdapter.notifyDataSetChanged();
    }
}
