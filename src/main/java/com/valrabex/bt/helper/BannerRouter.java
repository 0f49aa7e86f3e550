package com.valrabex.bt.helper;

import android.app.Activity;
import android.net.Uri;

import com.rentalor.util.StringUtils;
import com.valrabex.bt.activity.community.GroupDetailAct;
import com.valrabex.bt.activity.community.GroupListForIdsAct;
import com.valrabex.bt.activity.community.KolListAct;
import com.valrabex.bt.activity.community.SubjectInfoAct;
import com.valrabex.bt.activity.community.PostInfoAct;
import com.valrabex.bt.activity.community.post.PostTagListAct;
import com.valrabex.bt.activity.main.MainAct;
import com.valrabex.bt.activity.personal.MessageListAct;
import com.valrabex.bt.activity.personal.OtherPersonalAct;
import com.valrabex.bt.activity.personal.SignInAct;
import com.valrabex.bt.activity.product.ProductBuyActivity;
import com.valrabex.bt.activity.product.ProductInfoAct;
import com.valrabex.bt.activity.product.ProductListAct;
import com.valrabex.bt.activity.search.SearchMainAct;
import com.valrabex.bt.activity.setting.Login;
import com.valrabex.bt.activity.topic.TopicInfoAct;
import com.valrabex.bt.activity.topic.TopicListForIdsAct;
import com.valrabex.bt.activity.web.BrowserActivity;
import com.valrabex.bt.bean.common.ActivityLaunchSchemeType;
import com.valrabex.bt.bean.common.ActivityLaunchType;

/**
 * Banner / 推送 / 网页内链接的跳转: 按启动类型(type + extend)或 bantang:// 协议地址打开对应页面
 */
public class BannerRouter implements ActivityLaunchType, ActivityLaunchSchemeType {

	/**
	 * 按启动类型跳转
	 *
	 * @param type   启动类型, 见 {@link ActivityLaunchType}
	 * @param extend 附加数据(对象id, 链接或关键字)
	 * @param title  标题
	 */
	public static void route(Activity activity, String type, String extend, String title) {
		if (activity == null || StringUtils.isEmpty(type)) {
			return;
		}
		extend = StringUtils.filterNull(extend);
		title = StringUtils.filterNull(title);

		if (TYPE_ACTIVITY.equals(type) || TYPE_WEBVIEW.equals(type) || TYPE_APPVIEW_SHARE.equals(type)) {
			BrowserActivity.startActivity(activity, extend, title);
		} else if (TYPE_PRODUCT_LIST.equals(type)) {
			ProductListAct.start(activity, extend, title);
		} else if (TYPE_PRODUCT_DETAIL.equals(type)) {
			ProductInfoAct.start(activity, extend);
		} else if (TYPE_USER_DETAIL.equals(type)) {
			OtherPersonalAct.start(activity, extend, title, "");
		} else if (TYPE_TOPIC_DETAIL.equals(type)) {
			TopicInfoAct.startTopicInfo(activity, extend);
		} else if (TYPE_TOPIC_LIST.equals(type)) {
			TopicListForIdsAct.startWithIds(activity, extend, title);
		} else if (TYPE_KOL_LIST.equals(type)) {
			KolListAct.start(activity, extend, title);
		} else if (TYPE_GOODS.equals(type)) {
			ProductBuyActivity.start(activity, "", extend, title);
		} else if (TYPE_SUBJECT_DETAIL.equals(type)) {
			SubjectInfoAct.startWithId(activity, extend);
		} else if (TYPE_SEARCH.equals(type)) {
			SearchMainAct.startWithKeyword(activity, extend);
		} else if (TYPE_POST_LIST_TAG.equals(type) || TYPE_POST_LIST_ELEMENT.equals(type)) {
			PostTagListAct.start(activity, extend, title);
		} else if (TYPE_POST_DETAIL.equals(type)) {
			PostInfoAct.start(activity, extend);
		} else if (TYPE_GROUP_LIST.equals(type)) {
			GroupListForIdsAct.start(activity, extend, title);
		} else if (TYPE_GROUP_DETAIL.equals(type)) {
			GroupDetailAct.start(activity, extend);
		} else if (TYPE_SIGNIN.equals(type)) {
			SignInAct.start(activity);
		} else if (TYPE_NOTICE_LIST.equals(type)) {
			if (StringUtils.isEmpty(extend)) {
				MessageListAct.startNotification(activity);
			} else {
				MessageListAct.startWithType(activity, extend);
			}
		} else if (TYPE_SCHEME_URL.equals(type)) {
			routeUrl(activity, extend);
		}
	}

	/** 网页中的分享链接 */
	public static boolean isShareUrl(String url) {
		return url != null && url.startsWith(SCHEME_SHARE);
	}

	/**
	 * 按 bantang:// 协议地址跳转
	 *
	 * @return 是否已处理(非本应用协议的地址返回 false)
	 */
	public static boolean routeUrl(Activity activity, String url) {
		if (activity == null || url == null || !url.startsWith(SCHEME_HOST)) {
			return false;
		}
		Uri uri = Uri.parse(url);
		String id = StringUtils.filterNull(uri.getQueryParameter("id"));
		String title = StringUtils.filterNull(uri.getQueryParameter("title"));

		if (url.startsWith(SCHEME_SEARCH.substring(0, SCHEME_SEARCH.indexOf('?')))) {
			SearchMainAct.startWithUri(activity, url);
		} else if (url.startsWith(SCHEME_INDEX)) {
			MainAct.launch(activity);
		} else if (url.startsWith(SCHEME_PRODUCT_LIST)) {
			ProductListAct.startWithUri(activity, url);
		} else if (url.startsWith(SCHEME_PRODUCT_DETAIL)) {
			ProductInfoAct.startWithUri(activity, url);
		} else if (url.startsWith(SCHEME_TOPIC_LIST)) {
			TopicListForIdsAct.startWithUri(activity, url);
		} else if (url.startsWith(SCHEME_TOPIC_DETAIL)) {
			TopicInfoAct.startTopicInfoByUri(activity, url);
		} else if (url.startsWith(SCHEME_SUBJECT_DETAIL)) {
			SubjectInfoAct.startWithUri(activity, url);
		} else if (url.startsWith(SCHEME_GOODS)) {
			ProductBuyActivity.start(activity, id, StringUtils.filterNull(uri.getQueryParameter("url")), title);
		} else if (url.startsWith(SCHEME_KOL_LIST)) {
			KolListAct.start(activity, url);
		} else if (url.startsWith(SCHEME_USER_DETAIL)) {
			OtherPersonalAct.start(activity, id, StringUtils.filterNull(uri.getQueryParameter("nickname")), "");
		} else if (url.startsWith(SCHEME_POST_LIST_TAG) || url.startsWith(SCHEME_POST_LIST_ELEMENT)) {
			PostTagListAct.start(activity, id, title);
		} else if (url.startsWith(SCHEME_POST_DETAIL)) {
			PostInfoAct.start(activity, id);
		} else if (url.startsWith(SCHEME_GROUP_LIST)) {
			GroupListForIdsAct.start(activity, url);
		} else if (url.startsWith(SCHEME_GROUP_DETAIL)) {
			GroupDetailAct.startWithUri(activity, url);
		} else if (url.startsWith(SCHEME_NOTICE_LIST)) {
			MessageListAct.startWithUri(activity, url);
		} else if (url.startsWith(SCHEME_SIGNIN)) {
			SignInAct.start(activity);
		} else if (url.startsWith(SCHEME_LOGIN)) {
			Login.startLogin(activity);
		} else if (isShareUrl(url)) {
			return false;
		}
		return true;
	}
}
