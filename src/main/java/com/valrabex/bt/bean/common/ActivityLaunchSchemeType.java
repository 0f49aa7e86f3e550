/*
 * Collects the in-app launch addresses as string constants, each built by appending a path such as
 * "/product/list" to the shared SCHEME_HOST prefix, so changing the host changes every address at
 * once. As interface fields they are implicitly public, static and final.
 */
package com.valrabex.bt.bean.common;

public interface ActivityLaunchSchemeType {
	
	String SCHEME_HOST = "bantang://com.valrabex.BanTang";
	
	/**
	 * Unlike the other constants, this one ends in a query part, "?keyword", rather than a bare
	 * path.
	 */
	String SCHEME_SEARCH = SCHEME_HOST + "/search?keyword"; 																// [搜索页面]
	String SCHEME_INDEX = SCHEME_HOST + "/index";																			// [发现页面]
	
	String SCHEME_PRODUCT_LIST = SCHEME_HOST + "/product/list";																// [晒单市场列表]
	String SCHEME_PRODUCT_DETAIL = SCHEME_HOST + "/product/detail";															// [晒单市场详情]
	String SCHEME_TOPIC_LIST = SCHEME_HOST + "/topic/list";																	// [话题市场列表]
	String SCHEME_TOPIC_DETAIL = SCHEME_HOST + "/topic/detail";																// [话题市场详情]
	
	String SCHEME_SUBJECT_DETAIL = SCHEME_HOST + "/subject/detail"; 														// [专题详情]
	String SCHEME_GOODS = SCHEME_HOST + "/goods";																			// [商品详情]
	String SCHEME_KOL_LIST = SCHEME_HOST + "/kol/list";																		// [达人列表]
	String SCHEME_USER_DETAIL = SCHEME_HOST + "/users/detail";																// [用户详情]
	String SCHEME_POST_LIST_TAG = SCHEME_HOST + "/post/list/tag";															// [晒单市场标签列表]
	String SCHEME_POST_LIST_ELEMENT = SCHEME_HOST + "/post/list/element";													// [晒单市场元素列表]
	String SCHEME_POST_DETAIL = SCHEME_HOST + "/post/detail";																// [晒单帖子详情]
	
	/**
	 * Both group addresses share the "/post/group" path, nested under the same "/post" root as the
	 * tag, element and detail entries.
	 */
	String SCHEME_GROUP_LIST = SCHEME_HOST + "/post/group/list";															// [分组列表]
	String SCHEME_GROUP_DETAIL = SCHEME_HOST + "/post/group/detail";														// [分组访谈列表]
	
	String SCHEME_SHARE = SCHEME_HOST + "/share";																			// [分享页面]
	
	String SCHEME_NOTICE_LIST = SCHEME_HOST + "/notice/list";																// [问题通知列表]
	String SCHEME_SIGNIN = SCHEME_HOST + "/signin";																			// [签到]
	String SCHEME_LOGIN = SCHEME_HOST + "/login";																			// [登录页面]
	
}
