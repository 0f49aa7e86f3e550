package com.valrabex.bt.listener.publish;

import com.rentalor.util.StringUtils;

/**
 * 一次发帖成功的信息: 发到的小组/专题/话题
 */
public class PublishState {

	private final String groupId;
	private final String topicId;
	private final String subjectId;

	public PublishState(String groupId, String topicId, String subjectId) {
		// Null ids become empty strings, so isValid only has to test for emptiness.
		this.groupId = StringUtils.filterNull(groupId);
		this.topicId = StringUtils.filterNull(topicId);
		this.subjectId = StringUtils.filterNull(subjectId);
	}

	/** 发到的小组id */
	public String getGroupId() {
		return groupId;
	}

	/** 帖子发到了社区(小组, 专题或话题) */
	public boolean isValid() {
		// True when at least one of the three ids is non-empty.
		return !StringUtils.isEmpty(groupId) || !StringUtils.isEmpty(topicId) || !StringUtils.isEmpty(subjectId);
	}
}
