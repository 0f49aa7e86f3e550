package com.valrabex.bt.activity.community.post;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.rentalor.util.StringUtils;
import com.valrabex.bt.activity.aframe.BtFragmentActivity;
import com.valrabex.bt.api.CommunityApi;
import com.valrabex.bt.bean.community.post.PostTagList;
import com.valrabex.bt.helper.FontManager;
import com.valrabex.lib.result.RequestSpec;

import java.util.List;

/**
 * 标签下的帖子列表
 */
public class PostTagListAct extends BtFragmentActivity {

    public static void start(Activity activity, String tagId, String title) {
        Intent intent = new Intent();
        intent.setClass(activity, PostTagListAct.class);
        intent.putExtra("tagId", tagId);
        intent.putExtra("title", title);
        activity.startActivity(intent);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initTitleView() {
        // A missing title goes through filterNull before it becomes the title text.
        String title = StringUtils.filterNull(getIntent().getStringExtra("title"));
        FontManager.applyTypeface(addTitleMiddleTextViewWithBack(title));
    }

    @Override
    protected void initContentView() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addFragment(PostTagListFra.class.getName());
    }

    /**
     * 含有某个标签的帖子, 新的在前
     */
    public static class PostTagListFra extends PostBaseListFra<PostTagList> {

        @Override
        protected RequestSpec buildPageRequest(int pageNo, int pageSize) {
            // The tag id is read from the arguments under "tagId", the key start writes into the
            // intent.
            return new RequestSpec(CommunityApi.postsByTag(pageNo, pageSize, "",
                    getArguments().getString("tagId"), "0"), PostTagList.class);
        }

        @Override
        protected List<?> getListData(PostTagList data) {
            // A null response gives a null list rather than an empty one.
            return data != null ? data.getList() : null;
        }
    }
}
