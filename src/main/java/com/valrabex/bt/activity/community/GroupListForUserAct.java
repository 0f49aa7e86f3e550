/*
 * Activity with a fixed title listing the groups of one user. start puts the user id in the
 * intent, and the nested fragment reads "userId" from its arguments when it builds the
 * groupMembers request. Unlike the other group lists, this one passes the page number and size
 * through, so refresh and load-more keep the base class behaviour. It sets its own empty-state
 * icon and text.
 */
package com.valrabex.bt.activity.community;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.valrabex.bt.DrawableRes;
import com.valrabex.bt.StringIds;
import com.valrabex.bt.activity.aframe.BtFragmentActivity;
import com.valrabex.bt.api.CommunityApi;
import com.valrabex.bt.bean.community.GroupInfo;
import com.valrabex.bt.bean.community.GroupListJsonResult;
import com.valrabex.bt.helper.FontManager;
import com.valrabex.lib.result.RequestSpec;

import java.util.List;

/**
 * <p>Description:  指定用户的小分队界面</p>
 */
public class GroupListForUserAct extends BtFragmentActivity {
    /**
     * The user id travels as the "userId" extra; the fragment looks up the same key.
     */
    public static void start(Activity activity, String userId) {
        Intent intent = new Intent();
        intent.setClass(activity, GroupListForUserAct.class);
        intent.putExtra("userId", userId);
        activity.startActivity(intent);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initTitleView() {
        FontManager.setTypefaceNameWithShadowAndSize(addTitleMiddleTextView("小分队"));
    }

    @Override
    protected void initContentView() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addFragment(GroupListForUserFra.class.getName());
    }

    /**
     * <p>Description: 指定用户的小分队列表</p>
     */
    public static class GroupListForUserFra extends GroupListBaseFra {

        @Override
        protected RequestSpec buildPageRequest(int pageNo, int pageSize) {
            // Paged request: pageNo and pageSize go straight to groupMembers for the user id held
            // in the fragment arguments.
            return new RequestSpec(CommunityApi.groupMembers(getArguments().getString("userId"), pageNo, pageSize), GroupListJsonResult.class);
        }

        protected List<? extends GroupInfo> extractGroups(GroupListJsonResult data) {
            return data.getList();
        }


        @Override
        protected void initListView() {
            // Empty-state icon and text for a user with no groups; refresh and load-more are left
            // as the base class sets them.
            this.setEmptyIcon(DrawableRes.empty_user_groups);
            this.setEmptyText(StringIds.empty_user_groups);
            super.initListView();
        }

        @Override
        protected List extractList(Object data) {
            // The raw response is cast to GroupListJsonResult, and its list is used as it is.
            return extractGroups((GroupListJsonResult) data);
        }

        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);
            // The first load starts here.
            loadData();
        }
    }
}
