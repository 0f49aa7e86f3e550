/*
 * Handles the choice made in WishEditAct's box-options list dialog. Option 0 deletes the box and
 * option 1 converts it. Each tracks an event, sends UserApi.deleteBox for the current box id, and
 * handles the reply in DeleteBoxCallback or RemoveBoxCallback.
 */
package com.valrabex.bt.activity.personal;

import android.view.View;

import com.valrabex.bt.api.UserApi;
import com.valrabex.bt.bean.common.Result;
import com.valrabex.bt.dialog.ItemClickCallback;
import com.valrabex.bt.dialog.TextListDialog;

class WishBoxChoiceListener implements ItemClickCallback
{
    final WishEditAct editAct;
    final TextListDialog dialog;

    WishBoxChoiceListener(WishEditAct act, TextListDialog dialog)
    {
        this.editAct = act;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(int position, String text, View view)
    {
        // Both options call deleteBox and differ only in the second argument, "0" or "1"; any
        // other position sends nothing.
        switch (position)
        {
            // 删除需求编辑选择
            case 0:
                editAct.trackEvent("click_Delete_AllSubject");
                editAct.executeHttpTask(0, UserApi.deleteBox(editAct.folder.getBox_id(), "0"), new DeleteBoxCallback(this, Result.class));
                break;
            // 转为非需求选择
            case 1:
                editAct.trackEvent("click_RemoveTo_DefaltBox");
                editAct.executeHttpTask(0, UserApi.deleteBox(editAct.folder.getBox_id(), "1"), new RemoveBoxCallback(this, Result.class));
                break;
        }

        // The dialog closes for every position, without waiting for the reply.
        dialog.dismiss();
    }
}
