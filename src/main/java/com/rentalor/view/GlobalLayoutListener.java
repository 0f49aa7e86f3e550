package com.rentalor.view;

import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * 标题栏布局完成后, 按标题栏的实际高度调整其他顶部View的topMargin
 */
class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    private final ExDecorView decorView;

    GlobalLayoutListener(ExDecorView decorView) {
        this.decorView = decorView;
    }

    @Override
    public void onGlobalLayout() {
        View top = decorView.topLayout;
        if (top == null || top.getVisibility() != View.VISIBLE) {
            return;
        }
        int height = top.getHeight();
        for (int idx = 0; idx < decorView.getChildCount(); idx++) {
            View child = decorView.getChildAt(idx);
            if (child != top) {
                FrameLayout.LayoutParams p = (FrameLayout.LayoutParams) child.getLayoutParams();
                if (p.gravity != Gravity.CENTER && p.topMargin != height) {
                    p.topMargin = height;
                    child.setLayoutParams(p);
                }
            }
        }
    }
}
