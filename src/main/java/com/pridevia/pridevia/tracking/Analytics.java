/*
 * Wraps Firebase Analytics in a singleton that is created on first use and turns each Event into
 * the name sent to Firebase. Events whose mapped name starts with "first_time_" are logged at most
 * once per key. The key is the event name plus an optional additionalInfo suffix. Before such an
 * event is logged, its key is looked up in mEventMap, set to true, and the whole map is serialized
 * to an "analytics" file in the app's files directory. That file is read back when the singleton
 * is built, so the once-only rule holds across app launches.
 */
package com.pridevia.pridevia.tracking;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.pridevia.pridevia.ui.activities.PrideviaApp;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.Map;

public class Analytics {

    protected Analytics() {

    }

    public enum Event {
        FirstTimePaymentCardAdded,
        FirstTimeTabOpened,
        FirstTimeDealRedeemed,
        FirstTimeRewardClaimed,
        FirstTimeRewardRedeemed,
        TabOpened,
        TabClosed,
        DealViewed,
        DealRedeemed,
        RewardViewed,
        RewardClaimed,
        RewardRedeemed,
        Purchase,
        SignUp,
        InsertCreditCard
    }

    public FirebaseAnalytics getFirebaseAnalytics() {
        return mFirebaseAnalytics;
    }

    protected FirebaseAnalytics mFirebaseAnalytics;

    protected Map<String, Boolean> mEventMap;

    private static Analytics instance = null;

    private static final String analyticsFirstTimeEventsKey = "AnalyticsFirstTimeEvents";



    /**
     * Each case sets the Firebase name, and the "first_time_" prefix on the first five names is
     * what makes isFirstTimeOnlyEvent deduplicate them, so renaming one of those strings changes
     * its behaviour; a constant left out of the switch is logged as "unknown_event".
     */
    public String eventString(Event event) {
        String result = "unknown_event";
        switch(event) {
            case FirstTimePaymentCardAdded:
                result = "first_time_payment_card_added";
            break;
            case FirstTimeTabOpened:
                result = "first_time_tab_opened";
            break;
            case FirstTimeDealRedeemed:
                result = "first_time_deal_redeemed";
            break;
            case FirstTimeRewardClaimed:
                result = "first_time_reward_claimed";
            break;
            case FirstTimeRewardRedeemed:
                result = "first_time_reward_redeemed";
            break;
            case TabOpened:
                result = "tab_opened";
            break;
            case TabClosed:
                result = "tab_closed";
            break;
            case DealViewed:
                result = "deal_viewed";
            break;
            case DealRedeemed:
                result = "deal_redeemed";
            break;
            case RewardViewed:
                result = "reward_viewed";
            break;
            case RewardClaimed:
                result = "reward_claimed";
            break;
            case RewardRedeemed:
                result = "reward_redeemed";
            break;
            case Purchase:
                result = "Purchase";
            break;
            case SignUp:
                result = "SignUp";
            break;
            case InsertCreditCard:
                result = "InsertCreditCard";
            break;
        }
        return result;
    }

    /**
     * Decided from the mapped name, not the enum constant: FirstTimeTabOpened gives
     * "first_time_tab_opened" and so true, while TabOpened gives "tab_opened" and so false.
     */
    protected boolean isFirstTimeOnlyEvent(Event event) {
        return (eventString(event).startsWith("first_time_"));
    }

    /**
     * Created lazily without locking; the first call loads the saved map from disk and fetches the
     * Firebase instance, so the application object must already exist.
     */
    public static Analytics getInstance() {
        if (instance == null) {
            instance = new Analytics();

            instance.initialize();
        }
        return instance;
    }

    private void initialize() {
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(PrideviaApp.getPrideviaApplication().getApplicationContext());

        loadAnalyticsFirstTimeEventMap();
    }

    /**
     * The suffix is appended with no separator, e.g. FirstTimeDealRedeemed with "42" gives
     * "first_time_deal_redeemed42"; a null additionalInfo gives the bare name, so one key then
     * covers every item.
     */
    private String getFirstTimeEventKeyForEvent(Event event, String additionalInfo) {
        return (additionalInfo != null) ?
                eventString(event) + additionalInfo :
                eventString(event);
    }

    public boolean hasFirstTimeEventBeenTracked(Event event, String additionalInfo) {
        String key = getFirstTimeEventKeyForEvent(event, additionalInfo);

        // A key that is missing, or that maps to false or null, counts as not yet tracked.
        return ((mEventMap.containsKey(key)) && (Boolean.TRUE.equals(mEventMap.get(key))));
    }

    private String getAnalyticsFilePath() {
        return PrideviaApp.getPrideviaApplication().getApplicationContext().getFilesDir() + "/analytics";

    }

    /**
     * Any read or deserialization failure is swallowed and leaves mEventMap null, which the check
     * below turns into an empty map, so every first-time event would log again.
     */
    private void loadAnalyticsFirstTimeEventMap() {
        try {
            File analyticsFile = new File(getAnalyticsFilePath());
            if (analyticsFile.exists()) {
                FileInputStream fis = new FileInputStream(analyticsFile);
                ObjectInputStream ois = new ObjectInputStream(fis);
                mEventMap = (Map<String, Boolean>) ois.readObject();
            }
        }
        catch (Exception e) {
            // it's ok to do nothing
        }

        if (mEventMap == null) {
            // If the file is not found or can't be read, start with an empty map.
            mEventMap = new HashMap<String, Boolean>();
        }
    }

    /**
     * Replaces the map with an empty one and overwrites the file, so every first-time event
     * becomes loggable again.
     */
    private void resetFirstTimeEventMap() {
        mEventMap = new HashMap<String, Boolean>();
        saveAnalyticsFirstTimeEventMap();
    }

    /**
     * Rewrites the whole map on each call; a write error is ignored, so memory can hold marks that
     * the file lacks after a restart.
     */
    private void saveAnalyticsFirstTimeEventMap() {

        FileOutputStream fos = null;
        ObjectOutputStream oos = null;

        try {
            File analyticsFile = new File(getAnalyticsFilePath());
            fos = new FileOutputStream(analyticsFile);
            oos = new ObjectOutputStream(fos);
            oos.writeObject(mEventMap);
        } catch (Exception e) {
            // can't file save, so nothing to do
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }

                if (oos != null) {
                    oos.close();
                }
            }
            catch (Exception e) {

            }
        }
    }

    /**
     * Persists right after each mark, so the mark survives even if the process ends before any
     * later save.
     */
    public void markFirstTimeEventAsTracked(Event event, String additionalInfo) {
        String key = getFirstTimeEventKeyForEvent(event, additionalInfo);
        mEventMap.put(key, Boolean.TRUE);
        saveAnalyticsFirstTimeEventMap();
    }

    public static void track(Event event, String additionalInfo, Bundle params) {
        getInstance().trackEvent(event, additionalInfo, params);
    }

    public void trackEvent(Event event, String additionalInfo, Bundle params) {

        // Only first-time events are gated: a key already marked returns early, otherwise it is
        // marked before logging. All other events are logged every time.
        if (isFirstTimeOnlyEvent(event)) {
            if (hasFirstTimeEventBeenTracked(event, additionalInfo)) {
                return;
            }

            markFirstTimeEventAsTracked(event, additionalInfo);
        }

        mFirebaseAnalytics.logEvent(eventString(event), params);
    }
}
