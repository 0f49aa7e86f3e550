package com.valrabex.bt.activity.aframe;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.rentalor.util.DensityUtils;
import com.valrabex.bt.ViewIds;

/**
 * 联网页面的框架view: 内容view之上叠加加载中、空内容、加载失败(点击重试)三种状态view
 */
public class BtFrameView extends FrameLayout {

    public static final String TEXT_EMPTY = "这里还什么都没有";
    public static final String TEXT_FAILED = "网络不给力, 点击重试";

    private View contentView;
    private final ProgressBar loadingView;
    private final LinearLayout emptyView;
    private final ImageView emptyIcon;
    private final TextView emptyText;
    private final TextView tipView;

    public BtFrameView(Context context) {
        super(context);

        loadingView = new ProgressBar(context);
        loadingView.setId(ViewIds.frameLoadingView);
        loadingView.setVisibility(View.GONE);
        addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        emptyView = new LinearLayout(context);
        emptyView.setId(ViewIds.frameEmptyView);
        emptyView.setOrientation(LinearLayout.VERTICAL);
        emptyView.setGravity(Gravity.CENTER);
        emptyView.setVisibility(View.GONE);
        emptyIcon = new ImageView(context);
        emptyIcon.setVisibility(View.GONE);
        emptyView.addView(emptyIcon, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        emptyText = new TextView(context);
        emptyText.setGravity(Gravity.CENTER);
        emptyText.setText(TEXT_EMPTY);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        textParams.topMargin = DensityUtils.dp2px(10.0f);
        emptyView.addView(emptyText, textParams);
        addView(emptyView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        tipView = new TextView(context);
        tipView.setId(ViewIds.frameTipView);
        tipView.setGravity(Gravity.CENTER);
        tipView.setText(TEXT_FAILED);
        tipView.setVisibility(View.GONE);
        addView(tipView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * 内容view放在最底层
     */
    public void setContentView(View view) {
        if (contentView != null) {
            removeView(contentView);
        }
        contentView = view;
        if (view != null) {
            addView(view, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public View getContentView() {
        return contentView;
    }

    /**
     * 在内容view之上(状态view之下)添加view
     */
    public void addExtraView(View view, LayoutParams params) {
        addView(view, contentView == null ? 0 : indexOfChild(contentView) + 1, params);
    }

    public void setOnRetryClickListener(OnClickListener l) {
        tipView.setOnClickListener(l);
    }

    public void setEmptyText(CharSequence text) {
        emptyText.setText(text);
    }

    public void setEmptyText(int resId) {
        emptyText.setText(resId);
    }

    public void setEmptyIcon(int resId) {
        emptyIcon.setImageResource(resId);
        emptyIcon.setVisibility(resId == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * 空内容、失败提示的文字view
     */
    public TextView getMessageView() {
        return emptyText;
    }

    public void setTipText(CharSequence text) {
        tipView.setText(text);
    }

    public boolean isContentVisible() {
        return contentView != null && contentView.getVisibility() == View.VISIBLE;
    }

    public void setContentVisible(boolean visible) {
        if (contentView != null) {
            contentView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public boolean isLoadingVisible() {
        return loadingView.getVisibility() == View.VISIBLE;
    }

    public void setLoadingVisible(boolean visible) {
        loadingView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setEmptyVisible(boolean visible) {
        emptyView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setTipVisible(boolean visible) {
        tipView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
