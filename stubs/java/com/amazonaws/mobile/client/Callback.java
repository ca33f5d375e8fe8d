// Stand-in for com.amazonaws.mobile.client.Callback of AWS Mobile Client (see AWSMobileClient).
package com.amazonaws.mobile.client;

/**
 * Callback matches the SDK's interface.
 */
public interface Callback<R> {
    void onResult(R result);

    void onError(Exception e);
}
