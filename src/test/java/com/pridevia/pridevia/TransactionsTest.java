/*
 * Robolectric tests of the transaction detail screen, its tip and rating flows, the history list
 * that opens it and the receipt photo upload, each run against a BackendServer started in setUp
 * and stopped in tearDown. setUp signs in the demo user and waits until the cache holds merchants,
 * server settings and transactions. Robolectric starts no activity by itself, so every step clicks
 * a view, takes the Intent the screen started through nextStarted and builds the next activity
 * from it. Screens load in the background, so results are polled with waitFor. Each test checks
 * both the texts on screen and what the backend holds, read back through the app's own ApiClient
 * history call.
 */
package com.pridevia.pridevia;

import static com.pridevia.pridevia.StartTest.nextStarted;
import static com.pridevia.pridevia.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pridevia.pridevia.api.services.ApiClient;
import com.pridevia.pridevia.api.services.TransactionHistoryItem;
import com.pridevia.pridevia.api.services.model.Identity;
import com.pridevia.pridevia.ui.activities.AddTipActivity;
import com.pridevia.pridevia.ui.activities.OpenPushNotificationActivity;
import com.pridevia.pridevia.ui.activities.RateThanksActivity;
import com.pridevia.pridevia.ui.activities.RateTransactionActivity;
import com.pridevia.pridevia.ui.activities.SettingsActivity;
import com.pridevia.pridevia.ui.activities.TransactionDetailActivityNew;
import com.pridevia.pridevia.ui.activities.TransactionHistoryActivity;
import com.pridevia.pridevia.ui.dialog.MessagesDialog;
import com.pridevia.pridevia.utils.CacheManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import stubserver.BackendServer;

