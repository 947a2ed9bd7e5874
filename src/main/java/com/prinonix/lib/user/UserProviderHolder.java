package com.prinonix.lib.user;

import com.prinonix.lib.sdk.user.UserInfoProvider;

/**
 * Holds the app's user provider for the embedded claw SDK.
 */
public class UserProviderHolder {

    private static UserInfoProvider userProvider;

    public static void setUserProvider(UserInfoProvider provider) {
        userProvider = provider;
    }
}
