// Stands in for the app's backend: accounts (sign-up, login with a 6-digit code, session check,
// password reset, school logins, Facebook login, name, phone, school e-mail, payment preference).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * Maps the app's account requests, each keyed by HTTP method and path, to handlers that read the
 * body, find or create a user JsonObject in the shared Store, and answer through Call. Sign-up,
 * login, password reset and school e-mail checks each take two steps: one handler calls
 * store.issueCode under a purpose name, and a later request runs store.useCode with the same
 * purpose and user. Handlers that need a signed-in user start with requireCaller. The five
 * handlers behind /auth/sign-up, login, tokenLogin, verify and the forgot-password route decrypt
 * their body first. Many refusals come back as an OK reply with status FAILED, while some use
 * call.fail with 400 or 401.
 */
final class AccountRoutes {

    private AccountRoutes() {
    }

    /**
     * Each key is the method, one space, then the full path including its service prefix. The
     * app's request must match it exactly.
     */
    static void register(Map<String, Route> routes) {
        routes.put("POST /auth/sign-up", AccountRoutes::signUp);
        routes.put("POST /auth/login", AccountRoutes::login);
        routes.put("POST /auth/tokenLogin", AccountRoutes::tokenLogin);
        routes.put("POST /auth/verify", AccountRoutes::verify);
        // Both forgot-password steps share this route; the body's "action" field tells them apart.
        routes.put("POST /auth/cognito-change-weak-Password", AccountRoutes::forgotPassword);
        routes.put("POST /Services/v2/Login.svc/user_info", AccountRoutes::userInfo);
        routes.put("POST /Services/v2/Login.svc/update_user", AccountRoutes::updateUser);
        routes.put("POST /Services/v2/Login.svc/login_with_school_login", AccountRoutes::schoolLogin);
        routes.put("POST /Services/v2/Login.svc/create_with_school_login", AccountRoutes::schoolSignUp);
        routes.put("POST /Services/v2/Login.svc/facebooklogin_or_create", AccountRoutes::facebook);
        // This is the only GET route here, so its handler reads the phone from the query string
        // rather than from the body.
        routes.put("GET /sms-services/verify-phone", AccountRoutes::verifyPhone);
        routes.put("POST /sms-services/update-phone-number", AccountRoutes::updatePhone);
        routes.put("POST /sms-services/get-phone-number", AccountRoutes::getPhone);
        routes.put("POST /Services/v2/Student.svc/reset_password", AccountRoutes::resetPassword);
        routes.put("POST /Services/v2/Student.svc/resend_school_email_verification", AccountRoutes::resendSchoolEmail);
        routes.put("POST /Services/v2/Student.svc/verify_school_email", AccountRoutes::verifySchoolEmail);
        routes.put("POST /Services/v2/Student.svc/set_preferred_payment_type", AccountRoutes::setPaymentType);
        routes.put("POST /auth/migrate-user-android", AccountRoutes::migrateUser);
    }

    /** A new account with empty balances and no name yet at the campus. */
    static JsonObject newUser(Store store, String username, String password, long schoolId) {
        JsonObject u = new JsonObject();
        // The same value from store.nextId() fills both id and prideviaId.
        long id = store.nextId();
        u.addProperty("id", id);
        u.addProperty("prideviaId", id);
        u.addProperty("username", username);
        u.addProperty("name", "");
        u.addProperty("school_id", schoolId);
        u.addProperty("schoolLoginID", 0);
        // Anywhere credits start as the money string "0.00", while the other balances are the
        // number 0. applyPromo reads this value with Json.num and writes it back through
        // Json.money.
        u.addProperty("prideviaAnywhereCredits", "0.00");
        u.addProperty("prideviaCash", 0);
        u.addProperty("prideviaBonusCash", 0);
        u.addProperty("MoochesAvailable", 0);
        u.addProperty("lifetimeSavings", 0);
        u.add("creditCards", new JsonArray());
        u.addProperty("prideviaCashEnabled", true);
        u.addProperty("isEnrolledInAutoReload", false);
        u.addProperty("schoolEmailVerified", false);
        u.addProperty("isAthlete", false);
        u.add("pendingReceipts", new JsonArray());
        // The password is kept exactly as given, under an underscore key. passwordMatches compares
        // against it with a plain equals.
        u.addProperty("_password", password);
        // The user is added to the store before any promo check. Callers that reject afterwards
        // must remove it again, as signUp, schoolSignUp and facebook do.
        store.users.add(u);
        Log.info("new user " + id + " " + username);
        return u;
    }

