/*
 * Handles the server reply to a cover upload from the personal fragment. The reply text is parsed
 * as JSON. When its result flag is true, the local upload file is moved into the cache directory
 * and the returned user_cover value is shown as the header cover; a false flag shows a failure
 * toast.
 */
package com.valrabex.bt.activity.main;

import java.io.File;

import org.json.JSONObject;

import com.rentalor.util.StorageUtils;
import com.rentalor.util.ToastUtil;
import com.valrabex.lib.http.HttpCallback;

final class CoverUploadCallback extends HttpCallback {
    final String filePath;
    final PersonalFra fragment;


    CoverUploadCallback(PersonalFra fragment, Class inClass, String filePath) {
        super(inClass);
        this.fragment = fragment;
        this.filePath = filePath;

    }

    @Override
    public void onTaskFailed(int error, String errorMsg) {
        ToastUtil.show("修改失败");
    }

    public void onSuccess(String data) {

        try {

            JSONObject jsonObject = new JSONObject(data);

            if (jsonObject.getBoolean("result")) {

                File file = new File(filePath);

                if (file.exists()) {
                    // The cache file is named by the decimal hashCode of the user_cover string, so
                    // the name may begin with a minus sign.
                    file.renameTo(new File(StorageUtils.getCacheDir().toString() + File.separator + jsonObject.getString("user_cover").hashCode()));
                }

                fragment.headerView.setCover(jsonObject.getString("user_cover"));
                fragment.showProgressDialog();

            } else {
                ToastUtil.show("修改失败");
            }

        } catch (Exception e) {
        }

    }

    @Override
    public void onTaskResult(Object data) {
        // The cast needs the task result to be the response text as a String.
        onSuccess((String) data);
    }
}
