/*
 * Handles the server reply to a nickname and signature save from EditInfoAct. The reply is parsed
 * as JSON. When its boolean result field is true, the keyboard is hidden and the stored user gets
 * the new nickname. The nickname and sign then go back to the caller with RESULT_OK, a
 * user-info-changed broadcast is sent and the progress dialog is shown. A false result shows a
 * toast.
 */
package com.valrabex.bt.activity.personal;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.rentalor.ui.SoftInputHelper;
import com.rentalor.util.ToastUtil;
import com.valrabex.BanTang.bean.User;
import com.valrabex.bt.BtApp;
import com.valrabex.lib.http.HttpCallback;

import org.json.JSONObject;

class NicknameUpdateCallback extends HttpCallback<String>
{
    final EditInfoAct activity;
    final View view;
    final String nickname;
    final String sign;
    
    /**
     * view is the view the keyboard is hidden from; nickname and sign are the values that were
     * just sent.
     */
    NicknameUpdateCallback(EditInfoAct activity, Class<String> cls, View view, String nickname, String sign)
    {
        super(cls);
        this.activity = activity;
        this.view = view;
        this.nickname = nickname;
        this.sign = sign;
    }
    
    @Override
    public void onTaskFailed(int code, String message)
    {
        ToastUtil.show("");
    }
    
    @Override
    public void onTaskResult(String result)
    {
        try
        {
            JSONObject jresult = new JSONObject(result);

            // If result is missing or not a boolean, getBoolean throws, and the catch below leaves
            // the screen unchanged.
            if (jresult.getBoolean("result"))
            {
                // 隐藏键盘
                new SoftInputHelper(activity).hideInput(view);

                // 更新本地信息
                User user = BtApp.getAppSettings().getUser();
                // Only the nickname is written back to the stored user; sign goes back only
                // through the result intent.
                user.setNickname(nickname);
                BtApp.getAppSettings().setUser(user);

                // 封装数据返回
                Intent intent = new Intent();
                intent.putExtra("nickname", nickname);
                intent.putExtra("sign", sign);
                activity.setResult(Activity.RESULT_OK, intent);

                // 发送全局广播
                Intent intent2 = new Intent();
                intent2.setAction("com.valrabex.bt.user.change.info");
                // The broadcast carries no extras and only signals that user info changed.
                activity.sendBroadcast(intent2);

                activity.showProgressDialog();
            }
            else
            {
                ToastUtil.show("");
            }
        }
        catch (Exception e)
        {
        }
    }
}
