package com.valrabex.bt.bean.pesonal;

import java.io.Serializable;
import java.util.List;

public class FolderGroup implements Serializable{
	
	private List<Folder> folders;//文件夹列表
	private String group;//所属组
	public List<Folder> getFolders() {
		return folders;
	}
	public String getGroup() {
		return group;
	}
	
	public void setFolders(List<Folder> folders) {
		this.folders = folders;
	}
	public void setGroup(String group) {
		this.group = group;
	}
	
}
