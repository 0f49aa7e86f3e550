/*
 * Bottom sheet of six fixed buttons that share one link to Weibo, Qzone, Weixin friends, Weixin
 * timeline or QQ friends, or copy it to the clipboard. Callers set the share type, texts, link,
 * image and optional report settings before showing it. TYPE_APP builds texts from the app's own
 * resources and icon, and TYPE_WEB uses the caller's fields. Weixin web shares are reported at
 * launch, Weibo shares on success through WeiboShareCallback, and QQ friends results through
 * QqFriendsListener and ShareHandler.
 */
package com.valrabex.bt.dialog;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.rentalor.http.request.HttpRequest;
import com.rentalor.http.task.HttpTask;
import com.rentalor.share.QqShareUtil;
import com.rentalor.share.WeixinShareUtil;
import com.rentalor.util.StringUtils;
import com.rentalor.util.ToastUtil;
import com.valrabex.bt.DrawableRes;
import com.valrabex.bt.LayoutIds;
import com.valrabex.bt.StringIds;
import com.valrabex.bt.StyleRes;
import com.valrabex.bt.ViewIds;
import com.valrabex.bt.activity.sns.BtSnsEditActivity;
import com.valrabex.bt.activity.sns.BtSnsOauthActivity;
import com.valrabex.bt.api.UserApi;
import com.valrabex.bt.helper.LoginState;
import com.valrabex.bt.helper.ShareUtil;
import com.valrabex.lib.analytics.StatsReporter;
import com.valrabex.lib.zsns.activity.ShareManager;

public class ShareDialog extends BaseDialog implements View.OnClickListener {

    /**
     * Values for setShareType. shareType starts at 0, which matches neither value until it is set.
     */
    public static int TYPE_APP = 1;
    public static int TYPE_WEB = 2;

    private ShareDialogListener shareListener;
    private int shareType;
    private String shareTitle = "";
    private String shareContent = "";
    private String shareUrl = "";
    private String shareImageUrl = "";

    /**
     * Server reporting settings passed to UserApi.shareAdd; an empty reportUrl turns reporting
     * off.
     */
    private String reportUrl = "";
    private String reportParam = "";
    private String reservedText = "";
    private String reportChannel = "";

    /**
     * Set by the two QQ share methods just before launching and read later by ShareHandler to
     * choose the report type. It reflects the most recent QQ share started.
     */
    boolean qqFriendsMode = false;
    /**
     * Built together with the dialog. The Handler no-argument constructor binds it to the
     * constructing thread's Looper, so the dialog must be created on a thread that has one.
     */
    Handler handler = new ShareHandler(this);

    private Activity activity;

    public ShareDialog(Activity activity) {
        super(activity, StyleRes.bottomDialog);
        this.activity = activity;
    }

    private void initViews() {
        ((TextView) findViewById(ViewIds.shareWeibo)).setOnClickListener(this);
        ((TextView) findViewById(ViewIds.shareQqZone)).setOnClickListener(this);
        ((TextView) findViewById(ViewIds.shareWeixinFriends)).setOnClickListener(this);
        ((TextView) findViewById(ViewIds.shareWeixinCircle)).setOnClickListener(this);
        ((TextView) findViewById(ViewIds.shareQqFriends)).setOnClickListener(this);
        ((TextView) findViewById(ViewIds.shareCopyLink)).setOnClickListener(this);
    }

    /**
     * Copies shareUrl unchanged, without a source parameter and under a null clip label, then
     * shows a fixed confirmation toast.
     */
    private void copyLinkToClipboard() {
        ClipboardManager clip = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText(null, shareUrl);
        clip.setPrimaryClip(clipData);
        ToastUtil.show("复制成功");
    }

    private void shareToWeibo() {
        String title = null;
        String image = null;
        String btName = getContext().getString(StringIds.appName);
        // In app mode, the image is a resource reference to the bundled Weibo picture only when
        // share images are enabled, else empty. In web mode, the text is the title, a space, the
        // untagged link and the attribution.
        if (shareType == TYPE_APP) {
            title = getContext().getString(StringIds.weiboShareAppText, btName) + getContext().getString(StringIds.weiboShareAppSuffix, btName);
            image = LoginState.isShareImageEnabled() ? "resource://" + DrawableRes.weiboShareImage : "";
        }
        else if (shareType == TYPE_WEB) {
            title = String.format("%s %s%s", shareTitle, shareUrl, getContext().getString(StringIds.shareFromApp, btName));
            image = shareImageUrl;
        }
        // No share starts when neither type matched, since title then stays null.
        if (!StringUtils.isEmpty(title)) {
            ShareManager.startShare(activity, LoginState.sinaAppKey, LoginState.sinaAppSecret, LoginState.sinaRedirectUrl, title, image, BtSnsOauthActivity.class, BtSnsEditActivity.class, new WeiboShareCallback(this));
        }
    }

