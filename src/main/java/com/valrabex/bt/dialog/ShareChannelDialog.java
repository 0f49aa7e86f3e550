/*
 * Bottom sheet that lists share channels from a ShareDynamicInfo and sends its link to Weixin
 * friends, Weixin timeline, Weibo, QQ friends or Qzone. A row tap goes to onItemViewClick, which
 * lets an optional ShareClickListener take over or else calls the matching share method, then logs
 * a stats event and dismisses. Each share method tags the link with a source parameter naming the
 * channel. Weixin shares are reported when launched. Weibo and QQ shares are reported from result
 * callbacks that hold this dialog.
 */
package com.valrabex.bt.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ListView;

import com.rentalor.adapter.OnItemViewClickListener;
import com.rentalor.http.request.HttpRequest;
import com.rentalor.http.task.HttpTask;
import com.rentalor.share.QqShareUtil;
import com.rentalor.share.WeixinShareUtil;
import com.rentalor.util.DensityUtils;
import com.rentalor.util.BitmapUtil;
import com.rentalor.util.StringUtils;
import com.rentalor.util.ToastUtil;
import com.valrabex.bt.LayoutIds;
import com.valrabex.bt.StringIds;
import com.valrabex.bt.StyleRes;
import com.valrabex.bt.ViewIds;
import com.valrabex.bt.activity.sns.BtSnsEditActivity;
import com.valrabex.bt.activity.sns.BtSnsOauthActivity;
import com.valrabex.bt.adapter.share.ShareChannelAdapter;
import com.valrabex.bt.api.UserApi;
import com.valrabex.bt.bean.share.ShareChannel;
import com.valrabex.bt.bean.share.ShareDynamicInfo;
import com.valrabex.bt.callback.Codes;
import com.valrabex.bt.helper.LoginState;
import com.valrabex.lib.analytics.StatsReporter;
import com.valrabex.lib.zsns.activity.ShareManager;

public class ShareChannelDialog extends BaseDialog implements OnItemViewClickListener, Codes {

    private ShareChannelAdapter channelAdapter;
    /**
     * setShareInfo must come before onCreate, because initChannelList reads the channels once;
     * every share method does nothing while this is null.
     */
    private ShareDynamicInfo shareInfo;
    private ShareClickListener shareClickListener;

    private Activity activity;

    public ShareChannelDialog(Activity activity) {
        super(activity, StyleRes.bottomDialog);
        this.activity = activity;
    }

    /**
     * Builds the share record through UserApi.shareAdd and runs it with an HttpTask. The first and
     * third arguments are empty and the tagged link goes last. It touches no views, so callbacks
     * can call it after dismissal.
     */
    void reportShare(String shareType, String targetUrl) {
        HttpRequest request = UserApi.shareAdd("", shareType, "", targetUrl);
        HttpTask task = new HttpTask();
        task.setRequest(request);
        task.execute();
    }

    /**
     * Appends source=channel with & when the URL already has a query and with ? otherwise. For
     * example, page?id=7 with weibo gives page?id=7&source=weibo, and page with qq_space gives
     * page?source=qq_space. An empty URL yields an empty string.
     */
    private String buildShareUrl(String url, String channel) {
        if (StringUtils.isEmpty(url)) {
            return "";
        }
        if (url.indexOf('?') != -1) {
            url += "&source=" + channel;
        }
        else {
            url += "?source=" + channel;
        }
        return url;
    }

    /**
     * Only the QQ paths use this fallback image; Weixin and Weibo get the picture URL as given.
     */
    private String getPicUrlOrDefault(String url) {
        return StringUtils.isEmpty(url) ? "http://images.example/rss/rss-logo.jpeg" : url;
    }

    /**
     * The text is the first argument, a space, the link, and then the attribution formatted with
     * the app name. shareToWeibo passes the content, not the title, as the first argument.
     */
    private String buildWeiboText(String title, String shareUrl) {
        String btName = getContext().getString(StringIds.appName);
        return StringUtils.filterNull(title) + " " + StringUtils.filterNull(shareUrl) + getContext().getString(StringIds.shareFromApp, btName);
    }

    /**
     * Returns true only when a listener exists and claims the click, which suppresses the built-in
     * share for that channel.
     */
    private boolean notifyShareClick(String type) {
        return shareClickListener == null ? false : shareClickListener.onShareClick(type);
    }

    private void initChannelList() {
        channelAdapter = new ShareChannelAdapter(shareInfo == null ? null : shareInfo.getChannels());
        channelAdapter.setOnItemViewClickListener(this);
        ListView listView = (ListView) findViewById(ViewIds.shareChannelList);
        listView.setDividerHeight(DensityUtils.dp2px(20.0F));
        listView.setAdapter(channelAdapter);
    }

