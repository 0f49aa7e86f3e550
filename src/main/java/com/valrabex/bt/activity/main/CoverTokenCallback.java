package com.valrabex.bt.activity.main;

import com.rentalor.util.ToastUtil;
import com.valrabex.BanTang.bean.User;
import com.valrabex.lib.http.HttpCallback;

/**
 * 取得背景图上传凭证后上传文件
 */
final class CoverTokenCallback extends HttpCallback {
    final String filePath;
    final User user;
    final PersonalFra fragment;

    CoverTokenCallback(PersonalFra fragment, Class inClass, String filePath, User user) {
        super(inClass);
        this.fragment = fragment;
        this.filePath = filePath;
        this.user = user;
    }

    @Override
    public void onTaskFailed(int error, String errorMsg) {
        ToastUtil.show("修改失败");
    }

    @Override
    public void onTaskResult(Object data) {
        fragment.uploadCoverFile((String) data, filePath, user);
    }
}
