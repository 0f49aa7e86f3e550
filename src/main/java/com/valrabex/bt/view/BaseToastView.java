/*
 * Base toast container that, during construction, adds a subclass-built content view 48dp high and
 * full width, then starts hidden.
 */
package com.valrabex.bt.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.rentalor.util.DensityUtils;

/**
 * Description : toast div 基类
 * <p>
 */
public abstract class BaseToastView extends FrameLayout {

    /**
     * Set before init runs, because subclasses read it inside createContentView during the super
     * constructor.
     */
    public Context context;
    private View contentView;

    public BaseToastView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public BaseToastView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        init();
    }

    public void init() {
        FrameLayout.LayoutParams lpContentView = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(48f));
        contentView = createContentView();
        // This runs while the subclass constructor has not finished. A subclass field given an
        // initializer would be reset after createContentView set it.
        this.addView(contentView, lpContentView);

        // INVISIBLE keeps the 48dp slot in layout, so showing the toast does not shift its
        // neighbours.
        this.setVisibility(View.INVISIBLE);
    }

    /**
     * 由子类创建内容视图
     *
     * @return 内容视图
     */
    public abstract View createContentView();
}
