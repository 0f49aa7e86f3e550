/*
 * Caches unread info per group, keyed by group id, together with a separate total count.
 */
package com.valrabex.bt.bean.community;

import java.util.Map;

/**
 * 分组提示缓存
 *
 */
public class GroupMsgPkg {
	
	/** 数据包 */
	private Map<String, GroupMsg> detailMap;
	/** 消息总数 */
	private int updateCount;

	public Map<String, GroupMsg> getDetailMap() {
		return detailMap;
	}
	
	public GroupMsg getGroupMsg (String groupID){
		// Returns null both when no map is set and when the id has no entry.
		return detailMap == null ? null : detailMap.get (groupID);
	}

	public int getUpdateCount() {
		return updateCount;
	}

	public void removeGroupMsg(String groupID){
		if(detailMap != null){
			// Removes the entry from the map object passed to setDetailMap, and updateCount is not
			// adjusted.
			detailMap.remove (groupID);
		}
	}
	
	public void setDetailMap(Map<String, GroupMsg> detailMap) {
		this.detailMap = detailMap;
	}
	
	public void setUpdateCount(int updateCount) {
		this.updateCount = updateCount;
	}
	
	
}
