/*
 * Lists phone contacts in typed groups and lets the user search them by nickname. The data comes
 * from a PhoneContactSync started when the activity is created, not from an HTTP request, since
 * buildRequest returns null. invalidateContent keeps the loaded groups as the unfiltered source
 * and shows them. In groups of type 2, a row's avatar or nickname opens a profile and its
 * attention button follows the user through the shared UserFollowLoader; in groups of type 1, that
 * button sends an SMS invitation. All groups are shown expanded and cannot be collapsed.
 */
package com.valrabex.bt.activity.community.invite;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import com.rentalor.adapter.OnChildViewClickListener;
import com.rentalor.util.Dimens;
import com.rentalor.util.IntentHelper;
import com.rentalor.util.StringUtils;
import com.rentalor.util.ViewUtils;
import com.valrabex.bt.DrawableRes;
import com.valrabex.bt.StringIds;
import com.valrabex.bt.ViewIds;
import com.valrabex.bt.activity.aframe.BtHttpFrameVFragment;
import com.valrabex.bt.activity.personal.OtherPersonalAct;
import com.valrabex.bt.adapter.community.InviteFriendAdapter;
import com.valrabex.bt.weibosync.PhoneContactSync;
import com.valrabex.bt.bean.community.invite.InviteFriend;
import com.valrabex.bt.bean.community.invite.InviteFriendPkg;
import com.valrabex.bt.loader.community.FollowUserAttrs;
import com.valrabex.bt.loader.community.FollowUserListener;
import com.valrabex.bt.loader.community.UserFollowLoader;
import com.valrabex.lib.result.RequestSpec;

import java.util.ArrayList;
import java.util.List;

/**
 *  通讯录朋友
 *
 */
public class InviteFriendsRelationPhoneContactFra extends BtHttpFrameVFragment<List<InviteFriendPkg>> implements ExpandableListView.OnGroupClickListener, OnChildViewClickListener, FollowUserListener {

    /**
     * This is null until initSync creates it, and null again after releaseSync cancels it.
     */
    PhoneContactSync contactSync;

    private ExpandableListView expandableList;
    private InviteFriendAdapter adapter;

    /**
     * Holds the full result of the last load; search filters from this list and restores it when
     * the query is blank.
     */
    private List<InviteFriendPkg> originalPkgs;

    @Override
    public void onChildViewClick(int groupPosition, int childPosition, View view) {
        final InviteFriendPkg pkg = adapter.getGroup(groupPosition);
        final InviteFriend inviteFriend = adapter.getChild(groupPosition, childPosition);
        if(pkg != null) {
            if(pkg.getType() == 2) {
                // 查看主页或关注
                if(view.getId() == ViewIds.avatar || view.getId() == ViewIds.nickname) {
                    // This branch handles groups of type 2; the follow result comes back through
                    // onFollowChanged.
                    OtherPersonalAct.start(getActivity(), inviteFriend.getUser_id(), inviteFriend.getNickname(), inviteFriend.getAvatar());
                }else if(view.getId() == ViewIds.attention) {
                    UserFollowLoader.getInstance().follow(inviteFriend);
                }
            }else if(pkg.getType() == 1) {
                // 短信邀请
                if(view.getId() == ViewIds.attention) {
                    // In groups of type 1, the SMS text is built the same way as the home screen's
                    // invite message and sent to the contact's phone.
                    String content = getActivity().getString(StringIds.inviteShare);
                    String text = getActivity().getString(StringIds.inviteMessage, getActivity().getString(StringIds.appName), content);
                    IntentHelper.sendSms(inviteFriend.getPhone(), text);
                    trackEvent("CLICK_INVITE_FRIENDS_PHONE_CONTACT");
                }
            }
        }
    }

    @Override
    public void onFollowChanged(FollowUserAttrs followAttrs) {
        adapter.updateFollowState(followAttrs);
    }

