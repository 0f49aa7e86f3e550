/*
 * Hosts a single paged list of users and keeps each row's follow state current. The activity adds
 * one BaseUserListFra by class name, and that fragment asks its host's createRequest for each
 * page. Subclasses override createRequest to pick the endpoint. Each response is read as a
 * FollowList and its list is handed to a UserInfoAdapter. While the fragment is alive it is
 * registered with the shared UserFollowLoader, so follow changes made anywhere are forwarded to
 * the adapter.
 */
package com.valrabex.bt.activity.personal;

import android.os.Bundle;

import com.valrabex.bt.activity.aframe.BtFragmentActivity;
import com.valrabex.bt.activity.aframe.BtHttpFrameXlvFragment;
import com.valrabex.bt.adapter.feed.UserInfoAdapter;
import com.valrabex.bt.bean.pesonal.FollowList;
import com.valrabex.bt.loader.community.FollowUserAttrs;
import com.valrabex.bt.loader.community.FollowUserListener;
import com.valrabex.bt.loader.community.UserFollowLoader;
import com.valrabex.lib.result.RequestSpec;

import java.util.List;

public abstract class BaseUserListAct extends BtFragmentActivity {

    /**
     * Must be hosted by a BaseUserListAct, because page requests are built by casting
     * getActivity() to that type.
     */
    public static class BaseUserListFra extends BtHttpFrameXlvFragment implements FollowUserListener {
        @Override
        protected RequestSpec buildPageRequest(int pn, int ps) {
            return ((BaseUserListAct) getActivity()).createRequest(pn, ps);
        }

        /**
         * Created in initData; onFollowChanged relies on it being set before any follow event
         * arrives.
         */
        UserInfoAdapter userAdapter;

        protected List<?> extractList(FollowList result) {
            return result.getList();
        }

        /**
         * Skipped once the host is finishing, so rows are not updated on a closing screen.
         */
        @Override
        public void onFollowChanged(FollowUserAttrs attrs) {
            if (isFinishing()) {
                return;
            }
            userAdapter.onFollowChanged(attrs);
        }

        /**
         * The request's result class must be FollowList, or this cast fails.
         */
        @Override
        protected List getListData(Object result) {
            return extractList((FollowList) result);
        }

        @Override
        protected void initData() {
            userAdapter = new UserInfoAdapter();
            userAdapter.setOnItemViewClickListener(new UserItemClickListener(this));
            getXListView().setAdapter(userAdapter);
        }

        @Override
        protected void initContentView() {

        }

        /**
         * Refreshes always start at getStartPage() with the standard page size.
         */
        @Override
        protected RequestSpec buildRequest(Object... args) {
            return buildPageRequest(getStartPage(), getPageSize());
        }

        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
            // The list view is set up before registering for follow events and before the first
            // load is started.
            super.onActivityCreated(savedInstanceState);
            setupListView();
            UserFollowLoader.getInstance().addListener(this);
            executeFrameRefresh();
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            UserFollowLoader.getInstance().removeListener(this);
        }

        @Override
        protected void initViews() {
        }

    }

    /**
     * Subclasses override this to choose the list; the base gives no request.
     */
    public RequestSpec createRequest(int pn, int ps) {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addFragment(BaseUserListFra.class.getName());
    }

    @Override
    protected void initContentView() {

    }

    @Override
    protected void initData() {
    }

}
