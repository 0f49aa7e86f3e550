package com.valrabex.bt.bean.pesonal;

import com.rentalor.util.StringUtils;

import java.io.Serializable;

/**
 * 心愿单(收藏文件夹)
 */
public class Folder implements Serializable {

	private static final long serialVersionUID = 1L;

	private String box_id = "";//心愿单id
	private String title = "";//标题
	private String desc = "";//描述
	private String count = "";//单品数
	private String pic = "";//封面图
	private String icon = "";//图标
	private boolean is_default;//是否默认心愿单
	private boolean createFolder;//本地: "创建新的心愿单"项

	public String getBox_id() {
		return box_id;
	}

	public String getCount() {
		return count;
	}

	public String getDesc() {
		return desc;
	}

	public String getIcon() {
		return icon;
	}

	public String getPic() {
		return pic;
	}

	public String getTitle() {
		return title;
	}

	public boolean isCreateFolder() {
		return createFolder;
	}

	public boolean is_default() {
		return is_default;
	}

	public void setBox_id(String box_id) {
		this.box_id = StringUtils.filterNull(box_id);
	}

	public void setCount(String count) {
		this.count = StringUtils.filterNull(count);
	}

	public void setCreateFolder(boolean createFolder) {
		this.createFolder = createFolder;
	}

	public void setDesc(String desc) {
		this.desc = StringUtils.filterNull(desc);
	}

	public void setIcon(String icon) {
		this.icon = StringUtils.filterNull(icon);
	}

	public void setIs_default(boolean is_default) {
		this.is_default = is_default;
	}

	public void setPic(String pic) {
		this.pic = StringUtils.filterNull(pic);
	}

	public void setTitle(String title) {
		this.title = StringUtils.filterNull(title);
	}
}
