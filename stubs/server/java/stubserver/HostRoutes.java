// Stands in for the app's other hosts, routed by path (the app rewrites only scheme, host and
// port of its Volley URLs): launch page, closest campus, receipts, online deals, missions, gift
// card information and balance, the Sift event relay, and the www host's nutrition list.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

final class HostRoutes {

    private HostRoutes() {
    }

    static void register(Map<String, Route> routes, Map<String, Route> prefixRoutes) {
        routes.put("GET /production/launchPageMerchant", HostRoutes::launchMerchants);
        routes.put("GET /production/launchPageOffers", (call, store) -> call.ok(Json.arr(store.launchPage, "offers").deepCopy()));
        routes.put("GET /apps-services/getClosestLocation", HostRoutes::closestCampus);
        routes.put("PUT /production/receipts", HostRoutes::uploadReceipt);
        routes.put("POST /auth/execute-sift-even", HostRoutes::siftEvent);
        routes.put("POST /bhn-api/eGift/accountInformation", HostRoutes::giftCardInformation);
        prefixRoutes.put("GET /production/receipts/", HostRoutes::receiptStatus);
        prefixRoutes.put("GET /production/onlineDeals/", HostRoutes::onlineDeals);
        prefixRoutes.put("GET /production/event/", HostRoutes::missions);
        prefixRoutes.put("GET /app-gift/balanceCheck/", HostRoutes::giftCardBalance);
        prefixRoutes.put("GET /nutrition/campus/", HostRoutes::nutrition);
    }

    private static void launchMerchants(Call call, Store store) {
        JsonObject lines = new JsonObject();
        for (String line : new String[]{"line1", "line2", "line3"}) {
            lines.add(line, Json.arr(store.launchPage, line).deepCopy());
        }
        call.ok(lines);
    }

    /** The campus nearest to latitude/longitude (great-circle distance), or the campus of a zipcode. */
    private static void closestCampus(Call call, Store store) {
        if (call.query.get("zipcode") != null) {
            JsonObject reply = new JsonObject();
            for (JsonElement e : store.campuses) {
                if (Json.arr(e.getAsJsonObject(), "_zipCodes").contains(new JsonPrimitive(call.query.get("zipcode")))) {
                    reply.addProperty("campusId", Json.str(e.getAsJsonObject(), "id"));
                    reply.addProperty("name", Json.str(e.getAsJsonObject(), "name"));
                }
            }
            call.ok(reply);
            return;
        }
        double lat;
        double lon;
        try {
            lat = Double.parseDouble(call.query.get("latitude"));
            lon = Double.parseDouble(call.query.get("longitude"));
        } catch (RuntimeException e) {
            call.fail(400, "FAILED", "latitude and longitude are required");
            return;
        }
        JsonObject best = null;
        double bestKm = Double.MAX_VALUE;
        for (JsonElement e : store.campuses) {
            JsonObject coordinates = Json.obj(e.getAsJsonObject(), "coordinates");
            double km = distanceKm(lat, lon, Json.num(coordinates, "latitude"), Json.num(coordinates, "longitude"));
            if (km < bestKm) {
                bestKm = km;
                best = e.getAsJsonObject();
            }
        }
        JsonObject reply = new JsonObject();
        if (best != null) {
            reply.addProperty("campusId", Json.str(best, "id"));
            reply.addProperty("name", Json.str(best, "name"));
            reply.addProperty("distanceKm", Math.round(bestKm * 10) / 10.0);
        }
        call.ok(reply);
    }

