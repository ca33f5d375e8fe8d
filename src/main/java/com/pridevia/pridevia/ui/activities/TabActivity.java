/*
 * Overrides MerchantTabActivity.initFragment. For the deals and rewards kinds it puts a single
 * list fragment in the container and registers it as the callback; every other kind, including a
 * missing extra (read as 0), falls back to the parent's tabs.
 */
package com.pridevia.pridevia.ui.activities;

import androidx.fragment.app.Fragment;

import com.pridevia.pridevia.R;
import com.pridevia.pridevia.ui.fragments.DealFragment;
import com.pridevia.pridevia.ui.fragments.RewardsFragment;

/**
 * The tab screen of MerchantTabActivity showing one list chosen by the extra KIND (3 deals,
 * 1 rewards; any other kind keeps the merchant tabs) under the extra TITLE.
 */
public class TabActivity extends MerchantTabActivity {

    public static final String KIND = "KIND";
    public static final String TITLE = "TITLE";
    private static final int KIND_REWARDS = 1;
    private static final int KIND_DEALS = 3;

    /**
     * The same callback as MerchantTabActivity's, under the name the fragments use.
     */
    public interface TabActivityCallback extends MerchantTabActivity.TabActivityCallback {
    }

    @Override
    public void initFragment() {
        int kind = getIntent().getIntExtra(KIND, 0);
        if (kind != KIND_DEALS && kind != KIND_REWARDS) {
            super.initFragment();
            return;
        }
        setTitle(getIntent().getStringExtra(TITLE));

        // Each fragment implements the callback and is also a Fragment, which allows the cast. For
        // example, KIND=3 gives a DealFragment and KIND=1 a RewardsFragment.
        TabActivityCallback list = kind == KIND_DEALS ? new DealFragment() : new RewardsFragment();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragmentContainer, (Fragment) list)
                .commit();
        // Registered so the parent activity forwards its tab events to this fragment.
        setOnTabActivityCallback(list);
    }
}
