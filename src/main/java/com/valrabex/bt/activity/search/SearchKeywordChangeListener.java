/*
 * Callback that receives the new search keyword whenever it changes.
 */
package com.valrabex.bt.activity.search;

public interface SearchKeywordChangeListener {
    void onKeywordChanged(String key);
}
