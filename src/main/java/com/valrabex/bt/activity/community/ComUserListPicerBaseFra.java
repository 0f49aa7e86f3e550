/*
 * Shows a paged list of users whose rows carry a follow control and up to three photo thumbnails,
 * while subclasses supply the request and the rows through getUserList. The adapter is built in
 * initAdapter with its clicks routed back here, and initListView attaches it. The fragment
 * subscribes to the shared UserFollowLoader from onActivityCreated until onDestroy, so follow
 * changes keep the rows current.
 */
package com.valrabex.bt.activity.community;

import android.os.Bundle;
import android.view.View;

import com.rentalor.adapter.OnItemViewClickListener;
import com.valrabex.bt.ViewIds;
import com.valrabex.bt.activity.personal.OtherPersonalAct;
import com.valrabex.bt.adapter.community.UserPicerAdapter;
import com.valrabex.bt.bean.community.ComUserPicer;
import com.valrabex.bt.loader.community.FollowUserAttrs;
import com.valrabex.bt.loader.community.FollowUserListener;
import com.valrabex.bt.loader.community.UserFollowLoader;

import java.util.List;

public abstract class ComUserListPicerBaseFra<T> extends ComUserListBaseFra<T> implements OnItemViewClickListener, FollowUserListener {

    /**
     * Set in initAdapter; initListView and every click or follow callback expect it to exist
     * already.
     */
    private UserPicerAdapter adapter;

    @Override
    protected void initContentView() {

    }

    @Override
    protected void initAdapter() {
        adapter = new UserPicerAdapter();
        adapter.setOnItemViewClickListener(this);
    }

    @Override
    protected void initListView() {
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
        ComUserPicer item = adapter.getItem(position);
        if (item != null) {
            if (view.getId() == ViewIds.v_attention) {
                followUser(item);
            } else if (view.getId() == ViewIds.aiv_pic1) {
                PostInfoAct.start(getActivity(), item.getPhotoPostId(0));
            } else if (view.getId() == ViewIds.aiv_pic2) {
                PostInfoAct.start(getActivity(), item.getPhotoPostId(1));
            } else if (view.getId() == ViewIds.aiv_pic3) {
                PostInfoAct.start(getActivity(), item.getPhotoPostId(2));
            } else {
                OtherPersonalAct.start(getActivity(), item.getUser_id(), item.getNickname(), item.getAvatar());
            }
        }
    }

    /**
     * Overridable hook; the loader's result comes back through onFollowChanged.
     */
    protected void followUser(ComUserPicer user) {
        UserFollowLoader.getInstance().follow(user);
    }

    @Override
    public void onFollowChanged(FollowUserAttrs followUserAttrs) {
        // Skipped once the host is finishing, so a closing screen's adapter is not refreshed.
        if (!isFinishing()) {
            adapter.onFollowChanged(followUserAttrs);
        }
    }

    @Override
    protected final List<?> getListData(T valueResult) {
        return getUserList(valueResult);
    }
}
