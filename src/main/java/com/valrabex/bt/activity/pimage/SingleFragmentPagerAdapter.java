/*
 * Pager adapter with exactly one page. It returns whatever fragment was last passed to
 * setFragment, so that call must come before the pager asks for its item, or getItem returns null.
 */
package com.valrabex.bt.activity.pimage;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.rentalor.adapter.ExFragmentPagerAdapter;

class SingleFragmentPagerAdapter extends ExFragmentPagerAdapter
{
    private Fragment fragment;

    public SingleFragmentPagerAdapter(Context context, FragmentManager fm)
    {
        super(context, fm);
    }

    public void setFragment(Fragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public int getCount()
    {
        return 1;
    }

    @Override
    public Fragment getItem(int position)
    {
        return fragment;
    }
}
