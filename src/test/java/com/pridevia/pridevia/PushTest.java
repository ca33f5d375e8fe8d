/*
 * Drives the app's ways in from outside under Robolectric against a local BackendServer: a
 * Firebase data message, a Parse push broadcast, two beacon range reports and a VIEW Intent. Each
 * test signs in first, then delivers the event. Where a notification is expected, it reads the
 * posted notification from the shadow NotificationManager, replays its content Intent into
 * OpenPushNotificationActivity and follows whatever activity that starts. Events the app reports
 * are read back from the server's logs as JSON arrays and checked field by field. setUp gives
 * every test a fresh backend, and tearDown settles and stops it, then unbinds the beacon monitor.
 */
package com.pridevia.pridevia;

import static com.pridevia.pridevia.StartTest.nextStarted;
import static com.pridevia.pridevia.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pridevia.pridevia.api.services.DeepLinkingActivity;
import com.pridevia.pridevia.api.services.MyAndroidFirebaseMessagingService;
import com.pridevia.pridevia.api.services.model.Identity;
import com.pridevia.pridevia.ui.activities.BeaconMonitor;
import com.pridevia.pridevia.ui.activities.MainActivity;
import com.pridevia.pridevia.ui.activities.MerchantDetailActivity;
import com.pridevia.pridevia.ui.activities.OpenPushNotificationActivity;
import com.pridevia.pridevia.ui.activities.PrideviaActivity;
import com.pridevia.pridevia.ui.activities.PrideviaApp;
import com.pridevia.pridevia.ui.activities.TransactionDetailActivityNew;
import com.pridevia.pridevia.ui.fragments.AllDealsFragment;
import com.pridevia.pridevia.ui.fragments.RewardsFragment;
import com.pridevia.pridevia.utils.CacheManager;

import org.altbeacon.beacon.Beacon;
import org.altbeacon.beacon.BeaconManager;
import org.altbeacon.beacon.RangeNotifier;
import org.altbeacon.beacon.Region;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

import stubserver.BackendServer;

