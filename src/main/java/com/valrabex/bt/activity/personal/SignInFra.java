package com.valrabex.bt.activity.personal;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.rentalor.asyncimage.AsyncImageView;
import com.rentalor.util.CollectionUtils;
import com.rentalor.util.NumberUtils;
import com.valrabex.BanTang.bean.User;
import com.valrabex.bt.BtApp;
import com.valrabex.bt.LayoutIds;
import com.valrabex.bt.ViewIds;
import com.valrabex.bt.activity.aframe.BtHttpFrameVFragment;
import com.valrabex.bt.api.UserApi;
import com.valrabex.bt.bean.SignIn;
import com.valrabex.bt.dialog.signin.SignInDialog;
import com.valrabex.bt.view.FlowButton;
import com.valrabex.lib.result.RequestSpec;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 每日签到：本月签到记录、积分、签到和补签
 */
public class SignInFra extends BtHttpFrameVFragment<SignIn> implements View.OnClickListener {

    /** 签到信息 */
    SignIn signInInfo;
    /** 今天已签到（签到后的背景图已加载） */
    boolean signedToday;

    /** 未签到时的提示面板 */
    View signedPanel;
    FlowButton checkNowButton;

    private AsyncImageView bgImage;
    private TextView creditsView;
    private TextView contView;
    private TextView daysView;
    private TextView beforeMsgView;
    private TextView afterMsgView;
    private TextView repairButton;

    private BroadcastReceiver loginReceiver = new SignInReceiver(this);

    @Override
    protected RequestSpec buildRequest(Object... params) {
        return new RequestSpec(UserApi.monthSignList(BtApp.getAppSettings().getUser().getAccess_token()), SignIn.class);
    }

    @Override
    protected boolean invalidateContent(SignIn data) {
        if (data != null) {
            signInInfo = data;
            refreshView();
        }
        return data != null;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initTitleView() {
    }

    @Override
    protected void initContentView() {
        bgImage = (AsyncImageView) findViewById(ViewIds.signInBg);
        bgImage.setImageLoadListener(new SignInBgImageListener(this));
        bgImage.setOnClickListener(new SignInClickListener(this));
        creditsView = (TextView) findViewById(ViewIds.signInCredits);
        contView = (TextView) findViewById(ViewIds.signInCont);
        daysView = (TextView) findViewById(ViewIds.signInDays);
        afterMsgView = (TextView) findViewById(ViewIds.signInMsg);
        signedPanel = findViewById(ViewIds.signInPanel);
        beforeMsgView = (TextView) findViewById(ViewIds.signInBeforeMsg);
        checkNowButton = (FlowButton) findViewById(ViewIds.signInCheckNow);
        checkNowButton.setOnClickListener(this);
        repairButton = (TextView) findViewById(ViewIds.signInRepair);
        repairButton.setOnClickListener(this);
    }

    /** 按签到信息刷新界面 */
    final void refreshView() {
        if (signInInfo == null || isFinishing()) {
            return;
        }
        boolean signed = hasSignedToday();
        creditsView.setText(signInInfo.getTotal_credits());
        contView.setText(signInInfo.getSignin_cont());
        daysView.setText(formatDays(signInInfo.getDays()));
        if (signed) {
            signedPanel.setVisibility(View.INVISIBLE);
            checkNowButton.setState(5);
            afterMsgView.setText(signInInfo.getAfter_msg());
        } else {
            signedPanel.setVisibility(View.VISIBLE);
            checkNowButton.setState(1);
            beforeMsgView.setText(signInInfo.getBefore_msg());
            afterMsgView.setText("");
        }
        // 可补签时显示剩余次数
        int repairCount = NumberUtils.parseInt(signInInfo.getLast_number(), 0);
        if (signInInfo.getIs_repair() && repairCount > 0) {
            repairButton.setText("补签（剩余" + repairCount + "次）");
            repairButton.setVisibility(View.VISIBLE);
        } else {
            repairButton.setVisibility(View.GONE);
        }
        bgImage.loadImage(signed ? signInInfo.getSignin_bg_1() : signInInfo.getSignin_bg_2());
    }

    private boolean hasSignedToday() {
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        List<String> days = signInInfo.getDays();
        return days != null && days.contains(today);
    }

    private String formatDays(List<String> days) {
        if (CollectionUtils.isEmpty(days)) {
            return "本月还没有签到";
        }
        StringBuilder sb = new StringBuilder("本月签到：");
        for (String day : days) {
            // yyyy-MM-dd 取日
            String d = day.length() > 2 ? day.substring(day.length() - 2) : day;
            sb.append(NumberUtils.parseInt(d, 0)).append("日 ");
        }
        return sb.toString().trim();
    }

    /** 今天是否已签到 */
    final boolean isSignedToday() {
        return signedToday;
    }

    /** 签到提示已读 */
    final void setSignInRead() {
        BtApp.getDomainStore().saveSignInState(true);
    }

    /** 显示签到分享弹窗 */
    final void showSignInDialog(CharSequence hint) {
        if (signInInfo == null || isFinishing()) {
            return;
        }
        SignInDialog dialog = new SignInDialog(getActivity(), signInInfo.getSignin_bg_1(), hint);
        dialog.setListener(new ShareClickListener(this));
        dialog.show();
    }

    /** 重新加载签到信息（登录状态变化） */
    final void reloadSignIn() {
        signedToday = false;
        executeFrameRefresh();
    }

    @Override
    public void onClick(View v) {
        if (signInInfo == null) {
            return;
        }
        User user = BtApp.getAppSettings().getUser();
        if (v.getId() == ViewIds.signInCheckNow) {
            trackEvent("click_CheckIn");
            executeHttpTask(1, UserApi.signinAdd(user.getAccess_token(), signInInfo.getCredits(), "0"),
                    new SignInCallback(this, SignIn.class));
        } else if (v.getId() == ViewIds.signInRepair) {
            trackEvent("click_ReCheckIn");
            executeHttpTask(2, UserApi.signinAdd(user.getAccess_token(), "10", "1"),
                    new ReSignInCallback(this, SignIn.class));
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setContentView(LayoutIds.fraSignIn);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.valrabex.bt.login");
        getActivity().registerReceiver(loginReceiver, filter);
        executeFrameRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().unregisterReceiver(loginReceiver);
    }
}
