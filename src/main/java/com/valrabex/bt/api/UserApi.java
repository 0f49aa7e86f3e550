/*
 * Builds, without sending, HttpRequest objects for the user, like, box, comment, post, notice and
 * account endpoints of the server. Each static method gets a request from createRequest, inherited
 * from BaseApi, then attaches form parameters with addParam and returns it for the caller to run.
 * In most methods the URL is AppState.baseUrl plus an endpoint path. The methods keep no state
 * between calls and may be called in any order. Many list methods share two patterns: paging sent
 * as page/pagesize strings, and an int loginType that chooses which key carries the caller's
 * userId.
 */
package com.valrabex.bt.api;

import com.rentalor.http.request.HttpRequest;
import com.rentalor.util.StringUtils;
import com.valrabex.bt.config.AppState;
import com.valrabex.lib.hash.Md5Sign;

/**
 * <p>
 * Description: 用户模块
 * </p>
 */
public class UserApi extends BaseApi
{
	/**
	 * Sends no parameters of its own. coverCallback below targets the matching userCoverCallBack
	 * path on the same upload base.
	 */
	public static HttpRequest coverUploadToken()
	{
		return createRequest(AppState.baseUrl + "base/upload/userCoverToken");
	}
	
	/**
	 * type_id is fixed at "1" and no user key is sent. Paging ints are converted with
	 * String.valueOf, so currentPage 2 and pageSize 20 become page=2 and pagesize=20.
	 */
	public static HttpRequest likedItemsList(int currentPage, int pageSize)
	{
		HttpRequest httpRequest = createRequest(AppState.baseUrl + "users/likes/list");
		httpRequest.addParam("type_id", "1");
		httpRequest.addParam("page", String.valueOf(currentPage));
		httpRequest.addParam("pagesize", String.valueOf(pageSize));
		
		return httpRequest;
	}
	
	public static HttpRequest myLikePostList(int currentPage, int pageSize, int loginType, String userId)
	{
		HttpRequest httpRequest = createRequest(AppState.baseUrl + "users/likes/myLikePost");
		// Exactly one identifying key is added, and it always carries userId. loginType 1 sends
		// userId as oauth_token. Any other value, for example 0 or 2, sends it as visit_user_id.
		if (loginType != 1)
			httpRequest.addParam("visit_user_id", userId);
		else
			httpRequest.addParam("oauth_token", userId);
		
		httpRequest.addParam("page", String.valueOf(currentPage));
		httpRequest.addParam("pagesize", String.valueOf(pageSize));
		
		return httpRequest;
	}
	
	/**
	 * Uses the same loginType switch as myLikePostList. review_type is fixed at "0".
	 * myCommunityPostList and recommendedPostList call the same listMyPost path with review_type
	 * "1".
	 */
	public static HttpRequest myPostList(int currentPage, int pageSize, int loginType, String userId, String zishu)
	{
		HttpRequest httpRequest = createRequest(AppState.baseUrl + "community/post/listMyPost");
		if (loginType != 1)
			httpRequest.addParam("visit_user_id", userId);
		else
			httpRequest.addParam("oauth_token", userId);
		
		httpRequest.addParam("page", String.valueOf(currentPage));
		httpRequest.addParam("pagesize", String.valueOf(pageSize));
		httpRequest.addParam("review_type", "0");
		
		return httpRequest;
	}
	
	/**
	 * username and typeId are sent unchanged. What a given type_id selects is decided by the
	 * server.
	 */
	public static HttpRequest sendSms(String username, String typeId)
	{
		HttpRequest httpRequest = createRequest(AppState.baseUrl + "sms/send");
		httpRequest.addParam("username", username);
		httpRequest.addParam("type_id", typeId);
		
		return httpRequest;
	}
	
	/**
	 * Unlike most list builders here, type_id comes from the caller instead of being fixed.
	 */
	public static HttpRequest commentList(String typeId, String objectId, int currentPage, int pageSize)
	{
		HttpRequest httpRequest = createRequest(AppState.baseUrl + "comm/comments/list");
		httpRequest.addParam("type_id", typeId);
		httpRequest.addParam("object_id", objectId);
		httpRequest.addParam("page", String.valueOf(currentPage));
		httpRequest.addParam("pagesize", String.valueOf(pageSize));
		
		return httpRequest;
	}
	
