/*
 * Handles a choice from a post's text-list menu. The report item tracks an event and opens
 * ReportAct for the post's id. The delete item sends a delete request whose reply goes to
 * DeletePostCallback. Every choice then closes the dialog.
 */
package com.valrabex.bt.activity.topic;

import android.view.View;

import com.valrabex.bt.activity.setting.ReportAct;
import com.valrabex.bt.api.UserApi;
import com.valrabex.bt.bean.common.Result;
import com.valrabex.bt.bean.community.post.PostInfo;
import com.valrabex.bt.dialog.ItemClickCallback;
import com.valrabex.bt.dialog.TextListDialog;

class PostMenuCallback implements ItemClickCallback {

    final TopicInfoFra fragment;
    final PostInfo post;
    final int position;
    final TextListDialog dialog;


    PostMenuCallback(TopicInfoFra fragment, PostInfo post, int position, TextListDialog dialog) {
        this.fragment = fragment;
        this.post = post;
        this.position = position;
        this.dialog = dialog;
    }


    @Override
    public void onItemClick(int positionDialog, String text, View convertView) {
        // Items are matched by their displayed text, so any other label only dismisses the dialog.
        if ("举报".equals(text)) {
            fragment.trackEvent("click_ReportComment");
            ReportAct.start(fragment.getActivity(), post.getId(), 4);

        }else if("删除".equals(text)){
            deletePost(position, post);
            fragment.trackEvent("click_DeleteComment");
        }
        dialog.dismiss();
    }


    /**
     * 删除Post
     */
    private void deletePost(final int position, final PostInfo postInfo) {
        // The callback carries this menu, the position and the post, so the reply can reach the
        // fragment's adapter and remove the right row.
        fragment.executeHttpTask(
                1,
                UserApi.deletePost(postInfo.getId()),
                new DeletePostCallback(this, Result.class, position, postInfo));

        dialog.dismiss();
        fragment.trackEvent("click_ConfirmDelete");
    }
}
