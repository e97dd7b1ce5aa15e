/*
 * Builds a new plugin or plugin activity on every call, always of the same two imported classes.
 */
package com.calvevia.sdk.plugin;

import android.app.Activity;
import android.content.Context;

import com.privevia.sdk.PriveViaActivity;
import com.privevia.sdk.PriveViaPlugin;

/**
 * 创建渠道插件
 */
public class PluginFactory {

    public static PluginProtocol getPlugin(Context context) {
        return new PriveViaPlugin();
    }

    public static IPluginActivity getPluginActivity(Activity activity) {
        return new PriveViaActivity(activity);
    }
}
