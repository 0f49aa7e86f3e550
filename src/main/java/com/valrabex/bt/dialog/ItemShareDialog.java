/*
 * Bottom-sheet dialog with buttons for sharing to Weibo, Qzone, QQ, WeChat friends and WeChat
 * timeline, copying the link and reporting the item. Callers set the share type and content
 * through setters before a button is tapped. onClick sends each tap to one platform method, logs a
 * stats event and then notifies the listener if one is set. Each platform method builds its title,
 * text, URL and image from either app-name string resources (TYPE_APP) or the fields set here
 * (TYPE_LINK). Weibo and QQ results come back through callback objects and the handler, which call
 * reportShare on success; the WeChat methods call reportShare before sharing.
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
import com.valrabex.bt.activity.setting.ReportAct;
import com.valrabex.bt.activity.sns.BtSnsEditActivity;
import com.valrabex.bt.activity.sns.BtSnsOauthActivity;
import com.valrabex.bt.api.UserApi;
import com.valrabex.bt.helper.LoginState;
import com.valrabex.bt.helper.ShareUtil;
import com.valrabex.lib.analytics.StatsReporter;
import com.valrabex.lib.zsns.activity.ShareManager;

public class ItemShareDialog extends BaseDialog implements View.OnClickListener
{
	/**
	 * Values compared against shareType: TYPE_APP shares the app itself using app-name string
	 * resources, and TYPE_LINK shares the title, content, URL and image set on this dialog.
	 */
	public static int TYPE_APP = 1;
	public static int TYPE_LINK = 2;
	private int shareType;
	private String shareTitle = "";
	private String shareContent = "";
	private String shareUrl = "";
	private String shareImageUrl = "";
	private String itemId = "";
	private String shareFrom = "";
	private ShareDialogListener listener;
	/**
	 * Passed to the Weibo and QQ share helpers, which take an Activity rather than the dialog's
	 * context.
	 */
	private Activity activity;


	public ItemShareDialog(Activity activity)
	{
		super(activity, StyleRes.bottomDialog);
		this.activity = activity;
	}

	private void bindClickListeners()
	{
		((TextView) findViewById(ViewIds.tvShareWeibo)).setOnClickListener(this);
		((TextView) findViewById(ViewIds.tvShareQzone)).setOnClickListener(this);
		((TextView) findViewById(ViewIds.tvShareWechatFriends)).setOnClickListener(this);
		((TextView) findViewById(ViewIds.tvShareWechatCircle)).setOnClickListener(this);
		((TextView) findViewById(ViewIds.tvShareQq)).setOnClickListener(this);
		((TextView) findViewById(ViewIds.tvCopyLink)).setOnClickListener(this);
		((TextView) findViewById(ViewIds.tvReport)).setOnClickListener(this);
	}

	/**
	 * Copies shareUrl to the clipboard as plain text with no label; the confirmation toast is
	 * shown whatever the URL is, even when it is empty.
	 */
	private void copyLink()
	{
		ClipboardManager cbm = (ClipboardManager) this.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
		cbm.setPrimaryClip(ClipData.newPlainText(null, shareUrl));

		ToastUtil.show("复制成功");
	}

	private void shareToWeibo()
	{
		String defaultText;
		String imagePath = null;

		if (this.shareType == TYPE_APP)
		{
			String appName = this.getContext().getString(StringIds.appName);
			defaultText = this.getContext().getString(StringIds.weiboShareAppText, appName) + this.getContext().getString(StringIds.weiboShareAppSuffix, appName);
			if (LoginState.isShareImageEnabled())
				imagePath = "resource://" + DrawableRes.weiboShareAppImage;
			else
				imagePath = "";
		}
		else if (this.shareType == TYPE_LINK)
		{
			defaultText = shareTitle + " " + shareUrl + this.getContext().getString(StringIds.weiboShareLinkSuffix, this.getContext().getString(StringIds.appName));
			imagePath = shareImageUrl;
		}
		else
		{
			defaultText = null;
		}

		if (!StringUtils.isEmpty(defaultText))
		{
			ShareManager.startShare(activity, LoginState.sinaAppKey, LoginState.sinaAppSecret, LoginState.sinaRedirectUrl, defaultText, imagePath, BtSnsOauthActivity.class, BtSnsEditActivity.class,
					new WeiboShareListener(this));
		}
	}

	/**
	 * Clears qqFriendsMode before starting, so a later success message is reported as qq_space.
	 * The locals shadow the fields of the same names, so the field values are read through this.
	 * For TYPE_LINK an empty title is replaced by the app name; TYPE_APP uses the app icon URL and
	 * passes true as the app flag to the QQ helper.
	 */
	private void shareToQqZone()
	{
		this.qqFriendsMode = false;

		String shareTitle = null;
		String shareContent = null;
		String shareTargetUrl = null;
		String shareImgUrl = null;
		boolean shareApp = false;

		if (this.shareType == TYPE_APP)
		{
			shareTitle = this.getContext().getString(StringIds.appName);
			shareContent = this.getContext().getString(StringIds.shareAppDesc, shareTitle);
			shareTargetUrl = this.shareUrl;
			shareImgUrl = ShareUtil.getAppIconUrl();
			shareApp = true;
		}
		else if (this.shareType == TYPE_LINK)
		{
			shareTitle = StringUtils.isEmpty(this.shareTitle) ? this.getContext().getString(StringIds.appName) : this.shareTitle;
			shareContent = this.shareContent;
			shareTargetUrl = this.shareUrl;
			shareImgUrl = this.shareImageUrl;
		}

		if (!StringUtils.isEmpty(shareTitle))
		{
			QqShareUtil.shareToQzone(activity, LoginState.qqAppId, shareTitle, shareContent, shareTargetUrl, shareImgUrl, shareApp, new ItemQqZoneShareListener(this));
		}
	}

	/**
	 * Set by whichever QQ share method ran last and read directly by ItemShareHandler when a
	 * result arrives, so a result is reported as belonging to the most recent QQ share.
	 */
	boolean qqFriendsMode = false;

	/**
	 * Uses the same content rules as shareToQqZone but sets qqFriendsMode, so a success is
	 * reported as qq_friends, and sends through the QQ friends helper.
	 */
	private void shareToQq()
	{
		this.qqFriendsMode = true;

		String shareTitle = null;
		String shareContent = null;
		String shareTargetUrl = null;
		String shareImgUrl = null;
		boolean shareApp = false;

		if (this.shareType == TYPE_APP)
		{
			shareTitle = this.getContext().getString(StringIds.appName);
			shareContent = this.getContext().getString(StringIds.shareAppDesc, shareTitle);
			shareTargetUrl = this.shareUrl;
			shareImgUrl = ShareUtil.getAppIconUrl();
			shareApp = true;
		}
		else if (this.shareType == TYPE_LINK)
		{
			shareTitle = StringUtils.isEmpty(this.shareTitle) ? this.getContext().getString(StringIds.appName) : this.shareTitle;
			shareContent = this.shareContent;
			shareTargetUrl = this.shareUrl;
			shareImgUrl = this.shareImageUrl;
		}

		if (!StringUtils.isEmpty(shareTitle))
		{
			QqShareUtil.shareToQq(activity, LoginState.qqAppId, shareTitle, shareContent, shareTargetUrl, shareImgUrl, shareApp, new ItemQqFriendsShareListener(this));
		}
	}

	/**
	 * For TYPE_LINK the share is reported as weixin_friends straight away, before WeChat opens,
	 * because no result callback is passed here, unlike the Weibo and QQ paths. The URL gets a
	 * source=weixin parameter, and the bundled default icon is used only when no image URL is set.
	 * TYPE_APP shares the unmodified shareUrl with the default icon.
	 */
	private void shareToWechatFriends()
	{
		String defaultTitle = null;
		String defaultContent = null;
		String url = null;

		if (this.shareType == TYPE_APP)
		{
			String appName = this.getContext().getString(StringIds.appName);

			defaultTitle = appName;
			defaultContent = this.getContext().getString(StringIds.shareAppDesc, appName);
			url = this.shareUrl;
		}
		else if (this.shareType == TYPE_LINK)
		{
			url = addWeixinSource(this.shareUrl);
			defaultTitle = this.shareTitle;
			defaultContent = this.shareContent;

			reportShare("weixin_friends");

			if (StringUtils.isEmpty(this.shareImageUrl))
			{
				WeixinShareUtil.shareWebToFriends(this.getContext(), LoginState.weixinAppId, DrawableRes.shareDefaultIcon, url, defaultTitle, defaultContent);
			}
			else
			{
				WeixinShareUtil.shareWebToFriendsWithImageUrl(this.getContext(), LoginState.weixinAppId, this.shareImageUrl, url, defaultTitle, defaultContent);
			}

			// Returning here stops the TYPE_LINK path from also running the default-icon call
			// below.
			return;
		}

		WeixinShareUtil.shareWebToFriends(this.getContext(), LoginState.weixinAppId, DrawableRes.shareDefaultIcon, url, defaultTitle, defaultContent);
	}

	/**
	 * Appends source=weixin after & when the URL already has a query and after ? otherwise: a/b
	 * becomes a/b?source=weixin, and a/b?id=1 becomes a/b?id=1&source=weixin. An empty URL gives
	 * an empty string.
	 */
	private String addWeixinSource(String url)
	{
		if (StringUtils.isEmpty(url))
		{
			return "";
		}
		else
		{
			if (url.indexOf('?') != -1)
				url = url + "&source=weixin";
			else
				url = url + "?source=weixin";
		}
		return url;
	}

	/**
	 * For TYPE_APP the app description becomes the title and the content is empty. For TYPE_LINK
	 * the share is reported as weixin first, and the image-URL variant is used without checking
	 * whether shareImageUrl is empty.
	 */
	private void shareToWechatCircle()
	{
		String defaultTitle = null;
		String defaultContent = null;
		String url = null;

		if (this.shareType == TYPE_APP)
		{
			url = this.shareUrl;
			defaultTitle = this.getContext().getString(StringIds.shareAppDesc, this.getContext().getString(StringIds.appName));
			defaultContent = "";
		}
		else if (this.shareType == TYPE_LINK)
		{
			url = addWeixinSource(this.shareUrl);
			defaultTitle = this.shareTitle;
			defaultContent = this.shareContent;

			reportShare("weixin");

			WeixinShareUtil.shareWebToTimelineWithImageUrl(this.getContext(), LoginState.weixinAppId, this.shareImageUrl, url, defaultTitle, defaultContent);

			return;
		}

		WeixinShareUtil.shareWebToTimeline(this.getContext(), LoginState.weixinAppId, DrawableRes.shareDefaultIcon, url, defaultTitle, defaultContent);
	}

	/**
	 * The layout must be set before bindClickListeners, which finds the buttons in it. Width -1
	 * and height -2 are MATCH_PARENT and WRAP_CONTENT, so the sheet spans the full width at the
	 * bottom of the screen.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		this.setContentView(LayoutIds.dialogShare2);

		this.getWindow().setGravity(Gravity.BOTTOM);
		this.getWindow().setLayout(-1, -2);
		this.bindClickListeners();
	}

	public void setShareType(int type)
	{
		this.shareType = type;
	}

	public void setShareFrom(String from)
	{
		this.shareFrom = from;
	}

	public void setItemId(String itemId)
	{
		this.itemId = itemId;
	}

	/**
	 * Unlike the title, content and URL setters, the item id and image URL are stored as given,
	 * without null filtering.
	 */
	public void setImageUrl(String logoUrl)
	{
		this.shareImageUrl = logoUrl;
	}

	public void setShareTitle(String text)
	{
		this.shareTitle = StringUtils.filterNull(text);
	}

	public void setShareContent(String text)
	{
		this.shareContent = StringUtils.filterNull(text);
	}

	public void setShareUrl(String text)
	{
		this.shareUrl = StringUtils.filterNull(text);
	}

	/**
	 * Builds a share record request through UserApi from itemId, the platform tag, shareFrom and
	 * shareUrl, and runs it in an HttpTask. Nothing is sent when itemId is empty, so shares that
	 * are not tied to an item are never recorded.
	 */
	public void reportShare(String platform)
	{
		if (itemId.equals(""))
			return;
		HttpRequest request = UserApi.shareAdd(itemId, platform, shareFrom, shareUrl);
		HttpTask task = new HttpTask();
		task.setRequest(request);
		task.execute();
	}

	/**
	 * Made with the no-argument Handler constructor, so it is bound to the looper of the thread
	 * that constructs the dialog; the QQ callbacks post messages 3 and 4 to it.
	 */
	Handler handler = new ItemShareHandler(this);

	/**
	 * The listener is notified after every click, including a click on a view that no branch
	 * matches.
	 */
	@Override
	public void onClick(View v)
	{
		if (v.getId() == ViewIds.tvShareWeibo)
		{
			shareToWeibo();
			StatsReporter.onEvent(getContext(), "clickShareToWeibo", "新浪微博");
		}
		else if (v.getId() == ViewIds.tvShareQzone)
		{
			shareToQqZone();
			StatsReporter.onEvent(getContext(), "clickShareToQQZone", "QQ空间");
		}
		else if (v.getId() == ViewIds.tvShareWechatFriends)
		{
			shareToWechatFriends();
			StatsReporter.onEvent(getContext(), "clickShareToWechatFriends", "微信好友");
		}
		else if (v.getId() == ViewIds.tvShareWechatCircle)
		{
			shareToWechatCircle();
			StatsReporter.onEvent(getContext(), "clickShareToCircleOfFriends", "微信朋友圈");
		}
		else if (v.getId() == ViewIds.tvShareQq)
		{
			shareToQq();
			StatsReporter.onEvent(getContext(), "clickShareToQQ", "QQ好友");
		}
		else if (v.getId() == ViewIds.tvCopyLink)
		{
			copyLink();
			StatsReporter.onEvent(getContext(), "clickCopyURL", "复制链接");
		}
		else if(v.getId() == ViewIds.tvReport)
		{
			ReportAct.start(this.getContext(), itemId, 4);
			StatsReporter.onEvent(getContext(), "clickCopyURL", "举报");
		}
		if ((listener != null))
		{
			listener.onDialogClick(this);
		}
	}

}
