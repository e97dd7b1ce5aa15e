// Stand-in for the statistics SDK's init callback (the SDK cannot be had here); see SDKConfigure.
package com.xqhy.statistics.listener;

public interface IInitCallback {
    void initError(int eCode, String eMsg);

    void initSuccess();
}
