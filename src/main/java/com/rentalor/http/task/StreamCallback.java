/*
 * Callback contract that hands an open input stream to a consumer.
 */
package com.rentalor.http.task;

import java.io.InputStream;

public interface StreamCallback
{

	void consume(InputStream in);
}
