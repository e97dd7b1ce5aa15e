/*
 * Keeps a process-wide flag under the class lock; ChannelSdk.login takes it and LoginManager
 * releases it, so only one login runs at a time.
 */
package com.calvevia.sdk;

/**
 * 登录锁：一次只进行一个登录。
 */
public class SdkFunction {
    private static boolean sLoginLocked;

    /**
     * @return false when a login already holds the lock
     */
    public static synchronized boolean takeLoginLock() {
        if (sLoginLocked) return false;
        sLoginLocked = true;
        return true;
    }

    public static synchronized void releaseLoginLock() {
        sLoginLocked = false;
    }
}
