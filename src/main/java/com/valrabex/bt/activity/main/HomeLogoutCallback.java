package com.valrabex.bt.activity.main;

import com.valrabex.bt.BtApp;
import com.valrabex.lib.http.HttpCallback;

class HomeLogoutCallback extends HttpCallback<String>
{
    final HomeFra fragment;

    HomeLogoutCallback(final HomeFra fragment, final Class clazz)
    {
        super(clazz);
        this.fragment = fragment;
    }

    public void handleLogout(String msg)
    {
        BtApp.getAppSettings().setDeviceInfoSended(true);
    }

    @Override public void onTaskFailed(int type, String msg)
    {
    }

    @Override public void onTaskResult(final String msg)
    {
        // handleResult
        handleLogout(msg);
    }
}
