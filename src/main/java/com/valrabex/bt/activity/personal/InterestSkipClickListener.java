/*
 * Skip button on the interest screen: it reports the CLICK_INTEREST_COLLECT_SKIP event through the
 * activity, then finishes InterestInfoAct.
 */
package com.valrabex.bt.activity.personal;

import android.view.View;

class InterestSkipClickListener implements android.view.View.OnClickListener
{
    final InterestInfoAct activity;

    InterestSkipClickListener(InterestInfoAct activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.onUmengEvent("CLICK_INTEREST_COLLECT_SKIP");
        activity.finish();
    }
}
