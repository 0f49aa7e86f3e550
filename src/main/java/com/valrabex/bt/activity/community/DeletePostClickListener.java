/*
 * Opens a confirmation dialog when the post's delete control is clicked, filling in the delete
 * icon, title, subtitle and confirm and cancel labels; both dialog listeners are given this
 * listener and reach the fragment through it.
 */
package com.valrabex.bt.activity.community;

import android.view.View;

import com.valrabex.bt.DrawableRes;
import com.valrabex.bt.dialog.ActionDialog;

class DeletePostClickListener implements View.OnClickListener {

    final PostInfoAct$PostInfoFra fragment;

    DeletePostClickListener(PostInfoAct$PostInfoFra fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ActionDialog dialog = new ActionDialog(fragment.getActivity());
        dialog.setImageResId(DrawableRes.icDialogDelete);
        dialog.setTitleText("删除发布的帖子");
        dialog.setSubtitle("  真的要删除吗？");
        dialog.setConfirmText("是的！");
        dialog.setCancelText("点错了");
        dialog.setConfirmListener(new DeletePostConfirmListener(this));
        dialog.setCancelListener(new DeletePostCancelListener(this));
        dialog.show();
    }

}
