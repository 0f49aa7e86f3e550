package com.valrabex.bt.api;

import com.rentalor.http.params.HttpTaskParams;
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
	public static HttpTaskParams coverUploadToken()
	{
		return createRequest(AppState.baseUrl + "base/upload/userCoverToken");
	}
	
	public static HttpTaskParams likedItemsList(int currentPage, int pageSize)
	{
		HttpTaskParams httpRequest = createRequest(AppState.baseUrl + "users/likes/list");
		httpRequest.addParam("type_id", "1");
		httpRequest.addParam("page", String.valueOf(currentPage));
		httpRequest.addParam("pagesize", String.valueOf(pageSize));
		
		return httpRequest;
	}
	
	public static HttpTaskParams myLikePostList(int currentPage, int pageSize, int loginType, String userId)
	{
		HttpTaskParams httpRequest = createRequest(AppState.baseUrl + "users/likes/myLikePost");
		if (loginType != 1)
			httpRequest.addParam("visit_user_id", userId);
		else
			httpRequest.addParam("oauth_token", userId);
		
		httpRequest.addParam("page", String.valueOf(currentPage));
		httpRequest.addParam("pagesize", String.valueOf(pageSize));
		
		return httpRequest;
	}
	
	public static HttpTaskParams myPostList(int currentPage, int pageSize, int loginType, String userId, String zishu)
	{
		HttpTaskParams httpRequest = createRequest(AppState.baseUrl + "community/post/listMyPost");
		if (loginType != 1)
			httpRequest.addParam("visit_user_id", userId);
		else
			httpRequest.addParam("oauth_token", userId);
		
		httpRequest.addParam("page", String.valueOf(currentPage));
		httpRequest.addParam("pagesize", String.valueOf(pageSize));
		httpRequest.addParam("review_type", "0");
		
		return httpRequest;
	}
	
	public static HttpTaskParams sendSms(String username, String typeId)
	{
		HttpTaskParams httpRequest = createRequest(AppState.baseUrl + "sms/send");
		httpRequest.addParam("username", username);
		httpRequest.addParam("type_id", typeId);
		
		return httpRequest;
	}
	
	public static HttpTaskParams commentList(String typeId, String objectId, int currentPage, int pageSize)
	{
		HttpTaskParams httpRequest = createRequest(AppState.baseUrl + "comm/comments/list");
		httpRequest.addParam("type_id", typeId);
		httpRequest.addParam("object_id", objectId);
		httpRequest.addParam("page", String.valueOf(currentPage));
		httpRequest.addParam("pagesize", String.valueOf(pageSize));
		
		return httpRequest;
	}
	
	public static HttpTaskParams likedCategoryList(String boxId, String typeId, int currentPage, int pageSize, int loginType, String userId, String category)
	{
		HttpTaskParams httpRequest = createRequest(AppState.baseUrl + "users/likes/categoryList");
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
	
	public static HttpTaskParams deleteLike(String objectId, String typeId, String parentId)
	{
		HttpTaskParams httpRequest = createRequest(AppState.baseUrl + "like/delete");
		httpRequest.addParam("object_id", objectId);
		httpRequest.addParam("type_id", typeId);
		httpRequest.addParam("parent_id", parentId);
		
		return httpRequest;
	}
	
	public static HttpTaskParams addLike(String objectId, String typeId, String parentId, String category)
	{
		HttpTaskParams httpRequest = createRequest(AppState.baseUrl + "like/add");
		httpRequest.addParam("object_id", objectId);
		httpRequest.addParam("type_id", typeId);
		httpRequest.addParam("parent_id", parentId);
		httpRequest.addParam("category", category);
		
		return httpRequest;
	}
	
	public static HttpTaskParams reportAdd(String oauthToken, String option, String typeId, String objectId, String content)
	{
		HttpTaskParams httpRequest = createRequest(AppState.baseUrl + "report/add");
		httpRequest.addParam("oauth_token", oauthToken);
		httpRequest.addParam("option", option);
		httpRequest.addParam("type_id", typeId);
		httpRequest.addParam("object_id", objectId);
		httpRequest.addParam("content", content);
		
		return httpRequest;
	}
	
	public static HttpTaskParams oauthLogin(String nickValue, String openId, String nickname, String accessToken, String iconUrl, String channelType)
	{
		HttpTaskParams httpRequest = createRequest(AppState.baseUrl + "user/oauth");
		httpRequest.addParam("sns_username", nickValue);
		httpRequest.addParam("sns_user_id", openId);
		httpRequest.addParam("sns_nickname", nickname);
		httpRequest.addParam("sns_oauth_token", accessToken);
		httpRequest.addParam("sns_avatar", iconUrl);
		httpRequest.addParam("sns_data", "[]");
		httpRequest.addParam("type", channelType);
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
	public static HttpTaskParams commentEdit(String objectId, String conent, String atUserId, String atCommentId, String photoUrl, String price,
			String title, String oriUrl)
	{
		HttpTaskParams httpRequest = createRequest(AppState.baseUrl + "comm/comments/edit");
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
	
	public static HttpTaskParams updateUser(String oauthToken, String gender, String birth, String province, String city, String place, String sign,
			String intro, String website, String weiboFans, String weiboFllows, String label, String profession, String income,
			String education)
	{
		HttpTaskParams httpRequest = createRequest(AppState.baseUrl + "user/update");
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
	
	public static HttpTaskParams redSpotNotice()
	{
		HttpTaskParams httpRequest = createRequest(AppState.baseUrl + "users/notice/redSpot");
		httpRequest.addParam("type", "1");
		return httpRequest;
	}
	
	public static HttpTaskParams myBoxList(int currentPage, int pageSize)
	{
		HttpTaskParams httpRequest = createRequest(AppState.baseUrl + "users/likes/myBox");
		httpRequest.addParam("page", String.valueOf(currentPage));
		httpRequest.addParam("pagesize", String.valueOf(pageSize));
		
		return httpRequest;
	}
	
	public static HttpTaskParams attentionList(int currentPage, int pageSize, int loginType, String userId)
	{
		HttpTaskParams httpRequest = createRequest(AppState.baseUrl + "users/fllow/listAttention");
		
		if (loginType != 1)
			httpRequest.addParam("visit_user_id", userId);
		
		httpRequest.addParam("page", String.valueOf(currentPage));
		httpRequest.addParam("pagesize", String.valueOf(pageSize));
		
		return httpRequest;
	}
	
	public static HttpTaskParams monthSignList(String oauthToken)
	{
		HttpTaskParams httpRequest = createRequest(AppState.baseUrl + "signin/monthList");
		httpRequest.addParam("oauth_token", oauthToken);
		
		return httpRequest;
	}
	
	public static HttpTaskParams myPostListRecommended(String userId, int currentPage, int pageSize)
	{
		HttpTaskParams httpRequest = createRequest(AppState.baseUrl + "community/post/listMyPost");
		httpRequest.addParam("page", String.valueOf(currentPage));
		httpRequest.addParam("pagesize", String.valueOf(pageSize));
		httpRequest.addParam("visit_user_id", userId);
		httpRequest.addParam("review_type", "0");
		httpRequest.addParam("is_rec", "1");
		
		return httpRequest;
	}
	
	public static HttpTaskParams avatarCallback(String oauthToken, String picResource)
	{
		HttpTaskParams httpRequest = createRequest(AppState.baseUrl + "base/upload/avatarCallBack");
		httpRequest.addParam("oauth_token", oauthToken);
		httpRequest.addParam("pic_sources", picResource);
		
		return httpRequest;
	}
	
	public static HttpTaskParams login(String username, String password, String accountAuth)
	{
		HttpTaskParams httpRequest = createRequest(AppState.baseUrl + "user/login");
		httpRequest.addParam("username", username);
		httpRequest.addParam("password", password);
		httpRequest.addParam("grant_type", "password");
		httpRequest.addParam("account_auth", accountAuth);
		
		return httpRequest;
	}
	
	public static HttpTaskParams shareAdd(String objectId, String snsChannel, String typeId, String url)
	{
		HttpTaskParams httpRequest = createRequest(AppState.baseUrl + "share/add");
		httpRequest.addParam("object_id", objectId);
		httpRequest.addParam("sns_channel", snsChannel);
		httpRequest.addParam("type_id", typeId);
		httpRequest.addParam("url", url);
		
		return httpRequest;
	}
	
	public static HttpTaskParams addLikeToBox(String boxId, String objectId, String typeId, String parentId, String category)
	{
		HttpTaskParams httpRequest = createRequest(AppState.baseUrl + "users/likes/add");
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
	public static HttpTaskParams commentEditProduct(String objectId, String conent, String photoUrl, String price,
			String title, String oriUrl)
	{
		HttpTaskParams httpRequest = createRequest(AppState.baseUrl + "comm/comments/edit");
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
	
	public static HttpTaskParams userRecommend()
	{
		HttpTaskParams httpRequest = createRequest(AppState.baseUrl + "user/userRec");
		httpRequest.addParam("type_id", "1");
		
		return httpRequest;
	}
	
	public static HttpTaskParams myCommunityPostList(int currentPage, int pageSize)
	{
		HttpTaskParams httpRequest = createRequest(AppState.baseUrl + "community/post/listMyPost");
		httpRequest.addParam("page", String.valueOf(currentPage));
		httpRequest.addParam("pagesize", String.valueOf(pageSize));
		httpRequest.addParam("review_type", "1");
		
		return httpRequest;
	}
	
	public static HttpTaskParams beAttentionList(int currentPage, int pageSize, int loginType, String userId)
	{
		HttpTaskParams httpRequest = createRequest(AppState.baseUrl + "users/fllow/listBeAttention");
		if (loginType != 1)
			httpRequest.addParam("visit_user_id", userId);
		
		httpRequest.addParam("page", String.valueOf(currentPage));
		httpRequest.addParam("pagesize", String.valueOf(pageSize));
		
		return httpRequest;
	}
	
	public static HttpTaskParams avatarToken(String oauthToken)
	{
		HttpTaskParams httpRequest = createRequest(AppState.baseUrl + "base/upload/avatarToken");
		httpRequest.addParam("oauth_token", oauthToken);
		
		return httpRequest;
	}
	
	public static HttpTaskParams noticeList(String typeId, int currentPage, int pageSize)
	{
		HttpTaskParams httpRequest = createRequest(AppState.baseUrl + "users/notice/list");
		httpRequest.addParam("page", String.valueOf(currentPage));
		httpRequest.addParam("pagesize", String.valueOf(pageSize));
		httpRequest.addParam("type_id", StringUtils.filterNull(typeId));
		
		return httpRequest;
	}
	
	public static HttpTaskParams updateNickname(String nickname, String signature)
	{
		HttpTaskParams httpRequest = createRequest(AppState.baseUrl + "user/nickname");
		httpRequest.addParam("nickname", nickname);
		httpRequest.addParam("sign", signature);
		
		return httpRequest;
	}
	
	public static HttpTaskParams feedbackAdd(String content, String contact, String oauthToken)
	{
		HttpTaskParams httpRequest = createRequest(AppState.baseUrl + "feedback/add");
		httpRequest.addParam("oauth_token", oauthToken);
		httpRequest.addParam("contact", contact);
		httpRequest.addParam("content", content);
		
		return httpRequest;
	}
	
	public static HttpTaskParams register(String username, String password, String accountAuth, String emsCode)
	{
		HttpTaskParams httpRequest = createRequest(AppState.baseUrl + "user/register");
		httpRequest.addParam("username", username);
		httpRequest.addParam("password", password);
		httpRequest.addParam("grant_type", "password");
		httpRequest.addParam("account_auth", accountAuth);
		httpRequest.addParam("rand_code", emsCode);
		
		return httpRequest;
	}
	
	public static HttpTaskParams userHobbyInfo()
	{
		HttpTaskParams httpRequest = createRequest("user/userHobbyInfo");
		
		return httpRequest;
	}
	
	public static HttpTaskParams recommendedPostList(int currentPage, int pageSize)
	{
		HttpTaskParams httpRequest = createRequest(AppState.baseUrl + "community/post/listMyPost");
		httpRequest.addParam("page", String.valueOf(currentPage));
		httpRequest.addParam("pagesize", String.valueOf(pageSize));
		httpRequest.addParam("review_type", "1");
		httpRequest.addParam("is_rec", "1");
		
		return httpRequest;
	}
	
	public static HttpTaskParams coverCallback(String picResource)
	{
		HttpTaskParams httpRequest = createRequest(AppState.baseUrl + "base/upload/userCoverCallBack");
		httpRequest.addParam("pic_sources", picResource);
		
		return httpRequest;
	}
	
	public static HttpTaskParams userSearch(String keyword, int currentPage, int pageSize)
	{
		HttpTaskParams httpRequest = createRequest(AppState.baseUrl + "base/search/user");
		httpRequest.addParam("keyword", StringUtils.filterNull(keyword));
		httpRequest.addParam("page", String.valueOf(currentPage));
		httpRequest.addParam("pagesize", String.valueOf(pageSize));
		
		return httpRequest;
	}
	
	public static HttpTaskParams likeBoxByCategory(String category, String productId)
	{
		HttpTaskParams httpRequest = createRequest(AppState.baseUrl + "users/likes/box");
		httpRequest.addParam("category", category);
		httpRequest.addParam("productId", productId);
		
		return httpRequest;
	}
	
	public static HttpTaskParams signinAdd(String oauthToken, String credits, String isMakeUp)
	{
		HttpTaskParams httpRequest = createRequest(AppState.baseUrl + "signin/add");
		httpRequest.addParam("oauth_token", oauthToken);
		httpRequest.addParam("credits", credits);
		httpRequest.addParam("is_supplement", isMakeUp);
		
		return httpRequest;
	}
	
	public static HttpTaskParams searchPingback(String contentType, String keyword, String ids, String pingbackType)
	{
		HttpTaskParams httpRequest = createRequest(AppState.baseUrl + "app/searchPingback");
		httpRequest.addParam("content_type", StringUtils.filterNull(contentType));
		httpRequest.addParam("keyword", StringUtils.filterNull(keyword));
		httpRequest.addParam("ids", StringUtils.filterNull(ids));
		httpRequest.addParam("pingback_type", StringUtils.filterNull(pingbackType));
		
		return httpRequest;
	}
	
	public static HttpTaskParams myLikePostPage(int currentPage, int pageSize)
	{
		HttpTaskParams httpRequest = createRequest(AppState.baseUrl + "users/likes/myLikePost");
		httpRequest.addParam("page", String.valueOf(currentPage));
		httpRequest.addParam("pagesize", String.valueOf(pageSize));
		
		return httpRequest;
	}
	
	public static HttpTaskParams commentDelete(String id)
	{
		HttpTaskParams httpRequest = createRequest(AppState.baseUrl + "comm/comments/delete");
		httpRequest.addParam("id", id);
		httpRequest.addParam("type_id", "2");
		return httpRequest;
	}
	
	public static HttpTaskParams deleteBox(String boxId, String isDelLikeId)
	{
		HttpTaskParams httpRequest = createRequest(AppState.baseUrl + "users/likes/deleteBox");
		httpRequest.addParam("box_id", boxId);
		httpRequest.addParam("remove_product", isDelLikeId);
		
		return httpRequest;
	}
	
	public static HttpTaskParams changePassword(String username, String password, String emsCode)
	{
		HttpTaskParams httpRequest = createRequest(AppState.baseUrl + "user/password");
		httpRequest.addParam("username", username);
		httpRequest.addParam("password", password);
		httpRequest.addParam("rand_code", emsCode);
		
		return httpRequest;
	}
	
	public static HttpTaskParams likeAddProduct(String objectId)
	{
		HttpTaskParams httpRequest = createRequest(AppState.baseUrl + "users/likes/add");
		httpRequest.addParam("object_id", objectId);
		httpRequest.addParam("type_id", "4");
		
		return httpRequest;
	}
	
	public static HttpTaskParams praiseComment(String oauthToken, String objectId, String isCancel)
	{
		HttpTaskParams httpRequest = createRequest(AppState.baseUrl + "comm/comments/praise");
		httpRequest.addParam("oauth_token", oauthToken);
		httpRequest.addParam("type_id", "1");
		httpRequest.addParam("object_id", objectId);
		httpRequest.addParam("is_cancel", isCancel);
		
		return httpRequest;
	}
	
	public static HttpTaskParams likeDeleteProduct(String objectId)
	{
		HttpTaskParams httpRequest = createRequest(AppState.baseUrl + "users/likes/delete");
		httpRequest.addParam("object_id", objectId);
		httpRequest.addParam("type_id", "4");
		
		return httpRequest;
	}
	
	public static HttpTaskParams editBox(String title, String desc, String boxId)
	{
		HttpTaskParams httpRequest = createRequest(AppState.baseUrl + "users/likes/editBox");
		httpRequest.addParam("box_id", boxId);
		httpRequest.addParam("title", title);
		httpRequest.addParam("desc", desc);
		
		return httpRequest;
	}
	
	public static HttpTaskParams likeUserInfo(String userId)
	{
		HttpTaskParams httpRequest = createRequest(AppState.baseUrl + "users/likes/userInfo");
		if (!StringUtils.isEmpty(userId))
			httpRequest.addParam("visit_user_id", userId);
		
		return httpRequest;
	}
	
	public static HttpTaskParams batchDeleteLikes(String oauthToken, String boxId, String likeIds)
	{
		HttpTaskParams httpRequest = createRequest(AppState.baseUrl + "users/likes/batchDelete");
		httpRequest.addParam("oauth_token", oauthToken);
		httpRequest.addParam("ids", likeIds);
		httpRequest.addParam("box_id", boxId);
		
		return httpRequest;
	}
	
	public static HttpTaskParams deletePost(String topicId)
	{
		HttpTaskParams httpRequest = createRequest(AppState.baseUrl + "community/post/delete");
		httpRequest.addParam("id", topicId);
		
		return httpRequest;
	}
	
	public static HttpTaskParams deleteLikeByTarget(String objectId, String categoryId, String targetId)
	{
		HttpTaskParams httpRequest = createRequest(AppState.baseUrl + "users/likes/delete");
		httpRequest.addParam("object_id", objectId);
		httpRequest.addParam("type_id", categoryId);
		httpRequest.addParam("parent_id", targetId);
		
		return httpRequest;
	}
	
	public static HttpTaskParams moveLikes(String boxId, String ids, String productId)
	{
		HttpTaskParams httpRequest = createRequest(AppState.baseUrl + "users/likes/move");
		httpRequest.addParam("to_box_id", boxId);
		if (!StringUtils.isEmpty(ids))
			httpRequest.addParam("ids", ids);
		
		if (!StringUtils.isEmpty(productId))
			httpRequest.addParam("product_id", productId);
		
		return httpRequest;
	}
	
	public static HttpTaskParams collectHobby(String like, String gender, String birthday)
	{
		HttpTaskParams httpRequest = createRequest("user/collectUserHobby");
		httpRequest.addParam("hobby", like);
		httpRequest.addParam("gender", gender);
		httpRequest.addParam("birth", birthday);
		
		return httpRequest;
	}
}
