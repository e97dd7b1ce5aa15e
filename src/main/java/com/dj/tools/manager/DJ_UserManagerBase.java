/*
 * Base for a channel manager. It keeps one DJ_UserListener that a subclass can read back, and
 * leaves starting a payment, with its params and result callback, to the subclass.
 */
package com.dj.tools.manager;

import android.app.Activity;

/**
 * 渠道管理基类
 */
public abstract class DJ_UserManagerBase {
    private DJ_UserListener userListener;

    public DJ_UserListener getUserListener() {
        return userListener;
    }

    public void setUserListener(DJ_UserListener userListener) {
        this.userListener = userListener;
    }

    public abstract void doStartPay(Activity activity, DJ_PayParams payParams, DJ_PayCallBack payCallBack);
}
