package com.rentalor.view;

/**
 * ExpandView布局后记录展开高度, 并刷新以开始滚动
 */
class ScrollRunnable implements Runnable {

    private final ExpandView view;

    ScrollRunnable(ExpandView view) {
        this.view = view;
    }

    @Override
    public void run() {
        // The measured height is only known after measuring, so this must run after layout.
        view.offset = view.getMeasuredHeight();
        view.invalidate();
    }
}
