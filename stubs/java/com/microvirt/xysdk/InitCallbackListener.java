// Stand-in for the XiaoYao SDK's init callback (the SDK cannot be had here); see XYSDK.
package com.microvirt.xysdk;

public interface InitCallbackListener {
    void onSDKInitFinished(int code, String msg);
}
