// Stands in for the app's backend: payment cards, Pridevia cash offers, purchases and
// auto-reload, e-gift purchases, and the bill a merchant rings up on an open tab. Card charges are
// billing: declined unless a test switched approval on (BackendServer.setChargesApproved).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

final class PaymentRoutes {

    private PaymentRoutes() {
    }

    static void register(Map<String, Route> routes) {
        routes.put("POST /Services/v2/CreditCard.svc/credit_cards", PaymentRoutes::addCard);
        routes.put("POST /Services/v2/CreditCard.svc/update_cc_detail", PaymentRoutes::updateCard);
        routes.put("GET /Services/v2/Student.svc/pridevia_cash_offers", (call, store) -> call.success(null, store.cashOffers.deepCopy()));
        routes.put("POST /Services/v2/Student.svc/purchase_pridevia_cash", PaymentRoutes::purchaseCash);
        routes.put("POST /Services/v2/Student.svc/update_auto_reload", PaymentRoutes::updateAutoReload);
        routes.put("POST /payments/purchase-egift", PaymentRoutes::purchaseEgift);
        routes.put("POST /payments/purchase-egift-post-processor", PaymentRoutes::egiftPostProcessor);
        routes.put("POST /payments/retry-bhn-purchase", PaymentRoutes::egiftRetry);
    }

    /** POST .../CreditCard.svc/delete_cc/{id} (routed by prefix). */
    static void deleteCard(Call call, Store store) {
        JsonObject user = AccountRoutes.requireCaller(call, store);
        if (user == null) {
            return;
        }
        JsonArray cards = Json.arr(user, "creditCards");
        JsonObject card = Json.find(cards, "id", Long.parseLong(call.lastSegment()));
        if (card == null) {
            call.fail(404, "FAILED", "Card not found.");
            return;
        }
        cards.remove(card);
        if (Json.bool(card, "isPrimary") && cards.size() > 0) {
            cards.get(0).getAsJsonObject().addProperty("isPrimary", true);
        }
        if (Json.lng(user, "autoReloadCardID") == Json.lng(card, "id")) {
            stopAutoReload(user);
        }
        store.userChanged(user);
        call.success("Your card was removed.", null);
    }

    private static void stopAutoReload(JsonObject user) {
        user.addProperty("isEnrolledInAutoReload", false);
        user.remove("autoReloadCardID");
        user.remove("autoReloadOfferID");
    }

    /**
     * Every number starting with 6 is named Discover here, and numbers in the 2221–2720 Mastercard
     * range fall through to "Card". The published card ranges give Discover only 6011,
     * 622126–622925, 644–649 and 65, and give Mastercard 2221–2720 as well as 51–55.
     */
    private static String brand(String number) {
        if (number.startsWith("4")) {
            return "Visa";
        } else if (number.matches("^5[1-5].*")) {
            return "MasterCard";
        } else if (number.matches("^3[47].*")) {
            return "American Express";
        } else if (number.startsWith("6")) {
            return "Discover";
        }
        return "Card";
    }

    /** Luhn check of a card number. */
    private static boolean validNumber(String number) {
        // Any brand passes with 13 to 19 digits and a good Luhn sum, so a Luhn-valid 16-digit
        // number starting with 34 is taken as American Express, whose real card numbers always
        // have 15 digits.
        if (!number.matches("[0-9]{13,19}")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int d = number.charAt(number.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                d = d * 2 > 9 ? d * 2 - 9 : d * 2;
            }
            sum += d;
        }
        return sum % 10 == 0;
    }

