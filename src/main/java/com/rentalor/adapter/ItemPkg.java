package com.rentalor.adapter;

/**
 * 一组子项(ExExpandableAdapter的group)
 */
public interface ItemPkg<C> {

    int size();

    C get(int position);
}
