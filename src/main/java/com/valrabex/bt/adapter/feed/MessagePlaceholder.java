/*
 * Package-private empty class declaring no fields, constructors or methods.
 */
package com.valrabex.bt.adapter.feed;

class MessagePlaceholder {
}
