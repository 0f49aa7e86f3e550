package com.rentalor.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Fragment基类: 根view为带标题栏的ExDecorView, 提供标题栏的便捷方法;
 * setContentView(通常在onActivityCreated中)之后依次调用initData、initTitleView、initContentView
 */
public abstract class ExFragment extends Fragment {

    private ExDecorView exDecorView;
    private View contentView;
    private final HttpTaskManager httpTaskManager = new HttpTaskManager();

    protected abstract void initData();

    protected abstract void initTitleView();

    protected abstract void initContentView();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        exDecorView = new ExDecorView(getActivity());
        return exDecorView;
    }

    public void setContentView(int layoutResID) {
        setContentView(LayoutInflater.from(getActivity()).inflate(layoutResID, exDecorView, false));
    }

    public void setContentView(View view) {
        contentView = view;
        exDecorView.addFrameViewDefault(view);
        initData();
        initTitleView();
        initContentView();
    }

    public View findViewById(int id) {
        return exDecorView == null ? null : exDecorView.findViewById(id);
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
        getChildFragmentManager().beginTransaction().remove(f).commit();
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
        return httpTaskManager.execute(what, request, false, callback);
    }

    public boolean isHttpTaskRunning(int what) {
        return httpTaskManager.isRunning(what);
    }

    public void abortHttpTask(int what) {
        httpTaskManager.cancel(what);
    }

    @Override
    public void onDestroy() {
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
        Toast.makeText(getActivity(), text, Toast.LENGTH_SHORT).show();
    }

    public void showToast(int resId) {
        Toast.makeText(getActivity(), resId, Toast.LENGTH_SHORT).show();
    }

    /**
     * 标题栏(左、中、右三个区域的容器)
     */
    public LinearLayout getTitleBar() {
        return getExDecorView().getTopLayout();
    }

    public int getTitleBarHeight() {
        return getExDecorView().getSectionHeight();
    }

    /**
     * 左侧返回按钮, 点击关闭页面
     */
    public ImageView addTitleLeftBackView() {
        return addTitleLeftBackView(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
    }

    public ImageView addTitleLeftBackView(View.OnClickListener l) {
        return getExDecorView().addIconImage(l);
    }

    public ImageView addTitleLeftImageView(int resId, View.OnClickListener l) {
        return getExDecorView().addLeftImage(resId, l);
    }

    public TextView addTitleLeftTextView(CharSequence text) {
        return getExDecorView().addLeftText(text, null);
    }

    public TextView addTitleLeftTextView(CharSequence text, View.OnClickListener l) {
        return getExDecorView().addLeftText(text, l);
    }

    public TextView addTitleLeftTextView(int resId, View.OnClickListener l) {
        return getExDecorView().addLeftTextRes(resId, l);
    }

    public void addTitleLeftView(View v) {
        getExDecorView().addLeftView(v);
    }

    public TextView addTitleMiddleTextView(CharSequence text) {
        return getExDecorView().addCenterText(text);
    }

    public TextView addTitleMiddleTextView(int resId) {
        return getExDecorView().addCenterTextRes(resId);
    }

    /**
     * 左侧返回按钮 + 中间标题
     */
    public TextView addTitleMiddleTextViewWithBack(CharSequence text) {
        addTitleLeftBackView();
        return addTitleMiddleTextView(text);
    }

    public void addTitleMiddleView(View v, LinearLayout.LayoutParams lp) {
        getExDecorView().addCenterViewWithParams(v, lp);
    }

    public TextView addTitleRightTextView(CharSequence text, View.OnClickListener l) {
        return getExDecorView().addRightText(text, l);
    }

    public TextView addTitleRightTextView(int resId, View.OnClickListener l) {
        return getExDecorView().addLeftTextAt(resId, l);
    }

    public ImageView addTitleRightImageView(int resId, View.OnClickListener l) {
        return getExDecorView().addRightImage(resId, l);
    }

    public void addTitleRightView(View v) {
        getExDecorView().addRightView(v);
    }

    /**
     * 4.4以上状态栏透明, 标题栏上延到状态栏区域
     *
     * @param useTransBar 4.4上是否也使用
     */
    public boolean setStatusBarTranslucent(boolean enable, boolean useTransBar) {
        boolean applied = exDecorView.setTranslucentStatus(enable, useTransBar);
        if (applied && enable && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        return applied;
    }
}
