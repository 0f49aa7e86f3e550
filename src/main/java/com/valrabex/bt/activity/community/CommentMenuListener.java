/*
 * Acts on the entry picked in a comment's menu dialog by comparing the chosen label text. Reply
 * opens the reply screen for this comment, copy puts its content on the clipboard, and delete
 * sends a delete request whose response goes to DeletePostCallback. After every choice, cancel
 * included, the dialog is dismissed.
 */
package com.valrabex.bt.activity.community;

import android.view.View;

import com.valrabex.bt.activity.community.post.PostCommentAct;
import com.valrabex.bt.activity.setting.ReportAct;
import com.valrabex.bt.api.UserApi;
import com.valrabex.bt.bean.common.Result;
import com.valrabex.bt.bean.community.Comments;
import com.valrabex.bt.dialog.ItemClickCallback;
import com.valrabex.bt.dialog.TextListDialog;

class CommentMenuListener implements ItemClickCallback {

    final CommentItemClickListener outer;
    final Comments comments;
    final TextListDialog dialog;
    final int position;

    CommentMenuListener(CommentItemClickListener outer, Comments comments, TextListDialog dialog, int position) {
        this.outer = outer;
        this.comments = comments;
        this.dialog = dialog;
        this.position = position;
    }

    @Override
    public void onItemClick(int index, String value, View view) {
        // Matching uses the label strings built in CommentItemClickListener, not the index
        // argument.
        if ("回复".equals(value)) {
            outer.fragment.trackEvent("click_Community_ReportAnswer");
            // The reply target combines the fragment's post id with the comment's author name,
            // user id and comment id; the trailing 3 is passed through as is.
            PostCommentAct.startForReply(outer.fragment.getActivity(), outer.fragment.postInfo.getId(),
                    comments.getUsername(), comments.getUser_id(),
                    comments.getId(),
                    3);
        } else if ("复制".equals(value)) {
            outer.fragment.trackEvent("click_CopyComment");
            outer.fragment.copyToClipboard(comments.getConent());
        } else if ("举报".equals(value)) {
            outer.fragment.trackEvent("click_ReportComment");
            ReportAct.start(outer.fragment.getActivity(),
                    comments.getId(), 4);
        } else if ("删除".equals(value)) {
            deleteComment();
            outer.fragment.trackEvent("click_DeleteComment");
        } else if ("取消".equals(value)) {
        }
        // Runs after whichever branch matched, so the dialog closes on every pick.
        dialog.dismiss();
    }

    private void deleteComment() {
        requestDelete();
    }

    private void requestDelete() {
        // The fragment's HTTP helper gets request id 3 and Result.class, and the response goes to
        // DeletePostCallback, which is given this listener.
        outer.fragment.executeHttpTask(3, UserApi.commentDelete(comments.getId()), new DeletePostCallback(this, Result.class));
    }
}
