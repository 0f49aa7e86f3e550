/*
 * Click handler on the hint's container frame; any tap on it calls hide, which is ignored while an
 * animation runs.
 */
package com.valrabex.bt.header;

import android.view.View;

class ContainerClickListener implements View.OnClickListener
{
    final ImageHintView owner;

    ContainerClickListener(ImageHintView owner)
    {
        this.owner = owner;
    }

    @Override
    public void onClick(View v)
    {
        owner.hide();
    }
}
