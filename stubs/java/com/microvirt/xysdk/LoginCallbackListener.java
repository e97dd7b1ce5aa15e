// Stand-in for the XiaoYao SDK's login callback (the SDK cannot be had here); see XYSDK.
package com.microvirt.xysdk;

public interface LoginCallbackListener {
    void onLogin(int resultCode, GameUserInfo gameUserInfo);

    void onLogout(int resultCode, String msg);
}
