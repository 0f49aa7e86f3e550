/*
 * Brings the soft keyboard back for the comment edit box, through the activity's presenter,
 * whenever the attached view is tapped.
 */
package com.valrabex.bt.activity.product;

import android.view.View;

class CommentPublishClick implements View.OnClickListener
{

    final CommentAct activity;

    CommentPublishClick(CommentAct activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.presenter.showInput(activity.contentEdit);
    }
}
