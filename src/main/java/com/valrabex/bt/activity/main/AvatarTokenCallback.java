/*
 * Handles the reply to the avatar upload-token request by passing the raw response, the picked
 * file path and the user to PersonalFra.uploadAvatarFile, which starts the file upload. Failures
 * do nothing.
 */
package com.valrabex.bt.activity.main;

import com.valrabex.BanTang.bean.User;
import com.valrabex.lib.http.HttpCallback;

final class AvatarTokenCallback extends HttpCallback {
    final String filePath;
    final User user;
    final PersonalFra fragment;

    AvatarTokenCallback(PersonalFra fragment, Class inClass,
                                   String filePath,
                                   User user) {
        super( inClass);
        this.fragment = fragment;
        this.filePath = filePath;
        this.user = user;
    }

    @Override
    public void onTaskFailed(int error, String errorMsg) {

    }

    public void onSuccess(String resp) {

        fragment.uploadAvatarFile(resp, filePath, user);
    }

    /**
     * The result is cast to String, matching the String.class that updateAvatarFromPath passes to
     * the constructor.
     */
    @Override
    public void onTaskResult(Object data) {
        onSuccess((String) data);
    }
}
