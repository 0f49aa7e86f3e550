/*
 * Waits for the first layout pass in which the watched view has a nonzero height, then selects the
 * tag tab and runs the fragment's tab handler once by hand before installing it as the group's
 * listener.
 */
package com.valrabex.bt.activity.pimage;

import android.view.View;
import android.view.ViewTreeObserver;

import com.valrabex.bt.ViewIds;

class EditFragmentLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener
{
    final PImageEditOpWidgetEffectFra outer;
    final View view;

    EditFragmentLayoutListener(PImageEditOpWidgetEffectFra pImageEditOpWidgetEffectFra, View view)
    {
        outer = pImageEditOpWidgetEffectFra;
        this.view = view;
    }

    @Override
    public void onGlobalLayout()
    {
        // Passes with zero height are skipped and the listener stays registered, so this block
        // runs only once, on the first pass with a real height. The handler is called directly
        // because it is only installed as the listener after check().
        if (!outer.isFinishing() && view.getHeight() > 0)
        {
            outer.tabGroup.check(ViewIds.tagTab);
            outer.onCheckedChanged(outer.tabGroup, ViewIds.tagTab);
            outer.tabGroup.setOnCheckedChangeListener(outer);
            view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        }
    }
}
