/*
 * View that, from both of its constructors, sets a LikeClickListener built with the view itself as
 * its click handler.
 */
package com.valrabex.bt.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class LikeView extends View {
    public LikeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupListener();
    }

    private void setupListener() {
        setOnClickListener(new LikeClickListener(this));
    }

    public LikeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setupListener();
    }

}
