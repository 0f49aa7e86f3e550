/*
 * Common type for rows of the group square list: each implementation reports one of six int codes,
 * numbered 0 to 5 in declaration order.
 */
package com.valrabex.bt.bean.community.square;

/**
 * 广场 Item基类
 *
 */
public interface SquareItem {

    /** 关注群 */
    public static final int TYPE_GROUP_ATTEN = 0;
    /** 推荐群 */
    public static final int TYPE_GROUP_REC = TYPE_GROUP_ATTEN + 1;
    /** Banner */
    public static final int TYPE_BANNER = TYPE_GROUP_REC + 1;
    /** 关注群更多 */
    public static final int TYPE_TITLE_GROUP_MORE = TYPE_BANNER + 1;
    /** 推荐群 */
    public static final int TYPE_TITLE_GROUP_REC = TYPE_TITLE_GROUP_MORE + 1;
    /** 群广场刷新 */
    public static final int TYPE_TITLE_GROUP_REFRESH = TYPE_TITLE_GROUP_REC + 1;

    /**
     * Each implementing class returns a fixed constant, so a list of mixed items can be told apart
     * by this value alone.
     */
    public int getSquareItemType();
}