    /** Applies a promo code of the seed's "promoCodes" as anywhere credits; false when unknown. */
    private static boolean applyPromo(Store store, JsonObject user, String promo) {
        // A missing or empty promo, or the literal text "null", counts as accepted with no credit,
        // so sign-up goes on.
        if (promo == null || promo.isEmpty() || "null".equals(promo)) {
            return true;
        }
        for (String code : store.promoCodes.keySet()) {
            // Matching ignores case and the spaces around the typed code, but not spaces in the
            // seed key. For example, " welcome " matches a key "WELCOME".
            if (code.equalsIgnoreCase(promo.trim())) {
                // The promo value is added to the current balance, not set in its place.
                double credits = Json.num(user, "prideviaAnywhereCredits") + Json.num(store.promoCodes, code);
                user.addProperty("prideviaAnywhereCredits", Json.money(credits));
                return true;
            }
        }
        return false;
    }

    static String maskPhone(String phone) {
        // Keeps the last four characters, or the whole value if it is shorter; Math.max stops a
        // negative index. No digit filtering happens here, so "(555) 123-4567" gives
        // "***-***-4567" and "123" gives "***-***-123".
        return "***-***-" + phone.substring(Math.max(0, phone.length() - 4));
    }

    static boolean passwordMatches(JsonObject user, String password) {
        // A null user or a null password always fails, so an unknown user name gets the same
        // answer as a wrong password.
        return user != null && password != null && password.equals(Json.str(user, "_password"));
    }

    private static void signUp(Call call, Store store) {
        JsonObject req = CryptoBody.decryptJson(call.json());
        // A null result from decryptJson is answered with HTTP 400 instead of a FAILED reply.
        if (req == null) {
            call.fail(400, "FAILED", "Bad request");
            return;
        }
        String email = Json.str(req, "email");
        if (email == null || !email.contains("@")) {
            call.ok(Json.reply("FAILED", "Please enter a valid email address.", null));
            return;
        }
        if (store.userByUsername(email) != null) {
            call.ok(Json.reply("FAILED", "An account with the given email already exists.", null));
            return;
        }
        long schoolId = Json.lng(req, "school_id");
        // The campus is checked before any user is created, so a bad campus leaves no account
        // behind.
        if (store.campus(schoolId) == null) {
            call.ok(Json.reply("FAILED", "Please choose your campus.", null));
            return;
        }
        JsonObject user = newUser(store, email.trim(), Json.str(req, "password"), schoolId);
        // A rejected promo undoes the creation, so the same e-mail can try again.
        if (!applyPromo(store, user, Json.str(req, "promo_code"))) {
            store.users.remove(user);
            call.ok(Json.reply("FAILED", "That promo code is not valid.", null));
            return;
        }
        String phone = Json.str(req, "phone");
        String destination = email.trim();
        // The phone is stored as digits only, while the reply shows the masked form. For example,
        // "(555) 123-4567" is stored as 5551234567 and the destination becomes "***-***-4567".
        if (phone != null && !phone.isEmpty() && !"null".equals(phone)) {
            user.addProperty("_phone", phone.replaceAll("[^0-9]", ""));
            destination = maskPhone(phone);
        }
        // Unlike login, the code here is issued to the masked text. The session starts at once,
        // before any code is used.
        store.issueCode("sign-up", user, destination);
        JsonObject reply = Json.reply("SUCCESS", null, store.startSession(user));
        reply.addProperty("destination", destination);
        call.ok(reply);
    }

