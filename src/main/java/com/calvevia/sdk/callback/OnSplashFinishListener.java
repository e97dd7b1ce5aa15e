package com.calvevia.sdk.callback;

/**
 * 渠道闪屏结束回调
 */
public interface OnSplashFinishListener {
}
