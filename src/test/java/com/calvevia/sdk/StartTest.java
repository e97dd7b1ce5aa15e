/*
 * Checks application start, init, exit and the lifecycle calls that the SDK passes on. The checks
 * use the result codes the base listener recorded and the log lines written under the Statistics,
 * JHSdkFunction, XYSDK and DJ_SDK tags. The first two tests only inspect what the base setup's
 * initApplication and init already produced. The others call the SDK directly, and their
 * assertions run without pumping the looper, so those callbacks must happen synchronously.
 */
package com.calvevia.sdk;

import android.content.Intent;
import android.os.Bundle;

import com.calvevia.sdk.callback.ExitListener;
import com.calvevia.sdk.config.Configurationer;
import com.microvirt.xysdk.XYSDK;

import java.util.Collections;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Application start, init, exit and the forwarded lifecycle. */
public class StartTest extends SdkTestBase {

    @Test
    public void initApplicationPreInitsStatisticsAndOcpc() {
        assertTrue(logged("Statistics", "preInit"));
        // JHSdkFunction logs its arguments through Arrays.deepToString, so the match is exact down
        // to argument order and the boolean's text.
        assertTrue(logged("JHSdkFunction", "initOCPCApplication[ocpc_app_demo, ocpc_key_demo, demo, true]"));
    }

    @Test
    public void initReportsStatisticsAndStartsFlaggedAdSdks() {
        // Exactly one 15 from the setup's init. A second report would also fail this check.
        assertEquals(1, Collections.frequency(codes(), 15));
        assertTrue(logged("JHSdkFunction", "initJuliangSDK[jl_app_demo, xiaoyao]"));
        assertTrue(logged("JHSdkFunction", "initKuai[kuai_app_demo, demo, xiaoyao]"));
        assertFalse(logged("JHSdkFunction", "initGDT")); // open_GDT is "0"
    }

    @Test
    public void statisticsInitFailureReports16() throws Exception {
        // With an empty app id the statistics init calls initError. The finally block restores the
        // value because the configuration map outlives this test.
        Configurationer.getChannelConf().put("sj_app_id", "");
        try {
            // Removes the setup's 15, so assertFalse checks only this second init.
            results.clear();
            ChannelSdk.getInstance().init(activity, game);
            assertTrue(codes().contains(16));
            assertFalse(codes().contains(15));
        } finally {
            Configurationer.getChannelConf().put("sj_app_id", "sj_app_demo");
        }
    }

    @Test
    public void exitConfirms() {
        // An array so that the anonymous listener can set it. The check comes right after exit
        // with no looper run, so onConfirm must be called synchronously.
        final boolean[] confirmed = {false};
        ChannelSdk.getInstance().exit(new ExitListener() {
            @Override
            public void onConfirm() {
                confirmed[0] = true;
            }
        });
        assertTrue(confirmed[0]);
    }

    @Test
    public void lifecycleReachesChannelStatisticsAndAds() throws Exception {
        signIn("lily");
        ChannelSdk sdk = ChannelSdk.getInstance();
        sdk.onPause();
        // onPause must hide the float window, and onResume below must show it again.
        assertFalse(XYSDK.isFloatWindowShown());
        assertTrue(logged("Statistics", "onPause") && logged("JHSdkFunction", "sendKuaiPause"));
        sdk.onResume();
        assertTrue(XYSDK.isFloatWindowShown());
        assertTrue(logged("Statistics", "onResume") && logged("JHSdkFunction", "sendKuaiResume") && logged("JHSdkFunction", "sendGDTResume"));

        sdk.onStart();
        sdk.onRestart();
        sdk.onStop();
        sdk.onNewIntent(new Intent());
        sdk.onActivityResult(1, 0, null);
        sdk.onSaveInstanceState(new Bundle());
        sdk.onRestoreInstanceState(new Bundle());
        for (String call : new String[]{"onStart", "onRestart", "onStop", "onNewIntent", "onActivityResult", "onSaveInstanceState", "onRestoreInstanceState"}) {
            // Passing the call name as the message makes a failure say which forwarded call was
            // not logged.
            assertTrue(call, logged("DJ_SDK", "ChannelManager-->" + call));
        }
        sdk.onRequestPermissionsResult(7, new String[]{"android.permission.CAMERA"}, new int[]{0});
        // deepToString prints the nested arrays, which gives [7, [android.permission.CAMERA],
        // [0]].
        assertTrue(logged("JHSdkFunction", "initOCPCPermissions[7, [android.permission.CAMERA], [0]]"));

        sdk.onDestroy();
        // onDestroy must log out with CP_LOGOUT_ACCOUNT, cancel the float window and exit the SDK.
        // Both logoutAccount and cancelFloatWindow clear the shown flag that the next line checks.
        assertTrue(logged("XYSDK", "logout: CP_LOGOUT_ACCOUNT") && logged("XYSDK", "float window cancelled") && logged("XYSDK", "SDK exited"));
        assertFalse(XYSDK.isFloatWindowShown());
    }
}
