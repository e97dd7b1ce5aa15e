/*
 * Sends the player's real-name data to real_name_url from the channel config, using
 * ChannelSdkManager.onChannelPayReturn as the transport. It only logs the outcome; nothing is
 * reported to the game.
 */
package com.calvevia.sdk.upload;

import com.calvevia.sdk.callback.OrederReturnCallBack;
import com.calvevia.sdk.config.Configurationer;
import com.calvevia.sdk.log.Logger;
import com.calvevia.sdk.manager.ChannelSdkManager;

import java.util.HashMap;

/**
 * 实名信息上传到 real_name_url，结果只记日志。
 */
public class RealNameManager {
    private static final RealNameManager sRealNameManager = new RealNameManager();

    public static RealNameManager getInstance() {
        return sRealNameManager;
    }

    /**
     * Requires the config to be loaded, since getChannelConf returns null before that and this
     * line dereferences it.
     */
    public void uploadRealName(HashMap<String, Object> dataMap) {
        // The same signed form POST as the pay-return report.
        ChannelSdkManager.getInstance().onChannelPayReturn(Configurationer.getChannelConf().optString("real_name_url"), dataMap,
                new OrederReturnCallBack() {
                    @Override
                    public void onSuccess(int code, String message, String body) {
                        Logger.dev().i("real name upload success: " + body);
                    }

                    @Override
                    public void onFail(int code, String message) {
                        Logger.dev().i("real name upload failed: " + message);
                    }
                });
    }
}
