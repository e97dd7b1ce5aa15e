/*
 * Shows a full-screen solid-colour view as a splash and locks the orientation the subclass picks
 * through getIsLandscape. After 2000 ms it calls the subclass's onSplashStop on the thread that
 * ran onCreate. The subclass decides what follows.
 */
package com.dj.tools.manager;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

/**
 * 闪屏页：显示一块纯色占位，2 秒后调用 onSplashStop。
 */
public abstract class DJ_SplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The sensor variants allow either direction along the chosen axis, so the device can turn
        // over but the axis stays fixed.
        setRequestedOrientation(getIsLandscape() ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                : ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        View placeholder = new View(this);
        placeholder.setBackgroundColor(Color.rgb(0x1E, 0x5A, 0x96));
        setContentView(placeholder);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                onSplashStop();
            }
        }, 2000);
    }

    public abstract boolean getIsLandscape();

    public abstract void onSplashStop();
}
