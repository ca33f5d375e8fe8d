/*
 * Carries the content for one message display: title, message, amount, ico, a caller id, and flags
 * for a button and a loading indicator. The full constructor sets all seven fields, and the
 * getters expose them read-only.
 */
package com.pridevia.pridevia.api.events;

public class MessageUpdateEvent {
    private String mTitle;
    private String mMessage;
    private String mIco;
    private String mAmount;
    private int mCallerId = 0;
    private boolean mShowLoading;
    private boolean mShowButton;

    /**
     * Sets only the title, to the literal "CLOSE". The strings stay null, both flags stay false
     * and the caller id stays 0.
     */
    public MessageUpdateEvent() {
        mTitle = "CLOSE";
    }

    public MessageUpdateEvent(String title, String message, String amount, boolean showButton, String ico, boolean showLoading, int callerId) {
        this.mTitle = title;
        this.mMessage = message;
        this.mShowButton = showButton;
        this.mIco = ico;
        this.mShowLoading = showLoading;
        this.mAmount = amount;

        this.mCallerId = callerId;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getMessage() {
        return mMessage;
    }

    public boolean isShowButton() {
        return mShowButton;
    }

    public String getIco() {
        return mIco;
    }

    public boolean isShowLoading() {
        return mShowLoading;
    }

    public String getAmount() {
        return mAmount;
    }

    public int getCallerId() {
        return mCallerId;
    }
}
