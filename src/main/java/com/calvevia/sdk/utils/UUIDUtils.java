/*
 * For two channel names checked against sdk_channel, replaces the uid with a name-based UUID of
 * its UTF-8 bytes, so one uid always maps to one UUID. Other channels keep the uid unchanged.
 */
package com.calvevia.sdk.utils;

import com.calvevia.sdk.config.Configurationer;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * 华为、荣耀渠道的 uid 转为 UUID
 */
public class UUIDUtils {

    public static String getHuaweiAndHonorUid(String uid) {
        String channel = Configurationer.getInstance().getSdkchannel();
        if (channel.equals("huawei") || channel.equals("honor")) {
            return UUID.nameUUIDFromBytes(uid.getBytes(StandardCharsets.UTF_8)).toString();
        }
        return uid;
    }
}
