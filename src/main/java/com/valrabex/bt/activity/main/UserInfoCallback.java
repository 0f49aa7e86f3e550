/*
 * Receives the fetched UserInfo for the personal fragment and, unless that fragment reports it is
 * finishing, passes it to invalidateContent. The raw task result is cast to UserInfo before use.
 */
package com.valrabex.bt.activity.main;

import com.valrabex.bt.bean.pesonal.UserInfo;
import com.valrabex.lib.http.HttpCallback;

final class UserInfoCallback extends HttpCallback {
    final PersonalFra fragment;

    UserInfoCallback(PersonalFra fragment, Class inClass) {
        super( inClass);
        this.fragment = fragment;
    }

    @Override
    public void onTaskFailed(int error, String errorMsg) {

    }

    public void onSuccess(UserInfo data) {
        if (!fragment.isFinishing()) {
            fragment.invalidateContent(data);
        }
    }

    @Override
    public void onTaskResult(Object data) {
        onSuccess((UserInfo) data);
    }
}
