package com.rentalor.resources;

import com.valrabex.bt.R;

// id resources, generated from R
public final class ViewIds {
    public static final int decorTopLayout = R.id.decorTopLayout;
    public static final int decorView = R.id.decorView;
}
