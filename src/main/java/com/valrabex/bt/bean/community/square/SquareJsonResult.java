/*
 * Result holder for the group square response, with three lists named after snake_case keys; its
 * accessors get and set them by reference.
 */
package com.valrabex.bt.bean.community.square;

import java.util.List;

/**
 * 群广场JSON返回结果实体.
 *
 */
public class SquareJsonResult{

    /** 优选banner */
    private List<SquareItemOptTag> module_elements;
    /** 已关注圈子 */
    private List<SquareItemGroupAtten> attention_groups;
    /** 推荐圈子 */
    private List<SquareItemGroupRec> rec_groups;


    /**
     * Each of the three lists is null until its setter runs, so callers need a null check before
     * iterating.
     */
    public List<SquareItemGroupAtten> getAttention_groups() {
        return attention_groups;
    }

    public List<SquareItemOptTag> getModule_elements() {
        return module_elements;
    }

    public List<SquareItemGroupRec> getRec_groups() {
        return rec_groups;
    }

    public void setAttention_groups(List<SquareItemGroupAtten> attention_groups) {
        this.attention_groups = attention_groups;
    }

    public void setModule_elements(List<SquareItemOptTag> module_elements) {
        this.module_elements = module_elements;
    }

    public void setRec_groups(List<SquareItemGroupRec> rec_groups) {
        this.rec_groups = rec_groups;
    }
}
