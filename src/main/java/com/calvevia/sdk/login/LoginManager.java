/*
 * Runs the SDK-server leg of login after the channel plugin logs in. It picks a request class from
 * login_type and posts the plugin's getLoginExt parameters to login_url. On either outcome it
 * releases the login lock taken by ChannelSdk.login, then reports to the game through
 * ChannelListenerContainer: code 0 with uid and token from ChannelSdkManager's UserInfo, or code 1
 * with the server message. showLoading and hideLoading share the static sLoading dialog and touch
 * it only on the main thread.
 */
package com.calvevia.sdk.login;

import android.app.Activity;
import android.app.ProgressDialog;

import com.calvevia.sdk.ChannelSdk;
import com.calvevia.sdk.ChannelSdkContext;
import com.calvevia.sdk.SdkFunction;
import com.calvevia.sdk.config.Configurationer;
import com.calvevia.sdk.manager.ChannelSdkManager;
import com.calvevia.sdk.provider.RequestProvider;
import com.calvevia.sdk.user.UserInfo;
import com.calvevia.sdk.wrapper.ChannelListenerContainer;

import java.util.HashMap;
import java.util.Map;

/**
 * SDK 服务器登录：渠道登录成功后调用，结果转给游戏，并释放登录锁。
 */
public class LoginManager {
    private static final LoginManager sLoginManager = new LoginManager();
    /**
     * Read and written only inside main-thread runnables, so show and hide run in the order they
     * were posted.
     */
    private static ProgressDialog sLoading;

    public static LoginManager getInstance() {
        return sLoginManager;
    }

    /**
     * Posts the plugin's login params to login_url, through H5LoginRequest when login_type is
     * "h5", else through NativeLoginRequest.
     */
    public void login() {
        LoginRequest request = Configurationer.getChannelConf().optString("login_type").equals("h5")
                ? new H5LoginRequest() : new NativeLoginRequest();
        request.setUrl(Configurationer.getChannelConf().optString("login_url"));
        request.startRequest(ChannelSdkManager.getPlugin().getLoginExt(), new RequestProvider.Callback<Map<String, Object>>() {
            @Override
            public void onComplete(Map<String, Object> data) {
                // Released before reporting, so the game can call login again from inside its
                // listener.
                SdkFunction.releaseLoginLock();
                // The reported uid and token are whatever ChannelSdkManager holds at this moment;
                // data itself is not read.
                UserInfo userInfo = ChannelSdkManager.getInstance().getUserInfo();
                HashMap<String, Object> result = new HashMap<>();
                result.put("uid", userInfo.getUid());
                result.put("token", userInfo.getToken());
                onResult(0, "login success", result);
            }

            @Override
            public void onFiled(int code, String message, Map<String, Object> data) {
                SdkFunction.releaseLoginLock();
                onResult(1, message, null);
            }
        });
    }

    public void onResult(int code, String message, HashMap<String, Object> dataMap) {
        ChannelListenerContainer.getInstance().onResult(code, message, dataMap);
    }

    public static void showLoading() {
        ChannelSdkContext.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                Activity activity = ChannelSdk.getInstance().getMainActivity();
                // Does nothing without a main activity or while a dialog is already shown, so
                // repeated calls keep one dialog.
                if (sLoading == null && activity != null) sLoading = ProgressDialog.show(activity, null, "登录中…");
            }
        });
    }

    public static void hideLoading() {
        ChannelSdkContext.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (sLoading != null) sLoading.dismiss();
                // Cleared even when no dialog was shown, so the next showLoading creates a fresh
                // one.
                sLoading = null;
            }
        });
    }

    /**
     * Seconds to wait before reporting a busy server (500 or 99995).
     */
    public static int getWaittingTime() {
        return 2;
    }
}
