package com.valrabex.bt.activity.personal;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.TextView;

import com.rentalor.util.StringUtils;
import com.valrabex.bt.BtApp;
import com.valrabex.bt.activity.aframe.BtFragmentActivity;
import com.valrabex.bt.activity.aframe.BtHttpFrameXlvFragment;
import com.valrabex.bt.adapter.feed.ProductAdapter;
import com.valrabex.bt.api.UserApi;
import com.valrabex.bt.bean.common.Result;
import com.valrabex.bt.bean.pesonal.Folder;
import com.valrabex.bt.bean.pesonal.Product;
import com.valrabex.bt.helper.FontManager;
import com.valrabex.bt.receiver.LikeChangeReciver;
import com.valrabex.lib.result.RequestSpec;

import java.util.List;

/**
 * 新建心愿单后，从原心愿单里挑选单品移进去
 */
public class MoveLikesProductAct extends BtFragmentActivity {

    /**
     * Both folders travel as Serializable extras under "folder" and "newFolder", the keys the
     * fragment reads back.
     */
    public static void start(Activity activity, Folder folder, Folder newFolder) {
        Intent intent = new Intent();
        intent.setClass(activity, MoveLikesProductAct.class);
        intent.putExtra("folder", folder);
        intent.putExtra("newFolder", newFolder);
        activity.startActivity(intent);
    }

    public static class MoveLikesProductFra extends BtHttpFrameXlvFragment<List<Product>> {

        /** 原心愿单 */
        Folder folder;
        /** 要移入的心愿单 */
        Folder newFolder;
        TextView countLabel;
        ProductAdapter adapter;
        /** 选择模式 */
        boolean pendingFlag = true;

        @Override
        protected RequestSpec buildPageRequest(int pageNo, int pageSize) {
            // Lists the source folder's items for the current user. The last argument matches the
            // "0" that ProductLikesFragment uses for no category filter.
            return new RequestSpec(UserApi.likedCategoryList(folder.getBox_id(), "2", pageNo, pageSize, 1,
                    BtApp.getAppSettings().getUser().getAccess_token(), "0"), Product.class);
        }



        @Override
        protected void initData() {
            folder = (Folder) getActivity().getIntent().getSerializableExtra("folder");
            newFolder = (Folder) getActivity().getIntent().getSerializableExtra("newFolder");
            adapter = new ProductAdapter();
            // Edit mode is on from the start, because this screen only exists to pick items.
            adapter.setEditMode(true);
            adapter.setOnItemViewClickListener(new MoveLikesProductClickListener(this));
        }

        @Override
        protected void initTitleView() {
            countLabel = addTitleMiddleTextViewWithBack("选择要移入的单品");
            FontManager.applyTypeface(countLabel);
            FontManager.applyTypeface(addTitleRightTextView("完成", new MoveLikesSelectListener(this)));
        }

        @Override
        protected void initContentView() {
            getXListView().setPullRefreshEnable(false);
            getXListView().setAdapter(adapter);
        }

        /**
         * Joins the checked ids with commas and no trailing comma: ids 5 and 9 give "5,9", and
         * nothing checked gives "".
         */
        private String getCheckedIds() {
            StringBuilder ids = new StringBuilder();
            for (Product p : adapter.getData()) {
                if (p.isChecked()) {
                    if (ids.length() > 0) {
                        ids.append(",");
                    }
                    ids.append(p.getId());
                }
            }
            return ids.toString();
        }

        /** 更新已选数量 */
        final void updateCheckedCount() {
            // Counts only rows already loaded into the adapter; pages not yet fetched are not
            // included.
            int count = 0;
            for (Product p : adapter.getData()) {
                if (p.isChecked()) {
                    count++;
                }
            }
            countLabel.setText("已选择" + count + "件");
        }

        /** 把选中的单品移入心愿单，没有选择时直接结束 */
        final void submitToFolder(Folder target) {
            String ids = getCheckedIds();
            // With nothing picked the screen just closes and no request is sent.
            if (StringUtils.isEmpty(ids)) {
                getActivity().finish();
                return;
            }
            executeHttpTask(1, UserApi.moveLikes(target.getBox_id(), ids, ""), new MoveLikesCallback(this, Result.class));
        }

        /** 心愿单被编辑 */
        final void updateFolderFromIntent(Intent intent) {
            // A broadcast without a folder extra is ignored.
            Folder f = (Folder) intent.getSerializableExtra("folder");
            if (f == null) {
                return;
            }
            // The target folder is checked first. Only title and desc are copied; the box id
            // decides which held folder gets them.
            if (f.getBox_id().equals(newFolder.getBox_id())) {
                newFolder.setTitle(f.getTitle());
                newFolder.setDesc(f.getDesc());
            } else if (f.getBox_id().equals(folder.getBox_id())) {
                folder.setTitle(f.getTitle());
                folder.setDesc(f.getDesc());
            }
        }

        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);
            ((MoveLikesProductAct) getActivity()).fragment = this;
            setupListView();
            executeFrameRefresh();
        }
    }

    MoveLikesProductFra fragment;
    /**
     * Listens for folder-edit broadcasts from onCreate until onDestroy.
     */
    private LikeChangeReciver folderReceiver = new MoveLikesReceiver(this);

    @Override
    protected void initData() {
    }

    @Override
    protected void initTitleView() {
    }

    @Override
    protected void initContentView() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is added by class name and reads both folders from this activity's intent.
        addFragment(MoveLikesProductFra.class.getName());
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.valrabex.bt.like.update.folder");
        registerReceiver(folderReceiver, filter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(folderReceiver);
    }
}
