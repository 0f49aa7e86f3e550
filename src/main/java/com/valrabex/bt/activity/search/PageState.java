/*
 * Holds a result page's total count and its loaded items, untyped.
 */
package com.valrabex.bt.activity.search;

import java.util.List;

public class PageState
{
	public int total;
	public List<?> items;
}
