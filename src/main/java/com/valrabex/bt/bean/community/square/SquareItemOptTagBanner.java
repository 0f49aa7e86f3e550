/*
 * Banner subclass that adds a subtitle, which starts as an empty string and is stored through
 * StringUtils.filterNull when set.
 */
package com.valrabex.bt.bean.community.square;

import com.rentalor.util.StringUtils;
import com.valrabex.bt.bean.common.Banner;

/**
 * 广场优选:Banner.
 */
public class SquareItemOptTagBanner extends Banner {

    private String sub_title = "";

    public String getSub_title() {
        return sub_title;
    }

    public void setSub_title(String sub_title) {
        this.sub_title = StringUtils.filterNull(sub_title);
    }
}
