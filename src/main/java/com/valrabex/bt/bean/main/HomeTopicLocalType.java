/*
 * Three int codes, 0 to 2, that getLocalType returns to mark the kind of a home list entry.
 */
package com.valrabex.bt.bean.main;

public interface HomeTopicLocalType {

    //选题信息
    int LOCAL_TYPE_TOPIC = 0;
    //大图
    int LOCAL_TYPE_BANNER = 1;
    //多图banner
    int LOCAL_TYPE_BANNER_SMALL = 2;


    int getLocalType();
}
