/*
 * Holds an id, a title and a list of SquareItemOptTagBanner elements; SquareItemBanner and
 * SquareJsonResult keep these tags in lists.
 */
package com.valrabex.bt.bean.community.square;

import com.rentalor.util.StringUtils;

import java.util.List;

/**
 * 广场优选:合作群组xx.
 */
public class SquareItemOptTag {

    /**
     * Id and title start as empty strings and are replaced only by values filtered through
     * StringUtils.filterNull.
     */
    private String id = "";
    private String title = "";
    /**
     * Null until setElements runs, and the list is then kept by reference.
     */
    private List<SquareItemOptTagBanner> elements;

    public List<SquareItemOptTagBanner> getElements() {
        return elements;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setElements(List<SquareItemOptTagBanner> elements) {
        this.elements = elements;
    }

    public void setId(String id) {
        this.id = StringUtils.filterNull(id);
    }

    public void setTitle(String title) {
        this.title = StringUtils.filterNull(title);
    }
}
