/*
 * Click handler that flips the session-wide mode through AppSessionHolder for the fragment's
 * activity, then has the fragment refresh its floating button.
 */
package com.valrabex.bt.activity.main;

import android.view.View;

import com.valrabex.bt.theme.AppSessionHolder;

class NightModeToggleListener implements View.OnClickListener
{
    final HomeFra fragment;

    NightModeToggleListener(final HomeFra fragment)
    {
        this.fragment = fragment;
    }

    @Override public void onClick(View v)
    {
        AppSessionHolder.getInstance().toggle(fragment.getActivity());
        fragment.updateFloatButton();
    }
}
