/*
 * Drives BombExplosionActivity under Robolectric for each of its eight choices, indices 0 to 7,
 * which are stored as number_bomb before each start(). Touches go to imageViewFuse at fractions of
 * the display size. Time moves in two ways: idle() advances the paused main looper's clock for
 * work posted there, while pumpUntil() waits in real time for the bomb's own threads. An explosion
 * counts when one of three cracked-screen images shows, the bomb image is gone and one of three
 * sounds played. start() and tearDown() pause the current controller, so only the newest activity
 * stays resumed.
 */
package com.jalbeza.app.bomb_explosion.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.media.SoundPool;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;

import com.jalbeza.app.bomb_explosion.R;
import com.jalbeza.app.bomb_explosion.databinding.ActivityBombExplosionBinding;
import com.jalbeza.app.bomb_explosion.helpers.Preferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.Calendar;
import java.util.function.BooleanSupplier;

/**
 * Native graphics mode gives decoded resources and drawn bitmaps real pixels, which the sameAs and
 * getPixel checks below depend on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BombExplosionActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private ActivityController<BombExplosionActivity> controller;
    private BombExplosionActivity bomb;
    private ActivityBombExplosionBinding views;
    private int width;
    private int height;

    @Before
    public void setUp() {
        // Most tests need the drawn background rather than the camera preview; the camera test
        // turns the preview on itself.
        Preferences.putBoolean(context, "is_transparent_screen", false);
    }

    @After
    public void tearDown() {
        controller.pause();
    }

    private void start(int numberBomb) {
        // Pausing the previous activity first means a second start() in one test, as in the
        // grenade test, leaves only the new one resumed.
        if (controller != null) {
            controller.pause();
        }
        // Stored before the build, because the activity is set up inside it; 0 is the first bomb
        // and 7 the second grenade.
        Preferences.putInteger(context, "number_bomb", numberBomb);
        controller = Robolectric.buildActivity(BombExplosionActivity.class).setup();
        bomb = controller.get();
        views = bomb.activityBombExplosionBinding;
        width = bomb.getResources().getDisplayMetrics().widthPixels;
        height = bomb.getResources().getDisplayMetrics().heightPixels;
    }

    /** Touches the screen at fractions of its width and height, as the bomb handlers read them. */
    private void touch(int action, double x, double y) {
        // At 320x470, x 0.5 and y 0.47 land at (160, 220.9); the down time, event time and meta
        // state are all 0.
        views.imageViewFuse.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, (float) (width * x), (float) (height * y), 0));
    }

    private void tap(double x, double y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
    }

    private void swipeDown(double x, double y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        // The move is always 20 pixels below the press: 20/470 of the height, multiplied back by
        // 470. No ACTION_UP follows.
        touch(MotionEvent.ACTION_MOVE, x, y + 20.0 / height);
    }

    private void idle(long millis) {
        // Runs only the tasks due within that span of looper time, with no real waiting, so a 70 s
        // countdown passes at once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private Bitmap drawable(int id) {
        return BitmapFactory.decodeResource(bomb.getResources(), id);
    }

    private boolean shows(Drawable drawable, Bitmap expected) {
        // sameAs compares size, config and pixels; a ColorDrawable, a null or any other drawable
        // type counts as not showing the image.
        return drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap().sameAs(expected);
    }

    private void assertDigits(ImageView[] digitViews, int... digits) {
        for (int i = 0; i < digits.length; i++) {
            // Digit 5 resolves to the drawable number_05, so each entry must be a single digit
            // from 0 to 9.
            int id = bomb.getResources().getIdentifier("number_0" + digits[i], "drawable", bomb.getPackageName());
            assertTrue("digit " + i, shows(digitViews[i].getBackground(), drawable(id)));
        }
    }

    private void assertTimer(int... digits) {
        assertDigits(new ImageView[]{views.imageViewNumberOne, views.imageViewNumberTwo,
                views.imageViewNumberFour, views.imageViewNumberFive}, digits);
    }

    private boolean playedAny(int... sounds) {
        // soundPool is private to the activity and is read by reflection. One matching id is
        // enough, since the explosion may play any of several sounds.
        SoundPool soundPool = ReflectionHelpers.getField(bomb, "soundPool");
        for (int sound : sounds) {
            if (shadowOf(soundPool).wasResourcePlayed(sound)) {
                return true;
            }
        }
        return false;
    }

    /** The bomb's threads post to the main looper, which runs until the condition holds. */
    private void pumpUntil(String what, BooleanSupplier condition) throws InterruptedException {
        // The deadline is wall time, because the threads work in real time rather than on the
        // looper's clock; after 30 s the assert fails with the given message. The 20 ms sleep lets
        // those threads run between idle passes.
        long deadline = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            assertTrue(what, System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private void assertExplodes() throws InterruptedException {
        Bitmap[] crackedScreens = {drawable(R.drawable.cracked_screen01), drawable(R.drawable.cracked_screen02),
                drawable(R.drawable.cracked_screen03)};
        pumpUntil("no cracked screen", () -> shows(views.imageViewFuse.getDrawable(), crackedScreens[0])
                || shows(views.imageViewFuse.getDrawable(), crackedScreens[1])
                || shows(views.imageViewFuse.getDrawable(), crackedScreens[2]));
        assertEquals(View.GONE, views.imageViewBomb.getVisibility());
        assertTrue(playedAny(R.raw.sound_cracked_screen01, R.raw.sound_cracked_screen02, R.raw.sound_cracked_screen03));
    }

    private int alphaOfBombAt(double x, double y) {
        Bitmap bitmapBomb = ((BitmapDrawable) views.imageViewBomb.getDrawable()).getBitmap();
        // Reads the bomb bitmap at display coordinates, so it assumes that bitmap is at least as
        // large as the display. Alpha 0 marks an erased pixel and 255 an intact one.
        return Color.alpha(bitmapBomb.getPixel((int) (width * x), (int) (height * y)));
    }

    @Test
    public void backgroundIsCameraPreviewOrSavedColourOrGalleryImage() throws IOException {
        Preferences.putBoolean(context, "is_transparent_screen", true);
        start(0);
        SurfaceView surfaceView = views.surfaceView;
        SurfaceHolder holder = surfaceView.getHolder();
        // The fake holder records the activity's callbacks but calls none of them, so the test
        // delivers surface creation and change by hand.
        for (SurfaceHolder.Callback callback : shadowOf(surfaceView).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        Camera camera = ReflectionHelpers.getField(bomb, "mCamera");
        assertTrue(shadowOf(camera).isPreviewing());
        Camera.Parameters parameters = camera.getParameters();
        shadowOf(parameters).addSupportedPreviewSize(720, 480);
        camera.setParameters(parameters);
        for (SurfaceHolder.Callback callback : shadowOf(surfaceView).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceChanged(holder, PixelFormat.RGBA_8888, width, height);
        }
        // Beside 320x240 and 640x480, the 3:2 size is nearest the 320x470 surface's ratio, though not
        // its width.
        Camera.Size size = camera.getParameters().getPreviewSize();
        // Ratios: the surface gives 470/320 = 1.469, and 720x480 gives 1.5, off by 0.031. 640x480
        // and 320x240 give 1.333, off by 0.135.
        assertEquals(720, size.width);
        assertEquals(480, size.height);
        controller.pause();
        assertTrue(shadowOf(camera).isReleased());

        Preferences.putBoolean(context, "is_transparent_screen", false);
        Preferences.putInteger(context, "number_background", 0);
        Preferences.putInteger(context, "background_color", Color.GREEN);
        start(0);
        assertEquals(View.GONE, views.surfaceView.getVisibility());
        assertEquals(Color.GREEN, ((ColorDrawable) views.imageViewBackground.getBackground()).getColor());

        File photo = new File(context.getFilesDir(), "landscape.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Preferences.putInteger(context, "number_background", 1);
        Preferences.putString(context, "background_gallery_path", photo.getPath());
        start(0);
        Bitmap background = ((BitmapDrawable) views.imageViewBackground.getDrawable()).getBitmap();
        // The 40x20 image comes back as width by twice the width. At 320 that is 320x640, which
        // matches the image turned upright and scaled by 16.
        assertEquals(width, background.getWidth());
        assertEquals(width * 2, background.getHeight());
    }

    @Test
    public void bomb1TimerIsSetStartedStoppedAndExplodes() throws InterruptedException {
        start(0);
        Calendar now = Calendar.getInstance();
        pumpUntil("no date digits", () -> views.imageViewDateNumberTwo.getBackground() != null);
        int day = now.get(Calendar.DAY_OF_MONTH);
        int month = now.get(Calendar.MONTH) + 1;
        assertDigits(new ImageView[]{views.imageViewDateNumberOne, views.imageViewDateNumberTwo,
                views.imageViewDateNumberFour, views.imageViewDateNumberFive}, day / 10, day % 10, month / 10, month % 10);
        // After a pause longer than the clock's 5 s sleep, resuming brings the digits back.
        controller.pause();
        // Clearing one digit makes the next wait prove that the clock drew again after the resume,
        // and not before the pause.
        views.imageViewDateNumberTwo.setBackground(null);
        Thread.sleep(5500);
        controller.resume();
        pumpUntil("date digits stopped after resume", () -> views.imageViewDateNumberTwo.getBackground() != null);

        tap(0.36, 0.515);
        tap(0.63, 0.515);
        assertTimer(0, 1, 0, 1);

        // This tap starts the count. After one looper second, the tap near the top stops it, so
        // the next 70 s leave 0 0 5 9 with the bomb still shown.
        tap(0.5, 0.47);
        idle(1000);
        tap(0.5, 0.225);
        idle(70000);
        assertTimer(0, 0, 5, 9);
        assertEquals(View.VISIBLE, views.imageViewBomb.getVisibility());

        // Restarted with 59 s left, 60 s of looper time is enough for the timer to hide and the
        // bomb to go off.
        tap(0.5, 0.47);
        idle(60000);
        assertEquals(View.GONE, views.layoutTimer.getVisibility());
        assertExplodes();
    }

    @Test
    public void bomb2FuseBurnsDownErasingTheBombAndExplodes() throws InterruptedException {
        start(1);
        views.buttonFuse.performClick();
        assertExplodes();
        assertEquals(0, alphaOfBombAt(0.5, 0.08));
        assertEquals(255, alphaOfBombAt(0.5, 0.5));
    }

    @Test
    public void bomb3SwipeRunsFramesThenExplosionEndsOnCrackedScreen() throws InterruptedException {
        start(2);
        swipeDown(0.75, 0.18);
        assertExplodes();
    }

    @Test
    public void bomb4DialCountsDownOneSecondPerSixDegrees() throws InterruptedException {
        start(3);
        // A press 29.5 degrees left of straight up from the dial's centre: 331 degrees, 55 s.
        double angle = Math.toRadians(119.5);
        // The press is 100 px from the dial centre at 54% across and 67% down. At 320x470 this
        // gives about x 0.386 and y 0.485, with y subtracted because screen y grows downward.
        double x = 0.54 + 100 * Math.cos(angle) / width;
        double y = 0.67 - 100 * Math.sin(angle) / height;
        tap(x, y);
        // The dial holds 55 s: after 54.5 s of looper time the tip still shows, and one more
        // second passes 55 s and clears it.
        idle(54500);
        assertNotNull(((BitmapDrawable) views.imageViewTip.getDrawable()).getBitmap());
        idle(1000);
        assertNull(((BitmapDrawable) views.imageViewTip.getDrawable()).getBitmap());
        assertExplodes();
    }

    @Test
    public void bomb5FuseRunsRightToLeftAndExplodes() throws InterruptedException {
        start(4);
        views.buttonFuse.performClick();
        assertExplodes();
        assertEquals(0, alphaOfBombAt(0.5, 0.2));
        assertEquals(255, alphaOfBombAt(0.5, 0.6));
    }

    @Test
    public void bomb6KeypadTakesFourDigitsResetsAndCountsDown() throws InterruptedException {
        start(5);
        // Five key taps at three positions on one row; the asserts after the third and the fifth
        // tap record how the four digits fill.
        tap(0.41, 0.62);
        tap(0.53, 0.62);
        tap(0.65, 0.62);
        assertTimer(0, 2, 0, 3);
        tap(0.41, 0.62);
        tap(0.53, 0.62);
        assertTimer(2, 0, 3, 1);
        tap(0.64, 0.82);
        assertTimer(0, 0, 0, 0);

        // These are the same two taps as in the pause test; six seconds of looper time then bring
        // the explosion.
        tap(0.53, 0.69);
        tap(0.42, 0.82);
        idle(6000);
        assertExplodes();
    }

    @Test
    public void grenadePinSwipeDropsCotterAndExplodesWithItsSound() throws InterruptedException {
        start(6);
        // The second grenade takes its swipe higher, at 20% rather than 30% down, and each grenade
        // must play its own sound.
        swipeDown(0.4, 0.3);
        assertExplodes();
        assertTrue(playedAny(R.raw.sound_granade01));

        start(7);
        swipeDown(0.4, 0.2);
        assertExplodes();
        assertTrue(playedAny(R.raw.sound_granade02));
    }

    @Test
    public void pauseStopsTheTimerAndBackFinishes() {
        start(5);
        tap(0.53, 0.69);
        tap(0.42, 0.82);
        // Ten seconds of looper time pass after the pause while the timer and the bomb stay shown,
        // so no countdown runs while paused.
        controller.pause();
        idle(10000);
        assertEquals(View.VISIBLE, views.layoutTimer.getVisibility());
        assertEquals(View.VISIBLE, views.imageViewBomb.getVisibility());

        bomb.onBackPressed();
        assertTrue(bomb.isFinishing());
    }
}
