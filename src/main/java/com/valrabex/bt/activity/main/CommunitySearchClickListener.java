/*
 * Click listener that starts SearchMainAct from the community fragment's activity and then records
 * the title search click event.
 */
package com.valrabex.bt.activity.main;

import android.view.View;

import com.valrabex.bt.activity.search.SearchMainAct;

class CommunitySearchClickListener implements View.OnClickListener
{
    final CommunityFra fragment;

    CommunitySearchClickListener(final CommunityFra fragment)
    {
        this.fragment = fragment;
    }

    @Override public void onClick(View v)
    {
        // The search screen is started before the event is tracked.
        SearchMainAct.start(fragment.getActivity());
        fragment.trackEvent("MAIN_COMMUNITY_TITLE_SEARCH_CLICK");
    }
}
