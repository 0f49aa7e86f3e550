/*
 * Handles the HTTP reply for sending device info: a successful result sets the app-wide
 * device-info-sent flag, while a failure does nothing and leaves the flag unset.
 */
package com.valrabex.bt.activity.main;

import com.valrabex.bt.BtApp;
import com.valrabex.lib.http.HttpCallback;

class DeviceActivationCallback extends HttpCallback<String>
{
    final HomeFra fragment;

    DeviceActivationCallback(final HomeFra fragment, final Class clazz)
    {
        super(clazz);
        this.fragment = fragment;
    }

    /**
     * The reply text is not inspected, so any result that reaches here sets the flag.
     */
    public void markDeviceInfoSent(String msg)
    {
        BtApp.getAppSettings().setDeviceInfoSended(true);
    }

    @Override public void onTaskFailed(int type, String msg)
    {
    }

    @Override public void onTaskResult(final String msg)
    {
        // handleResult
        markDeviceInfoSent(msg);
    }
}
