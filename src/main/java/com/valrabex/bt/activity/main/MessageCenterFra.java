/*
 * Message tab fragment: a list whose header holds five category rows with count badges, followed
 * by a list of message banners. A PersonalMsgPkg reaches the screen either through onMessage from
 * PersonalMsgNotifier or through setPendingPkg before the views exist, and bindMsgPkg renders it
 * in both cases. onActivityCreated sets the content frame, registers the listeners and applies any
 * pending package. Sync is started from onStart and whenever the fragment is shown, but only for a
 * logged-in user. Tapping a row opens that category's list and clears its badge locally.
 */
package com.valrabex.bt.activity.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.rentalor.adapter.OnItemViewClickListener;
import com.rentalor.util.BackgroundUtils;
import com.rentalor.util.DensityUtils;
import com.rentalor.util.LayoutFactory;
import com.rentalor.util.ViewUtils;
import com.valrabex.bt.AttrRes;
import com.valrabex.bt.BtApp;
import com.valrabex.bt.LayoutIds;
import com.valrabex.bt.ViewIds;
import com.valrabex.bt.activity.personal.MessageListAct;
import com.valrabex.bt.adapter.feed.MessageBannerAdapter;
import com.valrabex.bt.bean.pesonal.MessageBanner;
import com.valrabex.bt.bean.pesonal.PersonalMsgPkg;
import com.valrabex.bt.callback.Codes;
import com.valrabex.bt.helper.BannerRouter;
import com.valrabex.bt.helper.FontManager;
import com.valrabex.bt.listener.message.PersonalMsgListener;
import com.valrabex.bt.listener.message.PersonalMsgNotifier;
import com.valrabex.bt.theme.ActionListener;
import com.valrabex.bt.theme.AppSessionHolder;
import com.valrabex.bt.theme.DialogBuilder;
import com.valrabex.bt.theme.ThemeUtils;
import com.valrabex.lib.activity.JzydFragment;

/**
 * 消息中心Fra
 *
 */
public class MessageCenterFra extends JzydFragment implements View.OnClickListener, OnItemViewClickListener, Codes, ActionListener, PersonalMsgListener {

    /**
     * Host list built in initContentView; the header from createHeader and a spacer footer are
     * attached to it.
     */
    private ListView           messageList;
    private MessageBannerAdapter bannerAdapter;//banner列表适配器
    private TextView           fansBadge;
    private TextView           commentBadge;
    private TextView           likeBadge;
    private TextView           rewardBadge;//奖励红点
    private TextView           noticeBadge;
    /**
     * Holds the banner header container (message_banner_header). It is shown only when there are
     * banners.
     */
    private LinearLayout       emptyContainer;

    /**
     * Only set while bannerAdapter is still null, and applied once then cleared by
     * applyPendingPkg.
     */
    private PersonalMsgPkg pendingPkg;
    /**
     * Registered for the logout action only, and unregistered in onDestroy.
     */
    private BroadcastReceiver msgReceiver = new MessageBroadcastReceiver(this);

    /**
     * Built through Fragment.instantiate without arguments.
     */
    public static MessageCenterFra newInstance(Context context) {//构建实例
        return (MessageCenterFra) Fragment.instantiate(context, MessageCenterFra.class.getName());
    }

    /**
     * Clamps the count to 0..99 before showing it. For example, -3 hides the badge with empty
     * text, 5 shows "5", and 150 shows "99".
     */
    private void setBadgeCount(TextView badge, int count) {
        if (count < 0) {
            count = 0;
        }
        if (count > 99) {
            count = 99;
        }
        if (count > 0) {
            badge.setText(String.valueOf(count));
            ViewUtils.showView(badge);
        }
        else {
            badge.setText("");
            ViewUtils.goneView(badge);
        }
    }

    /**
     * A null package becomes an empty one, so the getters below never run on null. All five badges
     * and the banner list are replaced together. With no banners, the list background is cleared
     * and the banner header is hidden; otherwise the list gets the themed content background and
     * the header is shown. The badge and list views must already exist.
     */
    private void bindMsgPkg(PersonalMsgPkg pkg) {
        if (pkg == null){
            pkg = new PersonalMsgPkg();
        }
        setBadgeCount(fansBadge, pkg.getFansNoticeCount());
        setBadgeCount(commentBadge, pkg.getCommentAndAtNoticeCount());
        setBadgeCount(likeBadge, pkg.getLikesNoticeCount());
        setBadgeCount(rewardBadge, pkg.getRewardNoticeCount());
        setBadgeCount(noticeBadge, pkg.getSystemNoticeCount());
        bannerAdapter.setData(pkg.getElement());
        bannerAdapter.notifyDataSetChanged();
        if (bannerAdapter.isEmpty()) {
            BackgroundUtils.setBackground(messageList, null);
            ViewUtils.goneView(emptyContainer);
        }
        else {
            messageList.setBackgroundColor(ThemeUtils.getColor(getActivity().getTheme(), AttrRes.bg_content));
            ViewUtils.showView(emptyContainer);
        }
    }

