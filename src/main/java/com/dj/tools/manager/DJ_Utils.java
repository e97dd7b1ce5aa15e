/*
 * Reads string values from the application's manifest meta-data.
 */
package com.dj.tools.manager;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * 工具
 */
public class DJ_Utils {

    /**
     * @return the manifest's meta-data value for key, or null
     */
    public static String getManifestMeta(Context context, String key) {
        try {
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            // Any value type is returned through toString, so an integer 5 comes back as "5". A
            // missing key, no meta-data block and an unknown package name all give null.
            Object value = metaData == null ? null : metaData.get(key);
            return value == null ? null : value.toString();
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
