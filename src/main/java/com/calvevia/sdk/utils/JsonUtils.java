/*
 * Converts plain Java values to org.json types through JSONObject.wrap, which returns null for
 * values it cannot wrap.
 */
package com.calvevia.sdk.utils;

import org.json.JSONObject;

/**
 * JSON 工具
 */
public class JsonUtils {

    /**
     * A Map becomes a JSONObject, a collection a JSONArray.
     */
    public static Object obj2Json(Object obj) {
        return JSONObject.wrap(obj);
    }
}
