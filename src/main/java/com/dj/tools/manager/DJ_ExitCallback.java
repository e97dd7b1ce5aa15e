/*
 * Passed to XiaoYao_ChannelManager.doExitQuit through DJ_GameProxy.exit.
 */
package com.dj.tools.manager;

/**
 * 退出回调
 */
public interface DJ_ExitCallback {
    void onGameExit();

    void onChannelExit();
}
