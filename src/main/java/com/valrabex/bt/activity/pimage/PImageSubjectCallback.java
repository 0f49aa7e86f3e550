/*
 * Receives subject-flow events: a cleared subject, or a subject picked by its name.
 */
package com.valrabex.bt.activity.pimage;

public interface PImageSubjectCallback {
	void onSubjectCleared();

	void onCustomSubjectAdded(String subjectName);
}
