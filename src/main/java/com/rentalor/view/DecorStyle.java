package com.rentalor.view;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.TypedValue;

import com.rentalor.resources.Styleable;

/**
 * ExDecorView的样式, 从主题或布局属性中读取, 未设置时取默认值
 */
class DecorStyle {

    int backgroundRes;
    boolean boldCenterText = true;
    int captionTextSize = sp(12);
    boolean fixedTopMargin;
    int hintTextSize = sp(14);
    int iconRes;
    int itemBackgroundRes;
    boolean leftAligned;
    int leftPadding = dp(12);
    int leftTextColor = Color.DKGRAY;
    int leftTextSize = sp(15);
    int sectionHeight = dp(48);
    int textColor = Color.BLACK;
    int titleTextSize = sp(18);
    int topLayoutRes;
    int topMarginOverride;

    DecorStyle() {
    }

    DecorStyle(TypedArray a) {
        backgroundRes = a.getResourceId(Styleable.ExDecorView_decorBackground, backgroundRes);
        boldCenterText = a.getBoolean(Styleable.ExDecorView_boldCenterText, boldCenterText);
        captionTextSize = a.getDimensionPixelSize(Styleable.ExDecorView_captionTextSize, captionTextSize);
        fixedTopMargin = a.getBoolean(Styleable.ExDecorView_fixedTopMargin, fixedTopMargin);
        hintTextSize = a.getDimensionPixelSize(Styleable.ExDecorView_hintTextSize, hintTextSize);
        iconRes = a.getResourceId(Styleable.ExDecorView_decorIcon, iconRes);
        itemBackgroundRes = a.getResourceId(Styleable.ExDecorView_itemBackground, itemBackgroundRes);
        leftAligned = a.getBoolean(Styleable.ExDecorView_leftAligned, leftAligned);
        leftPadding = a.getDimensionPixelSize(Styleable.ExDecorView_leftPadding, leftPadding);
        leftTextColor = a.getColor(Styleable.ExDecorView_leftTextColor, leftTextColor);
        leftTextSize = a.getDimensionPixelSize(Styleable.ExDecorView_leftTextSize, leftTextSize);
        sectionHeight = a.getDimensionPixelSize(Styleable.ExDecorView_sectionHeight, sectionHeight);
        textColor = a.getColor(Styleable.ExDecorView_decorTextColor, textColor);
        titleTextSize = a.getDimensionPixelSize(Styleable.ExDecorView_titleTextSize, titleTextSize);
        topLayoutRes = a.getResourceId(Styleable.ExDecorView_topLayout, topLayoutRes);
        topMarginOverride = a.getDimensionPixelSize(Styleable.ExDecorView_topMarginOverride, topMarginOverride);
    }

    private static int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, Resources.getSystem().getDisplayMetrics());
    }

    private static int sp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, Resources.getSystem().getDisplayMetrics());
    }
}
