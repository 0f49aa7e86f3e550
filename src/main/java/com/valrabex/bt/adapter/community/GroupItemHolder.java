/*
 * Binds one group row: it attaches tap forwarding to the row view and resolves the row's GroupInfo
 * from the adapter by position.
 */
package com.valrabex.bt.adapter.community;

import android.view.View;

import com.valrabex.bt.bean.community.GroupInfo;

class GroupItemHolder extends BaseGroupHolder {

    final GroupListAdapter adapter;

    GroupItemHolder(GroupListAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public void initConvertView(View view) {
        // Super runs first so the base holder sets up its views before the click listener is
        // attached.
        super.initConvertView(view);
        view.setOnClickListener(new GroupItemClickListener(this));
    }

    @Override
    public GroupInfo getGroupInfo() {
        // Looked up on every call, so it follows whichever position the holder is bound to now.
        return adapter.getItem(position);
    }

}