    /** Step 1 of the login: checks the password and sends a 6-digit code. */
    private static void login(Call call, Store store) {
        JsonObject req = CryptoBody.decryptJson(call.json());
        JsonObject user = req == null ? null : store.userByUsername(Json.str(req, "username"));
        if (!passwordMatches(user, Json.str(req, "password"))) {
            call.ok(Json.reply("FAILED", "Incorrect username or password.", null));
            return;
        }
        String phone = Json.str(user, "_phone");
        // The code goes by e-mail when the app sends sendTo "email" or the account has no phone;
        // otherwise it goes by phone.
        boolean byEmail = "email".equals(Json.str(req, "sendTo")) || phone == null || phone.isEmpty();
        String destination = byEmail ? Json.str(user, "username") : maskPhone(phone);
        // The code is issued to the full phone digits, but the reply shows only the masked form.
        // For example, 5551234567 is shown as ***-***-4567.
        store.issueCode("login", user, byEmail ? Json.str(user, "username") : phone);
        JsonObject reply = Json.reply("SUCCESS", "We sent a code to " + destination, null);
        reply.addProperty("destination", destination);
        call.ok(reply);
    }

    /** Step 2 of the login: the 6-digit code. */
    private static void tokenLogin(Call call, Store store) {
        JsonObject req = CryptoBody.decryptJson(call.json());
        JsonObject user = req == null ? null : store.userByUsername(Json.str(req, "username"));
        if (user == null) {
            call.ok(Json.reply("FAILED", "Incorrect username or password.", null));
            return;
        }
        // useCode gives null when the code is accepted, or else the message that is sent back. The
        // purpose "login" must match the one used by login's issueCode.
        String error = store.useCode("login", user, Json.str(req, "token"));
        if (error != null) {
            call.ok(Json.reply("FAILED", error, null));
            return;
        }
        // A session starts only after the code is accepted. The session data travels as the
        // reply's data, with no message.
        call.success(null, store.startSession(user));
    }

    /** The session check at start: the user of the (Cognito) session, by user name. */
    private static void verify(Call call, Store store) {
        JsonObject req = CryptoBody.decryptJson(call.json());
        JsonObject user = req == null ? null : store.userByUsername(Json.str(req, "username"));
        // store.caller is the user of the request's session, if there is one. A different caller
        // is refused; with no caller, the user name alone is enough to start a new session.
        JsonObject caller = store.caller(call);
        if (user == null || (caller != null && caller != user)) {
            call.ok(Json.reply("FAILED", "Your session has ended. Please log in again.", null));
            return;
        }
        call.success(null, store.startSession(user));
    }

    /** Forgot password: action forgot_password sends a code, reset_password checks it. */
    private static void forgotPassword(Call call, Store store) {
        JsonObject req = CryptoBody.decryptJson(call.json());
        JsonObject user = req == null ? null : store.userByUsername(Json.str(req, "email"));
        if (user == null) {
            call.ok(Json.reply("FAILED", "We couldn't find an account with that email.", null));
            return;
        }
        // This is step two, which checks the "reset" code issued by step one. Any other action, or
        // none, falls through to issuing that code.
        if ("reset_password".equals(Json.str(req, "action"))) {
            if (store.useCode("reset", user, Json.str(req, "confirmationCode")) != null) {
                call.fail(400, "FAILED", "The verification code is invalid, please try again.");
                return;
            }
            String password = Json.str(req, "password");
            // The rule here is at least 7 characters of any kind; a 6-character password gets HTTP
            // 400. This is looser than resetPassword's rule.
            if (password == null || password.length() < 7) {
                call.fail(400, "FAILED", "The password does not meet the policy.");
                return;
            }
            user.addProperty("_password", password);
            // The status here is "SUCCESSFUL", not "SUCCESS", which is what the forgot-password
            // answer type expects.
            call.ok(Json.reply("SUCCESSFUL", "Your password has been reset.", null));
            return;
        }
        String phone = Json.str(user, "_phone");
        String msg;
        // A stored phone of at least 10 digits gets the code, and the message shows its last 10.
        // For example, 15551234567 is shown as 5551234567. A shorter or missing phone falls back
        // to the account e-mail.
        if (phone != null && phone.length() >= 10) {
            String last10 = phone.substring(phone.length() - 10);
            store.issueCode("reset", user, phone);
            msg = "A code was sent to your phone " + last10 + ", enter it to reset your password";
        } else {
            store.issueCode("reset", user, Json.str(user, "username"));
            msg = "A code was sent to your email " + Json.str(user, "username") + ", enter it to reset your password";
        }
        call.ok(Json.reply("SUCCESSFUL", msg, null));
    }

