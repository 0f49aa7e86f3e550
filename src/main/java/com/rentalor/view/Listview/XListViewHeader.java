package com.rentalor.view.Listview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 下拉刷新的头部: 转圈的进度 + 提示文字, 可见高度随下拉距离变化
 */
public class XListViewHeader extends LinearLayout {

    public static final int STATE_NORMAL = 0;
    public static final int STATE_READY = 1;
    public static final int STATE_REFRESHING = 2;

    private LinearLayout container;
    private ProgressView progressView;
    private TextView hintView;
    private int state = STATE_NORMAL;
    private int contentHeight;

    public XListViewHeader(Context context) {
        this(context, null);
    }

    public XListViewHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        setOrientation(VERTICAL);
        // Set once here. Both the content height and the progress ratio in setVisibleHeight depend
        // on it.
        contentHeight = dp(60);

        // 可见高度由container的高度控制, 内容固定在底部
        container = new LinearLayout(context);
        container.setOrientation(HORIZONTAL);
        container.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        // The container starts at height 0, so the header shows nothing until setVisibleHeight
        // grows it.
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, 0));

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(HORIZONTAL);
        content.setGravity(Gravity.CENTER);
        // The content has a fixed height and the container's gravity is BOTTOM. A shorter
        // container therefore reveals the lower part of the content first.
        container.addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, contentHeight));

        progressView = new ProgressView(context);
        int size = dp(20);
        LayoutParams progressParams = new LayoutParams(size, size);
        progressParams.rightMargin = dp(8);
        content.addView(progressView, progressParams);

        hintView = new TextView(context);
        hintView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        hintView.setTextColor(0xFF999999);
        content.addView(hintView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        setState(STATE_NORMAL);
    }

    public ProgressView getProgressView() {
        return progressView;
    }

    public TextView getHintView() {
        return hintView;
    }

    /**
     * 完全展开(刷新中)时的高度
     */
    public int getContentHeight() {
        return contentHeight;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
        switch (state) {
            case STATE_READY:
                hintView.setText("松开刷新数据");
                progressView.setSpinning(false);
                break;
            case STATE_REFRESHING:
                hintView.setText("正在刷新...");
                progressView.setSpinning(true);
                break;
            default:
                hintView.setText("下拉刷新");
                progressView.setSpinning(false);
                break;
        }
    }

    public void setVisibleHeight(int height) {
        // A negative height is clamped to 0, so any pull offset always gives a valid layout
        // height.
        if (height < 0) {
            height = 0;
        }
        LayoutParams params = (LayoutParams) container.getLayoutParams();
        params.height = height;
        container.setLayoutParams(params);
        // 未刷新时进度圈随下拉距离转动
        if (state != STATE_REFRESHING) {
            // The ratio is capped at 1. With contentHeight 90px, height 45 gives 0.5 (a half arc)
            // and height 180 gives 1 (a full circle).
            progressView.setProgress(Math.min(1F, (float) height / contentHeight));
        }
    }

    public int getVisibleHeight() {
        // Returns the height that was last set (0 at first), not a measured height.
        return ((LayoutParams) container.getLayoutParams()).height;
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5F);
    }

    /**
     * 圆弧进度: 下拉时按比例画弧, 刷新时转圈
     */
    public static class ProgressView extends View {

        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF oval = new RectF();
        private float progress;
        private boolean spinning;
        private float rotation;

        public ProgressView(Context context) {
            this(context, null);
        }

        public ProgressView(Context context, AttributeSet attrs) {
            super(context, attrs);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
            paint.setColor(0xFF999999);
        }

        public void setColor(int color) {
            paint.setColor(color);
            invalidate();
        }

        void setProgress(float progress) {
            this.progress = progress;
            invalidate();
        }

        void setSpinning(boolean spinning) {
            this.spinning = spinning;
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float stroke = paint.getStrokeWidth();
            // The oval is inset by the stroke width so the stroke is not clipped at the view's
            // edges.
            oval.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
            if (spinning) {
                canvas.drawArc(oval, rotation, 270F, false, paint);
                // Each frame advances 10 degrees, so a full turn takes 36 frames, about 0.6s at
                // 16ms per frame.
                rotation = (rotation + 10F) % 360F;
                // This schedules the next frame. The non-spinning branch schedules nothing, so the
                // animation stops once spinning is false.
                postInvalidateDelayed(16);
            } else {
                // Starts at 12 o'clock and sweeps clockwise. A progress of 0.25 draws a quarter
                // circle.
                canvas.drawArc(oval, -90F, 360F * progress, false, paint);
            }
        }
    }
}
