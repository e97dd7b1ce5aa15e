/*
 * Holds string helpers: an emptiness check and a key-sorted, URL-encoded key=value join.
 */
package com.calvevia.sdk.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;
import java.util.TreeMap;

/**
 * 字符串工具
 */
public class CharUtils {

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    /**
     * Keys in ascending order as key=value joined by &amp;, the values URL-encoded in UTF-8.
     */
    public static String getSortString(Map<String, ?> map) {
        StringBuilder sb = new StringBuilder();
        try {
            // TreeMap sorts by key and rejects a null key; e.g. {b=2, a="x y"} gives a=x+y&b=2,
            // and a null value becomes the text null.
            for (Map.Entry<String, ?> entry : new TreeMap<String, Object>(map).entrySet()) {
                if (sb.length() > 0) sb.append('&');
                sb.append(entry.getKey()).append('=').append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            // The platform always supports UTF-8, so this branch is not reached in practice.
            throw new IllegalStateException(e);
        }
        return sb.toString();
    }
}