    /** The caller, or null after answering {"status":"FAILED","msg":"Invalid Token"} (the app retries on it). */
    static JsonObject requireCaller(Call call, Store store) {
        JsonObject user = store.caller(call);
        if (user == null) {
            // The reply is already sent here, so callers only return on null and must not answer
            // again.
            call.ok(Json.reply("FAILED", "Invalid Token", null));
        }
        return user;
    }

    private static void userInfo(Call call, Store store) {
        JsonObject user = requireCaller(call, store);
        if (user != null) {
            call.success(null, Store.publicCopy(user));
        }
    }

    private static void updateUser(Call call, Store store) {
        JsonObject user = requireCaller(call, store);
        if (user == null) {
            return;
        }
        // This body is read as plain JSON, unlike the /auth routes, which decrypt first.
        String first = Json.str(call.json(), "first_name");
        String last = Json.str(call.json(), "last_name");
        if (first == null || first.isBlank() || last == null || last.isBlank()) {
            call.ok(Json.reply("FAILED", "Please enter your first and last name.", null));
            return;
        }
        // Both parts are trimmed and joined by one space, so " x " and "y " give "x y".
        user.addProperty("name", first.trim() + " " + last.trim());
        store.userChanged(user);
        call.success("Your name was updated.", null);
    }

    private static void schoolLogin(Call call, Store store) {
        JsonObject req = call.json();
        // School accounts are found by _schoolUsername, not by username. The request's
        // schoolLoginID must also equal the one saved at school sign-up.
        JsonObject user = store.userByKey("_schoolUsername", Json.str(req, "username"));
        if (user == null || Json.lng(user, "schoolLoginID") != Json.lng(req, "schoolLoginID")
                || !passwordMatches(user, Json.str(req, "password"))) {
            call.ok(Json.reply("FAILED", "Incorrect school username or password.", null));
            return;
        }
        call.success(null, store.startSession(user));
    }

    private static void schoolSignUp(Call call, Store store) {
        JsonObject req = call.json();
        String username = Json.str(req, "username");
        // A blank user name and one already taken get the same "already signed up" answer.
        if (username == null || username.isBlank() || store.userByKey("_schoolUsername", username) != null) {
            call.ok(Json.reply("FAILED", "That school account is already signed up.", null));
            return;
        }
        long campusId = Json.lng(req, "campusID");
        if (store.campus(campusId) == null) {
            call.ok(Json.reply("FAILED", "Unknown campus.", null));
            return;
        }
        // The school user name also becomes the account's username. Setting schoolLoginID below
        // replaces newUser's 0, which later lets setPaymentType accept SCHOOL_ACCOUNT.
        JsonObject user = newUser(store, username, Json.str(req, "password"), campusId);
        user.addProperty("schoolLoginID", Json.lng(req, "schoolLoginID"));
        user.addProperty("_schoolUsername", username);
        user.addProperty("preferredPaymentType", "SCHOOL_ACCOUNT");
        if (!applyPromo(store, user, Json.str(req, "promo_code"))) {
            store.users.remove(user);
            call.ok(Json.reply("FAILED", "That promo code is not valid.", null));
            return;
        }
        call.success(null, store.startSession(user));
    }

    /** Facebook login; with a school_id it also creates the account (promo code step). */
    private static void facebook(Call call, Store store) {
        JsonObject req = call.json();
        String fbId = Json.str(req, "facebook_user_id");
        String email = Json.str(req, "email");
        JsonObject user = store.userByKey("_facebookId", fbId);
        // An unknown Facebook id creates an account only when school_id is present. A known id
        // skips creation even if school_id is sent, and goes straight to login.
        if (user == null && Json.has(req, "school_id")) {
            if (store.userByUsername(email) != null) {
                call.ok(Json.reply("FAILED", "An account with the given email already exists.", null));
                return;
            }
            if (store.campus(Json.lng(req, "school_id")) == null) {
                call.ok(Json.reply("FAILED", "Please choose your campus.", null));
                return;
            }
            user = newUser(store, email, null, Json.lng(req, "school_id"));
            user.addProperty("_facebookId", fbId);
            if (!applyPromo(store, user, Json.str(req, "promo_code"))) {
                store.users.remove(user);
                // Here a bad promo gets HTTP 400, while signUp and schoolSignUp answer OK with
                // FAILED.
                call.fail(400, "FAILED", "That promo code is not valid.");
                return;
            }
        }
        // With no linked account and no school_id, the request is a plain login attempt and ends
        // here.
        if (user == null) {
            call.ok(Json.reply("FAILED", "No account is linked to this Facebook login. Please sign up.", null));
            return;
        }
        call.success(null, store.startSession(user));
    }

