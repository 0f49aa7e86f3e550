/*
 * Activity that lists groups for a given set of ids, with the title in the middle of the title
 * bar. It can be started with a jump URI, whose "id" and "title" query values parseUriExtras
 * copies into the intent extras in onCreate. It can also be started with the ids and title as
 * extras directly. The nested fragment reads "ids" from the activity's intent and loads the list
 * in a single request, with refresh and load-more turned off.
 */
package com.valrabex.bt.activity.community;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.rentalor.util.StringUtils;
import com.valrabex.bt.activity.aframe.BtFragmentActivity;
import com.valrabex.bt.api.CommunityApi;
import com.valrabex.bt.bean.community.GroupInfo;
import com.valrabex.bt.bean.community.GroupListJsonResult;
import com.valrabex.bt.helper.FontManager;
import com.valrabex.lib.result.RequestSpec;

import java.util.List;

/**
 * <p>Description:  指定ids小分队界面</p>
 */
public class GroupListForIdsAct extends BtFragmentActivity {

    /**
     * The jump string becomes the intent data; its query values are turned into extras only when
     * the activity is created.
     */
    public static void start(Activity activity,String jump) {
        Intent intent = new Intent();
        intent.setClass(activity, GroupListForIdsAct.class);
        intent.setData(Uri.parse(jump));
        activity.startActivity(intent);
    }

    public static void start(Activity activity, String ids, String title) {
        Intent intent = new Intent();
        intent.setClass(activity, GroupListForIdsAct.class);
        intent.putExtra("ids", ids);
        intent.putExtra("title", title);
        activity.startActivity(intent);
    }

    /**
     * Copies the URI values only when "id" is non-empty; the title is null-filtered first. With no
     * data or an empty id, the intent extras are left as they were.
     */
    private static void parseUriExtras(Intent intent) {
        Uri uri = intent.getData();
        if(uri != null) {
            String ids = uri.getQueryParameter("id");
            if(!StringUtils.isEmpty(ids)){
                intent.putExtra("ids",ids);
                String title = uri.getQueryParameter("title");
                intent.putExtra("title", StringUtils.filterNull(title));
            }
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initTitleView() {
        String title = StringUtils.filterNull(getIntent().getStringExtra("title"));
        // The bare title "种草" is shown in its longer form "种草小分队"; any other title is shown as
        // given.
        if(title.equals("种草")){
            title = "种草小分队";
        }
        FontManager.setTypefaceNameWithShadowAndSize(addTitleMiddleTextView(title));
    }

    @Override
    protected void initContentView() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The URI values are moved into extras before the fragment is added, so the fragment's
        // request finds "ids" in the intent.
        parseUriExtras(getIntent());
        addFragment(GroupListForIdsFra.class.getName());
    }

    /**
     * <p>Description: 指定ids小分队列表</p>
     */
    public static class GroupListForIdsFra extends GroupListBaseFra {

        @Override
        protected RequestSpec buildPageRequest(int pageNo, int pageSize) {
            // "ids" is read from the activity's intent rather than from the fragment's arguments,
            // and the paging values are ignored, since the whole list comes from one call.
            String ids = getActivity().getIntent().getStringExtra("ids");
            return new RequestSpec(CommunityApi.recGroupByIds(ids),GroupListJsonResult.class);
        }

        protected List<? extends GroupInfo> extractGroups(GroupListJsonResult data) {
            return data.getList();
        }


        @Override
        protected void initListView() {
            // This is a single, non-paged list, so both refresh and load-more are off.
            this.setRefreshEnabled(false);
            this.setLoadMoreEnabled(false);
            super.initListView();
        }

        @Override
        protected List extractList(Object data) {
            return extractGroups((GroupListJsonResult) data);
        }

        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);
            // Loading starts as soon as the hosting activity exists, with no further trigger.
            loadData();
        }
    }
}
