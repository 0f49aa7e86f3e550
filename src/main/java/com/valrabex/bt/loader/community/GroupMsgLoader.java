package com.valrabex.bt.loader.community;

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

    public static GroupMsgLoader getInstance(){
        if (instance == null) instance = new GroupMsgLoader();
        return instance;
    }

    @Override
    protected void onDataLoaded(List<GroupMsgListener> detailList, GroupMsgPkg groupMsgPkg) {
        Iterator<GroupMsgListener> iterator = detailList.iterator();
        while (iterator.hasNext()) iterator.next().onGroupMsgLoaded(groupMsgPkg);
    }

    public void loadGroupDynamic(){
        if (isRequestRunning(1)) return;
        sendRequest(1, CommunityApi.groupDynamic(), new GroupMsgCallback(this, GroupMsg.class));
    }

    GroupMsgPkg buildPackage(List<GroupMsg> detailList){
        GroupMsgPkg pkg = new GroupMsgPkg();
        if (!CollectionUtils.isEmpty(detailList)){
            Map<String, GroupMsg> cachedMap = new HashMap<String, GroupMsg>();
            GroupMsg msg ;
            int updateCount = 0;
            for (int i = 0; i < detailList.size(); i++){
                msg = detailList.get(i);
                cachedMap.put(msg.getGroup_id(), msg);
                updateCount += msg.getUnread_count();
            }
            pkg.setUpdateCount(updateCount);
            pkg.setDetailMap(cachedMap);
        }
        return pkg;
    }

}
