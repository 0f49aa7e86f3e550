/*
 * Builds unsent HttpRequest objects for products: category lists, product lists and detail,
 * related items, likes and comments. Every path is prefixed with AppState.apiPath. Several methods
 * fix constant values such as type_id, so the caller supplies only ids, paging and text.
 */
package com.valrabex.bt.api;

import com.rentalor.http.request.HttpRequest;
import com.rentalor.util.StringUtils;
import com.valrabex.bt.config.AppState;

public class ProductApi extends BaseApi {
    public static HttpRequest categoryList() {
        return createRequest(AppState.apiPath+"category/list");
    }

    /**
     * cache_product_id is sent only when non-empty; category, page and pagesize are always added.
     */
    public static HttpRequest productList(String category, int page, int pageSize,String cacheProductId) {
        HttpRequest request = createRequest(AppState.apiPath+"product/list");
        request.addParam("page", String.valueOf(page));
        request.addParam("pagesize", String.valueOf(pageSize));
        request.addParam("category", category);
        if(!StringUtils.isEmpty(cacheProductId)){
            request.addParam("cache_product_id", cacheProductId);
        }
        return request;
    }

    /**
     * box_id is fixed at "0" and type_id at "2", so only the object and category vary per call;
     * deleteLike uses a different path and sends no category.
     */
    public static HttpRequest addLike(String object_id,String category){
        HttpRequest request = createRequest(AppState.apiPath+"users/likes/add");
        request.addParam("box_id","0");
        request.addParam("object_id", object_id);
        request.addParam("type_id","2");
        request.addParam("category", category);
        return request;
    }

    /**
     * All four arguments are sent as given, with no empty checks; screensize comes from the
     * caller, since ProductApi does not implement DeviceInfo.
     */
    public static HttpRequest productInfo(String token,String id,String screensize,String uv ){
        HttpRequest request = createRequest(AppState.apiPath+"product/info");
        request.addParam("oauth_token", token);
        request.addParam("id", id);//详情ID
        request.addParam("screensize", screensize);//屏幕尺寸
        request.addParam("statistics_uv", uv);
        return request;
    }

    /**
     * newCategoryList, oldCategoryList and categoryList share one path and differ only in is_new:
     * "1", "0", or not sent at all.
     */
    public static HttpRequest newCategoryList() {
        HttpRequest request = createRequest(AppState.apiPath + "category/list");
        request.addParam("is_new", "1");
        return request;
    }

    /**
     * Same path as productList, but selects by ids with no paging or category.
     */
    public static HttpRequest productListByIds(String ids) {
        HttpRequest request = createRequest(AppState.apiPath + "product/list");
        request.addParam("ids", ids);
        return request;
    }

    public static HttpRequest productRelation(String token,String screensize,String object_id,String type_id){
        HttpRequest request = createRequest(AppState.apiPath +"product/relation");
        request.addParam("oauth_token", token);//用户令牌
        request.addParam("screensize", screensize);//屏幕尺寸
        request.addParam("object_id", object_id);
        request.addParam("type_id", type_id);
        return request;
    }

    /**
     * The comment page size is fixed at 10 whatever pageSize is; pageSize only sets pagesize.
     */
    public static HttpRequest newProductInfo(String productId, int page,
                                   int pageSize) {
        HttpRequest request = createRequest(AppState.apiPath + "product/newInfo");
        request.addParam("id", productId);
        request.addParam("page", ""+page);
        request.addParam("pagesize", ""+pageSize);
        request.addParam("comments_pagesize","10");
        return request;
    }

    public static HttpRequest oldCategoryList() {
        HttpRequest request = createRequest(AppState.apiPath + "category/list");
        request.addParam("is_new", "0");
        return request;
    }

    public static HttpRequest deleteLike(String object_id) {
        HttpRequest request = createRequest(AppState.apiPath + "like/delete");
        request.addParam("object_id", object_id);
        request.addParam("type_id", "2");
        return request;
    }

    /**
     * Same path as productComments, but with type_id "2" instead of "4"; the two requests differ
     * only in that value.
     */
    public static HttpRequest newComments(String object_id, int page,
                                int pageSize) {
        HttpRequest request = createRequest(AppState.apiPath + "comm/comments/newList");
        request.addParam("type_id", "2");
        request.addParam("object_id", object_id);
        request.addParam("page", ""+page);
        request.addParam("pagesize", ""+pageSize);
        return request;
    }

    /**
     * Empty or null reply targets become "0": for example, addComment(id, text, null, null) sends
     * both at_user_id and commentId as "0", as for a top-level comment. Keys are sent exactly as
     * spelled here, including conent and the camel-case commentId.
     */
    public static HttpRequest addComment(String productId, String content, String toUserId,String commentId) {
        HttpRequest request = createRequest(AppState.apiPath + "comm/comments/add");
        request.addParam("type_id", "2");
        request.addParam("object_id", productId);
        request.addParam("conent", content);// 内容
        request.addParam("at_user_id", StringUtils.isEmpty(toUserId)?"0":toUserId);// 回复的用户，无则为0
        request.addParam("commentId", StringUtils.isEmpty(commentId)?"0":commentId);//回复的评论，无则为0
        return request;
    }

    /**
     * Deletes by comment id alone, with no object id or type_id.
     */
    public static HttpRequest deleteComment(String commentId) {
        HttpRequest request = createRequest(AppState.apiPath + "comm/comments/newDelete");
        request.addParam("id", commentId);// 评论 ID
        return request;
    }


    public static HttpRequest productComments(String productId, int page, int pageSize) {
        HttpRequest request = createRequest(AppState.apiPath + "comm/comments/newList");
        request.addParam("type_id", "4");
		request.addParam("object_id", productId);
		request.addParam("page", ""+page);
		request.addParam("pagesize", ""+pageSize);
        return request;
    }

    /**
     * Uses product/productList with a subclass key, a different path from productList's
     * product/list.
     */
    public static HttpRequest productListBySubclass(String category, int page, int pageSize) {
        HttpRequest request = createRequest(AppState.apiPath + "product/productList");
        request.addParam("subclass", category);
		request.addParam("page", ""+page);
		request.addParam("pagesize", ""+pageSize);
        return request;
    }

}
