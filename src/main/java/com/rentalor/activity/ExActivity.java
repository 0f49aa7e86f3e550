package com.rentalor.activity;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rentalor.http.request.Request;
import com.rentalor.view.ExDecorView;
import com.valrabex.lib.http.HttpCallback;

/**
 * Activity基类: 内容放进带标题栏的ExDecorView, 提供标题栏的便捷方法;
 * setContentView之后依次调用initData、initTitleView、initContentView
 */
public abstract class ExActivity extends Activity {

    private final ExDecorDelegate delegate = new ExDecorDelegate(this);

    protected abstract void initData();

    protected abstract void initTitleView();

    protected abstract void initContentView();

    @Override
    public void setContentView(int layoutResID) {
        setContentView(getLayoutInflater().inflate(layoutResID, null));
    }

    @Override
    public void setContentView(View view) {
        if (delegate.decorView == null || delegate.decorView.getParent() != null) {
            delegate.decorView = new ExDecorView(this);
        }
        super.setContentView(delegate.setContent(view));
        initData();
        initTitleView();
        initContentView();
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

    /** 在setContentView之前取得时先建好, 之后setContentView放进同一个 */
    public ExDecorView getExDecorView() {
        if (delegate.decorView == null) {
            delegate.decorView = new ExDecorView(this);
        }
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
