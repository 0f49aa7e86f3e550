package com.rentalor.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 两级列表适配器基类: group为ItemPkg, child为其中的项; 布局与数据绑定交给ExExpandableViewHolder
 */
public abstract class ExExpandableAdapter<G extends ItemPkg<C>, C> extends BaseExpandableListAdapter {

    private List<G> data = new ArrayList<G>();
    private OnChildViewClickListener childViewClickListener;

    public ExExpandableAdapter() {
    }

    protected abstract ExExpandableViewHolder createGroupViewHolder(int groupPosition, boolean isExpanded);

    protected abstract ExExpandableViewHolder createChildViewHolder(int groupPosition, int childPosition, boolean isLastChild);

    public void setData(List<G> groups) {
        if (groups == null) {
            data = new ArrayList<G>();
        } else {
            data = groups;
        }
    }

    public List<G> getData() {
        return data;
    }

    @Override
    public int getGroupCount() {
        return data.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        G group = getGroup(groupPosition);
        return group == null ? 0 : group.size();
    }

    /**
     * 越界返回null
     */
    @Override
    public G getGroup(int groupPosition) {
        return groupPosition >= 0 && groupPosition < data.size() ? data.get(groupPosition) : null;
    }

    @Override
    public C getChild(int groupPosition, int childPosition) {
        G group = getGroup(groupPosition);
        if (group == null || childPosition < 0 || childPosition >= group.size()) {
            return null;
        }
        return group.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ExExpandableViewHolder holder;
        if (convertView == null) {
            holder = createGroupViewHolder(groupPosition, isExpanded);
            convertView = LayoutInflater.from(parent.getContext()).inflate(holder.getLayoutId(), parent, false);
            holder.groupPosition = groupPosition;
            holder.initConvertView(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ExExpandableViewHolder) convertView.getTag();
        }
        holder.groupPosition = groupPosition;
        holder.childPosition = -1;
        holder.bindData();
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ExExpandableViewHolder holder;
        if (convertView == null) {
            holder = createChildViewHolder(groupPosition, childPosition, isLastChild);
            convertView = LayoutInflater.from(parent.getContext()).inflate(holder.getLayoutId(), parent, false);
            holder.groupPosition = groupPosition;
            holder.childPosition = childPosition;
            holder.initConvertView(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ExExpandableViewHolder) convertView.getTag();
        }
        holder.groupPosition = groupPosition;
        holder.childPosition = childPosition;
        holder.bindData();
        return convertView;
    }

    public void setOnChildViewClickListener(OnChildViewClickListener l) {
        this.childViewClickListener = l;
    }

    /**
     * holder中的点击交给外部监听器
     */
    public void onChildViewClick(int groupPosition, int childPosition, View view) {
        if (childViewClickListener != null) {
            childViewClickListener.onChildViewClick(groupPosition, childPosition, view);
        }
    }
}
