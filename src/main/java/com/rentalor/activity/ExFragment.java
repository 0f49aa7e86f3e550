package com.rentalor.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rentalor.http.request.Request;
import com.rentalor.view.ExDecorView;
import com.valrabex.lib.http.HttpCallback;

/**
 * Fragment基类: 根view为带标题栏的ExDecorView, 提供标题栏的便捷方法;
 * setContentView(通常在onActivityCreated中)之后依次调用initData、initTitleView、initContentView
 */
public abstract class ExFragment extends Fragment {

    private final ExDecorDelegate delegate = new ExDecorDelegate(this);

    protected abstract void initData();

    protected abstract void initTitleView();

    protected abstract void initContentView();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        delegate.decorView = new ExDecorView(getActivity());
        return delegate.decorView;
    }

    public void setContentView(int layoutResID) {
        setContentView(LayoutInflater.from(getActivity()).inflate(layoutResID, delegate.decorView, false));
    }

    public void setContentView(View view) {
        delegate.setContent(view);
        initData();
        initTitleView();
        initContentView();
    }

    public View findViewById(int id) {
        return delegate.decorView == null ? null : delegate.decorView.findViewById(id);
    }

    /**
     * 未依附Activity或Activity正在关闭
     */
    public boolean isFinishing() {
        Activity activity = getActivity();
        return activity == null || activity.isFinishing() || isRemoving() || isDetached();
    }

    /**
     * 支持库r7的Fragment不能嵌套, 子Fragment由宿主Activity的FragmentManager管理
     */
    public FragmentManager getChildFragmentManager() {
        return getFragmentManager();
    }

    public void addFragment(int containerId, Fragment f) {
        getChildFragmentManager().beginTransaction().add(containerId, f).commit();
    }

    public void showFragment(Fragment f) {
        getChildFragmentManager().beginTransaction().show(f).commit();
    }

    public void hideFragment(Fragment f) {
        getChildFragmentManager().beginTransaction().hide(f).commit();
    }

    public void removeFragment(Fragment f) {
        if (f != null) {
            getChildFragmentManager().beginTransaction().remove(f).commit();
        }
    }

    public void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        getActivity().registerReceiver(receiver, filter);
    }

    public void unregisterReceiver(BroadcastReceiver receiver) {
        getActivity().unregisterReceiver(receiver);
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
    public void onDestroy() {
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
}
