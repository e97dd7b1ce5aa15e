/*
 * Holds the game's ChannelListener, set by ChannelSdk.init; LoginManager and the other managers
 * deliver their results through it.
 */
package com.calvevia.sdk.wrapper;

import com.calvevia.sdk.callback.ChannelListener;

import java.util.HashMap;

/**
 * 持有游戏的监听，把结果转给它。
 */
public class ChannelListenerContainer {
    private static final ChannelListenerContainer sContainer = new ChannelListenerContainer();
    private ChannelListener channelListener;

    public static ChannelListenerContainer getInstance() {
        return sContainer;
    }

    public void setChannelListener(ChannelListener channelListener) {
        this.channelListener = channelListener;
    }

    public void onResult(int code, String message, HashMap<String, Object> dataMap) {
        // Results reported before a listener is set are dropped, not queued.
        if (channelListener != null) channelListener.onResult(code, message, dataMap);
    }
}
