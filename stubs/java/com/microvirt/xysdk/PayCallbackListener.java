// Stand-in for the XiaoYao SDK's pay callback (the SDK cannot be had here); see XYSDK.
package com.microvirt.xysdk;

public interface PayCallbackListener {
    void onPayFinished(int resultCode);
}
