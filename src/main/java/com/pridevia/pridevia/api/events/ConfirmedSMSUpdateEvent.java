/*
 * Wraps one code string set once by the constructor and read back through getCode.
 */
package com.pridevia.pridevia.api.events;

public class ConfirmedSMSUpdateEvent {
    String mCode;

    public ConfirmedSMSUpdateEvent(String code) {
        this.mCode = code;
    }

    public String getCode() {
        return mCode;
    }
}
