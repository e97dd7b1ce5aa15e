/*
 * Stand-in for the ad SDKs' module (juliang, Kuaishou, GDT, OCPC), which cannot be had here:
 * each call is logged with its arguments.
 */
package com.calvevia.thirdmodule;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import java.util.Arrays;

import org.json.JSONObject;

public class JHSdkFunction {
    private static final JHSdkFunction sInstance = new JHSdkFunction();

    public static JHSdkFunction getInstance() {
        return sInstance;
    }

    private void log(String call, Object... args) {
        Log.i("JHSdkFunction", call + Arrays.deepToString(args));
    }

    public void initJuliangSDK(Activity activity, String appId, String channel) {
        log("initJuliangSDK", appId, channel);
    }

    public void initKuai(Activity activity, String appId, String appName, String channel) {
        log("initKuai", appId, appName, channel);
    }

    public void initGDT(Activity activity, String setId, String secretKey) {
        log("initGDT", setId, secretKey);
    }

    public void initOCPCApplication(Application application, String appId, String appKey, String message, boolean debug) {
        log("initOCPCApplication", appId, appKey, message, debug);
    }

    public void initOCPCPermissions(int requestCode, String[] permissions, int[] grantResults) {
        log("initOCPCPermissions", requestCode, permissions, grantResults);
    }

    public void jlRegisterEvent(String channel) {
        log("jlRegisterEvent", channel);
    }

    public void jlPayEvent(boolean isSuccess, String productName, String productId, String channel, int amount) {
        log("jlPayEvent", isSuccess, productName, productId, channel, amount);
    }

    public void sendOCPCAction(String action, JSONObject data) {
        log("sendOCPCAction", action, data);
    }

    public void sendKuaiEvent(String event, JSONObject data) {
        log("sendKuaiEvent", event, data);
    }

    public void sendGDTEvent(String event, JSONObject data) {
        log("sendGDTEvent", event, data);
    }

    public void sendKuaiResume(Activity activity) {
        log("sendKuaiResume");
    }

    public void sendKuaiPause(Activity activity) {
        log("sendKuaiPause");
    }

    public void sendGDTResume() {
        log("sendGDTResume");
    }
}
