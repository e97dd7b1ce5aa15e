/*
 * Callback through which the DJ server's login result reaches the caller, with a flag for a first
 * login.
 */
package com.dj.tools.manager;

import com.dj.tools.utils.DJ_UserInfoVo;

/**
 * 服务器登录结果回调
 */
public interface DJ_UserInfoListener {
    void onGotUserInfo(DJ_UserInfoVo userInfo, boolean isFirstLogin);
}
