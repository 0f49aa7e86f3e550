/*
 * Places children left to right in rows, starting a new row when the next child, margins included,
 * would pass the available width. onMeasure measures every child and sums row widths and heights
 * to size the layout when its spec isn't EXACTLY. onLayout rebuilds the rows from those measured
 * sizes and the actual width, then places each child at the top left of its slot. Both passes cast
 * child params to MarginLayoutParams.
 */
package com.rentalor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 流式布局，子View按行排列，一行放不下时换行
 *
 */
public class FlowLayout extends ViewGroup {

    /**
     * Rows of children and, index for index, their heights; both are rebuilt from scratch on every
     * onLayout call.
     */
    private List<List<View>> rows = new ArrayList<List<View>>();
    // 每行的高度
    private List<Integer> rowHeights = new ArrayList<Integer>();

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Children added without params, or inflated from XML, receive MarginLayoutParams, which the
     * casts in onMeasure and onLayout require.
     */
    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        rows.clear();
        rowHeights.clear();
        int parentWidth = getWidth();
        int currentRowWidth = 0;
        int currentRowHeight = 0;
        List<View> currentRow = new ArrayList<View>();
        for (int idx = 0, cnt = getChildCount(); idx < cnt; ++idx) {
            View child = getChildAt(idx);
            MarginLayoutParams params = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            // The break happens before a child that would overflow, so a first child wider than
            // the layout leaves an empty zero-height row ahead of it. GONE children still count
            // toward the row width here.
            if (params.leftMargin + childWidth + params.rightMargin + currentRowWidth > parentWidth) {
                rowHeights.add(currentRowHeight);
                rows.add(currentRow);
                currentRow = new ArrayList<View>();
                currentRowWidth = 0;
                currentRowHeight = 0;
            }
            currentRowWidth += params.leftMargin + childWidth + params.rightMargin;
            currentRowHeight = Math.max(currentRowHeight, params.topMargin + childHeight + params.bottomMargin);
            currentRow.add(child);
        }
        // Closes the last row; with no children this is a single empty row of height 0.
        rowHeights.add(currentRowHeight);
        rows.add(currentRow);

        int topOffset = 0;
        for (int idx = 0, cnt = rows.size(); idx < cnt; ++idx) {
            List<View> row = rows.get(idx);
            int rowHeight = rowHeights.get(idx);
            int leftOffset = 0;
            for (int jdx = 0; jdx < row.size(); ++jdx) {
                View child = row.get(jdx);
                // A skipped GONE child does not advance leftOffset, although it was counted when
                // the row was formed.
                if (child.getVisibility() == GONE) {
                    continue;
                }
                MarginLayoutParams p = (MarginLayoutParams) child.getLayoutParams();

                int childLeft = leftOffset + p.leftMargin;
                int childTop = topOffset + p.topMargin;
                int childRight = childLeft + child.getMeasuredWidth();
                // Clamps a child that runs past the layout's right edge to that edge minus its
                // right margin. For example, a width of 300, a left of 10 and a measured width of
                // 320 give a right of 300 instead of 330.
                if (childRight > getWidth()) {
                    childRight = getWidth() - p.rightMargin;
                }
                int childBottom = childTop + child.getMeasuredHeight();
                child.layout(childLeft, childTop, childRight, childBottom);
                leftOffset += child.getMeasuredWidth() + p.rightMargin + p.leftMargin;
            }
            // Rows stack by their tallest margin-inclusive child; shorter children stay
            // top-aligned.
            topOffset += rowHeight;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int selfWidth = MeasureSpec.getSize(widthMeasureSpec);
        int selfHeight = MeasureSpec.getSize(heightMeasureSpec);
        int selfWidthMode = MeasureSpec.getMode(widthMeasureSpec);
        int selfHeightMode = MeasureSpec.getMode(heightMeasureSpec);

        int height = 0;
        int width = 0;

        int lineHeight = 0;
        int lineWidth = 0;

        int cCount = getChildCount();

        for (int idx = 0; idx < cCount; ++idx) {
            View child = getChildAt(idx);
            // measureChild derives child specs from the parent's specs minus padding, not margins,
            // so a child may measure as wide as the whole layout.
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            MarginLayoutParams params = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + params.leftMargin + params.rightMargin;
            int childHeight = child.getMeasuredHeight() + params.topMargin + params.bottomMargin;
            // Example with width 300 and children 120, 120, 120: after two children lineWidth is
            // 240. The third would make 360, so width becomes 240, the first row's height is
            // added, and the new row starts at 120.
            if (lineWidth + childWidth > selfWidth) {
                width = Math.max(width, Math.max(lineWidth, childWidth));
                lineWidth = childWidth;

                height += lineHeight;// 记录行高
                lineHeight = childHeight;
            } else {
                lineWidth += childWidth;
                lineHeight = Math.max(lineHeight, childHeight);
            }
            // The last child closes the final row; with no children the loop never runs and both
            // sums stay 0.
            if (idx == cCount - 1) {// 计算最后一行
                width = Math.max(width, lineWidth);
                height += lineHeight;
            }
        }
        // EXACTLY keeps the given size; other modes use the computed content size, which is not
        // clamped to an AT_MOST limit.
        setMeasuredDimension(selfWidthMode == MeasureSpec.EXACTLY ? selfWidth : width, selfHeightMode == MeasureSpec.EXACTLY ? selfHeight : height);
    }
}