    /** Checks that the phone number can be used (not another user's). */
    private static void verifyPhone(Call call, Store store) {
        JsonObject user = requireCaller(call, store);
        if (user == null) {
            return;
        }
        // The phone is reduced to digits, and anything under 10 digits is refused. A missing
        // parameter becomes an empty string, so it is refused as well.
        String digits = call.query.getOrDefault("phone", "").replaceAll("[^0-9]", "");
        if (digits.length() < 10) {
            call.fail(400, "FAILED", "Please enter a valid phone number.");
            return;
        }
        for (var e : store.users) {
            JsonObject other = e.getAsJsonObject();
            String phone = Json.str(other, "_phone");
            // Another user clashes when their stored digits end with these last 10. For example,
            // "+1 555 123 4567" (15551234567) clashes with a stored 5551234567. The != compares
            // references, which skips the caller's own entry.
            if (other != user && phone != null && phone.endsWith(digits.substring(digits.length() - 10))) {
                call.fail(400, "FAILED", "This phone number is already used by another account.");
                return;
            }
        }
        call.success("Phone number can be verified.", null);
    }

    private static void updatePhone(Call call, Store store) {
        JsonObject user = requireCaller(call, store);
        if (user == null) {
            return;
        }
        String digits = Json.str(call.json(), "phoneNumber");
        digits = digits == null ? "" : digits.replaceAll("[^0-9]", "");
        // Acceptance rests on the body's isVerified flag together with a 10-digit minimum.
        if (digits.length() < 10 || !Json.bool(call.json(), "isVerified")) {
            call.fail(400, "FAILED", "The phone number was not verified.");
            return;
        }
        user.addProperty("_phone", digits);
        store.userChanged(user);
        // The data is a JSON string with a leading "+", so 5551234567 becomes "+5551234567".
        call.success(null, new com.google.gson.JsonPrimitive("+" + digits));
    }

    private static void getPhone(Call call, Store store) {
        JsonObject user = requireCaller(call, store);
        if (user == null) {
            return;
        }
        JsonObject data = new JsonObject();
        String phone = Json.str(user, "_phone");
        // The value is an empty string when no phone is stored, otherwise "+" plus the stored
        // digits.
        data.addProperty("phoneNumber", phone == null ? "" : "+" + phone);
        call.success(null, data);
    }

    /** Reset by the e-mailed link's token (see BackendServer.issueResetToken). */
    private static void resetPassword(Call call, Store store) {
        JsonObject req = call.json();
        String token = Json.str(req, "reset_token");
        // Searches store.codes from the end for a "reset-link" code equal to the token; the first
        // match found wins.
        for (int i = store.codes.size() - 1; i >= 0; i--) {
            Store.Code c = store.codes.get(i);
            if (c.purpose.equals("reset-link") && c.value.equals(token)) {
                String password = Json.str(req, "new_password");
                // Needs at least 8 characters with no whitespace, containing a letter and a digit.
                // "abcd1234" passes, while "abcdefgh" and "abc 1234" fail.
                if (password == null || !password.matches("^(?=.*[0-9])(?=.*[a-zA-Z])(?=\\S+$).{8,}$")) {
                    call.ok(Json.reply("FAILED", "The password does not meet the policy.", null));
                    return;
                }
                // The link is removed only after the new password is accepted, so a rejected
                // password leaves it usable for another try.
                store.userById(c.userId).addProperty("_password", password);
                store.codes.remove(i);
                call.ok(Json.reply("SUCCESS", "Your password has been reset.", null));
                return;
            }
        }
        call.ok(Json.reply("FAILED", "This reset link is invalid or has already been used.", null));
    }

