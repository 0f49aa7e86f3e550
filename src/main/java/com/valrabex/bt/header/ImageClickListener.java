/*
 * Click handler on the hint image itself; tapping the image hides the hint, just as tapping its
 * container does.
 */
package com.valrabex.bt.header;

import android.view.View;

class ImageClickListener implements View.OnClickListener
{
    final ImageHintView owner;

    ImageClickListener(ImageHintView owner)
    {
        this.owner = owner;
    }

    @Override
    public void onClick(View v)
    {
        owner.hide();
    }
}
