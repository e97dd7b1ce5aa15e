/*
 * Stand-in for the statistics SDK, which cannot be had here: init answers initSuccess when the
 * app id, key and channel are set, else initError; every other call is only logged.
 */
package com.xqhy.statistics;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import com.xqhy.statistics.listener.IInitCallback;

public class SDKConfigure {
    static final String TAG = "Statistics";

    public static void preInit(Application application) {
        Log.i(TAG, "preInit " + application.getPackageName());
    }

    public static void init(Activity activity, String appId, String appKey, String channelId, IInitCallback callback) {
        Log.i(TAG, "init appId=" + appId + " channelId=" + channelId);
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(appKey) || TextUtils.isEmpty(channelId)) {
            callback.initError(-1, "app id, key or channel missing");
        } else {
            callback.initSuccess();
        }
    }

    public static void onResume(Activity activity) {
        Log.i(TAG, "onResume");
    }

    public static void onPause(Activity activity) {
        Log.i(TAG, "onPause");
    }
}
