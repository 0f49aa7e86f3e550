package com.valrabex.bt.bean.pesonal;

import java.util.List;

public class PersonalMsgPkg {
	private List<MessageBanner> element;
	private UnreadMsg system_notice;
	private UnreadMsg fans_notice;
	private UnreadMsg comment_notice;
	private UnreadMsg rewards_notice;
	private UnreadMsg at_notice;
	private UnreadMsg likes_notice;
	public int getAtNoticeCount() {
		return at_notice == null? 0:at_notice.getNumber();
	} 

	public int getFansNoticeCount() {
		return fans_notice == null? 0:fans_notice.getNumber();
	} 

	public int getCommentNoticeCount() {
		return comment_notice == null? 0:comment_notice.getNumber();
	} 


	public int getRewardNoticeCount() {
		return rewards_notice == null? 0:rewards_notice.getNumber();
	} 

	public int getSystemNoticeCount() {
		return system_notice == null? 0:system_notice.getNumber();
	} 

	public int getLikesNoticeCount() {
		return likes_notice == null? 0:likes_notice.getNumber();
	} 

	public int getTotalUnreadMsgCount() {
		return getSystemNoticeCount() + getFansNoticeCount() + getLikesNoticeCount() + getCommentAndAtNoticeCount() + getRewardNoticeCount();
	} 
	
	public int getCommentAndAtNoticeCount() {
		return getCommentNoticeCount() + getAtNoticeCount();
	}
	
	public UnreadMsg getAt_notice() {
		return at_notice;
	}
	public UnreadMsg getComment_notice() {
		return comment_notice;
	}
	public List<MessageBanner> getElement() {
		return element;
	}
	public UnreadMsg getFans_notice() {
		return fans_notice;
	}
	public UnreadMsg getLikes_notice() {
		return likes_notice;
	}
	public UnreadMsg getRewards_notice() {
		return rewards_notice;
	}
	public UnreadMsg getSystem_notice() {
		return system_notice;
	}
	public void setAt_notice(UnreadMsg at_notice) {
		this.at_notice = at_notice;
	}
	public void setComment_notice(UnreadMsg comment_notice) {
		this.comment_notice = comment_notice;
	}
	public void setElement(List<MessageBanner> element) {
		this.element = element;
	}
	public void setFans_notice(UnreadMsg fans_notice) {
		this.fans_notice = fans_notice;
	}
	public void setLikes_notice(UnreadMsg likes_notice) {
		this.likes_notice = likes_notice;
	}
	public void setRewards_notice(UnreadMsg rewards_notice) {
		this.rewards_notice = rewards_notice;
	}
	public void setSystem_notice(UnreadMsg system_notice) {
		this.system_notice = system_notice;
	}


}
