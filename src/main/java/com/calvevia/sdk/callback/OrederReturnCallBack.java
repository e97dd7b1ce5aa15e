/*
 * Outcome callback for ChannelSdkManager.onChannelPayReturn; RealNameManager only logs both
 * results.
 */
package com.calvevia.sdk.callback;

/**
 * 发货结果上报回调：成功为 1，失败为 2。
 */
public interface OrederReturnCallBack {
    void onSuccess(int code, String message, String body);

    void onFail(int code, String message);
}
