package com.valrabex.bt.api;

import com.rentalor.util.AppInfo;
import com.rentalor.util.Dimens;
import com.valrabex.bt.BtApp;
import com.valrabex.bt.callback.Codes;

public interface DeviceInfo {
     public static final String deviceId = Dimens.getDeviceId();
     public static final String appVersion = AppInfo.getVersionName();
     public static final String channelName = BtApp.getBantangKey();
     public static final String  osVersion = Dimens.getOsVersion();
     public static final String deviceInfo = Dimens.getDeviceInfo();
     public static final String installTime = String.valueOf(AppInfo.getInstallTime());
     public static final String screenSize = String.valueOf(Codes.firstCode);
}
