/*
 * Splash screen base class that forces landscape orientation and turns the parent's onSplashStop
 * into the subclass's abstract onJHSplashFinish.
 */
package com.privevia;

import com.dj.tools.manager.DJ_SplashActivity;

/**
 * 闪屏页，需继承此类
 * 
 */
public abstract class JHSplashActivity extends DJ_SplashActivity {

    @Override
    public boolean getIsLandscape() {
        return true;
    }

    @Override
    public void onSplashStop() {
        onJHSplashFinish();
    }

    /**
     * 闪屏结束时调用
     */
    public abstract void onJHSplashFinish();

}
