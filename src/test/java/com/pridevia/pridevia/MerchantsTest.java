package com.pridevia.pridevia;

import static com.pridevia.pridevia.StartTest.nextStarted;
import static com.pridevia.pridevia.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pridevia.pridevia.api.services.ApiClient;
import com.pridevia.pridevia.api.services.OpenTabsData;
import com.pridevia.pridevia.ui.activities.MainActivity;
import com.pridevia.pridevia.ui.activities.MerchantDetailActivity;
import com.pridevia.pridevia.ui.fragments.DashboardFragment;
import com.pridevia.pridevia.utils.CacheManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.BackendServer;

/** J19 the merchant search, J20 paying by opening and closing a tab, J22 feedback. */
@RunWith(RobolectricTestRunner.class)
public class MerchantsTest {

    private static final String DEMO = "demo@pridevia.example";

    private BackendServer server;
    private Context ctx;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startBackend();
        ctx = RuntimeEnvironment.getApplication();
        // The demo user passes the checks before a tab opens: no school e-mail required on the
        // campus, a card on file, a name.
        TestSupport.signedIn(server, DEMO);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The home once its merchant list holds the campus's merchants. */
    private static MainActivity home() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor("the merchants", () -> merchantNames(main).size() == 3);
        return main;
    }

    /** The rows of the home's merchant list as its adapter builds them. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private static List<View> rows(MainActivity main) {
        RecyclerView list = main.findViewById(R.id.rv_merchants);
        RecyclerView.Adapter adapter = list.getAdapter();
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(row, i);
            rows.add(row.itemView);
        }
        return rows;
    }

    private static List<String> merchantNames(MainActivity main) {
        List<String> names = new ArrayList<>();
        for (View row : rows(main)) {
            names.add(((TextView) row.findViewById(R.id.txt_merchant_name)).getText().toString());
        }
        return names;
    }

    /** Searches the home for the merchant, taps its row and builds the screen the row starts. */
    private static MerchantDetailActivity openMerchant(String name) throws Exception {
        MainActivity main = home();
        ((EditText) main.findViewById(R.id.txt_search)).setText(name);
        rows(main).get(0).findViewById(R.id.ly_content).performClick();
        Intent next = nextStarted(shadowOf(main));
        assertEquals(MerchantDetailActivity.class.getName(), next.getComponent().getClassName());
        MerchantDetailActivity detail = Robolectric.buildActivity(MerchantDetailActivity.class, next).setup().get();
        waitFor("the slider laid out", () -> slider(detail).getWidth() > 0);
        return detail;
    }

    private static SeekBar slider(MerchantDetailActivity detail) {
        return detail.findViewById(R.id.merchant_pridevia_open_tap);
    }

    /** Drags the slider's thumb with the finger from one position (0..100) to another. */
    private static void drag(MerchantDetailActivity detail, int from, int to) {
        SeekBar bar = slider(detail);
        int width = bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight();
        float y = bar.getHeight() / 2f;
        float x0 = bar.getPaddingLeft() + width * from / 100f;
        float x1 = bar.getPaddingLeft() + width * to / 100f;
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (x0 + x1) / 2, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x1, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, x1, y, 0));
    }

    /** Lets the slider's animation run to its end. */
    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static boolean shows(MerchantDetailActivity detail, int bubble, int text) {
        TextView v = detail.findViewById(bubble);
        return v.getVisibility() == View.VISIBLE && detail.getString(text).equals(v.getText().toString());
    }

    /** The merchants where the backend holds an open tab for the user. */
    private List<Long> backendOpenTabs() {
        List<Long> ids = new ArrayList<>();
        OpenTabsData tabs = new ApiClient(ctx).myCheckIns().toBlocking().first();
        for (OpenTabsData.OpenTabs tab : tabs.getOpenTabs()) {
            ids.add(tab.getMerchantId());
        }
        return ids;
    }

    @Test
    public void searchNarrowsTheMerchantList() throws Exception {
        MainActivity main = home();
        EditText search = main.findViewById(R.id.txt_search);

        search.setText("PIZZA");
        assertEquals(List.of("Pizza Place"), merchantNames(main));
        search.setText("zzz");
        assertEquals(List.of(), merchantNames(main));
        main.findViewById(R.id.img_close).performClick();
        assertEquals(3, merchantNames(main).size());
    }

    @Test
    public void openingThenClosingATabReachesTheBackendAndTheScreenShowsEachState() throws Exception {
        MerchantDetailActivity detail = openMerchant("Pizza Place");
        assertTrue(shows(detail, R.id.merchant_closed_bubble, R.string.to_pay_with_pridevia));

        drag(detail, 0, 60);
        waitFor("the tab open", () -> shows(detail, R.id.merchant_opened_bubble, R.string.tell_merchant));
        assertEquals(List.of(101L), backendOpenTabs());
        assertEquals(View.INVISIBLE, detail.findViewById(R.id.merchant_closed_bubble).getVisibility());
        settle();
        assertEquals(100, slider(detail).getProgress());

        drag(detail, 100, 30);
        waitFor("the tab closed", () -> shows(detail, R.id.merchant_closed_bubble, R.string.to_pay_with_pridevia));
        assertEquals(List.of(), backendOpenTabs());
        assertEquals(View.INVISIBLE, detail.findViewById(R.id.merchant_opened_bubble).getVisibility());
        settle();
        assertEquals(0, slider(detail).getProgress());
    }

    @Test
    public void aTabOpenAtTheBackendShowsOnTheScreenWhenTheOpenTabsAreRefreshed() throws Exception {
        MerchantDetailActivity detail = openMerchant("Pizza Place");
        // A tab opened before the cache knew of it, with the call the slider makes.
        new ApiClient(ctx).checkIn(null, 101L, server.userId(DEMO)).toBlocking().first();
        assertTrue(shows(detail, R.id.merchant_closed_bubble, R.string.to_pay_with_pridevia));

        // The cache's refresh of the open tabs posts OpenTabsUpdateEvent, which the screen follows.
        CacheManager.getInstance(ctx).refreshOpenTabs();
        waitFor("the tab shown open", () -> shows(detail, R.id.merchant_opened_bubble, R.string.tell_merchant));
        settle();
        assertEquals(100, slider(detail).getProgress());
    }

    @Test
    public void aSliderMovedLessThanTheThresholdSnapsBackAndSendsNothing() throws Exception {
        MerchantDetailActivity detail = openMerchant("Pizza Place");

        drag(detail, 0, 12);
        settle();

        assertEquals(0, slider(detail).getProgress());
        assertTrue(shows(detail, R.id.merchant_closed_bubble, R.string.to_pay_with_pridevia));
        assertEquals(View.INVISIBLE, detail.findViewById(R.id.merchant_opened_bubble).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.merchant_overlay).getVisibility());
        assertEquals(List.of(), backendOpenTabs());
    }

    @Test
    public void emptyFeedbackIsRefused() throws Exception {
        MerchantDetailActivity detail = openMerchant("Pizza Place");
        detail.findViewById(R.id.feedback).performClick();
        DialogFragment[] dialog = new DialogFragment[1];
        waitFor("the feedback dialog", () -> (dialog[0] = (DialogFragment) detail.getFragmentManager()
                .findFragmentByTag("SendFeedbackDialog")) != null && dialog[0].getDialog() != null);
        View sheet = dialog[0].getView();
        assertEquals("Pizza Place", ((TextView) sheet.findViewById(R.id.merchant_name)).getText().toString());

        sheet.findViewById(R.id.good_experience).performClick();
        sheet.findViewById(R.id.send_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(detail.getString(R.string.fill_feedback_error), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog[0].getDialog().isShowing());

        // With text it is sent, and the dialog closes on the backend's answer.
        ((EditText) sheet.findViewById(R.id.experience_text)).setText("Great slices");
        sheet.findViewById(R.id.send_button).performClick();
        waitFor("the feedback sent", () -> !dialog[0].isAdded());
        assertEquals(detail.getString(R.string.feedback_send), ShadowToast.getTextOfLatestToast());
    }
}
