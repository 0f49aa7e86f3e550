/*
 * Deferred start-up step for the tag edit screen: unless the activity is already finishing, it
 * shows the panel animator and then calls notifyExpand.
 */
package com.valrabex.bt.activity.pimage;

class TagEditInitRunnable implements Runnable
{
    final PImageEditTagEditActivity activity;

    TagEditInitRunnable(PImageEditTagEditActivity pImageEditTagEditActivity)
    {
        activity = pImageEditTagEditActivity;
    }

    @Override
    public void run()
    {
        if (!activity.isFinishing())
        {
            activity.panelAnimator.show();
            activity.notifyExpand();
        }
    }
}
