/*
 * Builds HttpRequest objects for community endpoints: the home feed, posts from followed users,
 * group, tag, element and subject listings, post detail, follow and unfollow, group membership and
 * active-user lists. Each static method gets a request from BaseApi.createRequest, adds its query
 * parameters and returns it unsent, so the caller must run it, for example through an HttpTask.
 * Some paths are prefixed with AppState.apiPath and some are passed bare, so each method's choice
 * of prefix decides what createRequest receives. No state is kept between calls.
 */
package com.valrabex.bt.api;

import com.rentalor.http.request.HttpRequest;
import com.rentalor.util.StringUtils;
import com.valrabex.bt.BtApp;
import com.valrabex.bt.config.AppState;

/**
 * 社区接口
 *
 */
public class CommunityApi extends BaseApi {

    /**
     * Sets a cache key that includes the current user's id, so cached home data for one user is
     * kept apart from another's; this reads BtApp's settings user, which must be non-null here.
     */
    public static HttpRequest communityHome() {
        HttpRequest request = createRequest("community/post/communityHome");
        request.setCacheKey("community/post/communityHome?uid="+BtApp.getAppSettings().getUser().getUser_id());
        return request;
    }

    public static HttpRequest myAttentionPosts(int page, int pageSize, String first_id) {
        HttpRequest request = createRequest(AppState.apiPath+"community/post/myAttentionPost");
        request.addParam("page", ""+page);
        request.addParam("pagesize", ""+pageSize);
        // String concatenation turns a null first_id into the text "null" rather than leaving the
        // parameter out.
        request.addParam("first_id",first_id+"");
        return request;
    }

    public static HttpRequest groupInfo(int page, int pageSize, String group_id,String type_id) {
        HttpRequest request = createRequest(AppState.apiPath+"community/group/info");
        request.addParam("page", ""+page);
        request.addParam("pagesize", ""+pageSize);
        request.addParam("group_id",group_id);
        request.addParam("type_id",type_id);
        return request;
    }

    public static HttpRequest postsByTag(int page, int pageSize, String last_id, String tag_id, String type_id) {
        HttpRequest request = createRequest(AppState.apiPath+"community/post/listByTag");
        request.addParam("page", ""+page);
        request.addParam("pagesize", ""+pageSize);
        request.addParam("type_id",type_id);
        request.addParam("last_id",last_id);
        request.addParam("tag_id",tag_id);
        return request;
    }

    /**
     * Optional parameters are added only when given: last_id is left out when empty, as for a
     * first page, and show_product is sent as "1" only when showProduct is true, never as "0".
     * tag_ids, type_id and topic_id are always added as passed.
     */
    public static HttpRequest postsByTags(int page, int pageSize, String lastId, String tagIds, String typeId,String topic_id,boolean showProduct) {
        HttpRequest request = createRequest(AppState.apiPath + "community/post/listByTags");
        request.addParam("page", "" + page);
        request.addParam("pagesize", "" + pageSize);
        if (!StringUtils.isEmpty(lastId)) {
            request.addParam("last_id", lastId);
        }
        request.addParam("tag_ids", tagIds);
        request.addParam("type_id", typeId);
        request.addParam("topic_id", topic_id);
        if (showProduct){
            request.addParam("show_product", "1");
        }
        return request;
    }
    /**
     * Same path as recGroupByIds, but with no ids parameter.
     */
    public static HttpRequest recommendedGroups() {
        return createRequest("community/post/recGroup");
    }

    public static HttpRequest elementPosts(int page, int pageSize, String element_id) {
        HttpRequest request = createRequest(AppState.apiPath+"community/post/elementPost");
        request.addParam("page", ""+page);
        request.addParam("pagesize", ""+pageSize);
        request.addParam("element_id",element_id);
        return request;
    }

    /**
     * last_id is added only when non-empty, as in postsByTags; the other parameters are always
     * added.
     */
    public static HttpRequest subjectPosts(int page, int pageSize, String subject_id,String type_id,String last_id) {
        HttpRequest request = createRequest(AppState.apiPath+"community/subject/listPost");
        request.addParam("page", ""+page);
        request.addParam("pagesize", ""+pageSize);
        if (!StringUtils.isEmpty(last_id)) {
            request.addParam("last_id", last_id);
        }
        request.addParam("subject_id",subject_id);
        request.addParam("type_id",type_id);
        return request;
    }

