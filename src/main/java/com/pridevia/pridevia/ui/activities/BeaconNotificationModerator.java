/*
 * Decides whether a beacon notification may be sent by checking two FrequencyLimitTracker limits,
 * one shared by all merchants and one kept for each merchant ID. canSendNotificaitonForMerchantID
 * only checks, creating a merchant's tracker on first use. trackNotificationForMerchantID runs the
 * same check again before recording the event in both trackers. Nothing is allowed while either
 * limit is null.
 */
package com.pridevia.pridevia.ui.activities;

import com.pridevia.pridevia.utils.Frequency;
import com.pridevia.pridevia.utils.FrequencyLimitTracker;

import java.util.Date;
import java.util.HashMap;

public class BeaconNotificationModerator {

    private Frequency mTotalFrequencyLimit;
    private Frequency mMerchantFrequencyLimit;
    private FrequencyLimitTracker mTotalLimitTracker;
    /**
     * Keyed by merchant ID; entries are added by canSendNotificaitonForMerchantID, each with the
     * per-merchant limit current at that moment.
     */
    private HashMap<Long, FrequencyLimitTracker> mMerchantLimitTrackerDictionary;

    /**
     * Both limits start as null, so every check returns false until both setters have been called.
     */
    BeaconNotificationModerator() {
        mTotalFrequencyLimit = null;
        mMerchantFrequencyLimit = null;
        mTotalLimitTracker = new FrequencyLimitTracker(mTotalFrequencyLimit);
        mMerchantLimitTrackerDictionary = new HashMap<Long, FrequencyLimitTracker>();        
    }

    BeaconNotificationModerator(Frequency totalFrequencyLimit, Frequency perMerchantFrequencyLimit) {
        mTotalFrequencyLimit = totalFrequencyLimit;
        mMerchantFrequencyLimit = perMerchantFrequencyLimit;
        mTotalLimitTracker = new FrequencyLimitTracker(mTotalFrequencyLimit);
        mMerchantLimitTrackerDictionary = new HashMap<Long, FrequencyLimitTracker>();
    }

    boolean canSendNotificaitonForMerchantID(long merchantID, Date onDate) {
        // without both frequency limits set, no notification may be sent
        if ((mTotalFrequencyLimit == null) || (mMerchantFrequencyLimit == null)) {
            return false;
        }
        
        // the total limit has to allow the notification first
        if (false == mTotalLimitTracker.isUnderFrequencyLimitUsingTimestamp(onDate)) {
            return false;
        }

        // get merchant tracker exists for merchant, if none then make new/create
        FrequencyLimitTracker merchantTracker = null;
        {
            Long keyMerchant = new Long(merchantID);
            merchantTracker = mMerchantLimitTrackerDictionary.get(keyMerchant);

            // Created on the first check for a merchant, which lets trackNotificationForMerchantID
            // rely on finding it.
            if (merchantTracker == null) {
                merchantTracker = new FrequencyLimitTracker(mMerchantFrequencyLimit);

                mMerchantLimitTrackerDictionary.put(keyMerchant, merchantTracker);
            }
        }

        // return if we're under this per-merchant frequency limit and can send
        return merchantTracker.isUnderFrequencyLimitUsingTimestamp(onDate);
    }

    /**
     * Repeats the full check, so calling this alone is enough; when it returns false, nothing is
     * recorded.
     */
    boolean trackNotificationForMerchantID(long merchantID, Date onDate) {
        // make sure notification can be sent (frequencies aren't exceeded)
        if (false == this.canSendNotificaitonForMerchantID(merchantID, onDate)) {
            return false;
        }

        // track total notification event
        mTotalLimitTracker.trackNewEventUsingTimestamp(onDate);

        // track notification against this merchant
        {
            Long keyMerchant = new Long(merchantID);
            FrequencyLimitTracker merchantTracker = mMerchantLimitTrackerDictionary.get(keyMerchant);
            // Never null here, because the passing check above has already stored a tracker for
            // this ID.
            merchantTracker.trackNewEventUsingTimestamp(onDate);            
        }

        return true;
    }

    /**
     * With the merchant trackers dropped, new ones are built with the current per-merchant limit
     * on the next check.
     */
    void clearAllNotificationEventHistory() {
        // reset totals
        mTotalLimitTracker.reset();

        // reset all individual merchants
        mMerchantLimitTrackerDictionary.clear();
    }

    /**
     * The limit is both stored, for the null check in canSendNotificaitonForMerchantID, and handed
     * to the existing total tracker, which does the counting.
     */
    void setTotalFrequencyLimit(Frequency infrequent) {
        mTotalFrequencyLimit = infrequent;
        mTotalLimitTracker.setFrequencyLimit(mTotalFrequencyLimit);
    }

    void setmMerchantFrequencyLimit(Frequency mMerchantFrequencyLimit) {
        this.mMerchantFrequencyLimit = mMerchantFrequencyLimit;

        if (mMerchantLimitTrackerDictionary==null) {
            return;
        }

        for (FrequencyLimitTracker tracker : mMerchantLimitTrackerDictionary.values()) {
            tracker.setFrequencyLimit(mMerchantFrequencyLimit);
        }
    }
}
