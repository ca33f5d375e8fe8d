/*
 * Pairs a message string with an action string, both read back through getters. ACTION_CLOSE and
 * ACTION_UPDATE_MESSAGE are the action values defined here, though any string is accepted.
 */
package com.pridevia.pridevia.api.events;

public class LoadingUpdateEvent {
    String message;
    String Action;

    public LoadingUpdateEvent(String message, String action) {
        this.message = message;
        Action = action;
    }

    public String getMessage() {
        return message;
    }

    public String getAction() {
        return Action;
    }

    public static String ACTION_CLOSE = "ACTION_CLOSE";
    public static String ACTION_UPDATE_MESSAGE = "ACTION_UPDATE_MESSAGE";
}
