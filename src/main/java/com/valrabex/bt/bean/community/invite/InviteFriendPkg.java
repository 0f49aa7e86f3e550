/*
 * Ordered, growable list of invite-friend entries that an adapter reads through ItemPkg, tagged
 * with a type saying whether the entries are not yet invited or already invited.
 */
package com.valrabex.bt.bean.community.invite;

import com.rentalor.adapter.ItemPkg;
import com.rentalor.util.CollectionUtils;
import com.valrabex.bt.bean.community.ComUserFollowType;

import java.util.ArrayList;
import java.util.List;

/** 
 * 邀请的好友包-邀请好友列表
 */
public class InviteFriendPkg implements ItemPkg<InviteFriend>,ComUserFollowType{

	public static final int TYPE_INVITE_NOT = 1;//未邀请好友类型
	public static final int TYPE_INVITE_ALREADY = 2;//已邀请好友类型
	
	/**
	 * Starts at 0, which matches neither constant, until setType is called.
	 */
	private int type;//当前的好友类型定义
	
	//好友包列表
	private List<InviteFriend> friends = new ArrayList<InviteFriend>();
	
	/**
	 * Input that CollectionUtils.isEmpty rejects is skipped; otherwise entries are appended in
	 * order, duplicates kept.
	 */
	public void addAll(List<InviteFriend> lists) {
		if (!CollectionUtils.isEmpty(lists)) {
			this.friends.addAll(lists);
		}
	}
	
	public void addFriend(InviteFriend friend) {
		this.friends.add(friend);
	}
	
	public InviteFriend getFriend(int position) {
		return friends.get(position);
	}
	
	public void clearPkg() {
		this.friends.clear();
	}
	
	/**
	 * Same lookup as getFriend; an out-of-range position throws IndexOutOfBoundsException from the
	 * ArrayList.
	 */
	@Override
	public InviteFriend get(int position) {
		return friends.get(position);
	}

	@Override
	public int size() {
		return friends.size();
	}

	public int pkgSize() {
		return friends.size();
	}
	
	public void setType(int type) {
		this.type = type;
	}
	
	public int getType() {
		return type;
	}



}
