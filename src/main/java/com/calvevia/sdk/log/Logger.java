/*
 * Writes info lines to the Android log under the ChannelSdk tag through one shared instance.
 */
package com.calvevia.sdk.log;

import android.util.Log;

/**
 * SDK 日志
 */
public class Logger {
    private static final Logger sDev = new Logger();

    public static Logger dev() {
        return sDev;
    }

    public void i(String msg) {
        Log.i("ChannelSdk", msg);
    }
}
