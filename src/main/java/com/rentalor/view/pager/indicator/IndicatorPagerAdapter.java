package com.rentalor.view.pager.indicator;

/**
 * 提供IconPageIndicator所需信息的PagerAdapter
 */
public interface IndicatorPagerAdapter {

    /**
     * 指示图标的资源id(一般为带selected状态的selector)
     */
    int getIconResId(int position);

    /**
     * 实际的页数, 无限循环时getCount()会大于实际页数
     */
    int getRealCount();

    /**
     * 是否无限循环(位置按实际页数取余)
     */
    boolean isInfiniteLoop();
}
