/*
 * Shows a dialog with an image and a share button. Tapping share either runs a sign-in first or
 * draws the dialog's share area into a JPEG and shares it to the timeline. onCreate inflates the
 * layout and wires the views; clicks go through onClick to handleShareClick or to dismissal.
 * Sign-in is a pair of HttpTasks held in signInTask: a monthly sign list request whose callback
 * gets this dialog, then a submit through submitSignIn. showLoading and hideLoading lock and
 * unlock dismissal around that work.
 */
package com.valrabex.bt.dialog.signin;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rentalor.asyncimage.AsyncImageView;
import com.rentalor.http.request.HttpRequest;
import com.rentalor.http.task.HttpTask;
import com.rentalor.util.BitmapUtil;
import com.rentalor.util.DensityUtils;
import com.rentalor.util.StorageUtils;
import com.rentalor.util.StringUtils;
import com.rentalor.util.ViewUtils;
import com.valrabex.BanTang.bean.User;
import com.valrabex.bt.BtApp;
import com.valrabex.bt.LayoutIds;
import com.valrabex.bt.StringIds;
import com.valrabex.bt.ViewIds;
import com.valrabex.bt.api.UserApi;
import com.valrabex.bt.bean.SignIn;
import com.valrabex.bt.callback.Codes;
import com.valrabex.bt.dialog.BaseDialog;
import com.valrabex.bt.helper.LoginState;
import com.valrabex.bt.view.BtLoadingView;

import java.io.File;

/**
 * 签到并分享截图的弹窗
 */
public class SignInDialog extends BaseDialog implements View.OnClickListener, Codes {

    /**
     * When true, a share click by a logged-in user who has not signed in starts sign-in instead of
     * sharing.
     */
    private boolean autoShare;
    boolean signedIn;

    private String imageUrl;

    TextView hintView;
    CharSequence hintText;
    /**
     * One instance is kept so that initHint can post it and cancelHintTimer can remove that same
     * object; removeCallbacks matches by identity.
     */
    private Runnable hintRunnable = new SignInHintRunnable(this);

    private BtLoadingView loadingView;
    private View shareButton;
    /**
     * The current sign-in task; requestSignIn checks it so a second one is not started, and
     * hideLoading clears it.
     */
    private HttpTask signInTask;


    private SignInDialogListener listener;


    public SignInDialog(Activity activity,String imageUrl) {
        this(activity, imageUrl,"");
    }

    public SignInDialog(Activity activity,String imageUrl,CharSequence hintText) {
        super(activity);
        this.imageUrl = imageUrl;
        this.hintText = hintText;
    }



    /**
     * 请求签到信息，成功后提交签到
     */

    private void requestSignIn(User user){
        // Starts a new request only when none is running, so repeated taps during a sign-in do not
        // send duplicates.
        if (signInTask == null || !signInTask.isRunning()){
            signInTask = new HttpTask();
            signInTask.setRequest(UserApi.monthSignList(user.getAccess_token()));
            signInTask.setListener(new SignInRequestCallback(this,SignIn.class,user));
            signInTask.execute();
        }
    }

    /**
     * Replaces signInTask without checking isRunning, and sends the credits from the fetched
     * SignIn along with a fixed "0".
     */
    final void submitSignIn(User user,SignIn signIn){
        signInTask = new HttpTask();
        signInTask.setRequest(UserApi.signinAdd(user.getAccess_token(),signIn.getCredits(), "0"));
        signInTask.setListener(new SignInResultCallback(this,SignIn.class));
        signInTask.execute();
    }



    /**
     * 设置状态，是否可以取消
     */
    private void setDismissable(boolean dismissable){
        setCancelable(dismissable);
        setCanceledOnTouchOutside(dismissable);
    }

    final static int DIALOG_SIGN_IN_BACK_ID = com.valrabex.bt.ViewIds.sign_in_close;
    final static int DIALOG_SIGN_IN_CONTAINER_ID = com.valrabex.bt.ViewIds.sign_in_close_area;
    final static int DIALOG_SIGN_IN_SHARE_BUTTON_ID = com.valrabex.bt.ViewIds.sign_in_share;


    /**
     * 初始化基本视图，监听
     */
    private void initViews() {
        findViewById(DIALOG_SIGN_IN_BACK_ID).setOnClickListener(this);
        findViewById(DIALOG_SIGN_IN_CONTAINER_ID).setOnClickListener(this);
        initLoadingViews();
        initImages();
        initHint();
    }

    private void initLoadingViews(){
        shareButton = findViewById(DIALOG_SIGN_IN_SHARE_BUTTON_ID);
        shareButton.setOnClickListener(this);
        loadingView = (BtLoadingView)findViewById(com.valrabex.bt.ViewIds.sign_in_loading);
    }

