/*
 * Drives SplashActivity under Robolectric by advancing the main looper's clock by hand. It checks
 * that the launcher starts after three seconds, and that leaving early starts nothing. Leaving
 * early means Back, a Home broadcast or a destroy.
 */
package com.jalbeza.app.bomb_explosion.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private SplashActivity launch() {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Fails the test if the manifest's launch entry is not SplashActivity; with no launch
        // entry at all, intent is null and this line throws.
        assertEquals(SplashActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
    }

    private void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void splashOpensLauncherAfterThreeSeconds() {
        SplashActivity splash = launch();
        // The 2900 ms with no start and then 3000 ms with one pin the delay into the range above
        // 2900 and up to 3000 ms.
        idle(2900);
        assertNull(shadowOf(splash).getNextStartedActivity());
        idle(100);
        assertEquals(LauncherActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backHomeOrDestroyDuringSplashCancelsLauncher() {
        SplashActivity splash = launch();
        splash.onBackPressed();
        // 5000 ms is well past the 3000 ms delay, so a timer that was not cancelled would have
        // started the launcher by now.
        idle(5000);
        assertNull(shadowOf(splash).getNextStartedActivity());

        splash = launch();
        // Stands in for a Home press: a close-system-dialogs broadcast with reason "homekey" is
        // what the HomeWatcher receiver turns into onHomePressed.
        splash.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
        idle(5000);
        assertNull(shadowOf(splash).getNextStartedActivity());

        // Built without the launch intent and destroyed right after setup, before the delay can
        // run.
        splash = Robolectric.buildActivity(SplashActivity.class).setup().destroy().get();
        idle(5000);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
