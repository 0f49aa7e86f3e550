/*
 * Serializable holder for one string, entry_list_index, attached to HomeResult as append_extend.
 */
package com.valrabex.bt.bean.main;

import com.rentalor.util.StringUtils;

import java.io.Serializable;

/**
 * 首页入口信息.
 */
public class HomeAppenExtend implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Kept as text rather than an int, and empty until set.
     */
    private String entry_list_index = "";

    public String getEntry_list_index() {
        return entry_list_index;
    }

    public void setEntry_list_index(String entry_list_index) {
        this.entry_list_index = StringUtils.filterNull(entry_list_index);
    }
}
