package com.valrabex.bt.activity.main;

import com.valrabex.bt.bean.pesonal.UserInfo;
import com.valrabex.lib.http.ResponseListener;

final class UserInfoCallback extends ResponseListener {
    final PersonalFra fragment;

    UserInfoCallback(PersonalFra fragment, Class inClass) {
        super( inClass);
        this.fragment = fragment;
    }

    @Override
    public void onError(int error, String errorMsg) {

    }

    public void onSuccess(UserInfo data) {
        if (!fragment.isFinishing()) {
            fragment.bindUserInfo(data);
        }
    }

    @Override
    public void onTaskResult(Object data) {
        onSuccess((UserInfo) data);
    }
}