    private void shareToQqZone() {
        // Cleared before the share so that ShareHandler reports a success as qq_space.
        qqFriendsMode = false;
        String title = null;
        String content = null;
        String targetUrl = null;
        String imageUrl = null;
        // True only for app shares, passed through to QqShareUtil.
        boolean appShare = false;
        if (shareType == TYPE_APP) {
            title = getContext().getString(StringIds.appName);
            content = getContext().getString(StringIds.appShareDescription, title);
            targetUrl = shareUrl;
            imageUrl = ShareUtil.getAppIconUrl();
            appShare = true;
        }
        else if (shareType == TYPE_WEB) {
            title = shareTitle;
            content = shareContent;
            targetUrl = shareUrl;
            imageUrl = shareImageUrl;
        }
        // In web mode an empty shareTitle also blocks the share.
        if (!StringUtils.isEmpty(title)) {
            QqShareUtil.shareToQzone(activity, LoginState.qqAppId, title, content, targetUrl, imageUrl, appShare, new QqZoneListener(this));
        }
    }

    private void shareToQqFriends() {
        // Set so that a later success message is reported as qq_friends.
        qqFriendsMode = true;
        String title = null;
        String content = null;
        String targetUrl = null;
        String imageUrl = null;
        boolean appShare = false;
        if (shareType == TYPE_APP) {
            title = getContext().getString(StringIds.appName);
            content = getContext().getString(StringIds.appShareDescription, title);
            targetUrl = shareUrl;
            imageUrl = ShareUtil.getAppIconUrl();
            appShare = true;
        }
        else if (shareType == TYPE_WEB) {
            title = shareTitle;
            content = shareContent;
            imageUrl = shareImageUrl;
            targetUrl = shareUrl;
        }
        if (!StringUtils.isEmpty(title)) {
            QqShareUtil.shareToQq(activity, LoginState.qqAppId, title, content, targetUrl, imageUrl, appShare, new QqFriendsListener(this));
        }
    }

    private void shareToWeixinFriends() {
        // App shares use the bundled icon and are not reported. Web shares are reported before
        // launching, and any other type sends a share with null link and texts.
        if (shareType == TYPE_APP) {
            String title = getContext().getString(StringIds.appName);
            String targetUrl = shareUrl;
            String messageExt = getContext().getString(StringIds.appShareDescription, title);
            WeixinShareUtil.shareWebToFriends(getContext(), LoginState.weixinAppId, DrawableRes.shareIcon, targetUrl, title, messageExt);
        }
        else if (shareType == TYPE_WEB) {
            // Weixin uses the link tagged with source=weixin, whereas Weibo, QQ and the clipboard
            // use shareUrl unchanged.
            String message = appendWeixinSource(shareUrl);
            String title = shareTitle;
            String messageExt = shareContent;
            reportShare("weixin_friends");
            // Falls back to the bundled icon when no image URL was given.
            if (StringUtils.isEmpty(shareImageUrl)) {
                WeixinShareUtil.shareWebToFriends(getContext(), LoginState.weixinAppId, DrawableRes.shareIcon, message, title, messageExt);
            }
            else {
                WeixinShareUtil.shareWebToFriendsWithImageUrl(getContext(), LoginState.weixinAppId, shareImageUrl, message, title, messageExt);
            }
        }
        else {
            WeixinShareUtil.shareWebToFriends(getContext(), LoginState.weixinAppId, DrawableRes.shareIcon, null, null, null);
        }
    }

    /**
     * Adds source=weixin with & when a query already exists and with ? otherwise; for example,
     * page?id=7 becomes page?id=7&source=weixin. Empty input gives an empty string.
     */
    private String appendWeixinSource(String message) {
        if (StringUtils.isEmpty(message)) {
            return "";
        }
        if (message.indexOf('?') != -1) {
            message += "&source=weixin";
        }
        else {
            message += "?source=weixin";
        }
        return message;
    }

