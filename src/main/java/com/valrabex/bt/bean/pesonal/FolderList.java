package com.valrabex.bt.bean.pesonal;

import java.io.Serializable;
import java.util.List;

public class FolderList implements Serializable{
	
	private String current_box_id;//当前用户选择的文件夹id
	private List<Folder> boxlist;//文件夹列表
	private List<Folder> reference;//内置文件夹列表
	
	public List<Folder> getBoxlist() {
		return boxlist;
	}
	public String getCurrent_box_id() {
		return current_box_id;
	}
	
	public List<Folder> getReference() {
		return reference;
	}
	public void setBoxlist(List<Folder> boxlist) {
		this.boxlist = boxlist;
	}
	public void setCurrent_box_id(String current_box_id) {
		this.current_box_id = current_box_id;
	}
	
	public void setReference(List<Folder> reference) {
		this.reference = reference;
	}
	
}
