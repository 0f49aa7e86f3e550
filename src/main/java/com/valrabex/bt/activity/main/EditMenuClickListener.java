/*
 * Handles picks in the personal page's edit menu. Index 0 opens the photo clip picker with 1F and
 * 21, index 1 opens the info editor prefilled with nickname and signature under 2, index 2 opens
 * the picker with 0.66F and 22, and index 3 only cancels.
 */
package com.valrabex.bt.activity.main;

import android.view.View;

import com.valrabex.bt.activity.album.PhotoClipPickerActivity;
import com.valrabex.bt.activity.personal.EditInfoAct;
import com.valrabex.bt.dialog.ItemClickCallback;
import com.valrabex.bt.dialog.TextListDialog;

final class EditMenuClickListener implements ItemClickCallback{
    final PersonalFra fragment;
    final TextListDialog menuDialog;

    EditMenuClickListener(PersonalFra fragment, TextListDialog menuDialog) {
        this.fragment = fragment;
        this.menuDialog = menuDialog;
    }
    @Override
    public void onItemClick(int index, String text, View view) {
        // Indexes follow the menu's item order; an index outside 0 to 3 matches no case and only
        // reaches the dismiss below.
        switch (index) {
            case 0:
                // 修改头像
                fragment.trackEvent("click_EditPortrait");

                PhotoClipPickerActivity.start( fragment.getActivity(), 1F, 21);

                break;
            case 1:
                // 修改昵称
                fragment.trackEvent("click_EditNickName");

                // prefill
                EditInfoAct.start(fragment.getActivity(),
                        fragment.userInfo.getNickname(),
                        fragment.userInfo.getUser_sign(),
                        2);

                break;
            case 2:
                // 修改背景
                PhotoClipPickerActivity.start( fragment.getActivity(), 0.66F, 22);

                break;
            case 3:
                // 取消
                break;
        }
        // Runs after every pick, cancel included, so the menu always closes.
        menuDialog.dismiss();
    }
}
