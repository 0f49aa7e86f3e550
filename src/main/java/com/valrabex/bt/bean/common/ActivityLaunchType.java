/*
 * Declares twenty string constants, implicitly public static final as interface fields, each a
 * lowercase code for one launch type.
 */
package com.valrabex.bt.bean.common;

/**
 * Description: 启动类型
 * 
 */
public interface ActivityLaunchType {
	
	/**
	 * Every code string here differs from the others, so a given value matches at most one
	 * constant.
	 */
	String TYPE_ACTIVITY = "activity";
	String TYPE_PRODUCT_LIST = "product_list";
	String TYPE_PRODUCT_DETAIL = "product_detail";
	String TYPE_USER_DETAIL = "users_detail";
	String TYPE_TOPIC_DETAIL = "topic_detail";
	String TYPE_TOPIC_LIST = "topic_list";
	String TYPE_KOL_LIST = "kol_list";
	String TYPE_GOODS = "goods";
	String TYPE_SUBJECT_DETAIL = "subject_detail";
	String TYPE_SEARCH = "search";
	String TYPE_APPVIEW_SHARE = "appview_share";
	String TYPE_POST_LIST_TAG = "post_list_tag";
	String TYPE_POST_LIST_ELEMENT = "post_list_element";
	String TYPE_POST_DETAIL = "post_detail";
	String TYPE_GROUP_LIST = "post_group_list";
	String TYPE_GROUP_DETAIL = "post_group_detail";
	String TYPE_SIGNIN = "signin";
	String TYPE_NOTICE_LIST = "notice_list";
	String TYPE_SCHEME_URL = "scheme_url";
	String TYPE_WEBVIEW = "webview";
}