    /** "MM/YY" when month and year (2 or 4 digits) make a date not in the past, else null. */
    private static String expiry(String month, String year) {
        try {
            int m = Integer.parseInt(month.trim());
            int y = Integer.parseInt(year.trim());
            y = y < 100 ? 2000 + y : y;
            java.time.YearMonth now = java.time.YearMonth.now();
            if (m < 1 || m > 12 || java.time.YearMonth.of(y, m).isBefore(now)) {
                return null;
            }
            return String.format("%02d/%02d", m, y % 100);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static void setPrimary(JsonArray cards, JsonObject primary) {
        for (JsonElement c : cards) {
            c.getAsJsonObject().addProperty("isPrimary", c.getAsJsonObject() == primary);
        }
    }

    private static void addCard(Call call, Store store) {
        JsonObject user = AccountRoutes.requireCaller(call, store);
        if (user == null) {
            return;
        }
        JsonObject req = call.json();
        String number = Json.str(req, "number");
        number = number == null ? "" : number.replaceAll("[^0-9]", "");
        String exp = expiry(String.valueOf(Json.str(req, "expiryMonth")), String.valueOf(Json.str(req, "expiryYear")));
        String cvc = Json.str(req, "cvc");
        if (!validNumber(number)) {
            call.ok(Json.reply("FAILED", "Your card number is incorrect.", null));
            return;
        }
        if (exp == null) {
            call.ok(Json.reply("FAILED", "Your card's expiration date is incorrect.", null));
            return;
        }
        if (cvc == null || !cvc.matches("[0-9]{3,4}")) {
            call.ok(Json.reply("FAILED", "Your card's security code is incorrect.", null));
            return;
        }
        JsonArray cards = Json.arr(user, "creditCards");
        JsonObject card = new JsonObject();
        card.addProperty("id", store.nextId());
        card.addProperty("lastdigit", number.substring(number.length() - 4));
        card.addProperty("brand", brand(number));
        card.addProperty("expirationDate", exp);
        card.addProperty("isPrimary", false);
        cards.add(card);
        if (Json.bool(req, "is_primary") || cards.size() == 1) {
            setPrimary(cards, card);
        }
        store.userChanged(user);
        call.success("Your card was added.", Store.publicCopy(user));
    }

    /** Sets the primary card ({card_id, is_primary}) or the expiry ({card_id, expire_month, expire_year, ...}). */
    private static void updateCard(Call call, Store store) {
        JsonObject user = AccountRoutes.requireCaller(call, store);
        if (user == null) {
            return;
        }
        JsonObject req = call.json();
        JsonArray cards = Json.arr(user, "creditCards");
        JsonObject card = Json.find(cards, "id", Json.lng(req, "card_id"));
        if (card == null) {
            call.ok(Json.reply("FAILED", "Card not found.", null));
            return;
        }
        if (Json.has(req, "expire_month")) {
            String exp = expiry(Json.str(req, "expire_month"), String.valueOf(Json.str(req, "expire_year")));
            if (exp == null) {
                call.ok(Json.reply("FAILED", "Please enter a valid expiration date.", null));
                return;
            }
            card.addProperty("expirationDate", exp);
        }
        if (Json.bool(req, "is_primary")) {
            setPrimary(cards, card);
        }
        store.userChanged(user);
        call.success("Your credit card was updated successfully.", Store.publicCopy(user));
    }

    private static JsonObject offer(Store store, long id) {
        return Json.find(store.cashOffers, "id", id);
    }

    /** Buys a cash offer with a card (a card charge), and enrols in auto-reload when asked. */
    private static void purchaseCash(Call call, Store store) {
        JsonObject user = AccountRoutes.requireCaller(call, store);
        if (user == null) {
            return;
        }
        JsonObject req = call.json();
        JsonObject card = Json.find(Json.arr(user, "creditCards"), "id", Json.lng(req, "payment_card_id"));
        JsonObject offer = offer(store, Json.lng(req, "offer_id"));
        if (card == null || offer == null) {
            call.ok(Json.reply("FAILED", "Please choose an amount and a card.", null));
            return;
        }
        if (!store.chargeCard(user, Json.num(offer, "cash_price"), "Pridevia cash offer " + Json.lng(offer, "id"))) {
            call.ok(Json.reply("DECLINED", "Your card was declined.", null));
            return;
        }
        addCash(user, offer);
        if (Json.bool(req, "enroll_in_auto_reload")) {
            user.addProperty("isEnrolledInAutoReload", true);
            user.addProperty("autoReloadCardID", Json.lng(card, "id"));
            user.addProperty("autoReloadOfferID", Json.lng(offer, "id"));
        }
        store.userChanged(user);
        call.ok(Json.reply("SUCCESS", "$" + Json.money(Json.num(offer, "cash_credit")) + " of Pridevia cash was added.", null));
    }

    private static void addCash(JsonObject user, JsonObject offer) {
        user.addProperty("prideviaCash", Json.cents(Json.num(user, "prideviaCash") + Json.num(offer, "cash_credit")));
    }

    /** Changes the auto-reload settings (no charge now). */
    private static void updateAutoReload(Call call, Store store) {
        JsonObject user = AccountRoutes.requireCaller(call, store);
        if (user == null) {
            return;
        }
        JsonObject req = call.json();
        if (!Json.bool(req, "enroll_in_auto_reload")) {
            stopAutoReload(user);
            store.userChanged(user);
            call.ok(Json.reply("SUCCESS", "Auto-reload is off.", null));
            return;
        }
        JsonObject card = Json.find(Json.arr(user, "creditCards"), "id", Json.lng(req, "payment_card_id"));
        JsonObject offer = offer(store, Json.lng(req, "offer_id"));
        if (card == null || offer == null) {
            call.ok(Json.reply("FAILED", "Please choose an amount and a card.", null));
            return;
        }
        user.addProperty("isEnrolledInAutoReload", true);
        user.addProperty("autoReloadCardID", Json.lng(card, "id"));
        user.addProperty("autoReloadOfferID", Json.lng(offer, "id"));
        store.userChanged(user);
        call.ok(Json.reply("SUCCESS", "Your auto-reload settings were saved.", null));
    }

    // ---- the merchant rings up the bill of an open tab ----

    private static double take(double[] left, double available) {
        double used = Math.min(left[0], Math.max(0, available));
        left[0] = Json.cents(left[0] - used);
        return Json.cents(used);
    }

    /**
     * Pays a bill at the merchant where the user has an open tab, the way the merchant's register
     * would: a claimed reward's dollar value, then the user's credit at the merchant and anywhere
     * credits, bonus cash, Pridevia cash (auto-reloaded first if enrolled and short), and the rest
     * charged to the card. Closes the tab, stores the transaction, adds points, and pushes "all".
     * Returns the transaction, or null with the reason in the log.
     */
    static JsonObject payTab(Store store, long userId, long merchantId, double amount) {
        JsonObject user = store.userById(userId);
        JsonObject tab = ShopRoutes.openTabOf(store, userId);
        if (user == null || tab == null || Json.lng(tab, "merchantid") != merchantId || amount <= 0) {
            Log.info("payTab refused: no open tab of user " + userId + " at merchant " + merchantId);
            return null;
        }
        double[] left = {Json.cents(amount)};
        JsonObject claim = null;
        String rewardText = null;
        double reward = 0;
        for (JsonElement e : Json.arr(user, "_claims")) {
            if (Json.lng(e.getAsJsonObject(), "merchantId") == merchantId) {
                claim = e.getAsJsonObject();
                JsonObject r = ShopRoutes.findReward(store, merchantId, Json.lng(claim, "rewardId"));
                rewardText = Json.str(r, "descriptionShort");
                if (rewardText != null && rewardText.startsWith("$")) {
                    reward = take(left, Double.parseDouble(rewardText.substring(1).replaceAll("[^0-9.].*", "")));
                }
                break;
            }
        }
        double merchantCredit = take(left, Store.credit(user, merchantId));
        double anywhere = take(left, Json.num(user, "prideviaAnywhereCredits"));
        double bonus = take(left, Json.num(user, "prideviaBonusCash"));
        double cash = Json.num(user, "prideviaCash");
        JsonObject reload = Json.bool(user, "isEnrolledInAutoReload") ? offer(store, Json.lng(user, "autoReloadOfferID")) : null;
        boolean reloaded = false;
        if (reload != null && cash < left[0] && store.chargeCard(user, Json.num(reload, "cash_price"), "auto-reload")) {
            cash += Json.num(reload, "cash_credit");
            reloaded = true;
        }
        double fromCash = take(left, cash);
        double toCard = left[0];
        if (toCard > 0 && !store.chargeCard(user, toCard, "bill at merchant " + merchantId)) {
            if (reloaded) {
                addCash(user, reload);
                store.userChanged(user);
            }
            return null;
        }
        // Everything is paid: apply it.
        if (claim != null) {
            long qty = Json.lng(claim, "qty") - 1;
            if (qty <= 0) {
                Json.arr(user, "_claims").remove(claim);
            } else {
                claim.addProperty("qty", qty);
            }
        }
        JsonObject credits = Json.obj(user, "_credits");
        credits.addProperty(String.valueOf(merchantId), Json.cents(Store.credit(user, merchantId) - merchantCredit));
        user.addProperty("prideviaAnywhereCredits", Json.money(Json.num(user, "prideviaAnywhereCredits") - anywhere));
        user.addProperty("prideviaBonusCash", Json.cents(Json.num(user, "prideviaBonusCash") - bonus));
        user.addProperty("prideviaCash", Json.cents(cash - fromCash));
        long points = (long) Math.floor(amount);
        user.addProperty("MoochesAvailable", Json.lng(user, "MoochesAvailable") + points);
        user.addProperty("lifetimeSavings", Json.cents(Json.num(user, "lifetimeSavings") + reward + merchantCredit + anywhere));
        store.openTabs.remove(tab);

        JsonObject campus = store.campus(Json.lng(user, "school_id"));
        long gmtOffset = Json.lng(campus, "_gmtOffsetInSeconds");
        JsonObject t = new JsonObject();
        long invoiceId = store.nextId();
        t.addProperty("_userId", userId);
        t.addProperty("invoiceId", invoiceId);
        t.addProperty("merchantId", merchantId);
        t.addProperty("timestamp", System.currentTimeMillis() / 1000 + gmtOffset);
        t.addProperty("gmtOffsetInSeconds", gmtOffset);
        t.addProperty("addTipDuration", Json.has(campus, "_addTipDuration") ? Json.lng(campus, "_addTipDuration") : 3600);
        t.addProperty("baseAmount", Json.cents(amount));
        t.addProperty("totalBill", Json.cents(amount));
        t.addProperty("tip", 0);
        t.addProperty("rewardDiscount", reward);
        t.addProperty("rewardClaimed", reward > 0 ? rewardText : "");
        t.addProperty("dealDiscount", 0);
        t.addProperty("dealClaimed", "");
        t.addProperty("freeCreditsApplied", Json.cents(merchantCredit + anywhere));
        t.addProperty("chargedToBonusCash", bonus);
        t.addProperty("chargedToPrideviaCash", fromCash);
        t.addProperty("chargedToCc", toCard);
        t.addProperty("chargedToMealplan", 0);
        t.addProperty("chargedToSchoolAccount", 0);
        t.addProperty("moochesEarned", points);
        t.addProperty("starRating", 0);
        t.addProperty("userChoseNotToTip", false);
        store.transactions.add(t);

        JsonObject page = new JsonObject();
        page.addProperty("_userId", userId);
        page.addProperty("page", "receipt");
        page.addProperty("pageData", "https://www.app.example/receipt?invoice_id=" + invoiceId);
        page.addProperty("priority", 1);
        store.pendingPages.add(page);
        if (Json.bool(user, "requiresReceipt") && Json.bool(campus, "_collectReceipts")) {
            Json.arr(user, "pendingReceipts").add(invoiceId);
        }
        Log.info("bill paid: invoice " + invoiceId + " $" + Json.cents(amount) + " user " + userId);
        JsonObject event = new JsonObject();
        event.addProperty("invoice_id", invoiceId);
        store.allChanged(user, event);
        return t;
    }

    // ---- e-gift cards ----

    static String isoNow(String suffix) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'" + suffix + "'", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date());
    }

    /** Starts an e-gift purchase: an invoice and a payment intent waiting for payment. */
    private static void purchaseEgift(Call call, Store store) {
        JsonObject user = AccountRoutes.requireCaller(call, store);
        if (user == null) {
            return;
        }
        JsonObject req = call.json();
        JsonObject merchant = store.merchant(Json.lng(req, "merchantID"));
        double amount = Json.cents(Json.num(req, "amount"));
        if (merchant == null || !Json.bool(merchant, "egiftPaytype")) {
            call.ok(Json.reply("FAILED", "This merchant does not sell gift cards.", null));
            return;
        }
        if (amount < Json.num(merchant, "_egiftMin") || (Json.has(merchant, "_egiftMax") && amount > Json.num(merchant, "_egiftMax"))) {
            call.ok(Json.reply("FAILED", "Please enter an amount between $" + Json.num(merchant, "_egiftMin")
                    + " and $" + Json.num(merchant, "_egiftMax") + ".", null));
            return;
        }
        long invoiceId = store.nextId();
        JsonObject purchase = new JsonObject();
        purchase.addProperty("invoiceID", invoiceId);
        purchase.addProperty("userId", Json.lng(user, "id"));
        purchase.addProperty("merchantId", Json.lng(merchant, "id"));
        purchase.addProperty("amount", amount);
        // The intent id and its client secret are made here in Stripe's pi_..._secret_... shape,
        // while a real PaymentIntent and its secret are created by Stripe itself, so these can't
        // be confirmed against Stripe.
        purchase.addProperty("paymentIntent", "pi_" + invoiceId);
        store.log("egift_purchases").add(purchase);
        JsonObject payment = new JsonObject();
        payment.addProperty("client_secret", "pi_" + invoiceId + "_secret_" + store.randomDigits(8));
        payment.addProperty("status", "requires_payment_method");
        payment.addProperty("payment_intent", "pi_" + invoiceId);
        payment.addProperty("invoiceID", invoiceId);
        JsonObject data = new JsonObject();
        data.addProperty("invoiceID", String.valueOf(invoiceId));
        data.add("payment", payment);
        call.success(null, data);
    }

    private static JsonObject purchaseBy(Store store, String key, String value) {
        for (JsonElement e : store.log("egift_purchases")) {
            if (value != null && value.equals(Json.str(e.getAsJsonObject(), key))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static void egiftPostProcessor(Call call, Store store) {
        completeEgift(call, store, purchaseBy(store, "paymentIntent", Json.str(call.json(), "paymentIntentID")));
    }

    private static void egiftRetry(Call call, Store store) {
        completeEgift(call, store, purchaseBy(store, "invoiceID", Json.str(call.json(), "invoiceID")));
    }

    /**
     * Completes an e-gift purchase whose payment intent Stripe has confirmed (that confirmation is
     * the charge): issues the gift card and stores the transaction.
     */
    private static void completeEgift(Call call, Store store, JsonObject purchase) {
        JsonObject user = AccountRoutes.requireCaller(call, store);
        if (user == null) {
            return;
        }
        if (purchase == null || Json.lng(purchase, "userId") != Json.lng(user, "id")) {
            call.ok(Json.reply("FAILED", "Purchase not found.", null));
            return;
        }
        long invoiceId = Json.lng(purchase, "invoiceID");
        JsonObject card = Json.find(store.giftCards, "invoiceId", invoiceId);
        if (card == null) {
            double amount = Json.num(purchase, "amount");
            card = new JsonObject();
            card.addProperty("invoiceId", invoiceId);
            card.addProperty("_userId", Json.lng(user, "id"));
            card.addProperty("account_id", "acc_" + invoiceId);
            card.addProperty("accountNumber", store.randomDigits(16));
            card.addProperty("securityCode", store.randomDigits(4));
            card.addProperty("barCodeValue", store.randomDigits(16));
            card.addProperty("barCodeType", "CODE_128");
            card.addProperty("instructions", "null");
            card.addProperty("balance", amount);
            card.addProperty("balanceAsOf", isoNow("Z"));
            card.addProperty("activationAmount", amount);
            card.addProperty("paidAmount", amount);
            card.addProperty("isVoid", false);
            card.addProperty("isRefunded", false);
            card.addProperty("isAvailable", true);
            card.addProperty("isBalanceCheckActive", true);
            store.giftCards.add(card);

            JsonObject t = new JsonObject();
            t.addProperty("_userId", Json.lng(user, "id"));
            t.addProperty("invoiceId", invoiceId);
            t.addProperty("merchantId", Json.lng(purchase, "merchantId"));
            t.addProperty("timestamp", System.currentTimeMillis() / 1000);
            t.addProperty("baseAmount", amount);
            t.addProperty("totalBill", amount);
            t.addProperty("chargedToCc", amount);
            t.addProperty("moochesEarned", (long) Math.floor(amount));
            t.addProperty("starRating", 0);
            store.transactions.add(t);
            user.addProperty("MoochesAvailable", Json.lng(user, "MoochesAvailable") + (long) Math.floor(amount));
            store.allChanged(user, new JsonObject());
        }
        JsonObject balance = new JsonObject();
        balance.addProperty("entityId", Json.str(card, "account_id"));
        balance.addProperty("accountNumber", Json.str(card, "accountNumber"));
        balance.addProperty("securityCode", Json.str(card, "securityCode"));
        balance.addProperty("barCodeValue", Json.str(card, "barCodeValue"));
        balance.addProperty("balance", Json.num(card, "balance"));
        balance.addProperty("balanceAsOf", Json.str(card, "balanceAsOf"));
        balance.addProperty("activationAmount", Json.num(card, "activationAmount"));
        balance.addProperty("currency", "USD");
        balance.addProperty("status", "ACTIVATED");
        balance.addProperty("activationMerchantId", String.valueOf(Json.lng(purchase, "merchantId")));
        JsonObject data = new JsonObject();
        data.addProperty("invoiceID", String.valueOf(invoiceId));
        data.add("balance", balance);
        call.success(null, data);
    }
}
