/*
 * Handed to the plugin by ChannelSdk.exit, which leaves it to the plugin when to call onConfirm.
 */
package com.calvevia.sdk.callback;

/**
 * 退出确认回调
 */
public interface ExitListener {
    void onConfirm();
}
