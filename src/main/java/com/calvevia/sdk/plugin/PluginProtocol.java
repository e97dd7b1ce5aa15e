/*
 * Contract every channel plugin fulfils; callers reach it through ChannelSdkManager.getPlugin().
 * In the flows here, ChannelSdk calls initActivity, login, logout, uploadRole, onExit and
 * onDestory. PayManager calls pay, and LoginManager calls getLoginExt, whose map becomes the
 * SDK-server login parameters.
 */
package com.calvevia.sdk.plugin;

import android.content.Context;
import android.os.Bundle;

import com.calvevia.sdk.callback.ExitListener;
import com.calvevia.sdk.callback.OnSplashFinishListener;
import com.calvevia.sdk.callback.RealNameCallBack;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 渠道插件协议，结果通过 ChannelSdkManager 回调。
 */
public interface PluginProtocol {
    void initApplication(Context context);

    void splashAction(Context context);

    void splashAction(Context context, OnSplashFinishListener listener);

    void initActivity(Context context);

    void initActivity(Context context, Bundle savedInstanceState);

    void login(Context context);

    void login(Context context, int i);

    boolean isLogined();

    void accountSwitch(Context context);

    void logout();

    void ownLogined(JSONObject params);

    /**
     * Only pay declares JSONException; PayManager catches it, clears its paying flag and reports
     * code 4.
     */
    void pay(JSONObject json) throws JSONException;

    void uploadRole(Map map);

    void passPayInfo(Map map);

    void onDestory(Context context);

    void onExit(ExitListener exitListener);

    Map<String, Object> getIdentityInfo();

    boolean isSupportLogout();

    boolean isSupportLogoutCallback();

    void verifyRealName(RealNameCallBack realNameCallBack);

    void loginDataCallback(JSONObject object);

    HashMap<String, Object> getLoginExt();

    HashMap<String, Object> getPayExt();

    JSONObject getLoginData();

    JSONObject getPayData();

    HashMap<String, Object> getLoginResult();

    HashMap<String, Object> geyPayResult();
}
