/*
 * Callback that ProductInfoHeaderView calls when any picture page is tapped.
 */
package com.valrabex.bt.activity.product;

public interface ProductInfoPageListener
{
    void onPageClick();
}