    private void initImages(){
        AsyncImageView imageView1 = (AsyncImageView) findViewById(com.valrabex.bt.ViewIds.sign_in_image);
        imageView1.setFadeInEnabled(false);
        ViewGroup.LayoutParams layoutParams1 = imageView1.getLayoutParams();
        // Both images are square and sized from the screen width: with screenWidth 1080 and a
        // density of 3, 40dp is 120px, so this one is 960x960, and the share image, using 20dp, is
        // 1020x1020.
        layoutParams1.width = Codes.screenWidth - DensityUtils.dp2px(40.0F);
        layoutParams1.height = layoutParams1.width;
        AsyncImageView imageView2 = (AsyncImageView) findViewById(com.valrabex.bt.ViewIds.sign_in_share_image);
        imageView2.setFadeInEnabled(false);
        ViewGroup.LayoutParams layoutParams2 = imageView2.getLayoutParams();
        layoutParams2.width = Codes.screenWidth - DensityUtils.dp2px(20.0F);
        layoutParams2.height = layoutParams2.width;
        // 按地址类型选择加载方式
        if (AsyncImageView.isLocalPath(imageUrl)) {
            imageView1.loadLocalImage(imageUrl);
            imageView2.loadLocalImage(imageUrl);
        } else {
            imageView1.loadImage(imageUrl);
            imageView2.loadImage(imageUrl);
        }
        ((TextView) findViewById(com.valrabex.bt.ViewIds.sign_in_title)).setText(getContext().getString(com.valrabex.bt.StringIds.sign_in_share_text, getContext().getString(com.valrabex.bt.StringIds.app_name)));
    }

    private void initHint(){
        hintView = (TextView)findViewById(ViewIds.sign_in_hint);
        if (!StringUtils.isEmpty(hintText)){
            hintView.setText(hintText);
            // The hint shows at once, and hintRunnable runs 3000 ms later unless the dialog is
            // cancelled or dismissed first.
            hintView.postDelayed(hintRunnable,3000);
        }
    }

    /**
     * 点击分享按钮：需要签到时先签到，否则直接分享截图
     */
    private void handleShareClick(){
        User user = BtApp.getAppSettings().getUser();
        // All three must hold to sign in; a logged-out user, or a dialog without autoShare, always
        // shares directly.
        if (autoShare && !signedIn && user.isLogin()){
            requestSignIn(user);
        }else{
            shareScreenshot();
        }
        // The listener is told in both branches right after the click, before any sign-in request
        // finishes.
        if (listener != null){
            listener.onDialogReady(this);
        }
    }



    /**
     * 取消签到提示任务
     */
    private void cancelHintTimer(){
        // hintView is null until onCreate runs, so this check keeps an early cancel or dismiss
        // from throwing.
        if (hintView != null){
            hintView.removeCallbacks(hintRunnable);
        }
    }

    private void setWindowSize() {
        //宽度铺满，高度自适应
        getWindow().setLayout(-1, -2);
    }

    private boolean isTaskRunning(){
        return signInTask != null && signInTask.isRunning();
    }

    final void showLoading(){
        // Dismissal is locked and the share button hidden while loading, so the user cannot close
        // the dialog or tap share again mid-request.
        setDismissable(false);
        loadingView.show();
        ViewUtils.hideView(shareButton);
    }

    final void hideLoading(){
        ViewUtils.showView(shareButton);
        loadingView.hide();
        setDismissable(true);
        // Clearing the task lets the next share click start a fresh sign-in through requestSignIn.
        signInTask = null;
    }



    public void shareScreenshot() {
        try {
            View container = findViewById(ViewIds.sign_in_share_content);//容器
            // The bitmap takes the container's current size; if the container has not been laid
            // out, a zero width or height makes createBitmap throw, and the catch below absorbs
            // that.
            Bitmap bitmap = Bitmap.createBitmap(container.getWidth(), container.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // JPEG has no alpha, so painting white first gives transparent areas a white
            // background in the saved file.
            canvas.drawColor(Color.WHITE);
            container.draw(canvas);
            File bitmapFile = StorageUtils.getCacheFile("share_sign_in");
            boolean result = BitmapUtil.saveBitmap(bitmap, bitmapFile, 80, Bitmap.CompressFormat.JPEG);
            // The bitmap is released right after saving, whether or not the save worked, since
            // only the file is shared.
            BitmapUtil.recycle(bitmap);
            if (result){//截图OK
                //设置分享数据
                com.rentalor.share.WeixinShareUtil.shareImageFileToTimeline(getContext(), LoginState.weixinAppId, bitmapFile.getAbsolutePath());
                //打点
                HttpRequest shareRequest = UserApi.shareAdd("","weixin", "7","");
                HttpTask shareTask = new HttpTask();
                // The share record is sent with no listener, so its result is ignored.
                shareTask.setRequest(shareRequest);
                shareTask.execute();
            }
        }catch (Throwable e){
            // Catching Throwable also covers an OutOfMemoryError from the large bitmap, after
            // which the image memory cache is cleared.
            e.printStackTrace();
            AsyncImageView.clearMemoryCache();
        }finally {
            System.gc();
        }
    }



    //================================================================================
    // Callback-Interface
    //================================================================================

    public void setListener(SignInDialogListener listener) {
        this.listener = listener;
    }

    public void setAutoShare(boolean autoShare) {
        this.autoShare = autoShare;
    }

    @Override
    public void cancel() {
        super.cancel();
        // The hint timer is removed on both cancel and dismiss, so hintRunnable cannot run on a
        // closed dialog.
        cancelHintTimer();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        cancelHintTimer();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == DIALOG_SIGN_IN_BACK_ID || v.getId() == DIALOG_SIGN_IN_CONTAINER_ID){
            // Close taps are ignored while a sign-in task runs, in line with the dismissal lock
            // set by showLoading.
            if (!isTaskRunning()){
                dismiss();
            }
        }else if (v.getId() == DIALOG_SIGN_IN_SHARE_BUTTON_ID){
            handleShareClick();
        }
    }

    //================================================================================
    // System-Life-Cycle
    //================================================================================

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.dialog_sign_in);
        setWindowSize();
        initViews();
        setDismissable(true);
    }


}
