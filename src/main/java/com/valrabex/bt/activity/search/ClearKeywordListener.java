/*
 * Click handler that reads the search bar's current input from the owning activity at click time
 * and hands it to the owner's input helper through hideInputAndFinish.
 */
package com.valrabex.bt.activity.search;

import android.view.View;

class ClearKeywordListener implements View.OnClickListener
{
    
    final SearchMainAct owner;
    
    ClearKeywordListener(SearchMainAct act)
    {
        owner = act;
    }
    
    /**
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(View v)
    {
        owner.inputHelper.hideInputAndFinish(owner.searchBar.getInput());
    }
    
}
