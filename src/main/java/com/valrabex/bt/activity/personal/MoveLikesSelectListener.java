/*
 * Leaves selection mode in MoveLikesProductFra, restores list paging and submits the chosen
 * products to the fragment's newFolder.
 */
package com.valrabex.bt.activity.personal;

import android.view.View;

/** 收藏夹界面选择按钮事件处理 */
class MoveLikesSelectListener implements View.OnClickListener
{
    final MoveLikesProductAct.MoveLikesProductFra fragment;

    MoveLikesSelectListener(MoveLikesProductAct.MoveLikesProductFra fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v)
    {
        // 退出选择模式
        fragment.adapter.setEditMode(false);
        fragment.adapter.notifyDataSetChanged();

        fragment.pendingFlag = false;
        // Pull-to-refresh is switched back on as soon as selection ends.
        fragment.getXListView().setPullRefreshEnable(true);
        // 数据源超过6个
        if (fragment.adapter.getCount() > 6)
        {
            // Load more is re-enabled only with more than 6 items; at 6 or fewer it is left as it
            // was.
            fragment.getXListView().setLoadMoreEnabled(true);
        }

        // 提交收藏品
        fragment.submitToFolder(fragment.newFolder);
    }
}
