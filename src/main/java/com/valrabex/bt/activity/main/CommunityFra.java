/*
 * Fragment hosting two title-bar tabs, square and follow, each backed by a child fragment that is
 * created on first selection in the shared fra_community container and later only hidden or shown.
 * Every tab change goes through onClick, whether from a real tap or from performClick in
 * initContentView, initTabs and onTabRevealed. onClick ignores the already selected tab, opens
 * login instead of the follow tab when logged out, hides the current child and then switches.
 * Theme and logout listeners are registered in onActivityCreated and released in onDestroy.
 */
package com.valrabex.bt.activity.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.FrameLayout;

import com.rentalor.asyncimage.AsyncImageView;
import com.rentalor.util.LayoutFactory;
import com.rentalor.util.ViewUtils;
import com.valrabex.bt.AttrRes;
import com.valrabex.bt.BtApp;
import com.valrabex.bt.DrawableRes;
import com.valrabex.bt.LayoutIds;
import com.valrabex.bt.ViewIds;
import com.valrabex.bt.activity.community.MainTabFollowFra;
import com.valrabex.bt.activity.community.MainTabSquareFra;
import com.valrabex.bt.activity.community.invite.InviteFriendsMainAct;
import com.valrabex.bt.activity.setting.Login;
import com.valrabex.bt.bean.community.GroupMsgPkg;
import com.valrabex.bt.callback.Codes;
import com.valrabex.bt.theme.ActionListener;
import com.valrabex.bt.theme.AppSessionHolder;
import com.valrabex.bt.theme.DialogBuilder;
import com.valrabex.bt.theme.ThemeUtils;
import com.valrabex.bt.theme.item.CommunityPageData;
import com.valrabex.lib.activity.JzydFragment;

public class CommunityFra extends JzydFragment implements View.OnClickListener, Codes, ActionListener
{
    // 广场。
    private View squareTab;
    private MainTabSquareFra squareFra;

    // 关注。
    private View followTab;
    private MainTabFollowFra followFra;
    /**
     * Set by onTabRevealed; while true, reselecting an existing follow fragment asks it to
     * refresh. It is cleared only when onTabRevealed finds the follow fragment already visible.
     */
    private boolean showFollowPending;

    // 当前选中的贴吧。
    private View selectedTab;

    // 当前选中的Fra。
    private Fragment currentFragment;

    // 构造。
    public static CommunityFra newInstance(Context context, boolean showFollow)
    {
        // The bundle becomes the fragment's arguments, which isShowFollowArg reads back when the
        // content view is built.
        Bundle data = new Bundle();
        data.putBoolean("showFollow", showFollow);
        return (CommunityFra)Fragment.instantiate(context, CommunityFra.class.getName(), data);
    }

    public void setPendingMsg(GroupMsgPkg pendingMsg)
    {
        // A message is kept only until the square fragment exists; after that, calls are ignored.
        if (null == squareFra)
        {
            this.pendingMsg = pendingMsg;
        }
    }

    private GroupMsgPkg pendingMsg;

    // 切换到指定贴吧。
    private void switchTab(int tabId)
    {
        // 广场贴吧。
        if (tabId == ViewIds.ll_tab_square)
        {
            // 创建。
            if (null == squareFra)
            {
                squareFra = MainTabSquareFra.newInstance(getActivity());
                // The pending message is handed over once and then cleared.
                squareFra.setPendingMsgPkg(pendingMsg);
                pendingMsg = null;
                addFragment(ViewIds.fra_community, squareFra);
            }
            // 重用。
            else
            {
                // Reuse only needs showing again, because onClick hid this fragment when another
                // tab was selected.
                showFragment(squareFra);
            }

            currentFragment = squareFra;
        }
        // 关注贴吧。
        else if (tabId == ViewIds.ll_tab_follow)
        {
            // 创建。
            if (null == followFra)
            {
                followFra = MainTabFollowFra.newInstance(getActivity());
                addFragment(ViewIds.fra_community, followFra);
            }
            // 重用。
            else
            {
                showFragment(followFra);

                // Only a reveal request refreshes a reused follow fragment; a newly created one is
                // not asked to refresh here.
                if (showFollowPending)
                {
                    followFra.refreshIfIdle();
                }
            }

            currentFragment = followFra;
        }
    }

    // 是否需要登录。
    private boolean needsLogin(int tabId)
    {
        // Only the follow tab requires login. Returning true after starting login makes onClick
        // leave the current selection unchanged.
        boolean need = false;
        // 关注贴吧。
        if (tabId == ViewIds.ll_tab_follow && !BtApp.getAppSettings().getUser().isLogin())
        {
            need = true;

            Login.startLogin(getActivity());
        }

        return need;
    }

    // 创建2TabView。
    private View createTabView()
    {
        // Inflated without a parent; its layout params are supplied by addTitleMiddleView.
        View tabView = getActivity().getLayoutInflater().inflate(LayoutIds.include_community_tab, null);

        // 广场。
        squareTab = tabView.findViewById(ViewIds.ll_tab_square);
        squareTab.setOnClickListener(this);

        // 关注。
        followTab = tabView.findViewById(ViewIds.ll_tab_follow);
        followTab.setOnClickListener(this);

        return tabView;
    }

