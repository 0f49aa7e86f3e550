/*
 * Builds unsent HttpRequest objects for posting: the sticker list, creating a post,
 * editor-recommended tags and an upload token for post pictures. Every path is prefixed with
 * AppState.apiPath.
 */
package com.valrabex.bt.api;

import com.rentalor.http.request.HttpRequest;
import com.rentalor.util.StringUtils;
import com.valrabex.bt.config.AppState;

public class PostApi extends BaseApi implements DeviceInfo {

    /**
     * 返回表情贴图列表
     */
    public static HttpRequest stickers() {
        return createRequest(AppState.apiPath+"base/sync/downStickers");
    }

    /**
     * content, tags, pics and products are always sent as given, while subject_id, topic_id and
     * group_id are added only when non-empty, so a post may carry any mix of the three.
     */
    public static HttpRequest addPost(String oauth_token, String subject_id, String topic_id,String group_id,
                            String content, String tags, String pics, String products) {

        HttpRequest request = createRequest(AppState.apiPath+"community/post/add");
        request.addParam("oauth_token", oauth_token);
        request.addParam("content", content);
        request.addParam("tags", tags);
        request.addParam("pics", pics);
        request.addParam("products", products);
        if(!StringUtils.isEmpty(subject_id)){
            request.addParam("subject_id", subject_id);
        }
        if(!StringUtils.isEmpty(topic_id)){
            request.addParam("topic_id", topic_id);
        }
        if(!StringUtils.isEmpty(group_id)){
            request.addParam("group_id", group_id);
        }

        return request;
    }

    public static HttpRequest editorRecTags() {
        return createRequest(AppState.apiPath +"community/post/editorRecTags");
    }

    public static HttpRequest postPicToken(String token){
        HttpRequest request = createRequest(AppState.apiPath +"base/upload/postPicToken");
        request.addParam("oauth_token", token);
        return request;
    }

}
