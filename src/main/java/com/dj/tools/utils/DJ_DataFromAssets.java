/*
 * Parses assets/dj_config.json on each construction and derives the login, pay and token-check
 * addresses in DJ_Constants from its server_url.
 */
package com.dj.tools.utils;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 读取 assets/dj_config.json，并设置 DJ_Constants 的服务器地址。
 */
public class DJ_DataFromAssets {
    private JSONObject config = new JSONObject();

    public DJ_DataFromAssets(Context context) {
        try (InputStream in = context.getAssets().open("dj_config.json")) {
            // The \A delimiter makes Scanner return the whole stream as a single token.
            config = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            // For a server_url S the addresses become S/login, S/pay and S/check_token. A missing
            // file or key is only logged, and the addresses keep their earlier values.
            String serverUrl = config.getString("server_url");
            DJ_Constants.URL_LOGIN = serverUrl + "/login";
            DJ_Constants.URL_PAY = serverUrl + "/pay";
            DJ_Constants.URL_CHECK_TOKEN = serverUrl + "/check_token";
        } catch (IOException | JSONException e) {
            DJ_Log.e("dj_config.json: " + e);
        }
    }

    @Override
    public String toString() {
        return "DJ_DataFromAssets " + config;
    }
}
