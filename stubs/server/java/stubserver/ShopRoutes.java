// Stands in for the app's backend: campuses, settings, app configuration, merchants, rewards and
// claims, open tabs, transactions (history, tips, ratings), pending receipts, feedback, beacon
// notifications, nutrition, and the logs of app, push and beacon events.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class ShopRoutes {

    private ShopRoutes() {
    }

    static void register(Map<String, Route> routes) {
        routes.put("GET /Services/v2/Campus.svc/", ShopRoutes::campuses);
        routes.put("GET /Services/v2/Setting.svc/", ShopRoutes::settings);
        routes.put("GET /split/appConfiguration", (call, store) -> call.success(null, store.appConfiguration.deepCopy()));
        routes.put("GET /api-merchants/merchantsPaytype", ShopRoutes::merchants);
        routes.put("GET /Services/v2/Reward.svc/available", ShopRoutes::rewards);
        routes.put("POST /Services/v2/Reward.svc/claim", ShopRoutes::claim);
        routes.put("POST /Services/v2/Student.svc/open_tab", ShopRoutes::openTab);
        routes.put("POST /Services/v2/Student.svc/close_tab", ShopRoutes::closeTab);
        routes.put("GET /Services/v2/Student.svc/my_open_tabs", ShopRoutes::myOpenTabs);
        routes.put("GET /Services/v2/notification.svc/getpending", ShopRoutes::pending);
        routes.put("GET /user-transactions/transaction-history", ShopRoutes::history);
        routes.put("POST /Services/v2/Student.svc/add_tip", ShopRoutes::addTip);
        routes.put("POST /Services/v2/Student.svc/user_feedback", ShopRoutes::feedback);
        routes.put("POST /Services/v2/Student.svc/beacon_get_notification", ShopRoutes::beaconNotification);
        routes.put("POST /Services/v2/Student.svc/beacon_detected", (call, store) -> logged(call, store, "beacon_detected"));
        routes.put("POST /Services/v2/Student.svc/beacon_notification_opened", (call, store) -> logged(call, store, "beacon_opened"));
        routes.put("POST /Services/v2/Student.svc/track_app_event", (call, store) -> logged(call, store, "app_events"));
        routes.put("POST /Services/v2/Student.svc/push_notification_event", (call, store) -> logged(call, store, "push_events"));
    }

    /** Stores the body in the named log. */
    private static void logged(Call call, Store store, String log) {
        JsonArray events = call.body.isJsonArray() ? call.body.getAsJsonArray()
                : call.json().has("mAppEvents") ? call.json().getAsJsonArray("mAppEvents") : null;
        if (events != null) {
            events.forEach(e -> store.log(log).add(e));
        } else {
            store.log(log).add(call.json());
        }
        call.success(null, null);
    }

    private static void campuses(Call call, Store store) {
        JsonArray data = new JsonArray();
        store.campuses.forEach(c -> data.add(Store.publicCopy(c.getAsJsonObject())));
        call.success(null, data);
    }

    private static void settings(Call call, Store store) {
        JsonArray data = new JsonArray();
        for (Map.Entry<String, JsonElement> e : store.settings.entrySet()) {
            JsonObject item = new JsonObject();
            item.addProperty("key", e.getKey());
            item.addProperty("value", e.getValue().getAsString());
            data.add(item);
        }
        call.success(null, data);
    }

    /** A merchant as the user sees it: with the user's credit there. */
    static JsonObject merchantFor(JsonObject merchant, JsonObject user) {
        JsonObject m = Store.publicCopy(merchant);
        JsonObject credits = new JsonObject();
        credits.addProperty("available", user == null ? 0 : Store.credit(user, Json.lng(merchant, "id")));
        m.add("credits", credits);
        return m;
    }

    /** Merchants of a campus, page by page (pages count from 0). */
    private static void merchants(Call call, Store store) {
        JsonObject user = store.caller(call);
        long schoolId = Long.parseLong(call.query.getOrDefault("school_id", "0"));
        int page = Integer.parseInt(call.query.getOrDefault("page", "0"));
        int perPage = Math.max(1, Integer.parseInt(call.query.getOrDefault("per_page", "200")));
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : store.merchants) {
            if (Json.lng(e.getAsJsonObject(), "_campusId") == schoolId) {
                list.add(e.getAsJsonObject());
            }
        }
        JsonArray data = new JsonArray();
        for (int i = page * perPage; i < Math.min(list.size(), (page + 1) * perPage); i++) {
            data.add(merchantFor(list.get(i), user));
        }
        JsonObject reply = Json.reply("SUCCESS", null, data);
        reply.addProperty("page", page);
        reply.addProperty("totalPages", Math.max(1, (list.size() + perPage - 1) / perPage));
        call.ok(reply);
    }

    /** The user's claims: seed "_claims": [{rewardId, claimedRewardId, merchantId}]. */
    private static JsonObject claimOf(JsonObject user, long rewardId) {
        return Json.find(Json.arr(user, "_claims"), "rewardId", rewardId);
    }

    /** Rewards of the merchants on the user's campus, with the user's claimed state. */
    private static void rewards(Call call, Store store) {
        JsonObject user = AccountRoutes.requireCaller(call, store);
        if (user == null) {
            return;
        }
        JsonArray data = new JsonArray();
        for (JsonElement e : store.merchants) {
            JsonObject merchant = e.getAsJsonObject();
            if (Json.lng(merchant, "_campusId") != Json.lng(user, "school_id")) {
                continue;
            }
            for (JsonElement r : Json.arr(merchant, "_rewards")) {
                JsonObject reward = Store.publicCopy(r.getAsJsonObject());
                reward.addProperty("merchantId", Json.lng(merchant, "id"));
                JsonObject claim = claimOf(user, Json.lng(reward, "rewardId"));
                reward.addProperty("alreadyClaimed", claim != null);
                reward.addProperty("claimedRewardId", claim == null ? 0 : Json.lng(claim, "claimedRewardId"));
                data.add(reward);
            }
        }
        call.success(null, data);
    }

    static JsonObject findReward(Store store, long merchantId, long rewardId) {
        JsonObject merchant = store.merchant(merchantId);
        return merchant == null ? null : Json.find(Json.arr(merchant, "_rewards"), "rewardId", rewardId);
    }

    /** Claims a reward: points go down by cost x qty; refused when short. */
    private static void claim(Call call, Store store) {
        JsonObject user = AccountRoutes.requireCaller(call, store);
        if (user == null) {
            return;
        }
        JsonObject req = call.json();
        JsonObject reward = findReward(store, Json.lng(req, "merchantId"), Json.lng(req, "rewardId"));
        long qty = Json.has(req, "qty") ? Json.lng(req, "qty") : 1;
        if (reward == null || qty < 1) {
            call.ok(Json.reply("FAILED", "This reward is no longer available.", null));
            return;
        }
        long cost = Json.lng(reward, "rewardCost") * qty;
        long available = Json.lng(user, "MoochesAvailable");
        if (cost > available) {
            call.ok(Json.reply("FAILED", "You need " + (cost - available) + " more points to claim this reward.", null));
            return;
        }
        if (Json.has(reward, "numAvailableInSystem")) {
            long left = Json.lng(reward, "numAvailableInSystem");
            if (left < qty) {
                call.ok(Json.reply("FAILED", "Sorry, this reward is sold out.", null));
                return;
            }
            reward.addProperty("numAvailableInSystem", left - qty);
        }
        user.addProperty("MoochesAvailable", available - cost);
        JsonObject claim = claimOf(user, Json.lng(reward, "rewardId"));
        if (claim == null) {
            claim = new JsonObject();
            claim.addProperty("rewardId", Json.lng(reward, "rewardId"));
            claim.addProperty("merchantId", Json.lng(req, "merchantId"));
            claim.addProperty("claimedRewardId", store.nextId());
            claim.addProperty("qty", 0);
            Json.arr(user, "_claims").add(claim);
        }
        claim.addProperty("qty", Json.lng(claim, "qty") + qty);
        JsonObject data = new JsonObject();
        data.addProperty("moochesAvailable", available - cost);
        data.addProperty("moochesUsed", cost);
        store.userChanged(user);
        call.success("Reward claimed! Use it on your next visit.", data);
    }

    static JsonObject openTabOf(Store store, long userId) {
        return Json.find(store.openTabs, "incomingstudentid", userId);
    }

    private static void openTab(Call call, Store store) {
        JsonObject user = AccountRoutes.requireCaller(call, store);
        if (user == null) {
            return;
        }
        long merchantId = Json.lng(call.json(), "merchant_id");
        JsonObject merchant = store.merchant(merchantId);
        if (merchant == null || Json.lng(merchant, "_campusId") != Json.lng(user, "school_id")) {
            call.ok(Json.reply("FAILED", "This merchant is not available on your campus.", null));
            return;
        }
        JsonObject tab = openTabOf(store, Json.lng(user, "id"));
        if (tab != null && Json.lng(tab, "merchantid") != merchantId) {
            JsonObject other = store.merchant(Json.lng(tab, "merchantid"));
            call.ok(Json.reply("FAILED", "You already have an open tab at " + Json.str(other, "name") + ".", null));
            return;
        }
        if (tab == null) {
            tab = new JsonObject();
            tab.addProperty("incomingstudentid", Json.lng(user, "id"));
            tab.addProperty("merchantid", merchantId);
            store.openTabs.add(tab);
            Log.info("tab opened: user " + Json.lng(user, "id") + " at merchant " + merchantId);
        }
        call.success("Your tab is open. Tell the cashier you are paying with Pridevia.", Store.publicCopy(user));
    }

    private static void closeTab(Call call, Store store) {
        JsonObject user = AccountRoutes.requireCaller(call, store);
        if (user == null) {
            return;
        }
        JsonObject tab = openTabOf(store, Json.lng(user, "id"));
        if (tab == null || Json.lng(tab, "merchantid") != Json.lng(call.json(), "merchantId")) {
            call.ok(Json.reply("FAILED", "You have no open tab here.", null));
            return;
        }
        store.openTabs.remove(tab);
        call.success("Your tab is closed.", Store.publicCopy(user));
    }

    private static void myOpenTabs(Call call, Store store) {
        JsonObject user = AccountRoutes.requireCaller(call, store);
        if (user == null) {
            return;
        }
        JsonArray data = new JsonArray();
        JsonObject tab = openTabOf(store, Json.lng(user, "id"));
        if (tab != null) {
            data.add(tab.deepCopy());
        }
        call.success(null, data);
    }

    private static void pending(Call call, Store store) {
        JsonObject user = AccountRoutes.requireCaller(call, store);
        if (user == null) {
            return;
        }
        JsonArray data = new JsonArray();
        for (int i = store.pendingPages.size() - 1; i >= 0; i--) {
            JsonObject page = store.pendingPages.get(i).getAsJsonObject();
            if (Json.lng(page, "_userId") == Json.lng(user, "id")) {
                data.add(Store.publicCopy(page));
            }
        }
        call.success(null, data);
    }

    static List<JsonObject> transactionsOf(Store store, long userId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : store.transactions) {
            if (Json.lng(e.getAsJsonObject(), "_userId") == userId) {
                list.add(e.getAsJsonObject());
            }
        }
        list.sort((a, b) -> Long.compare(Json.lng(b, "invoiceId"), Json.lng(a, "invoiceId")));
        return list;
    }

    /** Newest first; id = the last invoice already shown (0 = from the newest). */
    private static void history(Call call, Store store) {
        JsonObject user = AccountRoutes.requireCaller(call, store);
        if (user == null) {
            return;
        }
        long lastId = Long.parseLong(call.query.getOrDefault("id", "0"));
        int pageSize = Integer.parseInt(call.query.getOrDefault("pageSize", "20"));
        List<JsonObject> all = transactionsOf(store, Json.lng(user, "id"));
        JsonArray data = new JsonArray();
        for (JsonObject t : all) {
            if ((lastId == 0 || Json.lng(t, "invoiceId") < lastId) && data.size() < pageSize) {
                data.add(Store.publicCopy(t));
            }
        }
        JsonObject reply = Json.reply("SUCCESS", null, data);
        reply.addProperty("count", all.size());
        reply.addProperty("pageIndex", Integer.parseInt(call.query.getOrDefault("pageIndex", "1")));
        reply.addProperty("pageSize", pageSize);
        call.ok(reply);
    }

    static JsonObject transaction(Store store, JsonObject user, long invoiceId) {
        for (JsonObject t : transactionsOf(store, Json.lng(user, "id"))) {
            if (Json.lng(t, "invoiceId") == invoiceId) {
                return t;
            }
        }
        return null;
    }

    /** Adds a tip (tipPercent = whole % of the base amount, 0 = no tip; or tipAmount in dollars). */
    private static void addTip(Call call, Store store) {
        JsonObject user = AccountRoutes.requireCaller(call, store);
        if (user == null) {
            return;
        }
        JsonObject req = call.json();
        JsonObject t = transaction(store, user, Json.lng(req, "transactionId"));
        if (t == null) {
            call.ok(Json.reply("FAILED", "Transaction not found.", null));
            return;
        }
        long now = System.currentTimeMillis() / 1000;
        boolean windowOpen = Json.lng(t, "timestamp") - Json.lng(t, "gmtOffsetInSeconds") + Json.lng(t, "addTipDuration") > now;
        if (Json.num(t, "tip") > 0 || Json.bool(t, "userChoseNotToTip")) {
            call.ok(Json.reply("FAILED", "A tip was already chosen for this transaction.", null));
            return;
        }
        if (!windowOpen) {
            call.ok(Json.reply("FAILED", "The time to add a tip to this transaction has passed.", null));
            return;
        }
        double base = Json.num(t, "baseAmount");
        double tip = Json.has(req, "tipPercent") ? Json.cents(base * Json.num(req, "tipPercent") / 100.0) : Json.cents(Json.num(req, "tipAmount"));
        if (tip < 0) {
            call.ok(Json.reply("FAILED", "Please enter a valid tip.", null));
            return;
        }
        if (tip == 0) {
            t.addProperty("userChoseNotToTip", true);
            call.success("No tip added.", Store.publicCopy(t));
            return;
        }
        // The tip is paid from Pridevia cash when it covers it, else charged to the card.
        double cash = Json.num(user, "prideviaCash");
        if (cash >= tip) {
            user.addProperty("prideviaCash", Json.cents(cash - tip));
            t.addProperty("chargedToPrideviaCash", Json.cents(Json.num(t, "chargedToPrideviaCash") + tip));
        } else if (store.chargeCard(user, tip, "tip on invoice " + Json.lng(t, "invoiceId"))) {
            t.addProperty("chargedToCc", Json.cents(Json.num(t, "chargedToCc") + tip));
        } else {
            call.ok(Json.reply("DECLINED", "Your card was declined. The tip was not added.", null));
            return;
        }
        t.addProperty("tip", tip);
        t.addProperty("totalBill", Json.cents(base + tip));
        store.userChanged(user);
        call.success("Thank you! Your tip of $" + Json.money(tip) + " was added.", Store.publicCopy(t));
    }

    /** Merchant feedback ({merchantId, ...}) or a transaction rating ({invoice_id, star_rating, ...}). */
    private static void feedback(Call call, Store store) {
        JsonObject user = AccountRoutes.requireCaller(call, store);
        if (user == null) {
            return;
        }
        JsonObject req = call.json();
        if (Json.has(req, "invoice_id") || Json.has(req, "star_rating")) {
            JsonObject t = transaction(store, user, Json.lng(req, "invoice_id"));
            long stars = Json.lng(req, "star_rating");
            if (t == null || stars < 1 || stars > 5) {
                call.ok(Json.reply("FAILED", "Could not rate this transaction.", null));
                return;
            }
            t.addProperty("starRating", stars);
            t.addProperty("userFeedbackMessage", Json.str(req, "feedback_message"));
            store.log("ratings").add(req);
            call.success("Thanks for rating your visit!", null);
            return;
        }
        if (store.merchant(Json.lng(req, "merchantId")) == null) {
            call.ok(Json.reply("FAILED", "Unknown merchant.", null));
            return;
        }
        store.log("feedback").add(req);
        call.success("Thank you for your feedback!", null);
    }

    /** The beacon message of a merchant (seed "_beaconMessage"), with the user's offers there. */
    private static void beaconNotification(Call call, Store store) {
        JsonObject user = AccountRoutes.requireCaller(call, store);
        if (user == null) {
            return;
        }
        JsonObject merchant = store.merchant(Json.lng(call.json(), "merchant_id"));
        if (merchant == null || !Json.has(merchant, "_beaconMessage")) {
            call.ok(Json.reply("FAILED", "No notification for this beacon.", null));
            return;
        }
        long merchantId = Json.lng(merchant, "id");
        JsonObject data = new JsonObject();
        data.addProperty("merchant_id", merchantId);
        JsonArray deals = Json.arr(merchant, "deals");
        data.addProperty("deal_id", deals.size() > 0 ? Json.lng(deals.get(0).getAsJsonObject(), "id") : 0);
        JsonArray rewards = Json.arr(merchant, "_rewards");
        long rewardId = rewards.size() > 0 ? Json.lng(rewards.get(0).getAsJsonObject(), "rewardId") : 0;
        data.addProperty("reward_id", rewardId);
        JsonObject claim = claimOf(user, rewardId);
        data.addProperty("claimed_reward_id", claim == null ? 0 : Json.lng(claim, "claimedRewardId"));
        data.addProperty("anywhere_credit", Json.str(user, "prideviaAnywhereCredits"));
        data.addProperty("merchant_credit", Json.money(Store.credit(user, merchantId)));
        data.addProperty("beacon_message", Json.str(merchant, "_beaconMessage"));
        call.success(null, data);
    }
}
