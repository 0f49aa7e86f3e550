/*
 * Stand-in for com.alibaba.sdk.android.callback.CallbackContext (Alibaba Baichuan / Taobao TAE SDK): hands an
 * activity result back to a pending SDK call. The stand-in's calls never open another activity, so nothing is
 * ever pending and the result is not taken.
 */
package com.alibaba.sdk.android.callback;

import android.content.Intent;

public final class CallbackContext {

    private CallbackContext() {
    }

    public static boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }
}
