/*
 * Star rating row built once in the constructor: it reads the star count, spacing, three star
 * images and a rating from styled attributes, adds count ImageViews, then picks each star's image
 * from the rating, which counts half stars.
 */
package com.rentalor.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.rentalor.resources.Styleable;

/**
 * 五角星形式评分控件
 *
 */
public class RatingView extends LinearLayout {

    private int emptyStarRes;
    private int fullStarRes;
    private int halfStarRes;
    private int spacing;
    private int rating = 0;
    private int count;

    public RatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, Styleable.RatingView);
        count = a.getInt(Styleable.RatingView_count, 0);
        spacing = a.getDimensionPixelOffset(Styleable.RatingView_spacing, 0);
        fullStarRes = a.getResourceId(Styleable.RatingView_fullStar, 0);
        emptyStarRes = a.getResourceId(Styleable.RatingView_emptyStar, 0);
        halfStarRes = a.getResourceId(Styleable.RatingView_halfStar, 0);

        rating = a.getInt(Styleable.RatingView_rating, 0);
        setupStars();
    }

    private void setupStars() {
        // Stars must be added before updating because updateStars reads them back with getChildAt
        // at indices 0 to count-1.
        addStarViews();
        updateStars();
    }

    private void addStarViews() {
        for (int idx = 0; idx < count; ++idx) {
            ImageView image = new ImageView(getContext());
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

            // Only stars before the last get a right margin, so spacing appears between stars and
            // not after the row.
            if (idx < count - 1) {
                params.rightMargin = spacing;
            }
            addView(image, params);
        }
    }

    private void updateStars() {
        boolean halfRating = false;
        // Rating is in halves: 7 gives 3.5, Math.round makes 4, which exceeds 3.5, so the result
        // is three full stars, one half star, then empty ones; 6 gives exactly three full stars.
        float value = rating / 2f;
        int roundRating = Math.round(value);
        if (roundRating > value) {
            halfRating = true;
            roundRating--;
        }
        for (int idx = 0; idx < count; ++idx) {
            ImageView star = (ImageView) getChildAt(idx);
            if (idx < roundRating) {
                star.setImageResource(fullStarRes);
            } else if ((halfRating) && (idx == roundRating)) {
                star.setImageResource(halfStarRes);
            } else {
                star.setImageResource(emptyStarRes);
            }
        }
    }
}
