package com.rentalor.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import java.util.List;

/**
 * 标签组，每个标签为一个TextView，按FlowLayout流式排列，可点击
 *
 */
public class TagGroup extends FlowLayout {

    private static final int TAG_TEXT_COLOR = 0xFF999999;
    private static final int TAG_BORDER_COLOR = 0xFFDDDDDD;

    private Typeface tagTypeface;
    private OnTagClickListener onTagClickListener;
    private final View.OnClickListener tagClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (onTagClickListener != null) {
                // Reports the tag's current text. The cast holds for the TextViews made by
                // createTagView.
                onTagClickListener.onTagClick(((TextView) v).getText().toString());
            }
        }
    };

    public TagGroup(Context context) {
        this(context, null);
    }

    public TagGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 设置标签文字，替换原有的标签
     */
    public void setTags(List<String> tags) {
        // Old tags are removed even when tags is null, so passing null clears the group.
        removeAllViews();
        if (tags == null) {
            return;
        }
        for (String tag : tags) {
            addView(createTagView(tag));
        }
    }

    public void setTagTypeface(Typeface typeface) {
        tagTypeface = typeface;
        // Updates existing tags. createTagView applies the stored typeface to tags added later.
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTypeface(typeface);
        }
    }

    /**
     * 传null时标签不可点击
     */
    public void setOnTagClickListener(OnTagClickListener listener) {
        onTagClickListener = listener;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Updates existing tags. New tags read onTagClickListener in createTagView, so setTags
            // and this call can come in either order.
            child.setOnClickListener(listener == null ? null : tagClickListener);
            child.setClickable(listener != null);
        }
    }

    private TextView createTagView(String tag) {
        TextView view = new TextView(getContext());
        view.setText(tag);
        view.setSingleLine(true);
        view.setTextColor(TAG_TEXT_COLOR);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        if (tagTypeface != null) {
            view.setTypeface(tagTypeface);
        }
        int hp = dp(8);
        int vp = dp(3);
        view.setPadding(hp, vp, hp, vp);

        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.TRANSPARENT);
        // Kept at least 1px so the border never disappears. For example, dp(0.5) at density 0.75
        // is (int) 0.875 = 0, which becomes 1.
        background.setStroke(Math.max(1, dp(0.5F)), TAG_BORDER_COLOR);
        background.setCornerRadius(dp(2));
        view.setBackgroundDrawable(background);

        // Only the right and bottom margins are set, so the spacing falls between tags and between
        // rows.
        MarginLayoutParams params = new MarginLayoutParams(MarginLayoutParams.WRAP_CONTENT, MarginLayoutParams.WRAP_CONTENT);
        params.rightMargin = dp(6);
        params.bottomMargin = dp(6);
        view.setLayoutParams(params);

        if (onTagClickListener != null) {
            view.setOnClickListener(tagClickListener);
        } else {
            // With no listener the tag is explicitly made non-clickable, so it does not react to
            // presses.
            view.setClickable(false);
        }
        return view;
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5F);
    }
}
