package com.valrabex.bt.activity.personal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.valrabex.bt.DrawableRes;
import com.valrabex.bt.activity.aframe.BtFragmentActivity;
import com.valrabex.bt.activity.aframe.BtHttpFrameXlvFragment;
import com.valrabex.bt.adapter.feed.PostListAdapter;
import com.valrabex.bt.api.UserApi;
import com.valrabex.bt.bean.pesonal.PublishPost;
import com.valrabex.bt.helper.FontManager;
import com.valrabex.lib.result.RequestSpec;

import java.util.List;

/**
 * 用户被推荐（精选）的帖子
 */
public class PersonalChoicePostAct extends BtFragmentActivity {

    /**
     * userId is passed under "userId", the key the fragment reads back.
     */
    public static void start(Activity activity, String userId) {
        Intent intent = new Intent();
        intent.setClass(activity, PersonalChoicePostAct.class);
        intent.putExtra("userId", userId);
        activity.startActivity(intent);
    }

    public static class PersonalChoicePostFra extends BtHttpFrameXlvFragment<PublishPost> {

        private String userId;
        PostListAdapter adapter;

        @Override
        protected RequestSpec buildPageRequest(int pageNo, int pageSize) {
            // Fetches only the recommended posts of userId, one page at a time.
            return new RequestSpec(UserApi.myPostListRecommended(userId, pageNo, pageSize), PublishPost.class);
        }


        @Override
        protected List<?> getListData(PublishPost data) {
            // A null response yields a null list rather than an empty one.
            return data != null ? data.getList() : null;
        }

        @Override
        protected void initData() {
            userId = getActivity().getIntent().getStringExtra("userId");
            adapter = new PostListAdapter();
            adapter.setOnItemViewClickListener(new PostItemClickListener(this));
        }

        @Override
        protected void initTitleView() {
        }

        @Override
        protected void initContentView() {
            setEmptyIcon(DrawableRes.icEmptyList);
            getXListView().setAdapter(adapter);
        }

        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);
            setupListView();
            executeFrameRefresh();
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initTitleView() {
        // The title belongs to the activity; the fragment's title hook is left empty.
        FontManager.applyTypeface(addTitleMiddleTextViewWithBack("被推荐的帖子"));
    }

    @Override
    protected void initContentView() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Added by class name; the fragment takes userId from this activity's intent.
        addFragment(PersonalChoicePostFra.class.getName());
    }
}
