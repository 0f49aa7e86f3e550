package com.valrabex.bt.activity.pimage;

class PImageSubjectSelectionAdapter implements PImageSubjectCallback {
	final PImagePublishActivity activity;

	PImageSubjectSelectionAdapter(PImagePublishActivity activity) {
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
