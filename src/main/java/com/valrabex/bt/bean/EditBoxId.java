/*
 * Holds a box identifier, its title and a boolean result flag as a serializable bean with plain
 * accessors and no constructor, so both strings start null and the flag starts false.
 */
package com.valrabex.bt.bean;

import java.io.Serializable;

public class EditBoxId implements Serializable {

	private String box_id;
	private String title;
	private boolean result;

	public String getBox_id() {
		return box_id;
	}

	public String getTitle() {
		return title;
	}

	public boolean isResult() {
		return result;
	}

	public void setBox_id(String box_id) {
		this.box_id = box_id;
	}

	public void setResult(boolean result) {
		this.result = result;
	}

	public void setTitle(String title) {
		this.title = title;
	}

}
