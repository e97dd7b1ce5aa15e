/*
 * Result of DJ_GameProxy.appInit: onSuccess with a message or onFailed with a code and message.
 */
package com.dj.tools.manager;

/**
 * 渠道初始化回调
 */
public interface DJ_InitCallback {
    void onSuccess(String msg);

    void onFailed(int code, String msg);
}
