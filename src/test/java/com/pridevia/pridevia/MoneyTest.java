/*
 * Robolectric tests of payment cards, card expiry and the cash balance reached from settings, each
 * run against a stub backend that setUp starts with the demo user signed in and tearDown stops. A
 * test taps a button, builds the activity from the Intent the tap records, then compares the
 * screen with the backend's state, read through a blocking ApiClient call. The expiry tests check
 * that bad input is refused on the device: an error screen starts and the card's stored expiry
 * stays "12/30". The cash tests trace the balance from $10.00 through an approved or a declined
 * purchase.
 */
package com.pridevia.pridevia;

import static com.pridevia.pridevia.StartTest.nextStarted;
import static com.pridevia.pridevia.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.pridevia.pridevia.api.services.ApiClient;
import com.pridevia.pridevia.api.services.CreditCard;
import com.pridevia.pridevia.api.services.UserData;
import com.pridevia.pridevia.ui.activities.AddCreditCardDetailActivity;
import com.pridevia.pridevia.ui.activities.MainActivity;
import com.pridevia.pridevia.ui.activities.PaymentCardDetailActivity;
import com.pridevia.pridevia.ui.activities.PaymentCardUpdateExpirationActivity;
import com.pridevia.pridevia.ui.activities.PaymentCardsActivity;
import com.pridevia.pridevia.ui.activities.SettingsActivity;
import com.pridevia.pridevia.ui.activities.TransparentActivity;
import com.pridevia.pridevia.ui.dialog.AddFundsDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

import stubserver.BackendServer;

/** Payment cards and Pridevia cash, from the settings screen. */
@RunWith(RobolectricTestRunner.class)
public class MoneyTest {

