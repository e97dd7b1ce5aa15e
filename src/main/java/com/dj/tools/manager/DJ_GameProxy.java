/*
 * Gives the game a second entry point that forwards each call unchanged to the
 * XiaoYao_ChannelManager singleton, covering setup, account, payment, role and exit calls plus the
 * activity lifecycle. It keeps no state of its own, so call-order rules are those of
 * XiaoYao_ChannelManager. The only local work is converting role data through DJ_GameRoleInfo
 * before it is passed on.
 */
package com.dj.tools.manager;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dj.game.handle.XiaoYao_ChannelManager;

import java.util.Map;

/**
 * 渠道框架入口，转给渠道 XiaoYao_ChannelManager。
 */
public class DJ_GameProxy {
    /**
     * Eager singleton with no fields, so every call goes straight through.
     */
    private static final DJ_GameProxy instance = new DJ_GameProxy();

    public static DJ_GameProxy getInstance() {
        return instance;
    }

    public void appInit(Activity activity, boolean isLandscape, DJ_InitCallback callback) {
        // isLandscape and callback go on unchanged, and any init result comes back through
        // callback.
        XiaoYao_ChannelManager.getInstance().appInit(activity, isLandscape, callback);
    }

    public void setUserListener(Activity activity, DJ_UserListener listener) {
        XiaoYao_ChannelManager.getInstance().setUserListener(listener);
    }

    public void login(Activity activity, DJ_LoginCallBack callBack) {
        XiaoYao_ChannelManager.getInstance().doLogin(activity, callBack);
    }

    public void logout(Activity activity, Object receiver) {
        XiaoYao_ChannelManager.getInstance().doLogout(activity, receiver);
    }

    public void startPay(Activity activity, DJ_PayParams params, DJ_PayCallBack callBack) {
        XiaoYao_ChannelManager.getInstance().doStartPay(activity, params, callBack);
    }

    /**
     * @param roleInfo the keys of DJ_GameRoleInfo.getRoleInfo
     */
    public void setRoleData(Activity activity, Map<String, String> roleInfo) {
        // A new DJ_GameRoleInfo converts the map on each call.
        XiaoYao_ChannelManager.getInstance().setRoleData(activity, new DJ_GameRoleInfo().getRoleInfo(roleInfo));
    }

    public void exit(Activity activity, DJ_ExitCallback callback) {
        XiaoYao_ChannelManager.getInstance().doExitQuit(activity, callback);
    }

    public void onCreate(Bundle savedInstanceState) {
        XiaoYao_ChannelManager.getInstance().onCreate(savedInstanceState);
    }

    public void onStart(Activity activity) {
        XiaoYao_ChannelManager.getInstance().onStart(activity);
    }

    public void onRestart(Activity activity) {
        XiaoYao_ChannelManager.getInstance().onRestart(activity);
    }

    public void onResume(Activity activity) {
        XiaoYao_ChannelManager.getInstance().onResume(activity);
    }

    public void onPause(Activity activity) {
        XiaoYao_ChannelManager.getInstance().onPause(activity);
    }

    public void onStop(Activity activity) {
        XiaoYao_ChannelManager.getInstance().onStop(activity);
    }

    public void onDestroy(Activity activity) {
        XiaoYao_ChannelManager.getInstance().onDestroy(activity);
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        XiaoYao_ChannelManager.getInstance().onActivityResult(activity, requestCode, resultCode, data);
    }

    public void onNewIntent(Intent intent) {
        XiaoYao_ChannelManager.getInstance().onNewIntent(intent);
    }

    public void onSaveInstanceState(Bundle outState) {
        XiaoYao_ChannelManager.getInstance().onSaveInstanceState(outState);
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        XiaoYao_ChannelManager.getInstance().onRestoreInstanceState(savedInstanceState);
    }
}
