package com.rentalor.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 以数据列表为页的PagerAdapter基类, 子类只需创建每页的view
 */
public abstract class ExPagerAdapter<T> extends PagerAdapter {

    private List<T> data = new ArrayList<T>();
    private OnItemViewClickListener itemViewClickListener;
    // notifyDataSetChanged时是否重建所有页
    private boolean recreateOnChange;

    public ExPagerAdapter() {
    }

    /**
     * 创建position页的view, 由instantiateItem加入container
     */
    protected abstract View createPageView(ViewGroup parent, int position);

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = createPageView(container, position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        return recreateOnChange ? POSITION_NONE : super.getItemPosition(object);
    }

    /**
     * 页宽占ViewPager宽度的比例, 默认整页
     */
    public float getPageWidth(int position) {
        return 1f;
    }

    public void setRecreateOnChange(boolean recreate) {
        this.recreateOnChange = recreate;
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

    /**
     * 越界返回null
     */
    public T getPageData(int position) {
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    public void setOnItemViewClickListener(OnItemViewClickListener l) {
        this.itemViewClickListener = l;
    }

    public void onItemViewClick(int position, View view) {
        if (itemViewClickListener != null) {
            itemViewClickListener.onItemViewClick(position, view);
        }
    }
}
