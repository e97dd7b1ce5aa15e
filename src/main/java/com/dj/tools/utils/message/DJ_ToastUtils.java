/*
 * Shows a message briefly as a short-length toast on the given context.
 */
package com.dj.tools.utils.message;

import android.content.Context;
import android.widget.Toast;

/**
 * 提示
 */
public class DJ_ToastUtils {

    public static void show(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
