/*
 * Callback that receives the author selection as a single String.
 */
package com.valrabex.bt.dialog;

public interface AuthorSelectListener
{
	void onAuthorsSelected(String selectedAuthors);
}