    public static HttpRequest followUser(String uid) {
        // Shares its path with unfollowUser except for the last add or delete segment, and both
        // send the target user as friend_id.
        HttpRequest request = createRequest(AppState.apiPath+"users/fllow/add");
        request.addParam("friend_id", uid);
        return request;
    }

    /**
     * Paging here uses the page_no key instead of page, unlike the list methods in this class.
     */
    public static HttpRequest postInfo(String post_id,int page_no,int pagesize) {
        HttpRequest request = createRequest(AppState.apiPath+"community/post/info");
        request.addParam("id", post_id);
        request.addParam("page_no", page_no+"");
        request.addParam("pagesize", pagesize+"");
        return request;
    }


    public static HttpRequest groupDynamic() {
        return createRequest("community/group/groupDync");
    }

    public static HttpRequest unfollowUser(String uid) {
        HttpRequest request = createRequest(AppState.apiPath+"users/fllow/delete");
        request.addParam("friend_id", uid);
        return request;
    }

    /**
     * Same endpoint as groupActiveUsersByIds; this variant pages by group_id, while the other
     * sends an ids value without paging.
     */
    public static HttpRequest groupActiveUsers(String groupId, int page, int pageSize) {
        HttpRequest request = createRequest("community/group/activeUser");
        request.addParam("group_id", groupId);
        request.addParam("page", String.valueOf(page));
        request.addParam("pagesize", String.valueOf(pageSize));

        return request;
    }

    public static HttpRequest subjectInfo(String subjectId) {
        HttpRequest request = createRequest(AppState.apiPath+"community/subject/info");
        request.addParam("subject_id", subjectId);
        return request;
    }

    /**
     * attentionList and beAttentionList send identical parameters and differ only in the path;
     * visit_user_id selects whose list is read.
     */
    public static HttpRequest attentionList(String userId, int page, int pageSize) {
        HttpRequest request = createRequest("users/fllow/listAttention");
        request.addParam("visit_user_id", userId);
        request.addParam("page", String.valueOf(page));
        request.addParam("pagesize", String.valueOf(pageSize));
        return request;
    }

    /**
     * addCommunityGroup and deleteCommunityGroup share the user/ prefix and send only group_id.
     */
    public static HttpRequest addCommunityGroup(String group_id) {
        HttpRequest request = createRequest("user/addCommunityGroup");
        request.addParam("group_id", group_id);
        return request;
    }

    public static HttpRequest beAttentionList(String userId, int page, int pageSize) {
        HttpRequest request = createRequest("users/fllow/listBeAttention");
        request.addParam("visit_user_id", userId);
        request.addParam("page", String.valueOf(page));
        request.addParam("pagesize", String.valueOf(pageSize));
        return request;
    }

    public static HttpRequest deleteCommunityGroup(String group_id) {
        HttpRequest request = createRequest("user/deleteCommunityGroup");
        request.addParam("group_id", group_id);
        return request;
    }

    /**
     * The group_id argument is sent under the visit_user_id key, the same key the follow lists
     * above use.
     */
    public static HttpRequest groupMembers(String group_id, int page, int pageSize) {
        HttpRequest request = createRequest("community/group/groupIn");
        request.addParam("visit_user_id", group_id);
        request.addParam("page", String.valueOf(page));
        request.addParam("pagesize", String.valueOf(pageSize));
        return request;
    }

    public static HttpRequest recGroupByIds(String groupId) {
        HttpRequest request = createRequest("community/post/recGroup");
        request.addParam("ids",StringUtils.filterNull(groupId));
        return request;
    }

    public static HttpRequest postActiveUsers(String postId) {
        HttpRequest request = createRequest(AppState.apiPath+"community/post/postActiveUser");
        request.addParam("post_id", postId);
        return request;
    }

    public static HttpRequest groupActiveUsersByIds(String groupId) {
        HttpRequest request = createRequest("community/group/activeUser");
        request.addParam("ids", groupId);
        return request;
    }
}
