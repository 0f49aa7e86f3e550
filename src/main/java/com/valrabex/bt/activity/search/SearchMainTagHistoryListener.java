/*
 * Forwards a selected history word to SearchMainTagFra.dispatchTag, so history picks take the same
 * path as hot-word picks.
 */
package com.valrabex.bt.activity.search;

class SearchMainTagHistoryListener implements SearchHistoryListener {
    final SearchMainTagFra tagFra;

    SearchMainTagHistoryListener(SearchMainTagFra tag) {
        this.tagFra = tag;
    }

    @Override
    public void onHistoryWordSelected(String word) {
        tagFra.dispatchTag(word);
    }
}
