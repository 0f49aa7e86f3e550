package com.valrabex.bt.activity.community;

import android.content.DialogInterface;

/**
 * 分享弹窗取消
 */
class ShareCancelListener implements DialogInterface.OnCancelListener {
    final PostInfoAct$PostInfoFra fragment;

    ShareCancelListener(PostInfoAct$PostInfoFra fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        dialog.dismiss();
    }
}
