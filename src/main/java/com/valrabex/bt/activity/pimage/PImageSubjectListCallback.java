/*
 * HTTP callback for the subject list: on success, a non-empty list is handed to the topic flow
 * helper and also saved in user settings.
 */
package com.valrabex.bt.activity.pimage;

import com.rentalor.util.CollectionUtils;
import com.valrabex.bt.bean.pimage.PImageSubject;
import com.valrabex.lib.http.HttpCallback;

import java.util.List;

class PImageSubjectListCallback extends HttpCallback {
	final PImagePublishActivity activity;

	PImageSubjectListCallback(PImagePublishActivity activity, Class beanClass) {
		super(beanClass);
		this.activity = activity;
	}

	public void onSubjectsLoaded(List<PImageSubject> subjects) {
		// A null or empty result changes nothing, so the subjects already shown and stored stay in
		// place.
		if (subjects != null && !CollectionUtils.isEmpty(subjects)) {
			activity.topicFlowHelper.setSubjects(subjects);
			activity.userSettings.setSubjects(subjects);
		}
	}

	@Override
	public void onTaskFailed(int statusCode, String errorMessage) {
	}

	@Override
	public void onTaskResult(Object data) {
		onSubjectsLoaded((List<PImageSubject>) data);
	}
}
