/*
 * Handles the Weibo profile reply. A non-empty reply is parsed into a user. The screen name and
 * large avatar are saved into SinaSessionStore, then message 2 tells the login handler to log in
 * to the server. A reply that does not parse is shown raw as a toast, and an exception is shown as
 * parsed error info.
 */
package com.valrabex.bt.activity.setting;

import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;
import com.sina.weibo.sdk.openapi.models.ErrorInfo;
import com.sina.weibo.sdk.openapi.models.User;
import com.valrabex.lib.zsns.storage.SinaSessionStore;

class WeiboRequestListener implements RequestListener {
    final Login login;

    WeiboRequestListener(Login login) {
        this.login = login;
    }

    @Override
    public void onComplete(String response) {
        // An empty reply does nothing: no toast, no message and no change to the loading
        // indicator.
        if (!TextUtils.isEmpty(response)) {
            login.sinaUser = User.parse(response);
            if (login.sinaUser != null) {
                SinaSessionStore sinaSessionStore = SinaSessionStore
                        .obtain(login.getApplicationContext());
                sinaSessionStore.setNickName(login.sinaUser.screen_name);
                sinaSessionStore.setImageUri(login.sinaUser.avatar_large);
                // The store is written before the message is sent because LoginHandler case 2
                // reads these values back from the store.
                Message message = new Message();
                message.what = 2;
                login.handler.sendMessage(message);
            } else {
                Toast.makeText(login, response, Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onWeiboException(WeiboException e) {
        ErrorInfo info = ErrorInfo.parse(e.getMessage());
        Toast.makeText(login, info.toString(), Toast.LENGTH_LONG).show();
    }
}
