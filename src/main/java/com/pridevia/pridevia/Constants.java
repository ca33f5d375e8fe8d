/*
 * Builds the three Retrofit RestAdapters the app uses to reach its servers, and holds app-wide
 * constants for phone numbers, password checks and the Cognito header. Each adapter gets its base
 * URL from baseUrl, which swaps the fixed host for the backend property when that is set. It also
 * gets a TimeoutUrlConnectionClient for its timeouts, a Gson converter with the request
 * serializers, and an interceptor that calls getCredentialHeaders for every request. Headers are
 * read per request, not when the adapter is built, so a token or cookie that Identity stores later
 * reaches adapters that already exist.
 */
package com.pridevia.pridevia;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.pridevia.pridevia.api.services.model.Identity;
import com.pridevia.pridevia.api.services.request.BeaconDetectedEventRequest;
import com.pridevia.pridevia.api.services.request.PushNotificationInfo;
import com.pridevia.pridevia.api.services.request.TrackAppEventsRequest;
import com.pridevia.pridevia.api.services.request.serializer.BeaconDetectedEventRequestSerializer;
import com.pridevia.pridevia.api.services.request.serializer.PushNotificationInfoSerializer;
import com.pridevia.pridevia.api.services.request.serializer.TrackAppEventsRequestSerializer;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import retrofit.RequestInterceptor;
import retrofit.RestAdapter;
import retrofit.client.Request;
import retrofit.client.UrlConnectionClient;
import retrofit.converter.GsonConverter;

/**
 * App-wide settings and the Retrofit adapters of the three server hosts.
 */
public class Constants {

    /**
     * System property naming a replacement server, such as "http://127.0.0.1:8080". When it is
     * set, the main API is served at its root, the lambda API under /lambda and the www API
     * under /www; PrideviaVolleyService sends every URL to its scheme and host.
     */
    private static final String BACKEND_PROPERTY = "pridevia.backend";

    /**
     * Used only when no backend property is set; baseUrl then returns them as they are, with no
     * path added.
     */
    private static final String API_HOST = "https://api.app.example";
    private static final String LAMBDA_HOST = "https://lambda.app.example";
    private static final String WWW_HOST = "https://www.app.example";

    /**
     * POST {username, password}: moves a legacy account into Cognito.
     */
    public static final String MIGRATE_USER_ANDROID = "https://cloud.app.example/auth/migrate-user-android";

    /**
     * Phone numbers are typed as 10 US digits; the server gets them with the country code 1.
     */
    public static final boolean USE_USA_PHONES = true;

    /**
     * Put in front of the 10 digits for Cognito's phone_number attribute (E.164).
     */
    public static final String PHONE_MODIFIER = "+1";

    /**
     * Value of the "cognito" header: the user is known from the Cognito token.
     */
    public static final String USE_COGNITO = "true";

    /**
     * The whole policy: at least 7 characters with a lower-case letter, an upper-case letter and a
     * digit or symbol. The three parts below are checked one by one with String.matches.
     */
    public static final String PASSWORD_POLICY_REGEX = "^(?=.*[a-z])(?=.*[A-Z])(?=.*[^a-zA-Z\\s]).{7,}$";
    /**
     * Each matches when one character of its class appears anywhere, since .* surrounds the class,
     * and whitespace counts as neither letter nor symbol. Example: "abc1" passes the lower-case
     * and digit-or-symbol checks but fails the upper-case one.
     */
    public static final String LOWER_CASE_REGEX = "^.*[a-z].*$";
    public static final String UPPER_CASE_REGEX = "^.*[A-Z].*$";
    public static final String DIGITS_AND_SPECIAL_REGEX = "^.*[^a-zA-Z\\s].*$";

    /**
     * Sent as the api_version header with every Retrofit and Volley request.
     */
    private static final String API_VERSION = "v1";

    /**
     * The main API. The timeout is in seconds and applies to connecting and to reading.
     */
    public static RestAdapter getRestAdapter(Context context, long timeout) {
        return buildRestAdapter(context, baseUrl(API_HOST, ""), timeout);
    }

    /**
     * The lambda API (auth, merchants, transaction history, SMS, payments). Timeout in seconds.
     */
    public static RestAdapter getLambdaRestAdapter(Context context, long timeout) {
        return buildRestAdapter(context, baseUrl(LAMBDA_HOST, "/lambda"), timeout);
    }

