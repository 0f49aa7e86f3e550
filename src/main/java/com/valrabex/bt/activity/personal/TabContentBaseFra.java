/*
 * Abstract base for the personal-page list tabs: it plugs paged loading into the list frame by
 * forwarding buildRequest to the subclass's buildPageRequest with the current page and page size,
 * and it turns off pull-to-refresh and overscroll on the list. A broadcast receiver is registered
 * on the host activity in onActivityCreated and unregistered in onDestroy. That receiver routes
 * post and folder actions to empty hooks that subclasses override. The empty and error states both
 * push the message view up by a 120 dp bottom margin before they are shown.
 */
package com.valrabex.bt.activity.personal;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.rentalor.util.DensityUtils;
import com.rentalor.view.scrolllayout.ScrollableContainer;
import com.valrabex.bt.activity.aframe.BtHttpFrameXlvFragment;
import com.valrabex.bt.bean.community.post.PostInfo;
import com.valrabex.bt.bean.pesonal.Folder;
import com.valrabex.bt.receiver.DataChangeReciver;
import com.valrabex.lib.result.RequestSpec;

/**
 * 个人主页内容片基类
 */

public abstract class TabContentBaseFra<T> extends BtHttpFrameXlvFragment<T> implements ScrollableContainer {

    /**
     * Dispatches on the action string, and unmatched actions have no effect. The folder "update"
     * action goes to onFolderReceived, and the folder "del" action goes to onFolderRemoved.
     */
    private DataChangeReciver receiver = new DataChangeReciver() {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            String action = intent.getAction();
            if ("com.valrabex.bt.post.add".equals(action))
            {
                handlePostExtra(intent);
            }
            else if ("com.valrabex.bt.post.del".equals(action))
            {
                handlePostExtraSafely(intent);
            }
            else if ("com.valrabex.bt.like.update.folder".equals(action))
            {
                handleFolderExtra(intent);
            }
            else if ("com.valrabex.bt.like.del.folder".equals(action))
            {
                handleFolderUpdateExtra(intent);
            }
        }
    };

    void handlePostExtraSafely(Intent intent)
    {
        // Any exception from the cast or from a subclass's onPostRemoved is caught and dropped, so
        // a bad extra in a delete broadcast does not leave the receiver.
        try
        {
            PostInfo post = (PostInfo) intent.getSerializableExtra("datas");
            if (post != null)
            {
                onPostRemoved(post);
            }
        }
        catch (Exception e)
        {
        }
    }

    void handlePostExtra(Intent intent)
    {
        // The "datas" extra is cast to PostInfo, and a null extra skips the hook.
        PostInfo post = (PostInfo) intent.getSerializableExtra("datas");
        if (post != null)
        {
            onPostReceived(post);
        }
    }

    void handleFolderExtra(Intent intent)
    {
        Folder folder = (Folder) intent.getSerializableExtra("folder");
        if (folder != null)
        {
            onFolderReceived(folder);
        }
    }

    void handleFolderUpdateExtra(Intent intent)
    {
        Folder folder = (Folder) intent.getSerializableExtra("folder");
        if (folder != null)
        {
            onFolderRemoved(folder);
        }
    }

    @Override
    protected void initData()
    {

    }

    @Override
    protected void initTitleView()
    {

    }

    protected void resetFrameViews()
    {
        showContent();
        hideFailed();
        hideLoading();
    }

    @Override
    protected RequestSpec buildRequest(Object... params)
    {
        // The params are ignored because paging state comes from the frame, so a subclass only has
        // to map a (page, size) pair to an API call.
        return buildPageRequest(getCurrentPage(), getPageSize());
    }

    @Override
    protected void initContentView()
    {
        getXListView().setOverScrollMode(View.OVER_SCROLL_NEVER);
        setRefreshEnabled(false);
    }

    @Override
    protected void onRequestFailed(int code, String msg)
    {
        stopFrameRefresh();
        // The error view appears only when items are already listed. On a first load with no items
        // (adapter count 0), the frame just stops refreshing.
        if (getXListView().getAdapter() != null && getXListView().getAdapter().getCount() > 0)
        {
            showException(code, msg);
        }
    }

    @Override
    protected void showException(int code, String msg)
    {
        applyListBottomMargin();
        super.showException(code, msg);
    }

    protected void onPostReceived(PostInfo post)
    {
    }

    protected void onFolderReceived(Folder folder)
    {

    }

    protected void onPostRemoved(PostInfo post)
    {
    }

    protected void onFolderRemoved(Folder folder)
    {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.valrabex.bt.post.add");
        filter.addAction("com.valrabex.bt.post.del");
        filter.addAction("com.valrabex.bt.like.del.folder");
        filter.addAction("com.valrabex.bt.like.update.folder");
        // The receiver is registered on the activity, not the fragment, so onDestroy must
        // unregister it from that same activity, and getActivity is assumed non-null at both
        // points.
        getActivity().registerReceiver(receiver, filter);
    }


    @Override
    public void onDestroy()
    {
        super.onDestroy();
        getActivity().unregisterReceiver(receiver);
    }

    @Override
    public View getScrollableView() {
        return getXListView();
    }


    @Override
    protected void showEmpty() {
        applyListBottomMargin();
        super.showEmpty();
    }

    /**
     * Lifts the empty or error message 120 dp off the bottom. It casts the message view's layout
     * params to MarginLayoutParams, so the parent layout must supply that type.
     */
    private void applyListBottomMargin()
    {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) getMessageView().getLayoutParams();
        params.bottomMargin = DensityUtils.dp2px(120.0F);
        getMessageView().setLayoutParams(params);
    }
}