    public void shareToWeixinFriends() {
        if (shareInfo != null) {
            String title = shareInfo.getTitle();
            String message = shareInfo.getContent();
            String targetUrl = buildShareUrl(shareInfo.getLinkUrl(), "weixin_friends");
            String imageUrl = shareInfo.getPicUrl();
            // Image mode sends the picture plus a thumbnail decoded from the same URL at 120 by
            // 120 and passed through compressBitmap; otherwise a web card with the tagged link is
            // sent.
            if (shareInfo.isWeixinFriendImage()) {
                WeixinShareUtil.shareImageToFriends(getContext(), LoginState.weixinAppId, title, message, imageUrl,
                        BitmapUtil.compressBitmap(BitmapUtil.decodeUri(imageUrl, 120, 120), 100));
            }
            else {
                WeixinShareUtil.shareWebToFriendsWithImageUrl(getContext(), LoginState.weixinAppId, imageUrl, targetUrl, title, message);
            }
            // Reported as soon as the Weixin request is handed off, with no result callback
            // involved.
            reportShare("weixin_friends", targetUrl);
            ToastUtil.show(StringIds.shareOpening);
        }
    }

    @Override
    public void onItemViewClick(int position, View view) {
        // A null item closes the dialog. A type matching none of the five branches also just
        // closes it, with no stats event.
        ShareChannel channel = channelAdapter.getItem(position);
        if (channel == null) {
            dismiss();
        }
        else {
            if ("weixin_friends".equals(channel.getType())) {
                // The stats event is logged whether or not the listener takes over the share.
                if (!notifyShareClick(channel.getType())) {
                    shareToWeixinFriends();
                }
                StatsReporter.onEvent(getContext(), "clickShareToWechatFriends", channel.getName());
            }
            else if ("weixin".equals(channel.getType())) {
                if (!notifyShareClick(channel.getType())) {
                    shareToWeixinCircle();
                }
                StatsReporter.onEvent(getContext(), "clickShareToCircleOfFriends", channel.getName());
            }
            else if ("weibo".equals(channel.getType())) {
                if (!notifyShareClick(channel.getType())) {
                    shareToWeibo();
                }
                StatsReporter.onEvent(getContext(), "clickShareToWeibo", channel.getName());
            }
            else if ("qq_friends".equals(channel.getType())) {
                if (!notifyShareClick(channel.getType())) {
                    shareToQq();
                }
                StatsReporter.onEvent(getContext(), "clickShareToQQ", channel.getName());
            }
            else if ("qq_space".equals(channel.getType())) {
                if (!notifyShareClick(channel.getType())) {
                    shareToQzone();
                }
                StatsReporter.onEvent(getContext(), "clickShareToQQZone", channel.getName());
            }
            // Closing at once does not drop Weibo or QQ results, because their callbacks keep a
            // reference to this dialog.
            dismiss();
        }
    }

    public void setShareInfo(ShareDynamicInfo shareInfo) {
        this.shareInfo = shareInfo;
    }

    public void setShareClickListener(ShareClickListener shareClickListener) {
        this.shareClickListener = shareClickListener;
    }

    public void shareToWeixinCircle() {
        if (shareInfo != null) {
            String title = shareInfo.getTitle();
            String message = shareInfo.getContent();
            String targetUrl = buildShareUrl(shareInfo.getLinkUrl(), "weixin");
            String imageUrl = shareInfo.getPicUrl();
            if (shareInfo.isWeixinQuanBigImage()) {
                WeixinShareUtil.shareImageToTimeline(getContext(), LoginState.weixinAppId, imageUrl);
            }
            else {
                WeixinShareUtil.shareWebToTimelineWithImageUrl(getContext(), LoginState.weixinAppId, imageUrl, targetUrl, title, message);
            }
            reportShare("weixin", targetUrl);
            ToastUtil.show(StringIds.shareOpening);
        }
    }

    public void shareToWeibo() {
        if (shareInfo != null) {
            String targetUrl = buildShareUrl(shareInfo.getLinkUrl(), "weibo");
            // Unlike the other channels, Weibo gets one composed text instead of a separate title
            // and description.
            String title = buildWeiboText(shareInfo.getContent(), targetUrl);
            String imageUrl = shareInfo.getPicUrl();
            ShareManager.startShare(activity, LoginState.sinaAppKey, LoginState.sinaAppSecret, LoginState.sinaRedirectUrl, title, imageUrl, BtSnsOauthActivity.class, BtSnsEditActivity.class, new ChannelWeiboShareCallback(this, targetUrl));
        }
    }

    public void shareToQq() {
        if (shareInfo != null) {
            String title = shareInfo.getTitle();
            String message = shareInfo.getContent();
            String imageUrl = getPicUrlOrDefault(shareInfo.getPicUrl());
            String targetUrl = buildShareUrl(shareInfo.getLinkUrl(), "qq_friends");
            QqShareUtil.shareToQq(activity, LoginState.qqAppId, title, message, targetUrl, imageUrl, false, new QqFriendsShareListener(this, targetUrl));
        }
    }

    public void shareToQzone() {
        if (shareInfo != null) {
            String title = shareInfo.getTitle();
            String message = shareInfo.getContent();
            String imageUrl = getPicUrlOrDefault(shareInfo.getPicUrl());
            String targetUrl = buildShareUrl(shareInfo.getLinkUrl(), "qq_space");
            QqShareUtil.shareToQzone(activity, LoginState.qqAppId, title, message, targetUrl, imageUrl, false, new QqZoneShareListener(this, targetUrl));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.dialogShareChannel);
        getWindow().setGravity(Gravity.BOTTOM);
        // The window is anchored at the bottom, full width (MATCH_PARENT, -1) and as tall as its
        // content (WRAP_CONTENT, -2).
        getWindow().setLayout(-1, -2);
        initChannelList();
    }
}
