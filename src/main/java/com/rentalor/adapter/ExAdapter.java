package com.rentalor.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表数据适配器基类, item的布局与数据绑定交给ExViewHolder
 */
public abstract class ExAdapter<T> extends BaseAdapter {

    private List<T> data = new ArrayList<T>();
    private OnItemViewClickListener itemViewClickListener;

    public ExAdapter() {
    }

    /**
     * 为position创建view holder (convertView为空时调用)
     */
    protected abstract ExViewHolder createViewHolder(int position);

    @Override
    public int getCount() {
        return getData().size();
    }

    /**
     * 越界返回null
     */
    @Override
    public T getItem(int position) {
        return checkPosition(position) ? getData().get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public boolean checkPosition(int position) {
        return position >= 0 && position < getData().size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ExViewHolder holder;
        if (convertView == null) {
            holder = createViewHolder(position);
            convertView = LayoutInflater.from(parent.getContext()).inflate(holder.getLayoutId(), parent, false);
            if (holder instanceof ExViewHolderBase) {
                ((ExViewHolderBase) holder).position = position;
            }
            holder.initConvertView(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ExViewHolder) convertView.getTag();
        }
        if (holder instanceof ExViewHolderBase) {
            ((ExViewHolderBase) holder).position = position;
        }
        holder.bindData();
        return convertView;
    }

    public List<T> getData() {
        return data;
    }

    /**
     * 替换数据, 传null清空
     */
    public void setData(List<T> items) {
        if (items == null) {
            data = new ArrayList<T>();
        } else {
            data = items;
        }
    }

    public void addData(List<? extends T> items) {
        if (items != null) {
            data.addAll(items);
        }
    }

    public void addItem(int index, T item) {
        data.add(index, item);
    }

    public void clearData() {
        data.clear();
    }

    public T removeItem(int index) {
        return data.remove(index);
    }

    public void setOnItemViewClickListener(OnItemViewClickListener l) {
        this.itemViewClickListener = l;
    }

    /**
     * holder中的点击交给外部监听器
     */
    public void onItemViewClick(int position, View view) {
        if (itemViewClickListener != null) {
            itemViewClickListener.onItemViewClick(position, view);
        }
    }
}