	/**
	 * box_id, type_id and category are always added. The user key follows the same rule as above:
	 * loginType 1 gives oauth_token, anything else gives visit_user_id.
	 */
	public static HttpRequest likedCategoryList(String boxId, String typeId, int currentPage, int pageSize, int loginType, String userId, String category)
	{
		HttpRequest httpRequest = createRequest(AppState.baseUrl + "users/likes/categoryList");
		httpRequest.addParam("box_id", boxId);
		httpRequest.addParam("type_id", typeId);
		httpRequest.addParam("category", category);
		if (loginType != 1)
			httpRequest.addParam("visit_user_id", userId);
		else
			httpRequest.addParam("oauth_token", userId);
		
		httpRequest.addParam("page", String.valueOf(currentPage));
		httpRequest.addParam("pagesize", String.valueOf(pageSize));
		
		return httpRequest;
	}
	
	/**
	 * Targets like/delete. deleteLikeByTarget sends the same three keys to users/likes/delete.
	 */
	public static HttpRequest deleteLike(String objectId, String typeId, String parentId)
	{
		HttpRequest httpRequest = createRequest(AppState.baseUrl + "like/delete");
		httpRequest.addParam("object_id", objectId);
		httpRequest.addParam("type_id", typeId);
		httpRequest.addParam("parent_id", parentId);
		
		return httpRequest;
	}
	
	/**
	 * The counterpart of deleteLike on like/add, plus category. addLikeToBox sends the same fields
	 * with a box_id to users/likes/add.
	 */
	public static HttpRequest addLike(String objectId, String typeId, String parentId, String category)
	{
		HttpRequest httpRequest = createRequest(AppState.baseUrl + "like/add");
		httpRequest.addParam("object_id", objectId);
		httpRequest.addParam("type_id", typeId);
		httpRequest.addParam("parent_id", parentId);
		httpRequest.addParam("category", category);
		
		return httpRequest;
	}
	
	/**
	 * The oauth token is passed in explicitly here. The like builders above send no token
	 * parameter.
	 */
	public static HttpRequest reportAdd(String oauthToken, String option, String typeId, String objectId, String content)
	{
		HttpRequest httpRequest = createRequest(AppState.baseUrl + "report/add");
		httpRequest.addParam("oauth_token", oauthToken);
		httpRequest.addParam("option", option);
		httpRequest.addParam("type_id", typeId);
		httpRequest.addParam("object_id", objectId);
		httpRequest.addParam("content", content);
		
		return httpRequest;
	}
	
	/**
	 * Maps the SNS login fields one to one onto sns_* keys. sns_data is always the literal "[]".
	 */
	public static HttpRequest oauthLogin(String nickValue, String openId, String nickname, String accessToken, String iconUrl, String channelType)
	{
		HttpRequest httpRequest = createRequest(AppState.baseUrl + "user/oauth");
		httpRequest.addParam("sns_username", nickValue);
		httpRequest.addParam("sns_user_id", openId);
		httpRequest.addParam("sns_nickname", nickname);
		httpRequest.addParam("sns_oauth_token", accessToken);
		httpRequest.addParam("sns_avatar", iconUrl);
		httpRequest.addParam("sns_data", "[]");
		httpRequest.addParam("type", channelType);
		// account_auth comes from Md5Sign.signPair with openId given as both arguments. login and
		// register instead take accountAuth from their caller.
		httpRequest.addParam("account_auth", Md5Sign.signPair(openId, openId));
		
		return httpRequest;
	}
	
