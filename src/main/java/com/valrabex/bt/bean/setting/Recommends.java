/*
 * Result subclass that adds one list of Recommend entries named appdown; the list is null until
 * setAppdown is called, and the getter returns that same list reference.
 */
package com.valrabex.bt.bean.setting;

import com.valrabex.bt.bean.common.Result;

import java.io.Serializable;
import java.util.ArrayList;

/** 
 * @Description: 推荐列表
 */
public class Recommends extends Result implements Serializable {

	private static final long serialVersionUID = 3593129711930556378L;
	
	private ArrayList<Recommend> appdown;

	public ArrayList<Recommend> getAppdown() {
		return appdown;
	}

	public void setAppdown(ArrayList<Recommend> appdown) {
		this.appdown = appdown;
	}
	
}
