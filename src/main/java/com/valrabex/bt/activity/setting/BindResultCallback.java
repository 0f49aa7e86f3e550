/*
 * Handles the reply to a bind request. A failure only hides the loading indicator. A result is
 * cast to Result and passed to onBindResult, which has no body here, so nothing visible happens
 * unless a subclass overrides it.
 */
package com.valrabex.bt.activity.setting;

import com.valrabex.bt.bean.common.Result;
import com.valrabex.lib.http.HttpCallback;

class BindResultCallback extends HttpCallback {
    final Login login;

    BindResultCallback(Login login, Class<?> clazz) {
        super(clazz);
        this.login = login;
    }

    @Override
    public void onTaskFailed(int errorNo, String errorMsg) {
        login.dismissLoading();
    }

    public void onBindResult(Result bean) {
    }

    @Override
    public void onTaskResult(Object data) {
        onBindResult((Result) data);
    }
}