	/**
	 * 评论
	 * 
	 * @param objectId
	 * @param conent
	 * @param atUserId
	 * @param atCommentId
	 * @param photoUrl
	 * @param price
	 * @param title
	 * @param oriUrl
	 */
	public static HttpRequest commentEdit(String objectId, String conent, String atUserId, String atCommentId, String photoUrl, String price,
			String title, String oriUrl)
	{
		// type_id is fixed at "4", and the text is sent under the key "conent". Each product_*
		// field is added only when StringUtils.isEmpty rejects it. For example, passing only
		// photoUrl and price sends product_pic_url and product_price, while product_title and
		// product_url are left out entirely.
		HttpRequest httpRequest = createRequest(AppState.baseUrl + "comm/comments/edit");
		httpRequest.addParam("type_id", "4");
		httpRequest.addParam("object_id", objectId);
		httpRequest.addParam("conent", conent);
		httpRequest.addParam("at_user_id", atUserId);
		httpRequest.addParam("at_comment_id", atCommentId);
		
		if (!StringUtils.isEmpty(photoUrl))
			httpRequest.addParam("product_pic_url", photoUrl);
		if (!StringUtils.isEmpty(price))
			httpRequest.addParam("product_price", price);
		if (!StringUtils.isEmpty(title))
			httpRequest.addParam("product_title", title);
		if (!StringUtils.isEmpty(oriUrl))
			httpRequest.addParam("product_url", oriUrl);
		return httpRequest;
	}
	
	/**
	 * Every argument is added whether empty or not. Several keys differ from the parameter names:
	 * place goes to location, intro to introduction, website to blog_url, label to tags and
	 * profession to work.
	 */
	public static HttpRequest updateUser(String oauthToken, String gender, String birth, String province, String city, String place, String sign,
			String intro, String website, String weiboFans, String weiboFllows, String label, String profession, String income,
			String education)
	{
		HttpRequest httpRequest = createRequest(AppState.baseUrl + "user/update");
		httpRequest.addParam("oauth_token", oauthToken);
		httpRequest.addParam("gender", gender);
		httpRequest.addParam("birth", birth);
		httpRequest.addParam("province", province);
		httpRequest.addParam("city", city);
		httpRequest.addParam("location", place);
		httpRequest.addParam("sign", sign);
		httpRequest.addParam("introduction", intro);
		httpRequest.addParam("blog_url", website);
		httpRequest.addParam("weibo_fans", weiboFans);
		httpRequest.addParam("weibo_follows", weiboFllows);
		httpRequest.addParam("tags", label);
		httpRequest.addParam("work", profession);
		httpRequest.addParam("income", income);
		httpRequest.addParam("education", education);
		
		return httpRequest;
	}
	
	/**
	 * type is fixed at "1". No token or paging is sent.
	 */
	public static HttpRequest redSpotNotice()
	{
		HttpRequest httpRequest = createRequest(AppState.baseUrl + "users/notice/redSpot");
		httpRequest.addParam("type", "1");
		return httpRequest;
	}
	
	/**
	 * Sends paging only, with no user key and no box id.
	 */
	public static HttpRequest myBoxList(int currentPage, int pageSize)
	{
		HttpRequest httpRequest = createRequest(AppState.baseUrl + "users/likes/myBox");
		httpRequest.addParam("page", String.valueOf(currentPage));
		httpRequest.addParam("pagesize", String.valueOf(pageSize));
		
		return httpRequest;
	}
	
	/**
	 * Only a loginType other than 1 adds visit_user_id. With loginType 1 no user key is sent at
	 * all, unlike the list builders that fall back to oauth_token.
	 */
	public static HttpRequest attentionList(int currentPage, int pageSize, int loginType, String userId)
	{
		HttpRequest httpRequest = createRequest(AppState.baseUrl + "users/fllow/listAttention");
		
		if (loginType != 1)
			httpRequest.addParam("visit_user_id", userId);
		
		httpRequest.addParam("page", String.valueOf(currentPage));
		httpRequest.addParam("pagesize", String.valueOf(pageSize));
		
		return httpRequest;
	}
	
	/**
	 * Only the oauth token is sent.
	 */
	public static HttpRequest monthSignList(String oauthToken)
	{
		HttpRequest httpRequest = createRequest(AppState.baseUrl + "signin/monthList");
		httpRequest.addParam("oauth_token", oauthToken);
		
		return httpRequest;
	}
	
	/**
	 * visit_user_id is always sent, review_type is "0" and is_rec is "1". recommendedPostList
	 * instead sends review_type "1" with no user key.
	 */
	public static HttpRequest myPostListRecommended(String userId, int currentPage, int pageSize)
	{
		HttpRequest httpRequest = createRequest(AppState.baseUrl + "community/post/listMyPost");
		httpRequest.addParam("page", String.valueOf(currentPage));
		httpRequest.addParam("pagesize", String.valueOf(pageSize));
		httpRequest.addParam("visit_user_id", userId);
		httpRequest.addParam("review_type", "0");
		httpRequest.addParam("is_rec", "1");
		
		return httpRequest;
	}
	
