// Stand-in for AWS Mobile Client (com.amazonaws:aws-android-sdk-mobile-client), the app's Cognito
// sign-in. It is a stand-in, not the AWS SDK: the Cognito user pool is played by the backend
// stand-in (stubs/server) at -Dpridevia.backend, under the paths /cognito/*; the tokens are JWTs
// minted here for the signed-in user (claims sub, username). The signed-in user is kept in the
// app's SharedPreferences, so the session survives activity and process restarts, as Cognito's.
// Callbacks arrive on a background thread, as the SDK's do.
package com.amazonaws.mobile.client;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.amazonaws.auth.AWSCredentialsProvider;
import com.amazonaws.mobile.client.results.SignInResult;
import com.amazonaws.mobile.client.results.SignInState;
import com.amazonaws.mobile.client.results.SignUpResult;
import com.amazonaws.mobile.client.results.Token;
import com.amazonaws.mobile.client.results.Tokens;
import com.amazonaws.mobile.client.results.UserCodeDeliveryDetails;
import com.amazonaws.mobile.config.AWSConfiguration;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Implements AWSCredentialsProvider by type only and hands out no AWS credentials, unlike the
 * SDK's client, which gives Cognito identity pool credentials.
 */
public class AWSMobileClient implements AWSCredentialsProvider {

    private static final String PREFS = "com.amazonaws.mobile.client";
    private static final String KEY_USERNAME = "username";
    private static final String KEY_SUB = "sub";
    private static final String KEY_ACCESS_TOKEN = "accessToken";
    private static final String KEY_SIGNING_KEY = "signingKey";
    private static final long TOKEN_LIFETIME_SECONDS = 3600;

