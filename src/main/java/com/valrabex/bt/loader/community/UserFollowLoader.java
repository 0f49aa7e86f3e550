package com.valrabex.bt.loader.community;

import com.rentalor.http.request.HttpRequest;
import com.valrabex.bt.api.CommunityApi;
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
    protected void onDataLoaded(List<FollowUserListener> detailList, FollowUserAttrs followUserAttrs) {
        Iterator<FollowUserListener> iterator = detailList.iterator();
        while (iterator.hasNext()) iterator.next().onFollowChanged(followUserAttrs);
    }

    private void requestFollow(FollowUserAttrs followUserAttrs){
        FollowUserInfo info = new FollowUserInfo();
        info.copyFrom(followUserAttrs);
        int requestId = info.getAttrUserId().hashCode();
        if (isRequestRunning(requestId)) cancelRequest(requestId);
        HttpRequest request = buildFollowRequest(info);
        if (request != null){
            sendRequest(requestId, request, new UserFollowCallback(this, String.class, info));
        }
    }

    private FollowUserInfo toggleFollowState(FollowUserAttrs followUserAttrs){
        FollowUserInfo info = new FollowUserInfo();
        info.copyFrom(followUserAttrs);
        if ("0".equals(info.getAttrFollowType())){
            info.setAttrFollowType("1");
        }else if ("1".equals(info.getAttrFollowType())){
            info.setAttrFollowType("0");
        }else if ("3".equals(info.getAttrFollowType())){
            info.setAttrFollowType("0");
        }
        return info;
    }

    private HttpRequest buildFollowRequest(FollowUserAttrs followUserAttrs){
        if ("0".equals(followUserAttrs.getAttrFollowType())){
            return CommunityApi.followUser(followUserAttrs.getAttrUserId());
        }else if ("1".equals(followUserAttrs.getAttrFollowType())){
            return CommunityApi.unfollowUser(followUserAttrs.getAttrUserId());
        }else if ("3".equals(followUserAttrs.getAttrFollowType())){
            return CommunityApi.unfollowUser(followUserAttrs.getAttrUserId());
        }
        return null;
    }

    public void follow(FollowUserAttrs followUserAttrs){
        FollowUserAttrs toggled = toggleFollowState(followUserAttrs);
        loadData(true, toggled.getAttrUserId(), toggled);
        requestFollow(followUserAttrs);
    }
}
