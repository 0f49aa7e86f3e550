/*
 * Fans tab: pages through the users who follow the account named by the "userId" argument, shown
 * with the simple user rows and their follow handling. Loading starts right after the base class
 * has set up the list and subscribed to follow changes.
 */
package com.valrabex.bt.activity.community;

import android.os.Bundle;

import com.valrabex.bt.DrawableRes;
import com.valrabex.bt.StringIds;
import com.valrabex.bt.api.CommunityApi;
import com.valrabex.bt.bean.community.ComUser;
import com.valrabex.bt.bean.community.ComUserListJsonResult;
import com.valrabex.bt.loader.community.FollowUserAttrs;
import com.valrabex.lib.result.RequestSpec;

import java.util.List;

public class FollowAndFansListAct$FansListFra extends ComUserListSimpleBaseFra {

    @Override
    protected RequestSpec buildPageRequest(int curpage, int limit) {
        return new RequestSpec(CommunityApi.beAttentionList(getArguments().getString("userId"), curpage, limit), ComUserListJsonResult.class);
    }

    protected List<? extends ComUser> toUserList(ComUserListJsonResult valueResult) {
        return valueResult.getList();
    }

    @Override
    public void onFollowChanged(FollowUserAttrs followUserAttrs) {
        if(!isFinishing()) {
            if (followUserAttrs != null) {
                // A follow type of "1" is replaced by "3" on the same object before the base class
                // passes it to the adapter. Other values pass unchanged, and a null update is
                // dropped.
                if ("1".equals(followUserAttrs.getAttrFollowType())) {
                    followUserAttrs.setAttrFollowType("3");
                }
                super.onFollowChanged(followUserAttrs);
            }
        }
    }

    @Override
    protected void initListView() {
        // Empty-state text and icon are set before the base class attaches the adapter.
        setEmptyText(StringIds.emptyFans);
        setEmptyIcon(DrawableRes.emptyUserIcon);
        super.initListView();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadData();
    }

    @Override
    protected List getUserList(Object valueResult) {
        return this.toUserList((ComUserListJsonResult) valueResult);
    }
}
