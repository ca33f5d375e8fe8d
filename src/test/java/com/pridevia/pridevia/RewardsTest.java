/*
 * Robolectric tests that drive the app's deals, rewards and missions screens against a
 * BackendServer created in setUp and handed to TestSupport.stop in tearDown. Most tests sign in
 * through home(), tap a bottom-menu view, and poll the fragment manager with section or dialog
 * until the wanted fragment has a view. rows lays a list out at a fixed phone size so its row
 * children exist before they are read or clicked. Claim tests check the balance in three places:
 * the cached user, the rewards label and, through backendPoints, the backend itself.
 */
package com.pridevia.pridevia;

import static com.pridevia.pridevia.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import com.pridevia.pridevia.api.services.ApiClient;
import com.pridevia.pridevia.api.services.model.Identity;
import com.pridevia.pridevia.ui.activities.MainActivity;
import com.pridevia.pridevia.ui.activities.TabActivity;
import com.pridevia.pridevia.ui.dialog.DealDetailDialog;
import com.pridevia.pridevia.ui.dialog.OnlineDealDetailDialog;
import com.pridevia.pridevia.ui.dialog.RewardDetailDialog2;
import com.pridevia.pridevia.ui.fragments.AllDealsFragment;
import com.pridevia.pridevia.ui.fragments.DealFragment;
import com.pridevia.pridevia.ui.fragments.MissionsFragment;
import com.pridevia.pridevia.ui.fragments.OnlineDealsFragment;
import com.pridevia.pridevia.ui.fragments.RewardsFragment;
import com.pridevia.pridevia.utils.CacheManager;
import com.pridevia.pridevia.utils.CommBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.BackendServer;

/** Deals, rewards and missions, reached from the home's bottom menu. */
@RunWith(RobolectricTestRunner.class)
public class RewardsTest {

    /**
     * Merchant ids used to find rows in the rewards list and, with reward ids 502 and 503, to look
     * rewards up in the cache.
     */
    private static final long CAMPUS_COFFEE = 102;
    private static final long BOOK_NOOK = 103;

