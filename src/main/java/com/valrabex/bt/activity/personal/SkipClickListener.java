/*
 * Skip button on InterestCategoryAct: it tracks the CLICK_INTEREST_COLLECT_SKIP event, then
 * finishes the activity.
 */
package com.valrabex.bt.activity.personal;

import android.view.View;

class SkipClickListener implements android.view.View.OnClickListener
{
    final InterestCategoryAct activity;

    SkipClickListener(InterestCategoryAct activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.trackEvent("CLICK_INTEREST_COLLECT_SKIP");
        activity.finish();
    }
}
