/*
 * Queues work on the main looper; it always runs later, even when posted from the main thread.
 */
package com.calvevia.sdk;

import android.os.Handler;
import android.os.Looper;

/**
 * 主线程工具
 */
public class ChannelSdkContext {

    public static void runOnMainThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
