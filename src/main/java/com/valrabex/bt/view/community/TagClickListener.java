/*
 * Callback that receives a tapped tag's label together with its banner data.
 */
package com.valrabex.bt.view.community;

import com.valrabex.bt.bean.community.square.SquareItemOptTagBanner;

public interface TagClickListener {
    void onTagClick(String label, SquareItemOptTagBanner tag);
}
