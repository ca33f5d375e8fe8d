// Stand-in for AWS Mobile Client's SignInState (see com.amazonaws.mobile.client.AWSMobileClient).
package com.amazonaws.mobile.client.results;

/**
 * Only DONE here; the SDK's SignInState also has challenge states such as NEW_PASSWORD_REQUIRED
 * and SMS_MFA.
 */
public enum SignInState {
    DONE
}
