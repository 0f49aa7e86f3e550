/*
 * Callback that receives the text of a tapped hot word.
 */
package com.valrabex.bt.activity.search;

public interface SearchHotWordListener {
    void onHotWordSelected(String keyword);
}
