/*
 * Appends an MD5 signature, keyed by the config's app_key, to a query string.
 */
package com.calvevia.sdk.net;

import com.calvevia.sdk.config.Configurationer;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.json.JSONException;

/**
 * 请求签名
 */
public class Utils {

    /**
     * @return s + "&sign=" + md5 hex of (s + app_key)
     */
    public static String sign(String s) {
        try {
            // A missing app_key makes getValue throw, which surfaces as the IllegalStateException
            // below.
            String appKey = Configurationer.getChannelConf().getValue("app_key").toString();
            byte[] digest = MessageDigest.getInstance("MD5").digest((s + appKey).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            // %02x gives two lowercase hex digits per byte, so the sign is always 32 characters;
            // e.g. byte 0x0a becomes "0a".
            for (byte b : digest) hex.append(String.format("%02x", b));
            return s + "&sign=" + hex;
        } catch (JSONException | NoSuchAlgorithmException e) {
            throw new IllegalStateException("cannot sign without app_key", e);
        }
    }
}
