/*
 * Lists the active users of the group named by the "groupId" argument, with photo thumbnails and
 * follow controls from the picker base, and starts loading once the base has set up the list.
 */
package com.valrabex.bt.activity.community;

import android.os.Bundle;

import com.valrabex.bt.api.CommunityApi;
import com.valrabex.bt.bean.community.ComUserPicer;
import com.valrabex.bt.bean.community.ComUserPicerListJsonResult;
import com.valrabex.lib.result.RequestSpec;

import java.util.List;

public class GroupActiverListAct$GroupActiverListFra extends ComUserListPicerBaseFra {

    @Override
    protected RequestSpec buildPageRequest(int curpage, int limit) {
        return new RequestSpec(CommunityApi.groupActiveUsers(getArguments().getString("groupId"), curpage, limit), ComUserPicerListJsonResult.class);
    }

    protected List<? extends ComUserPicer> toUserList(ComUserPicerListJsonResult valueResult) {
        return valueResult.getList();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadData();
    }

    @Override
    protected List getUserList(Object valueResult) {
        return this.toUserList((ComUserPicerListJsonResult) valueResult);
    }
}
