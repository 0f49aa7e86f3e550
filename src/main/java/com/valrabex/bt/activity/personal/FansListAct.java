/*
 * Shows the fan list of either the signed-in user or the user passed in the "UserInfo" extra. It
 * compares their ids to choose the title and the request.
 */
package com.valrabex.bt.activity.personal;

import com.valrabex.BanTang.bean.User;
import com.valrabex.bt.BtApp;
import com.valrabex.bt.api.UserApi;
import com.valrabex.bt.bean.pesonal.FollowList;
import com.valrabex.bt.bean.pesonal.UserInfo;
import com.valrabex.lib.result.RequestSpec;

public class FansListAct extends BaseUserListAct {
    boolean isSelf;

    @Override
    public RequestSpec createRequest(int pn, int ps) {
        RequestSpec request = null;
        // isSelf is set only by resolveIsSelf, which initTitleView calls. If the request is built
        // before that, the flag is still false and the other-user branch runs.
        if (!isSelf) {
            UserInfo user = (UserInfo) getIntent().getSerializableExtra("UserInfo");
            // Type 2 with the viewed user's id fetches that user's fans. The signed-in user's fans
            // use type 1 and an empty id instead.
            request = new RequestSpec(UserApi.beAttentionList(pn, ps, 2, user.getUser_id()),
                    FollowList.class);
        } else {
            request = new RequestSpec(UserApi.beAttentionList(pn, ps, 1, ""), FollowList.class);
        }
        return request;
    }

    @Override
    protected void initTitleView() {
        resolveIsSelf();
        if (isSelf) {
            addTitleMiddleTextViewWithBack("我的粉丝");
        } else {
            addTitleMiddleTextViewWithBack("Ta的粉丝");
        }
    }

    public void resolveIsSelf() {
        User user = BtApp.getAppSettings().getUser();
        UserInfo inforUser = (UserInfo) getIntent().getSerializableExtra("UserInfo");
        isSelf = user.getUser_id().equals(inforUser.getUser_id());
    }
}
