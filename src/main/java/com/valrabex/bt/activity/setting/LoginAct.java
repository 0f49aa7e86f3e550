/*
 * Shows a phone-and-password sign-in screen. onClick checks the inputs, shows a progress dialog
 * and sends a signed login request through executeHttpTask, and LoginActCallback handles the
 * response. sendLoginBroadcast and dismissLoadingDialog are package-visible and are not called
 * inside this class. A child screen that returns RESULT_OK under request code 1 makes this screen
 * finish with RESULT_OK too. On resume, a phone number waiting in the shared AppState.pendingPhone
 * is copied into the field once and then cleared.
 */
package com.valrabex.bt.activity.setting;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.rentalor.util.StringUtils;
import com.rentalor.util.ToastUtil;
import com.valrabex.BanTang.bean.User;
import com.valrabex.bt.AnimIds;
import com.valrabex.bt.LayoutIds;
import com.valrabex.bt.ViewIds;
import com.valrabex.bt.activity.aframe.BtActivity;
import com.valrabex.bt.api.UserApi;
import com.valrabex.bt.config.AppState;
import com.valrabex.bt.config.CookieHelper;
import com.valrabex.bt.dialog.DialogFactory;
import com.valrabex.bt.helper.FontManager;
import com.valrabex.lib.hash.Md5Sign;

public class LoginAct extends BtActivity implements View.OnClickListener
{
    private EditText phoneEdit, passwordEdit;
    private TextView loginButton;
    private Dialog loadingDialog;

    /**
     * Sends action "com.valrabex.bt.login" with an empty "msg" extra. It also sets the shared
     * AppState.loginChanged flag, which the register screen's version of this method does not
     * touch.
     */
    final void sendLoginBroadcast() {
        Intent intent = new Intent();
        intent.setAction("com.valrabex.bt.login");
        intent.putExtra("msg", "");
        sendBroadcast(intent);
        AppState.loginChanged = true;
    }

    /**
     * Uses request code 100, so the caller's onActivityResult gets this screen's result under 100.
     * The new screen plays AnimIds.openEnter while the caller plays AnimIds.stay; onBackPressed
     * reverses this pairing.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, LoginAct.class);
        activity.startActivityForResult(intent, 100);
        activity.overridePendingTransition(AnimIds.openEnter, AnimIds.stay);
    }

    /**
     * The null check covers the case where no login click has created the dialog yet. The
     * isShowing check avoids dismissing a dialog that is already closed.
     */
    final void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void initContentView()
    {
        // These lookups return null unless the layout set in onCreate is already in place.
        loginButton = (TextView) findViewById(ViewIds.loginButton);
        phoneEdit = (EditText) findViewById(ViewIds.phoneInput);
        passwordEdit = (EditText) findViewById(ViewIds.passwordInput);
        loginButton.setOnClickListener(this);
        findViewById(ViewIds.forgetPasswordButton).setOnClickListener(new LoginToForgetListener(this));
    }

    @Override
    protected void initData()
    {
    }

    @Override
    protected void initTitleView()
    {
        FontManager.applyTypeface(addTitleMiddleTextViewWithBack("登录"));

        FontManager.applyTypeface(addTitleRightTextView("注册", new LoginToRegisterListener(this)));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 is handled; any other code, or a result other than RESULT_OK, leaves
        // the screen open.
        switch (requestCode) {
            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    LoginAct.this.setResult(Activity.RESULT_OK);
                    LoginAct.this.finish();
                }
                break;
        }
    }

    @Override
    public void onBackPressed()
    {
        LoginAct.this.finish();
        // This must follow finish() so the stay/closeExit pair applies to this screen's closing.
        overridePendingTransition(AnimIds.stay, AnimIds.closeExit);
    }

    @Override
    public void onClick(View v)
    {
        // The phone text is read on every click, but only the login button acts on it.
        String phone = phoneEdit.getText().toString();
        if(v.getId() == ViewIds.loginButton) {
            loadingDialog = DialogFactory.createProgressDialog(this, "加载中...", true);
            String password = passwordEdit.getText().toString();

            // The phone must have at least 3 characters, and the password is accepted at 5 to 15
            // characters inclusive. For example, "abcd" (4) fails and "abcde" (5) passes. Only the
            // first failing check shows its message.
            if (StringUtils.isEmpty(phone) || phone.length() < 3) {
                ToastUtil.show("请输入手机号");
            } else if (StringUtils.isEmpty(password)) {
                ToastUtil.show("请输入密码");
            } else if (password.length() < 5 || password.length() > 15) {
                ToastUtil.show("密码长度为6~15字符");
            } else {
                loadingDialog.show();
                // Task id 0 sends the phone, the password and Md5Sign.signPair computed over both.
                // The response is parsed as a User by LoginActCallback.
                executeHttpTask(0, UserApi.login(phone, password, Md5Sign.signPair(phone, password)),
                        new LoginActCallback(this, User.class));
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.act_login);
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Releases the CookieHelper state when this screen is destroyed.
        CookieHelper.release();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // An empty pendingPhone means nothing is waiting. Resetting it to empty after the copy
        // keeps a later resume from overwriting what the user typed.
        if (!"".equals(AppState.pendingPhone)) {
            phoneEdit.setText(AppState.pendingPhone);
            AppState.pendingPhone = "";
        }
    }
}
