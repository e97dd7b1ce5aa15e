/*
 * Two activity tests under Robolectric: one for the splash screen's orientation, placeholder and
 * timed finish, and one for the notice page that a DJ login answer can open. The splash test needs
 * nothing from the SDK base setup beyond the runner. The notice test first sets the server's
 * /dj/login answer, then signs in through the base class, and only then reads the activity that
 * was started.
 */
package com.calvevia.sdk;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.calvevia.stub.StandInServer;
import com.dj.tools.manager.DJ_Notice;
import com.privevia.JHSplashActivity;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The splash screen and the notice. */
public class ScreenTest extends SdkTestBase {

    /**
     * Public and static so that Robolectric can create it reflectively. An inner class would have
     * no no-argument constructor. The flag is the only way the test sees the finish callback.
     */
    public static class GameSplash extends JHSplashActivity {
        boolean finished;

        @Override
        public void onJHSplashFinish() {
            finished = true;
        }
    }

    @Test
    public void splashShowsALandscapePlaceholderThenFinishes() {
        GameSplash splash = Robolectric.buildActivity(GameSplash.class).setup().get();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, splash.getRequestedOrientation());
        ViewGroup content = splash.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0).getBackground() instanceof ColorDrawable);
        assertFalse(splash.finished);
        // idleFor moves the main looper's clock 2 s ahead and runs every task due by then. The
        // assertion therefore holds only if the splash posts its finish with a delay of at most 2
        // s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(splash.finished);
    }

    @Test
    public void noticeInTheDjLoginAnswerOpensItsPage() throws Exception {
        String notice = "http://127.0.0.1:18630/notice";
        // This answer replaces the default /dj/login handling for every later request in this
        // test, until the clearAnswers call in the next test's setup. It still carries transType
        // CREATE_USER and code 0, so the login goes through with userId dj_ned.
        StandInServer.answer("/dj/login", 200,
                "{\"transType\":\"CREATE_USER\",\"code\":0,\"userId\":\"dj_ned\",\"token\":\"t1\",\"notice\":\"" + notice + "\"}");
        signIn("ned");
        // Gives null if nothing was started. The next line would then fail with an exception
        // rather than an assertion message.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(DJ_Notice.class.getName(), intent.getComponent().getClassName());

        // Built from the captured intent, so the page gets the same extras that the SDK put there.
        DJ_Notice page = Robolectric.buildActivity(DJ_Notice.class, intent).setup().get();
        ViewGroup content = page.findViewById(android.R.id.content);
        assertEquals(notice, shadowOf((WebView) content.getChildAt(0)).getLastLoadedUrl());
    }
}
