package com.valrabex.bt.activity.aframe;

import android.view.View;
import android.widget.TextView;

import com.rentalor.http.task.HttpTask;
import com.valrabex.lib.activity.JzydHttpFrameFragment;
import com.valrabex.lib.result.RequestSpec;

/**
 * 联网页面(普通view)的Fragment基类:
 * setContentView时把内容放进带加载中/空内容/失败状态的框架view(BtFrameView);
 * executeFrameRefresh用buildRequest发起请求, 开始时显示加载中, 结果交给invalidateContent,
 * 有内容显示内容, 否则显示空内容; 失败时显示点击重试
 */
public abstract class BtHttpFrameVFragment<T> extends JzydHttpFrameFragment<T> {

    private BtFrameView frameView;
    private HttpTask frameTask;
    private Object[] lastParams = new Object[0];
    private CharSequence emptyText;
    private int emptyTextRes;
    private int emptyIconRes;

    @Override
    protected void initData() {
    }

    @Override
    protected void initTitleView() {
    }

    @Override
    protected void initContentView() {
    }

    /**
     * 在initContentView之后调用, 初始化内容里的view
     */
    protected void initViews() {
    }

    /**
     * 内容放进框架view, 再依次调用initData、initTitleView、initContentView、initViews
     */
    @Override
    public void setContentView(View view) {
        frameView = new BtFrameView(getActivity());
        frameView.setContentView(view);
        frameView.setOnRetryClickListener(new FrameRetryListener(this));
        if (emptyText != null) {
            frameView.setEmptyText(emptyText);
        } else if (emptyTextRes != 0) {
            frameView.setEmptyText(emptyTextRes);
        }
        if (emptyIconRes != 0) {
            frameView.setEmptyIcon(emptyIconRes);
        }
        super.setContentView(frameView);
        initViews();
    }

    public BtFrameView getFrameView() {
        return frameView;
    }

    // =========================================================================
    // 请求
    // =========================================================================

    /**
     * 用buildRequest(params)发起请求, 请求为空或正在请求时返回false
     */
    public boolean executeFrameRefresh(Object... params) {
        if (isFinishing() || isFrameTaskRunning()) {
            return false;
        }
        lastParams = params;
        RequestSpec spec = buildRequest(params);
        if (spec == null) {
            return false;
        }
        frameTask = new HttpTask(spec.request);
        frameTask.setListener(new FrameRequestCallback(this, spec.responseClass));
        return frameTask.execute();
    }

    /**
     * 加载数据, 同executeFrameRefresh
     */
    public boolean loadData(Object... params) {
        return executeFrameRefresh(params);
    }

    public boolean isFrameTaskRunning() {
        return frameTask != null && frameTask.isRunning();
    }

    /**
     * 取消正在执行的框架请求
     */
    public void cancelFrameTask() {
        if (frameTask != null) {
            frameTask.cancel();
            frameTask = null;
        }
    }

    /**
     * 用上次的参数重新请求
     */
    public void refresh() {
        executeFrameRefresh(lastParams);
    }

    /**
     * 不经联网得到的结果(如本地通讯录)交给框架显示
     */
    public void deliverResult(T result) {
        onFrameTaskResult(result);
    }

    /**
     * 不经联网的加载失败
     */
    public void deliverFailure(int code, String msg) {
        onFrameTaskFailed(code, msg);
    }

    /**
     * 点击失败提示时调用, 默认用上次的参数重新请求
     */
    protected void retryLoad() {
        executeFrameRefresh(lastParams);
    }

    /**
     * 请求开始
     */
    protected void onLoadStart() {
    }

    /**
     * 请求结束(成功或失败)
     */
    protected void onLoadFinish() {
    }

    /**
     * 收到请求结果, 先于invalidateContent调用
     */
    protected void onResultLoaded(Object result) {
    }

    /**
     * 用结果刷新内容
     *
     * @return 是否有内容可显示
     */
    @Override
    protected abstract boolean invalidateContent(T data);

