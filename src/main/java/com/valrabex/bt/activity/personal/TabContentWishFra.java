/*
 * Lists the user's wish-list folders (boxes) and handles opening, creating and deleting them. All
 * folders load in a single request, because the page size is raised to 1000 and load-more is
 * turned off. Update and delete broadcasts from the base class replace or remove folders in the
 * adapter by box id. A long press opens a choice dialog handled by WishItemMenuListener, which
 * receives this fragment, the folder and the dialog.
 */
package com.valrabex.bt.activity.personal;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.rentalor.util.CollectionUtils;
import com.rentalor.util.DensityUtils;
import com.rentalor.util.ViewUtils;
import com.valrabex.bt.AttrRes;
import com.valrabex.bt.ViewIds;
import com.valrabex.bt.adapter.feed.FolderActionListener;
import com.valrabex.bt.adapter.feed.FolderAdapter;
import com.valrabex.bt.api.UserApi;
import com.valrabex.bt.bean.common.Result;
import com.valrabex.bt.bean.pesonal.Folder;
import com.valrabex.bt.bean.pesonal.FolderList;
import com.valrabex.bt.dialog.DialogFactory;
import com.valrabex.bt.dialog.TextListDialog;
import com.valrabex.bt.theme.ActionListener;
import com.valrabex.bt.theme.AppSessionHolder;
import com.valrabex.bt.theme.DialogBuilder;
import com.valrabex.bt.theme.item.CommunityPageData;
import com.valrabex.lib.result.RequestSpec;

import java.util.List;

/**
 * 专辑-心愿单列表
 */
public class TabContentWishFra extends TabContentBaseFra implements FolderActionListener, ActionListener {

    private FolderAdapter adapter;

    /**
     * Only position is passed, and the request takes no user id.
     */
    public static TabContentWishFra newInstance(Context context, int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        return (TabContentWishFra) Fragment.instantiate(context, TabContentWishFra.class.getName(), bundle);
    }

    @Override
    protected RequestSpec buildPageRequest(int cursor, int pageSize) {
        return new RequestSpec(UserApi.myBoxList(cursor, pageSize), FolderList.class);
    }

    @Override
    protected List getListData(Object responseData) {
        // The response is cast to FolderList, matching the class in buildPageRequest, and its box
        // list is returned.
        return getBoxList((FolderList) responseData);
    }

    protected List<?> getBoxList(FolderList folderList) {
        return folderList.getBoxlist();
    }

    @Override
    protected void initData() {
        adapter = new FolderAdapter();
        adapter.setListener(this);
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        // Set before the first refresh, so that the one request fetches up to 1000 boxes while
        // load-more stays off.
        setPageSize(1000);
        setLoadMoreEnabled(false);
        getXListView().addFooterView(ViewUtils.createSpaceView(getActivity(), DensityUtils.dp2px(58.0F)));
        getXListView().setAdapter(adapter);
    }

    @Override
    public void onFolderClick(Folder folder, View v) {
        trackEvent("click_CommodityTag");
        ProductLikesAct.start(getActivity(), folder, "");
    }

    @Override
    public void onFolderLongClick(Folder folder, View view) {
        trackEvent("click_Me_DeleteBox");
        showDeleteDialog(folder);
    }

    @Override
    public void onCreateFolderClick(Folder folder, View view) {
        // A new, empty Folder is passed to the edit screen with mode 2 and the adapter's parent
        // folder.
        Folder newFolder = new Folder();
        Folder parentFolder = adapter.getParentFolder();
        trackEvent("click_Me_CreateNewBox");
        WishEditAct.start(getActivity(), newFolder, 2, parentFolder);
    }

    @Override
    public void onThemeChanged(int position) {
        if (!isFinishing()) {
            CommunityPageData communityPageData = new CommunityPageData(getXListView());
            communityPageData.setTextColor(ViewIds.itemTitle, AttrRes.textColorPrimary);
            communityPageData.setTextColor(ViewIds.folderSubtitle, AttrRes.textColorSecondary);
            communityPageData.setBackground(ViewIds.itemLayout, AttrRes.itemBackground);
            communityPageData.setBackground(ViewIds.itemFooter, AttrRes.itemBackground);
            new DialogBuilder(this).setViewBackground(getExDecorView(), AttrRes.pageBackground)
                    .addPageData(communityPageData)
                    .setBackground(ViewIds.frameEmptyView, AttrRes.viewBackground)
                    .setBackground(ViewIds.frameTipView, AttrRes.viewBackground)
                    .build().apply(position);
        }
    }

    @Override
    public void onFolderReceived(Folder folder) {
        // Every entry whose box id matches is replaced in place by the received folder, keeping
        // its position. For example, boxes [x, y] with an updated y become [x, y'] and are
        // redrawn.
        if (adapter == null || CollectionUtils.size(adapter.getData()) > 0) {
            for (int i = 0; i < adapter.getData().size(); i++) {
                Folder f = adapter.getData().get(i);
                // The received folder's box id must be non-null, because equals is called on it.
                if (folder.getBox_id().equals(f.getBox_id())) {
                    adapter.getData().remove(i);
                    adapter.getData().add(i, folder);
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onFolderRemoved(Folder folder) {
        // Removes only the first folder whose box id matches the deleted one, then redraws.
        if (adapter == null || CollectionUtils.size(adapter.getData()) > 0) {
            for (int i = 0; i < adapter.getData().size(); i++) {
                Folder f = adapter.getData().get(i);
                if (f.getBox_id().equals(folder.getBox_id())) {
                    adapter.getData().remove(i);
                    break;
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        AppSessionHolder.getInstance().register(this);
        setupListView();
        executeFrameRefresh(new Object[0]);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppSessionHolder.getInstance().unregister(this);
    }

    private void showDeleteDialog(Folder folder)
    {
        // The options are, in order: delete the wish list and its items, move the items to my
        // likes, and cancel.
        String[] options = {"删除心愿单和单品", "将单品移动至我的喜欢", "取消"};
        trackEvent("click_DeleteBox");
        TextListDialog dialog = DialogFactory.createChoiceDialog(getActivity(), options);
        // The listener is given this fragment, the folder and the dialog, so the chosen option is
        // tied to this folder.
        dialog.setItemClickListener(new WishItemMenuListener(this, folder, dialog));
    }

    void removeFromDefaultBox(final Folder folder)
    {
        trackEvent("click_RemoveTo_DefaltBox");
        // Differs from deleteAllSubjects only in the flag passed to deleteBox ("1" here, "0"
        // there) and in the callback class. Both use task id 0 and expect a Result.
        executeHttpTask(0, UserApi.deleteBox(folder.getBox_id(), "1"), new FolderDeleteCallback(this, Result.class, folder));
    }

    void deleteAllSubjects(final Folder folder)
    {
        trackEvent("click_Delete_AllSubject");
        executeHttpTask(0, UserApi.deleteBox(folder.getBox_id(), "0"), new FolderRemoveCallback(this, Result.class, folder));
    }

    /**
     * Uses the same first-match removal by box id as onFolderRemoved, but is package-visible for
     * callers outside the broadcast path.
     */
    void removeFolderFromList(Folder folder)
    {
        if (adapter == null || CollectionUtils.size(adapter.getData()) > 0) {
            for (int i = 0; i < adapter.getData().size(); i++) {
                Folder f = adapter.getData().get(i);
                if (f.getBox_id().equals(folder.getBox_id())) {
                    adapter.getData().remove(i);
                    break;
                }
            }
            adapter.notifyDataSetChanged();
        }
    }
}
