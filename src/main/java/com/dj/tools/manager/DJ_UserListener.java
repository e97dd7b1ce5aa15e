/*
 * Callbacks for an account switch or a logout made inside the channel, each carrying a result
 * code.
 */
package com.dj.tools.manager;

/**
 * 渠道内切换账号、登出的回调
 */
public interface DJ_UserListener {
    void onSwitchUser(DJ_User user, int code);

    void onLogout(int code, Object receiver);
}
