/*
 * Contract for code that is told when a comment has been added or deleted.
 */
package com.valrabex.bt.loader.community;

import com.valrabex.bt.bean.community.Comments;

public interface CommentListener {

    void onCommentAdded(Comments comments);

    void onCommentDeleted(Comments comments);
}
