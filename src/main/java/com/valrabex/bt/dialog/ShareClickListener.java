/*
 * Callback receiving a share type string and returning a boolean result.
 */
package com.valrabex.bt.dialog;

public interface ShareClickListener {
    boolean onShareClick(String shareType);
}
