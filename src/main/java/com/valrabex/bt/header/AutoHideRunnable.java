/*
 * Posted task that, unless the owning tip reports it has finished, replays the tip's animation
 * using its current style.
 */
package com.valrabex.bt.header;

class AutoHideRunnable implements Runnable
{
    final TipView       owner;

    AutoHideRunnable(TipView owner)
    {
        this.owner = owner;
    }

    @Override
    public void run()
    {
        if(!owner.isFinished())
        {
            owner.playAnimation(owner.style);
        }
    }
}
