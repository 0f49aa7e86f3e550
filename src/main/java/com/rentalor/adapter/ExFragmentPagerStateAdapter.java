package com.rentalor.adapter;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 以数据列表为页的FragmentStatePagerAdapter, 持有Context便于子类创建Fragment
 */
public abstract class ExFragmentPagerStateAdapter<T> extends FragmentStatePagerAdapter {

    private final Context context;
    private List<T> data = new ArrayList<T>();
    // 页面滑出时是否销毁Fragment, 默认保留
    private boolean itemDestroyEnabled;

    public ExFragmentPagerStateAdapter(Context context, FragmentManager fm) {
        super(fm);
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (itemDestroyEnabled) {
            super.destroyItem(container, position, object);
        }
    }

    /**
     * 支持库r7没有子FragmentManager, 页面Fragment放在宿主Activity的FragmentManager里: 宿主正在执行事务(如创建本pager所在的
     * Fragment)时填充页面, 页面的事务已提交, 留给这次执行一并完成, 不再递归执行
     */
    @Override
    public void finishUpdate(ViewGroup container) {
        try {
            super.finishUpdate(container);
        } catch (IllegalStateException e) {
            if (!String.valueOf(e.getMessage()).startsWith("Recursive entry")) {
                throw e;
            }
        }
    }

    public void setItemDestroyEnabled(boolean enabled) {
        this.itemDestroyEnabled = enabled;
    }

    public void setData(List<T> items) {
        if (items == null) {
            data = new ArrayList<T>();
        } else {
            data = items;
        }
    }

    public List<T> getData() {
        return data;
    }

    public boolean isEmpty() {
        return data.isEmpty();
    }

    /**
     * 越界返回null
     */
    public T getDataItem(int position) {
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    /** 同getDataItem, 部分子类用此名 */
    public T getItemData(int position) {
        return getDataItem(position);
    }
}
