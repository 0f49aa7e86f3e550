/*
 * Edits the user's nickname and signature. start passes both values as extras, and initContentView
 * reads them back into two length-limited fields. saveInfo sends both values in one update call,
 * and the callback receives the save view and the new values. showProgressDialog shows a blocking
 * dialog and closes it together with the screen one second later.
 */
package com.valrabex.bt.activity.personal;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;

import com.valrabex.bt.AttrRes;
import com.valrabex.bt.ViewIds;
import com.valrabex.bt.LayoutIds;
import com.valrabex.bt.activity.aframe.BtActivity;
import com.valrabex.bt.api.UserApi;
import com.valrabex.bt.dialog.DialogFactory;
import com.valrabex.bt.helper.FontManager;
import com.valrabex.bt.theme.ThemeUtils;
import com.rentalor.ui.SoftInputHelper;
import com.rentalor.util.ByteLengthFilter;
import com.rentalor.util.StringUtils;

public class EditInfoAct extends BtActivity {
    /**
     * Filled from the "nickname" and "sign" extras in initContentView.
     */
    EditText nicknameEdit, signEdit;
    SoftInputHelper taskHelper;

    /** loading dialog的结束倒计时 */
    final void showProgressDialog() {
        // The dialog theme is resolved from the current theme's dialogTheme attribute.
        Dialog dialog = DialogFactory.createBlockingDialog(EditInfoAct.this,
                ThemeUtils.getResourceId(getTheme(), AttrRes.dialogTheme));
        dialog.show();
        // DismissAndFinishRunnable runs 1000 ms after the dialog is shown, so the dialog stays up
        // for at least one second.
        new Handler().postDelayed(new DismissAndFinishRunnable(EditInfoAct.this, dialog), 1000);
    }

    /**
     * The caller gets the result in onActivityResult under requestCode.
     */
    public static void start(Activity activity, String nickname, String sign, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(activity, EditInfoAct.class);
        intent.putExtra("nickname", nickname);
        intent.putExtra("sign", sign);
        activity.startActivityForResult(intent, requestCode);
    }

    final void saveInfo(View saveView, String nickname, String sign) {
        // 接口修改昵称
        executeHttpTask(
                1,
                UserApi.updateNickname(nickname, sign),
                new NicknameUpdateCallback(this, String.class, saveView, nickname, sign));
    }

    @Override
    protected void initContentView() {
        nicknameEdit = (EditText) findViewById(ViewIds.et_nickname);
        signEdit = (EditText) findViewById(ViewIds.et_sign);
        // filterNull means a missing extra is handled here as well, and then the caret is placed
        // after the last character.
        String nickname = StringUtils.filterNull(getIntent().getStringExtra("nickname"));
        nicknameEdit.setText(nickname);
        nicknameEdit.setSelection(nickname.length());
        String sign = StringUtils.filterNull(getIntent().getStringExtra("sign"));
        signEdit.setText(sign);
        signEdit.setSelection(sign.length());
        // -----修改最大长度
        InputFilter[] nicknameFilters = {new ByteLengthFilter(20)};
        nicknameEdit.setFilters(nicknameFilters);
        InputFilter[] signFilters = {new ByteLengthFilter(28)};
        signEdit.setFilters(signFilters);
        // Posted so that focus is requested after the view is attached and laid out.
        nicknameEdit.post(new FocusRequestRunnable(this));
    }

    @Override
    protected void initData() {
        taskHelper = new SoftInputHelper(this);
    }

    @Override
    protected void initTitleView() {
        // The title reads "Edit nickname", with "Close" on the left and "Save" on the right.
        FontManager.applyTypeface(addTitleMiddleTextView("修改昵称"));
        FontManager.applyTypeface(addTitleLeftTextView("关闭", new ConfirmClickListener(this)));
        FontManager.applyTypeface(addTitleRightTextView("保存", new SaveEditClickListener(this)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.act_edit_info);
    }
}