    private View createHeader() {
        // Inflated without a parent; the list attaches it as a header view.
        View header = getActivity().getLayoutInflater().inflate(LayoutIds.message_center_header, null);
        // All five rows share onClick, which tells them apart by view id.
        header.findViewById(ViewIds.message_fans_item).setOnClickListener(this);
        header.findViewById(ViewIds.message_comment_item).setOnClickListener(this);
        header.findViewById(ViewIds.message_like_item).setOnClickListener(this);
        header.findViewById(ViewIds.message_reward_item).setOnClickListener(this);
        header.findViewById(ViewIds.message_notice_item).setOnClickListener(this);
        fansBadge = (TextView) header.findViewById(ViewIds.message_fans_count);
        commentBadge = (TextView) header.findViewById(ViewIds.message_comment_count);
        likeBadge = (TextView) header.findViewById(ViewIds.message_like_count);
        rewardBadge = (TextView) header.findViewById(ViewIds.message_reward_count);
        noticeBadge = (TextView) header.findViewById(ViewIds.message_notice_count);
        emptyContainer = (LinearLayout) header.findViewById(ViewIds.message_banner_header);
        return header;
    }

    /**
     * Clears pendingPkg after applying it, so a package is rendered at most once from this path.
     */
    private void applyPendingPkg() {
        if (pendingPkg != null) {
            bindMsgPkg(pendingPkg);
        }
        pendingPkg = null;
    }

    /**
     * 停止消息同步并清空显示
     */
    final void reloadMessages() {
        // Sync is stopped before the empty package is bound, so every badge and banner is cleared.
        PersonalMsgNotifier.getInstance().stop();
        bindMsgPkg(new PersonalMsgPkg());
    }

    /**
     * Does nothing while logged out.
     */
    private void syncIfLoggedIn(){
        if (BtApp.getAppSettings().getUser().isLogin()) {
            PersonalMsgNotifier.getInstance().start();
        }
    }

