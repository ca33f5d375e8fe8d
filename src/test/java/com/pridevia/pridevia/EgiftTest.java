/*
 * Drives an e-gift purchase end to end against a stub backend. setUp signs a user in, starts the
 * merchant download and polls until merchant 103 is cached. Each test then types $20.00 on the
 * amount keypad and taps Pay. With charges approved, the app moves to the bar-code screen, whose
 * number, PIN, amount and decoded bar code are compared with what the backend's card-information
 * endpoint reports for the same invoice. Without approval, it opens the failure overlay and stays
 * on the amount screen.
 */
package com.pridevia.pridevia;

import static com.pridevia.pridevia.StartTest.nextStarted;
import static com.pridevia.pridevia.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.pridevia.pridevia.ui.activities.MerchantBarCodeActivity;
import com.pridevia.pridevia.ui.activities.MerchantEGifDetailActivity;
import com.pridevia.pridevia.ui.activities.TransparentActivity;
import com.pridevia.pridevia.utils.CacheManager;
import com.stripe.android.Stripe;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import stubserver.BackendServer;

/** Buying an e-gift card at an e-gift merchant (Book Nook, 103) and showing it. */
@RunWith(RobolectricTestRunner.class)
public class EgiftTest {

    private static final long BOOK_NOOK = 103;

    private BackendServer server;
    private Context ctx;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startBackend();
        ctx = RuntimeEnvironment.getApplication();
        TestSupport.signedIn(server, "demo@pridevia.example");
        CacheManager.getInstance(ctx).downloadMerchants();
        // The download runs asynchronously. The detail screen is opened with only the merchant id,
        // so the test waits until the cache can answer for that id.
        waitFor("the merchants", () -> CacheManager.getInstance(ctx).getMerchant(BOOK_NOOK) != null);
        TestSupport.settle(server);
    }

    @After
    public void tearDown() throws Exception {
        // Charge approval is a static switch, so it is turned off after every test to keep one
        // test's setting from carrying into the next.
        Stripe.setChargesApproved(false);
        TestSupport.stop(server);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The merchant's screen as the home list opens it, with the amount typed on the keypad, then Pay. */
    private MerchantEGifDetailActivity payTwentyDollars() {
        Intent open = new Intent(ctx, MerchantEGifDetailActivity.class).putExtra("MERCHANT_ID", BOOK_NOOK);
        MerchantEGifDetailActivity egift = Robolectric.buildActivity(MerchantEGifDetailActivity.class, open).setup().get();
        // Keys 2, 0 and 00 enter the digits 2000, which the screen shows in cents as $20.00.
        egift.findViewById(R.id.btn_2).performClick();
        egift.findViewById(R.id.btn_0).performClick();
        egift.findViewById(R.id.btn_00).performClick();
        assertEquals("$20.00", text(egift, R.id.txt_amount));
        egift.findViewById(R.id.btn_pay).performClick();
        return egift;
    }

    /** The gift card the backend issued for the invoice, as its card-information endpoint answers it. */
    private JsonObject issuedCard(long invoiceId) throws Exception {
        // Asks the backend directly instead of going through the app, so the expected values come
        // from a separate source. The request is a POST whose JSON body holds only the invoice id,
        // for example {"invoiceId":42}. Any status other than 200 fails the test before the body
        // is read.
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "/bhn-api/eGift/accountInformation").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(("{\"invoiceId\":" + invoiceId + "}").getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
        try (InputStreamReader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        }
    }

    @Test
    public void paidPurchaseEndsOnTheCardWithTheBackendsNumber() throws Exception {
        Stripe.setChargesApproved(true);
        MerchantEGifDetailActivity egift = payTwentyDollars();
        // The intent the amount screen started after Pay; its target class tells which outcome the
        // app chose.
        Intent next = nextStarted(shadowOf(egift));
        assertEquals(MerchantBarCodeActivity.class.getName(), next.getComponent().getClassName());

        MerchantBarCodeActivity card = Robolectric.buildActivity(MerchantBarCodeActivity.class, next).setup().get();
        // The bar-code screen's invoiceId ties what it displays to the backend's record of the
        // same purchase.
        JsonObject issued = issuedCard(card.invoiceId);
        // The screen groups the account number with spaces, so they are stripped before comparing.
        assertEquals(issued.get("accountNumber").getAsString(), text(card, R.id.txt_card_number).replace(" ", ""));
        assertEquals(issued.get("securityCode").getAsString(), text(card, R.id.txt_card_pin));
        assertEquals("$20.00", text(card, R.id.txt_amount));
        // Reads the drawn bitmap back and copies its ARGB pixels into an array sized width times
        // height. ZXing binarizes and decodes the pixels, so the check covers the rendered image,
        // not only a stored string.
        Bitmap code = ((BitmapDrawable) ((ImageButton) card.findViewById(R.id.img_code)).getDrawable()).getBitmap();
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        BinaryBitmap scan = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)));
        assertEquals(issued.get("barCodeValue").getAsString(), new MultiFormatReader().decode(scan).getText());
    }

    @Test
    public void unpaidPurchaseShowsTheFailure() throws Exception {
        // Charges stay unapproved here, as tearDown left them, so the payment fails.
        MerchantEGifDetailActivity egift = payTwentyDollars();
        Intent next = nextStarted(shadowOf(egift));
        assertEquals(TransparentActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Your payment was not completed. Please check your card and try again.", next.getStringExtra("MESSAGE"));
        // Back on the amount screen, nothing issued.
        assertNotNull(egift.findViewById(R.id.btn_pay));
        // The amount screen does not finish, so the user stays on the amount entry to try again.
        assertFalse(egift.isFinishing());
    }
}