    private void shareToWeixinCircle() {
        // Same type split as shareToWeixinFriends, except that web shares are reported as weixin.
        if (shareType == TYPE_APP) {
            String title = getContext().getString(StringIds.appName);
            String targetUrl = shareUrl;
            String messageExt = getContext().getString(StringIds.appShareDescription, title);
            WeixinShareUtil.shareWebToTimeline(getContext(), LoginState.weixinAppId, DrawableRes.shareIcon, targetUrl, messageExt, "");
        }
        else if (shareType == TYPE_WEB) {
            String message = appendWeixinSource(shareUrl);
            String title = shareTitle;
            String messageExt = shareContent;
            // The report is sent before the share launches, whatever the share's outcome.
            reportShare("weixin");
            if (StringUtils.isEmpty(shareImageUrl)) {
                WeixinShareUtil.shareWebToTimeline(getContext(), LoginState.weixinAppId, DrawableRes.shareIcon, message, title, messageExt);
            }
            else {
                WeixinShareUtil.shareWebToTimelineWithImageUrl(getContext(), LoginState.weixinAppId, shareImageUrl, message, title, messageExt);
            }
        }
        else {
            WeixinShareUtil.shareWebToTimeline(getContext(), LoginState.weixinAppId, DrawableRes.shareIcon, null, null, null);
        }
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public void setShareListener(ShareDialogListener shareListener) {
        this.shareListener = shareListener;
    }

    public void setReportChannel(String reportChannel) {
        this.reportChannel = reportChannel;
    }

    /**
     * Unlike the three text setters, this one and setReportUrl store null as given.
     */
    public void setShareImageUrl(String shareImageUrl) {
        this.shareImageUrl = shareImageUrl;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle == null ? "" : shareTitle;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent == null ? "" : shareContent;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl == null ? "" : shareUrl;
    }

    /**
     * Posts a share record with the report URL, the channel from setReportChannel and reportParam.
     * With an empty reportUrl no request is made.
     */
    public void reportShare(String shareType) {
        if (!reportUrl.equals("")) {
            HttpRequest request = UserApi.shareAdd(reportUrl, shareType, reportChannel, reportParam);
            HttpTask task = new HttpTask();
            task.setRequest(request);
            task.execute();
        }
    }

    public void setReportUrl(String reportUrl) {
        this.reportUrl = reportUrl;
    }

    @Override
    public void onClick(View v) {
        // Each button starts its share and logs a stats event labelled with a fixed display name.
        if (v.getId() == ViewIds.shareWeibo) {
            shareToWeibo();
            StatsReporter.onEvent(getContext(), "clickShareToWeibo", "新浪微博");
        }
        else if (v.getId() == ViewIds.shareQqZone) {
            shareToQqZone();
            StatsReporter.onEvent(getContext(), "clickShareToQQZone", "QQ空间");
        }
        else if (v.getId() == ViewIds.shareWeixinFriends) {
            shareToWeixinFriends();
            StatsReporter.onEvent(getContext(), "clickShareToWechatFriends", "微信好友");
        }
        else if (v.getId() == ViewIds.shareWeixinCircle) {
            shareToWeixinCircle();
            StatsReporter.onEvent(getContext(), "clickShareToCircleOfFriends", "微信朋友圈");
        }
        else if (v.getId() == ViewIds.shareQqFriends) {
            shareToQqFriends();
            StatsReporter.onEvent(getContext(), "clickShareToQQ", "QQ好友");
        }
        else if (v.getId() == ViewIds.shareCopyLink) {
            copyLinkToClipboard();
            StatsReporter.onEvent(getContext(), "clickCopyURL", "复制链接");
        }
        // The listener hears every click, including one on an unmatched view, and the dialog
        // itself stays open.
        if (shareListener != null) {
            shareListener.onDialogClick(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.dialogShare);
        getWindow().setGravity(Gravity.BOTTOM);
        // Full-width (MATCH_PARENT, -1), content-height (WRAP_CONTENT, -2) window at the bottom,
        // set before initViews looks up the buttons.
        getWindow().setLayout(-1, -2);
        initViews();
    }
}
