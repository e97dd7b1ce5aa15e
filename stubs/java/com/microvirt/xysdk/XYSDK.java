/*
 * Stand-in for the XiaoYao sign-in and billing SDK, which cannot be had here: a plain stand-in
 * with no window and no billing. The user's own actions in the SDK's window are the calls
 * userLogin and userLogout. Billing answers unpaid (205) unless a test's own call to
 * setPayResult sets another code.
 */
package com.microvirt.xysdk;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

public class XYSDK {
    private static final String TAG = "XYSDK";
    private static GameParamInfo sParamInfo;
    private static LoginCallbackListener sLoginListener;
    private static boolean sFloatWindowShown;
    private static int sPayResult = 205;

    /**
     * Answers 200 when the app id and secret are set, else 401.
     */
    public static void initSDK(Activity activity, GameParamInfo paramInfo, InitCallbackListener initListener,
                               LoginCallbackListener loginListener) {
        sParamInfo = paramInfo;
        sLoginListener = loginListener;
        if (TextUtils.isEmpty(paramInfo.getAppid()) || TextUtils.isEmpty(paramInfo.getAppsecret())) {
            initListener.onSDKInitFinished(401, "appid or appsecret missing");
        } else {
            initListener.onSDKInitFinished(200, "init success");
        }
    }

    public static void showLoginView(Activity activity) {
        Log.i(TAG, "login view shown");
    }

    /** The user signs in with this name in the login view. */
    public static void userLogin(String username) {
        long timestamp = System.currentTimeMillis() / 1000;
        String sign = Integer.toHexString((username + sParamInfo.getAppsecret() + timestamp).hashCode());
        Log.i(TAG, "user signed in: " + username);
        sLoginListener.onLogin(200, new GameUserInfo(username, sign, timestamp));
    }

    /** The user logs out in the SDK's window. */
    public static void userLogout() {
        logoutAccount(null, "SDK_LOGOUT_ACCOUNT");
    }

    public static void logoutAccount(Activity activity, String reason) {
        Log.i(TAG, "logout: " + reason);
        sFloatWindowShown = false;
        sLoginListener.onLogout(200, reason);
    }

    public static void createFloatWindow(Activity activity) {
        Log.i(TAG, "float window created");
    }

    public static void showFloatWindow(Activity activity) {
        sFloatWindowShown = true;
    }

    public static void hideFloatWindow(Activity activity) {
        sFloatWindowShown = false;
    }

    public static void cancelFloatWindow(Activity activity) {
        sFloatWindowShown = false;
        Log.i(TAG, "float window cancelled");
    }

    public static boolean isFloatWindowShown() {
        return sFloatWindowShown;
    }

    public static void exitSDK(Activity activity) {
        Log.i(TAG, "SDK exited");
    }

    public static void showPayView(Activity activity, PaymentInfo paymentInfo, PayCallbackListener listener) {
        Log.i(TAG, "pay view shown: " + paymentInfo + ", answer " + sPayResult);
        listener.onPayFinished(sPayResult);
    }

    /** For a test's own call only: 202 paid, 203 paying, 204 cancelled, 205 unpaid. */
    public static void setPayResult(int code) {
        sPayResult = code;
    }
}