	/**
	 * picResource is sent under pic_sources together with the token. coverCallback sends the same
	 * key without a token.
	 */
	public static HttpRequest avatarCallback(String oauthToken, String picResource)
	{
		HttpRequest httpRequest = createRequest(AppState.baseUrl + "base/upload/avatarCallBack");
		httpRequest.addParam("oauth_token", oauthToken);
		httpRequest.addParam("pic_sources", picResource);
		
		return httpRequest;
	}
	
	/**
	 * grant_type is always "password". accountAuth is forwarded exactly as the caller computed it.
	 */
	public static HttpRequest login(String username, String password, String accountAuth)
	{
		HttpRequest httpRequest = createRequest(AppState.baseUrl + "user/login");
		httpRequest.addParam("username", username);
		httpRequest.addParam("password", password);
		httpRequest.addParam("grant_type", "password");
		httpRequest.addParam("account_auth", accountAuth);
		
		return httpRequest;
	}
	
	/**
	 * All four values are forwarded unchanged, with url sent as the shared link.
	 */
	public static HttpRequest shareAdd(String objectId, String snsChannel, String typeId, String url)
	{
		HttpRequest httpRequest = createRequest(AppState.baseUrl + "share/add");
		httpRequest.addParam("object_id", objectId);
		httpRequest.addParam("sns_channel", snsChannel);
		httpRequest.addParam("type_id", typeId);
		httpRequest.addParam("url", url);
		
		return httpRequest;
	}
	
	/**
	 * Same keys as addLike plus box_id, but posted to users/likes/add rather than like/add.
	 */
	public static HttpRequest addLikeToBox(String boxId, String objectId, String typeId, String parentId, String category)
	{
		HttpRequest httpRequest = createRequest(AppState.baseUrl + "users/likes/add");
		httpRequest.addParam("box_id", boxId);
		httpRequest.addParam("object_id", objectId);
		httpRequest.addParam("type_id", typeId);
		httpRequest.addParam("parent_id", parentId);
		httpRequest.addParam("category", category);
		
		return httpRequest;
	}
	
	/**
	 * 单品评论
	 * 
	 * @param objectId
	 * @param conent
	 * @param photoUrl
	 * @param price
	 * @param title
	 * @param oriUrl
	 */
	public static HttpRequest commentEditProduct(String objectId, String conent, String photoUrl, String price,
			String title, String oriUrl)
	{
		// Identical to commentEdit except that at_user_id and at_comment_id are never sent. The
		// path, the fixed type_id "4" and the empty-check rule for product_* keys are the same.
		HttpRequest httpRequest = createRequest(AppState.baseUrl + "comm/comments/edit");
		httpRequest.addParam("type_id", "4");
		httpRequest.addParam("object_id", objectId);
		httpRequest.addParam("conent", conent);
		
		if (!StringUtils.isEmpty(photoUrl))
			httpRequest.addParam("product_pic_url", photoUrl);
		if (!StringUtils.isEmpty(price))
			httpRequest.addParam("product_price", price);
		if (!StringUtils.isEmpty(title))
			httpRequest.addParam("product_title", title);
		if (!StringUtils.isEmpty(oriUrl))
			httpRequest.addParam("product_url", oriUrl);
		return httpRequest;
	}
	
	/**
	 * type_id is fixed at "1" and no other parameter is added.
	 */
	public static HttpRequest userRecommend()
	{
		HttpRequest httpRequest = createRequest(AppState.baseUrl + "user/userRec");
		httpRequest.addParam("type_id", "1");
		
		return httpRequest;
	}
	
	/**
	 * review_type is "1", with no user key and no is_rec flag. This contrasts with myPostList,
	 * which sends review_type "0".
	 */
	public static HttpRequest myCommunityPostList(int currentPage, int pageSize)
	{
		HttpRequest httpRequest = createRequest(AppState.baseUrl + "community/post/listMyPost");
		httpRequest.addParam("page", String.valueOf(currentPage));
		httpRequest.addParam("pagesize", String.valueOf(pageSize));
		httpRequest.addParam("review_type", "1");
		
		return httpRequest;
	}
	