    // 点击邀请按钮。
    final void openInvite()
    {
        // 登录。
        if (BtApp.getAppSettings().getUser().isLogin())
        {
            InviteFriendsMainAct.start(getActivity());
        }
        // 未登录。
        else
        {
            Login.startLogin(getActivity());
        }

        // The event is tracked whether or not the user is logged in.
        trackEvent("CLICK_COMMUNITY_INVITE_FRIENDS");
    }

    // 选中广场，并移除关注页面。
    final void initTabs()
    {
        // 默认选中广场。
        clickSquareTab();

        // Runs after square is selected, so the follow fragment being removed is no longer the
        // current one. Nulling it makes the next follow click create a fresh fragment.
        showPendingTab();
    }

    // 点击广场贴吧。
    private void clickSquareTab()
    {
        // performClick routes through onClick, so the same selection, hiding and login checks
        // apply as for a tap.
        squareTab.performClick();
    }

    // 点击关注贴吧。
    private void clickFollowTab()
    {
        followTab.performClick();
    }

    // 获取显示关注贴吧的传参。
    private boolean isShowFollowArg()
    {
        // Defaults to false when the argument is absent.
        return getArguments().getBoolean("showFollow", false);
    }

    // 移除关注贴吧页面。
    private void showPendingTab()
    {
        removeFragment(followFra);
        followFra = null;
    }

    @Override
    protected void initData()
    {
    }

    @Override
    protected void initTitleView()
    {
        setStatusBarTranslucent(true, false);

        final Resources.Theme theme = getActivity().getTheme();
        getTitleBar().setBackgroundColor(ThemeUtils.getColor(theme, AttrRes.titleBackgroundColor));
        getTitleBar().setId(ViewIds.title_bar);

        addTitleLeftImageView(DrawableRes.ic_title_search, new CommunitySearchClickListener(this));

        addTitleRightImageView(DrawableRes.ic_title_secondary, new CommunityClickListener(this));
        // 贴吧标签Tab View。
        addTitleMiddleView(createTabView(), LayoutFactory.linearParams(LayoutFactory.MATCH_PARENT, LayoutFactory.MATCH_PARENT));
    }

    @Override
    protected void initContentView()
    {
        // fra容器padding。
        ((FrameLayout)findViewById(ViewIds.fra_community)).setPadding(0, getTitleBarHeight(), 0, 0);

        // 根据传参显示tab。
        if (isShowFollowArg())
        {
            clickFollowTab();
        }
        else
        {
            clickSquareTab();
        }
    }

    // 切换到关注贴吧。
    public void onTabRevealed()
    {
        showFollowPending = true;

        // 关注贴吧已显示时直接通知，否则切换过去。
        if (null != followFra && !followFra.isHidden())
        {
            followFra.refreshIfIdle();
            showFollowPending = false;
        }
        else
        {
            clickFollowTab();
        }
    }

    @Override
    public void onThemeChanged(int action)
    {
        // Page data is rebuilt from the current view on each theme change, and is skipped once the
        // fragment is finishing.
        if (!isFinishing())
        {
            CommunityPageData communityPageData = new CommunityPageData(getView());
            new DialogBuilder(this)
                .addPageData(communityPageData)
                .build()
                .apply(action);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        // The fra_community container is created here, and it must exist before switchTab adds
        // children to it.
        setContentView(ViewUtils.createFrameLayout(getActivity(), ViewIds.fra_community));

        // 注册监听器。
        registerListeners();
    }

    @Override
    public void onClick(View v)
    {
        // 已经选中，或者需要登录，直接返回。
        if (selectedTab == v || needsLogin(v.getId()))
        {
            return;
        }

        if (null != selectedTab)
        {
            selectedTab.setSelected(false);
        }

        if (null != currentFragment)
        {
            // Hiding before switching keeps exactly one child visible in the shared container.
            hideFragment(currentFragment);
        }

        switchTab(v.getId());

        selectedTab = v;
        selectedTab.setSelected(true);

        // Image loads queued for the previously shown tab are cancelled after the switch.
        AsyncImageView.cancelPendingLoads();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();

        // Matches registerListeners in onActivityCreated.
        unregisterListeners();
    }

    @Override
    public void onHiddenChanged(boolean hidden)
    {
        super.onHiddenChanged(hidden);

        // When this fragment is shown again while square is the visible child, the square tab is
        // told it was selected.
        if (!hidden && null != squareFra && !squareFra.isHidden())
        {
            squareFra.onTabSelected();
        }
    }

    // 注册监听器。
    private void registerListeners()
    {
        AppSessionHolder.getInstance().register(this);

        // 注册退出广播。
        IntentFilter intentFilter = new IntentFilter();
        // The receiver reacts to the logout broadcast action.
        intentFilter.addAction("com.valrabex.bt.logout");
        registerReceiver(logoutReceiver, intentFilter);
    }

    // 取消注册监听器。
    private void unregisterListeners()
    {
        AppSessionHolder.getInstance().unregister(this);
        unregisterReceiver(logoutReceiver);
    }

    // 退出广播接收器。
    private BroadcastReceiver logoutReceiver = new CommunityRefreshReceiver(this);
}
