/*
 * Answer to DJ_GameProxy.login: a DJ_User on success, otherwise a code and message.
 */
package com.dj.tools.manager;

/**
 * 渠道登录回调，code 2 为用户取消
 */
public interface DJ_LoginCallBack {
    void onLoginSuccess(DJ_User user);

    void onLoginFailed(int code, String msg);
}
