package com.rentalor.adapter;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * 持有Context的FragmentPagerAdapter, 便于子类创建Fragment
 */
public abstract class ExFragmentPagerAdapter extends FragmentPagerAdapter {

    private final Context context;

    public ExFragmentPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
