/*
 * Shows a referral screen with the current user's id as the referral code and three bullet texts,
 * plus buttons to send a referral by email, by SMS or through a Facebook share dialog. onCreate
 * reads the credit amounts and text templates from the CacheManager server settings and fills
 * their placeholders with fixVars. Each button first logs an analytics event. Email and SMS then
 * open ContactsActivity for a result, and onActivityResult turns the returned contact string into
 * a mailto or sms intent. A preference flag private to this activity makes only the first logged
 * referral carry first_time.
 */
package com.pridevia.pridevia.ui.activities;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.pridevia.pridevia.R;
import com.pridevia.pridevia.api.services.ServerSettingsItem;
import com.pridevia.pridevia.api.services.UserData;
import com.pridevia.pridevia.api.services.model.Identity;
import com.pridevia.pridevia.ui.activities.base.BaseFragmentActivity;
import com.pridevia.pridevia.utils.CacheManager;

import java.text.NumberFormat;
import java.util.Currency;
import java.util.List;
import java.util.Locale;

public class ReferActivity extends BaseFragmentActivity implements View.OnClickListener {

    /**
     * Request codes for the two contact picks, so onActivityResult can tell which one returned;
     * they must stay distinct.
     */
    private static final int PHONE_CONTACTS = 21657;
    private static final int EMAIL_CONTACTS = 21658;
    private UserData mUserData;
    /**
     * Self-reference for the anonymous Facebook callback, where this would mean the callback
     * object.
     */
    private ReferActivity activity;

    // custom text
    private String referral_text_page_1;
    private String referral_text_page_2;
    private String referral_text_page_3;
    private String referral_text_email;
    private String referral_text_message;
    private String referral_text_facebook;
    /**
     * Parsed with Double.parseDouble in onCreate, so a missing or non-numeric setting throws there
     * and the screen never finishes creating.
     */
    private double referral_purchase_amount;
    private String referral_subject_email;

    private CallbackManager mCallbackManager;
    private ShareDialog mShareDialog;

    private TextView mReferBullet1TextView;
    private TextView mReferBullet2TextView;
    private TextView mReferBullet3TextView;

