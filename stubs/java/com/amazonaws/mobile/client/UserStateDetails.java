// Stand-in for com.amazonaws.mobile.client.UserStateDetails of AWS Mobile Client (see AWSMobileClient).
package com.amazonaws.mobile.client;

public class UserStateDetails {
    private final UserState mUserState;

    public UserStateDetails(UserState userState) {
        mUserState = userState;
    }

    public UserState getUserState() {
        return mUserState;
    }
}
