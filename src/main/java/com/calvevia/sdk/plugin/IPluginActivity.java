/*
 * Abstract base for the plugin's activity-side hooks, holding the game's activity for subclasses.
 * ChannelSdk creates one through PluginFactory in init. It forwards the start, restart, resume,
 * pause, stop, destroy, new-intent, activity-result and instance-state events to it. ChannelSdk
 * does not forward onCreate, finish, the startActivity variants or onConfigurationChanged.
 */
package com.calvevia.sdk.plugin;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

/**
 * 渠道插件的 Activity 生命周期，游戏的 Activity 通过 ChannelSdk 转发。
 */
public abstract class IPluginActivity {
    /**
     * The activity given at construction, final so every hook acts on the same one.
     */
    protected final Activity mActivity;

    public IPluginActivity(Activity activity) {
        mActivity = activity;
    }

    public abstract void onCreate();

    public abstract void onStart();

    public abstract void onRestart();

    public abstract void onResume();

    public abstract void onPause();

    public abstract void onStop();

    public abstract void onDestroy();

    public abstract void finish();

    public abstract void onActivityResult(int requestCode, int resultCode, Intent data);

    public abstract void onNewIntent(Intent intent);

    public abstract void startActivityForResult(Intent intent, int requestCode);

    public abstract void startActivityForResult(Intent intent, int requestCode, Bundle options);

    public abstract void startActivity(Intent intent);

    public abstract void startActivity(Intent intent, Bundle options);

    public abstract void onConfigurationChanged(Configuration newConfig);

    public abstract void onSaveInstanceState(Bundle outState);

    public abstract void onRestoreInstanceState(Bundle savedInstanceState);
}
