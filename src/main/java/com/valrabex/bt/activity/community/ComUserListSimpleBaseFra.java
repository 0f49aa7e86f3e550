/*
 * Shows a paged list of plain user rows with a follow control, while subclasses supply the request
 * and the rows through getUserList. initAdapter builds the adapter and wires its clicks back here,
 * and initListView styles the list and attaches the adapter. onActivityCreated subscribes to the
 * shared UserFollowLoader so follow changes update these rows, and onDestroy unsubscribes.
 */
package com.valrabex.bt.activity.community;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

import com.rentalor.adapter.OnItemViewClickListener;
import com.valrabex.bt.AttrRes;
import com.valrabex.bt.ViewIds;
import com.valrabex.bt.activity.personal.OtherPersonalAct;
import com.valrabex.bt.adapter.community.UserAdapter;
import com.valrabex.bt.bean.community.ComUser;
import com.valrabex.bt.loader.community.FollowUserAttrs;
import com.valrabex.bt.loader.community.FollowUserListener;
import com.valrabex.bt.loader.community.UserFollowLoader;
import com.valrabex.bt.theme.ThemeUtils;

import java.util.List;

public abstract class ComUserListSimpleBaseFra<T> extends ComUserListBaseFra<T> implements OnItemViewClickListener, FollowUserListener {

    private UserAdapter adapter;

    @Override
    protected void initContentView() {

    }

    @Override
    protected void initAdapter() {
        adapter = new UserAdapter();
        adapter.setOnItemViewClickListener(this);
    }

    @Override
    protected void initListView() {
        // The divider colour comes from the activity theme's dividerColor attribute, so it follows
        // the current theme; the height of 1 is in pixels.
        getXListView().setDivider(new ColorDrawable(ThemeUtils.getColor(getActivity().getTheme(), AttrRes.dividerColor)));
        getXListView().setDividerHeight(1);
        getXListView().setFooterDividersEnabled(true);
        getXListView().setAdapter(adapter);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupListView();
        UserFollowLoader.getInstance().addListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        UserFollowLoader.getInstance().removeListener(this);
    }

    @Override
    public void onItemViewClick(int position, View view) {
        ComUser item = adapter.getItem(position);
        if (item != null) {
            // Only the follow control sends a follow request; a tap anywhere else on the row opens
            // that user's profile, and a null item ignores the click.
            if (view.getId() == ViewIds.attention) {
                UserFollowLoader.getInstance().follow(item);
            } else {
                OtherPersonalAct.start(getActivity(), item.getUser_id(), item.getNickname(), item.getAvatar());
            }
        }
    }

    @Override
    public void onFollowChanged(FollowUserAttrs followUserAttrs) {
        // Ignored while finishing, so a closing screen's adapter is not updated.
        if (!isFinishing()) {
            adapter.onFollowChanged(followUserAttrs);
        }
    }


    @Override
    protected final List<?> getListData(T valueResult) {
        return getUserList(valueResult);
    }
}
