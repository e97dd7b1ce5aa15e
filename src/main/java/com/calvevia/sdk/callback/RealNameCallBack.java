package com.calvevia.sdk.callback;

/**
 * 渠道实名认证回调
 */
public interface RealNameCallBack {
}
