package com.valrabex.bt.helper;

import com.valrabex.bt.BtApp;

/**
 * Simple helper to check if user is currently logged in.
 */
public class LoginChecker {

    public static boolean isLoggedIn() {
        return BtApp.getAppSettings().getUser().isLogin();
    }
}
