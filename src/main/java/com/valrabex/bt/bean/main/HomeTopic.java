/*
 * Topic subclass that marks its instances with LOCAL_TYPE_TOPIC for the home list.
 */
package com.valrabex.bt.bean.main;

import com.valrabex.bt.bean.topic.Topic;

public class HomeTopic extends Topic implements HomeTopicLocalType {

    public int getLocalType() {
        return LOCAL_TYPE_TOPIC;
    }
}