	/**
	 * Same rule as attentionList: visit_user_id only when loginType is not 1. The path is
	 * listBeAttention instead of listAttention.
	 */
	public static HttpRequest beAttentionList(int currentPage, int pageSize, int loginType, String userId)
	{
		HttpRequest httpRequest = createRequest(AppState.baseUrl + "users/fllow/listBeAttention");
		if (loginType != 1)
			httpRequest.addParam("visit_user_id", userId);
		
		httpRequest.addParam("page", String.valueOf(currentPage));
		httpRequest.addParam("pagesize", String.valueOf(pageSize));
		
		return httpRequest;
	}
	
	/**
	 * Only the oauth token is sent. avatarCallback is the matching callback path.
	 */
	public static HttpRequest avatarToken(String oauthToken)
	{
		HttpRequest httpRequest = createRequest(AppState.baseUrl + "base/upload/avatarToken");
		httpRequest.addParam("oauth_token", oauthToken);
		
		return httpRequest;
	}
	
	/**
	 * Paging is added first. typeId is passed through StringUtils.filterNull before it is added.
	 */
	public static HttpRequest noticeList(String typeId, int currentPage, int pageSize)
	{
		HttpRequest httpRequest = createRequest(AppState.baseUrl + "users/notice/list");
		httpRequest.addParam("page", String.valueOf(currentPage));
		httpRequest.addParam("pagesize", String.valueOf(pageSize));
		httpRequest.addParam("type_id", StringUtils.filterNull(typeId));
		
		return httpRequest;
	}
	
	/**
	 * signature goes under "sign", the same key updateUser uses for its sign argument.
	 */
	public static HttpRequest updateNickname(String nickname, String signature)
	{
		HttpRequest httpRequest = createRequest(AppState.baseUrl + "user/nickname");
		httpRequest.addParam("nickname", nickname);
		httpRequest.addParam("sign", signature);
		
		return httpRequest;
	}
	
	/**
	 * Keys are added in the order token, contact, content.
	 */
	public static HttpRequest feedbackAdd(String content, String contact, String oauthToken)
	{
		HttpRequest httpRequest = createRequest(AppState.baseUrl + "feedback/add");
		httpRequest.addParam("oauth_token", oauthToken);
		httpRequest.addParam("contact", contact);
		httpRequest.addParam("content", content);
		
		return httpRequest;
	}
	
	/**
	 * The same fields as login, plus the SMS code under rand_code, posted to user/register.
	 */
	public static HttpRequest register(String username, String password, String accountAuth, String emsCode)
	{
		HttpRequest httpRequest = createRequest(AppState.baseUrl + "user/register");
		httpRequest.addParam("username", username);
		httpRequest.addParam("password", password);
		httpRequest.addParam("grant_type", "password");
		httpRequest.addParam("account_auth", accountAuth);
		httpRequest.addParam("rand_code", emsCode);
		
		return httpRequest;
	}
	
	/**
	 * No parameters are added. collectHobby below sends the hobby data on the sibling user path.
	 */
	public static HttpRequest userHobbyInfo()
	{
		HttpRequest httpRequest = createRequest("user/userHobbyInfo");
		
		return httpRequest;
	}
	
	/**
	 * review_type "1" with is_rec "1" and no user key.
	 */
	public static HttpRequest recommendedPostList(int currentPage, int pageSize)
	{
		HttpRequest httpRequest = createRequest(AppState.baseUrl + "community/post/listMyPost");
		httpRequest.addParam("page", String.valueOf(currentPage));
		httpRequest.addParam("pagesize", String.valueOf(pageSize));
		httpRequest.addParam("review_type", "1");
		httpRequest.addParam("is_rec", "1");
		
		return httpRequest;
	}
	
	/**
	 * Only pic_sources is sent, with no oauth token, unlike avatarCallback.
	 */
	public static HttpRequest coverCallback(String picResource)
	{
		HttpRequest httpRequest = createRequest(AppState.baseUrl + "base/upload/userCoverCallBack");
		httpRequest.addParam("pic_sources", picResource);
		
		return httpRequest;
	}
	