    private static AWSMobileClient sInstance;

    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "AWSMobileClient");
        t.setDaemon(true);
        return t;
    });
    private Context mContext;
    private AWSConfiguration mConfiguration;

    public static synchronized AWSMobileClient getInstance() {
        if (sInstance == null) {
            sInstance = new AWSMobileClient();
        }
        return sInstance;
    }

    public void initialize(Context context, final Callback<UserStateDetails> callback) {
        synchronized (this) {
            mContext = context.getApplicationContext();
            // No configuration file is read here; a default AWSConfiguration is made where the SDK
            // loads the app's awsconfiguration.json.
            mConfiguration = new AWSConfiguration();
        }
        mExecutor.execute(() -> {
            // Only SIGNED_IN or SIGNED_OUT is reported, based only on whether a username is
            // stored; the SDK can also report states such as GUEST or invalid tokens.
            UserState state = prefs().getString(KEY_USERNAME, null) != null ? UserState.SIGNED_IN : UserState.SIGNED_OUT;
            callback.onResult(new UserStateDetails(state));
        });
    }

    public AWSConfiguration getConfiguration() {
        return mConfiguration;
    }

    /**
     * metadata and validationData are ignored here, and every success ends in SignInState.DONE,
     * where Cognito can answer with a challenge such as a new password or an MFA code.
     */
    public void signIn(final String username, final String password, final Map<String, String> metadata,
                       final Map<String, String> validationData, final Callback<SignInResult> callback) {
        run(callback, () -> {
            JSONObject body = new JSONObject();
            body.put("username", username);
            body.put("password", password);
            JSONObject answer = post("sign-in", body);
            prefs().edit()
                    .putString(KEY_USERNAME, answer.getString("username"))
                    .putString(KEY_SUB, answer.getString("sub"))
                    .remove(KEY_ACCESS_TOKEN)
                    .commit();
            return new SignInResult(SignInState.DONE);
        });
    }

    public void confirmSignUp(final String username, final String code, final Callback<SignUpResult> callback) {
        run(callback, () -> {
            JSONObject body = new JSONObject();
            body.put("username", username);
            body.put("code", code);
            post("confirm-sign-up", body);
            return new SignUpResult(true);
        });
    }

    public void resendSignUp(final String username, final Callback<SignUpResult> callback) {
        run(callback, () -> {
            JSONObject body = new JSONObject();
            body.put("username", username);
            post("resend-sign-up", body);
            return new SignUpResult(false);
        });
    }

    /** Changing phone_number (or email) sends a code to the new value; see confirmUpdateUserAttribute. */
    public void updateUserAttributes(final Map<String, String> userAttributes,
                                     final Callback<List<UserCodeDeliveryDetails>> callback) {
        final Map<String, String> attributes = new HashMap<>(userAttributes);
        run(callback, () -> {
            JSONObject body = new JSONObject();
            body.put("username", signedInUser());
            body.put("attributes", new JSONObject(attributes));
            JSONArray list = post("update-user-attributes", body).optJSONArray("codeDeliveryDetailsList");
            List<UserCodeDeliveryDetails> details = new ArrayList<>();
            for (int i = 0; list != null && i < list.length(); i++) {
                details.add(delivery(list.getJSONObject(i)));
            }
            return details;
        });
    }

    public void confirmUpdateUserAttribute(final String attributeName, final String code, final Callback<Void> callback) {
        run(callback, () -> {
            JSONObject body = new JSONObject();
            body.put("username", signedInUser());
            body.put("attributeName", attributeName);
            body.put("code", code);
            post("verify-user-attribute", body);
            return null;
        });
    }

    /** The signed-in user's tokens; throws when nobody is signed in. */
    public Tokens getTokens() throws Exception {
        String username = signedInUser();
        synchronized (this) {
            SharedPreferences prefs = prefs();
            String token = prefs.getString(KEY_ACCESS_TOKEN, null);
            if (token == null || expired(token)) {
                // Only an access token is minted, locally and signed with a key kept in the
                // preferences, and it is re-minted within 60 seconds of expiry; the SDK returns
                // Cognito's access, ID and refresh tokens and refreshes them through the service.
                token = mintAccessToken(prefs.getString(KEY_SUB, username), username);
                prefs.edit().putString(KEY_ACCESS_TOKEN, token).commit();
            }
            return new Tokens(new Token(token));
        }
    }

    public void signOut() {
        if (mContext != null) {
            prefs().edit().remove(KEY_USERNAME).remove(KEY_SUB).remove(KEY_ACCESS_TOKEN).commit();
        }
    }

    private interface Work<R> {
        R call() throws Exception;
    }

    private <R> void run(final Callback<R> callback, final Work<R> work) {
        mExecutor.execute(() -> {
            R result;
            try {
                result = work.call();
            } catch (Exception e) {
                callback.onError(e);
                return;
            }
            callback.onResult(result);
        });
    }

    private SharedPreferences prefs() {
        if (mContext == null) {
            throw new IllegalStateException("AWSMobileClient is not initialized");
        }
        return mContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private String signedInUser() throws Exception {
        String username = prefs().getString(KEY_USERNAME, null);
        if (username == null) {
            throw new Exception("No cached session: the user is signed out");
        }
        return username;
    }

    private static UserCodeDeliveryDetails delivery(JSONObject o) {
        return new UserCodeDeliveryDetails(o.optString("destination"), o.optString("deliveryMedium"), o.optString("attributeName"));
    }

    /** POSTs JSON to the user pool at <pridevia.backend>/cognito/<action>; a 4xx/5xx answer is thrown. */
    private JSONObject post(String action, JSONObject body) throws Exception {
        String backend = System.getProperty("pridevia.backend");
        if (backend == null || backend.isEmpty()) {
            throw new IllegalStateException("No Cognito user pool here: start the backend stand-in and set -Dpridevia.backend");
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(backend.replaceAll("/+$", "") + "/cognito/" + action).openConnection();
        try {
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(30000);
            conn.setRequestProperty("Content-Type", "application/json");
            try (OutputStream os = conn.getOutputStream()) {
                os.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            int status = conn.getResponseCode();
            String text = read(status >= 400 ? conn.getErrorStream() : conn.getInputStream());
            JSONObject answer = text.trim().isEmpty() ? new JSONObject() : new JSONObject(text);
            if (status >= 400) {
                throw new Exception(answer.optString("__type", "HTTP " + status) + ": " + answer.optString("message"));
            }
            return answer;
        } finally {
            conn.disconnect();
        }
    }

    private static String read(InputStream in) throws Exception {
        if (in == null) {
            return "";
        }
        try (InputStream is = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = is.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    /** A header.payload.signature JWT (HS256 with a key kept in the preferences). */
    private String mintAccessToken(String sub, String username) throws Exception {
        long now = System.currentTimeMillis() / 1000;
        JSONObject header = new JSONObject();
        header.put("alg", "HS256");
        header.put("typ", "JWT");
        JSONObject claims = new JSONObject();
        claims.put("sub", sub);
        claims.put("username", username);
        claims.put("token_use", "access");
        claims.put("iat", now);
        claims.put("exp", now + TOKEN_LIFETIME_SECONDS);
        String unsigned = base64Url(header.toString().getBytes(StandardCharsets.UTF_8)) + "."
                + base64Url(claims.toString().getBytes(StandardCharsets.UTF_8));
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(signingKey(), "HmacSHA256"));
        return unsigned + "." + base64Url(mac.doFinal(unsigned.getBytes(StandardCharsets.UTF_8)));
    }

    private byte[] signingKey() {
        SharedPreferences prefs = prefs();
        String key = prefs.getString(KEY_SIGNING_KEY, null);
        if (key == null) {
            byte[] bytes = new byte[32];
            new SecureRandom().nextBytes(bytes);
            key = Base64.encodeToString(bytes, Base64.NO_WRAP);
            prefs.edit().putString(KEY_SIGNING_KEY, key).commit();
        }
        return Base64.decode(key, Base64.NO_WRAP);
    }

    private static boolean expired(String token) {
        try {
            String payload = new String(Base64.decode(token.split("\\.")[1], Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING), StandardCharsets.UTF_8);
            return new JSONObject(payload).getLong("exp") <= System.currentTimeMillis() / 1000 + 60;
        } catch (Exception e) {
            return true;
        }
    }

    private static String base64Url(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }
}
