/*
 * Exercises the signed-in home screen against a stub backend. home() goes in through the launcher
 * path and waits until the dashboard holds its three merchants. Tests then read the header,
 * credits and merchant lists, click through to other screens, and follow server pushes. Lists are
 * read by building every adapter row directly, so the checks do not depend on what the
 * RecyclerView has laid out. Tests driven by the server first wait until the backend reports the
 * user's push channel as listening, so nothing is pushed before the app can receive it.
 */
package com.pridevia.pridevia;

import static com.pridevia.pridevia.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pridevia.pridevia.api.services.ApiClient;
import com.pridevia.pridevia.api.services.request.PurchaseCreditRequest;
import com.pridevia.pridevia.ui.activities.LoadingActivity;
import com.pridevia.pridevia.ui.activities.MainActivity;
import com.pridevia.pridevia.ui.activities.MapSearchActivity;
import com.pridevia.pridevia.ui.activities.MerchantDetailActivity;
import com.pridevia.pridevia.ui.activities.ReferActivity;
import com.pridevia.pridevia.ui.activities.TabActivity;
import com.pridevia.pridevia.ui.activities.TransparentActivity;
import com.pridevia.pridevia.ui.dialog.MessagesDialog;
import com.pridevia.pridevia.ui.fragments.AllDealsFragment;
import com.pridevia.pridevia.ui.fragments.DashboardFragment;
import com.pridevia.pridevia.ui.fragments.DealFragment;
import com.pridevia.pridevia.ui.fragments.MissionsFragment;
import com.pridevia.pridevia.ui.fragments.RewardsFragment;
import com.pridevia.pridevia.utils.CacheManager;
import com.pridevia.pridevia.utils.ViewUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import stubserver.BackendServer;

