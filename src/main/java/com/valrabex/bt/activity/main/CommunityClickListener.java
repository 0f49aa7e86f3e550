/*
 * Click listener that calls CommunityFra.openInvite for every click, whichever view was clicked.
 */
package com.valrabex.bt.activity.main;

import android.view.View;

class CommunityClickListener implements View.OnClickListener
{
    final CommunityFra fragment;

    CommunityClickListener(final CommunityFra fragment)
    {
        this.fragment = fragment;
    }

    @Override public void onClick(View v)
    {
        fragment.openInvite();
    }
}
