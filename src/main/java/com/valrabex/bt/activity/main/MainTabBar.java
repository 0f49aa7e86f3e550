/*
 * Drives the main screen's bottom tab bar: each tab's fragment is created on first click, then
 * later clicks only swap which fragment is visible within a single transaction. onClick passes a
 * click to handleTabClick and moves the selected state only when the click was not consumed, so
 * the publish tab and tabs blocked by the state checker leave the current tab selected. Badge
 * updates that arrive before the community or message fragment exists are held in pending fields
 * and handed over when that fragment is first created. bindView must run before any update or
 * switch method, as it looks up every view.
 */
package com.valrabex.bt.activity.main;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.rentalor.asyncimage.AsyncImageView;
import com.rentalor.ui.ViewWithArgsController;
import com.rentalor.util.BackgroundUtils;
import com.rentalor.util.ViewUtils;
import com.valrabex.BanTang.bean.User;
import com.valrabex.bt.AttrRes;
import com.valrabex.bt.DrawableRes;
import com.valrabex.bt.ViewIds;
import com.valrabex.bt.bean.community.GroupMsgPkg;
import com.valrabex.bt.bean.pesonal.PersonalMsgPkg;
import com.valrabex.bt.activity.pimage.PImagePickerActivity;
import com.valrabex.bt.callback.Codes;
import com.valrabex.bt.theme.ThemeUtils;
import com.valrabex.bt.view.MainTabAvatarView;
import com.valrabex.lib.analytics.StatsReporter;

/**
 * @Package com.valrabex.bt.activity.main
 * @Description 主界面tabbar
 */
public class MainTabBar extends ViewWithArgsController implements View.OnClickListener, Codes
{
    private TextView badgeView;
    private MainTabAvatarView avatarView;

    /**
     * Last tab whose click was not consumed; only onClick changes it.
     */
    private View selectedTab;
    private View communityTab;
    private View personalTab;
    private ImageView communityDot;
    private View homeTab;

    private Fragment homeFra;
    private CommunityFra communityFra;
    private MessageCenterFra messageFra;
    private PersonalFra personalFra;
    /**
     * Fragment now shown; showFragment hides it when another fragment is shown.
     */
    private Fragment currentFra;

    private MainTabStateChecker stateChecker;

    /**
     * Refresh request from switchToCommunity, cleared each time the community tab is handled.
     */
    private boolean pendingCommunityRefresh;
    /**
     * Message package held only until the message fragment is created.
     */
    private PersonalMsgPkg pendingPersonalMsg;
    private GroupMsgPkg pendingGroupMsg;

    public MainTabBar(Activity context, View rootView)
    {
        super(context, rootView);
    }

    private void showFragment(Fragment fragment, boolean isAdded)
    {
        // The fragment is added only on its first show; in the same transaction it is shown and
        // the previous one hidden, so fragments are kept rather than recreated.
        // commitAllowingStateLoss lets the commit proceed even after the activity's state has been
        // saved.
        FragmentTransaction transaction = ((MainAct) getActivity()).getSupportFragmentManager().beginTransaction();
        if (isAdded)
            transaction.add(ViewIds.fragmentContainer, fragment);
        transaction.show(fragment);
        if (currentFra != null)
            transaction.hide(currentFra);
        transaction.commitAllowingStateLoss();
        currentFra = fragment;
    }

    private boolean handleTabClick(int viewId)
    {
        // Returns true when the click is consumed, which tells onClick to leave the tab selection
        // unchanged.
        boolean consume = false;
        if (viewId == ViewIds.tabHome)
        {
            if (homeFra == null)
            {
                homeFra = HomeFra.newInstance(getActivity());
                showFragment(homeFra, true);
            }
            else
            {
                showFragment(homeFra, false);
            }
            StatsReporter.onEvent(getActivity(), "clickHome");
        }
        else if (viewId == ViewIds.tabCommunity)
        {
            // community
            if (communityFra == null)
            {
                // A new community fragment receives the pending refresh flag and group message at
                // creation; the message is then cleared so it is delivered once.
                communityFra = CommunityFra.newInstance(getActivity(), pendingCommunityRefresh);
                communityFra.setPendingMsg(pendingGroupMsg);
                pendingGroupMsg = null;
                showFragment(communityFra, true);
            }
            else
            {
                showFragment(communityFra, false);
                // An existing community fragment is told to refresh only when a refresh was
                // requested.
                if (pendingCommunityRefresh)
                {
                    communityFra.onTabRevealed();
                }
            }
            // Entering the community tab clears both the refresh request and the update dot.
            pendingCommunityRefresh = false;
            ViewUtils.hideView(communityDot);
            StatsReporter.onEvent(getActivity(), "click_Community_TabBar");
        }
        else if (viewId == ViewIds.tabPublish)
        {
            // Publishing opens the image picker and always consumes the click, so the previously
            // selected tab stays selected.
            PImagePickerActivity.start(getActivity());
            StatsReporter.onEvent(getActivity(), "click_Community_PublishButton");
            consume = true;
        }
        else if (viewId == ViewIds.tabMessage)
        {
            // message
            StatsReporter.onEvent(getActivity(), "CLICK_MAIN_TAB_MESSAGE");
            // The analytics event is sent even when the checker blocks the tab.
            if (isMessageBlocked())
            {
                return true;
            }
            if (messageFra == null)
            {
                messageFra = MessageCenterFra.newInstance(getActivity());
                messageFra.setPendingPkg(pendingPersonalMsg);
                pendingPersonalMsg = null;
                showFragment(messageFra, true);
            }
            else
            {
                showFragment(messageFra, false);
            }
            // Opening messages hides the badge and drops any pending package.
            updateMessageBadge(null);
        }
        else if (viewId == ViewIds.tabPersonal)
        {
            // personal
            StatsReporter.onEvent(getActivity(), "clickPersonalCenter");
            if (isPersonalBlocked())
            {
                return true;
            }
            if (personalFra == null)
            {
                personalFra = PersonalFra.newInstance(getActivity());
                showFragment(personalFra, true);
            }
            else
            {
                showFragment(personalFra, false);
            }
        }
        return consume;
    }

