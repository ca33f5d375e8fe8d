/*
 * Immutable pair of a maximum count and a window length in milliseconds, read by
 * FrequencyLimitTracker; neither value is checked, so zero or negative values pass through
 * unchanged.
 */
package com.pridevia.pridevia.utils;

/**
 * A rate: at most count events in any period of periodMillis milliseconds.
 */
public class Frequency {

    private final long mCount;
    private final long mPeriodMillis;

    public Frequency(long count, long periodMillis) {
        mCount = count;
        mPeriodMillis = periodMillis;
    }

    public long getCount() {
        return mCount;
    }

    public long getPeriodMillis() {
        return mPeriodMillis;
    }
}