	/**
	 * keyword passes through StringUtils.filterNull, and paging is sent as strings.
	 */
	public static HttpRequest userSearch(String keyword, int currentPage, int pageSize)
	{
		HttpRequest httpRequest = createRequest(AppState.baseUrl + "base/search/user");
		httpRequest.addParam("keyword", StringUtils.filterNull(keyword));
		httpRequest.addParam("page", String.valueOf(currentPage));
		httpRequest.addParam("pagesize", String.valueOf(pageSize));
		
		return httpRequest;
	}
	
	/**
	 * The product key is literally "productId", in camel case, unlike the snake_case keys used
	 * elsewhere.
	 */
	public static HttpRequest likeBoxByCategory(String category, String productId)
	{
		HttpRequest httpRequest = createRequest(AppState.baseUrl + "users/likes/box");
		httpRequest.addParam("category", category);
		httpRequest.addParam("productId", productId);
		
		return httpRequest;
	}
	
	/**
	 * isMakeUp is sent under is_supplement. credits is forwarded unchanged as a string.
	 */
	public static HttpRequest signinAdd(String oauthToken, String credits, String isMakeUp)
	{
		HttpRequest httpRequest = createRequest(AppState.baseUrl + "signin/add");
		httpRequest.addParam("oauth_token", oauthToken);
		httpRequest.addParam("credits", credits);
		httpRequest.addParam("is_supplement", isMakeUp);
		
		return httpRequest;
	}
	
	/**
	 * All four values pass through StringUtils.filterNull before being added.
	 */
	public static HttpRequest searchPingback(String contentType, String keyword, String ids, String pingbackType)
	{
		HttpRequest httpRequest = createRequest(AppState.baseUrl + "app/searchPingback");
		httpRequest.addParam("content_type", StringUtils.filterNull(contentType));
		httpRequest.addParam("keyword", StringUtils.filterNull(keyword));
		httpRequest.addParam("ids", StringUtils.filterNull(ids));
		httpRequest.addParam("pingback_type", StringUtils.filterNull(pingbackType));
		
		return httpRequest;
	}
	
	/**
	 * Same path as myLikePostList but without the loginType switch, so only paging is sent.
	 */
	public static HttpRequest myLikePostPage(int currentPage, int pageSize)
	{
		HttpRequest httpRequest = createRequest(AppState.baseUrl + "users/likes/myLikePost");
		httpRequest.addParam("page", String.valueOf(currentPage));
		httpRequest.addParam("pagesize", String.valueOf(pageSize));
		
		return httpRequest;
	}
	
	/**
	 * type_id is fixed at "2" here, while commentEdit sends "4" to the same comments module.
	 */
	public static HttpRequest commentDelete(String id)
	{
		HttpRequest httpRequest = createRequest(AppState.baseUrl + "comm/comments/delete");
		httpRequest.addParam("id", id);
		httpRequest.addParam("type_id", "2");
		return httpRequest;
	}
	
	/**
	 * isDelLikeId is forwarded as remove_product. Its accepted values are set by the server.
	 */
	public static HttpRequest deleteBox(String boxId, String isDelLikeId)
	{
		HttpRequest httpRequest = createRequest(AppState.baseUrl + "users/likes/deleteBox");
		httpRequest.addParam("box_id", boxId);
		httpRequest.addParam("remove_product", isDelLikeId);
		
		return httpRequest;
	}
	
	/**
	 * Unlike login and register, no grant_type or account_auth is added.
	 */
	public static HttpRequest changePassword(String username, String password, String emsCode)
	{
		HttpRequest httpRequest = createRequest(AppState.baseUrl + "user/password");
		httpRequest.addParam("username", username);
		httpRequest.addParam("password", password);
		httpRequest.addParam("rand_code", emsCode);
		
		return httpRequest;
	}
	
	/**
	 * type_id is fixed at "4" and no box_id or parent_id is sent. likeDeleteProduct is the
	 * matching delete.
	 */
	public static HttpRequest likeAddProduct(String objectId)
	{
		HttpRequest httpRequest = createRequest(AppState.baseUrl + "users/likes/add");
		httpRequest.addParam("object_id", objectId);
		httpRequest.addParam("type_id", "4");
		
		return httpRequest;
	}
	
