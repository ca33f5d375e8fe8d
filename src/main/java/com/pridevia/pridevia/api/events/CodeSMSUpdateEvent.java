/*
 * Holds one string code given at construction and returns it unchanged.
 */
package com.pridevia.pridevia.api.events;

public class CodeSMSUpdateEvent {
    String code;

    public CodeSMSUpdateEvent(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
