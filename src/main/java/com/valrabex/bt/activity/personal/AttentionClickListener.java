/*
 * Handles a tap on the follow button in a user header. A user who is not logged in is sent to the
 * login screen. Otherwise a follow request for the shown user goes to the shared UserFollowLoader.
 */
package com.valrabex.bt.activity.personal;

import android.view.View;

import com.valrabex.bt.activity.setting.Login;
import com.valrabex.bt.bean.pesonal.UserInfo;
import com.valrabex.bt.helper.LoginChecker;
import com.valrabex.bt.loader.community.UserFollowLoader;

// 关注操作
class AttentionClickListener implements android.view.View.OnClickListener
{
    final  UserHeaderView header;
    final UserInfo info;

    AttentionClickListener( UserHeaderView header, UserInfo info)
    {

        this.header = header;
        this.info = info;
    }

    @Override
    public void onClick(View v)
    {
        if (!LoginChecker.isLoggedIn())
        {
            Login.startLogin(header.getActivity());
        }
        else
        {
            // A null info makes a logged-in tap do nothing.
            if (info != null)
            {

                UserFollowLoader.getInstance().follow(info);
            }
        }
    }
}
