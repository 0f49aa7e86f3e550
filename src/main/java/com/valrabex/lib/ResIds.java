package com.valrabex.lib;

import com.valrabex.bt.R;

// id resources, generated from R
public final class ResIds {
    public static final int contentEdit = R.id.contentEdit;
    public static final int countText = R.id.countText;
    public static final int nameText = R.id.nameText;
    public static final int picImage = R.id.picImage;
    public static final int userLayout = R.id.userLayout;
    public static final int webView = R.id.webView;
}
