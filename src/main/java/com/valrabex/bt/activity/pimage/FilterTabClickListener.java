/*
 * Forwards a click on the filter tab to the editListener held by the given
 * PImageEditOpWidgetEffectFra, and does nothing while that listener is null.
 */
package com.valrabex.bt.activity.pimage;

import android.view.View;

class FilterTabClickListener implements View.OnClickListener
{
    final PImageEditOpWidgetEffectFra outer;

    FilterTabClickListener(PImageEditOpWidgetEffectFra pImageEditOpWidgetEffectFra)
    {
        outer = pImageEditOpWidgetEffectFra;
    }

    @Override
    public void onClick(View view)
    {
        if (outer.editListener != null)
        {
            outer.editListener.onFilterTab();
        }
    }
}
