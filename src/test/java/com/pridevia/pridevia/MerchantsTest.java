/*
 * Robolectric tests that drive the merchant screens against a stub backend, which setUp starts for
 * each test and tearDown stops: searching the home's merchant list, sliding to open and close a
 * tab, the receipt a bill opens, refusals and dialogs before a tab opens, nutrition pages, and
 * feedback. A test signs a user in, builds the home, then follows each Intent a tap records into
 * an activity it builds by hand. What the views show is compared with the backend's own state,
 * read through blocking ApiClient calls. List rows are read by binding the adapter directly rather
 * than through layout.
 */
package com.pridevia.pridevia;

import static com.pridevia.pridevia.StartTest.nextStarted;
import static com.pridevia.pridevia.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pridevia.pridevia.api.services.ApiClient;
import com.pridevia.pridevia.api.services.OpenTabsData;
import com.pridevia.pridevia.ui.activities.AddCreditCardDetailActivity;
import com.pridevia.pridevia.ui.activities.MainActivity;
import com.pridevia.pridevia.ui.activities.MerchantDetailActivity;
import com.pridevia.pridevia.ui.activities.NutritionInfoActivity;
import com.pridevia.pridevia.ui.activities.TransactionDetailActivity;
import com.pridevia.pridevia.ui.activities.TransactionDetailActivityNew;
import com.pridevia.pridevia.utils.CacheManager;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.BackendServer;

/**
 * The merchant search (the home's: MerchantTabActivity's action-bar search is never built under
 * AppCompat), paying by opening and closing a tab, feedback, nutrition and app events.
 */
@RunWith(RobolectricTestRunner.class)
public class MerchantsTest {

    /**
     * Users known to the stub backend; tests pass them to TestSupport and to server.userId, which
     * gives the id the ApiClient calls and payTab need.
     */
    private static final String DEMO = "demo@pridevia.example";
    private static final String ATHLETE = "athlete@pridevia.example";
    private static final String CASEY = "casey@pridevia.example";

    /**
     * Set in setUp and stopped in tearDown; also stopped by hand in the feedback test to make a
     * send fail.
     */
    private BackendServer server;
    /**
     * The Robolectric application, used to build the ApiClient calls that read the backend
     * directly.
     */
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

    /**
     * The user's home once its merchant list holds the campus's merchants. The demo user passes
     * the checks made before a tab opens (no school e-mail required on the campus, a card on
     * file, a name); the athlete has no card and no athlete credit at Pizza Place.
     */
    private MainActivity home(String user) throws Exception {
        TestSupport.signedIn(server, user);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits until the adapter has rows, so callers can index row 0 without an empty-list
        // failure; TestSupport.settle(server) runs before the home is handed back.
        waitFor("the merchants", () -> !merchantNames(main).isEmpty());
        TestSupport.settle(server);
        return main;
    }

