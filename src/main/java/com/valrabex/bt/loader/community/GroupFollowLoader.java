/*
 * Toggles whether the user follows a community group: follow builds a copy with the flipped
 * attention type and adjusted follower count, hands it to loadData, then sends the add or delete
 * request built from the unflipped original. onDataLoaded passes each delivered GroupInfo to every
 * GroupChangeListener in list order.
 */
package com.valrabex.bt.loader.community;

import com.rentalor.http.request.HttpRequest;
import com.rentalor.util.NumberUtils;
import com.valrabex.bt.api.CommunityApi;
import com.valrabex.bt.bean.community.GroupInfo;
import com.valrabex.bt.collect.BaseLoader;

import java.util.Iterator;
import java.util.List;

public class GroupFollowLoader extends BaseLoader<GroupChangeListener, GroupInfo> {

    private static GroupFollowLoader instance;

    public static GroupFollowLoader getInstance(){
        if (instance == null) instance = new GroupFollowLoader();
        return instance;
    }

    public static void releaseInstance(){
        if (instance != null){
            instance.destroy();
        }
    }

    @Override
    protected void onDataLoaded(List<GroupChangeListener> listeners, GroupInfo group) {
        Iterator<GroupChangeListener> iterator = listeners.iterator();
        while (iterator.hasNext()) iterator.next().onGroupChanged(group);
    }

    private void requestFollow(GroupInfo groupInfo){
        GroupInfo info = new GroupInfo(groupInfo);
        int requestId = info.getId().hashCode();
        if (isRequestRunning(requestId)) cancelRequest(requestId);
        HttpRequest request = buildFollowRequest(info);
        if (request != null){
            sendRequest(requestId, request, new GroupFollowCallback(this, String.class, info));
        }
    }

    /**
     * Attention type "0" becomes "1" and the count rises; "1" becomes "0" and it falls. For
     * example "12" gives "13" on follow and "11" on unfollow; if parseInt falls back to its second
     * argument, an unparseable count becomes "1" or "0". Any other type is returned as copied.
     */
    private GroupInfo toggleFollowState(GroupInfo groupInfo){
        GroupInfo info = new GroupInfo(groupInfo);
        if ("0".equals(groupInfo.getAttention_type())){
            info.setAttention_type("1");
            if (info.getDynamic() != null){
                int attLen = NumberUtils.parseInt(info.getDynamic().getAttentions(), 0);
                info.getDynamic().setAttentions(String.valueOf(++attLen));
            }
        }else if ("1".equals(groupInfo.getAttention_type())){
            info.setAttention_type("0");
            if (info.getDynamic() != null){
                int attLen = NumberUtils.parseInt(info.getDynamic().getAttentions(), 1);
                info.getDynamic().setAttentions(String.valueOf(--attLen));
            }
        }
        return info;
    }

    /**
     * Reads the pre-toggle state, so an unfollowed group ("0") yields an add request; any type
     * other than "0" or "1" yields null and requestFollow sends nothing.
     */
    private HttpRequest buildFollowRequest(GroupInfo groupInfo){
        if ("0".equals(groupInfo.getAttention_type())){
            return CommunityApi.addCommunityGroup(groupInfo.getId());
        }else if ("1".equals(groupInfo.getAttention_type())){
            return CommunityApi.deleteCommunityGroup(groupInfo.getId());
        }
        return null;
    }

    public void follow(GroupInfo groupInfo){
        GroupInfo toggled = toggleFollowState(groupInfo);
        loadData(true, toggled.getId(), toggled);
        requestFollow(groupInfo);
    }
}
