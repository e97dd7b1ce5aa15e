/*
 * Receives every result the SDK reports to the game through ChannelListenerContainer.
 */
package com.calvevia.sdk.callback;

import java.util.HashMap;

/**
 * 游戏注册的结果监听，结果码见 README。
 */
public interface ChannelListener {
    void onResult(int code, String message, HashMap<String, Object> dataMap);
}
