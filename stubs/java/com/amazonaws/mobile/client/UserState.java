// Stand-in for com.amazonaws.mobile.client.UserState of AWS Mobile Client (see AWSMobileClient).
package com.amazonaws.mobile.client;

/**
 * Only three states here; the SDK's UserState also has UNKNOWN and the token-invalid signed-out
 * states.
 */
public enum UserState {
    SIGNED_IN,
    SIGNED_OUT,
    GUEST
}
