package com.calvevia.example;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.calvevia.sdk.ChannelSdk;
import com.calvevia.sdk.callback.ChannelListener;
import com.calvevia.sdk.callback.ExitListener;
import com.calvevia.stub.StandInServer;
import com.microvirt.xysdk.XYSDK;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import static org.robolectric.Shadows.shadowOf;

/**
 * The example game: GameApplication and GameActivity do the host's part, and run() plays the user
 * against the stand-ins: signs in with -Dexample.user, uploads a "create" role, pays
 * -Dexample.amount and exits. See README.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ExampleGame.GameApplication.class)
public class ExampleGame {
    /**
     * Last code the SDK gave the game, where -1 means none yet. It is volatile because the
     * listener writes it while the waiting loop reads it.
     */
    static volatile int lastResult = -1;

    public static class GameApplication extends Application {
        @Override
        public void onCreate() {
            super.onCreate();
            ChannelSdk.getInstance().initApplication(this);
        }
    }

    public static class GameActivity extends Activity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // init must run in onCreate, before the lifecycle forwards below reach the SDK. The
            // listener only prints the answer and stores its code.
            ChannelSdk.getInstance().init(this, new ChannelListener() {
                @Override
                public void onResult(int code, String message, HashMap<String, Object> dataMap) {
                    System.out.println("GAME: result " + code + " " + message + " " + dataMap);
                    lastResult = code;
                }
            });
        }

        @Override
        protected void onStart() {
            super.onStart();
            ChannelSdk.getInstance().onStart();
        }

        @Override
        protected void onRestart() {
            super.onRestart();
            ChannelSdk.getInstance().onRestart();
        }

        @Override
        protected void onResume() {
            super.onResume();
            ChannelSdk.getInstance().onResume();
        }

        @Override
        protected void onPause() {
            super.onPause();
            ChannelSdk.getInstance().onPause();
        }

        @Override
        protected void onStop() {
            super.onStop();
            ChannelSdk.getInstance().onStop();
        }

        @Override
        protected void onDestroy() {
            super.onDestroy();
            ChannelSdk.getInstance().onDestroy();
        }

        @Override
        protected void onNewIntent(Intent intent) {
            super.onNewIntent(intent);
            ChannelSdk.getInstance().onNewIntent(intent);
        }

        @Override
        protected void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            ChannelSdk.getInstance().onActivityResult(requestCode, resultCode, data);
        }

        @Override
        protected void onSaveInstanceState(Bundle outState) {
            super.onSaveInstanceState(outState);
            ChannelSdk.getInstance().onSaveInstanceState(outState);
        }

        @Override
        protected void onRestoreInstanceState(Bundle savedInstanceState) {
            super.onRestoreInstanceState(savedInstanceState);
            ChannelSdk.getInstance().onRestoreInstanceState(savedInstanceState);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            ChannelSdk.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Test
    public void run() throws Exception {
        StandInServer.start();
        ActivityController<GameActivity> game = Robolectric.buildActivity(GameActivity.class).setup();

        ChannelSdk.getInstance().login();
        // Plays the user signing in on the channel's login view. The name defaults to player1.
        XYSDK.userLogin(System.getProperty("example.user", "player1"));
        waitForResult();

        Map<String, Object> role = new HashMap<>();
        role.put("type", "create");
        role.put("role_id", "1001");
        role.put("role_name", "hero");
        role.put("server_id", "1");
        role.put("server_name", "server 1");
        role.put("level", "1");
        // Type create marks a new role. Pay needs an uploaded role, as PayTest shows.
        ChannelSdk.getInstance().uploadRole(role);

        // The amount is text; with the default 6 the channel is charged 600, as PayTest checks.
        // The timestamp keeps each order id unique across runs.
        JSONObject order = new JSONObject().put("amount", System.getProperty("example.amount", "6"))
                .put("product_id", "gem_pack").put("product_name", "gems").put("notify_url", "http://127.0.0.1:18630/notify")
                .put("order", "order" + System.currentTimeMillis()).put("extend", "example");
        ChannelSdk.getInstance().pay(order);
        waitForResult();

        // Exit confirmation only prints. The activity is then torn down by hand so the SDK sees
        // pause, stop and destroy.
        ChannelSdk.getInstance().exit(new ExitListener() {
            @Override
            public void onConfirm() {
                System.out.println("GAME: exit confirmed");
            }
        });
        game.pause().stop().destroy();
    }

    /** Runs the main looper until the SDK answers the game. */
    private static void waitForResult() throws InterruptedException {
        // Reset first, so a code left over from the previous step can't end this wait at once.
        lastResult = -1;
        // At most 200 rounds of 50 ms, about 10 s. The loop ends as soon as lastResult turns
        // non-negative, and returns without failing if it never does.
        for (int i = 0; i < 200 && lastResult < 0; i++) {
            // Runs everything queued on the main looper, so callbacks posted there can reach the
            // listener.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }
}
