/*
 * HTTP callback for an avatar upload that carries the key and user from the request. On success it
 * passes the returned URL, with that key and user, to PersonalFra.uploadAvatarFile. On failure it
 * shows the message from the HTTP layer as a toast.
 */
package com.valrabex.bt.activity.main;

import com.rentalor.util.ToastUtil;
import com.valrabex.BanTang.bean.User;
import com.valrabex.lib.http.HttpCallback;

class PersonalAvatarUploadCallback extends HttpCallback<String>
{
    final PersonalFra fragment;
    final String key;
    final User user;

    PersonalAvatarUploadCallback(final PersonalFra fragment, final Class clazz, final String key, final User user)
    {
        super(clazz);
        this.fragment = fragment;
        this.key = key;
        this.user = user;
    }

    public void saveAvatarUrl(String url)
    {
        fragment.uploadAvatarFile(url, key, user);
    }

    @Override public void onTaskFailed(final int type, final String msg)
    {
        ToastUtil.show(msg);

    }

    @Override public void onTaskResult(final String url)
    {
        // saveAvatarUrl
        saveAvatarUrl(url);
    }
}
