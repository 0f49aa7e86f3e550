/*
 * Forwards a tapped hot word to SearchMainTagFra.dispatchTag, the same entry point the history
 * listener uses for its picks.
 */
package com.valrabex.bt.activity.search;

class SearchMainTagHotListener implements com.valrabex.bt.activity.search.SearchHotWordListener {
    final SearchMainTagFra tagFra;

    SearchMainTagHotListener(SearchMainTagFra tag) {
        this.tagFra = tag;
    }

    @Override
    public void onHotWordSelected(String word) {
        tagFra.dispatchTag(word);
    }
}
