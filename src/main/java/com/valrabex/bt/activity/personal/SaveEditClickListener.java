/*
 * Save button on EditInfoAct: it records the click event and reads the nickname and signature from
 * the edit fields. Unless the nickname is empty, it passes them with the clicked view to saveInfo.
 */
package com.valrabex.bt.activity.personal;

import android.view.View;

import com.rentalor.util.StringUtils;
import com.rentalor.util.ToastUtil;

class SaveEditClickListener implements android.view.View.OnClickListener
{
    final EditInfoAct activity;
    
    SaveEditClickListener(EditInfoAct activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v)
    {
        activity.onUmengEvent("click_SaveEdit");
        String nickname = activity.nicknameEdit.getText().toString();
        String sign = activity.signEdit.getText().toString();
        // An empty signature is allowed; only an empty nickname stops the save, with a toast.
        if (StringUtils.isEmpty(nickname))
        {
            ToastUtil.show("");
        }
        else
        {
            activity.saveInfo(v, nickname, sign);
        }
    }
}