    static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static long pathId(Call call) {
        try {
            return Long.parseLong(call.lastSegment());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** GET /production/receipts/{userId}: whether receipts are required and which are pending. */
    private static void receiptStatus(Call call, Store store) {
        JsonObject user = store.userById(pathId(call));
        if (user == null) {
            call.fail(404, "FAILED", "User not found");
            return;
        }
        JsonObject campus = store.campus(Json.lng(user, "school_id"));
        JsonObject data = new JsonObject();
        data.addProperty("receipt_required", Json.bool(user, "requiresReceipt"));
        data.addProperty("collect_athlete_receipts", Json.bool(campus, "_collectReceipts"));
        data.add("receipts_pendings", Json.arr(user, "pendingReceipts").deepCopy());
        call.success(null, data);
    }

    /** PUT /production/receipts {invoice_id, url_img}: the photo of a receipt was uploaded. */
    private static void uploadReceipt(Call call, Store store) {
        long invoiceId = Json.lng(call.json(), "invoice_id");
        String image = Json.str(call.json(), "url_img");
        for (JsonElement e : store.transactions) {
            JsonObject t = e.getAsJsonObject();
            if (Json.lng(t, "invoiceId") == invoiceId && image != null && !image.isEmpty()) {
                t.addProperty("_receiptImage", image);
                JsonObject user = store.userById(Json.lng(t, "_userId"));
                JsonArray pending = Json.arr(user, "pendingReceipts");
                for (int i = pending.size() - 1; i >= 0; i--) {
                    if (pending.get(i).getAsLong() == invoiceId) {
                        pending.remove(i);
                    }
                }
                store.userChanged(user);
                call.success("Receipt received.", null);
                return;
            }
        }
        call.fail(404, "FAILED", "Invoice not found");
    }

    private static void onlineDeals(Call call, Store store) {
        String[] parts = call.path.split("/");
        JsonObject campus = parts.length >= 2 ? store.campus(Long.parseLong(parts[parts.length - 2])) : null;
        JsonObject reply = new JsonObject();
        reply.add("offers", campus == null ? new JsonArray() : Json.arr(campus, "_onlineDeals").deepCopy());
        call.ok(reply);
    }

    /**
     * GET /production/event/{userId}: the missions of the user's campus, with progress counted
     * from the user's transactions (stat: purchase_count, merchants_visited or
     * purchase_amount_cashback = dollars spent).
     */
    private static void missions(Call call, Store store) {
        JsonObject user = store.userById(pathId(call));
        if (user == null) {
            call.fail(404, "FAILED", "User not found");
            return;
        }
        String now = PaymentRoutes.isoNow("Z");
        JsonArray reply = new JsonArray();
        for (JsonElement e : store.missions) {
            JsonObject mission = e.getAsJsonObject();
            if (Json.has(mission, "_campusId") && Json.lng(mission, "_campusId") != Json.lng(user, "school_id")) {
                continue;
            }
            double progress = 0;
            Set<Long> merchants = new HashSet<>();
            for (JsonObject t : ShopRoutes.transactionsOf(store, Json.lng(user, "id"))) {
                if (Json.lng(t, "timestamp") < Json.lng(mission, "_startTimestamp")) {
                    continue;
                }
                merchants.add(Json.lng(t, "merchantId"));
                progress += "purchase_amount_cashback".equals(Json.str(mission, "stat")) ? Json.num(t, "totalBill") : 1;
            }
            if ("merchants_visited".equals(Json.str(mission, "stat"))) {
                progress = merchants.size();
            }
            JsonObject m = Store.publicCopy(mission);
            double goal = Json.num(mission, "action_qty");
            m.addProperty("progress", Json.cents(Math.min(progress, goal)));
            boolean completed = progress >= goal;
            m.addProperty("is_completed", completed);
            m.addProperty("is_active", !completed && now.compareTo(Json.str(mission, "end_date_at_campus")) < 0);
            reply.add(m);
        }
        call.ok(reply);
    }

    private static void siftEvent(Call call, Store store) {
        store.log("sift_events").add(call.json());
        call.success(null, null);
    }

    /** POST .../eGift/accountInformation {invoiceId}: the gift card bought with that invoice. */
    private static void giftCardInformation(Call call, Store store) {
        JsonObject card = Json.find(store.giftCards, "invoiceId", Json.lng(call.json(), "invoiceId"));
        if (card == null) {
            call.fail(404, "FAILED", "No gift card for this invoice");
            return;
        }
        call.ok(Store.publicCopy(card));
    }

    /** GET /app-gift/balanceCheck/{account_id}: the balance now, for the card's owner only. */
    private static void giftCardBalance(Call call, Store store) {
        JsonObject user = AccountRoutes.requireCaller(call, store);
        if (user == null) {
            return;
        }
        JsonObject card = null;
        for (JsonElement e : store.giftCards) {
            if (call.lastSegment().equals(Json.str(e.getAsJsonObject(), "account_id"))) {
                card = e.getAsJsonObject();
            }
        }
        if (card == null || Json.lng(card, "_userId") != Json.lng(user, "id")) {
            call.fail(404, "FAILED", "Gift card not found");
            return;
        }
        card.addProperty("balanceAsOf", PaymentRoutes.isoNow("Z"));
        JsonObject reply = new JsonObject();
        reply.addProperty("balance", Json.num(card, "balance"));
        reply.addProperty("balanceAsOf", Json.str(card, "balanceAsOf").replace("Z", "+0000"));
        call.ok(reply);
    }

    /** GET /nutrition/campus/{campusId}/merchants_available (www adapter): a bare array. */
    private static void nutrition(Call call, Store store) {
        String[] parts = call.path.split("/");
        JsonObject campus = parts.length >= 4 ? store.campus(Long.parseLong(parts[3])) : null;
        call.ok(campus == null ? new JsonArray() : Json.arr(campus, "_nutrition").deepCopy());
    }
}
