/*
 * Reads assets/channel_config.json into a ChannelConf, a JSONObject subclass, and serves it
 * through one shared instance. ChannelSdk calls load from both initApplication and init.
 * LoginManager, Utils, RealNameManager and UUIDUtils then read keys such as login_url, app_key,
 * real_name_url and sdk_channel from it.
 */
package com.calvevia.sdk.config;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 渠道配置，读取 assets/channel_config.json，只读一次。
 */
public class Configurationer {
    private static final Configurationer sConfigurationer = new Configurationer();
    private ChannelConf channelConf;

    public static Configurationer getInstance() {
        return sConfigurationer;
    }

    /**
     * Null until load has run.
     */
    public static ChannelConf getChannelConf() {
        return sConfigurationer.channelConf;
    }

    public synchronized void load(Context context) {
        // Later calls return here, so a second load with another context never re-reads the file.
        if (channelConf != null) return;
        try (InputStream in = context.getAssets().open("channel_config.json")) {
            // The \A delimiter makes next() return the whole stream as one token.
            channelConf = new ChannelConf(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
        } catch (IOException | JSONException e) {
            // A missing or malformed file stops startup with an unchecked exception instead of
            // leaving channelConf null.
            throw new IllegalStateException("assets/channel_config.json cannot be read", e);
        }
    }

    public String getSdkchannel() {
        // Needs load to have run; optString gives a non-null result when sdk_channel is absent.
        return channelConf.optString("sdk_channel");
    }

    /**
     * The channel config; getValue throws JSONException for a missing key.
     */
    public static class ChannelConf extends JSONObject {
        ChannelConf(String json) throws JSONException {
            super(json);
        }

        public Object getValue(String key) throws JSONException {
            return get(key);
        }
    }
}