/** The home and its parts, the data it shows, live pushes and the loading overlay. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private static final String DEMO = "demo@pridevia.example";

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startBackend();
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.stop(server);
    }

    /** The returning user's way in: the launcher routes to the home with the extras it sets. */
    private MainActivity home() throws Exception {
        MainActivity main = TestSupport.home(server, DEMO, "Demo1234!");
        // The dashboard fills its list asynchronously. Waiting for all three entries keeps later
        // row reads from seeing a partial list.
        waitFor("the merchants", () -> dashboard(main).filteredMerchants.size() == 3);
        return main;
    }

    private static DashboardFragment dashboard(MainActivity main) {
        // The container holds the dashboard only while the home section is selected; the cast
        // throws if another section is shown.
        return (DashboardFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private static Fragment section(FragmentActivity activity, int container) {
        return activity.getSupportFragmentManager().findFragmentById(container);
    }

    /** The header's balance (the credit rows hold views of the same id). */
    private static String balance(MainActivity main) {
        // Credit rows also carry R.id.txt_credits, so findViewById could return a row's view
        // instead of the header's. The header's view is found by scanning only the direct children
        // of the credit list's parent; the method returns null if none has that id.
        ViewGroup header = (ViewGroup) main.findViewById(R.id.rv_credits).getParent();
        for (int i = 0; i < header.getChildCount(); i++) {
            if (header.getChildAt(i).getId() == R.id.txt_credits) {
                return ((TextView) header.getChildAt(i)).getText().toString();
            }
        }
        return null;
    }

    /** The rows of a list as its adapter builds them. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private static List<View> rows(RecyclerView list) {
        // Creates and binds a fresh holder for every position, including positions that are not on
        // screen. The resulting views are detached from the list and used only for reading text
        // and clicking.
        RecyclerView.Adapter adapter = list.getAdapter();
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(row, i);
            rows.add(row.itemView);
        }
        return rows;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void homeShowsTheMerchantsAndCreditsTheBackendHoldsForTheUser() throws Exception {
        MainActivity main = home();

        assertEquals("120", ((TextView) main.findViewById(R.id.txt_moochoes)).getText().toString());
        assertEquals("$10.00", balance(main));
        List<View> credits = rows(main.findViewById(R.id.rv_credits));
        assertEquals(2, credits.size());
        // Each row's name and amount are joined so one assertion checks both, in adapter order.
        assertEquals("Anywhere $3.00", text(credits.get(0), R.id.txt_merchant_name) + " " + text(credits.get(0), R.id.txt_credits));
        assertEquals("Pizza Place $5.00", text(credits.get(1), R.id.txt_merchant_name) + " " + text(credits.get(1), R.id.txt_credits));

        // After btn_az, the first row must be the alphabetically first of the three names.
        main.findViewById(R.id.btn_az).performClick();
        List<View> merchants = rows(main.findViewById(R.id.rv_merchants));
        assertEquals("Book Nook", text(merchants.get(0), R.id.txt_merchant_name));

        // The second credit row belongs to merchant 101, so tapping it must start the detail
        // screen with that id.
        credits.get(1).performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(MerchantDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(101L, detail.getLongExtra("MERCHANT_ID", 0));
    }

    @Test
    public void aPlacePickedInTheMapSearchListsTheMerchantsClosestToIt() throws Exception {
        MainActivity main = home();
        main.findViewById(R.id.btn_map).performClick();
        // The map search is started for a result, so the test answers it with receiveResult
        // instead of running the map screen.
        Intent search = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(MapSearchActivity.class.getName(), search.getComponent().getClassName());

        // The platform Geocoder answers nothing here: the picked place comes back as the host hands it on.
        Intent place = new Intent().putExtra("LATITUDE", 41.3770).putExtra("LONGITUDE", -83.6288).putExtra("PLACE_NAME", "Union");
        // Handing back coordinates reorders the merchant list, which is expected to run nearest
        // first from the picked place.
        shadowOf(main).receiveResult(search, Activity.RESULT_OK, place);
        List<String> names = new ArrayList<>();
        for (View row : rows(main.findViewById(R.id.rv_merchants))) {
            names.add(text(row, R.id.txt_merchant_name));
        }
        assertEquals(List.of("Campus Coffee", "Pizza Place", "Book Nook"), names);
    }

    @Test
    public void referOpensOnTheFirstTapWithTheServersAmountsAndTheUsersCode() throws Exception {
        MainActivity main = home();
        main.findViewById(R.id.btn_refer).performClick();
        // The intent the home started on the first tap is built into a real ReferActivity so its
        // page can be read.
        ReferActivity refer = Robolectric.buildActivity(ReferActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();

        View page = refer.getWindow().getDecorView();
        assertEquals("1001", text(page, R.id.referral_code));
        assertEquals("Give friends $5 to spend on campus.", text(page, R.id.refer_bullet_1_text_view));
        assertEquals("Get $5 when they spend $10.", text(page, R.id.refer_bullet_2_text_view));
    }

    @Test
    public void aUserEventFromTheServerRefreshesTheShownBalance() throws Exception {
        MainActivity main = home();
        assertEquals("$10.00", balance(main));
        // The backend's id for the account; the push channel and notifyUser are keyed by it.
        long userId = server.userId(DEMO);
        waitFor("the user's push channel", () -> server.isListening(userId));

        // Cash bought elsewhere ($25 offer on the user's card): the server pushes "user".
        server.setChargesApproved(true);
        // Buys offer 2001 through the app's own client with charges approved, which makes the
        // backend push a user event. toBlocking().first() waits for the purchase answer, and the
        // balance is then expected to go from $10.00 to $35.00.
        new ApiClient(main).purchaseCredits(new PurchaseCreditRequest(2001, 2, null, false)).toBlocking().first();

        // The push and the refresh it triggers arrive asynchronously, so the new balance is
        // polled.
        waitFor("the new balance", () -> "$35.00".equals(balance(main)));
    }

    @Test
    public void eachBottomMenuItemOpensItsPart() throws Exception {
        MainActivity main = home();

        // Each tap swaps the container's fragment asynchronously, so the test waits for the
        // expected type. Ending on home checks that the dashboard can come back.
        main.findViewById(R.id.menu_deals).performClick();
        waitFor("the deals", () -> section(main, R.id.container) instanceof AllDealsFragment);
        main.findViewById(R.id.menu_rewards).performClick();
        waitFor("the rewards", () -> section(main, R.id.container) instanceof RewardsFragment);
        main.findViewById(R.id.menu_missions).performClick();
        waitFor("the missions", () -> section(main, R.id.container) instanceof MissionsFragment);
        main.findViewById(R.id.menu_home).performClick();
        waitFor("the home", () -> section(main, R.id.container) instanceof DashboardFragment);
    }

    @Test
    public void tabActivityShowsTheListOfItsKind() throws Exception {
        home();
        // As ViewUtils' bottom menu starts it: KIND 3 deals, KIND 1 rewards, under TITLE.
        Intent deals = new Intent(RuntimeEnvironment.getApplication(), TabActivity.class)
                .putExtra("KIND", 3).putExtra("TITLE", "Deals");
        // KIND 3 must put a DealFragment in fragmentContainer, and the TITLE extra must become the
        // activity title.
        TabActivity tab = Robolectric.buildActivity(TabActivity.class, deals).setup().get();
        assertTrue(section(tab, R.id.fragmentContainer) instanceof DealFragment);
        assertEquals("Deals", tab.getTitle().toString());

        // Copies the deals intent and overwrites both extras, so only KIND decides the fragment
        // type.
        Intent rewards = new Intent(deals).putExtra("KIND", 1).putExtra("TITLE", "Rewards");
        TabActivity tab2 = Robolectric.buildActivity(TabActivity.class, rewards).setup().get();
        assertTrue(section(tab2, R.id.fragmentContainer) instanceof RewardsFragment);
    }

    @Test
    public void aServerNotificationShowsThroughTransparentActivityAndClosingItLetsTheNextOneShow() throws Exception {
        MainActivity main = home();
        long userId = server.userId(DEMO);
        waitFor("the user's push channel", () -> server.isListening(userId));

        // Sends a title, message and button label down the user's push channel.
        server.notifyUser(userId, "Heads up", "Your tab was closed.", "Got it");
        Intent[] shown = new Intent[1];
        // The one-slot array lets the lambda keep the intent it found, since a lambda can capture
        // only effectively final locals.
        waitFor("the error screen", () -> (shown[0] = shadowOf(main).getNextStartedActivity()) != null);
        assertEquals(TransparentActivity.class.getName(), shown[0].getComponent().getClassName());
        // The open-notification counter is 1 while the overlay is open, which is why the next
        // showErrorDialog starts nothing.
        assertEquals(1, CacheManager.getInstance(main).getOpenNotifications());

        // While it is open, another error is dropped.
        ViewUtils.showErrorDialog(main, "Other", "Dropped", "OK", false);
        assertNull(shadowOf(main).getNextStartedActivity());

        // The dialog is added to the overlay asynchronously, so the test waits for its tag before
        // reading its views.
        TransparentActivity screen = Robolectric.buildActivity(TransparentActivity.class, shown[0]).setup().get();
        waitFor("the dialog", () -> screen.getSupportFragmentManager().findFragmentByTag(MessagesDialog.TAG) != null);
        DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(MessagesDialog.TAG);
        assertEquals("Heads up", ((TextView) dialog.getDialog().findViewById(R.id.txt_title)).getText().toString());
        TextView button = dialog.getDialog().findViewById(R.id.btn_next);
        assertEquals("Got it", button.getText().toString());
        // Tapping the button finishes the overlay and brings the counter back to 0. The final
        // showErrorDialog then must start a new overlay.
        button.performClick();
        waitFor("the error screen to close", screen::isFinishing);
        assertEquals(0, CacheManager.getInstance(main).getOpenNotifications());

        ViewUtils.showErrorDialog(main, "Other", "Shown", "OK", false);
        assertEquals(TransparentActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loadingOverlayClosesOnceTheAnimationEndedAndTheCloseCame() throws Exception {
        // Animations off, as a device with animator scale 0: Lottie ends at once.
        Settings.Global.putFloat(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Global.ANIMATOR_DURATION_SCALE, 0f);
        MainActivity main = home();
        // showLoading starts LoadingActivity with the message, and the test builds the overlay
        // from that started intent.
        ViewUtils.showLoading(main, "Moving your account");
        LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals("Moving your account", ((TextView) loading.findViewById(R.id.txt_message)).getText().toString());

        // hideLoading is a static call with no activity passed. Since the animation has already
        // ended, it alone must finish the overlay.
        ViewUtils.hideLoading();
        waitFor("the overlay to close", loading::isFinishing);
    }
}
