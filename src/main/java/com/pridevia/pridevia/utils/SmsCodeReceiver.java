/*
 * Ignores any other action and any unsuccessful retrieval status, such as a timeout, and posts
 * nothing when the message holds no code.
 */
package com.pridevia.pridevia.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.pridevia.pridevia.api.events.CodeSMSUpdateEvent;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Receives the SMS Retriever broadcast that the code dialogs (Login2FADialog, SignUp2FADialog,
 * ConfirmSMSDialog) start listening for, and posts the message's 6-digit code on CommBus.
 */
public class SmsCodeReceiver extends BroadcastReceiver {

    /**
     * The lookarounds demand exactly six digits with no digit on either side: "code 482913." gives
     * 482913, while "1234567" gives nothing. The first match in the message wins.
     */
    private static final Pattern CODE_PATTERN = Pattern.compile("(?<!\\d)(\\d{6})(?!\\d)");

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) {
            return;
        }
        Bundle extras = intent.getExtras();
        Status status = (Status) extras.get(SmsRetriever.EXTRA_STATUS);
        if (status.getStatusCode() != CommonStatusCodes.SUCCESS) {
            return;
        }
        Matcher matcher = CODE_PATTERN.matcher(extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE));
        if (matcher.find()) {
            CommBus.getInstance().post(new CodeSMSUpdateEvent(matcher.group(1)));
        }
    }
}