    /**
     * Paired one-for-one with unregisterListeners in onDestroy.
     */
    private void registerListeners(){
        PersonalMsgNotifier.getInstance().register(this);
        AppSessionHolder.getInstance().register(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.valrabex.bt.logout");
        registerReceiver(msgReceiver, intentFilter);
    }

    private void unregisterListeners(){
        PersonalMsgNotifier.getInstance().unregister(this);
        AppSessionHolder.getInstance().unregister(this);
        unregisterReceiver(msgReceiver);
    }

    @Override
    public void onItemViewClick(int index, View rv) {
        MessageBanner banner = bannerAdapter.getItem(index);
        if (banner != null) {
            // A null banner skips routing, but the click event is still tracked.
            BannerRouter.route(getActivity(), banner.getType(), banner.getExtend(), banner.getTitle());
        }
        trackEvent("CLICK_MAIN_TAB_MESSAGE_BANNER");
    }

    /**
     * 新消息回调
     */
    @Override
    public void onMessage(PersonalMsgPkg pkg) {
        // Updates arriving after the fragment starts finishing are dropped.
        if (!isFinishing()) {
            bindMsgPkg(pkg);
        }
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {
        // The adapter being non-null is the sign setPendingPkg uses to tell that the fragment has
        // initialised.
        bannerAdapter = new MessageBannerAdapter();
        bannerAdapter.setOnItemViewClickListener(this);
    }

    /**
     * 视图初始化前暂存消息
     */
    public void setPendingPkg(PersonalMsgPkg pkg) {
        // Stored only before initData has run; after that the package is ignored and onMessage
        // supplies updates.
        if (bannerAdapter == null) {
            pendingPkg = pkg;
        }
    }

    /**
     * 初始化标题栏
     */
    @Override
    protected void initTitleView() {
        FontManager.applyTypeface(addTitleMiddleTextView("消息"));
        setStatusBarTranslucent(true, false);
        int color = ThemeUtils.getColor(getActivity().getTheme(), AttrRes.bg_title_bar);
        getTitleBar().setBackgroundColor(color);
        // Gives the title bar the id ViewIds.title_bar, the same id MainAct's theme code gives the
        // bg_title_bar background.
        getTitleBar().setId(ViewIds.title_bar);
    }

    /**
     * 初始化部件
     */
    @Override
    protected void initContentView() {
        ViewGroup.MarginLayoutParams layoutParams = LayoutFactory.matchParentParams();
        // The top margin puts the list below the title bar.
        layoutParams.topMargin = getTitleBarHeight();
        ((ViewGroup)findViewById(ViewIds.message_content_layout)).addView(ViewUtils.createListView(getActivity(), ViewIds.message_list), layoutParams);
        messageList = (ListView) findViewById(ViewIds.message_list);
        // The header is added before setAdapter, the order older ListView versions require. The
        // 48dp footer leaves blank space under the last item.
        messageList.addHeaderView(createHeader());
        messageList.addFooterView(ViewUtils.createSpaceView(getActivity(), DensityUtils.dp2px(48.0F)));
        messageList.setAdapter(bannerAdapter);
    }

    /**
     * 情景回调
     */
    @Override
    public void onThemeChanged(int resultCode) {
        // Skipped while finishing; otherwise themed backgrounds and text colours are applied to
        // the list, the header rows and the dividers.
        if (isFinishing()){
            return;
        }
        new DialogBuilder(this)
                .setViewBackground(getExDecorView(), AttrRes.bg_content)
                .setViewBackground(messageList, AttrRes.bg_content)
                .setBackground(ViewIds.message_content_layout, AttrRes.bg_content)
                .setBackground(ViewIds.message_banner_header, AttrRes.bg_main)
                .setBackground(ViewIds.message_header_layout, AttrRes.bg_main)
                .setBackground(ViewIds.message_fans_item, AttrRes.item_selector_bg)
                .setBackground(ViewIds.message_comment_item, AttrRes.item_selector_bg)
                .setBackground(ViewIds.message_like_item, AttrRes.item_selector_bg)
                .setBackground(ViewIds.message_reward_item, AttrRes.item_selector_bg)
                .setBackground(ViewIds.message_notice_item, AttrRes.item_selector_bg)
                .setTextColor(ViewIds.message_banner_title, AttrRes.text_color_main)
                .setTextColor(ViewIds.message_section_title, AttrRes.text_color_main)
                .setBackground(ViewIds.message_divider_fans, AttrRes.divider_color)
                .setBackground(ViewIds.message_divider_comment, AttrRes.divider_color)
                .setBackground(ViewIds.message_divider_like, AttrRes.divider_color)
                .setBackground(ViewIds.message_divider_reward, AttrRes.divider_color)
                .setBackground(ViewIds.message_divider_notice, AttrRes.divider_color)
                .build()
                .apply(resultCode);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setContentView(ViewUtils.createFrameLayout(getActivity(), ViewIds.message_content_layout));
        registerListeners();
        // Runs after the content and listeners are in place, so a package stored before init is
        // rendered.
        applyPendingPkg();
    }

    @Override
    public void onClick(View v) {
        // Each branch opens that category's list, sets its badge to zero locally and tracks the
        // click.
        if (v.getId() == ViewIds.message_fans_item) {
            MessageListAct.startFans(getActivity());
            setBadgeCount(fansBadge, 0);
            trackEvent("CLICK_MAIN_TAB_MESSAGE_FANS");
        }
        else if (v.getId() == ViewIds.message_comment_item) {
            MessageListAct.startComment(getActivity());
            setBadgeCount(commentBadge, 0);
            trackEvent("CLICK_MAIN_TAB_MESSAGE_COMMENT");
        }
        else if (v.getId() == ViewIds.message_like_item) {
            MessageListAct.startLike(getActivity());
            setBadgeCount(likeBadge, 0);
            trackEvent("CLICK_MAIN_TAB_MESSAGE_LIKE");
        }
        else if (v.getId() == ViewIds.message_reward_item) {
            MessageListAct.startReward(getActivity());
            setBadgeCount(rewardBadge, 0);
            trackEvent("CLICK_MAIN_TAB_MESSAGE_REWARD");
        }
        else if (v.getId() == ViewIds.message_notice_item) {
            MessageListAct.startNotification(getActivity());
            setBadgeCount(noticeBadge, 0);
            trackEvent("CLICK_MAIN_TAB_MESSAGE_NOTICE");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes exactly what registerListeners added.
        unregisterListeners();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing the tab again restarts sync for a logged-in user; hiding it does not stop sync.
        if (!isHidden()) {
            syncIfLoggedIn();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Skipped while hidden, so a background tab does not start sync on its own.
        if (!isHidden()) {
            syncIfLoggedIn();
        }
    }
}
