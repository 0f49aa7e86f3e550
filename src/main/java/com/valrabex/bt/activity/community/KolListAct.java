/*
 * Activity that lists users for a set of ids, with a back button and a left-aligned title. Like
 * the id-based group list, it can be started with a jump URI or with explicit ids and title. In
 * onCreate, parseUriExtras copies the URI's "id" and "title" values into the intent extras before
 * the fragment is added. The nested fragment reads "ids" from its own arguments and fetches the
 * whole list in one groupActiveUsersByIds call, with refresh disabled. It starts loading in
 * onActivityCreated.
 */
package com.valrabex.bt.activity.community;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.rentalor.util.StringUtils;
import com.valrabex.bt.activity.aframe.BtFragmentActivity;
import com.valrabex.bt.api.CommunityApi;
import com.valrabex.bt.bean.community.ComUserPicer;
import com.valrabex.bt.bean.community.ComUserPicerListJsonResult;
import com.valrabex.bt.helper.FontManager;
import com.valrabex.lib.result.RequestSpec;

import java.util.List;

/**
 * <p>Description: 根据ids获取KOL用户列表 </p>
 */

public class KolListAct extends BtFragmentActivity {
    /**
     * Keeps the jump string as intent data; onCreate turns its query values into extras.
     */
    public static void start(Activity activity, String jump) {
        Intent intent = new Intent();
        intent.setClass(activity, KolListAct.class);
        intent.setData(Uri.parse(jump));
        activity.startActivity(intent);
    }

    public static void start(Activity activity, String ids, String title) {
        Intent intent = new Intent();
        intent.setClass(activity, KolListAct.class);
        intent.putExtra("ids", ids);
        intent.putExtra("title", title);
        activity.startActivity(intent);
    }

    /**
     * The "id" query value becomes the "ids" extra, and "title" comes along only when an id is
     * present. Without data or with an empty id, the extras are left as they were.
     */
    private static void parseUriExtras(Intent intent) {
        Uri uri = intent.getData();
        if(uri != null) {
            String ids = uri.getQueryParameter("id");
            if (!StringUtils.isEmpty(ids)) {
                intent.putExtra("ids", ids);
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
        addTitleLeftBackView();
        String title = StringUtils.filterNull(getIntent().getStringExtra("title"));
        // The bare title "种草" is shown as "种草小分队"; other titles are shown unchanged.
        if(title.equals("种草")){
            title = "种草小分队";
        }
        FontManager.setTypefaceNameWithShadowAndSize(addTitleLeftTextView(title));
    }

    @Override
    protected void initContentView() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras must be in place before the fragment is added, since the fragment and the title
        // both read them.
        parseUriExtras(getIntent());
        addFragment(KolListFra.class.getName());
    }

    /**
     * <p>类描述： 根据ids获取的KOL用户列表</p>
     */
    public static class KolListFra extends ComUserListPicerBaseFra {

        @Override
        protected RequestSpec buildPageRequest(int pageNo, int pageSize) {
            // Paging values are ignored; the ids in the fragment arguments pick out the whole
            // list.
            return new RequestSpec(CommunityApi.groupActiveUsersByIds(getArguments().getString("ids")), ComUserPicerListJsonResult.class);
        }


        protected List<? extends ComUserPicer> extractUsers(ComUserPicerListJsonResult data) {
            return data.getList();
        }

        @Override
        protected void initListView() {
            // Pull-to-refresh is off for this fixed list; load-more keeps the base class default.
            this.setRefreshEnabled(false);
            this.setRefreshEnabled(false);
            super.initListView();
        }

        @Override
        protected List getUserList(Object data) {
            // The raw response is cast to ComUserPicerListJsonResult.
            return extractUsers((ComUserPicerListJsonResult) data);
        }


        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);
            // The first load is triggered with no load parameters.
            this.loadData(new Object[0]);
        }
    }
}
