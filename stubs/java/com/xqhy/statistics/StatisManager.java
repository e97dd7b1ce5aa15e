// Stand-in for the statistics SDK's events (the SDK cannot be had here): each call is logged.
package com.xqhy.statistics;

import android.os.Build;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class StatisManager {

    public static void setRegister(String uid) {
        Log.i(SDKConfigure.TAG, "register uid=" + uid);
    }

    public static void setLogin(String uid) {
        Log.i(SDKConfigure.TAG, "login uid=" + uid);
    }

    /** This device's Build values. */
    public static Map<String, Object> printDeviceInfo() {
        Map<String, Object> info = new HashMap<>();
        info.put("brand", Build.BRAND);
        info.put("model", Build.MODEL);
        info.put("os_version", Build.VERSION.RELEASE);
        info.put("sdk_int", Build.VERSION.SDK_INT);
        return info;
    }
}
