/*
 * Callback that SearchMainResultFra.notifyRefresh invokes each time a result tab is selected.
 */
package com.valrabex.bt.activity.search;

public interface ResultRefreshListener{
	public void refresh();
}
