package com.rentalor.activity;

import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.rentalor.http.manager.HttpTaskManager;
import com.rentalor.http.request.Request;
import com.rentalor.view.ExDecorView;
import com.valrabex.lib.http.HttpCallback;

/**
 * FragmentActivity基类: 内容放进带标题栏的ExDecorView, 提供标题栏与承载Fragment的便捷方法;
 * setContentView之后依次调用initData、initTitleView、initContentView
 */
public abstract class ExFragmentActivity extends FragmentActivity {

    private ExDecorView exDecorView;
    private View contentView;
    private final HttpTaskManager httpTaskManager = new HttpTaskManager();
    private Fragment fragment;

    protected abstract void initData();

    protected abstract void initTitleView();

    protected abstract void initContentView();

    @Override
    public void setContentView(int layoutResID) {
        setContentView(getLayoutInflater().inflate(layoutResID, null));
    }

    @Override
    public void setContentView(View view) {
        contentView = view;
        exDecorView = new ExDecorView(this);
        exDecorView.addFrameViewDefault(view);
        super.setContentView(exDecorView);
        initData();
        initTitleView();
        initContentView();
    }

    /**
     * 以类名创建Fragment(参数为Intent的extras)作为页面内容
     */
    public Fragment addFragment(String className) {
        return addFragment(Fragment.instantiate(this, className, getIntent().getExtras()));
    }

    /**
     * 以Fragment作为页面内容
     */
    public Fragment addFragment(Fragment f) {
        fragment = f;
        FrameLayout container = new FrameLayout(this);
        container.setId(View.generateViewId());
        getSupportFragmentManager().beginTransaction().add(container.getId(), f).commit();
        setContentView(container);
        return f;
    }

    public Fragment getFragment() {
        return fragment;
    }

    /** 页面内容的Fragment经宿主Activity启动的页面, 其结果也交给它 */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((requestCode >> 16) == 0 && fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    public Fragment findFragment(int id) {
        return getSupportFragmentManager().findFragmentById(id);
    }

    /** 布局中的&lt;fragment&gt;交给支持库(r7只覆盖了3参数版本, 平台会把它交给android.app.Fragment) */
    @Override
    public View onCreateView(View parent, String name, android.content.Context context, android.util.AttributeSet attrs) {
        return "fragment".equals(name) ? onCreateView(name, context, attrs) : super.onCreateView(parent, name, context, attrs);
    }

    public void showFragment(Fragment f) {
        getSupportFragmentManager().beginTransaction().show(f).commit();
    }

    public void hideFragment(Fragment f) {
        getSupportFragmentManager().beginTransaction().hide(f).commit();
    }

    /**
     * 按id执行联网任务, 同id的任务正在执行时返回false; 页面销毁时取消全部
     */
    public boolean executeHttpTask(int what, Request request, HttpCallback<?> callback) {
        return httpTaskManager.execute(what, request, false, callback);
    }

    public boolean isHttpTaskRunning(int what) {
        return httpTaskManager.isRunning(what);
    }

    public void abortHttpTask(int what) {
        httpTaskManager.cancel(what);
    }

    @Override
    protected void onDestroy() {
        httpTaskManager.cancelAll();
        super.onDestroy();
    }

    public ExDecorView getExDecorView() {
        return exDecorView;
    }

    public View getContentView() {
        return contentView;
    }

    public String simpleTag() {
        return getClass().getSimpleName();
    }

    public void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    public void showToast(int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
    }

    /**
     * 标题栏(左、中、右三个区域的容器)
     */
    public LinearLayout getTitleBar() {
        return exDecorView.getTopLayout();
    }

    public int getTitleBarHeight() {
        return exDecorView.getSectionHeight();
    }

    /**
     * 左侧返回按钮, 点击关闭页面
     */
    public ImageView addTitleLeftBackView() {
        return addTitleLeftBackView(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public ImageView addTitleLeftBackView(View.OnClickListener l) {
        return exDecorView.addIconImage(l);
    }

    public ImageView addTitleLeftImageView(int resId, View.OnClickListener l) {
        return exDecorView.addLeftImage(resId, l);
    }

    public TextView addTitleLeftTextView(CharSequence text) {
        return exDecorView.addLeftText(text, null);
    }

    public TextView addTitleLeftTextView(CharSequence text, View.OnClickListener l) {
        return exDecorView.addLeftText(text, l);
    }

    public TextView addTitleLeftTextView(int resId, View.OnClickListener l) {
        return exDecorView.addLeftTextRes(resId, l);
    }

    public void addTitleLeftView(View v) {
        exDecorView.addLeftView(v);
    }

    public TextView addTitleMiddleTextView(CharSequence text) {
        return exDecorView.addCenterText(text);
    }

    public TextView addTitleMiddleTextView(int resId) {
        return exDecorView.addCenterTextRes(resId);
    }

    /**
     * 左侧返回按钮 + 中间标题
     */
    public TextView addTitleMiddleTextViewWithBack(CharSequence text) {
        addTitleLeftBackView();
        return addTitleMiddleTextView(text);
    }

    public void addTitleMiddleView(View v, LinearLayout.LayoutParams lp) {
        exDecorView.addCenterViewWithParams(v, lp);
    }

    public TextView addTitleRightTextView(CharSequence text, View.OnClickListener l) {
        return exDecorView.addRightText(text, l);
    }

    public TextView addTitleRightTextView(int resId, View.OnClickListener l) {
        return exDecorView.addLeftTextAt(resId, l);
    }

    public ImageView addTitleRightImageView(int resId, View.OnClickListener l) {
        return exDecorView.addRightImage(resId, l);
    }

    public void addTitleRightView(View v) {
        exDecorView.addRightView(v);
    }

    /**
     * 4.4以上状态栏透明, 标题栏上延到状态栏区域
     *
     * @param useTransBar 4.4上是否也使用
     */
    public boolean setStatusBarTranslucent(boolean enable, boolean useTransBar) {
        boolean applied = exDecorView.setTranslucentStatus(enable, useTransBar);
        if (applied && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (enable) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            } else {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
        }
        return applied;
    }

    public boolean isTitleViewSupportStatusBarTrans() {
        return exDecorView.isTranslucentStatus();
    }
}