/** A push, a beacon and a link each open the screen they name. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /**
     * Started in setUp and stopped in tearDown, so no test sees another's requests or logs.
     */
    private BackendServer server;
    /**
     * The Application Robolectric creates for this test; notifications, broadcasts and the beacon
     * manager are all reached through it.
     */
    private Context ctx;

    @Before
    public void setUp() throws Exception {
        // startBackend also drops the app's static singletons, so it has to run before anything
        // here uses ctx.
        server = TestSupport.startBackend();
        ctx = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() throws Exception {
        // stop settles first, so events still being posted reach this server rather than the next
        // test's.
        TestSupport.stop(server);
        // The beacon library outlives the test's Application: a monitor left bound would refuse the next one.
        BeaconManager.getInstanceForApplication(ctx).unbind(BeaconMonitor.getInstance());
    }

    /**
     * Every notification posted so far, in posting order; the tests assert exact counts, so a
     * duplicate post fails them.
     */
    private List<Notification> notifications() {
        return shadowOf((NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    /**
     * The server answers with the JSON text of what the app sent under that name; getAsJsonArray
     * throws if that text is not an array.
     */
    private JsonArray logged(String name) {
        return JsonParser.parseString(server.logged(name)).getAsJsonArray();
    }

    /** The signed-in user's home as the launcher opens it, with what its start downloads. */
    private void signedInWithMerchants() throws Exception {
        // Returns only after the home has settled, so the merchant and reward caches that the push
        // and beacon paths look up are already filled.
        TestSupport.home(server, "demo@pridevia.example", "Demo1234!");
    }

    @Test
    public void pushWithAMerchantOpensThatMerchant() throws Exception {
        signedInWithMerchants();
        // setupService runs the service's creation before onMessageReceived is called directly;
        // the data carries the text under "message" and merchant 101 under "m".
        Robolectric.setupService(MyAndroidFirebaseMessagingService.class).onMessageReceived(new RemoteMessage.Builder("app@fcm")
                .addData("message", "Pizza Place has a new deal").addData("m", "101").build());

        assertEquals(1, notifications().size());
        // getSavedIntent gives the Intent wrapped in the notification's PendingIntent, which is
        // what a tap delivers.
        Intent tap = shadowOf(notifications().get(0).contentIntent).getSavedIntent();
        OpenPushNotificationActivity open = Robolectric.buildActivity(OpenPushNotificationActivity.class, tap).setup().get();
        Intent next = nextStarted(shadowOf(open));
        assertEquals(MerchantDetailActivity.class.getName(), next.getComponent().getClassName());
        MerchantDetailActivity merchant = Robolectric.buildActivity(MerchantDetailActivity.class, next).setup().get();
        // The title comes from merchant 101 in the cache, which is why the signed-in start must
        // come first.
        assertEquals("Pizza Place", merchant.getTitle().toString());

        // The opened event is posted in the background, so the log is polled until it holds
        // exactly one entry.
        waitFor("the opened event", () -> logged("push_events").size() == 1);
        JsonObject event = logged("push_events").get(0).getAsJsonObject();
        assertEquals("OPENED", event.get("event_type").getAsString());
        assertEquals(101, event.getAsJsonObject("notification_info").get("merchant_id").getAsLong());
        // user_id must be the backend's id for the signed-in account, not just any user.
        assertEquals(server.userId("demo@pridevia.example"), event.get("user_id").getAsLong());
    }

    @Test
    public void pushWithoutAMessageShowsNothing() throws Exception {
        signedInWithMerchants();
        // Only "m" is present, with no "message" key, and the assertion below expects no
        // notification.
        Robolectric.setupService(MyAndroidFirebaseMessagingService.class).onMessageReceived(new RemoteMessage.Builder("app@fcm")
                .addData("m", "101").build());
        assertEquals(0, notifications().size());
    }

    @Test
    public void parsePushWithARewardIsRecordedAndOpensThatReward() throws Exception {
        signedInWithMerchants();
        // setPackage keeps the broadcast to this app's receivers. The com.parse.Data JSON holds
        // the alert text under aps.alert, merchant 101 under "m" and reward 501 under "r".
        ctx.sendBroadcast(new Intent("com.parse.push.intent.RECEIVE").setPackage(ctx.getPackageName())
                .putExtra("com.parse.Data", "{\"aps\":{\"alert\":\"Your free coffee is waiting\"},\"m\":101,\"r\":501}"));
        // Runs the receiver and everything it posts to the main thread before the notification
        // count is read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, notifications().size());
        // Here a RECEIVED event is logged on arrival, before any tap, unlike the OPENED event of
        // the Firebase case.
        waitFor("the received event", () -> logged("push_events").size() == 1);
        JsonObject event = logged("push_events").get(0).getAsJsonObject();
        assertEquals("RECEIVED", event.get("event_type").getAsString());
        assertEquals(501, event.getAsJsonObject("notification_info").get("reward_id").getAsLong());

        Intent tap = shadowOf(notifications().get(0).contentIntent).getSavedIntent();
        OpenPushNotificationActivity open = Robolectric.buildActivity(OpenPushNotificationActivity.class, tap).setup().get();
        // With a reward id the tap leads to MainActivity, not to the merchant screen.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, nextStarted(shadowOf(open))).setup().get();
        RewardsFragment rewards = (RewardsFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
        // The reward id reaches RewardsFragment through its arguments under REWARD_ID.
        assertEquals(501, rewards.getArguments().getLong("REWARD_ID"));
    }

    @Test
    public void beaconAtAMerchantWithARewardNotifiesOnceWithinTheLimit() throws Exception {
        // The host's part: a device with Bluetooth LE, and what PrideviaApp.onCreate starts (the app's
        // singletons were reset after it ran).
        shadowOf(ctx.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        // The Bluetooth LE feature is set first, before monitoring is started.
        BeaconMonitor.getInstance().startBeaconMonitoring();
        signedInWithMerchants();
        BeaconManager beacons = BeaconManager.getInstanceForApplication(ctx);
        // The range notifier is registered only once the UUID to range has come from the backend;
        // until then the set is empty and iterator().next() below would throw.
        waitFor("ranging of the served UUID", () -> !beacons.getRangingNotifiers().isEmpty());
        // Marks the app's activity as paused before the beacons are reported; the notification
        // asserted below is expected in that state.
        PrideviaApp.activityPaused();

        // The host's part: the scan hands the range notifier the beacon of merchant 101 (major), twice.
        Beacon pizzaPlace = new Beacon.Builder().setId1("f7826da6-4fa2-4e98-8024-bc5b71e0893e").setId2("101").setId3("7").build();
        // Exactly one notifier is expected, so the first one is the app's.
        RangeNotifier notifier = beacons.getRangingNotifiers().iterator().next();
        // A Region with all-null identifiers matches any beacon.
        Region region = new Region("com.pridevia.pridevia", null, null, null);
        notifier.didRangeBeaconsInRegion(Collections.singletonList(pizzaPlace), region);
        // Waits for the first report to be recorded before sending the second, so the second
        // report meets an existing detection.
        waitFor("the detected event", () -> logged("beacon_detected").size() == 1);
        notifier.didRangeBeaconsInRegion(Collections.singletonList(pizzaPlace), region);
        // Lets the second report's main-thread work run before counting, so an extra notification
        // would show up.
        shadowOf(Looper.getMainLooper()).idle();

        // Two reports of the same beacon must still give a single notification.
        assertEquals(1, notifications().size());
        assertEquals("You're at Pizza Place! Your 2 for 1 slices deal is waiting.",
                notifications().get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        JsonObject detected = logged("beacon_detected").get(0).getAsJsonObject();
        assertEquals(101, detected.get("merchant_id").getAsLong());
        // The merchant comes from the beacon's id2 (101); the reward is the one the backend holds
        // for that merchant.
        assertEquals(501, detected.get("reward_id").getAsLong());

        Intent tap = shadowOf(notifications().get(0).contentIntent).getSavedIntent();
        OpenPushNotificationActivity open = Robolectric.buildActivity(OpenPushNotificationActivity.class, tap).setup().get();
        Intent next = nextStarted(shadowOf(open));
        waitFor("the opened event", () -> logged("beacon_opened").size() == 1);
        // minor_num carries the beacon's id3 (7), logged only when the notification is opened.
        assertEquals(7, logged("beacon_opened").get(0).getAsJsonObject().get("minor_num").getAsLong());

        // The deal named by the beacon notification opens in the deals section.
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        AllDealsFragment deals = (AllDealsFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
        // The deal's id travels to AllDealsFragment through its arguments under DEAL_ID.
        assertEquals(12, deals.getArguments().getLong("DEAL_ID"));
    }

    @Test
    public void linkWithAnInvoiceOpensThatTransaction() throws Exception {
        // A session that goes through the splash's verify step, as a returning user has, without
        // building the home.
        StartTest.signInToCognito("demo@pridevia.example", "Demo1234!");
        PrideviaActivity splash = Robolectric.buildActivity(PrideviaActivity.class).setup().get();
        nextStarted(shadowOf(splash));
        // Credentials are fetched in the background after the splash, so the link is opened only
        // once they exist.
        waitFor("the Cognito credentials", () -> Identity.getCognitoCredentials(ctx) != null);

        // The invoice id (3001) travels as a query parameter of the VIEW Intent's data URI.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("pridevia://open?invoice_id=3001"));
        DeepLinkingActivity deepLink = Robolectric.buildActivity(DeepLinkingActivity.class, link).setup().get();
        Intent next = nextStarted(shadowOf(deepLink));
        assertEquals(TransactionDetailActivityNew.class.getName(), next.getComponent().getClassName());
        // The default of -1 makes a missing TRANSACTION_ID extra fail rather than pass as zero.
        assertEquals(3001L, next.getLongExtra("TRANSACTION_ID", -1));

        // Loads the transactions into the cache the detail screen reads from; the load is
        // asynchronous, hence the wait below.
        CacheManager.getInstance(ctx).downloadTransactions();
        TransactionDetailActivityNew transaction = Robolectric.buildActivity(TransactionDetailActivityNew.class, next).setup().get();
        TextView id = transaction.findViewById(R.id.text_transaction_id);
        waitFor("the transaction", () -> id.getText().toString().contains("3001"));
        // Checks the whole label against the formatted string resource, not just that it contains
        // the id.
        assertEquals(transaction.getString(R.string.transaction_id, "3001"), id.getText().toString());
    }
}
