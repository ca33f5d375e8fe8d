/*
 * Holds a tittle, message and button string. The constructor takes them as tittle first, then
 * message, then button.
 */
package com.pridevia.pridevia.api.events;

public class NotificationUpdateEvent {
    String message;
    String tittle;
    String button;

    public NotificationUpdateEvent(String tittle, String message, String button) {
        this.message = message;
        this.tittle = tittle;
        this.button = button;
    }

    public String getMessage() {
        return message;
    }

    public String getTittle() {
        return tittle;
    }

    public String getButton() {
        return button;
    }
}
