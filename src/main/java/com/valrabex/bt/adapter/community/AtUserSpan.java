/*
 * A clickable span for the user mentioned in a comment; a tap passes the comment's at-user id,
 * nickname and avatar to OtherPersonalAct.start.
 */
package com.valrabex.bt.adapter.community;

import android.app.Activity;
import android.view.View;

import com.valrabex.bt.activity.personal.OtherPersonalAct;
import com.valrabex.bt.bean.community.Author;
import com.valrabex.bt.bean.community.Comments;
import com.valrabex.bt.view.ClickableTextSpan;

class AtUserSpan extends ClickableTextSpan {

    final PostItemHolder holder;
    final Comments comment;

    AtUserSpan(PostItemHolder holder, String text, Comments comment) {
        super(text);
        this.holder = holder;
        this.comment = comment;
    }

    @Override
    public void onClick(View arg0) {
        // The author is read at click time, not construction; holder.context must be an Activity
        // or the cast throws ClassCastException.
        Author author = comment.getAt_user();
        OtherPersonalAct.start(Activity.class.cast(holder.context), author.getUser_id(), author.getNickname(),
                author.getAvatar());
    }
}