    private static void resendSchoolEmail(Call call, Store store) {
        JsonObject user = requireCaller(call, store);
        if (user == null) {
            return;
        }
        // A school address must have been set earlier by verifySchoolEmail's first step, and must
        // not be verified yet.
        String email = Json.str(user, "schoolEmail");
        if (email == null || email.isEmpty()) {
            call.ok(Json.reply("FAILED", "There is no school email on your account.", null));
            return;
        }
        if (Json.bool(user, "schoolEmailVerified")) {
            call.ok(Json.reply("FAILED", "Your school email is already verified.", null));
            return;
        }
        store.issueCode("school-email", user, email);
        call.success("We sent a new verification email to " + email + ".", null);
    }

    /** Without a token: sets the school address and sends it a code; with one: checks it. */
    private static void verifySchoolEmail(Call call, Store store) {
        JsonObject user = requireCaller(call, store);
        if (user == null) {
            return;
        }
        JsonObject req = call.json();
        String email = Json.str(req, "email");
        String token = Json.str(req, "email_verification_token");
        if (token == null || token.isEmpty()) {
            JsonObject campus = store.campus(Json.lng(user, "school_id"));
            String domains = campus == null ? null : Json.str(campus, "schoolEmailWildcardDomains");
            boolean domainOk = domains == null || domains.isEmpty();
            for (String d : domains == null ? new String[0] : domains.split(",")) {
                domainOk |= email != null && email.toLowerCase().endsWith(d.trim().toLowerCase());
            }
            // A null address is refused even when every domain would be accepted.
            if (email == null || !domainOk) {
                call.ok(Json.reply("FAILED", "Please use your school email address.", null));
                return;
            }
            user.addProperty("schoolEmail", email);
            // Setting a new address marks it unverified, so an earlier verified address no longer
            // counts.
            user.addProperty("schoolEmailVerified", false);
            store.issueCode("school-email", user, email);
            call.success("We sent a verification email to " + email + ".", null);
            return;
        }
        Store.Code code = store.lastCode("school-email", user);
        // The address sent must equal the destination of the last "school-email" code, ignoring
        // case. Because of the short-circuit ||, useCode runs only when such a code exists and the
        // address matches.
        if (code == null || !code.destination.equalsIgnoreCase(email) || store.useCode("school-email", user, token) != null) {
            call.ok(Json.reply("FAILED", "The verification code is not valid.", null));
            return;
        }
        user.addProperty("schoolEmailVerified", true);
        store.userChanged(user);
        call.success("Your school email is verified.", null);
    }

    private static void setPaymentType(Call call, Store store) {
        JsonObject user = requireCaller(call, store);
        if (user == null) {
            return;
        }
        String type = Json.str(call.json(), "preferred_payment_type");
        if (!"PERSONAL_CARD".equals(type) && !"SCHOOL_ACCOUNT".equals(type)) {
            call.ok(Json.reply("FAILED", "Unknown payment type.", null));
            return;
        }
        // SCHOOL_ACCOUNT needs a nonzero schoolLoginID, which in this class only schoolSignUp
        // sets.
        if ("SCHOOL_ACCOUNT".equals(type) && Json.lng(user, "schoolLoginID") == 0) {
            call.ok(Json.reply("FAILED", "Your account is not linked to a school account.", null));
            return;
        }
        user.addProperty("preferredPaymentType", type);
        store.userChanged(user);
        call.success(null, null);
    }

    /** Moves a legacy login to the new sign-in: {username, password}; any 2xx is success. */
    private static void migrateUser(Call call, Store store) {
        // The body is not decrypted and no session is needed. The plain user name and password are
        // checked, nothing is changed, and a mismatch gets HTTP 401.
        JsonObject user = store.userByUsername(Json.str(call.json(), "username"));
        if (!passwordMatches(user, Json.str(call.json(), "password"))) {
            call.fail(401, "FAILED", "Incorrect username or password.");
            return;
        }
        call.success("User migrated.", null);
    }
}
