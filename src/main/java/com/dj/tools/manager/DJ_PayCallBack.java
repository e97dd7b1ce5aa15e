/*
 * Receives the result of DJ_GameProxy.startPay as one code plus a message.
 */
package com.dj.tools.manager;

/**
 * 渠道支付回调：0 成功，1 失败，2 取消，3 支付中
 */
public interface DJ_PayCallBack {
    void onPayCallback(int retCode, String msg);
}
