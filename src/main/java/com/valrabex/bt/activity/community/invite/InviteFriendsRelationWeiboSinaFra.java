/*
 * Shows the user's Weibo friends in an expandable list of packages, with every group kept open.
 * onActivityCreated registers for follow changes and starts a WeiboFriendSync.
 * WeiboContactLoadListener clears friendsLoader and passes the packages to deliverResult, which
 * ends in invalidateContent. onDestroy cancels the sync and unregisters.
 */
package com.valrabex.bt.activity.community.invite;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import com.rentalor.adapter.OnChildViewClickListener;
import com.rentalor.util.Dimens;
import com.rentalor.util.ViewUtils;
import com.valrabex.bt.DrawableRes;
import com.valrabex.bt.StringIds;
import com.valrabex.bt.ViewIds;
import com.valrabex.bt.activity.aframe.BtHttpFrameVFragment;
import com.valrabex.bt.activity.personal.OtherPersonalAct;
import com.valrabex.bt.adapter.community.InviteFriendAdapter;
import com.valrabex.bt.weibosync.WeiboFriendSync;
import com.valrabex.bt.bean.community.invite.InviteFriend;
import com.valrabex.bt.bean.community.invite.InviteFriendPkg;
import com.valrabex.bt.loader.community.FollowUserAttrs;
import com.valrabex.bt.loader.community.FollowUserListener;
import com.valrabex.bt.loader.community.UserFollowLoader;
import com.valrabex.lib.result.RequestSpec;
import com.valrabex.lib.zsns.storage.SinaSessionStore;

import java.util.List;

/**
 * Description :邀请新浪好友
 */
public class InviteFriendsRelationWeiboSinaFra extends BtHttpFrameVFragment<List<InviteFriendPkg>> implements
        ExpandableListView.OnGroupClickListener, OnChildViewClickListener, FollowUserListener {

    /**
     * Package-private so WeiboContactLoadListener can null it when a load ends; a non-null value
     * means a sync is running, and loadFriends then starts no second one.
     */
    WeiboFriendSync friendsLoader;
    private ExpandableListView expandableList;
    private InviteFriendAdapter adapter;

    // ====================== 业务方法 ====================

	private void loadFriends() {
		if (friendsLoader == null) {
			SinaSessionStore store = SinaSessionStore.obtain(getActivity().getApplicationContext());
			friendsLoader = new WeiboFriendSync(getActivity().getApplicationContext());
			friendsLoader.setListener(new WeiboContactLoadListener(this));
            friendsLoader.start(store.getAccessToken(),store.getUid());
		}
	}
    /**
     * Runs after every data swap, since new groups start collapsed; because onGroupClick returns
     * true, users cannot collapse them either.
     */
    private void expandAllGroups(){
        if(!adapter.isEmpty()){
            for(int i=0;i<adapter.getGroupCount();i++){
                expandableList.expandGroup(i);
            }
        }
    }

    private void releaseLoader() {
        if (friendsLoader != null) {
            friendsLoader.cancel();
            friendsLoader = null;
        }
    }

    // ======================  callback =================

    @Override
    public void onChildViewClick(int groupPosition,int childPosition, View v) {
        InviteFriendPkg pkg=adapter.getGroup(groupPosition);
        InviteFriend friendBean=adapter.getChild(groupPosition, childPosition);
        // Only children of groups of type 2 react to taps; in other groups every tap is ignored.
        if(pkg!=null&&pkg.getType()== 2){
            if(v.getId()==ViewIds.avatar||v.getId()==ViewIds.nickname){
                OtherPersonalAct.start(getActivity(),friendBean.getUser_id(),friendBean.getNickname(),friendBean.getAvatar());
            }else if(v.getId()==ViewIds.attention){
                // The new state returns later through onFollowChanged, because this fragment is a
                // listener on the same UserFollowLoader instance.
                UserFollowLoader.getInstance().follow(friendBean);
            }
        }



    }

    @Override
    public void onFollowChanged(FollowUserAttrs followUserAttrs) {
        adapter.updateFollowState(followUserAttrs);
    }

    //================ base =================

    @Override
	protected boolean invalidateContent(List<InviteFriendPkg> res) {
        // Returns whether anything is left to show; an empty package list yields false.
        adapter.setData(res);
        adapter.notifyDataSetInvalidated();
        expandAllGroups();
        return !adapter.isEmpty();
    }

	@Override
	protected void onLoadStart() {

	}

	@Override
	protected void onLoadFinish() {

	}

	@Override
	protected void initViews() {
        setEmptyIcon(DrawableRes.emptyWeiboFriends);
        expandableList = (ExpandableListView) findViewById(ViewIds.friendsList);
		expandableList.setHeaderDividersEnabled(true);
        expandableList.setFooterDividersEnabled(true);
        expandableList.setOnGroupClickListener(this);
        adapter=new InviteFriendAdapter(getActivity());
        adapter.setOnChildViewClickListener(this);
        expandableList.setAdapter(adapter);
	}

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setContentView(ViewUtils.createExpandableContainer(getActivity(), ViewIds.friendsList));
        // Added here and removed in onDestroy, so follow updates reach only a fragment that has
        // not been destroyed.
        UserFollowLoader.getInstance().addListener(this);
        loadFriends();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseLoader();
        UserFollowLoader.getInstance().removeListener(this);
    }

    @Override
	protected RequestSpec buildRequest(Object... args) {
		// No HTTP request is built; the data comes from WeiboFriendSync, and retryLoad restarts
		// that sync instead.
		return null;
	}

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        // Consuming every group click keeps the groups expanded.
        return true;

    }

    @Override
	protected void retryLoad() {
		// When the network is unavailable, a retry only shows a toast and starts no sync.
		if (Dimens.isNetworkUnavailable()) {
			showToast(StringIds.networkUnavailable);
		} else {
			loadFriends();
		}
	}



}
