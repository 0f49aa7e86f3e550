/*
 * Holds device and install details as constants that an implementing class can read unqualified.
 * They come from method calls, not literals, so each is computed once when the interface is first
 * initialized; later changes, such as to Codes.screenWidth, are not seen.
 */
package com.valrabex.bt.api;

import com.rentalor.util.PackageUtils;
import com.rentalor.util.Dimens;
import com.valrabex.bt.BtApp;
import com.valrabex.bt.callback.Codes;

public interface DeviceInfo {
     public static final String deviceId = Dimens.getDeviceId();
     public static final String appVersion = PackageUtils.getVersionName();
     public static final String channelName = BtApp.getBantangKey();
     public static final String  osVersion = Dimens.getOsVersion();
     public static final String deviceInfo = Dimens.getDeviceModel();
     public static final String installTime = String.valueOf(PackageUtils.getFirstInstallTime());
     public static final String screenSize = String.valueOf(Codes.screenWidth);
}
