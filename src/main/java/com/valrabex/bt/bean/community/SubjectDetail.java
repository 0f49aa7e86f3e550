package com.valrabex.bt.bean.community;

/**
 * 话题详情返回
 */
public class SubjectDetail {

	private Subject subject;

	public Subject getSubject() {
		return subject;
	}

	public void setSubject(Subject subject) {
		this.subject = subject;
	}
}
