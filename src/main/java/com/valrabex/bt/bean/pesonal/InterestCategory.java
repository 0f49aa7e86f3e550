package com.valrabex.bt.bean.pesonal;

import com.valrabex.bt.bean.common.Category;

public class InterestCategory extends Category {
	private boolean localChecked;

	public boolean isLocalChecked() {
		return localChecked;
	}

	public void setLocalChecked(boolean localChecked) {
		this.localChecked = localChecked;
	}

}