    /**
     * Assigned anew in setUp before every test; the failed-claim test stops it partway through.
     */
    private BackendServer server;
    private Context ctx;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startBackend();
        ctx = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.stop(server);
    }

    /** The returning demo user's start: the splash routes to the home, which waits for the merchants and rewards. */
    private MainActivity home() throws Exception {
        MainActivity main = TestSupport.home(server, "demo@pridevia.example", "Demo1234!");
        // Polls until both the cached app configuration and at least one visible deal are present.
        // TestSupport.settle runs only after that.
        waitFor("the merchants and rewards", () -> CacheManager.getAppConfigurationCached(main) != null
                && !CacheManager.getInstance(main).getVisibleDealsWithMerchants().isEmpty());
        TestSupport.settle(server);
        return main;
    }

    private static <T extends Fragment> T section(MainActivity main, int menu, Class<T> kind) throws Exception {
        // Finds the menu item view by id and hands it to the View overload.
        return section(main, main.findViewById(menu), kind);
    }

    /** The section a tap on the view shows in the home's container. */
    private static <T extends Fragment> T section(MainActivity main, View tapped, Class<T> kind) throws Exception {
        tapped.performClick();
        // A one-element array lets the lambda store each lookup while capturing only an
        // effectively final local. The cast below then uses the same fragment that passed the
        // check. A fragment of another class, or one whose view is not yet created, keeps the wait
        // going.
        Fragment[] shown = new Fragment[1];
        waitFor("the section", () -> kind.isInstance(shown[0] = main.getSupportFragmentManager()
                .findFragmentById(R.id.container)) && shown[0].getView() != null);
        return kind.cast(shown[0]);
    }

    private static <T extends DialogFragment> T dialog(MainActivity main, String tag, Class<T> kind) throws Exception {
        // Same polling as section, but by fragment tag instead of the container id.
        Fragment[] shown = new Fragment[1];
        waitFor("the dialog", () -> kind.isInstance(shown[0] = main.getSupportFragmentManager()
                .findFragmentByTag(tag)) && shown[0].getView() != null);
        return kind.cast(shown[0]);
    }

    /**
     * Assumes the view with that id is a TextView; otherwise the cast throws.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The rows a list shows once laid out on a phone-sized screen. */
    private static List<View> rows(ViewGroup list) {
        // Exact measure specs followed by layout make the list create child views for the rows
        // that fit. The 5000-pixel height leaves room for every row these tests count.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    private long backendPoints() throws Exception {
        // Blocks on the first user info the ApiClient emits, so the balance comes from the backend
        // rather than the app's cache.
        return new ApiClient(ctx).getUserInfo().toBlocking().first().getUser().getMoochesAvailable();
    }

    /** Opens the reward of the merchant from the rewards list, as a tap on its row does. */
    private static void tapReward(RewardsFragment rewards, long merchantId) {
        ListView list = rewards.getListView();
        rows(list);
        // Loops over adapter positions. The child index is the position minus the first visible
        // position, which after the layout above maps each row to its view. A merchant with no row
        // ends in AssertionError.
        for (int i = 0; i < list.getCount(); i++) {
            if (((CacheManager.MerchantWithRewards) list.getItemAtPosition(i)).getMerchant().getId() == merchantId) {
                list.performItemClick(list.getChildAt(i - list.getFirstVisiblePosition()), i, list.getItemIdAtPosition(i));
                return;
            }
        }
        throw new AssertionError("no reward row for merchant " + merchantId);
    }

    @Test
    public void dealsListTheCampusDealsAndOpenInDetail() throws Exception {
        MainActivity main = home();
        AllDealsFragment deals = section(main, R.id.menu_deals, AllDealsFragment.class);

        List<String> shown = new ArrayList<>();
        View pizzaRow = null;
        // Each row's text is collected as "merchant: detail" so the whole list order is checked in
        // one assertion.
        for (View row : rows((RecyclerView) deals.getView().findViewById(R.id.rv_deal_list))) {
            shown.add(text(row, R.id.lbl_deal_merchant) + ": " + text(row, R.id.lbl_deal_detail));
            if (text(row, R.id.lbl_deal_detail).equals("2 FOR 1 CHEESE SLICES")) {
                pizzaRow = row;
            }
        }
        // The backend's visible deals of the user's campus (State University), none of City College's,
        // by merchant rank (Athletic Grill is unranked, so last).
        assertEquals(Arrays.asList("Pizza Place: 2 FOR 1 CHEESE SLICES", "Pizza Place: FREE DRINK WITH LARGE PIZZA",
                "Campus Coffee: $1 OFF ANY LATTE", "Athletic Grill: ATHLETE MEAL $6"), shown);

        // Clicks the detail label rather than the row itself; the detail dialog is then looked up
        // under the tag "DealFragment".
        pizzaRow.findViewById(R.id.lbl_deal_detail).performClick();
        DealDetailDialog detail = dialog(main, "DealFragment", DealDetailDialog.class);
        assertEquals("Pizza Place", text(detail.getView(), R.id.merchant_title));
        assertEquals("Buy one cheese slice, get one free.", text(detail.getView(), R.id.deal_description).trim());
        // GONE on coming_soon is expected for this deal.
        assertEquals(View.GONE, detail.getView().findViewById(R.id.coming_soon).getVisibility());
    }

    @Test
    public void onlineDealsOpenFromTheDealsAndShopNowOpensTheDealsLink() throws Exception {
        MainActivity main = home();
        AllDealsFragment deals = section(main, R.id.menu_deals, AllDealsFragment.class);
        // The online section is reached through the deals section's button rather than a menu
        // item, so the View overload of section is used.
        OnlineDealsFragment online = section(main, deals.getView().findViewById(R.id.btn_online_deals), OnlineDealsFragment.class);

        List<View> shown = rows((RecyclerView) online.getView().findViewById(R.id.rv_online_list));
        assertEquals(1, shown.size());
        // Paused and resumed with its view kept, the list takes the deal updates again.
        main.getSupportFragmentManager().beginTransaction().setMaxLifecycle(online, Lifecycle.State.STARTED).commitNow();
        main.getSupportFragmentManager().beginTransaction().setMaxLifecycle(online, Lifecycle.State.RESUMED).commitNow();
        // Registration on CommBus must hold again after the resume.
        assertTrue(CommBus.getInstance().isRegistered(online));
        assertEquals("Study Gear: 15% off backpacks", text(shown.get(0), R.id.lbl_deal_merchant) + ": " + text(shown.get(0), R.id.lbl_deal_detail));
        shown.get(0).findViewById(R.id.lbl_deal_detail).performClick();
        OnlineDealDetailDialog detail = dialog(main, "OnlineDealDetailDialog", OnlineDealDetailDialog.class);
        detail.getView().findViewById(R.id.btn_pay).performClick();
        // Shadows record the started Intent instead of launching it; its data string must be the
        // deal's link.
        assertEquals("https://studygear.example/state", shadowOf(main).getNextStartedActivity().getDataString());

        // The dialog is dismissed first so the back press pops the online section. The wait then
        // requires the same deals fragment instance to be back in the container and visible.
        detail.dismiss();
        main.onBackPressed();
        waitFor("the deals again", () -> main.getSupportFragmentManager().findFragmentById(R.id.container) == deals && deals.isVisible());
    }

    @Test
    public void theDealsTabListsTheDealsAndOpensOne() throws Exception {
        // Skips the home: signs in, then waits only for cached deals, which the tab's deal list
        // reads.
        TestSupport.signedIn(server, "demo@pridevia.example");
        waitFor("the deals", () -> !CacheManager.getInstance(ctx).getVisibleDealsWithMerchants().isEmpty());
        // The Intent the older bottom menu (ViewUtils.adadsMenu) starts for Deals.
        Intent open = new Intent(ctx, TabActivity.class).putExtra("KIND", 3).putExtra("TITLE", ctx.getString(R.string.deals));
        // setup() carries the activity through create, start and resume, so its fragment is
        // already in fragmentContainer.
        ActivityController<TabActivity> tab = Robolectric.buildActivity(TabActivity.class, open).setup();
        DealFragment deals = (DealFragment) tab.get().getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        ListView list = deals.getListView();
        rows(list);
        // Four deals, with the latte deal at position 2.
        assertEquals(4, list.getCount());
        CacheManager.DealWithMerchant latte = (CacheManager.DealWithMerchant) list.getItemAtPosition(2);
        assertEquals("$1 OFF ANY LATTE", latte.getDeal().getShortDescription());

        // Child index 2 is position 2 because the list was laid out from its top.
        list.performItemClick(list.getChildAt(2), 2, list.getItemIdAtPosition(2));
        Fragment[] shown = new Fragment[1];
        waitFor("the deal", () -> (shown[0] = tab.get().getSupportFragmentManager().findFragmentByTag("DealFragment")) != null
                && shown[0].getView() != null);
        assertEquals("Campus Coffee", text(shown[0].getView(), R.id.merchant_title));
        // The tab activity is driven through pause, stop and destroy before the test ends.
        tab.pause().stop().destroy();
    }

    @Test
    public void claimingARewardLowersThePoints() throws Exception {
        MainActivity main = home();
        RewardsFragment rewards = section(main, R.id.menu_rewards, RewardsFragment.class);
        // The signed-in user starts with 120 points.
        assertEquals("120", text(rewards.getView(), R.id.txt_moochoes_value));

        // The app configuration's MULTI_CLAIM is on: the quantity dialog, here one $2 reward for 20 points.
        tapReward(rewards, CAMPUS_COFFEE);
        // The claim dialog is shown under the tag "RewardsFragment".
        RewardDetailDialog2 claim = dialog(main, "RewardsFragment", RewardDetailDialog2.class);
        assertEquals("120", text(claim.getView(), R.id.txt_available_mooches));
        claim.getView().findViewById(R.id.btn_process).performClick();
        // Both conditions must hold together: reward 502 of merchant 102 marked claimed in the
        // cache, and the cached user at 120 − 20 = 100 points.
        waitFor("the claim", () -> CacheManager.getInstance(main).getReward(CAMPUS_COFFEE, 502).isAlreadyClaimed()
                && Identity.getInstance(main).getCurrentUser(main)
                .getMoochesAvailable() == 100);

        assertEquals(100, backendPoints());
        // Leaving for the home and tapping Rewards again rebuilds the section, so the label below
        // is read fresh.
        main.findViewById(R.id.menu_home).performClick();
        rewards = section(main, R.id.menu_rewards, RewardsFragment.class);
        assertEquals("100", text(rewards.getView(), R.id.txt_moochoes_value));
    }

    /** The claim dialog of the merchant's reward, opened from the rewards tab. */
    private static RewardDetailDialog2 claimDialog(MainActivity main, long merchantId) throws Exception {
        tapReward(section(main, R.id.menu_rewards, RewardsFragment.class), merchantId);
        return dialog(main, "RewardsFragment", RewardDetailDialog2.class);
    }

    @Test
    public void aClaimThatFailsLeavesTheRewardUnclaimedAndSaysSo() throws Exception {
        MainActivity main = home();
        RewardDetailDialog2 claim = claimDialog(main, CAMPUS_COFFEE);
        // With the backend stopped, the claim request below cannot succeed.
        server.stop();
        claim.getView().findViewById(R.id.btn_process).performClick();
        Intent[] shown = new Intent[1];
        // The error surfaces as a started activity carrying a MESSAGE extra. Each poll takes the
        // next started Intent, so Intents without that extra are passed over.
        waitFor("the error", () -> (shown[0] = shadowOf(main).getNextStartedActivity()) != null && shown[0].hasExtra("MESSAGE"));
        assertEquals(main.getString(R.string.network_error), shown[0].getStringExtra("MESSAGE"));
        // The failed claim must not mark reward 502 claimed in the cache.
        assertFalse(CacheManager.getInstance(main).getReward(CAMPUS_COFFEE, 502).isAlreadyClaimed());
    }

    @Test
    public void aRewardCostingMoreThanTheBalanceCannotBeClaimed() throws Exception {
        MainActivity main = home();

        // Book Nook's $3 reward costs 200 points; the user has 120.
        RewardDetailDialog2 claim = claimDialog(main, BOOK_NOOK);
        View button = claim.getView().findViewById(R.id.btn_process);
        assertFalse(button.isEnabled());
        assertEquals(View.VISIBLE, claim.getView().findViewById(R.id.ly_not_enough_mooches).getVisibility());
        // 200 − 120 = 80 points still to earn.
        assertEquals(". Earn 80 more", text(claim.getView(), R.id.txt_earn_more));

        // A claim would blank the button's label for its loading animation and send the request.
        String label = ((TextView) button).getText().toString();
        button.performClick();
        // An unchanged label, an unchanged backend balance of 120 and an unclaimed reward 503
        // together show that no claim was sent.
        assertEquals(label, ((TextView) button).getText().toString());
        assertEquals(120, backendPoints());
        assertFalse(CacheManager.getInstance(main).getReward(BOOK_NOOK, 503).isAlreadyClaimed());
    }

    @Test
    public void missionsShowTheirProgress() throws Exception {
        MainActivity main = home();
        MissionsFragment missions = section(main, R.id.menu_missions, MissionsFragment.class);
        RecyclerView list = missions.getView().findViewById(R.id.missions_list);
        // Reads the fragment's mMissions field directly and waits until the load has filled it.
        waitFor("the missions", () -> missions.mMissions.length() > 0);

        // Active after the load: 3 of the 4 merchants visited (Pizza Place, Campus Coffee, Book Nook).
        List<View> active = rows(list);
        // Only one row is active, so the other mission is already complete.
        assertEquals(1, active.size());
        assertEquals("Try 4 spots", text(active.get(0), R.id.lbl_mission_headline));
        assertEquals("3 of 4", text(active.get(0), R.id.lbl_mission_progress));

        // The $45.75 spent completes "Spend $40".
        missions.getView().findViewById(R.id.btn_complete).performClick();
        List<View> completed = rows(list);
        assertEquals(1, completed.size());
        assertEquals("Spend $40", text(completed.get(0), R.id.lbl_mission_headline));
        // lbl_complete is visible on the completed row.
        assertTrue(completed.get(0).findViewById(R.id.lbl_complete).getVisibility() == View.VISIBLE);
    }
}