    /**
     * Both stay 0.0 unless the matching server setting is found, in which case fixVars shows them
     * as "$0".
     */
    private double mReferralAmount;
    private double mReferredAmount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refer);

        // Read once and reused for the visible code, the {user_id} placeholder and the
        // String.format arguments of the email and SMS bodies.
        mUserData = Identity.getInstance(this).getCurrentUser(this);
        activity = this;

        // FB things
        mCallbackManager = CallbackManager.Factory.create();
        mShareDialog = new ShareDialog(this);
        // A successful share finishes this screen, a cancel does nothing, and an error shows the
        // same centered toast as the click handler's catch block.
        mShareDialog.registerCallback(mCallbackManager, new FacebookCallback<Sharer.Result>() {
            @Override
            public void onSuccess(Sharer.Result result) {
                activity.finish();
            }
            @Override
            public void onCancel() { }
            @Override
            public void onError(FacebookException error) {
                Toast toast = Toast.makeText(activity.getApplication(), "Unable to share by facebook; this likely means the Facebook app is not installed.", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        });

        ((TextView) findViewById(R.id.referral_code)).setText(String.valueOf(mUserData.getId()));

        findViewById(R.id.txt_back).setOnClickListener(view ->
                ReferActivity.this.onBackPressed());

        findViewById(R.id.refer_by_email).setOnClickListener(this);
        findViewById(R.id.refer_by_sms).setOnClickListener(this);
        findViewById(R.id.refer_by_fb).setOnClickListener(this);

        mReferBullet1TextView = (TextView) findViewById(R.id.refer_bullet_1_text_view);
        mReferBullet2TextView = (TextView) findViewById(R.id.refer_bullet_2_text_view);
        mReferBullet3TextView = (TextView) findViewById(R.id.refer_bullet_3_text_view);

        mReferralAmount = 0.0;
        mReferredAmount = 0.0;

        // Keys are matched by exact, case-sensitive equality. The first match for each key wins,
        // so later duplicates are ignored, and the loop stops once both are found. A non-numeric
        // value throws NumberFormatException.
        List<ServerSettingsItem> serverSettings = CacheManager.getInstance(getApplicationContext()).getServerSettings();
        if (serverSettings != null) {
            boolean foundValueForReferralAmount = false;
            boolean foundValueForReferredAmount = false;

            for (ServerSettingsItem serverSetting : serverSettings) {

                if (!foundValueForReferralAmount) {
                    if (serverSetting.key().compareTo("ReferralCreditV2") == 0) {
                        mReferralAmount = Double.parseDouble(serverSetting.value());
                        foundValueForReferralAmount = true;
                    }
                }
                if (!foundValueForReferredAmount) {
                    if (serverSetting.key().compareTo("ReferredCreditV2") == 0) {
                        mReferredAmount = Double.parseDouble(serverSetting.value());
                        foundValueForReferredAmount = true;
                    }
                }

                // don't loop any further once we've found the values we're looking for
                if (foundValueForReferralAmount && foundValueForReferredAmount) {
                    break;
                }

            }
        }

        // get custom text
        referral_text_page_1 = CacheManager.getInstance(getApplicationContext()).getServerSetting("referral_text_page_1");
        referral_text_page_2 = CacheManager.getInstance(getApplicationContext()).getServerSetting("referral_text_page_2");
        referral_text_page_3 = CacheManager.getInstance(getApplicationContext()).getServerSetting("referral_text_page_3");
        referral_text_email = CacheManager.getInstance(getApplicationContext()).getServerSetting("referral_text_email");
        referral_text_message = CacheManager.getInstance(getApplicationContext()).getServerSetting("referral_text_message");
        referral_text_facebook = CacheManager.getInstance(getApplicationContext()).getServerSetting("referral_text_facebook");
        referral_purchase_amount = Double.parseDouble(CacheManager.getInstance(getApplicationContext()).getServerSetting("referral_purchase_amount"));
        referral_subject_email = CacheManager.getInstance(getApplicationContext()).getServerSetting("referral_subject_email");

        // This must run after the loop above, because fixVars reads mReferralAmount and
        // mReferredAmount. Moving it earlier would always substitute $0.
        referral_text_page_1 = fixVars(referral_text_page_1);
        referral_text_page_2 = fixVars(referral_text_page_2);
        referral_text_page_3 = fixVars(referral_text_page_3);

        // The email and message texts are used again later as String.format templates, so any %
        // left in them after substitution is treated as a format specifier.
        referral_text_email = fixVars(referral_text_email);
        referral_text_message = fixVars(referral_text_message);
        referral_text_facebook = fixVars(referral_text_facebook);
        referral_subject_email = fixVars(referral_subject_email);

        mReferBullet1TextView.setText(referral_text_page_1);
        mReferBullet2TextView.setText(referral_text_page_2);
        mReferBullet3TextView.setText(referral_text_page_3);

    }

    /**
     * Builds a currency formatter for the default locale, forces USD and drops decimals, then
     * replaces each placeholder in order. With a US locale, 25.0 becomes "$25", and 12.5 becomes
     * "$12" under NumberFormat's default half-even rounding. A null text throws
     * NullPointerException.
     */
    private String fixVars(String text)
    {
        NumberFormat currencyFormatter = NumberFormat.getCurrencyInstance();
        currencyFormatter.setMaximumFractionDigits(0);
        currencyFormatter.setCurrency(Currency.getInstance("USD"));

        // The final replace turns the two-character sequence backslash-n from the server text into
        // a real line break. Example: "Get {ReferredCreditV2}\\nNow" with 10.0 gives "Get $10" and
        // "Now" on separate lines.
        return text.replace("{ReferralCreditV2}", currencyFormatter.format(mReferralAmount)).replace("{ReferredCreditV2}", currencyFormatter.format(mReferredAmount)).replace("{user_id}", "" + mUserData.getId()).replace("{referral_purchase_amount}", currencyFormatter.format(referral_purchase_amount)).replace("\\n", "\n");
    }

    @Override
    protected String trackingName() {
        return "Refer A Friend";
    }

    /**
     * A referral counts as the first until setHasReferredFlag has stored true.
     */
    protected boolean getIsFirstFriendReferral() {
        return !getHasReferredFlag();
    }

    protected boolean getHasReferredFlag() {
        // getPreferences is scoped to this activity's class, so other activities cannot read or
        // set this flag under the same call.
        SharedPreferences prefs = getPreferences(Context.MODE_PRIVATE);
        return prefs.getBoolean("PRIDEVIA_HAS_REFERRED", false);
    }

    protected void setHasReferredFlag() {
        SharedPreferences prefs = getPreferences(Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = prefs.edit();
        prefsEditor.putBoolean("PRIDEVIA_HAS_REFERRED", true);
        // commit writes synchronously, so the flag is stored before trackReferralEvent logs its
        // event.
        prefsEditor.commit();
    }

    /**
     * Reads the flag before setting it. The first call on a device adds first_time=1 and sets the
     * flag, and every later call omits first_time. Example: email, then SMS gives {method=email,
     * first_time=1} followed by {method=message}. The event is logged when the button is tapped,
     * before any contact is picked or any share completes.
     */
    protected void trackReferralEvent(String method) {
        boolean isFirstReferral = getIsFirstFriendReferral();
        AppEventsLogger logger = AppEventsLogger.newLogger(this);
        Bundle params = new Bundle();
        params.putString("method", method);
        if (isFirstReferral) {
            params.putInt("first_time", 1);
            setHasReferredFlag();
        }
        logger.logEvent("friend_referral_event", params);
    }

    protected void trackFriendReferralViaEmailEvent() {
        trackReferralEvent("email");
    }

    protected void trackFriendReferralViaMessageEvent() {
        trackReferralEvent("message");
    }

    protected void trackFriendReferralFacebookEvent() {
        trackReferralEvent("facebook");
    }

    @Override
    public void onClick(View v) {
        // Only the three referral buttons use this listener. The back button has its own lambda,
        // and any other id falls through with no effect.
        switch (v.getId()) {
            case R.id.refer_by_email:
                trackFriendReferralViaEmailEvent();
                // The email pick sends no EXTRA_TYPE, and its result is routed to the
                // EMAIL_CONTACTS branch.
                startActivityForResult(new Intent(this, ContactsActivity.class), EMAIL_CONTACTS);
                break;
            case R.id.refer_by_sms:
                trackFriendReferralViaMessageEvent();
                Intent intent = new Intent(this, ContactsActivity.class);
                // The phone pick passes EXTRA_TYPE "phone", but its result is still read from the
                // EXTRA_EMAILS key.
                intent.putExtra("EXTRA_TYPE", "phone");
                startActivityForResult(intent, PHONE_CONTACTS);
                break;
            case R.id.refer_by_fb:

                // Logging the event sits inside the try, so it happens even if building or showing
                // the dialog then throws. Any such exception shows the same toast as the share
                // callback's onError.
                try {
                    trackFriendReferralFacebookEvent();
                    ShareLinkContent content = new ShareLinkContent.Builder()
                            .setContentUrl(Uri.parse("http://app.sample.example"))
                            .setContentTitle(referral_text_facebook)
                            .setQuote(referral_text_facebook)
                            .build();
                    mShareDialog.show(content);
                }
                catch (Exception ex) {
                    Toast toast = Toast.makeText(getApplication(), "Unable to share by facebook; this likely means the Facebook app is not installed.", Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }

                break;
        }
    }

    /**
     * Passes the push straight to the base activity, with no screen-specific handling.
     */
    @Override
    public void onPushReceived(String message, String channel, String title) {
        super.onPushReceived(message, channel, title);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Both branches require RESULT_OK, so a cancelled pick does nothing. The mailto recipient
        // is the current user's username, and the picked contacts go into bcc. Subject and body
        // are URI-encoded, and the body is first formatted with the user id and mReferredAmount as
        // arguments one and two.
        if (resultCode == RESULT_OK && requestCode == EMAIL_CONTACTS) {
            String contacts = intent.getStringExtra("EXTRA_EMAILS");
            Uri uri = Uri.parse("mailto:" + Identity.getInstance(this).getCurrentUser(ReferActivity.this).getUsername() + "?bcc=" + Uri.encode(contacts) + "&subject=" + Uri.encode(referral_subject_email) +
                    "&body=" + Uri.encode(String.format(Locale.US,
                            referral_text_email,
                            mUserData.getId(),
                            mReferredAmount)));
            // ACTION_SENDTO with mailto data limits the chooser to apps that handle email
            // addresses.
            Intent intentEmail = new Intent(Intent.ACTION_SENDTO);
            intentEmail.setData(uri);
            startActivity(Intent.createChooser(intentEmail,"Send email"));
        }

        if (resultCode == RESULT_OK && requestCode == PHONE_CONTACTS) {
            // The contact string is placed into the sms: URI as is, without Uri.encode. The body
            // is formatted with the same two arguments as the email body.
            String contacts = intent.getStringExtra("EXTRA_EMAILS");
            Intent smsIntent = new Intent(Intent.ACTION_VIEW);
            smsIntent.setData(Uri.parse("sms:" + contacts));
            smsIntent.putExtra("sms_body", String.format(Locale.US, referral_text_message, mUserData.getId(), mReferredAmount));
            // If no app handles the sms: view intent, a short toast is shown instead of crashing.
            try {
                startActivity(smsIntent);
            } catch (ActivityNotFoundException ex) {
                Toast.makeText(this, R.string.refer_sms_error, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
