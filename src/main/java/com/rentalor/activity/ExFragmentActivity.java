package com.rentalor.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rentalor.http.request.Request;
import com.rentalor.view.ExDecorView;
import com.valrabex.lib.http.HttpCallback;

/**
 * FragmentActivity基类: 内容放进带标题栏的ExDecorView, 提供标题栏与承载Fragment的便捷方法;
 * setContentView之后依次调用initData、initTitleView、initContentView
 */
public abstract class ExFragmentActivity extends FragmentActivity {

    private final ExDecorDelegate delegate = new ExDecorDelegate(this);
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
        delegate.decorView = new ExDecorView(this);
        super.setContentView(delegate.setContent(view));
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
        if ((requestCode >> 16) == 0 && getFragment() != null) {
            getFragment().onActivityResult(requestCode, resultCode, data);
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
        return delegate.executeHttpTask(what, request, callback);
    }

    public boolean isHttpTaskRunning(int what) {
        return delegate.isHttpTaskRunning(what);
    }

    public void abortHttpTask(int what) {
        delegate.abortHttpTask(what);
    }

    @Override
    protected void onDestroy() {
        delegate.cancelAllHttpTasks();
        super.onDestroy();
    }

    public ExDecorView getExDecorView() {
        return delegate.decorView;
    }

    public View getContentView() {
        return delegate.contentView;
    }

    public String simpleTag() {
        return getClass().getSimpleName();
    }

    public void showToast(String text) {
        delegate.showToast(text);
    }

    public void showToast(int resId) {
        delegate.showToast(resId);
    }

    /**
     * 标题栏(左、中、右三个区域的容器)
     */
    public LinearLayout getTitleBar() {
        return delegate.getTitleBar();
    }

    public int getTitleBarHeight() {
        return delegate.getTitleBarHeight();
    }

    /**
     * 左侧返回按钮, 点击关闭页面
     */
    public ImageView addTitleLeftBackView() {
        return addTitleLeftBackView(delegate.finishOnClick());
    }

    public ImageView addTitleLeftBackView(View.OnClickListener l) {
        return delegate.addTitleLeftBackView(l);
    }

    public ImageView addTitleLeftImageView(int resId, View.OnClickListener l) {
        return delegate.addTitleLeftImageView(resId, l);
    }

    public TextView addTitleLeftTextView(CharSequence text) {
        return delegate.addTitleLeftTextView(text, null);
    }

    public TextView addTitleLeftTextView(CharSequence text, View.OnClickListener l) {
        return delegate.addTitleLeftTextView(text, l);
    }

    public TextView addTitleLeftTextView(int resId, View.OnClickListener l) {
        return delegate.addTitleLeftTextView(resId, l);
    }

    public void addTitleLeftView(View v) {
        delegate.addTitleLeftView(v);
    }

    public TextView addTitleMiddleTextView(CharSequence text) {
        return delegate.addTitleMiddleTextView(text);
    }

    public TextView addTitleMiddleTextView(int resId) {
        return delegate.addTitleMiddleTextView(resId);
    }

    /**
     * 左侧返回按钮 + 中间标题
     */
    public TextView addTitleMiddleTextViewWithBack(CharSequence text) {
        addTitleLeftBackView();
        return addTitleMiddleTextView(text);
    }

    public void addTitleMiddleView(View v, LinearLayout.LayoutParams lp) {
        delegate.addTitleMiddleView(v, lp);
    }

    public TextView addTitleRightTextView(CharSequence text, View.OnClickListener l) {
        return delegate.addTitleRightTextView(text, l);
    }

    public TextView addTitleRightTextView(int resId, View.OnClickListener l) {
        return delegate.addTitleRightTextView(resId, l);
    }

    public ImageView addTitleRightImageView(int resId, View.OnClickListener l) {
        return delegate.addTitleRightImageView(resId, l);
    }

    public void addTitleRightView(View v) {
        delegate.addTitleRightView(v);
    }

    /**
     * 4.4以上状态栏透明, 标题栏上延到状态栏区域
     *
     * @param useTransBar 4.4上是否也使用
     */
    public boolean setStatusBarTranslucent(boolean enable, boolean useTransBar) {
        return delegate.setStatusBarTranslucent(enable, useTransBar);
    }

    public boolean isTitleViewSupportStatusBarTrans() {
        return delegate.isTitleViewSupportStatusBarTrans();
    }
}