    /**
     * Builds new groups that keep each source group's type but hold only friends whose nickname
     * contains searchValue, case-sensitively, and drops groups left empty. For example, groups
     * type 2 [Ann, Bob] and type 1 [Cal] filtered by "A" give one type 2 group [Ann]. With nothing
     * loaded, the result is an empty list.
     */
    private List<InviteFriendPkg> filterByNickname(String searchValue) {
        List<InviteFriendPkg> pkgs = new ArrayList<InviteFriendPkg>();
        for (int i = 0; originalPkgs != null && i < originalPkgs.size(); i++) {
            InviteFriendPkg pkg = originalPkgs.get(i);
            InviteFriendPkg searchPkg = new InviteFriendPkg();
            searchPkg.setType(pkg.getType());
            for (int j = 0; j < pkg.pkgSize(); j++) {
                InviteFriend friend = pkg.getFriend(j);
                if(friend.getNickname().contains(searchValue)) {
                    searchPkg.addFriend(new InviteFriend(friend));
                }
            }
            if(searchPkg.pkgSize() > 0) {
                pkgs.add(searchPkg);
            }
        }
        return pkgs;
    }

    @Override
    protected void onLoadStart() {
    }

    @Override
    protected RequestSpec buildRequest(Object... values) {
        return null;
    }

    @Override
    protected void onLoadFinish() {
    }

    private void initSync() {
        // Only creates a sync when none exists, so a call while one is present does nothing.
        if (contactSync == null) {
            contactSync = new PhoneContactSync();
            contactSync.setListener(new PhoneContactLoadListener(this));
            contactSync.init(getActivity().getApplicationContext());
        }
    }

    private void releaseSync() {
        if (contactSync != null) {
            contactSync.cancel();
            contactSync = null;
        }
    }

    @Override
    protected boolean invalidateContent(List<InviteFriendPkg> pkgs) {
        // Returns whether any group was loaded; the adapter is invalidated and every group is
        // expanded first.
        originalPkgs = pkgs;
        adapter.setData(pkgs);
        adapter.notifyDataSetInvalidated();
        expandAllGroups();
        return !adapter.isEmpty();
    }

    @Override
    protected void initViews() {
        setEmptyIcon(DrawableRes.icEmpty);

        expandableList = (ExpandableListView) findViewById(ViewIds.expandableListView);
        expandableList.setOnGroupClickListener(this);
        adapter = new InviteFriendAdapter(getActivity());
        adapter.setOnChildViewClickListener(this);
        expandableList.setAdapter(adapter);
    }


    public void search(String searchValue) {
        String trim = StringUtils.trim(searchValue);
        // Whitespace-only input counts as empty and brings back the full unfiltered groups.
        List<InviteFriendPkg> searchPkgs = StringUtils.isEmpty(trim) ? originalPkgs : filterByNickname(trim);
        adapter.setData(searchPkgs);
        // Setting the adapter again makes the list rebuild from the new data before the groups are
        // expanded.
        expandableList.setAdapter(adapter);
        expandAllGroups();
    }

    private void expandAllGroups() {
        if(!adapter.isEmpty()) {
            for (int i = 0; i < adapter.getGroupCount(); i++) {
                expandableList.expandGroup(i);
            }
        }
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        // Returning true consumes the click, so tapping a group header never collapses it.
        return true;
    }

    @Override
    protected void retryLoad() {
        // When offline, only a toast is shown; otherwise loading restarts through initSync.
        if (Dimens.isNetworkUnavailable()) {
            showToast(StringIds.networkUnavailable);
        }else {
            initSync();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setContentView(ViewUtils.createExpandableContainer(getActivity(), ViewIds.expandableListView));
        // Subscribes here and unsubscribes in onDestroy, where the contact sync is also cancelled.
        UserFollowLoader.getInstance().addListener(this);
        initSync();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseSync();
        UserFollowLoader.getInstance().removeListener(this);
    }

}
