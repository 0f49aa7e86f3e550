package com.valrabex.bt.helper;

import android.content.Context;

import com.valrabex.bt.bean.pimage.PImageSubject;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布页的话题: 服务器话题还没取到时用的默认话题
 */
public class SubjectUtils {

	private static final String[] DEFAULT_SUBJECT_NAMES = { "晒单", "好物推荐", "家居", "美妆", "穿搭", "美食" };

	public static List<PImageSubject> getDefaultSubjects(Context context) {
		List<PImageSubject> subjects = new ArrayList<PImageSubject>(DEFAULT_SUBJECT_NAMES.length);
		for (String name : DEFAULT_SUBJECT_NAMES) {
			PImageSubject subject = new PImageSubject();
			subject.setId("");
			subject.setName(name);
			subjects.add(subject);
		}
		return subjects;
	}
}
