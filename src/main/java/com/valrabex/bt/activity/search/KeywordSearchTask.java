/*
 * Runnable that, when run, writes its stored keyword into the owning activity's search bar.
 */
package com.valrabex.bt.activity.search;

class KeywordSearchTask implements Runnable
{
	final SearchMainAct owner;
	final String keyword;
	
	KeywordSearchTask(SearchMainAct act,String kw)
	{
		owner = act;
		keyword = kw;
	}
	
	@Override
	public void run()
	{
		owner.searchBar.setText(keyword);
	}
}
