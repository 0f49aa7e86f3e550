package com.rentalor.view.scrolllayout;

import android.view.View;

/**
 * ScrollableLayout中ViewPager的每一页(一般为Fragment)提供其可滚动的view
 */
public interface ScrollableContainer {

    View getScrollableView();
}
