/*
 * Sends debug, info and error messages to the Android log under the single tag DJ_SDK, so all of
 * them can be filtered together.
 */
package com.dj.tools.utils;

import android.util.Log;

/**
 * 渠道框架日志
 */
public class DJ_Log {
    private static final String TAG = "DJ_SDK";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
