/*
 * HTTP callback for the hot-word request: a successful result is cast to a list of strings and
 * passed to the hot-word view held by the owning SearchMainTagFra.
 */
package com.valrabex.bt.activity.search;

import java.util.List;

class HotWordsResponseCallback extends com.valrabex.lib.http.HttpCallback {
    final SearchMainTagFra tagFra;

    HotWordsResponseCallback(SearchMainTagFra fra, Class cls) {
        super(cls);
        this.tagFra = fra;
    }

    @Override
    public void onTaskFailed(int rspCode, String rspDesc) {
    }

    @Override
    public void onTaskResult(Object resultObj) {
        showHotWords((List<String>) resultObj);
    }

    public void showHotWords(List<String> items) {
        tagFra.hotView.showHotWords(items);
    }
}
