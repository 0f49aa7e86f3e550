/*
 * Shows a registration form with a phone number, a password and an SMS verification code. The
 * send-code button checks the number with StringUtils.isMobileNumber and requests an SMS as task
 * 2, which RegisterFollowupCallback handles as a String. The register button checks all three
 * fields, shows a progress dialog and submits a signed request as task 0, which
 * RegisterResultCallback parses as a User.
 */
package com.valrabex.bt.activity.setting;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.rentalor.util.StringUtils;
import com.rentalor.util.ToastUtil;
import com.valrabex.BanTang.bean.User;
import com.valrabex.bt.LayoutIds;
import com.valrabex.bt.ViewIds;
import com.valrabex.bt.activity.aframe.BtActivity;
import com.valrabex.bt.api.UserApi;
import com.valrabex.bt.dialog.DialogFactory;
import com.valrabex.bt.helper.FontManager;
import com.valrabex.bt.view.CountdownButton;
import com.valrabex.lib.hash.Md5Sign;

public class RegisterAct extends BtActivity implements
        View.OnClickListener {
    private EditText phoneEdit, passwordEdit, verifyCodeEdit;
    private TextView registerButton;
    /**
     * Package-visible, unlike the other views, and wired to this screen's onClick.
     */
    CountdownButton sendCodeButton;
    /**
     * Holds the code read at the most recent register click; it stays empty until then.
     */
    private String verifyCode = "";

    private Dialog loadingDialog;

    /**
     * Sends the same action and extra as LoginAct's broadcast but leaves AppState.loginChanged
     * alone.
     */
    final void sendLoginBroadcast() {
        Intent intent = new Intent();
        intent.setAction("com.valrabex.bt.login");
        intent.putExtra("msg", "");
        sendBroadcast(intent);
    }

    /**
     * Only a LoginAct can start this screen. The caller's request code comes back in its
     * onActivityResult, where code 1 with RESULT_OK also finishes the login screen.
     */
    public static void start(LoginAct activity, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(activity, RegisterAct.class);
        activity.startActivityForResult(intent, requestCode);
    }

    final void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void initContentView() {
        registerButton = (TextView) findViewById(ViewIds.registerButton);
        sendCodeButton = (CountdownButton) findViewById(ViewIds.sendCodeButton);
        sendCodeButton.setOnClickListener(this);

        phoneEdit = (EditText) findViewById(ViewIds.phoneInput);
        passwordEdit = (EditText) findViewById(ViewIds.passwordInput);
        verifyCodeEdit = (EditText) findViewById(ViewIds.verifyCodeInput);
        registerButton.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initTitleView() {
        FontManager.applyTypeface(addTitleMiddleTextViewWithBack("注册"));
    }

    @Override
    public void onBackPressed() {
        // Closes with no custom transition, unlike LoginAct.
        RegisterAct.this.finish();
    }

    @Override
    public void onClick(View v) {
        // Both buttons share this phone value.
        String phone = phoneEdit.getText().toString();
        if (v.getId() == ViewIds.registerButton) {
            loadingDialog = DialogFactory.createProgressDialog(this, "加载中...", true);
            String password = passwordEdit.getText().toString();
            verifyCode = verifyCodeEdit.getText().toString();

            // Here the phone only has to be non-empty, with no minimum length as in LoginAct. The
            // password range of 5 to 15 is the same, and the code is only checked for being
            // non-empty.
            if (StringUtils.isEmpty(phone)) {
                ToastUtil.show("请输入手机号");
            } else if (StringUtils.isEmpty(password)) {
                ToastUtil.show("请输入密码");
            } else if (password.length() < 5 || password.length() > 15) {
                ToastUtil.show("密码长度为6~15字符");
            } else if (StringUtils.isEmpty(verifyCode)) {
                ToastUtil.show("请输入验证码");
            } else {
                loadingDialog.show();
                executeHttpTask(0, UserApi.register(phone, password, Md5Sign.signPair(phone, password), verifyCode), new RegisterResultCallback(this, User.class));
            }
        } else if (v.getId() == ViewIds.sendCodeButton) {
            // The SMS request uses the stricter isMobileNumber check, so a number can pass the
            // register-button check yet fail here.
            if (!StringUtils.isMobileNumber(phone)) {
                ToastUtil.show("请输入正确的手机号");
            } else {
                // No progress dialog is shown for this request; "1" is passed through unchanged as
                // sendSms's second argument.
                executeHttpTask(2, UserApi.sendSms(phone, "1"), new RegisterFollowupCallback(this, String.class));
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.act_regist);
    }

}
