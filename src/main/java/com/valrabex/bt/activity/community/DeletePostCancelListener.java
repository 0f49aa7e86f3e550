package com.valrabex.bt.activity.community;

import com.valrabex.bt.dialog.BaseDialog;
import com.valrabex.bt.dialog.ShareDialogListener;

/**
 * 删除帖子弹窗：取消
 */
class DeletePostCancelListener implements ShareDialogListener {
    final DeletePostClickListener listener;

    DeletePostCancelListener(DeletePostClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDialogClick(BaseDialog dialog) {
        dialog.dismiss();
    }
}
