package com.valrabex.bt.activity.pimage;

class TagEditRefreshRunnable implements Runnable
{
    final PImageEditTagEditActivity activity;
    final boolean flag;

    TagEditRefreshRunnable(PImageEditTagEditActivity pImageEditTagEditActivity, boolean z)
    {
        activity = pImageEditTagEditActivity;
        flag = z;
    }

    @Override
    public void run()
    {
        activity.exitEditing(flag, flag);
    }
}