    /** The rows of the home's merchant list as its adapter builds them. */
    private static List<View> rows(MainActivity main) {
        RecyclerView list = main.findViewById(R.id.rv_merchants);
        List<View> rows = new ArrayList<>();
        // Binds one fresh holder per position, so every item is read even if the RecyclerView
        // never laid out; zero items give an empty list.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            rows.add(row(list, i));
        }
        return rows;
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private static View row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(row, position);
        return row.itemView;
    }

    private static List<String> merchantNames(MainActivity main) {
        List<String> names = new ArrayList<>();
        for (View row : rows(main)) {
            names.add(((TextView) row.findViewById(R.id.txt_merchant_name)).getText().toString());
        }
        return names;
    }

    /** Searches the home for the merchant, taps its row and builds the screen the row starts. */
    private MerchantDetailActivity openMerchant(String user, String name) throws Exception {
        return openMerchant(home(user), name);
    }

    private MerchantDetailActivity openMerchant(MainActivity main, String name) throws Exception {
        ((EditText) main.findViewById(R.id.txt_search)).setText(name);
        rows(main).get(0).findViewById(R.id.ly_content).performClick();
        // Robolectric only records the Intent the tap starts, so it is checked here and used to
        // build the detail screen by hand.
        Intent next = nextStarted(shadowOf(main));
        assertEquals(MerchantDetailActivity.class.getName(), next.getComponent().getClassName());
        MerchantDetailActivity detail = Robolectric.buildActivity(MerchantDetailActivity.class, next).setup().get();
        // drag() places its touches from the slider's width, so the screen is not returned until
        // that width is above zero.
        waitFor("the slider laid out", () -> slider(detail).getWidth() > 0);
        return detail;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static SeekBar slider(MerchantDetailActivity detail) {
        return detail.findViewById(R.id.merchant_pridevia_open_tap);
    }

    /** Drags the slider's thumb with the finger from one position (0..100) to another. */
    private static void drag(MerchantDetailActivity detail, int from, int to) {
        // Touches are placed on the track inside the padding: position p maps to paddingLeft +
        // width * p / 100. With a 220-pixel bar padded 10 on each side, width is 200, so dragging
        // 0 to 60 goes from x=10 to x=130 through a midpoint move at x=70.
        SeekBar bar = slider(detail);
        int width = bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight();
        float y = bar.getHeight() / 2f;
        float x0 = bar.getPaddingLeft() + width * from / 100f;
        float x1 = bar.getPaddingLeft() + width * to / 100f;
        // Down, two moves and up are stamped 10 ms apart from one start time, all at mid-height.
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (x0 + x1) / 2, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x1, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, x1, y, 0));
    }

    /** Lets the slider's animation run to its end. */
    private static void settle() {
        // Advances the main looper's clock by one second, running the tasks posted within it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * True only when the bubble is visible and its text equals the given string resource, so a
     * hidden bubble with the right text does not count.
     */
    private static boolean shows(MerchantDetailActivity detail, int bubble, int text) {
        TextView v = detail.findViewById(bubble);
        return v.getVisibility() == View.VISIBLE && detail.getString(text).equals(v.getText().toString());
    }

    /** The merchants where the backend holds an open tab for the user. */
    private List<Long> backendOpenTabs() {
        List<Long> ids = new ArrayList<>();
        // toBlocking().first() waits for the backend's answer; the result is the list of merchant
        // ids with an open tab, in the backend's order.
        OpenTabsData tabs = new ApiClient(ctx).myCheckIns().toBlocking().first();
        for (OpenTabsData.OpenTabs tab : tabs.getOpenTabs()) {
            ids.add(tab.getMerchantId());
        }
        return ids;
    }

    @Test
    public void searchNarrowsTheMerchantList() throws Exception {
        MainActivity main = home(DEMO);
        // The backend's three merchants, in the order the adapter shows them.
        assertEquals(List.of("Pizza Place", "Campus Coffee", "Book Nook"), merchantNames(main));
        EditText search = main.findViewById(R.id.txt_search);

        // The match ignores case: "PIZZA" keeps only Pizza Place, and "zzz" leaves an empty list.
        search.setText("PIZZA");
        assertEquals(List.of("Pizza Place"), merchantNames(main));
        search.setText("zzz");
        assertEquals(List.of(), merchantNames(main));
        // The close icon clears the search, bringing back all three merchants.
        main.findViewById(R.id.img_close).performClick();
        assertEquals(3, merchantNames(main).size());
    }

    @Test
    public void openingThenClosingATabReachesTheBackendAndTheScreenShowsEachState() throws Exception {
        MerchantDetailActivity detail = openMerchant(DEMO, "Pizza Place");
        assertTrue(shows(detail, R.id.merchant_closed_bubble, R.string.to_pay_with_pridevia));

        // Dragging to 60 opens the tab; the backend then holds one open tab, at merchant 101, and
        // the closed bubble is hidden.
        drag(detail, 0, 60);
        waitFor("the tab open", () -> shows(detail, R.id.merchant_opened_bubble, R.string.tell_merchant));
        assertEquals(List.of(101L), backendOpenTabs());
        assertEquals(View.INVISIBLE, detail.findViewById(R.id.merchant_closed_bubble).getVisibility());
        // After the animation the thumb rests at the end, 100.
        settle();
        assertEquals(100, slider(detail).getProgress());

        // Dragging back from the end to 30 closes the tab; the backend list empties and the thumb
        // animates to 0.
        drag(detail, 100, 30);
        waitFor("the tab closed", () -> shows(detail, R.id.merchant_closed_bubble, R.string.to_pay_with_pridevia));
        assertEquals(List.of(), backendOpenTabs());
        assertEquals(View.INVISIBLE, detail.findViewById(R.id.merchant_opened_bubble).getVisibility());
        settle();
        assertEquals(0, slider(detail).getProgress());
    }

    /** The merchant's register rings up the bill of the open tab; returns the screen the app opens on it. */
    private Intent receiptOfBill(MerchantDetailActivity detail, String user, long merchantId, double amount) throws Exception {
        // The bill is rung up only once the backend reports the user as listening, so the live
        // connection is there to receive it.
        waitFor("the live events", () -> server.isListening(server.userId(user)));
        long invoiceId = server.payTab(server.userId(user), merchantId, amount);
        assertTrue(invoiceId > 0);
        // One-element array so the lambda can keep the Intent; each getNextStartedActivity call
        // takes the Intent off the queue, so it must be kept from the call that returns it.
        Intent[] next = {null};
        waitFor("the receipt opened", () -> (next[0] = shadowOf(detail).getNextStartedActivity()) != null);
        // The default of -1 makes the check fail if the Intent carries no TRANSACTION_ID.
        assertEquals(invoiceId, next[0].getLongExtra("TRANSACTION_ID", -1));
        return next[0];
    }

    @Test
    public void aBillRungUpOnTheOpenTabOpensTheReceiptOfThatInvoiceAndTheTabShowsClosed() throws Exception {
        // Approved charges let the card part of the bill go through.
        server.setChargesApproved(true);
        MerchantDetailActivity detail = openMerchant(TestSupport.home(server, DEMO, "Demo1234!"), "Pizza Place");
        drag(detail, 0, 60);
        waitFor("the tab open", () -> shows(detail, R.id.merchant_opened_bubble, R.string.tell_merchant));
        settle();
        // The bubble shows as the finger lets go; the register rings up once the app's open and refresh calls are answered.
        TestSupport.settle(server);

        // $30: $8 of credits, the $10 of Pridevia cash, $12 to the card.
        Intent receipt = receiptOfBill(detail, DEMO, 101L, 30.00);
        assertEquals(TransactionDetailActivityNew.class.getName(), receipt.getComponent().getClassName());
        TransactionDetailActivityNew shown = Robolectric.buildActivity(TransactionDetailActivityNew.class, receipt).setup().get();
        waitFor("the receipt", () -> "Pizza Place".equals(text(shown, R.id.txt_merchant_name)));
        // The total shown is the $12 put on the card, not the $30 bill; the tipping options are
        // shown.
        assertEquals("$12.00", text(shown, R.id.txt_total));
        assertEquals(View.VISIBLE, shown.findViewById(R.id.ly_tipping_options).getVisibility());
        // Paying the bill also returns the merchant's screen to its closed state.
        waitFor("the tab shown closed", () -> shows(detail, R.id.merchant_closed_bubble, R.string.to_pay_with_pridevia));
    }

    @Test
    public void aCampusOutsideTheBalancePageSettingGetsTheOlderReceiptWithItsAmounts() throws Exception {
        server.setChargesApproved(true);
        // The third user's campus is the one outside the balance-page setting.
        MerchantDetailActivity detail = openMerchant(TestSupport.home(server, CASEY, "Casey1234!"), "Taco Stand");
        // The tab opened with the call the slider makes (the campus's school e-mail check is another test's).
        new ApiClient(ctx).checkIn(null, 201L, server.userId(CASEY)).toBlocking().first();

        // On this receipt the total shown is the whole $9.50 bill.
        Intent receipt = receiptOfBill(detail, CASEY, 201L, 9.50);
        // This campus gets TransactionDetailActivity rather than TransactionDetailActivityNew.
        assertEquals(TransactionDetailActivity.class.getName(), receipt.getComponent().getClassName());
        TransactionDetailActivity shown = Robolectric.buildActivity(TransactionDetailActivity.class, receipt).setup().get();
        waitFor("the receipt", () -> "Taco Stand".equals(text(shown, R.id.transaction_detail_merchant_name)));
        assertEquals("$9.50", text(shown, R.id.transaction_detail_total_bill_value));
    }

    @Test
    public void anOpenRefusedByTheBackendShowsItsMessageAndReachesTheBackendAsAnAppEvent() throws Exception {
        // The demo user's open tab at merchant 102 makes the backend refuse an open at Pizza
        // Place.
        MerchantDetailActivity detail = openMerchant(DEMO, "Pizza Place");
        // A tab already open elsewhere, with the call the slider makes.
        new ApiClient(ctx).checkIn(null, 102L, server.userId(DEMO)).toBlocking().first();

        drag(detail, 0, 60);
        // The toast shows the backend's message word for word.
        waitFor("the refusal", () -> "You already have an open tab at Campus Coffee.".equals(ShadowToast.getTextOfLatestToast()));
        settle();
        // After the refusal the thumb returns to 0, the closed bubble shows again, and the backend
        // still holds only the tab at 102.
        assertEquals(0, slider(detail).getProgress());
        assertTrue(shows(detail, R.id.merchant_closed_bubble, R.string.to_pay_with_pridevia));
        assertEquals(List.of(102L), backendOpenTabs());

        // AppEventLogger uploads the OPEN_TAB_ERROR event in its batch to /track_app_event.
        waitFor("the app event", () -> server.logged("app_events").contains("OPEN_TAB_ERROR"));
        // logged gives the backend's received events as a JSON array; element 0 is the refused
        // open.
        JSONObject event = new JSONArray(server.logged("app_events")).getJSONObject(0);
        assertEquals("OPEN_TAB_ERROR", event.getString("event_name"));
        // merchant_id is the merchant whose open was refused (101), not the one holding the tab.
        assertEquals(101L, event.getLong("merchant_id"));
        // event_info_json is itself a JSON string, so it is parsed a second time to read the
        // error.
        assertEquals("You already have an open tab at Campus Coffee.",
                new JSONObject(event.getString("event_info_json")).getString("error"));
    }

    @Test
    public void aCampusThatTakesOnlySchoolEmailsAsksForTheVerifiedOneBeforeATabOpens() throws Exception {
        // This merchant's campus accepts only school e-mails, and the third user has no verified
        // one.
        MerchantDetailActivity detail = openMerchant(TestSupport.home(server, CASEY, "Casey1234!"), "Taco Stand");

        drag(detail, 0, 60);
        settle();

        // The check happens on the device: a dialog asks for the verified e-mail, the thumb
        // returns to 0 and the backend holds no tab.
        AlertDialog alert = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Verify School Email", shadowOf(alert).getTitle().toString());
        assertEquals(0, slider(detail).getProgress());
        assertEquals(List.of(), backendOpenTabs());
    }

    @Test
    public void anAthleteWithoutCardOrCreditIsAskedForACardAndNothingIsSent() throws Exception {
        // The athlete has no card on file and no athlete credit at Pizza Place.
        MerchantDetailActivity detail = openMerchant(ATHLETE, "Pizza Place");

        drag(detail, 0, 60);
        settle();

        // The dialog explains the missing credit and asks for a card; no tab reaches the backend.
        AlertDialog alert = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("ADD A CARD", shadowOf(alert).getTitle().toString());
        assertTrue(shadowOf(alert).getMessage().toString().startsWith("You are currently out of athlete credit"));
        assertEquals(0, slider(detail).getProgress());
        assertEquals(List.of(), backendOpenTabs());

        // Its positive button starts the add-card screen with the action open_tab_action.
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent addCard = nextStarted(shadowOf(detail));
        assertEquals(AddCreditCardDetailActivity.class.getName(), addCard.getComponent().getClassName());
        assertEquals("open_tab_action", addCard.getStringExtra("action"));
    }

    @Test
    public void theAthletesNutritionListShowsTheBackendsEntriesAndOpensTheirPage() throws Exception {
        MainActivity main = home(ATHLETE);
        main.findViewById(R.id.btn_nutrition).performClick();
        Intent next = nextStarted(shadowOf(main));
        NutritionInfoActivity nutrition = Robolectric.buildActivity(NutritionInfoActivity.class, next).setup().get();
        RecyclerView list = nutrition.findViewById(R.id.rv_nutrition_info);
        // The backend holds one nutrition entry for this user.
        waitFor("the nutrition entries", () -> list.getAdapter().getItemCount() == 1);

        View row = row(list, 0);
        assertEquals("Pizza Place", ((TextView) row.findViewById(R.id.txt_merchant_name)).getText().toString());
        // Tapping the row shows a dialog fragment; idle() runs the pending fragment work so its
        // view exists.
        row.findViewById(R.id.ly_base).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment page = (DialogFragment) nutrition.getFragmentManager().findFragmentByTag("NutritionInfoDialog");
        WebView web = page.getView().findViewById(R.id.nutrition_info_web_view);
        // The web view's last loaded address is the page for merchant 101.
        assertEquals("https://www.app.example/nutrition/101.html", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void aTabOpenAtTheBackendShowsOnTheScreenWhenTheOpenTabsAreRefreshed() throws Exception {
        // The tab is opened at the backend without telling the cache, so the screen still shows
        // the tab closed.
        MerchantDetailActivity detail = openMerchant(DEMO, "Pizza Place");
        // A tab opened before the cache knew of it, with the call the slider makes.
        new ApiClient(ctx).checkIn(null, 101L, server.userId(DEMO)).toBlocking().first();
        assertTrue(shows(detail, R.id.merchant_closed_bubble, R.string.to_pay_with_pridevia));

        // The cache's refresh of the open tabs posts OpenTabsUpdateEvent, which the screen follows.
        CacheManager.getInstance(ctx).refreshOpenTabs();
        // After the refresh the open bubble shows and the thumb settles at 100.
        waitFor("the tab shown open", () -> shows(detail, R.id.merchant_opened_bubble, R.string.tell_merchant));
        settle();
        assertEquals(100, slider(detail).getProgress());
    }

    @Test
    public void aSliderMovedLessThanTheThresholdSnapsBackAndSendsNothing() throws Exception {
        MerchantDetailActivity detail = openMerchant(DEMO, "Pizza Place");

        // Dragging only to 12 is below the threshold the slider needs.
        drag(detail, 0, 12);
        settle();

        // The thumb returns to 0, the closed bubble stays, the open bubble stays hidden, the
        // overlay is GONE and the backend holds no tab.
        assertEquals(0, slider(detail).getProgress());
        assertTrue(shows(detail, R.id.merchant_closed_bubble, R.string.to_pay_with_pridevia));
        assertEquals(View.INVISIBLE, detail.findViewById(R.id.merchant_opened_bubble).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.merchant_overlay).getVisibility());
        assertEquals(List.of(), backendOpenTabs());
    }

    /** The feedback dialog, opened from the merchant's screen. */
    private static DialogFragment feedback(MerchantDetailActivity detail) throws Exception {
        // Waits until the fragment is found by its tag and its Dialog has been created, so callers
        // can read its view at once.
        detail.findViewById(R.id.feedback).performClick();
        DialogFragment[] dialog = new DialogFragment[1];
        waitFor("the feedback dialog", () -> (dialog[0] = (DialogFragment) detail.getFragmentManager()
                .findFragmentByTag("SendFeedbackDialog")) != null && dialog[0].getDialog() != null);
        return dialog[0];
    }

    @Test
    public void emptyFeedbackIsRefused() throws Exception {
        MerchantDetailActivity detail = openMerchant(DEMO, "Pizza Place");
        // Held in a one-element array that the later waitFor lambda reads.
        DialogFragment[] dialog = {feedback(detail)};
        View sheet = dialog[0].getView();
        // The dialog names the merchant whose screen opened it.
        assertEquals("Pizza Place", ((TextView) sheet.findViewById(R.id.merchant_name)).getText().toString());

        sheet.findViewById(R.id.good_experience).performClick();
        // Sent with a rating but no text, it is refused on the device: an error toast shows and
        // the dialog stays open.
        sheet.findViewById(R.id.send_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(detail.getString(R.string.fill_feedback_error), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog[0].getDialog().isShowing());

        // With text it is sent, and the dialog closes on the backend's answer.
        ((EditText) sheet.findViewById(R.id.experience_text)).setText("Great slices");
        sheet.findViewById(R.id.send_button).performClick();
        // The dialog is removed only once the backend answers the send.
        waitFor("the feedback sent", () -> !dialog[0].isAdded());
        assertEquals(detail.getString(R.string.feedback_send), ShadowToast.getTextOfLatestToast());
        // A good experience is sent as positive, without a complaint category.
        JSONObject sent = new JSONArray(server.logged("feedback")).getJSONObject(0);
        assertEquals(1, sent.getInt("isPositive"));
        assertFalse(sent.has("selectedMessage"));
    }

    @Test
    public void badFeedbackClosedBeforeItsAnswerOrLostIsNotReportedAsSent() throws Exception {
        MerchantDetailActivity detail = openMerchant(DEMO, "Pizza Place");
        View sheet = feedback(detail).getView();
        // A bad rating sends isPositive as 0 with a selectedMessage, unlike the good rating.
        sheet.findViewById(R.id.bad_experience).performClick();
        ((EditText) sheet.findViewById(R.id.experience_text)).setText("Cold slices");
        // Closed before the answer: on a device an exception from the answer's handler ends the app.
        Throwable[] crash = new Throwable[1];
        // The thread's uncaught-exception handler is swapped to record any exception raised while
        // the answer is handled after cancel, and restored in finally so later tests keep the
        // usual handler.
        Thread.UncaughtExceptionHandler host = Thread.currentThread().getUncaughtExceptionHandler();
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crash[0] = e);
        try {
            // Send, then cancel before the answer, so the answer arrives for a dialog that is
            // already gone.
            sheet.findViewById(R.id.send_button).performClick();
            sheet.findViewById(R.id.cancel_button).performClick();
            detail.getFragmentManager().executePendingTransactions();
            TestSupport.settle(server);
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(host);
        }
        // No exception was raised and no toast claims the feedback was sent, yet the backend still
        // received it.
        assertEquals(null, crash[0]);
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        JSONObject sent = new JSONArray(server.logged("feedback")).getJSONObject(0);
        assertEquals(0, sent.getInt("isPositive"));
        assertTrue(sent.has("selectedMessage"));

        // The dialog is opened a second time, now with a fresh sheet.
        sheet = feedback(detail).getView();
        sheet.findViewById(R.id.bad_experience).performClick();
        ((EditText) sheet.findViewById(R.id.experience_text)).setText("Cold slices");
        // With the backend stopped the send fails, and the network-error toast shows.
        server.stop();
        sheet.findViewById(R.id.send_button).performClick();
        waitFor("the answer", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(detail.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
    }
}
