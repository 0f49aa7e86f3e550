/*
 * A clickable span on a comment author's name; a tap passes the comment's own user id, username
 * and avatar to OtherPersonalAct.start.
 */
package com.valrabex.bt.adapter.community;

import android.app.Activity;
import android.view.View;

import com.valrabex.bt.activity.personal.OtherPersonalAct;
import com.valrabex.bt.bean.community.Comments;
import com.valrabex.bt.view.ClickableTextSpan;

class CommentAuthorSpan extends ClickableTextSpan {

    final PostItemHolder holder;
    final Comments comment;

    CommentAuthorSpan(PostItemHolder holder, String text, Comments comment) {
        super(text);
        this.holder = holder;
        this.comment = comment;
    }

    @Override
    public void onClick(View widget) {
        // Unlike AtUserSpan, these fields come straight from the comment; holder.context must be
        // an Activity for the cast to succeed.
        OtherPersonalAct.start(Activity.class.cast(holder.context), comment.getUser_id(), comment.getUsername(),
                comment.getAvatar());
    }
}
