/*
 * Builds the home screen and, on start, decides whether the cache reloads only user data or
 * everything. It then prefetches the data later screens read from the cache and opens one section.
 * Each load method highlights its bottom-menu entry and hands a new fragment to showSection, which
 * swaps it into the single container. A mission, deal or reward id in the launch intent picks that
 * section instead of the dashboard.
 */
package com.pridevia.pridevia.ui.activities;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.pridevia.pridevia.R;
import com.pridevia.pridevia.ui.activities.base.BaseFragmentActivity;
import com.pridevia.pridevia.ui.fragments.AllDealsFragment;
import com.pridevia.pridevia.ui.fragments.DashboardFragment;
import com.pridevia.pridevia.ui.fragments.MissionsFragment;
import com.pridevia.pridevia.ui.fragments.RewardsFragment;
import com.pridevia.pridevia.utils.CacheManager;
import com.pridevia.pridevia.utils.ViewUtils;

/**
 * The home shell: one container for the home, deals, rewards and missions sections, switched
 * by the bottom menu. The sections hide ly_loading themselves once their view is built.
 */
public class MainActivity extends BaseFragmentActivity {

    /**
     * Extra naming the caller; only the value LAUNCHER changes what onCreate reloads.
     */
    private static final String ORIGIN = "ORIGIN";
    private static final String ORIGIN_LAUNCHER = "LAUNCHER";

    private View mBottomMenu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mBottomMenu = findViewById(R.id.ly_bottom_menu);

        CacheManager cache = CacheManager.getInstance(this);
        // The launcher has just started the merchant download; the other callers come back here
        // after a payment or a rating, so everything is fetched again.
        if (ORIGIN_LAUNCHER.equals(getIntent().getStringExtra(ORIGIN))) {
            cache.invalidateUserData();
        } else {
            cache.refreshData();
        }
        // What later screens only read from the cache: the server settings (beacon UUIDs, Refer),
        // the cash offers (Add funds) and the campuses (the merchant screen's school e-mail check).
        cache.getServerSettings();
        cache.getPrideviaCashOffers();
        cache.refreshCampuses();

        // A push or link hands over the ids it names (OpenPushNotificationActivity).
        long missionId = getIntent().getLongExtra("mission_id", 0);
        long dealId = getIntent().getLongExtra("deal_id", 0);
        long rewardId = getIntent().getLongExtra("reward_id", 0);
        // Ids missing from the intent read as 0, so with none given the dashboard opens; if
        // several are given, missions win over deals and deals over rewards.
        if (missionId > 0) {
            loadMissions(missionId);
        } else if (dealId > 0) {
            loadDeals(dealId);
        } else if (rewardId > 0) {
            loadRewards(rewardId);
        } else {
            loadHome(-1L);
        }
    }

    /**
     * Highlights the home entry and shows a new dashboard; the id argument is not read here.
     */
    public void loadHome(long id) {
        ViewUtils.loadBottomMenu(this, mBottomMenu, ViewUtils.MENU_HOME);
        showSection(new DashboardFragment());
    }

    /**
     * @param id deal to open once the list is shown, 0 for none
     */
    public void loadDeals(long id) {
        ViewUtils.loadBottomMenu(this, mBottomMenu, ViewUtils.MENU_DEALS);
        showSection(AllDealsFragment.newInstance(id, -1L));
    }

    /**
     * @param id reward to open once the list is shown, 0 for none
     */
    public void loadRewards(long id) {
        ViewUtils.loadBottomMenu(this, mBottomMenu, ViewUtils.MENU_REWARDS);
        showSection(RewardsFragment.newInstance(id));
    }

    /**
     * @param id mission to open once the list is loaded, 0 for none
     */
    public void loadMissions(long id) {
        ViewUtils.loadBottomMenu(this, mBottomMenu, ViewUtils.MENU_MISSIONS);
        showSection(MissionsFragment.newInstance(id));
    }

    /**
     * Every switch hides a network error left by the previous section and shows the loading layer,
     * which the new section hides once it is built. replace removes the previous section's
     * fragment from the container, and no back-stack entry is added, so the sections do not pile
     * up on the back stack.
     */
    private void showSection(Fragment section) {
        findViewById(R.id.txt_network_error).setVisibility(View.GONE);
        findViewById(R.id.ly_loading).setVisibility(View.VISIBLE);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, section)
                .commit();
    }

    @Override
    protected String trackingName() {
        return "MainActivity";
    }
}
