/*
 * Activity with a fixed title showing recommended groups. Its nested fragment sends the same
 * recommendedGroups request whatever the page values are. Refresh and load-more are disabled, and
 * a dedicated icon and text appear when the list is empty. Loading starts in onActivityCreated.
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
 * <p>Description:  更多小分队界面</p>
 */
public class GroupListForRecAct extends BtFragmentActivity {

    /**
     * No extras are needed; the list depends on nothing passed in.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, GroupListForRecAct.class);
        activity.startActivity(intent);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initTitleView() {
        FontManager.setTypefaceNameWithShadowAndSize(addTitleMiddleTextView("更多小分队"));
    }

    @Override
    protected void initContentView() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addFragment(GroupListForRecFra.class.getName());
    }

    /**
     * <p>Description: 推荐小分队列表</p>
     */
    public static class GroupListForRecFra extends GroupListBaseFra {

        @Override
        protected RequestSpec buildPageRequest(int pageNo, int pageSize) {
            // pageNo and pageSize are ignored, so every call requests the same full list.
            return new RequestSpec(CommunityApi.recommendedGroups(),GroupListJsonResult.class);
        }

        protected List<? extends GroupInfo> extractGroups(GroupListJsonResult data) {
            return data.getList();
        }


        @Override
        protected void initListView() {
            // One fixed list: no pull-to-refresh and no load-more.
            this.setRefreshEnabled(false);
            this.setLoadMoreEnabled(false);
            // Empty-state icon and text for when no groups come back; they are set before the base
            // class builds the list view.
            this.setEmptyIcon(DrawableRes.empty_rec_groups);
           this.setEmptyText(StringIds.empty_rec_groups);
            super.initListView();
        }

        @Override
        protected List extractList(Object data) {
            // The base class passes the raw response, which must be a GroupListJsonResult.
            return extractGroups((GroupListJsonResult) data);
        }

        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);
            // Starts the first load once the activity is created.
            loadData();
        }
    }
}
