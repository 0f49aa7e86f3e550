/*
 * HTTP callback for the home page request that drives HomeFra. Intermediate results arriving
 * through onProgress are stored with saveHomeResult, and the final result from onTaskResult is
 * shown with bindHomeResult. Both the final result and a failure end the scroll layout's refresh
 * state, and a failure also shows the request-failed toast.
 */
package com.valrabex.bt.activity.main;

import com.rentalor.util.ToastUtil;
import com.valrabex.bt.BtApp;
import com.valrabex.bt.StringIds;
import com.valrabex.bt.bean.main.HomeResult;
import com.valrabex.lib.http.HttpCallback;

/**
 * 主页请求回调
 */
class HomeResultCallback extends HttpCallback<HomeResult>
{
    final HomeFra fragment;

    HomeResultCallback(final HomeFra fragment, final Class clazz)
    {
        super(clazz);
        this.fragment = fragment;
    }

    @Override public void onTaskFailed(final int type, final String msg)
    {
        fragment.scrollLayout.onRefreshComplete();
        ToastUtil.show(StringIds.requestFailed);
        switch (type)
        {
            // Failure type -11 also resets the app's backup domain; any other type only ends the
            // refresh and shows the toast.
            case -11:
                BtApp.resetBackupDomain();
                break;
        }
    }

    @Override public void onTaskPre()
    {
    }

    public void handleResult(HomeResult result)
    {
        // The refresh state is ended before the result is bound.
        fragment.scrollLayout.onRefreshComplete();
        fragment.bindHomeResult(result);
    }

    public void applyResult(HomeResult result)
    {
        fragment.saveHomeResult(result);
    }

    @Override public void onProgress(final HomeResult result)
    {
        // applyResult
        applyResult(result);
    }

    @Override public void onTaskResult(final HomeResult result)
    {
        // handleResult
        handleResult(result);
    }
}
