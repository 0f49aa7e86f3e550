package com.valrabex.bt.bean.pesonal;

import com.valrabex.bt.bean.common.Banner;

public class MessageBanner extends Banner {

}
