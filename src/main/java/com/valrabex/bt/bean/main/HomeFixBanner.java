package com.valrabex.bt.bean.main;

import com.valrabex.bt.bean.common.Banner;

/**
 * HomeFixBanner.
 */
public class HomeFixBanner extends Banner{

}
