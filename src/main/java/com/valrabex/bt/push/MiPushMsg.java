/*
 * Holds the three string fields of a push notification body: type, extend and title. The receiver
 * builds it from the message JSON with fastjson, which goes through the setters. The fields start
 * as empty strings, and each setter passes its input through StringUtils.filterNull before storing
 * it.
 */
package com.valrabex.bt.push;

import com.rentalor.util.StringUtils;
import com.valrabex.bt.bean.common.ActivityLaunchType;

import java.io.Serializable;

/**
 * Description : 通知体实体。
 */
public class MiPushMsg implements ActivityLaunchType, Serializable {

    private String type = "";
    private String extend = "";
    private String title = "";

    public String getExtend() {
        return extend;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public void setExtend(String $extend) {
        extend = StringUtils.filterNull($extend);
    }

    public void setTitle(String $title) {
        title = StringUtils.filterNull($title);
    }

    public void setType(String $type) {
        type = StringUtils.filterNull($type);
    }

    @Override
    public String toString() {
        // Used for debug output, including the receiver's holder toString.
        return "pus msg type=" + type + ", \n extend=" + extend + ", \n title=" + title;
    }

}