/**
 * The transaction screen (the new one: the seed's balance_page lists the demo user's
 * campus), its tips and rating, and the history that opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class TransactionsTest {

    private static final long PIZZA_PLACE = 101;
    private static final long BOOK_NOOK = 103;
    private static final long BOOK_NOOK_INVOICE = 3003;

    private BackendServer server;
    private Context ctx;
    /**
     * The signed-in demo user's id, with which paidBill opens and pays its tabs.
     */
    private long userId;

    @Before
    public void setUp() throws Exception {
        // Each test gets its own backend, stopped in tearDown; every later call in setUp goes to
        // it.
        server = TestSupport.startBackend();
        ctx = RuntimeEnvironment.getApplication();
        userId = TestSupport.signedIn(server, "demo@pridevia.example").getId();
        // What the home screen's sync holds before any of these screens opens.
        CacheManager cache = CacheManager.getInstance(ctx);
        cache.downloadMerchants();
        cache.getServerSettings();
        // The loads finish in the background, so waitFor polls until a merchant, a server setting
        // and the transactions are all cached before any test opens a screen.
        waitFor("the merchants, settings and transactions", () -> cache.getMerchant(BOOK_NOOK) != null
                && !cache.getServerSetting("feedback_issue_type").isEmpty() && !cache.getTransactions().isEmpty());
        TestSupport.settle(server);
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.stop(server);
    }

    /**
     * Works for any TextView, EditText included, as the tip tests use it; an id with no view here
     * throws a NullPointerException.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The backend's copy of the user's transaction, through the app's history call. */
    private TransactionHistoryItem backendTransaction(long invoiceId) {
        // Blocks for the first emission of the history call and scans only the items of that one
        // response.
        for (TransactionHistoryItem t : new ApiClient(ctx).getTransactionHistory2(0L, 1, 20).toBlocking().first().getItems()) {
            if (t.getInvoiceId() == invoiceId) {
                return t;
            }
        }
        // Not in that response; callers that then read a field of the result fail with a
        // NullPointerException.
        return null;
    }

    /**
     * A tab opened at Pizza Place (as its merchant screen does) and rung up by the register: a new
     * transaction whose tip window is open.
     */
    private long paidBill(double amount) {
        // The check-in opens the tab that payTab then rings up; the invoice id payTab returns must
        // be positive.
        new ApiClient(ctx).checkIn(CacheManager.getInstance(ctx).getAdvertisingId(), PIZZA_PLACE, userId).toBlocking().first();
        long invoiceId = server.payTab(userId, PIZZA_PLACE, amount);
        assertTrue(invoiceId > 0);
        return invoiceId;
    }

    /** The transaction screen as the tapped notification of the bill opens it. */
    private TransactionDetailActivityNew openNewTransaction(long invoiceId) throws Exception {
        // The opener reads the bill from invoice_id and starts the detail screen, whose Intent is
        // caught and built here; the wait ends once the shown id contains the invoice number.
        Intent push = new Intent(ctx, OpenPushNotificationActivity.class).putExtra("invoice_id", invoiceId);
        OpenPushNotificationActivity opener = Robolectric.buildActivity(OpenPushNotificationActivity.class, push).setup().get();
        Intent open = nextStarted(shadowOf(opener));
        assertEquals(TransactionDetailActivityNew.class.getName(), open.getComponent().getClassName());
        TransactionDetailActivityNew detail = Robolectric.buildActivity(TransactionDetailActivityNew.class, open).setup().get();
        waitFor("the transaction shown", () -> text(detail, R.id.text_transaction_id).contains(String.valueOf(invoiceId)));
        return detail;
    }

    @Test
    public void fifteenPercentTipChangesTheTotalShownAndHeld() throws Exception {
        server.setChargesApproved(true);
        // $30: $8 of credits, the $10 of Pridevia cash, $12 to the card.
        TransactionDetailActivityNew detail = openNewTransaction(paidBill(30.00));
        // The opener hands the bill on under TRANSACTION_ID, and the backend is later queried with
        // that id.
        long invoiceId = detail.getIntent().getLongExtra("TRANSACTION_ID", -1);
        assertEquals("$12.00", text(detail, R.id.txt_total));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ly_tipping_options).getVisibility());

        // 15% is taken of the whole $30 bill, not of the $12 card share, giving $4.50; the button
        // asks for confirmation in an alert, whose positive button sends the tip.
        detail.findViewById(R.id.transaction_detail_add_tip_button_15_pct).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("the tip shown", () -> detail.findViewById(R.id.ly_tip).getVisibility() == View.VISIBLE);

        // The $12.00 card share plus the $4.50 tip shows $16.50, while the backend's bill total
        // becomes $30.00 + $4.50 = $34.50.
        assertEquals("$4.50", text(detail, R.id.txt_tip));
        assertEquals("$16.50", text(detail, R.id.txt_total));
        // The tipping options hide once a tip is held, so this screen offers no second tip.
        assertEquals(View.GONE, detail.findViewById(R.id.ly_tipping_options).getVisibility());
        TransactionHistoryItem held = backendTransaction(invoiceId);
        assertEquals(34.50f, held.getTotalBill(), 0.001f);
        assertEquals(4.50f, held.getTip(), 0.001f);
    }

    /** The tip screen that the receipt's Other button opens. */
    private AddTipActivity otherTip(long invoiceId) throws Exception {
        TransactionDetailActivityNew detail = openNewTransaction(invoiceId);
        detail.findViewById(R.id.transaction_detail_add_tip_button_other_amt).performClick();
        return Robolectric.buildActivity(AddTipActivity.class, nextStarted(shadowOf(detail))).setup().get();
    }

    @Test
    public void customTipOfNothingSendsNothing() throws Exception {
        long invoiceId = paidBill(10.00);
        AddTipActivity addTip = otherTip(invoiceId);

        ((EditText) addTip.findViewById(R.id.add_tip_amount_edit_text)).setText("0");
        // The field reformats its text as money, so 0 reads back as $0.00.
        assertEquals("$0.00", text(addTip, R.id.add_tip_amount_edit_text));
        addTip.findViewById(R.id.add_tip_submit_button).performClick();

        // A zero tip is refused on the spot: no confirmation alert appears, the button stays
        // enabled, the screen stays open and the backend still holds no tip.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(addTip.findViewById(R.id.add_tip_submit_button).isEnabled());
        assertFalse(addTip.isFinishing());
        TransactionHistoryItem held = backendTransaction(invoiceId);
        assertEquals(0f, held.getTip(), 0.001f);
    }

    @Test
    public void customTipClearedOrOfAThousandIsRead() throws Exception {
        AddTipActivity addTip = otherTip(paidBill(10.00));
        EditText amount = addTip.findViewById(R.id.add_tip_amount_edit_text);

        // The field reads its digits as cents: clearing it gives $0.00 and 100000 gives $1,000.00,
        // with a grouping comma that the confirmation message leaves out.
        amount.setText("5");
        amount.getText().clear();
        assertEquals("$0.00", text(addTip, R.id.add_tip_amount_edit_text));
        amount.setText("100000");
        assertEquals("$1,000.00", text(addTip, R.id.add_tip_amount_edit_text));
        addTip.findViewById(R.id.add_tip_submit_button).performClick();
        assertEquals("This will add a tip of $1000.00 to your purchase",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void lowRatingReachesTheBackendAndEndsOnTheThanks() throws Exception {
        // The e-gift card bought with invoice 3003 has an account, so two stars open the full rating screen.
        TransactionDetailActivityNew detail = openNewTransaction(BOOK_NOOK_INVOICE);
        // The gift card balance appearing shows that the transaction's details have loaded; it is
        // waited on before the star is clicked.
        waitFor("the gift card's balance", () -> text(detail, R.id.txt_balance_amount).equals("$18.75"));
        detail.findViewById(R.id.img_star2).performClick();
        Intent toRate = nextStarted(shadowOf(detail));
        assertEquals(RateTransactionActivity.class.getName(), toRate.getComponent().getClassName());
        RateTransactionActivity rate = Robolectric.buildActivity(RateTransactionActivity.class, toRate).setup().get();
        assertEquals("Book Nook", text(rate, R.id.txt_merchant_name));

        // Opens the list of issue types.
        rate.findViewById(R.id.ly_cause).performClick();
        RecyclerView issues = rate.findViewById(R.id.rv_issue_types);
        // Robolectric lays nothing out here, so the list is measured and laid out by hand; before
        // that, findViewHolderForAdapterPosition gives null. Position 2 is the third issue type,
        // Slow service.
        issues.measure(0, 0);
        issues.layout(0, 0, 1000, 1000);
        issues.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.ly_root).performClick();
        assertEquals("Slow service", text(rate, R.id.txt_issue_type));
        ((EditText) rate.findViewById(R.id.txt_comment)).setText("Waited 20 minutes");
        rate.findViewById(R.id.btn_submit).performClick();

        // Submitting lands on the thanks screen while the rating may still be on its way to the
        // backend, hence the wait below.
        Intent toThanks = nextStarted(shadowOf(rate));
        assertEquals(RateThanksActivity.class.getName(), toThanks.getComponent().getClassName());
        RateThanksActivity thanks = Robolectric.buildActivity(RateThanksActivity.class, toThanks).setup().get();
        assertEquals("Thanks for letting us know.", text(thanks, R.id.txt_thanks_1));
        assertEquals("Book Nook", text(thanks, R.id.txt_merchant_name));
        waitFor("the rating held", () -> backendTransaction(BOOK_NOOK_INVOICE).getStarRating() == 2);
        // The backend holds the issue type and the comment joined by a newline.
        assertEquals("Slow service\nWaited 20 minutes", backendTransaction(BOOK_NOOK_INVOICE).getUserFeedbackMessage());
    }

    @Test
    public void historyListsTheBackendsTransactionsAndOpensOne() throws Exception {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // The history is reached from Settings, as the user reaches it.
        settings.findViewById(R.id.settings_btn_transaction_history).performClick();
        TransactionHistoryActivity history = Robolectric.buildActivity(TransactionHistoryActivity.class,
                nextStarted(shadowOf(settings))).setup().get();
        RecyclerView list = history.findViewById(R.id.rv_transaction_history);
        // The demo user has three transactions, newest first; a height of 2000 pixels lays out all
        // three rows, so each view holder exists.
        waitFor("the transactions listed", () -> list.getAdapter().getItemCount() == 3);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);

        View newest = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Book Nook", ((TextView) newest.findViewById(R.id.transaction_merchant)).getText().toString());
        assertEquals("$25.00", ((TextView) newest.findViewById(R.id.transaction_amount)).getText().toString());
        View oldest = list.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("$14.50", ((TextView) oldest.findViewById(R.id.transaction_amount)).getText().toString());

        // Tapping the row passes that row's invoice id as TRANSACTION_ID.
        newest.findViewById(R.id.root_layout).performClick();
        Intent open = nextStarted(shadowOf(history));
        assertEquals(TransactionDetailActivityNew.class.getName(), open.getComponent().getClassName());
        assertEquals(BOOK_NOOK_INVOICE, open.getLongExtra("TRANSACTION_ID", -1));
        TransactionDetailActivityNew detail = Robolectric.buildActivity(TransactionDetailActivityNew.class, open).setup().get();
        waitFor("the transaction shown", () -> text(detail, R.id.text_transaction_id).contains("3003"));
        assertEquals("$25.00", text(detail, R.id.txt_amount));
    }

    @Test
    public void receiptPhotoIsUploadedAndNoLongerPending() throws Exception {
        // Paying a bill leaves a receipt to photograph for that invoice.
        long invoiceId = paidBill(10.00);
        // The user's receipt duties, as the home screen's sync loads them.
        CacheManager.getInstance(ctx).invalidateUserData();
        // invalidateUserData refetches the user in the background, and the pending receipt is seen
        // only after that.
        waitFor("the receipt pending", () -> Identity.getInstance(ctx).getCurrentUser(ctx).isPendingReceipt(invoiceId));
        TransactionDetailActivityNew detail = openNewTransaction(invoiceId);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.img_transaction_pending).getVisibility());

        // A camera app on the device, and the camera permission granted.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "CameraActivity";
        shadowOf(ctx.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The detail screen shows the receipt prompt as a MessagesDialog fragment under this tag;
        // its next button starts the camera for a result.
        MessagesDialog prompt = (MessagesDialog) detail.getSupportFragmentManager().findFragmentByTag("MessagesDialog");
        prompt.getView().findViewById(R.id.btn_next).performClick();

        // Robolectric only records the request; the camera's part is acted out below by writing
        // the file and delivering the result.
        ShadowActivity.IntentForResult shot = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.getAction());
        Uri photo = shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The photo goes through the app's FileProvider, so the real file is rebuilt from the
        // Uri's last path segment.
        assertEquals("com.pridevia.pridevia.fileprovider", photo.getAuthority());
        // The camera writes its photo where the app asked (the provider's my_images folder).
        File taken = new File(ctx.getExternalFilesDir(Environment.DIRECTORY_PICTURES), photo.getLastPathSegment());
        try (OutputStream out = new FileOutputStream(taken)) {
            // A small 40 by 30 JPEG, enough for a file with bytes in it.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Delivers RESULT_OK to the detail screen with the camera Intent, which sets off the
        // upload.
        shadowOf(detail).receiveResult(shot.intent, Activity.RESULT_OK, null);

        // The user is stored before the screen hears of it: both are awaited.
        waitFor("the receipt no longer pending", () -> !Identity.getInstance(ctx).getCurrentUser(ctx).isPendingReceipt(invoiceId)
                && detail.findViewById(R.id.img_transaction_pending).getVisibility() == View.GONE);
        assertTrue(new File(new File(ctx.getFilesDir(), "s3"), photo.getLastPathSegment()).length() > 0);
    }
}
