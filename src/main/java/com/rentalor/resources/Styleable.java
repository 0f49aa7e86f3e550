package com.rentalor.resources;

import com.valrabex.bt.R;

// styleable resources, generated from R
public final class Styleable {
    public static final int[] ExDecorView = R.styleable.ExDecorView;
    public static final int ExDecorView_boldCenterText = R.styleable.ExDecorView_boldCenterText;
    public static final int ExDecorView_captionTextSize = R.styleable.ExDecorView_captionTextSize;
    public static final int ExDecorView_decorBackground = R.styleable.ExDecorView_decorBackground;
    public static final int ExDecorView_decorIcon = R.styleable.ExDecorView_decorIcon;
    public static final int ExDecorView_decorTextColor = R.styleable.ExDecorView_decorTextColor;
    public static final int ExDecorView_fixedTopMargin = R.styleable.ExDecorView_fixedTopMargin;
    public static final int ExDecorView_hintTextSize = R.styleable.ExDecorView_hintTextSize;
    public static final int ExDecorView_itemBackground = R.styleable.ExDecorView_itemBackground;
    public static final int ExDecorView_leftAligned = R.styleable.ExDecorView_leftAligned;
    public static final int ExDecorView_leftPadding = R.styleable.ExDecorView_leftPadding;
    public static final int ExDecorView_leftTextColor = R.styleable.ExDecorView_leftTextColor;
    public static final int ExDecorView_leftTextSize = R.styleable.ExDecorView_leftTextSize;
    public static final int ExDecorView_sectionHeight = R.styleable.ExDecorView_sectionHeight;
    public static final int ExDecorView_titleTextSize = R.styleable.ExDecorView_titleTextSize;
    public static final int ExDecorView_topLayout = R.styleable.ExDecorView_topLayout;
    public static final int ExDecorView_topMarginOverride = R.styleable.ExDecorView_topMarginOverride;
    public static final int[] LinearListView = R.styleable.LinearListView;
    public static final int LinearListView_divider = R.styleable.LinearListView_divider;
    public static final int LinearListView_dividerSize = R.styleable.LinearListView_dividerSize;
    public static final int[] RatingView = R.styleable.RatingView;
    public static final int RatingView_count = R.styleable.RatingView_count;
    public static final int RatingView_emptyStar = R.styleable.RatingView_emptyStar;
    public static final int RatingView_fullStar = R.styleable.RatingView_fullStar;
    public static final int RatingView_halfStar = R.styleable.RatingView_halfStar;
    public static final int RatingView_rating = R.styleable.RatingView_rating;
    public static final int RatingView_spacing = R.styleable.RatingView_spacing;
}
