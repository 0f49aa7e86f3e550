package com.rentalor.view.pager.indicator;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * 图标形式的页码指示器, 每页一个图标, 当前页的图标为selected状态
 *
 * 图标来自IndicatorPagerAdapter.getIconResId, 无限循环的adapter按实际页数显示
 */
public class IconPageIndicator extends LinearLayout implements ViewPager.OnPageChangeListener {

    private ViewPager viewPager;
    private int iconSpacing;
    private int selectedIndex;

    public IconPageIndicator(Context context) {
        this(context, null);
    }

    public IconPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    /**
     * 图标之间的间距(px)
     */
    public void setIconSpacing(int spacing) {
        iconSpacing = spacing;
        for (int i = 0; i < getChildCount(); i++) {
            LayoutParams params = (LayoutParams) getChildAt(i).getLayoutParams();
            // The first icon has no left margin, so spacing falls only between icons. Three icons
            // at 10px add 20px in total.
            params.leftMargin = i == 0 ? 0 : spacing;
        }
        requestLayout();
    }

    public void setViewPager(ViewPager pager) {
        if (viewPager == pager) {
            return;
        }
        if (viewPager != null) {
            // Each pager holds a single page-change listener, so this releases the old pager.
            // Binding a new pager replaces any listener already set on it.
            viewPager.setOnPageChangeListener(null);
        }
        viewPager = pager;
        pager.setOnPageChangeListener(this);
        notifyDataSetChanged();
    }

    /**
     * adapter数据变化后重建图标
     */
    public void notifyDataSetChanged() {
        removeAllViews();
        PagerAdapter adapter = viewPager == null ? null : viewPager.getAdapter();
        if (adapter == null) {
            return;
        }
        // For a looping adapter this is the real page count. Positions are wrapped in
        // setSelectedIndex: with 3 icons, position 7 selects icon 1.
        int count = getRealCount(adapter);
        for (int i = 0; i < count; i++) {
            ImageView icon = new ImageView(getContext());
            // Other adapters get icons with no image, and only the selected state changes.
            if (adapter instanceof IndicatorPagerAdapter) {
                icon.setImageResource(((IndicatorPagerAdapter) adapter).getIconResId(i));
            }
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.leftMargin = i == 0 ? 0 : iconSpacing;
            addView(icon, params);
        }
        // Needed when count is 0, because setSelectedIndex then returns without changing
        // selectedIndex.
        if (selectedIndex >= count) {
            selectedIndex = 0;
        }
        setSelectedIndex(viewPager.getCurrentItem());
        requestLayout();
    }

    /**
     * 切换ViewPager到item页, 并选中对应图标
     */
    public void setCurrentItem(int item) {
        if (viewPager == null) {
            throw new IllegalStateException("ViewPager has not been bound.");
        }
        viewPager.setCurrentItem(item);
        // Selects the icon at once instead of waiting for onPageSelected.
        setSelectedIndex(item);
    }

    private int getRealCount(PagerAdapter adapter) {
        if (adapter instanceof IndicatorPagerAdapter) {
            return ((IndicatorPagerAdapter) adapter).getRealCount();
        }
        return adapter.getCount();
    }

    private void setSelectedIndex(int position) {
        int count = getChildCount();
        if (count == 0) {
            return;
        }
        selectedIndex = position % count;
        for (int i = 0; i < count; i++) {
            getChildAt(i).setSelected(i == selectedIndex);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        setSelectedIndex(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
