/*
 * Holds a batch of app events to send for tracking.
 */
package com.pridevia.pridevia.api.services.request;

import com.pridevia.pridevia.tracking.AppEvent;

import java.util.ArrayList;

public class TrackAppEventsRequest {
    public ArrayList<AppEvent> mAppEvents;

    public TrackAppEventsRequest(ArrayList<AppEvent> appEvents) {
        // Copies the list so the caller's later changes don't reach it; a null list throws
        // NullPointerException.
        mAppEvents = new ArrayList<>(appEvents);
    }
}
