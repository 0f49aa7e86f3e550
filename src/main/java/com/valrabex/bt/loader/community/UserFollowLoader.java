/*
 * Toggles whether the user follows another user: follow makes a FollowUserInfo copy with the
 * flipped follow type, hands it to loadData, and sends a follow or unfollow request built from the
 * caller's unflipped attrs under the hash of the target user id. onDataLoaded hands each delivered
 * value to every FollowUserListener.
 */
package com.valrabex.bt.loader.community;

import com.rentalor.http.request.HttpRequest;
import com.valrabex.bt.api.CommunityApi;
import com.valrabex.bt.bean.community.ComUserFollowType;
import com.valrabex.bt.collect.BaseLoader;

import java.util.Iterator;
import java.util.List;

public class UserFollowLoader extends BaseLoader<FollowUserListener, FollowUserAttrs> {

    private static UserFollowLoader instance;

    public static UserFollowLoader getInstance(){
        if (instance == null) instance = new UserFollowLoader();
        return instance;
    }

    public static void releaseInstance(){
        if (instance != null){
            instance.destroy();
        }
    }

    @Override
    protected void onDataLoaded(List<FollowUserListener> listeners, FollowUserAttrs followUserAttrs) {
        Iterator<FollowUserListener> iterator = listeners.iterator();
        while (iterator.hasNext()) iterator.next().onFollowChanged(followUserAttrs);
    }

    private void requestFollow(FollowUserAttrs followUserAttrs){
        FollowUserInfo info = new FollowUserInfo();
        info.copyFrom(followUserAttrs);
        int requestId = info.getAttrUserId().hashCode();
        // A second toggle on the same user while the first request is running cancels the first.
        if (isRequestRunning(requestId)) cancelRequest(requestId);
        HttpRequest request = buildFollowRequest(info);
        if (request != null){
            sendRequest(requestId, request, new UserFollowCallback(this, String.class, info));
        }
    }

    /**
     * NOT becomes ALREADY, while both ALREADY and BOTH become NOT; any other type stays as copied.
     */
    private FollowUserInfo toggleFollowState(FollowUserAttrs followUserAttrs){
        FollowUserInfo info = new FollowUserInfo();
        info.copyFrom(followUserAttrs);
        if (ComUserFollowType.NOT.equals(info.getAttrFollowType())){
            info.setAttrFollowType(ComUserFollowType.ALREADY);
        }else if (ComUserFollowType.ALREADY.equals(info.getAttrFollowType())){
            info.setAttrFollowType(ComUserFollowType.NOT);
        }else if (ComUserFollowType.BOTH.equals(info.getAttrFollowType())){
            info.setAttrFollowType(ComUserFollowType.NOT);
        }
        return info;
    }

    /**
     * Works on the pre-toggle type: NOT asks to follow, ALREADY or BOTH ask to unfollow, and
     * anything else yields null so no request is sent, though follow still passes the unchanged
     * copy to loadData.
     */
    private HttpRequest buildFollowRequest(FollowUserAttrs followUserAttrs){
        if (ComUserFollowType.NOT.equals(followUserAttrs.getAttrFollowType())){
            return CommunityApi.followUser(followUserAttrs.getAttrUserId());
        }else if (ComUserFollowType.ALREADY.equals(followUserAttrs.getAttrFollowType())){
            return CommunityApi.unfollowUser(followUserAttrs.getAttrUserId());
        }else if (ComUserFollowType.BOTH.equals(followUserAttrs.getAttrFollowType())){
            return CommunityApi.unfollowUser(followUserAttrs.getAttrUserId());
        }
        return null;
    }

    public void follow(FollowUserAttrs followUserAttrs){
        // FollowUserInfo is assignable to FollowUserAttrs, so the copy, not the caller's object,
        // is what loadData receives.
        FollowUserAttrs toggled = toggleFollowState(followUserAttrs);
        loadData(true, toggled.getAttrUserId(), toggled);
        requestFollow(followUserAttrs);
    }
}
