/*
 * Walks the app from its launcher intent through the screens it opens by itself, all inside one
 * Robolectric test method. Providers are registered before any activity is built, so an activity
 * that reaches one while it is created finds it. Each turn of the loop builds one activity from
 * the last started intent, captures its window and then advances the main looper's clock. The next
 * started intent, if there is one, drives the following turn, and the loop ends when none was
 * started.
 */
package com.jalbeza.app.bomb_explosion;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start: does the device's part under Robolectric. It creates the manifest's providers,
 * launches the launcher activity, lets the splash's 3 s pass and follows each started activity,
 * printing its name and writing a PNG of it to target/screens/. Run by the README's start command,
 * not by the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        PackageManager packageManager = context.getPackageManager();
        for (ProviderInfo provider : packageManager.getPackageInfo(context.getPackageName(),
                PackageManager.GET_PROVIDERS).providers) {
            Robolectric.setupContentProvider((Class<ContentProvider>) Class.forName(provider.name), provider.authority);
        }

        Intent intent = packageManager.getLaunchIntentForPackage(context.getPackageName());
        File screens = new File("target/screens");
        screens.mkdirs();
        while (intent != null) {
            Class<? extends Activity> activityClass =
                    (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(activityClass, intent).setup().get();
            System.out.println(activityClass.getSimpleName());

            View decorView = activity.getWindow().getDecorView();
            // Relies on setup() having laid out the window: a decor view of zero width or height
            // would make createBitmap throw.
            Bitmap screen = Bitmap.createBitmap(decorView.getWidth(), decorView.getHeight(), Bitmap.Config.ARGB_8888);
            decorView.draw(new Canvas(screen));
            try (FileOutputStream out = new FileOutputStream(new File(screens, activityClass.getSimpleName() + ".png"))) {
                screen.compress(Bitmap.CompressFormat.PNG, 100, out);
            }

            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            // Takes only the oldest intent started since the last check, so a single path of
            // screens is followed. The looper time above lets the splash's delayed start fire
            // before the check.
            intent = shadowOf(activity).getNextStartedActivity();
        }
    }
}
