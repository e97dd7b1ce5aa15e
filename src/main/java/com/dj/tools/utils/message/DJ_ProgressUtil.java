/*
 * Shows and hides a spinner dialog while waiting on a request.
 */
package com.dj.tools.utils.message;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;

/**
 * 进度框
 */
public class DJ_ProgressUtil {

    public static ProgressDialog showByString(Activity activity, String message, DialogInterface.OnCancelListener cancelListener) {
        // The dialog is indeterminate and cancelable, so the back key closes it and runs
        // cancelListener.
        return ProgressDialog.show(activity, null, message, true, true, cancelListener);
    }

    public static void dismiss(ProgressDialog dialog) {
        // A null dialog or one already closed is ignored, so this may be called twice.
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }
}
