package com.rentalor.resources;

import com.valrabex.bt.R;

// id resources, generated from R
public final class ViewIds {
    /**
     * Read from R, so these follow the generated ids when resources change.
     */
    public static final int decorTopLayout = R.id.decorTopLayout;
    public static final int decorView = R.id.decorView;
	// 控件资源id
	public static final int titleId = 2131492868, contentId = 2131492878;
}