    /**
     * The www API (nutrition information), with a 30 second timeout.
     */
    public static RestAdapter getPrideviaWwwRestAdapter(Context context) {
        // The 30 is in seconds, like the other timeouts, and becomes 30000 ms in
        // TimeoutUrlConnectionClient.
        return buildRestAdapter(context, baseUrl(WWW_HOST, "/www"), 30);
    }

    /**
     * The replacement server's address, or null when the property is not set.
     */
    public static String getBackend() {
        // The property is read on every call and never cached, so changing it affects adapters
        // built afterwards and every later Volley request; adapters already built keep their
        // endpoint.
        return System.getProperty(BACKEND_PROPERTY);
    }

    /**
     * The headers that tell the server who is calling: the Cognito token, the device id, the
     * "cognito" flag, the API version, and the session cookie when one is stored. Headers with no
     * value are left out.
     */
    public static Map<String, String> getCredentialHeaders(Context context) {
        // A new map on every call, so PrideviaVolleyService can merge its overrides into it
        // without changing later requests.
        Map<String, String> headers = new HashMap<>();
        putIfSet(headers, "Authorization", Identity.getCognitoCredentials(context));
        putIfSet(headers, "device_id", Identity.getUniqueDeviceId(context));
        // These two are sent even when nobody is signed in.
        headers.put("cognito", USE_COGNITO);
        headers.put("api_version", API_VERSION);
        putIfSet(headers, "Cookie", Identity.getCookie(context));
        return headers;
    }

    private static void putIfSet(Map<String, String> headers, String name, String value) {
        // An empty string is skipped like null, so a signed-out device sends no empty
        // Authorization or Cookie header.
        if (value != null && !value.isEmpty()) {
            headers.put(name, value);
        }
    }

    private static String baseUrl(String host, String backendPath) {
        String backend = getBackend();
        return backend == null ? host : backend + backendPath;
    }

    private static RestAdapter buildRestAdapter(Context context, String endpoint, long timeoutSeconds) {
        // The interceptor keeps this context for the adapter's whole life, so the application
        // context is taken rather than a possible Activity.
        final Context appContext = context.getApplicationContext();
        return new RestAdapter.Builder()
                .setEndpoint(endpoint)
                .setClient(new TimeoutUrlConnectionClient(timeoutSeconds))
                .setConverter(new GsonConverter(createGson()))
                .setRequestInterceptor(new RequestInterceptor() {
                    @Override
                    public void intercept(RequestFacade request) {
                        for (Map.Entry<String, String> header : getCredentialHeaders(appContext).entrySet()) {
                            request.addHeader(header.getKey(), header.getValue());
                        }
                    }
                })
                .build();
    }

    /**
     * Gson with the request serializers that give the beacon, push and app-event bodies their
     * wire names.
     */
    private static Gson createGson() {
        return new GsonBuilder()
                .registerTypeAdapter(BeaconDetectedEventRequest.class, new BeaconDetectedEventRequestSerializer())
                .registerTypeAdapter(PushNotificationInfo.class, new PushNotificationInfoSerializer())
                .registerTypeAdapter(TrackAppEventsRequest.class, new TrackAppEventsRequestSerializer())
                .create();
    }

    /**
     * Retrofit's HttpURLConnection client with the connect and read timeouts set.
     */
    private static class TimeoutUrlConnectionClient extends UrlConnectionClient {
        private final int mTimeoutMillis;

        TimeoutUrlConnectionClient(long timeoutSeconds) {
            // Example: 60 seconds becomes 60000 ms. The int cast keeps only the low 32 bits, so
            // only timeouts up to Integer.MAX_VALUE ms come through unchanged.
            mTimeoutMillis = (int) TimeUnit.SECONDS.toMillis(timeoutSeconds);
        }

        @Override
        protected HttpURLConnection openConnection(Request request) throws IOException {
            // The connection comes from Retrofit with its default timeouts; both are replaced here
            // before the request is written.
            HttpURLConnection connection = super.openConnection(request);
            connection.setConnectTimeout(mTimeoutMillis);
            connection.setReadTimeout(mTimeoutMillis);
            return connection;
        }
    }
}