    private boolean isPersonalBlocked()
    {
        // With no checker set, nothing is blocked; this asks the checker's interceptCommunityTab.
        return stateChecker != null && stateChecker.interceptCommunityTab();
    }

    private boolean isMessageBlocked()
    {
        return stateChecker != null && stateChecker.interceptMessageTab();
    }

    @Override protected void bindView(View rootView, Object... args)
    {
        homeTab = rootView.findViewById(ViewIds.tabHome);
        homeTab.setOnClickListener(this);
        communityTab = rootView.findViewById(ViewIds.tabCommunity);
        communityTab.setOnClickListener(this);
        communityDot = (ImageView) rootView.findViewById(ViewIds.communityDot);
        ViewUtils.hideView(communityDot);
        rootView.findViewById(ViewIds.tabPublish).setOnClickListener(this);
        rootView.findViewById(ViewIds.tabMessage).setOnClickListener(this);
        badgeView = (TextView) rootView.findViewById(ViewIds.messageBadge);
        ViewUtils.hideView(badgeView);
        personalTab = rootView.findViewById(ViewIds.tabPersonal);
        personalTab.setOnClickListener(this);
        avatarView = (MainTabAvatarView) rootView.findViewById(ViewIds.tabAvatar);
        avatarView.setFadeInEnabled(true);
        avatarView.reset();
    }

    public void updateAvatar(User user)
    {
        if (user == null || !user.isLogin())
        {
            avatarView.reset();
        }
        else
        {
            avatarView.setup(user.getAvatar());
        }
    }

    public void setTabStateChecker(MainTabStateChecker stateChecker)
    {
        this.stateChecker = stateChecker;
    }

    public void updateCommunityBadge(final GroupMsgPkg updateMsg)
    {
        // A null package or a count of zero or less hides the dot and drops the pending message.
        if (updateMsg == null || updateMsg.getUpdateCount() <= 0)
        {
            ViewUtils.hideView(communityDot);
            pendingGroupMsg = null;
        }
        else
        {
            ViewUtils.showImage(communityDot, ThemeUtils.getResourceId(getActivity().getTheme(), AttrRes.communityDotIcon));
            // The update is held only while the fragment does not exist yet; an existing fragment
            // is not given it here.
            if (communityFra == null)
            {
                pendingGroupMsg = updateMsg;
            }
        }
    }

    public void updateMessageBadge(PersonalMsgPkg updateMsg)
    {
        int unreadCount = updateMsg == null ? 0 : updateMsg.getTotalUnreadMsgCount();
        // Counts above 99 are capped, so 150 unread shows as "99".
        unreadCount = unreadCount > 99 ? 99 : unreadCount;
        if (unreadCount <= 0)
        {
            ViewUtils.hideView(badgeView);
            BackgroundUtils.setBackground(badgeView, null);
            pendingPersonalMsg = null;
        }
        else
        {
            badgeView.setText(String.valueOf(unreadCount));
            badgeView.setBackgroundResource(DrawableRes.messageBadgeBg);
            ViewUtils.showView(badgeView);
            if (messageFra == null)
            {
                pendingPersonalMsg = updateMsg;
            }
        }
    }

    public void switchToCommunity(boolean refresh)
    {
        // Stored first so that handleTabClick sees the request when the click is simulated.
        pendingCommunityRefresh = refresh;
        if (!isCommunityTabSelected())
        {
            // performClick goes through onClick, so the checker, analytics and selection change
            // all apply.
            communityTab.performClick();
        }
        else
        {
            // A selected community tab means handleTabClick has already created the fragment, so
            // it is refreshed directly.
            communityFra.onTabRevealed();
            pendingCommunityRefresh = false;
        }
    }

    public void selectHome()
    {
        homeTab.performClick();
    }


    public Fragment getCurrentFragment()
    {
        return currentFra;
    }

    public boolean isMessageTabSelected()
    {
        return selectedTab != null && selectedTab.getId() == ViewIds.tabMessage;
    }

    public boolean isCommunityTabSelected()
    {
        return selectedTab != null && selectedTab.getId() == ViewIds.tabCommunity;
    }

    @Override public void onClick(View v)
    {
        // Clicking the tab that is already selected does nothing.
        if (selectedTab != v)
        {
            boolean switchSelected = true;
            if (handleTabClick(v.getId()))
            {
                // 拦截器标示为true的话,就不再处理后续状态切换展示了
                switchSelected = false;
            }
            if (switchSelected)
            {
                // 切换选中视图
                if (selectedTab != null)
                    selectedTab.setSelected(false);
                selectedTab = v;
                selectedTab.setSelected(true);
                // Pending image loads are cancelled after each tab switch.
                AsyncImageView.cancelPendingLoads();
            }
        }
    }
}
