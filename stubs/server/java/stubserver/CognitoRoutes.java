// Stands in for the app's Cognito user pool, as the AWSMobileClient stand-in asks it (plain JSON
// under /cognito/*, errors as HTTP 400 {"__type","message"}): sign-in against the user's password,
// the sign-up code of /auth/sign-up, and the code sent to a new phone number.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;

final class CognitoRoutes {

    private CognitoRoutes() {
    }

    static void register(Map<String, Route> routes) {
        routes.put("POST /cognito/sign-in", CognitoRoutes::signIn);
        routes.put("POST /cognito/confirm-sign-up", CognitoRoutes::confirmSignUp);
        routes.put("POST /cognito/resend-sign-up", CognitoRoutes::resendSignUp);
        routes.put("POST /cognito/update-user-attributes", CognitoRoutes::updateAttributes);
        routes.put("POST /cognito/verify-user-attribute", CognitoRoutes::verifyAttribute);
    }

    private static void error(Call call, String type, String message) {
        JsonObject e = new JsonObject();
        e.addProperty("__type", type);
        e.addProperty("message", message);
        call.ok(e);
        call.status = 400;
    }

    /** The user named by the body's username, or null after answering UserNotFoundException. */
    private static JsonObject user(Call call, Store store) {
        JsonObject user = store.userByUsername(Json.str(call.json(), "username"));
        if (user == null) {
            error(call, "UserNotFoundException", "User does not exist.");
        }
        return user;
    }

    /** Answers a code check of Store.useCode: CodeMismatchException / ExpiredCodeException. */
    private static boolean codeOk(Call call, String error) {
        if ("token expired".equals(error)) {
            error(call, "ExpiredCodeException", "Invalid code provided, please request a code again.");
        } else if (error != null) {
            error(call, "CodeMismatchException", "Invalid verification code provided, please try again.");
        }
        return error == null;
    }

    private static JsonObject delivery(String destination, String medium, String attribute) {
        JsonObject d = new JsonObject();
        d.addProperty("destination", destination);
        d.addProperty("deliveryMedium", medium);
        d.addProperty("attributeName", attribute);
        return d;
    }

    /**
     * Only username and sub come back, while a real Cognito user-pool sign-in answers with ID,
     * access and refresh tokens, or with a challenge that must be answered first.
     */
    private static void signIn(Call call, Store store) {
        JsonObject user = user(call, store);
        if (user == null) {
            return;
        }
        if (!AccountRoutes.passwordMatches(user, Json.str(call.json(), "password"))) {
            error(call, "NotAuthorizedException", "Incorrect username or password.");
            return;
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("username", Json.str(user, "username"));
        answer.addProperty("sub", String.valueOf(Json.lng(user, "id")));
        call.ok(answer);
    }

    /** The code /auth/sign-up (or resend-sign-up) issued last. */
    private static void confirmSignUp(Call call, Store store) {
        JsonObject user = user(call, store);
        if (user != null && codeOk(call, store.useCode("sign-up", user, Json.str(call.json(), "code")))) {
            call.ok(new JsonObject());
        }
    }

    /** A new sign-up code, to the phone when the user has one, else to the e-mail. */
    private static void resendSignUp(Call call, Store store) {
        JsonObject user = user(call, store);
        if (user == null) {
            return;
        }
        String phone = Json.str(user, "_phone");
        if (phone != null && !phone.isEmpty()) {
            store.issueCode("sign-up", user, phone);
            call.ok(delivery(AccountRoutes.maskPhone(phone), "SMS", "phone_number"));
        } else {
            store.issueCode("sign-up", user, Json.str(user, "username"));
            call.ok(delivery(Json.str(user, "username"), "EMAIL", "email"));
        }
    }

    /** A non-empty phone_number gets a code (checked by verify-user-attribute); the app then saves the number. */
    private static void updateAttributes(Call call, Store store) {
        JsonObject user = user(call, store);
        if (user == null) {
            return;
        }
        String phone = Json.str(Json.obj(call.json(), "attributes"), "phone_number");
        JsonArray list = new JsonArray();
        if (phone != null && !phone.isEmpty()) {
            if (!phone.matches("\\+[0-9]{8,15}")) {
                error(call, "InvalidParameterException", "Invalid phone number format.");
                return;
            }
            store.issueCode("phone_number", user, phone);
            list.add(delivery(AccountRoutes.maskPhone(phone), "SMS", "phone_number"));
        }
        JsonObject answer = new JsonObject();
        answer.add("codeDeliveryDetailsList", list);
        call.ok(answer);
    }

    private static void verifyAttribute(Call call, Store store) {
        JsonObject user = user(call, store);
        JsonObject req = call.json();
        if (user != null && codeOk(call, store.useCode(String.valueOf(Json.str(req, "attributeName")), user, Json.str(req, "code")))) {
            call.ok(new JsonObject());
        }
    }
}