    /**
     * Set in setUp and stopped in tearDown, once for each test.
     */
    private BackendServer server;
    /**
     * The Robolectric application, used for ApiClient reads of the backend and for strings.
     */
    private Context ctx;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startBackend();
        ctx = RuntimeEnvironment.getApplication();
        // Every test starts signed in as the demo user; one test signs in a second user on top.
        TestSupport.signedIn(server, "demo@pridevia.example");
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.stop(server);
    }

    private List<CreditCard> backendCards() throws Exception {
        // Blocking read of the signed-in user's cards, in the backend's order; index 0 is the card
        // already on file.
        return new ApiClient(ctx).getUserInfo().toBlocking().first().getUser().getCreditCards();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String row(ListView list, int position) {
        // With a null convertView the adapter builds a fresh row; the text read is the card's
        // ending, such as "x4242".
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(R.id.item_payment_card_ending)).getText().toString();
    }

    @Test
    public void addedCardShowsAndCanBeMadePrimaryAndDeleted() throws Exception {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.settings_btn_payment_cards).performClick();
        ActivityController<PaymentCardsActivity> cards = Robolectric.buildActivity(PaymentCardsActivity.class,
                nextStarted(shadowOf(settings))).setup();
        ListView list = cards.get().findViewById(R.id.payment_cards_listView);
        // The demo user starts with one card.
        assertEquals(1, list.getAdapter().getCount());

        cards.get().findViewById(R.id.payment_cards_add).performClick();
        AddCreditCardDetailActivity add = Robolectric.buildActivity(AddCreditCardDetailActivity.class,
                nextStarted(shadowOf(cards.get()))).setup().get();
        // The card fields are found by their tags inside the card-entry widget; the number ends in
        // 5556 and expires 11/31.
        View widget = add.findViewById(R.id.stripe_input);
        ((EditText) widget.findViewWithTag("card_number")).setText("4000056655665556");
        ((EditText) widget.findViewWithTag("expiry_date")).setText("11/31");
        ((EditText) widget.findViewWithTag("cvc")).setText("123");
        add.findViewById(R.id.btn_submit).performClick();
        // The add screen finishes once the card is saved.
        waitFor("the card added", add::isFinishing);

        // Pausing and resuming makes the list reload; the new card is the second of two rows.
        cards.pause().resume();
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("x5556", row(list, 1));
        assertEquals(2, backendCards().size());

        // Item click with no view, at position 1, the new card.
        list.performItemClick(null, 1, list.getAdapter().getItemId(1));
        PaymentCardDetailActivity detail = Robolectric.buildActivity(PaymentCardDetailActivity.class,
                nextStarted(shadowOf(cards.get()))).setup().get();
        assertEquals("x5556", text(detail, R.id.payment_ending));
        detail.findViewById(R.id.payment_card_detail_btn_primary).performClick();
        // Waits for the primary title to show; the backend then marks the new card primary and the
        // older one not.
        waitFor("the primary card shown", () -> detail.findViewById(R.id.payment_primary_card_title).getVisibility() == View.VISIBLE);
        assertTrue(backendCards().get(1).isIsPrimary());
        assertFalse(backendCards().get(0).isIsPrimary());

        detail.findViewById(R.id.payment_card_detail_btn_remove).performClick();
        // The removal asks for confirmation; its positive button sends the delete.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("the card removed", detail::isFinishing);
        assertEquals(1, backendCards().size());
        // Only the original card, ending 4242, is left.
        assertEquals("4242", backendCards().get(0).getLastDigit());
        // A second pause and resume reloads the list down to one row.
        cards.pause().resume();
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("x4242", row(list, 0));
    }

    @Test
    public void expiryWithMonth13IsRefusedWithoutARequest() throws Exception {
        PaymentCardUpdateExpirationActivity exp = expiryScreen();
        ((EditText) exp.findViewById(R.id.exp_text)).setText("13/30");
        exp.findViewById(R.id.payment_card_update_exp_btn_submit).performClick();

        // The error is shown by starting TransparentActivity with the message in MESSAGE.
        Intent error = shadowOf(exp).getNextStartedActivity();
        assertEquals(TransparentActivity.class.getName(), error.getComponent().getClassName());
        assertEquals(exp.getString(R.string.expiration_date_error), error.getStringExtra("MESSAGE"));
        // A sent request keeps the buttons disabled until its answer.
        assertTrue(exp.findViewById(R.id.payment_card_update_exp_btn_submit).isEnabled());
        // The stored expiry is unchanged.
        assertEquals("12/30", backendCards().get(0).getExpirationDate());
    }

    @Test
    public void expiryTypedWithBackspaceAndAFourDigitYearIsRefused() throws Exception {
        PaymentCardUpdateExpirationActivity exp = expiryScreen();
        EditText expiry = exp.findViewById(R.id.exp_text);
        // Typing "1" and "2" makes the field add the slash itself, giving "12/".
        expiry.append("1");
        expiry.append("2");
        assertEquals("12/", expiry.getText().toString());
        // Backspace over the slash and the month's last digit.
        expiry.getText().delete(2, 3);
        expiry.getText().delete(1, 2);
        assertEquals("1", expiry.getText().toString());

        // Retyping "2" then "2030" gives a four-digit year, which is refused like month 13, with
        // the stored expiry unchanged.
        expiry.append("2");
        expiry.append("2030");
        exp.findViewById(R.id.payment_card_update_exp_btn_submit).performClick();
        Intent error = shadowOf(exp).getNextStartedActivity();
        assertEquals(exp.getString(R.string.expiration_date_error), error.getStringExtra("MESSAGE"));
        assertEquals("12/30", backendCards().get(0).getExpirationDate());
    }

    /** The expiry screen of the primary card, opened from its detail screen. */
    private PaymentCardUpdateExpirationActivity expiryScreen() throws Exception {
        // The detail screen is built straight from an Intent with CARD_ID, skipping the cards
        // list.
        Intent fromList = new Intent(ctx, PaymentCardDetailActivity.class).putExtra("CARD_ID", 2001L);
        PaymentCardDetailActivity detail = Robolectric.buildActivity(PaymentCardDetailActivity.class, fromList).setup().get();
        detail.findViewById(R.id.payment_card_detail_btn_update_exp).performClick();
        return Robolectric.buildActivity(PaymentCardUpdateExpirationActivity.class, nextStarted(shadowOf(detail))).setup().get();
    }

    /** Settings as the home that the launcher opens shows them (its profile picture). */
    private SettingsActivity settingsFromTheHome() throws Exception {
        // TestSupport.home signs in with the demo password and returns the home activity.
        return settingsFrom(TestSupport.home(server, "demo@pridevia.example", "Demo1234!"));
    }

    private SettingsActivity settingsFrom(MainActivity main) throws Exception {
        // The profile picture starts settings; its recorded Intent builds the screen.
        main.findViewById(R.id.img_profile).performClick();
        return Robolectric.buildActivity(SettingsActivity.class, nextStarted(shadowOf(main))).setup().get();
    }

    /** Add funds, tapped once. */
    private AddFundsDialog openAddFunds(SettingsActivity settings) throws Exception {
        settings.findViewById(R.id.btn_add_funds).performClick();
        AddFundsDialog[] dialog = new AddFundsDialog[1];
        // Waits until the sheet is found by AddFundsDialog.TAG and its view exists, then settles
        // the backend before the sheet is used.
        waitFor("the add funds sheet", () -> (dialog[0] = (AddFundsDialog) settings.getSupportFragmentManager()
                .findFragmentByTag(AddFundsDialog.TAG)) != null && dialog[0].getView() != null);
        TestSupport.settle(server);
        return dialog[0];
    }

    @Test
    public void approvedCashPurchaseRaisesTheBalanceShown() throws Exception {
        // With charges approved, the default $25 offer raises the $10.00 balance to $35.00, on
        // screen and at the backend.
        server.setChargesApproved(true);
        SettingsActivity settings = settingsFromTheHome();
        assertEquals("$10.00", text(settings, R.id.txt_current_credit));
        AddFundsDialog funds = openAddFunds(settings);
        assertEquals("$25", ((TextView) funds.getView().findViewById(R.id.txt_amount)).getText().toString());

        funds.getView().findViewById(R.id.btn_pay).performClick();
        waitFor("the new balance", () -> text(settings, R.id.txt_current_credit).equals("$35.00"));
        UserData user = new ApiClient(ctx).getUserInfo().toBlocking().first().getUser();
        assertEquals(35.0, user.getPrideviaCash(), 0.001);
    }

    @Test
    public void anAutoReloadOfferNoLongerServedOpensWithTheDefaultOffer() throws Exception {
        // Casey's auto reload keeps offer 4, which the backend no longer lists.
        TestSupport.signedIn(server, "casey@pridevia.example");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.settle(server);
        // The sheet falls back to the default $25 offer, and its title is the manage-settings
        // text.
        AddFundsDialog funds = openAddFunds(settingsFrom(main));
        assertEquals("$25", ((TextView) funds.getView().findViewById(R.id.txt_amount)).getText().toString());
        assertEquals(ctx.getString(R.string.manage_settings), ((TextView) funds.getView().findViewById(R.id.txt_title)).getText().toString());
    }

    @Test
    public void untouchedCashPurchaseShowsTheDecline() throws Exception {
        // Without setChargesApproved the backend declines the charge.
        SettingsActivity settings = settingsFromTheHome();
        AddFundsDialog funds = openAddFunds(settings);
        funds.getView().findViewById(R.id.btn_pay).performClick();

        // The decline shows as a snackbar inside the sheet's own window, so it is looked up in
        // that window's decor view.
        View sheet = funds.getDialog().getWindow().getDecorView();
        waitFor("the decline", () -> sheet.findViewById(R.id.snackbar_text) != null);
        assertTrue(((TextView) sheet.findViewById(R.id.snackbar_text)).getText().toString()
                .startsWith("Error: Unable To Charge Card"));
        // The balance stays at $10.00, on screen and at the backend.
        assertEquals("$10.00", text(settings, R.id.txt_current_credit));
        UserData user = new ApiClient(ctx).getUserInfo().toBlocking().first().getUser();
        assertEquals(10.0, user.getPrideviaCash(), 0.001);
    }
}
