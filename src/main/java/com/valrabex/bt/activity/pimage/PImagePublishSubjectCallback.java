/*
 * Forwards subject events to the publish activity: clearing a subject opens the subject editor,
 * and a custom subject name becomes a topic.
 */
package com.valrabex.bt.activity.pimage;

class PImagePublishSubjectCallback implements PImageSubjectCallback {
	final PImagePublishActivity activity;

	PImagePublishSubjectCallback(PImagePublishActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSubjectCleared() {
		activity.openSubjectEditor();
	}

	@Override
	public void onCustomSubjectAdded(String subjectName) {
		activity.addTopic(subjectName);
	}
}
