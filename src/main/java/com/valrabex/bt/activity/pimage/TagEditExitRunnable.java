package com.valrabex.bt.activity.pimage;

/**
 * The same flag is passed as both arguments of exitEditing.
 */
class TagEditExitRunnable implements Runnable
{
    final PImageEditTagEditActivity activity;
    final boolean ok;

    TagEditExitRunnable(PImageEditTagEditActivity pImageEditTagEditActivity, boolean ok)
    {
        activity = pImageEditTagEditActivity;
        this.ok = ok;
    }

    @Override
    public void run()
    {
        activity.exitEditing(ok, ok);
    }
}
