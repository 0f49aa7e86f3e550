package com.rentalor.view.Listview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 加载更多的底部: 加载中显示进度, 其他状态显示提示文字
 */
public class XListViewFooter extends LinearLayout {

    public static final int STATE_NORMAL = 0;
    public static final int STATE_LOADING = 1;
    public static final int STATE_ERROR = 2;
    public static final int STATE_END = 3;

    private LinearLayout contentView;
    private ProgressBar progressBar;
    private TextView hintView;
    private int state = STATE_NORMAL;
    private String normalText = "加载更多";
    private boolean hintVisible = true;

    public XListViewFooter(Context context) {
        this(context, null);
    }

    public XListViewFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        setOrientation(VERTICAL);

        contentView = new LinearLayout(context);
        contentView.setOrientation(HORIZONTAL);
        contentView.setGravity(Gravity.CENTER);
        int padding = dp(10);
        contentView.setPadding(padding, padding, padding, padding);
        contentView.setMinimumHeight(dp(48));
        addView(contentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        int size = dp(20);
        LayoutParams progressParams = new LayoutParams(size, size);
        progressParams.rightMargin = dp(8);
        contentView.addView(progressBar, progressParams);

        hintView = new TextView(context);
        hintView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        hintView.setTextColor(0xFF999999);
        contentView.addView(hintView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        // This must come after progressBar and hintView are created, because setState uses both of
        // them.
        setState(STATE_NORMAL);
    }

    /**
     * 包含进度和提示文字的内容区
     */
    public View getContentView() {
        return contentView;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
        switch (state) {
            case STATE_LOADING:
                progressBar.setVisibility(View.VISIBLE);
                hintView.setText("正在加载...");
                break;
            case STATE_ERROR:
                progressBar.setVisibility(View.GONE);
                hintView.setText("加载失败，点击重试");
                break;
            case STATE_END:
                progressBar.setVisibility(View.GONE);
                hintView.setText("没有更多了");
                break;
            default:
                progressBar.setVisibility(View.GONE);
                hintView.setText(normalText);
                break;
        }
        updateHintVisibility();
    }

    /**
     * 普通状态(可加载更多)的提示文字
     */
    public void setNormalText(String text) {
        // Stored so that a later return to STATE_NORMAL shows it. It is applied now only in the
        // normal state, so it never overwrites loading, error or end text.
        normalText = text;
        if (state == STATE_NORMAL) {
            hintView.setText(text);
        }
    }

    /**
     * 提示文字是否可见(加载中、出错时总是可见)
     */
    public void setHintVisible(boolean visible) {
        hintVisible = visible;
        updateHintVisibility();
    }

    public boolean isHintVisible() {
        return hintVisible;
    }

    private void updateHintVisibility() {
        boolean visible = hintVisible || state == STATE_LOADING || state == STATE_ERROR;
        hintView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * 隐藏内容区(footer高度为0)
     */
    public void hide() {
        // Only the content area goes GONE. The footer view itself stays in place with no visible
        // height.
        contentView.setVisibility(View.GONE);
    }

    public void show() {
        contentView.setVisibility(View.VISIBLE);
    }

    private int dp(float value) {
        // Rounds to the nearest pixel. For example, 10dp at density 1.5 gives (int) (15 + 0.5) =
        // 15.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5F);
    }
}
