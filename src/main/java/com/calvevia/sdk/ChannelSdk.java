/*
 * Serves as the facade the game calls. initApplication loads the channel config and calls
 * ThirdManager.initApplication. init records the main activity, registers the game's listener and
 * builds the channel plugin plus its activity wrapper. Login, logout, pay, role upload and exit go
 * to ChannelSdkManager.getPlugin() or PayManager, and lifecycle events go to the IPluginActivity
 * made in init, with some also passed to ThirdManager. Every method except initApplication expects
 * init to have run first.
 */
package com.calvevia.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.calvevia.sdk.callback.ChannelListener;
import com.calvevia.sdk.callback.ExitListener;
import com.calvevia.sdk.config.Configurationer;
import com.calvevia.sdk.manager.ChannelSdkManager;
import com.calvevia.sdk.manager.ThirdManager;
import com.calvevia.sdk.pay.PayManager;
import com.calvevia.sdk.plugin.IPluginActivity;
import com.calvevia.sdk.plugin.PluginFactory;
import com.calvevia.sdk.wrapper.ChannelListenerContainer;

import java.util.Map;

import org.json.JSONObject;

/**
 * 游戏调用的入口。Application.onCreate 中先调用 initApplication，主 Activity 的 onCreate 中调用
 * init，并转发它的生命周期。
 */
public class ChannelSdk {
    private static final ChannelSdk sChannelSdk = new ChannelSdk();
    /**
     * Set only by init; login, the ThirdManager resume and pause hooks and LoginManager's loading
     * dialog read it, so it is null before init.
     */
    private Activity mainActivity;
    /**
     * Built in init; the lifecycle forwards dereference it, so calling them before init throws
     * NullPointerException.
     */
    private IPluginActivity pluginActivity;

    public static ChannelSdk getInstance() {
        return sChannelSdk;
    }

    public Activity getMainActivity() {
        return mainActivity;
    }

    public void initApplication(Application application) {
        Configurationer.getInstance().load(application);
        ThirdManager.initApplication(application);
    }

    public void init(Activity activity, ChannelListener listener) {
        mainActivity = activity;
        // load returns at once when initApplication already loaded the config, so this call only
        // matters when that step was skipped.
        Configurationer.getInstance().load(activity);
        // The listener is set before the plugin steps below, so results reported from them are not
        // dropped by ChannelListenerContainer, which ignores results while no listener is set.
        ChannelListenerContainer.getInstance().setChannelListener(listener);
        ChannelSdkManager.getInstance().initPlugin(activity);
        pluginActivity = PluginFactory.getPluginActivity(activity);
        ChannelSdkManager.getPlugin().initActivity(activity);
    }

    /**
     * Ignored while another login holds the login lock.
     */
    public void login() {
        // The lock taken here is released in LoginManager.login's callbacks once the SDK server
        // answers.
        if (SdkFunction.takeLoginLock()) ChannelSdkManager.getPlugin().login(mainActivity);
    }

    public void logout() {
        ChannelSdkManager.getPlugin().logout();
    }

    /**
     * @param order amount, product_id, product_name, notify_url, order, extend
     */
    public void pay(JSONObject order) {
        PayManager.getInstance().pay(order);
    }

    /**
     * @param roleInfo type ("create", "upgrade" or "start"), role_id, role_name, server_id, server_name, level
     */
    public void uploadRole(Map<String, Object> roleInfo) {
        ChannelSdkManager.getPlugin().uploadRole(roleInfo);
        // type goes through String.valueOf, so a missing type reaches ThirdManager as the text
        // "null".
        ThirdManager.sendRoleEvent(String.valueOf(roleInfo.get("type")), roleInfo);
    }

    public void exit(ExitListener listener) {
        ChannelSdkManager.getPlugin().onExit(listener);
    }

    public void onStart() {
        pluginActivity.onStart();
    }

    public void onRestart() {
        pluginActivity.onRestart();
    }

    public void onResume() {
        pluginActivity.onResume();
        ThirdManager.onResumeEvent(mainActivity);
    }

    public void onPause() {
        pluginActivity.onPause();
        ThirdManager.onPauseEvent(mainActivity);
    }

    public void onStop() {
        pluginActivity.onStop();
    }

    public void onDestroy() {
        pluginActivity.onDestroy();
        ChannelSdkManager.getPlugin().onDestory(mainActivity);
    }

    public void onNewIntent(Intent intent) {
        pluginActivity.onNewIntent(intent);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        pluginActivity.onActivityResult(requestCode, resultCode, data);
    }

    public void onSaveInstanceState(Bundle outState) {
        pluginActivity.onSaveInstanceState(outState);
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        pluginActivity.onRestoreInstanceState(savedInstanceState);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Permission results go only to ThirdManager, never to the plugin activity.
        ThirdManager.onRequestPermissionsResult(mainActivity, requestCode, permissions, grantResults);
    }
}
