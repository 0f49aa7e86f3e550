/*
 * Square list row that carries a list of SquareItemOptTag entries and always reports TYPE_BANNER.
 */
package com.valrabex.bt.bean.community.square;

import java.util.List;

/**
 * 广场 BannerList.
 */
public class SquareItemBanner implements SquareItem {

    private List<SquareItemOptTag> tags;

    /**
     * The list is stored as given through setTags, with no copy or null check.
     */
    public SquareItemBanner(List<SquareItemOptTag> tags) {
        setTags(tags);
    }

    @Override
    public int getSquareItemType() {
        return TYPE_BANNER;
    }

    public List<SquareItemOptTag> getTags() {
        return tags;
    }

    public void setTags(List<SquareItemOptTag> tags) {
        this.tags = tags;
    }
}