    void onFrameTaskPre() {
        onLoadStart();
        if (!isContentShown()) {
            showLoading();
        }
    }

    @SuppressWarnings("unchecked")
    void onFrameTaskResult(Object result) {
        frameTask = null;
        onLoadFinish();
        onResultLoaded(result);
        if (invalidateContent((T) result)) {
            showContent();
        } else {
            showEmpty();
        }
    }

    @SuppressWarnings("unchecked")
    void onFrameCacheResult(Object result) {
        if (!isContentShown() && invalidateContent((T) result)) {
            showContent();
        }
    }

    void onFrameTaskFailed(int code, String msg) {
        frameTask = null;
        onLoadFinish();
        onRequestFailed(code, msg);
    }

    /**
     * 请求失败: 已有内容时提示错误, 否则显示失败提示(点击重试)
     */
    @Override
    protected void onRequestFailed(int errCode, String errMsg) {
        if (isContentShown()) {
            hideLoading();
            if (errMsg != null && errMsg.length() > 0) {
                showToast(errMsg);
            }
        } else {
            showError();
        }
    }

    @Override
    public void onDestroy() {
        cancelFrameTask();
        super.onDestroy();
    }

    // =========================================================================
    // 状态view
    // =========================================================================

    public void setEmptyText(int resId) {
        emptyTextRes = resId;
        emptyText = null;
        if (frameView != null) {
            frameView.setEmptyText(resId);
        }
    }

    public void setEmptyText(CharSequence text) {
        emptyText = text;
        if (frameView != null) {
            frameView.setEmptyText(text);
        }
    }

    public void setEmptyIcon(int resId) {
        emptyIconRes = resId;
        if (frameView != null) {
            frameView.setEmptyIcon(resId);
        }
    }

    /**
     * 空内容、失败提示的文字view
     */
    public TextView getMessageView() {
        return frameView == null ? null : frameView.getMessageView();
    }

    /**
     * 内容是否正在显示(没有被加载中/空/失败状态替代)
     */
    public boolean isContentShown() {
        return frameView != null && frameView.isContentVisible() && !frameView.isLoadingVisible();
    }

    @Override
    protected void showContent() {
        if (frameView != null) {
            frameView.setContentVisible(true);
            frameView.setLoadingVisible(false);
            frameView.setEmptyVisible(false);
            frameView.setTipVisible(false);
        }
    }

    @Override
    protected void hideContent() {
        if (frameView != null) {
            frameView.setContentVisible(false);
        }
    }

    @Override
    public void showLoading() {
        if (frameView != null) {
            frameView.setContentVisible(false);
            frameView.setLoadingVisible(true);
            frameView.setEmptyVisible(false);
            frameView.setTipVisible(false);
        }
    }

    @Override
    protected void hideLoading() {
        if (frameView != null) {
            frameView.setLoadingVisible(false);
        }
    }

    @Override
    protected void showEmpty() {
        if (frameView != null) {
            frameView.setContentVisible(false);
            frameView.setLoadingVisible(false);
            frameView.setTipVisible(false);
            frameView.setEmptyVisible(true);
        }
    }

    @Override
    protected void hideEmpty() {
        if (frameView != null) {
            frameView.setEmptyVisible(false);
        }
    }

    /**
     * 显示加载失败(点击重试)
     */
    @Override
    protected void showError() {
        showException(0, BtFrameView.TEXT_FAILED);
    }

    /**
     * 显示失败提示
     */
    protected void showException(int code, String msg) {
        if (frameView != null) {
            frameView.setTipText(msg == null || msg.length() == 0 ? BtFrameView.TEXT_FAILED : msg);
            frameView.setContentVisible(false);
            frameView.setLoadingVisible(false);
            frameView.setEmptyVisible(false);
            frameView.setTipVisible(true);
        }
    }

    protected void hideFailed() {
        if (frameView != null) {
            frameView.setTipVisible(false);
        }
    }
}
