/*
 * Search result page for users, fetched through AppApi.searchUsers with 20 rows per page. A tap on
 * a row's follow button asks UserFollowLoader to follow that user; any other tap opens the user's
 * profile and logs a click stat. The fragment listens to UserFollowLoader between
 * onActivityCreated and onDestroy, and follow changes reported in that time refresh the follow
 * state shown in the adapter.
 */
package com.valrabex.bt.activity.search.result;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.rentalor.adapter.ExAdapter;
import com.rentalor.http.request.HttpRequest;
import com.rentalor.util.StringUtils;
import com.valrabex.bt.ViewIds;
import com.valrabex.bt.activity.personal.OtherPersonalAct;
import com.valrabex.bt.adapter.listing.UserAdapter;
import com.valrabex.bt.api.AppApi;
import com.valrabex.bt.bean.search.User;
import com.valrabex.bt.loader.community.FollowUserAttrs;
import com.valrabex.bt.loader.community.FollowUserListener;
import com.valrabex.bt.loader.community.UserFollowLoader;

import java.util.List;

public class UserResultPageFra extends BaseResultPageFra<List<User>>
        implements FollowUserListener {

    private UserAdapter userAdapter;

    public static UserResultPageFra newInstance(Context context, String searchKey, int
            position) {
        Bundle args = new Bundle();
        args.putString("searchKey", searchKey);
        args.putInt("position", position);
        return (UserResultPageFra) Fragment.instantiate(context, UserResultPageFra.class
                .getName(), args);
    }

    @Override
    protected ExAdapter createAdapter() {
        userAdapter = new UserAdapter();
        userAdapter.setOnItemViewClickListener(this);
        return userAdapter;
    }

    @Override
    protected com.valrabex.lib.result.RequestSpec buildPageRequest(int pageId, int pageSize) {
        HttpRequest aHttp = AppApi.searchUsers(StringUtils.filterNull(searchKey), pageId, pageSize);
        return new com.valrabex.lib.result.RequestSpec(aHttp, User.class);
    }

    @Override
    protected com.valrabex.lib.result.RequestSpec buildRequest(Object... params) {
        return buildPageRequest(getStartPage(), getPageSize());
    }

    @Override
    public void onItemViewClick(int position, View view) {
        User user = userAdapter.getItem(position);
        // The clicked child's id decides the action: the attention view follows, while the row
        // itself or any other child opens the profile with id, nickname and avatar.
        if (view.getId() == ViewIds.attention) {
            UserFollowLoader.getInstance().follow(user);
        } else {
            OtherPersonalAct.start(getActivity(), user.getUser_id(), user
                    .getNickname(), user.getAvatar());
            sendClickStat("5", user.getUser_id(), "2");
        }
    }

    @Override
    public void onFollowChanged(FollowUserAttrs attrs) {
        // Follow changes arriving after the fragment starts finishing are dropped.
        if (!isFinishing()) {
            userAdapter.updateFollowState(attrs);
        }
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        getXListView().setAdapter(userAdapter);
        // Set after the base setup, so requests built later through getPageSize ask for 20 users
        // per page.
        setPageSize(20);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        UserFollowLoader.getInstance().addListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        UserFollowLoader.getInstance().removeListener(this);
    }
}
