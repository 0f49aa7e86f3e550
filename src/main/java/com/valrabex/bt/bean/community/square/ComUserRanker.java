/*
 * Community user bean that adds a rank number and a percentage, both held as strings and set
 * through StringUtils.filterNull.
 */
package com.valrabex.bt.bean.community.square;

import com.rentalor.util.StringUtils;
import com.valrabex.bt.bean.community.ComUser;

import java.io.Serializable;

/**
 * 个人信息:社区用户.
 */
public class ComUserRanker extends ComUser implements Serializable {


    private static final long serialVersionUID = 1L;

    /**
     * Starts as the string "-1", which the getter returns when no setter has run; the value is
     * text and is never parsed here.
     */
    private String part_in_rank_no = "-1";//	用户排名

    private String part_in_rate = "-1";//	百分比

    public String getPart_in_rank_no() {
        return part_in_rank_no;
    }

    public String getPart_in_rate() {
        return part_in_rate;
    }

    public void setPart_in_rank_no(String part_in_rank_no) {
        // Each value passes through StringUtils.filterNull before it replaces the "-1" default.
        this.part_in_rank_no = StringUtils.filterNull(part_in_rank_no);
    }

    public void setPart_in_rate(String part_in_rate) {
        this.part_in_rate = StringUtils.filterNull(part_in_rate);
    }

}