	/**
	 * type_id is fixed at "1". isCancel is forwarded as is_cancel, so the same builder serves both
	 * praising and cancelling.
	 */
	public static HttpRequest praiseComment(String oauthToken, String objectId, String isCancel)
	{
		HttpRequest httpRequest = createRequest(AppState.baseUrl + "comm/comments/praise");
		httpRequest.addParam("oauth_token", oauthToken);
		httpRequest.addParam("type_id", "1");
		httpRequest.addParam("object_id", objectId);
		httpRequest.addParam("is_cancel", isCancel);
		
		return httpRequest;
	}
	
	/**
	 * Uses the same fixed type_id "4" as likeAddProduct, on users/likes/delete.
	 */
	public static HttpRequest likeDeleteProduct(String objectId)
	{
		HttpRequest httpRequest = createRequest(AppState.baseUrl + "users/likes/delete");
		httpRequest.addParam("object_id", objectId);
		httpRequest.addParam("type_id", "4");
		
		return httpRequest;
	}
	
	/**
	 * Parameters are added in the order box_id, title, desc. The argument order differs, with
	 * boxId last.
	 */
	public static HttpRequest editBox(String title, String desc, String boxId)
	{
		HttpRequest httpRequest = createRequest(AppState.baseUrl + "users/likes/editBox");
		httpRequest.addParam("box_id", boxId);
		httpRequest.addParam("title", title);
		httpRequest.addParam("desc", desc);
		
		return httpRequest;
	}
	
	/**
	 * visit_user_id is added only for a non-empty userId. With null or "" the request carries no
	 * user key.
	 */
	public static HttpRequest likeUserInfo(String userId)
	{
		HttpRequest httpRequest = createRequest(AppState.baseUrl + "users/likes/userInfo");
		if (!StringUtils.isEmpty(userId))
			httpRequest.addParam("visit_user_id", userId);
		
		return httpRequest;
	}
	
	/**
	 * likeIds is sent unchanged under ids, so the caller decides how several ids are joined.
	 */
	public static HttpRequest batchDeleteLikes(String oauthToken, String boxId, String likeIds)
	{
		HttpRequest httpRequest = createRequest(AppState.baseUrl + "users/likes/batchDelete");
		httpRequest.addParam("oauth_token", oauthToken);
		httpRequest.addParam("ids", likeIds);
		httpRequest.addParam("box_id", boxId);
		
		return httpRequest;
	}
	
	/**
	 * postId is sent under the generic key "id".
	 */
	public static HttpRequest deletePost(String postId)
	{
		HttpRequest httpRequest = createRequest(AppState.baseUrl + "community/post/delete");
		httpRequest.addParam("id", postId);
		
		return httpRequest;
	}
	
	/**
	 * categoryId becomes type_id and targetId becomes parent_id. This is the same path
	 * likeDeleteProduct uses with a fixed type.
	 */
	public static HttpRequest deleteLikeByTarget(String objectId, String categoryId, String targetId)
	{
		HttpRequest httpRequest = createRequest(AppState.baseUrl + "users/likes/delete");
		httpRequest.addParam("object_id", objectId);
		httpRequest.addParam("type_id", categoryId);
		httpRequest.addParam("parent_id", targetId);
		
		return httpRequest;
	}
	
	/**
	 * to_box_id is always sent. ids and product_id are each added only when non-empty, so a
	 * request may carry both, either or neither.
	 */
	public static HttpRequest moveLikes(String boxId, String ids, String productId)
	{
		HttpRequest httpRequest = createRequest(AppState.baseUrl + "users/likes/move");
		httpRequest.addParam("to_box_id", boxId);
		if (!StringUtils.isEmpty(ids))
			httpRequest.addParam("ids", ids);
		
		if (!StringUtils.isEmpty(productId))
			httpRequest.addParam("product_id", productId);
		
		return httpRequest;
	}
	
	/**
	 * The like argument is sent as hobby and birthday as birth.
	 */
	public static HttpRequest collectHobby(String like, String gender, String birthday)
	{
		HttpRequest httpRequest = createRequest("user/collectUserHobby");
		httpRequest.addParam("hobby", like);
		httpRequest.addParam("gender", gender);
		httpRequest.addParam("birth", birthday);
		
		return httpRequest;
	}
}
