package com.valrabex.bt.activity.community.post;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.valrabex.bt.activity.aframe.BtFragmentActivity;
import com.valrabex.bt.activity.community.ComUserListPicerBaseFra;
import com.valrabex.bt.api.CommunityApi;
import com.valrabex.bt.bean.community.ComUserPicer;
import com.valrabex.bt.bean.community.ComUserPicerListJsonResult;
import com.valrabex.bt.helper.FontManager;
import com.valrabex.lib.result.RequestSpec;

import java.util.List;

/**
 * 帖子的喜欢(参与)用户列表
 */
public class PostLikeUserAct extends BtFragmentActivity {

    /**
     * The post id goes into the intent under "postId". The fragment reads the same key from its
     * arguments.
     */
    public static void start(Activity activity, String postId) {
        Intent intent = new Intent();
        intent.setClass(activity, PostLikeUserAct.class);
        intent.putExtra("postId", postId);
        activity.startActivity(intent);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initTitleView() {
        FontManager.applyTypeface(addTitleMiddleTextViewWithBack("喜欢的人"));
    }

    @Override
    protected void initContentView() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addFragment(PostLikeUserFra.class.getName());
    }

    /**
     * 喜欢帖子的用户(带最近的图片)
     */
    public static class PostLikeUserFra extends ComUserListPicerBaseFra<ComUserPicerListJsonResult> {

        @Override
        protected RequestSpec buildPageRequest(int pageNo, int pageSize) {
            // pageNo and pageSize are unused. The whole list comes from one request, which is why
            // refresh and load more are turned off.
            return new RequestSpec(CommunityApi.postActiveUsers(getArguments().getString("postId")),
                    ComUserPicerListJsonResult.class);
        }

        @Override
        protected List<ComUserPicer> getUserList(ComUserPicerListJsonResult data) {
            return data.getList();
        }

        @Override
        protected void initListView() {
            // Both are switched off before the base class sets up the list.
            setRefreshEnabled(false);
            setLoadMoreEnabled(false);
            super.initListView();
        }

        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
            // The list loads once the activity exists. With refresh disabled there is no pull to
            // retry.
            super.onActivityCreated(savedInstanceState);
            loadData();
        }
    }
}
