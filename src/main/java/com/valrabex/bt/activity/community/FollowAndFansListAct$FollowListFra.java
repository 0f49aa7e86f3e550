/*
 * Follow tab: pages through the users followed by the account in the "userId" argument, shown with
 * photo thumbnails, and starts loading as soon as the base class has set up the list.
 */
package com.valrabex.bt.activity.community;

import android.os.Bundle;

import com.valrabex.bt.DrawableRes;
import com.valrabex.bt.StringIds;
import com.valrabex.bt.api.CommunityApi;
import com.valrabex.bt.bean.community.ComUserPicer;
import com.valrabex.bt.bean.community.ComUserPicerListJsonResult;
import com.valrabex.lib.result.RequestSpec;

import java.util.List;

public class FollowAndFansListAct$FollowListFra extends ComUserListPicerBaseFra {

    @Override
    protected RequestSpec buildPageRequest(int curpage, int limit) {
        return new RequestSpec(CommunityApi.attentionList(getArguments().getString("userId"), curpage, limit), ComUserPicerListJsonResult.class);
    }

    protected List<? extends ComUserPicer> toUserList(ComUserPicerListJsonResult valueResult) {
        return valueResult.getList();
    }

    @Override
    protected void initListView() {
        // Empty-state text and icon for an account that follows nobody, set before the base
        // attaches the adapter.
        setEmptyText(StringIds.emptyFollow);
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
        return this.toUserList((ComUserPicerListJsonResult) valueResult);
    }
}
