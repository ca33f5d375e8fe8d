/*
 * Keeps event times in milliseconds under the object lock: trackNewEventUsingTimestamp adds and
 * prunes, and isUnderFrequencyLimitUsingTimestamp only counts, so a caller asks first and records
 * the event only when the answer is true.
 */
package com.pridevia.pridevia.utils;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * Remembers when events happened and tells whether one more event would stay within a
 * Frequency: fewer than count events in the period that ends at the given time. Without a limit
 * (null) nothing is allowed.
 */
public class FrequencyLimitTracker {

    private Frequency mFrequencyLimit;
    private final List<Long> mEventTimes = new ArrayList<>();

    public FrequencyLimitTracker(Frequency frequencyLimit) {
        mFrequencyLimit = frequencyLimit;
    }

    public synchronized boolean isUnderFrequencyLimitUsingTimestamp(Date date) {
        if (mFrequencyLimit == null) {
            return false;
        }
        // The window is (date - period, date]. With count 3, period 60000 and events at 0, 10000
        // and 50000, a check at 60000 leaves out the event at 0 and allows, while a check at 55000
        // counts all three and refuses. Events later than date are not counted.
        long windowStart = date.getTime() - mFrequencyLimit.getPeriodMillis();
        int inWindow = 0;
        for (long time : mEventTimes) {
            if (time > windowStart && time <= date.getTime()) {
                inWindow++;
            }
        }
        return inWindow < mFrequencyLimit.getCount();
    }

    /**
     * Records an event; events that fell out of the current period are forgotten.
     */
    public synchronized void trackNewEventUsingTimestamp(Date date) {
        mEventTimes.add(date.getTime());
        // Pruning uses the same exclusive start as the count, so no event that could still be
        // counted is dropped; with no limit, every event is kept.
        if (mFrequencyLimit != null) {
            long windowStart = date.getTime() - mFrequencyLimit.getPeriodMillis();
            Iterator<Long> iterator = mEventTimes.iterator();
            while (iterator.hasNext()) {
                if (iterator.next() <= windowStart) {
                    iterator.remove();
                }
            }
        }
    }

    public synchronized void reset() {
        mEventTimes.clear();
    }

    /**
     * Replaces the limit; the recorded events stay.
     */
    public synchronized void setFrequencyLimit(Frequency frequencyLimit) {
        // Events already pruned under a shorter period are not recovered when the new period is
        // longer.
        mFrequencyLimit = frequencyLimit;
    }
}
