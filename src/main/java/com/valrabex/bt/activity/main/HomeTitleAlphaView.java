/*
 * Controller that fades its root view to an alpha derived from scrolling.
 */
package com.valrabex.bt.activity.main;

import android.app.Activity;
import android.view.View;

import com.rentalor.ui.ViewWithArgsController;
import com.nineoldandroids.view.ViewHelper;

public class HomeTitleAlphaView extends ViewWithArgsController
{
    /**
     * 前值
     */
    private float lastAlpha = -1;

    public HomeTitleAlphaView(Activity context, View rootView)
    {
        super(context, rootView);
    }

    @Override protected void bindView(View view, Object... args)
    {
    }

    public void setScrollAlpha(float alpha)
    {
        alpha = alpha * 1;
        // Clamps the value to the range 0 to 1, so 1.4 becomes 1 and -0.2 becomes 0.
        alpha = alpha < 0 ? 0 : alpha > 1 ? 1 : alpha;
        // The view is updated only when the clamped value changes; because lastAlpha starts at -1,
        // outside that range, the first call always applies.
        if (lastAlpha != alpha)
        {
            ViewHelper.setAlpha(getView(), alpha);
            lastAlpha = alpha;
        }
    }
}
