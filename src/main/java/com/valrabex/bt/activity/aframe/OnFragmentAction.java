/*
 * Single-method listener; onComplete carries no data back to the caller.
 */
package com.valrabex.bt.activity.aframe;

/**
 * Fragment操作完成之后监听
 */
public interface OnFragmentAction {

    void onComplete();
}
