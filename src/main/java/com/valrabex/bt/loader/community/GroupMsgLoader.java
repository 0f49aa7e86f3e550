/*
 * Polls group activity: start posts a runnable on the main looper that requests the dynamic feed
 * and re-posts itself every SYNC_INTERVAL, and stop removes it and cancels the request. Every
 * fetch uses the fixed request id 1, and buildPackage turns a message list into a GroupMsgPkg for
 * listeners.
 */
package com.valrabex.bt.loader.community;

import android.os.Handler;
import android.os.Looper;

import com.rentalor.util.CollectionUtils;
import com.valrabex.bt.api.CommunityApi;
import com.valrabex.bt.bean.community.GroupMsg;
import com.valrabex.bt.bean.community.GroupMsgPkg;
import com.valrabex.bt.collect.BaseLoader;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class GroupMsgLoader extends BaseLoader<GroupMsgListener, GroupMsgPkg> {

    private static GroupMsgLoader instance;

    /** 定时拉取小组动态的间隔 */
    private static final long SYNC_INTERVAL = 60 * 1000L;

    private Handler syncHandler;

    private final Runnable syncRunnable = new Runnable() {
        @Override
        public void run() {
            loadGroupDynamic();
            // Re-posting after each load keeps one chain going; stop breaks it by removing the
            // pending post.
            syncHandler.postDelayed(this, SYNC_INTERVAL);
        }
    };

    public static GroupMsgLoader getInstance(){
        if (instance == null) instance = new GroupMsgLoader();
        return instance;
    }

    @Override
    protected void onDataLoaded(List<GroupMsgListener> listeners, GroupMsgPkg groupMsgPkg) {
        Iterator<GroupMsgListener> iterator = listeners.iterator();
        while (iterator.hasNext()) iterator.next().onGroupMsgLoaded(groupMsgPkg);
    }

    public void loadGroupDynamic(){
        // A fetch still in flight makes this a no-op, so polling ticks never stack requests.
        if (isRequestRunning(1)) return;
        sendRequest(1, CommunityApi.groupDynamic(), new GroupMsgCallback(this, GroupMsg.class));
    }

    /** 开始定时拉取小组动态(立即拉一次) */
    public void start(){
        if (syncHandler == null) syncHandler = new Handler(Looper.getMainLooper());
        // Removing first keeps repeated start calls from running two polling chains.
        syncHandler.removeCallbacks(syncRunnable);
        syncHandler.post(syncRunnable);
    }

    /** 停止定时拉取 */
    public void stop(){
        if (syncHandler != null) syncHandler.removeCallbacks(syncRunnable);
        cancelRequest(1);
    }

    GroupMsgPkg buildPackage(List<GroupMsg> detailList){
        GroupMsgPkg pkg = new GroupMsgPkg();
        if (!CollectionUtils.isEmpty(detailList)){
            Map<String, GroupMsg> cachedMap = new HashMap<String, GroupMsg>();
            GroupMsg msg ;
            int updateCount = 0;
            for (int i = 0; i < detailList.size(); i++){
                msg = detailList.get(i);
                // A later message with the same group id replaces the earlier one in the map, yet
                // both unread counts are summed: unread 3 and 2 for one group give updateCount 5
                // with one map entry. An empty list leaves the package as constructed.
                cachedMap.put(msg.getGroup_id(), msg);
                updateCount += msg.getUnread_count();
            }
            pkg.setUpdateCount(updateCount);
            pkg.setDetailMap(cachedMap);
        }
        return pkg;
    }

}
