/*
 * Callback that receives a search history word once it is selected.
 */
package com.valrabex.bt.activity.search;

public interface SearchHistoryListener {
    void onHistoryWordSelected(String history);
}
