package com.valrabex.bt.activity.community;

import com.valrabex.bt.dialog.BaseDialog;
import com.valrabex.bt.dialog.ShareDialogListener;

/**
 * 删除帖子弹窗：确认
 */
class DeletePostConfirmListener implements ShareDialogListener {
    final DeletePostClickListener listener;

    DeletePostConfirmListener(DeletePostClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDialogClick(BaseDialog dialog) {
        listener.fragment.deletePost(dialog);
    }
}
