/*
 * Sends comment create, reply and delete requests and notifies CommentListener objects of the
 * outcome. add and delete first stamp the comment's local action type (1 or 2), then build a
 * request through UserApi and send it under a request id derived from the comment. The callbacks
 * receive this loader and the comment, and onDataLoaded uses the stamped type to call
 * onCommentAdded or onCommentDeleted on every listener.
 */
package com.valrabex.bt.loader.community;

import com.rentalor.http.request.HttpRequest;
import com.valrabex.bt.api.UserApi;
import com.valrabex.bt.bean.EditId;
import com.valrabex.bt.bean.common.BaseComment;
import com.valrabex.bt.bean.common.Result;
import com.valrabex.bt.bean.community.Comments;
import com.valrabex.bt.bean.pesonal.Product;
import com.valrabex.bt.collect.BaseLoader;

import java.util.List;

public class CommentsLoader extends BaseLoader<CommentListener, Comments> {

    private static CommentsLoader instance;

    public static CommentsLoader getInstance(){
        if (instance == null) instance = new CommentsLoader();
        return instance;
    }

    /**
     * Tears down requests, listeners and queued deliveries but leaves the instance set, so a later
     * getInstance returns the same object with an empty listener list.
     */
    public static void releaseInstance(){
        if (instance != null){
            instance.destroy();
        }
    }

    @Override
    protected void onDataLoaded(List<CommentListener> listeners, Comments comments) {
        // local action type 1 = added, otherwise deleted
        if (comments.getLocalActionType() == 1){
            for (CommentListener listener : listeners){
                listener.onCommentAdded(comments);
            }
        }else{
            for (CommentListener listener : listeners){
                listener.onCommentDeleted(comments);
            }
        }
    }

    private void sendAdd(Comments comments, boolean isReply){
        // Adds are keyed by the target's hash code, so a second add on the same target while the
        // first is still running cancels the first request.
        int requestId = comments.getLocalTargetId().hashCode();
        if (isRequestRunning(requestId)) cancelRequest(requestId);
        HttpRequest request;
        if (!isReply){
            request = buildCreateRequest(comments);
        }else{
            request = buildReplyRequest(comments);
        }
        if (request != null){
            sendRequest(requestId, request, new CommentAddCallback(this, EditId.class, comments));
        }
    }

    /**
     * Reads product fields unconditionally, so the comment must carry a non-null product.
     */
    private HttpRequest buildCreateRequest(Comments comments){
        Product product = comments.getProduct();
        return UserApi.commentEditProduct(comments.getLocalTargetId(), comments.getConent(), product.getPic(), product.getPrice(), product.getTitle(), product.getUrl());
    }

    private HttpRequest buildReplyRequest(Comments comments){
        Product product = comments.getProduct();
        // Replies also need a non-null at-user, whose user id is sent together with the replied-to
        // comment id.
        return UserApi.commentEdit(comments.getLocalTargetId(), comments.getConent(), comments.getAt_user().getUser_id(), comments.getAt_comment_id(), product.getPic(), product.getPrice(), product.getTitle(), product.getUrl());
    }

    private void sendDelete(Comments comments){
        // Deletes are keyed by the comment's own id rather than by its target.
        int requestId = comments.getId().hashCode();
        if (isRequestRunning(requestId)) cancelRequest(requestId);
        HttpRequest request = buildDeleteRequest(comments);
        if (request != null){
            sendRequest(requestId, request, new CommentDeleteCallback(this, Result.class, comments));
        }
    }

    private HttpRequest buildDeleteRequest(BaseComment comments){
        return UserApi.commentDelete(comments.getId());
    }

    public void delete(Comments comments){
        comments.setLocalActionType(2);
        sendDelete(comments);
    }

    public void add(Comments comments, boolean isReply){
        comments.setLocalActionType(1);
        sendAdd(comments, isReply);
    }
}
