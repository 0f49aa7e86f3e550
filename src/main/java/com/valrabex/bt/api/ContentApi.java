/*
 * Builds the HTTP requests for the app's content endpoints (scene categories, likes,
 * recommendations, topic lists, search, product likes and device activation), one static factory
 * per call. Each factory gets a base request from the inherited createRequest or
 * createPagedRequest helpers and adds its query parameters with addParam. Most pass a bare path,
 * while topicNewInfo and activationDevice prepend AppState.baseUrl. The factories only return
 * configured requests and send nothing.
 */
package com.valrabex.bt.api;

import android.os.Build;

import com.rentalor.http.request.HttpRequest;
import com.rentalor.util.PackageUtils;
import com.valrabex.bt.config.AppState;

public class ContentApi extends BaseApi
{
	public static HttpRequest sceneCategory()
	{
		return ContentApi.createRequest("category/scene");
	}
	
	/**
	 * The same objectId is sent as both object_id and parent_id, and type_id is fixed to "1";
	 * likeDelete sends the same three fields but no category.
	 */
	public static HttpRequest likeAdd(String objectId, String category)
	{
		HttpRequest httpRequest = createRequest("like/add");
		httpRequest.addParam("object_id", objectId);
		httpRequest.addParam("type_id", "1");
		httpRequest.addParam("parent_id", objectId);
		httpRequest.addParam("category", category);
		
		return httpRequest;
	}
	
	/**
	 * Paging comes from createPagedRequest, so only the open count and update time are added here.
	 */
	public static HttpRequest recommendIndex(String appOpenCount, String updateTime, int page, int pageSize)
	{
		HttpRequest httpRequest = createPagedRequest("recommend/index", page, pageSize);
		httpRequest.addParam("app_open_count", appOpenCount);
		httpRequest.addParam("update_time", updateTime);
		
		return httpRequest;
	}
	
	public static HttpRequest topicList(String type, String scene, String updateTime, int page, int pageSize)
	{
		HttpRequest httpRequest = createPagedRequest("topic/list", page, pageSize);
		httpRequest.addParam("type", type);
		httpRequest.addParam("scene", scene);
		httpRequest.addParam("update_time", updateTime);
		
		return httpRequest;
	}
	
	/**
	 * The boolean becomes a string flag: true sends statistics_uv=1 and false sends
	 * statistics_uv=0.
	 */
	public static HttpRequest topicNewInfo(String id, boolean isStatisticsUV)
	{
		HttpRequest httpRequest = createRequest(AppState.baseUrl + "topic/newInfo");
		httpRequest.addParam("id", id);
		httpRequest.addParam("statistics_uv", isStatisticsUV ? "1" : "0");
		
		return httpRequest;
	}
	
	/**
	 * Shared by topicListNewest, which passes true and sends type_id "0", and topicListOldest,
	 * which passes false and sends type_id "1". Paging is added by hand as decimal strings, so
	 * page 3 with size 20 sends page=3 and pagesize=20.
	 */
	private static HttpRequest topicListByType(String scene, boolean isNewest, String updateTime, int currentPage, int pageSize)
	{
		HttpRequest httpRequest = createRequest("topic/list");
		httpRequest.addParam("scene", scene);
		httpRequest.addParam("type_id", isNewest ? "0" : "1");
		httpRequest.addParam("update_time", updateTime);
		httpRequest.addParam("page", String.valueOf(currentPage));
		httpRequest.addParam("pagesize", String.valueOf(pageSize));
		
		return httpRequest;
	}
	
	public static HttpRequest activationDevice()
	{
		HttpRequest httpRequest = createRequest(AppState.baseUrl + "device/androidActivation");
		httpRequest.addParam("app_id", "1");
		// deviceId is a field inherited from BaseApi.
		httpRequest.addParam("device_id", deviceId);
		httpRequest.addParam("app_versions", PackageUtils.getVersionName());
		// The Android release string of the running device, read at request time.
		httpRequest.addParam("os_versions", Build.VERSION.RELEASE);
		
		return httpRequest;
	}
	
	/**
	 * All ids travel in one string parameter and no paging fields are added.
	 */
	public static HttpRequest topicListByIds(String ids)
	{
		HttpRequest httpRequest = createRequest("topic/list");
		httpRequest.addParam("ids", ids);
		return httpRequest;
	}
	
	public static HttpRequest topicListByTypeAndTime(String type, String updateTime, int currentPage, int pageSize)
	{
		HttpRequest httpRequest = createPagedRequest("topic/list", currentPage, pageSize);
		httpRequest.addParam("type", type);
		httpRequest.addParam("update_time", updateTime);
		return httpRequest;
	}
	
	/**
	 * Same endpoint as recommendIndex but without update_time.
	 */
	public static HttpRequest recommendIndexSimple(String appOpenCount, int currentPage, int pageSize)
	{
		HttpRequest httpRequest = createPagedRequest("recommend/index", currentPage, pageSize);
		httpRequest.addParam("app_open_count", appOpenCount);
		// The cache key is a constant, so every page and open count built here shares one key.
		httpRequest.setCacheKey("recommend/index");
		
		return httpRequest;
	}
	
	public static HttpRequest likeDelete(String objectId)
	{
		HttpRequest httpRequest = createRequest("like/delete");
		httpRequest.addParam("object_id", objectId);
		httpRequest.addParam("type_id", "1");
		httpRequest.addParam("parent_id", objectId);
		
		return httpRequest;
	}
	
	/**
	 * type_id is fixed to "1", and paging fields are added by hand, as in topicListByType.
	 */
	public static HttpRequest searchList(String keyword, int currentPage, int pageSize)
	{
		HttpRequest httpRequest = createRequest("base/search/list");
		httpRequest.addParam("keyword", keyword);
		httpRequest.addParam("type_id", "1");
		httpRequest.addParam("page", String.valueOf(currentPage));
		httpRequest.addParam("pagesize", String.valueOf(pageSize));
		
		return httpRequest;
	}
	
	public static HttpRequest topicListNewest(String scene, String updateTime, int currentPage, int pageSize)
	{
		return topicListByType(scene, true, updateTime, currentPage, pageSize);
	}
	
	public static HttpRequest productLikes(String id)
	{
		HttpRequest httpRequest = createRequest("product/productLikes");
		httpRequest.addParam("id", id);
		
		return httpRequest;
	}
	
	public static HttpRequest topicListOldest(String scene, String updateTime, int currentPage, int pageSize)
	{
		return topicListByType(scene, false, updateTime, currentPage, pageSize);
	}
	
	/**
	 * Filters topic/list by category instead of by type or scene.
	 */
	public static HttpRequest topicListByCategory(String category, String updateTime, int currentPage, int pageSize)
	{
		HttpRequest httpRequest = createPagedRequest("topic/list", currentPage, pageSize);
		httpRequest.addParam("category", category);
		httpRequest.addParam("update_time", updateTime);
		return httpRequest;
	}
}
