package com.rentalor.activity;

import android.app.Activity;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.rentalor.http.manager.HttpTaskManager;
import com.rentalor.http.request.Request;
import com.rentalor.view.ExDecorView;
import com.valrabex.lib.http.HttpCallback;

/**
 * ExActivity、ExFragmentActivity、ExFragment共用的部分: 带标题栏的ExDecorView及标题栏便捷方法、联网任务、toast。
 * 页面所在的Activity: 构造时给的Activity, 或Fragment当时依附的Activity
 */
final class ExDecorDelegate {

    /**
     * Exactly one of activity and fragment is non-null, depending on which constructor was used.
     */
    private final Activity activity;
    private final Fragment fragment;
    private final HttpTaskManager httpTaskManager = new HttpTaskManager();
    /** 宿主创建/替换 */
    ExDecorView decorView;
    View contentView;

    ExDecorDelegate(Activity activity) {
        this.activity = activity;
        this.fragment = null;
    }

    ExDecorDelegate(Fragment fragment) {
        this.activity = null;
        this.fragment = fragment;
    }

    private Activity activity() {
        // For a fragment this is the Activity it is attached to at call time. It is null while the
        // fragment is detached, so toast, finish and window calls would fail then.
        return fragment != null ? fragment.getActivity() : activity;
    }

    /**
     * 内容放进ExDecorView, 返回该ExDecorView
     */
    ExDecorView setContent(View view) {
        contentView = view;
        // decorView must already have been set by the host, or this throws NullPointerException.
        decorView.addFrameViewDefault(view);
        return decorView;
    }

    // 联网任务: 同id的任务正在执行时返回false; 页面销毁时取消全部

    boolean executeHttpTask(int what, Request request, HttpCallback<?> callback) {
        return httpTaskManager.execute(what, request, false, callback);
    }

    boolean isHttpTaskRunning(int what) {
        return httpTaskManager.isRunning(what);
    }

    void abortHttpTask(int what) {
        httpTaskManager.cancel(what);
    }

    void cancelAllHttpTasks() {
        httpTaskManager.cancelAll();
    }

    void showToast(String text) {
        Toast.makeText(activity(), text, Toast.LENGTH_SHORT).show();
    }

    void showToast(int resId) {
        Toast.makeText(activity(), resId, Toast.LENGTH_SHORT).show();
    }

    // 标题栏

    LinearLayout getTitleBar() {
        return decorView.getTopLayout();
    }

    int getTitleBarHeight() {
        return decorView.getSectionHeight();
    }

    /**
     * 点击关闭页面(所在的Activity)
     */
    View.OnClickListener finishOnClick() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The Activity is looked up on click, not when the listener is made. A fragment
                // therefore closes whichever Activity hosts it at that moment.
                activity().finish();
            }
        };
    }

    ImageView addTitleLeftBackView(View.OnClickListener l) {
        return decorView.addIconImage(l);
    }

    ImageView addTitleLeftImageView(int resId, View.OnClickListener l) {
        return decorView.addLeftImage(resId, l);
    }

    TextView addTitleLeftTextView(CharSequence text, View.OnClickListener l) {
        return decorView.addLeftText(text, l);
    }

    TextView addTitleLeftTextView(int resId, View.OnClickListener l) {
        return decorView.addLeftTextRes(resId, l);
    }

    void addTitleLeftView(View v) {
        decorView.addLeftView(v);
    }

    TextView addTitleMiddleTextView(CharSequence text) {
        return decorView.addCenterText(text);
    }

    TextView addTitleMiddleTextView(int resId) {
        return decorView.addCenterTextRes(resId);
    }

    void addTitleMiddleView(View v, LinearLayout.LayoutParams lp) {
        decorView.addCenterViewWithParams(v, lp);
    }

    TextView addTitleRightTextView(CharSequence text, View.OnClickListener l) {
        return decorView.addRightText(text, l);
    }

    TextView addTitleRightTextView(int resId, View.OnClickListener l) {
        return decorView.addRightTextRes(resId, l);
    }

    ImageView addTitleRightImageView(int resId, View.OnClickListener l) {
        return decorView.addRightImage(resId, l);
    }

    void addTitleRightView(View v) {
        decorView.addRightView(v);
    }

    /**
     * 4.4以上状态栏透明, 标题栏上延到状态栏区域; 窗口的透明状态栏标记随enable加上或去掉
     *
     * @param useTransBar 4.4上是否也使用
     */
    boolean setStatusBarTranslucent(boolean enable, boolean useTransBar) {
        boolean applied = decorView.setTranslucentStatus(enable, useTransBar);
        // The window flag is touched only if the decor view accepted the change, and only on
        // KitKat or later, where the flag exists.
        if (applied && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (enable) {
                activity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            } else if (fragment == null) {
                // Fragment不清除所在Activity的设置
                activity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
        }
        // Callers get the decor view's answer even below KitKat, where no window flag was changed.
        return applied;
    }

    boolean isTitleViewSupportStatusBarTrans() {
        return decorView.isTranslucentStatus();
    }
}
