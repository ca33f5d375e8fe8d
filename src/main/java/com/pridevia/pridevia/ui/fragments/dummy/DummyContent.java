/*
 * Holds fixed sample data in two public static lists, two deals and three rewards, which the
 * static block adds once when the class is first loaded; no method here adds to or removes from
 * them after that.
 */
package com.pridevia.pridevia.ui.fragments.dummy;

import com.pridevia.pridevia.api.services.MerchantData;
import com.pridevia.pridevia.api.services.RewardData;

import java.util.ArrayList;
import java.util.List;

public final class DummyContent {

    private static final int FIVE = 5;
    private static final int TEN = 10;
    /**
     * Shared, mutable lists; every caller sees the same instances, in the order the static block
     * adds items.
     */
    public static final List<MerchantData.Deal> ITEMS = new ArrayList<>();

    public static final List<RewardData> ITEMS_REWARD = new ArrayList<>();

    static {
        addItem(new MerchantData.Deal("2 FOR 1 CHEESE SLICES"));
        addItem(new MerchantData.Deal("$5 XL PEPPERONI PIZZA"));

        addItemReward(new RewardData("1 FREE SMALL PIZZA", TEN, 0, 0, null));
        addItemReward(new RewardData("1 FREE SOFT DRINK", FIVE, 0, 0, null));
        addItemReward(new RewardData("1 FREE EXTRA TOPPINGS", FIVE, 0, 0, null));
    }

    private DummyContent() {

    }

    private static void addItem(MerchantData.Deal item) {
        ITEMS.add(item);
    }

    private static void addItemReward(RewardData item) {
        ITEMS_REWARD.add(item);
    }

}
