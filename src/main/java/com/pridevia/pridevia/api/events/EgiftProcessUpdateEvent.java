/*
 * Carries a type string plus optional uuid and data strings. The three constructors fill
 * progressively more fields, and uuid and data default to empty strings, not null, when omitted.
 */
package com.pridevia.pridevia.api.events;

public class EgiftProcessUpdateEvent {

    public static String START_PROCESS = "START_PROCESS";
    public static String CLOSE_PROGRESS = "CLOSE_PROCESS";
    public static final String STOP_PROGRESS = "STOP_PROGRESS";
    public static String UPDATE_PAYDATA = "UPDATE_PAYDATA";

    /**
     * CLOSE_BY_ERROR holds the same text as CLOSE_PROGRESS, so a receiver comparing type strings
     * treats the two alike.
     */
    public static String CLOSE_BY_ERROR = "CLOSE_PROCESS";

    public String uuid= "";
    public String data= "";
    String type;


    public EgiftProcessUpdateEvent(String type) {
        this.type = type;
    }


    public EgiftProcessUpdateEvent(String type, String uuid) {
        this.type = type;
        this.uuid = uuid;
    }

    public EgiftProcessUpdateEvent(String type, String uuid, String data) {
        this.type = type;
        this.uuid = uuid;
        this.data = data;
    }

    public String getType() {
        return type;
    }
}
