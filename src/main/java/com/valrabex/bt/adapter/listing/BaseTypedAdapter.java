/*
 * Abstract list-adapter base that adds the Codes constants and a shared emptyText field.
 */
package com.valrabex.bt.adapter.listing;

import com.rentalor.adapter.ExAdapter;
import com.valrabex.bt.callback.Codes;

abstract public class BaseTypedAdapter<T> extends ExAdapter<T> implements Codes {
	
	protected String	emptyText	= "";

}
