/*
 * Runs a full-screen bomb scene picked by a stored preference, shown over either a live camera
 * preview or a color or picture background. init builds one of eight setups, each with its own
 * sounds, bitmaps and touch handling. User input starts the sequence: a keypad, a dial, a drag or
 * the fuse button. Timed parts then run either as CountDownTimers on the UI thread or as looping
 * Runnables on a single-worker bomb executor, and each sequence ends by submitting the shared
 * explosion Runnable to a second single-worker executor. Worker loops only advance positions and
 * frame indexes, and post all drawing through runOnUiThread into the shared mutable bitmaps
 * bitmapBomb and bitmapFuse. isActivityActive, cleared in onPause, ends every loop, and onCreate
 * must run loadPreferences before init.
 */
package com.jalbeza.app.bomb_explosion.activities;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.tellato.android.ads.ActionAdListener;
import com.tellato.android.common.tools.BitmapTools;
import com.jalbeza.app.bomb_explosion.R;
import com.jalbeza.app.bomb_explosion.databinding.ActivityBombExplosionBinding;
import com.jalbeza.app.bomb_explosion.helpers.CameraHelper;
import com.jalbeza.app.bomb_explosion.helpers.Preferences;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Random;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Implementing SurfaceHolder.Callback lets surfaceCreated, surfaceChanged and surfaceDestroyed
 * open, size and release the camera. The callback is registered only in transparent mode, so in
 * every other mode mCamera stays null.
 */
public class BombExplosionActivity extends BaseActivity implements SurfaceHolder.Callback {
    /**
     * These are the values of the "number_bomb" preference, one per layout built in init().
     */
    private static final int BOMB_1 = 0;
    private static final int BOMB_2 = 1;
    private static final int BOMB_3 = 2;
    private static final int BOMB_4 = 3;
    private static final int BOMB_5 = 4;
    private static final int BOMB_6 = 5;
    private static final int GRANADE_1 = 6;
    private static final int GRANADE_2 = 7;
    /**
     * Inflated in onCreate before init runs, and used by every method that touches a view.
     */
    ActivityBombExplosionBinding activityBombExplosionBinding;
    /**
     * Set when a sequence starts, whether from a tap, a drag, the fuse button or a dial release.
     * Each trigger checks it first, so a second start is ignored until a reset, stop or toggle
     * path in BOMB_1 or BOMB_6 clears it. The timer-editing taps also require it to be false.
     */
    private boolean isBombDestroyed = false;
    /**
     * Holds SoundPool sound IDs in load order, and the meaning of each index depends on the type.
     * BOMB_1 and BOMB_6 use 0 and 1 for the two timer loops and 2 for the explosion. BOMB_2,
     * BOMB_4 and BOMB_5 use 0 for the running sound and 1 for the explosion, while BOMB_3 and the
     * grenades use index 0 only.
     */
    private List<Integer> listLoadedSounds = new ArrayList<>();
    private SoundPool soundPool;
    /**
     * bitmapBomb is a mutable, screen-sized copy of the bomb drawable, and the fuse loops erase
     * parts of it. bitmapFuse is a screen-sized overlay that is redrawn on each frame; every type
     * except BOMB_3 creates it.
     */
    private Bitmap bitmapBomb, bitmapFuse;
    private Canvas canvasBomb, canvasFuse;
    /**
     * The CLEAR transfer mode makes every pixel covered by a draw transparent instead of painted.
     * drawRect with this paint cuts away part of bitmapBomb.
     */
    private Paint mPaintBomb;
    /**
     * Sound ID picked at random in init and played once the last explosion frame is reached.
     */
    private int soundCrackedScreen;
    /**
     * Holds a camera only from a successful surfaceCreated until onPause or surfaceDestroyed
     * releases it and sets it back to null.
     */
    private Camera mCamera;

    /**
     * Filled from the display metrics in init. Every touch zone, margin and bitmap size is a
     * fraction of these values.
     */
    private int screenHeight;
    private int screenWidth;
    /**
     * This Thread is never started. Only its run() is used, when threadPoolExecutorBomb's worker
     * executes it, so its counters and flags persist from one submission to the next.
     */
    private Thread thread;
    /**
     * When onResume finds the old thread has ended, it wraps runnableTimeAndDate in a new Thread,
     * because a finished Thread cannot be started again.
     */
    private Thread threadTimeAndDate;
    private Runnable runnableTimeAndDate;
    private boolean isTransparentBackground = false;
    private boolean isFuseActive = true;
    /**
     * Holds fuse frames for BOMB_2 and BOMB_5, animation frames for BOMB_3, or spoon frames for
     * the grenades.
     */
    private List<Bitmap> listFuseFrameBitmaps;
    /**
     * One of three frame sets, each frame decoded at screen size, picked at random in init.
     */
    List<Bitmap> listExplosionFrames = new ArrayList<>();
    /**
     * Built last in init for every type, then submitted to threadPoolExecutorExplosion by
     * whichever sequence ends first.
     */
    private Thread threadExplosion;
    /**
     * Each executor has one worker and an unbounded queue, so its tasks run one at a time in
     * submission order. The bomb loop and the explosion run on separate workers, which lets the
     * explosion start while the bomb loop ends.
     */
    private ThreadPoolExecutor threadPoolExecutorBomb, threadPoolExecutorExplosion;
    private int numberBomb;
    private int numberBackground;
    private String backgroundGalleryPath;
    private int backgroundColor;
    private Context mContext;
    private Bitmap bitmapCotter;
    /**
     * Countdown length in seconds for BOMB_1 and BOMB_6. Taps edit it, and each tick of the
     * CountDownTimer lowers it by one, so it always holds the remaining time.
     */
    private int timerValue = 0;
    /**
     * Every start path cancels this timer before creating a new one, and onPause cancels it as
     * well.
     */
    private CountDownTimer mCountDownTimer;
    /**
     * Checked by every worker loop on each pass. init sets it for BOMB_1 and onResume sets it for
     * all types, while onPause clears it.
     */
    private boolean isActivityActive;
    /**
     * Position of the previous touch event, used by the drag triggers of BOMB_3 and both grenades.
     */
    private int lastY;
    private int lastX;
    /**
     * Counts ACTION_DOWN events on the BOMB_6 keypad. A digit is accepted only while the count is
     * below 5.
     */
    private int digit = 0;
    /**
     * Dial angle for BOMB_4, in degrees clockwise from straight up, kept between 0 and 360.
     * lastAngel holds the value from the previous move event.
     */
    private int currentAngel = 0;
    private int lastAngel = 0;

    /**
     * Clears the whole overlay, then draws bitmap stretched to the screen's width but kept at its
     * own height, with its top-left corner at (leftMargin, topMargin). Negative offsets push it
     * partly off the top or left edge. It draws on canvasFuse and sets a view, so it is called
     * only from inside runOnUiThread blocks.
     */
    private void drawBitmap(Bitmap bitmap, int topMargin, int leftMargin) {
        canvasFuse.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        Rect wR = new Rect(leftMargin, topMargin, screenWidth + leftMargin, bitmap.getHeight() + topMargin);
        canvasFuse.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), wR, null);
        activityBombExplosionBinding.imageViewFuse.setImageBitmap(bitmapFuse);
    }

    /**
     * Reads a typed array of drawable resource IDs in order. With mutableBitmap set, each frame is
     * scaled to the full screen and copied as a mutable ARGB_8888 bitmap. Otherwise each frame
     * keeps its decoded size, so callers draw it at its own size.
     */
    private List<Bitmap> getBitmapFramesList(int explosionArray, boolean mutableBitmap) {
        List<Bitmap> framesList = new ArrayList<>();
        TypedArray imgs = getResources().obtainTypedArray(explosionArray);
        for (int position = 0; position < imgs.length(); position++) {
            if (!mutableBitmap) {
                Bitmap loadedBitmap = BitmapFactory.decodeResource(getResources(), imgs.getResourceId(position, 0));
                framesList.add(loadedBitmap);
            } else {
                Bitmap loadedBitmap = getMutableBitmapFromDrawable(imgs.getResourceId(position, 0), Bitmap.Config.ARGB_8888);
                framesList.add(loadedBitmap);
            }
        }
        // A TypedArray must be recycled after use, and only the copied bitmaps stay in framesList.
        imgs.recycle();

        return framesList;
    }

    /**
     * Measures the touch angle around a pivot at 54% of screen width and 67% of screen height,
     * with y flipped so that up is positive. atan2 gives degrees counterclockwise from the right,
     * and 90 minus that gives degrees clockwise from up, in the range -90 to just under 270. A
     * touch straight above the pivot gives 0, to its right 90, below it 180, and to its left -90,
     * which callers shift to 270.
     */
    private double getDegreesFromTouchEvent(float x, float y) {
        double aX = x - (screenWidth * 0.54);
        double aY = (screenHeight * 0.67) - y;

        return 90 + Math.toDegrees(Math.atan2(aY, aX)) * -1;
    }

    private List<String> getFramesListAssets(int explosionArray) {
        List<String> framesList = new ArrayList<>();
        TypedArray imgs = getResources().obtainTypedArray(explosionArray);
        for (int position = 0; position < imgs.length(); position++) {
            framesList.add(imgs.getString(position));
        }
        imgs.recycle();

        return framesList;
    }

    /**
     * Treats each array entry as an asset path and decodes it with BitmapTools, passing the screen
     * size as the requested size.
     */
    private List<Bitmap> getFramesListBitmapFromAssets(int explosionArray) {
        List<Bitmap> framesList = new ArrayList<>();
        TypedArray imgs = getResources().obtainTypedArray(explosionArray);
        for (int position = 0; position < imgs.length(); position++) {
            Bitmap sourceBitmap = BitmapTools.getBitmapFromAsset(mContext, imgs.getString(position), screenWidth, screenHeight);
            framesList.add(sourceBitmap);
        }
        imgs.recycle();

        return framesList;
    }

    /**
     * Decodes the drawable, scales it to exactly the screen size without keeping its aspect ratio,
     * then copies it as a mutable bitmap in the given config. new Canvas(bitmap) needs a mutable
     * bitmap, so canvasBomb depends on this copy.
     */
    private Bitmap getMutableBitmapFromDrawable(int drawable, Bitmap.Config config) {
        Bitmap sourceBitmap = BitmapFactory.decodeResource(mContext.getResources(), drawable);
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(sourceBitmap, screenWidth, screenHeight, true);

        return scaledBitmap.copy(config, true);
    }

    /**
     * nextInt excludes its bound, so adding 1 makes max inclusive. For example, getRandNumber(0,
     * 2) calls nextInt(3) and returns 0, 1 or 2, each with the same chance.
     */
    private int getRandNumber(int min, int max) {
        return new Random().nextInt((max - min) + 1) + min;
    }

    /**
     * Sets up background, sounds, bitmaps, views and touch handlers for numberBomb, using fields
     * set by loadPreferences. The handlers submit work to executors that onCreate creates right
     * after this returns, before any touch can arrive.
     */
    private void init() {
        // Allows up to three sounds to play at once on the music stream.
        soundPool = new SoundPool(3, AudioManager.STREAM_MUSIC, 0);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenHeight = displayMetrics.heightPixels;
        // Pixel sizes of the default display. Every later size and touch zone is derived from
        // these two values.
        screenWidth = displayMetrics.widthPixels;

        mPaintBomb = new Paint();
        mPaintBomb.setStyle(Paint.Style.FILL);
        mPaintBomb.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

        // Case 0 falls through to default, so each of the three explosion sets has one chance in
        // three.
        switch (getRandNumber(0, 2)) {
            case 1:
                listExplosionFrames = getFramesListBitmapFromAssets(R.array.explosionAnimation02);
                break;
            case 2:
                listExplosionFrames = getFramesListBitmapFromAssets(R.array.explosionAnimation03);
                break;
            default:
                listExplosionFrames = getFramesListBitmapFromAssets(R.array.explosionAnimation01);
                break;
        }

        // Uses the same draw with three outcomes as the explosion frames, but drawn separately, so
        // the sound and the picture set are independent.
        switch (getRandNumber(0, 2)) {
            case 1:
                soundCrackedScreen = soundPool.load(mContext, R.raw.sound_cracked_screen02, 0);
                break;
            case 2:
                soundCrackedScreen = soundPool.load(mContext, R.raw.sound_cracked_screen03, 0);
                break;
            default:
                soundCrackedScreen = soundPool.load(mContext, R.raw.sound_cracked_screen01, 0);
                break;
        }

        // In transparent mode the camera preview in the surface view is the background. The camera
        // is opened only once surfaceCreated reports that the surface exists.
        if (isTransparentBackground) {
            // Transparent background.
            activityBombExplosionBinding.surfaceView.setVisibility(View.VISIBLE);
            SurfaceHolder surfaceHolder = activityBombExplosionBinding.surfaceView.getHolder();
            surfaceHolder.addCallback(this);
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        } else {
            activityBombExplosionBinding.surfaceView.setVisibility(View.GONE);

            // Background 0 paints backgroundColor, and 1 shows the stored gallery picture if a
            // path was saved. Any other value leaves imageViewBackground as the layout defines it.
            switch (numberBackground) {
                case 0: {
                    activityBombExplosionBinding.imageViewBackground.setBackgroundColor(backgroundColor);
                    break;
                }
                case 1: {
                    if (backgroundGalleryPath != null) {
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                        // decodeFile returns null when the file cannot be decoded. resize passes
                        // null through, and setImageBitmap(null) then leaves the view empty.
                        Bitmap source = BitmapFactory.decodeFile(backgroundGalleryPath, options);
                        activityBombExplosionBinding.imageViewBackground.setImageBitmap(resize(source, screenWidth, screenHeight));
                    }
                    break;
                }
            }
        }

        // layoutParams fills the parent, and a type's setMargins call then shrinks it. For
        // example, BOMB_2 uses it to limit the fuse button to one corner.
        ViewGroup.MarginLayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ViewGroup.MarginLayoutParams layoutParams4TimerLayout = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ViewGroup.MarginLayoutParams layoutParams4TimerAndDateLayout = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Each case loads its sounds in a fixed order because later code looks them up by index in
        // listLoadedSounds.
        switch (numberBomb) {
            case BOMB_1: {
                listLoadedSounds.add(soundPool.load(mContext, R.raw.sound_timer_01, 0)); // ticking idx 0
                listLoadedSounds.add(soundPool.load(mContext, R.raw.sound_timer_02, 0)); // ticking idx 1

                switch (getRandNumber(0, 3)) {
                    case 1:
                        listLoadedSounds.add(soundPool.load(mContext, R.raw.sound_explosion_02, 0)); // explosion 2 idx 2
                        break;
                    case 2:
                        listLoadedSounds.add(soundPool.load(mContext, R.raw.sound_explosion_03, 0)); // explosion 3 idx 2
                        break;
                    case 3:
                        listLoadedSounds.add(soundPool.load(mContext, R.raw.sound_explosion_04, 0)); // explosion 4 idx 2
                        break;
                    default:
                        listLoadedSounds.add(soundPool.load(mContext, R.raw.sound_explosion_01, 0)); // explosion 1 idx 2
                        break;
                }

                Bitmap.Config config = Bitmap.Config.ARGB_8888;

                // canvasBomb draws into this mutable copy, so erasing through canvasBomb changes
                // what imageViewBomb shows.
                bitmapBomb = getMutableBitmapFromDrawable(R.drawable.bomb01, config);
                canvasBomb = new Canvas(bitmapBomb);
                activityBombExplosionBinding.imageViewBomb.setImageBitmap(bitmapBomb);

                bitmapFuse = Bitmap.createBitmap(screenWidth, screenHeight, config);
                canvasFuse = new Canvas(bitmapFuse);

                activityBombExplosionBinding.buttonFuse.setVisibility(View.GONE);
                activityBombExplosionBinding.layoutTimer.setVisibility(View.VISIBLE);

                // Places the timer display by margins, as fractions of the screen. On a 1080 by
                // 1920 screen the margins are left 367, top 576, right 378 and bottom 1248.
                layoutParams4TimerLayout.setMargins((int) (screenWidth * 0.34), (int) (screenHeight * 0.3), (int) (screenWidth * 0.35), (int) (screenHeight * 0.65));
                activityBombExplosionBinding.layoutTimer.setLayoutParams(layoutParams4TimerLayout);

                activityBombExplosionBinding.layoutTimeAndDate.setVisibility(View.VISIBLE);
                layoutParams4TimerAndDateLayout.setMargins((int) (screenWidth * 0.34), (int) (screenHeight * 0.38), (int) (screenWidth * 0.35), (int) (screenHeight * 0.6));
                activityBombExplosionBinding.layoutTimeAndDate.setLayoutParams(layoutParams4TimerAndDateLayout);

                // Set here because the time thread started below checks it straight away, and
                // onResume has not run yet during onCreate.
                isActivityActive = true;

                // This refreshes the date and time digits every 5 s while isActivityActive holds,
                // and the loop exits once onPause clears it; onResume starts it again if it has
                // ended. Views are touched only inside runOnUiThread.
                runnableTimeAndDate = new Runnable() {
                    @Override
                    public void run() {
                        while (isActivityActive) {
                            Calendar calendar = Calendar.getInstance();
                            final int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
                            final int currentMinutes = calendar.get(Calendar.MINUTE);
                            final int currentMonth = calendar.get(Calendar.MONTH) + 1;
                            final int currentDay = calendar.get(Calendar.DAY_OF_MONTH);

                            // Splits each value into tens and units digits. For example, day 27
                            // gives unityDay 7 and tensDay 2, and hour 9 gives 9 and 0.
                            final int unityDay = currentDay % 10;
                            final int tensDay = (currentDay - unityDay) / 10;

                            final int unityMonth = currentMonth % 10;
                            final int tensMonth = (currentMonth - unityMonth) / 10;

                            final int unityHour = currentHour % 10;
                            final int tensHour = (currentHour - unityHour) / 10;

                            final int unityMinute = currentMinutes % 10;
                            final int tensMinute = (currentMinutes - unityMinute) / 10;

                            // Views may only be changed on the UI thread, so the digits computed
                            // on this worker are posted there.
                            BombExplosionActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    setNumber(activityBombExplosionBinding.imageViewDateNumberOne, tensDay);
                                    setNumber(activityBombExplosionBinding.imageViewDateNumberTwo, unityDay);

                                    setNumber(activityBombExplosionBinding.imageViewDateNumberFour, tensMonth);
                                    setNumber(activityBombExplosionBinding.imageViewDateNumberFive, unityMonth);

                                    setNumber(activityBombExplosionBinding.imageViewDateNumberEight, tensHour);
                                    setNumber(activityBombExplosionBinding.imageViewDateNumberNine, unityHour);

                                    setNumber(activityBombExplosionBinding.imageViewDateNumberEleven, tensMinute);
                                    setNumber(activityBombExplosionBinding.imageViewDateNumberTwelve, unityMinute);
                                }
                            });
                            try {
                                Thread.sleep(5000);
                            } catch (InterruptedException e) {
                                Log.e("Error", e.getMessage(), e);
                            }
                        }
                    }
                };
                threadTimeAndDate = new Thread(runnableTimeAndDate);
                threadTimeAndDate.start();

                // BOMB_1 reacts only to ACTION_DOWN. The tap is tested against rectangles given as
                // fractions of the screen size, in the order written, and the first match wins.
                activityBombExplosionBinding.imageViewFuse.setOnTouchListener(new View.OnTouchListener() {
                    int x, y;

                    @Override
                    public boolean onTouch(View view, MotionEvent event) {

                        if (event.getAction() == MotionEvent.ACTION_DOWN) {

                            x = (int) event.getX();
                            y = (int) event.getY();

                            digit++;

                            // A tap between 50% and 53% of height and 32% and 40% of width adds 60
                            // seconds. Every editing zone also requires the timer to be visible
                            // and no countdown to have started.
                            if (y > (int) (screenHeight * 0.5) && y < (int) (screenHeight * 0.53) && x > (int) (screenWidth * 0.32) && x < (int) (screenWidth * 0.4) && !isBombDestroyed && activityBombExplosionBinding.layoutTimer.getVisibility() == View.VISIBLE) {
                                // increment
                                timerValue += 60;
                            } else if (y > (int) (screenHeight * 0.54) && y < (int) (screenHeight * 0.58) && x > (int) (screenWidth * 0.27) && x < (int) (screenWidth * 0.35) && !isBombDestroyed && activityBombExplosionBinding.layoutTimer.getVisibility() == View.VISIBLE) {
                                // decrement
                                timerValue -= 60;

                                // Clamps at zero, so 45 seconds minus 60 gives 0, not -15.
                                if (timerValue < 0) {
                                    timerValue = 0;
                                }
                            } else if (y > (int) (screenHeight * 0.5) && y < (int) (screenHeight * 0.53) && x > (int) (screenWidth * 0.58) && x < (int) (screenWidth * 0.68) && !isBombDestroyed && activityBombExplosionBinding.layoutTimer.getVisibility() == View.VISIBLE) {
                                // increment
                                timerValue += 1;
                            } else if (y > (int) (screenHeight * 0.54) && y < (int) (screenHeight * 0.58) && x > (int) (screenWidth * 0.63) && x < (int) (screenWidth * 0.71) && !isBombDestroyed && activityBombExplosionBinding.layoutTimer.getVisibility() == View.VISIBLE) {
                                // decrement
                                timerValue -= 1;

                                if (timerValue < 0) {
                                    timerValue = 0;
                                }
                            } else if (y > (int) (screenHeight * 0.62) && y < (int) (screenHeight * 0.65) && x > (int) (screenWidth * 0.63) && x < (int) (screenWidth * 0.71)) {
                                if (mCountDownTimer != null) {
                                    mCountDownTimer.cancel();
                                    mCountDownTimer = null;
                                }
                                if (soundPool != null) {
                                    soundPool.autoPause();
                                }
                                isBombDestroyed = false;
                                if (activityBombExplosionBinding.layoutTimer.getVisibility() == View.VISIBLE) {
                                    // hide widget design
                                    activityBombExplosionBinding.layoutTimeAndDate.setVisibility(View.GONE);
                                    activityBombExplosionBinding.layoutTimer.setVisibility(View.GONE);
                                } else {
                                    // show widget design
                                    activityBombExplosionBinding.layoutTimeAndDate.setVisibility(View.VISIBLE);
                                    activityBombExplosionBinding.layoutTimer.setVisibility(View.VISIBLE);
                                }
                            } else if (y > (int) (screenHeight * 0.45) && y < (int) (screenHeight * 0.49) && x > (int) (screenWidth * 0.35) && x < (int) (screenWidth * 0.65) && !isBombDestroyed && activityBombExplosionBinding.layoutTimer.getVisibility() == View.VISIBLE) {
                                // start timer
                                isBombDestroyed = true;
                                if (mCountDownTimer != null) {
                                    mCountDownTimer.cancel();
                                    mCountDownTimer = null;
                                }
                                // A loop value of -1 repeats the sound until autoPause stops it.
                                soundPool.play(listLoadedSounds.get(0), 1.0f, 1.0f, 0, -1, 0.99f);
                                // Runs for timerValue seconds and ticks once a second. With
                                // timerValue at 0 the duration is zero, and CountDownTimer.start
                                // then calls onFinish straight away, so the bomb goes off at once.
                                mCountDownTimer = new CountDownTimer(timerValue * 1000, 1000) {

                                    @Override
                                    public void onFinish() {
                                        timerValue -= 1;
                                        updateTimer(timerValue);

                                        // Hides both timer layouts before the explosion frames
                                        // take over imageViewFuse. The explosion frames then run
                                        // on their own executor rather than on the UI thread.
                                        activityBombExplosionBinding.layoutTimer.setVisibility(View.GONE);
                                        activityBombExplosionBinding.layoutTimeAndDate.setVisibility(View.GONE);
                                        threadPoolExecutorExplosion.submit(threadExplosion);
                                        soundPool.autoPause();
                                        soundPool.play(listLoadedSounds.get(2), 1.0f, 1.0f, 0, 0, 0.99f);
                                    }

                                    @Override
                                    public void onTick(long millisUntilFinished) {
                                        timerValue -= 1;
                                        updateTimer(timerValue);

                                        // In the last 10 seconds every tick pauses all sounds and
                                        // restarts sound 1 as a loop, so from then on only the
                                        // second timer sound is heard.
                                        if (millisUntilFinished <= 10000 && isBombDestroyed) {
                                            soundPool.autoPause();
                                            soundPool.play(listLoadedSounds.get(1), 1.0f, 1.0f, 0, -1, 0.99f);
                                        }
                                    }
                                };
                                mCountDownTimer.start();
                            } else if (y > (int) (screenHeight * 0.56) && y < (int) (screenHeight * 0.62) && x > (int) (screenWidth * 0.39) && x < (int) (screenWidth * 0.61) && !isBombDestroyed && activityBombExplosionBinding.layoutTimer.getVisibility() == View.VISIBLE) {
                                // reset timer
                                timerValue = 0;
                                if (mCountDownTimer != null) {
                                    mCountDownTimer.cancel();
                                    mCountDownTimer = null;
                                }
                                if (soundPool != null) {
                                    soundPool.autoPause();

                                }
                                isBombDestroyed = false;
                            } else if (y > (int) (screenHeight * 0.2) && y < (int) (screenHeight * 0.25) && x > (int) (screenWidth * 0.35) && x < (int) (screenWidth * 0.65) && activityBombExplosionBinding.layoutTimer.getVisibility() == View.VISIBLE) {
                                // stop timer
                                isBombDestroyed = false;
                                if (mCountDownTimer != null) {
                                    mCountDownTimer.cancel();
                                    mCountDownTimer = null;
                                }

                                if (soundPool != null) {
                                    soundPool.autoPause();
                                }
                            }

                            // Runs on every ACTION_DOWN, including taps outside all zones, so the
                            // display always matches timerValue.
                            updateTimer(timerValue);
                        }
                        // Returning true consumes the gesture, so the view keeps receiving its
                        // events.
                        return true;
                    }
                });
                break;
            }
            // BOMB_2 loads the fuse sound at 0 and an explosion at 1. The fuse runnable starts
            // only from buttonFuse.
            case BOMB_2: {
                listLoadedSounds.add(soundPool.load(mContext, R.raw.sound_fuse, 0));

                switch (getRandNumber(0, 3)) {
                    case 1:
                        listLoadedSounds.add(soundPool.load(mContext, R.raw.sound_explosion_02, 0)); // explosion 2 idx 1
                        break;
                    case 2:
                        listLoadedSounds.add(soundPool.load(mContext, R.raw.sound_explosion_03, 0)); // explosion 3 idx 1
                        break;
                    case 3:
                        listLoadedSounds.add(soundPool.load(mContext, R.raw.sound_explosion_04, 0)); // explosion 4 idx 1
                        break;
                    default:
                        listLoadedSounds.add(soundPool.load(mContext, R.raw.sound_explosion_01, 0)); // explosion 1 idx 1
                        break;
                }

                listFuseFrameBitmaps = new ArrayList<>();
                listFuseFrameBitmaps = getBitmapFramesList(R.array.fuseAnimation, false);

                Bitmap.Config config = Bitmap.Config.ARGB_8888;

                bitmapBomb = getMutableBitmapFromDrawable(R.drawable.bomb02, config);
                canvasBomb = new Canvas(bitmapBomb);
                activityBombExplosionBinding.imageViewBomb.setImageBitmap(bitmapBomb);

                bitmapFuse = Bitmap.createBitmap(screenWidth, screenHeight, config);
                canvasFuse = new Canvas(bitmapFuse);

                // Right and bottom margins of 60% and 80% leave the fuse button covering only the
                // top-left 40% by 20% of the screen.
                layoutParams.setMargins(0, 0, (int) (screenWidth * 0.6), (int) (screenHeight * 0.8));
                activityBombExplosionBinding.buttonFuse.setLayoutParams(layoutParams);

                // Built only after listFuseFrameBitmaps is set, because the runnable's instance
                // initializer reads the first frame as soon as it is constructed.
                thread = runnableBomb2();
                break;
            }
            // BOMB_3 needs only an explosion sound at index 0. It creates no overlay bitmap, since
            // its frames go straight onto imageViewFuse.
            case BOMB_3: {
                switch (getRandNumber(0, 3)) {
                    case 1:
                        listLoadedSounds.add(soundPool.load(mContext, R.raw.sound_explosion_02, 0)); // explosion 2 idx 0
                        break;
                    case 2:
                        listLoadedSounds.add(soundPool.load(mContext, R.raw.sound_explosion_03, 0)); // explosion 3 idx 0
                        break;
                    case 3:
                        listLoadedSounds.add(soundPool.load(mContext, R.raw.sound_explosion_04, 0)); // explosion 4 idx 0
                        break;
                    default:
                        listLoadedSounds.add(soundPool.load(mContext, R.raw.sound_explosion_01, 0)); // explosion 1 idx 0
                        break;
                }

                bitmapBomb = getMutableBitmapFromDrawable(R.drawable.bomb03, Bitmap.Config.ARGB_8888);
                canvasBomb = new Canvas(bitmapBomb);
                activityBombExplosionBinding.imageViewBomb.setImageBitmap(bitmapBomb);

                listFuseFrameBitmaps = new ArrayList<>();
                listFuseFrameBitmaps = getBitmapFramesList(R.array.bombAnimation03, false);

                layoutParams.setMargins((int) (screenWidth * 0.6), (int) (screenHeight * 0.15), 0, (int) (screenHeight * 0.7));
                activityBombExplosionBinding.buttonFuse.setLayoutParams(layoutParams);
                activityBombExplosionBinding.buttonFuse.setVisibility(View.GONE);

                // A drag starts BOMB_3, and its thread field is assigned before any touch can call
                // it.
                activityBombExplosionBinding.imageViewFuse.setOnTouchListener(new View.OnTouchListener() {

                    @Override
                    public boolean onTouch(View v, MotionEvent event) {

                        int x = (int) event.getX();
                        int y = (int) event.getY();

                        switch (event.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                lastX = x;
                                lastY = y;
                                break;

                            case MotionEvent.ACTION_UP:
                                break;

                            case MotionEvent.ACTION_MOVE:
                                // Inside the zone from 60% to 90% of width and 15% to 30% of
                                // height, a move of more than 15 pixels downward since the
                                // previous event starts the sequence. lastY is updated on every
                                // event, so a slow drag that moves 15 pixels or less per event
                                // never triggers it.
                                if (x > (int) (screenWidth * 0.6) && x < (int) (screenWidth * 0.9) && y > (int) (screenHeight * 0.15) && y < (int) (screenHeight * 0.3) && !isBombDestroyed) {
                                    if (y - lastY > 15) {
                                        isBombDestroyed = true;
                                        threadPoolExecutorBomb.submit(thread);
                                    }
                                }
                                break;
                        }

                        lastX = x;
                        lastY = y;
                        return true;
                    }
                });
                thread = runnableBomb3();
                break;
            }
            // BOMB_4 uses a dial: the angle where the finger is lifted sets the countdown, and the
            // tip then turns back to zero.
            case BOMB_4: {
                listLoadedSounds.add(soundPool.load(mContext, R.raw.sound_timer_bomb04, 0));

                switch (getRandNumber(0, 3)) {
                    case 1:
                        listLoadedSounds.add(soundPool.load(mContext, R.raw.sound_explosion_02, 0)); // explosion 2 idx 1
                        break;
                    case 2:
                        listLoadedSounds.add(soundPool.load(mContext, R.raw.sound_explosion_03, 0)); // explosion 3 idx 1
                        break;
                    case 3:
                        listLoadedSounds.add(soundPool.load(mContext, R.raw.sound_explosion_04, 0)); // explosion 4 idx 1
                        break;
                    default:
                        listLoadedSounds.add(soundPool.load(mContext, R.raw.sound_explosion_01, 0)); //explosion 1 idx 1
                        break;
                }

                Bitmap.Config config = Bitmap.Config.ARGB_8888;
                bitmapBomb = getMutableBitmapFromDrawable(R.drawable.bomb04, config);
                canvasBomb = new Canvas(bitmapBomb);
                activityBombExplosionBinding.imageViewBomb.setImageBitmap(bitmapBomb);

                activityBombExplosionBinding.buttonFuse.setVisibility(View.GONE);
                activityBombExplosionBinding.imageViewTip.setVisibility(View.VISIBLE);

                // Decoded at its own size. It is rotated about its horizontal centre at 90% of its
                // height, then moved so that point sits at 52% of width and 56% of height.
                Bitmap bitmapTip = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.bomb04_tip);

                bitmapFuse = Bitmap.createBitmap(screenWidth, screenHeight, config);
                canvasFuse = new Canvas(bitmapFuse);

                Matrix matrix = new Matrix();
                matrix.postRotate(0.0f, bitmapTip.getWidth() * 0.5f, bitmapTip.getHeight() * 0.9f);
                matrix.postTranslate((int) (screenWidth * 0.52), (int) (screenHeight * 0.56));
                canvasFuse.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                canvasFuse.drawBitmap(bitmapTip, matrix, new Paint());

                activityBombExplosionBinding.imageViewTip.setImageBitmap(bitmapFuse);
                // Every event, including those after the countdown starts, ends by redrawing the
                // tip at currentAngel.
                activityBombExplosionBinding.imageViewFuse.setOnTouchListener(new View.OnTouchListener() {

                    @Override
                    public boolean onTouch(View view, MotionEvent event) {
                        if (!isBombDestroyed) {
                            switch (event.getAction()) {
                                case MotionEvent.ACTION_MOVE:
                                    currentAngel = (int) getDegreesFromTouchEvent(event.getX(), event.getY());
                                    if (currentAngel < 0) {
                                        currentAngel = currentAngel + 360;
                                    }

                                    // A jump of more than 90 degrees between events is taken as a
                                    // wrap past the top. Coming from above 270 the angle clamps to
                                    // 360, from below 90 it clamps to 0, and otherwise it keeps
                                    // the last value. For example, a move from 350 to 10 differs
                                    // by 340 and gives 360, so the dial cannot go past one full
                                    // turn.
                                    if (Math.abs(currentAngel - lastAngel) > 90) {
                                        if (lastAngel > 270) {
                                            currentAngel = 360;
                                        } else if (lastAngel < 90) {
                                            currentAngel = 0;
                                        } else {
                                            currentAngel = lastAngel;
                                        }
                                    }

                                    if (currentAngel > 360) {
                                        currentAngel = 360;
                                    }

                                    lastAngel = currentAngel;

                                    break;

                                case MotionEvent.ACTION_DOWN:
                                    currentAngel = (int) getDegreesFromTouchEvent(event.getX(), event.getY());
                                    if (currentAngel < 0) {
                                        // On a press, a negative angle is shifted by a full turn,
                                        // as in ACTION_MOVE, so -30 becomes 330.
                                        currentAngel = 360 + currentAngel;
                                    }
                                    break;

                                case MotionEvent.ACTION_UP:
                                    if (mCountDownTimer != null) {
                                        mCountDownTimer.cancel();
                                        mCountDownTimer = null;
                                    }

                                    // Only the first lift starts a countdown, because once this
                                    // flag is set later events skip the switch.
                                    isBombDestroyed = true;
                                    soundPool.play(listLoadedSounds.get(0), 1.0f, 1.0f, 0, -1, 0.99f);

                                    // Uses six degrees per second with integer division. For
                                    // example, 360 gives 60 seconds and 95 gives 15 seconds, since
                                    // 95 divided by 6 is 15.
                                    mCountDownTimer = new CountDownTimer((currentAngel / 6) * 1000, 1000) {

                                        @Override
                                        public void onFinish() {
                                            currentAngel = currentAngel - 6;
                                            // Clears the tip from view before the explosion frames
                                            // play.
                                            activityBombExplosionBinding.imageViewTip.setImageBitmap(null);
                                            threadPoolExecutorExplosion.submit(threadExplosion);
                                            soundPool.autoPause();
                                            soundPool.play(listLoadedSounds.get(1), 1.0f, 1.0f, 0, 0, 0.99f);
                                        }

                                        @Override
                                        public void onTick(long millisUntilFinished) {
                                            // Each tick turns the tip back six degrees and redraws
                                            // it, so the dial moves toward zero as time runs out.
                                            currentAngel = currentAngel - 6;
                                            Matrix matrix = new Matrix();
                                            matrix.postRotate(currentAngel, bitmapTip.getWidth() * 0.5f, bitmapTip.getHeight() * 0.9f);
                                            matrix.postTranslate((int) (screenWidth * 0.52), (int) (screenHeight * 0.56));

                                            canvasFuse.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                                            canvasFuse.drawBitmap(bitmapTip, matrix, new Paint());
                                            activityBombExplosionBinding.imageViewTip.setImageBitmap(bitmapFuse);
                                        }
                                    }.start();
                                    break;
                            }
                        }

                        // Redraws after every event so the tip follows the finger during
                        // ACTION_MOVE.
                        Matrix matrix = new Matrix();
                        matrix.postRotate(currentAngel, bitmapTip.getWidth() * 0.5f, bitmapTip.getHeight() * 0.9f);
                        matrix.postTranslate((int) (screenWidth * 0.52), (int) (screenHeight * 0.56));

                        canvasFuse.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                        canvasFuse.drawBitmap(bitmapTip, matrix, new Paint());
                        activityBombExplosionBinding.imageViewTip.setImageBitmap(bitmapFuse);

                        return true;

                    }
                });
                break;
            }
            // BOMB_5 works like BOMB_2, with the fuse sound at 0 and an explosion at 1, but its
            // fuse burns leftwards across the top of the bomb.
            case BOMB_5: {
                listLoadedSounds.add(soundPool.load(mContext, R.raw.sound_fuse, 0));

                switch (getRandNumber(0, 3)) {
                    case 1:
                        listLoadedSounds.add(soundPool.load(mContext, R.raw.sound_explosion_02, 0)); // explosion 2 idx 1
                        break;
                    case 2:
                        listLoadedSounds.add(soundPool.load(mContext, R.raw.sound_explosion_03, 0)); // explosion 3 idx 1
                        break;
                    case 3:
                        listLoadedSounds.add(soundPool.load(mContext, R.raw.sound_explosion_04, 0)); // explosion 4 idx 1
                        break;
                    default:
                        listLoadedSounds.add(soundPool.load(mContext, R.raw.sound_explosion_01, 0)); // explosion 1 idx 1
                        break;
                }

                listFuseFrameBitmaps = new ArrayList<>();

                listFuseFrameBitmaps = getBitmapFramesList(R.array.fuseAnimation, false);

                Bitmap.Config config = Bitmap.Config.ARGB_8888;

                bitmapBomb = getMutableBitmapFromDrawable(R.drawable.bomb05, config);
                canvasBomb = new Canvas(bitmapBomb);
                activityBombExplosionBinding.imageViewBomb.setImageBitmap(bitmapBomb);

                bitmapFuse = Bitmap.createBitmap(screenWidth, screenHeight, config);
                canvasFuse = new Canvas(bitmapFuse);

                // Margins of 60% on the left, 15% on top and 70% at the bottom leave the button
                // over the right 40% of the screen, from 15% to 30% of height.
                layoutParams.setMargins((int) (screenWidth * 0.6), (int) (screenHeight * 0.15), 0, (int) (screenHeight * 0.7));
                activityBombExplosionBinding.buttonFuse.setLayoutParams(layoutParams);

                // Built after the fuse frames are loaded, because its initializer reads frame 0.
                thread = runnableBomb5();
                break;
            }
            // BOMB_6 uses a keypad that enters the countdown as a number of seconds.
            case BOMB_6: {
                listLoadedSounds.add(soundPool.load(mContext, R.raw.sound_timer_01, 0));
                listLoadedSounds.add(soundPool.load(mContext, R.raw.sound_timer_02, 0));
                switch (getRandNumber(0, 3)) {
                    case 1:
                        listLoadedSounds.add(soundPool.load(mContext, R.raw.sound_explosion_02, 0)); // explosion 2 idx 2
                        break;
                    case 2:
                        listLoadedSounds.add(soundPool.load(mContext, R.raw.sound_explosion_03, 0)); //explosion 3 idx 2
                        break;
                    case 3:
                        listLoadedSounds.add(soundPool.load(mContext, R.raw.sound_explosion_04, 0)); //explosion 4 idx 2
                        break;
                    default:
                        listLoadedSounds.add(soundPool.load(mContext, R.raw.sound_explosion_01, 0)); // explosion 1 idx 2
                        break;
                }

                Bitmap.Config config = Bitmap.Config.ARGB_8888;

                bitmapBomb = getMutableBitmapFromDrawable(R.drawable.bomb06, config);
                canvasBomb = new Canvas(bitmapBomb);
                activityBombExplosionBinding.imageViewBomb.setImageBitmap(bitmapBomb);

                bitmapFuse = Bitmap.createBitmap(screenWidth, screenHeight, config);
                canvasFuse = new Canvas(bitmapFuse);

                activityBombExplosionBinding.layoutTimer.setVisibility(View.VISIBLE);
                layoutParams4TimerLayout.setMargins((int) (screenWidth * 0.43), (int) (screenHeight * 0.335), (int) (screenWidth * 0.25), (int) (screenHeight * 0.605));
                activityBombExplosionBinding.layoutTimer.setLayoutParams(layoutParams4TimerLayout);

                activityBombExplosionBinding.buttonFuse.setVisibility(View.GONE);
                activityBombExplosionBinding.imageViewFuse.setImageBitmap(bitmapFuse);

                activityBombExplosionBinding.imageViewFuse.setOnTouchListener(new View.OnTouchListener() {
                    int x, y;

                    @Override
                    public boolean onTouch(View view, MotionEvent event) {

                        if (event.getAction() == MotionEvent.ACTION_DOWN) {

                            x = (int) event.getX();
                            y = (int) event.getY();

                            digit++;

                            // Rows are bands of height: 58–66% for 1 2 3, 66–72% for 4 5 6, 72–78%
                            // for 7 8 9, and 78–86% for start, 0 and reset. The digit columns span
                            // 35–47%, 47–59% and 59–71% of width.
                            if (y > (int) (screenHeight * 0.58) && y < (int) (screenHeight * 0.66)) {
                                // 1 2 3
                                if (x > (int) (screenWidth * 0.35) && x < (int) (screenWidth * 0.47)) {
                                    if (digit < 5 && !isBombDestroyed) {
                                        // Each accepted digit is appended, so taps on 1, 2 and 0
                                        // give 1, 12, then 120 seconds, shown as 02:00. digit
                                        // grows before the check on every ACTION_DOWN, even
                                        // between keys, so at most four taps can add digits.
                                        timerValue = updateTimerValue2(timerValue, 1);
                                    }
                                } else if (x >= (int) (screenWidth * 0.47) && x < (int) (screenWidth * 0.59)) {
                                    if (digit < 5 && !isBombDestroyed) {
                                        timerValue = updateTimerValue2(timerValue, 2);
                                    }
                                } else if (x >= (int) (screenWidth * 0.59) && x < (int) (screenWidth * 0.71) && digit < 5 && !isBombDestroyed) {
                                    timerValue = updateTimerValue2(timerValue, 3);
                                }
                            } else if (y >= (int) (screenHeight * 0.66) && y < (int) (screenHeight * 0.72)) {
                                // 4 5 6
                                if (x > (int) (screenWidth * 0.35) && x < (int) (screenWidth * 0.47)) {
                                    if (digit < 5 && !isBombDestroyed) {
                                        timerValue = updateTimerValue2(timerValue, 4);
                                    }
                                } else if (x >= (int) (screenWidth * 0.47) && x < (int) (screenWidth * 0.59)) {
                                    if (digit < 5 && !isBombDestroyed) {
                                        timerValue = updateTimerValue2(timerValue, 5);
                                    }
                                } else if (x >= (int) (screenWidth * 0.59) && x < (int) (screenWidth * 0.71)) {
                                    if (digit < 5 && !isBombDestroyed) {
                                        timerValue = updateTimerValue2(timerValue, 6);
                                    }
                                }
                            } else if (y >= (int) (screenHeight * 0.72) && y < (int) (screenHeight * 0.78)) {
                                // 7 8 9
                                if (x > (int) (screenWidth * 0.35) && x < (int) (screenWidth * 0.47)) {
                                    if (digit < 5 && !isBombDestroyed) {
                                        timerValue = updateTimerValue2(timerValue, 7);
                                    }
                                } else if (x >= (int) (screenWidth * 0.47) && x < (int) (screenWidth * 0.59)) {
                                    if (digit < 5 && !isBombDestroyed) {
                                        timerValue = updateTimerValue2(timerValue, 8);
                                    }
                                } else if (x >= (int) (screenWidth * 0.59) && x < (int) (screenWidth * 0.71)) {
                                    if (digit < 5 && !isBombDestroyed) {
                                        timerValue = updateTimerValue2(timerValue, 9);
                                    }
                                }
                            } else if (y >= (int) (screenHeight * 0.78) && y < (int) (screenHeight * 0.86)) {
                                // start reset 0
                                if (x > (int) (screenWidth * 0.35) && x < (int) (screenWidth * 0.49) && !isBombDestroyed) {
                                    // start
                                    isBombDestroyed = true;
                                    if (mCountDownTimer != null) {
                                        mCountDownTimer.cancel();
                                        mCountDownTimer = null;
                                    }

                                    soundPool.play(listLoadedSounds.get(0), 1.0f, 1.0f, 0, -1, 0.99f);
                                    // Counts down the same way as BOMB_1, including the immediate
                                    // onFinish when timerValue is 0.
                                    mCountDownTimer = new CountDownTimer(timerValue * 1000, 1000) {

                                        @Override
                                        public void onFinish() {
                                            timerValue -= 1;
                                            updateTimer(timerValue);

                                            activityBombExplosionBinding.layoutTimer.setVisibility(View.GONE);
                                            threadPoolExecutorExplosion.submit(threadExplosion);
                                            soundPool.autoPause();
                                            soundPool.play(listLoadedSounds.get(2), 1.0f, 1.0f, 0, 0, 0.99f);
                                        }

                                        @Override
                                        public void onTick(long millisUntilFinished) {
                                            timerValue -= 1;
                                            updateTimer(timerValue);

                                            // Unlike BOMB_1, this has no isBombDestroyed check.
                                            // The countdown is cancelled by reset in any case.
                                            if (millisUntilFinished <= 10000) {
                                                soundPool.autoPause();
                                                soundPool.play(listLoadedSounds.get(1), 1.0f, 1.0f, 0, -1, 0.99f);
                                            }
                                        }
                                    };
                                    mCountDownTimer.start();
                                } else if (x >= (int) (screenWidth * 0.49) && x < (int) (screenWidth * 0.57)) {
                                    // 0
                                    if (digit < 5 && timerValue != 0 && !isBombDestroyed) {
                                        timerValue = updateTimerValue2(timerValue, 0);
                                    }

                                    if (timerValue == 0 && !isBombDestroyed) {
                                        digit = 0;
                                    }

                                } else if (x >= (int) (screenWidth * 0.57) && x < (int) (screenWidth * 0.71)) {
                                    // reset
                                    digit = 0;
                                    timerValue = 0;
                                    if (mCountDownTimer != null) {
                                        mCountDownTimer.cancel();
                                        mCountDownTimer = null;
                                    }
                                    if (soundPool != null) {
                                        soundPool.autoPause();

                                    }
                                    isBombDestroyed = false;
                                }
                            }

                            updateTimer(timerValue);

                        }
                        return true;
                    }
                });
                break;
            }
            // The grenade sound sits at index 0. The spoon frames are screen-sized and mutable,
            // and the first spoon frame and the pin are drawn onto the overlay at the start.
            case GRANADE_1: {
                listLoadedSounds.add(soundPool.load(mContext, R.raw.sound_granade01, 0));

                Bitmap.Config config = Bitmap.Config.ARGB_8888;
                bitmapBomb = getMutableBitmapFromDrawable(R.drawable.grenade01, config);
                canvasBomb = new Canvas(bitmapBomb);
                activityBombExplosionBinding.imageViewBomb.setImageBitmap(bitmapBomb);

                listFuseFrameBitmaps = getBitmapFramesList(R.array.spoon01, true);

                bitmapFuse = Bitmap.createBitmap(screenWidth, screenHeight, config);
                canvasFuse = new Canvas(bitmapFuse);

                // Scaled to the screen size, so the destination rectangle below covers the whole
                // screen, and drawBitmap later shifts it down as it falls.
                bitmapCotter = getMutableBitmapFromDrawable(R.drawable.cotter01, config);

                canvasFuse.drawBitmap(listFuseFrameBitmaps.get(0), 0, 0, new Paint());
                Rect wR = new Rect(0, 0, screenWidth, bitmapCotter.getHeight());
                canvasFuse.drawBitmap(bitmapCotter, new Rect(0, 0, bitmapCotter.getWidth(), bitmapCotter.getHeight()), wR, null);
                activityBombExplosionBinding.imageViewFuse.setImageBitmap(bitmapFuse);

                activityBombExplosionBinding.buttonFuse.setVisibility(View.GONE);
                activityBombExplosionBinding.imageViewFuse.setOnTouchListener(new View.OnTouchListener() {

                    @Override
                    public boolean onTouch(View v, MotionEvent event) {

                        int x = (int) event.getX();
                        int y = (int) event.getY();

                        switch (event.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                lastX = x;
                                lastY = y;
                                break;

                            case MotionEvent.ACTION_UP:
                                break;

                            case MotionEvent.ACTION_MOVE:
                                // Inside the zone from 20% to 55% of width and 25% to 55% of
                                // height, a move of more than 15 pixels downward between two
                                // events pulls the pin.
                                if (x > (int) (screenWidth * 0.2) && x < (int) (screenWidth * 0.55) && y > (int) (screenHeight * 0.25) && y < (int) (screenHeight * 0.55) && !isBombDestroyed) {
                                    if (y - lastY > 15) {
                                        isBombDestroyed = true;
                                        threadPoolExecutorBomb.submit(thread);
                                    }
                                }
                                break;
                        }

                        lastX = x;
                        lastY = y;
                        return true;

                    }
                });

                // runnableGrenade reads listFuseFrameBitmaps only while it runs. Even so, the list
                // is already filled at this point.
                thread = runnableGrenade();
                break;
            }
            case GRANADE_2: {
                listLoadedSounds.add(soundPool.load(mContext, R.raw.sound_granade02, 0));

                Bitmap.Config config = Bitmap.Config.ARGB_8888;

                bitmapBomb = getMutableBitmapFromDrawable(R.drawable.grenade02, config);
                canvasBomb = new Canvas(bitmapBomb);
                activityBombExplosionBinding.imageViewBomb.setImageBitmap(bitmapBomb);

                listFuseFrameBitmaps = getBitmapFramesList(R.array.spoon02, true);

                bitmapFuse = Bitmap.createBitmap(screenWidth, screenHeight, config);
                canvasFuse = new Canvas(bitmapFuse);

                bitmapCotter = getMutableBitmapFromDrawable(R.drawable.cotter02, config);

                canvasFuse.drawBitmap(listFuseFrameBitmaps.get(0), 0, 0, new Paint());
                Rect wR = new Rect(0, 0, screenWidth, bitmapCotter.getHeight());
                canvasFuse.drawBitmap(bitmapCotter, new Rect(0, 0, bitmapCotter.getWidth(), bitmapCotter.getHeight()), wR, null);
                activityBombExplosionBinding.imageViewFuse.setImageBitmap(bitmapFuse);

                activityBombExplosionBinding.buttonFuse.setVisibility(View.GONE);

                activityBombExplosionBinding.imageViewFuse.setOnTouchListener(new View.OnTouchListener() {

                    @Override
                    public boolean onTouch(View v, MotionEvent event) {

                        int x = (int) event.getX();
                        int y = (int) event.getY();

                        switch (event.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                lastX = x;
                                lastY = y;
                                break;

                            case MotionEvent.ACTION_UP:
                                break;

                            case MotionEvent.ACTION_MOVE:

                                // Uses the same 15-pixel-per-event rule as GRANADE_1, but over
                                // 20–60% of width and 10–50% of height.
                                if (x > (int) (screenWidth * 0.2) && x < (int) (screenWidth * 0.6) && y > (int) (screenHeight * 0.1) && y < (int) (screenHeight * 0.5) && !isBombDestroyed) {
                                    if (y - lastY > 15) {
                                        isBombDestroyed = true;
                                        Log.d("DEBUG", "granadeStart");
                                        threadPoolExecutorBomb.submit(thread);
                                    }
                                }

                                break;
                        }

                        lastX = x;
                        lastY = y;
                        return true;
                    }
                });

                thread = runnableGrenade();
                break;
            }
        }

        // Built for every type, so any sequence can submit it.
        threadExplosion = runnableExplosion();
    }

    /**
     * Defaults apply when a key is missing: type 0 (BOMB_1), transparent background on, background
     * 0, black, and no gallery path.
     */
    private void loadPreferences() {
        numberBomb = Preferences.getInteger(mContext, "number_bomb", 0);
        isTransparentBackground = Preferences.getBoolean(mContext, "is_transparent_screen", true);
        numberBackground = Preferences.getInteger(mContext, "number_background", 0);
        backgroundColor = Preferences.getInteger(mContext, "background_color", Color.BLACK);
        backgroundGalleryPath = Preferences.getString(mContext, "background_gallery_path", null);
    }

    /**
     * Turns a landscape picture upright, then scales it to the target width or height while
     * keeping its aspect ratio. For example, with a 1080 by 1920 target a 4000 by 3000 photo is
     * turned to 3000 by 4000, aspect 0.75. Because the target is taller than wide, height becomes
     * 1080 / 0.75 = 1440, giving 1080 by 1440.
     */
    private Bitmap resize(Bitmap source, int width, int height) {
        if (source == null || height <= 0 || width <= 0) {
            return source;
        }

        // Square pictures are not turned.
        if (source.getWidth() > source.getHeight()) {
            source = rotateBitmap(source, 90f);
        }

        float aspectRatio = (float) source.getWidth() / source.getHeight();
        if ((float) width / height > 1) {
            width = (int) (height * aspectRatio);
        } else {
            height = (int) (width / aspectRatio);
        }
        return Bitmap.createScaledBitmap(source, width, height, true);
    }

    private Bitmap rotateBitmap(Bitmap source, float degree) {
        Matrix rotateMatrix = new Matrix();
        rotateMatrix.postRotate(degree);

        // The matrix form of createBitmap returns a bitmap sized to the rotated bounds, so a 4000
        // by 3000 source turned 90 degrees becomes 3000 by 4000.
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), rotateMatrix, true);
    }

    /**
     * BOMB_2's fuse first slides down, then moves down and to the right, while the bomb is erased
     * above it. When it passes an end offset that depends on the screen ratio, the explosion
     * starts.
     */
    private Thread runnableBomb2() {
        return new Thread(new Runnable() {

            // Starts partly off the top-left corner. On 1080 by 1920 the start is top -215 and
            // left -248, since the cast truncates toward zero.
            int marginTop = ((int) (screenHeight * -0.112));
            int marginLeft = ((int) (screenWidth * -0.23));

            int currentFrameFuse = 0;

            private boolean isRunnableBomb2Active = true;

            int marginTopEarser;

            {
                // Runs when runnableBomb2() is called in init, so listFuseFrameBitmaps must
                // already hold at least one frame, or the modulus by its size fails.
                marginTopEarser = (listFuseFrameBitmaps.get(currentFrameFuse % listFuseFrameBitmaps.size())).getHeight() / 2;
            }

            @Override
            public void run() {
                // The fuse sound loops until the end branch pauses it.
                soundPool.autoPause();
                soundPool.play(listLoadedSounds.get(0), 1.0f, 1.0f, 0, -1, 0.99f);

                double ratio = (double) screenHeight / screenWidth;
                int type = -1;

                // A ratio up to 1.34 is type 0 and up to 1.51 is type 1. Taller screens keep type
                // -1 and take the default branch, so 1080 by 1920, with ratio 1.78, is default.
                if (ratio <= 1.34) { //1.3333
                    type = 0;
                } else if (ratio <= 1.51) { //1.5
                    type = 1;
                }

                final int marginToDestroy;

                // marginToDestroy is the top offset beyond which the fuse has burned out. On 1080
                // by 1920 in the default branch it is 280.
                switch (type) {
                    case 0:
                        marginToDestroy = (int) (screenHeight * 0.07);
                        break;
                    case 1:
                        marginToDestroy = (int) (screenHeight * 0.1);
                        break;
                    default:
                        marginToDestroy = (int) (screenHeight * 0.146);
                        break;
                }


                while (isRunnableBomb2Active && isActivityActive) {

                    // The posted block reads marginTop when it runs, which may be after this
                    // thread has already advanced it.
                    BombExplosionActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            // At or above the end offset, the current frame is drawn. Past it, the
                            // loop flag is cleared, the fuse sound stops, the explosion sound
                            // plays once and the explosion is queued.
                            if (marginTop <= marginToDestroy) {
                                drawBitmap(listFuseFrameBitmaps.get(currentFrameFuse % listFuseFrameBitmaps.size()), marginTop, marginLeft);
                            } else {
                                isRunnableBomb2Active = false;
                                soundPool.autoPause();
                                soundPool.play(listLoadedSounds.get(1), 1.0f, 1.0f, 0, 0, 0.99f);

                                threadPoolExecutorExplosion.submit(threadExplosion);
                            }

                            // Erases bitmapBomb from the top down to half a frame height below
                            // marginTop, so the burned part disappears as the fuse moves.
                            canvasBomb.drawRect(0, 0, screenWidth, marginTop + marginTopEarser, mPaintBomb);
                            activityBombExplosionBinding.imageViewBomb.setImageBitmap(bitmapBomb);

                        }
                    });

                    // Before a type-specific switch point only marginTop grows, by 0.3% of height.
                    // After it, marginTop grows by 0.33% of height and marginLeft by 0.9% of
                    // width. On 1080 by 1920 in the default branch, the fuse moves 5 pixels for 70
                    // frames until it passes 134, then 6 down and 9 right for 25 more until it
                    // passes 280. That is 95 frames, about 7.9 seconds.
                    switch (type) {
                        case 0:
                            if (marginTop <= marginToDestroy) {

                                currentFrameFuse += 1;
                                if (marginTop >= (int) (screenHeight * -0.03)) {
                                    marginTop = marginTop + (int) (screenHeight * 0.0033);
                                    marginLeft = marginLeft + (int) (screenWidth * 0.009);
                                } else {
                                    // 0.3% of height truncates to 0 on screens under 334 pixels
                                    // tall, so a 1-pixel step keeps the fuse moving.
                                    if ((int) (screenHeight * 0.003) == 0) {
                                        marginTop = marginTop + 1;
                                    } else {
                                        marginTop = marginTop + (int) (screenHeight * 0.003);
                                    }
                                }

                            }
                            break;
                        case 1:
                            if (marginTop <= marginToDestroy) {

                                currentFrameFuse += 1;
                                if (marginTop >= (int) (screenHeight * 0.025)) {
                                    marginTop = marginTop + (int) (screenHeight * 0.0033);
                                    marginLeft = marginLeft + (int) (screenWidth * 0.009);
                                } else {
                                    if ((int) (screenHeight * 0.003) == 0) {
                                        marginTop = marginTop + 1;
                                    } else {
                                        marginTop = marginTop + (int) (screenHeight * 0.003);
                                    }
                                }

                            }
                            break;
                        default:
                            if (marginTop <= marginToDestroy) {
                                currentFrameFuse += 1;
                                if (marginTop >= (int) (screenHeight * 0.07)) {
                                    marginTop = marginTop + (int) (screenHeight * 0.0033);
                                    marginLeft = marginLeft + (int) (screenWidth * 0.009);
                                } else {
                                    if ((int) (screenHeight * 0.003) == 0) {
                                        marginTop = marginTop + 1;
                                    } else {
                                        marginTop = marginTop + (int) (screenHeight * 0.003);
                                    }
                                }

                            }
                            break;
                    }


                    try {
                        // Delay for 83 Millisecond. 12 fps.
                        Thread.sleep(83);
                    } catch (InterruptedException e) {
                        Log.e("Error", e.getMessage(), e);
                    }
                }

            }
        });
    }

    /**
     * BOMB_3 shows the animation frames one at a time on imageViewFuse every 83 milliseconds and
     * hides the static bomb. It then plays the explosion sound and queues the explosion.
     */
    private Thread runnableBomb3() {
        return new Thread(new Runnable() {

            int currentFrame;
            private boolean isRunnableBomb3Active = true;

            @Override
            public void run() {

                while (isRunnableBomb3Active && isActivityActive) {
                    BombExplosionActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            // The UI block shows frames 0 through size - 2. When it sees the last
                            // index it only clears the loop flag, so a one-frame list stops at
                            // once.
                            if (currentFrame < (listFuseFrameBitmaps.size() - 1)) {
                                activityBombExplosionBinding.imageViewFuse.setImageBitmap(listFuseFrameBitmaps.get(currentFrame));
                                activityBombExplosionBinding.imageViewBomb.setVisibility(View.GONE);
                            } else {
                                isRunnableBomb3Active = false;
                            }
                        }
                    });

                    // must iterate to draw sequential frames
                    if (currentFrame < (listFuseFrameBitmaps.size() - 1)) {
                        currentFrame += 1;
                    }

                    // Skips the sleep only if the UI thread has already cleared the flag.
                    if (isRunnableBomb3Active) {
                        try {
                            //Delay for 83 Millisecond. 12 fps.
                            Thread.sleep(83);
                        } catch (InterruptedException e) {
                            Log.e("Error", e.getMessage(), e);
                        }
                    }
                }

                // For BOMB_3, index 0 is the explosion sound, played once. The explosion
                // frames then start on the other executor.
                soundPool.autoPause();
                soundPool.play(listLoadedSounds.get(0), 1.0f, 1.0f, 0, 0, 0.99f);
                threadPoolExecutorExplosion.submit(threadExplosion);

            }
        });
    }

    /**
     * BOMB_5's fuse starts at 45% of width, moves left and up, then left and down. It erases the
     * bomb to its right and starts the explosion when marginLeft reaches the end offset.
     */
    private Thread runnableBomb5() {
        return new Thread(new Runnable() {
            int marginTop;
            int marginLeft;

            int currentFrameFuse = 0;
            private boolean isRunnableBomb5Active = true;

            int marginTopEarser;

            {
                // Three quarters of frame 0's width: the erase starts this far to the right of
                // marginLeft. Like BOMB_2, the frame list must be filled and not empty when this
                // runs.
                marginTopEarser = (int) (listFuseFrameBitmaps.get(currentFrameFuse % listFuseFrameBitmaps.size()).getWidth() * 0.75);
            }

            @Override
            public void run() {
                soundPool.autoPause();
                soundPool.play(listLoadedSounds.get(0), 1.0f, 1.0f, 0, -1, 0.99f);

                final int marginToDestroy;

                double ratio = (double) screenHeight / screenWidth;
                int type = -1;

                // Type 2 covers only ratios from 1.66 to 1.67. Type 1 has no case in the switch
                // below, so it takes the default start values but its own steps later. All other
                // ratios use default throughout.
                if (ratio <= 1.34) { //1.3333
                    type = 0;
                } else if (ratio <= 1.51) { //1.5
                    type = 1;
                } else if (ratio >= 1.66 && ratio <= 1.67) {
                    type = 2;
                }

                switch (type) {
                    case 0:
                        marginToDestroy = (int) (screenWidth * 0.06);
                        marginTop = (int) (screenHeight * 0);
                        marginLeft = (int) (screenWidth * 0.45);
                        break;
                    case 2:
                        marginToDestroy = (int) (screenWidth * 0.06);
                        marginTop = (int) (screenHeight * 0.08);
                        marginLeft = (int) (screenWidth * 0.45);
                        break;
                    default:
                        marginToDestroy = (int) (screenWidth * 0.075);
                        marginTop = (int) (screenHeight * 0.07);
                        marginLeft = (int) (screenWidth * 0.45);
                        break;
                }

                while (isRunnableBomb5Active && isActivityActive) {


                    BombExplosionActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            // Ends once marginLeft is at or below marginToDestroy.
                            if (marginLeft > marginToDestroy) {
                                drawBitmap(listFuseFrameBitmaps.get(currentFrameFuse % listFuseFrameBitmaps.size()), marginTop, marginLeft);
                            } else {
                                isRunnableBomb5Active = false;
                                soundPool.autoPause();
                                soundPool.play(listLoadedSounds.get(1), 1.0f, 1.0f, 0, 0, 0.99f);

                                threadPoolExecutorExplosion.submit(threadExplosion);
                            }

                            // While marginLeft is at least 6.5% of width, erases bitmapBomb over
                            // the top 30% of height, from the fuse's right part to the right edge.
                            if (marginLeft >= (screenWidth * 0.065)) {
                                canvasBomb.drawRect(marginLeft + marginTopEarser, 0, screenWidth, (int) (screenHeight * 0.3), mPaintBomb);
                                activityBombExplosionBinding.imageViewBomb.setImageBitmap(bitmapBomb);
                            }

                        }
                    });

                    // On 1080 by 1920 in the default branch, the fuse starts at top 134 and left
                    // 486 and ends at left 81 or less. For 56 frames it moves 4 pixels left and 2
                    // up, reaching 262. It then moves 10 left and 8 down for 19 frames, reaching
                    // 72. That is 75 frames, about 6.2 seconds.
                    switch (type) {
                        case 0:
                            // compare marginLeft
                            if (marginLeft >= (int) (screenWidth * 0.23)) {
                                currentFrameFuse += 1;
                                marginTop = marginTop - (int) (screenHeight * 0.003);
                                marginLeft = marginLeft - (int) (screenWidth * 0.0055);
                            } else if (marginLeft >= (int) (screenWidth * 0.075) && marginLeft < (int) (screenWidth * 0.23)) {
                                currentFrameFuse += 1;
                                marginTop = marginTop + (int) (screenHeight * 0.004);
                                marginLeft = marginLeft - (int) (screenWidth * 0.008);
                            }
                            break;
                        case 1:
                            if (marginLeft >= (int) (screenWidth * 0.28)) {
                                currentFrameFuse += 1;
                                marginTop = marginTop - (int) (screenHeight * 0.003);
                                marginLeft = marginLeft - (int) (screenWidth * 0.0055);
                            } else if (marginLeft >= marginToDestroy && marginLeft < (int) (screenWidth * 0.28)) {
                                currentFrameFuse += 1;
                                marginTop = marginTop + (int) (screenHeight * 0.006);
                                marginLeft = marginLeft - (int) (screenWidth * 0.01);
                            }
                            break;
                        case 2:
                            if (marginLeft >= (int) (screenWidth * 0.28)) {
                                currentFrameFuse += 1;
                                marginTop = marginTop - (int) (screenHeight * 0.003);
                                marginLeft = marginLeft - (int) (screenWidth * 0.0055);
                            } else if (marginLeft >= marginToDestroy && marginLeft < (int) (screenWidth * 0.28)) {
                                currentFrameFuse += 1;
                                marginTop = marginTop + (int) (screenHeight * 0.006);
                                marginLeft = marginLeft - (int) (screenWidth * 0.016);
                            }
                            break;
                        default:
                            if (marginLeft >= (int) (screenWidth * 0.245)) {
                                currentFrameFuse += 1;
                                marginTop = marginTop - (int) (screenHeight * 0.0015);
                                marginLeft = marginLeft - (int) (screenWidth * 0.0045);
                            } else if (marginLeft > (int) (screenWidth * 0.075) && marginLeft < (int) (screenWidth * 0.245)) {
                                currentFrameFuse += 1;
                                marginTop = marginTop + (int) (screenHeight * 0.0045);
                                marginLeft = marginLeft - (int) (screenWidth * 0.01);
                            }
                            break;
                    }


                    try {
                        // Delay for 83 Millisecond. 12 fps.
                        Thread.sleep(83);
                    } catch (InterruptedException e) {
                        Log.e("Error", e.getMessage(), e);
                    }
                }

            }
        });
    }

    /**
     * Hides the bomb, plays the explosion frames on imageViewFuse every 83 milliseconds, then
     * leaves a cracked-screen picture with its sound.
     */
    private Thread runnableExplosion() {
        return new Thread(new Runnable() {
            int currentFrameExplosion = 0;
            boolean isRunnableExplosionActive = true;

            @Override
            public void run() {

                BombExplosionActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        activityBombExplosionBinding.imageViewBomb.setVisibility(View.GONE);
                    }
                });

                while (isRunnableExplosionActive && isActivityActive) {
                    BombExplosionActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // At the last index the loop ends, and the cracked picture is shown in
                            // place of that frame.
                            if (currentFrameExplosion < (listExplosionFrames.size() - 1)) {
                                activityBombExplosionBinding.imageViewFuse.setImageBitmap(listExplosionFrames.get(currentFrameExplosion));
                            } else {
                                isRunnableExplosionActive = false;
                                final Bitmap bitmapCrackedScreen;

                                // Picks one of three pictures with equal chance, each decoded at
                                // its resource size.
                                switch (getRandNumber(0, 2)) {
                                    case 1:
                                        bitmapCrackedScreen = BitmapFactory.decodeResource(getResources(), R.drawable.cracked_screen02);
                                        break;
                                    case 2:
                                        bitmapCrackedScreen = BitmapFactory.decodeResource(getResources(), R.drawable.cracked_screen03);
                                        break;
                                    default:
                                        bitmapCrackedScreen = BitmapFactory.decodeResource(getResources(), R.drawable.cracked_screen01);
                                        break;
                                }

                                // This block already runs on the UI thread, so runOnUiThread
                                // executes the inner action immediately.
                                BombExplosionActivity.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        activityBombExplosionBinding.imageViewFuse.setImageBitmap(bitmapCrackedScreen);
                                        soundPool.play(soundCrackedScreen, 1.0f, 1.0f, 0, 0, 0.99f);

                                    }
                                });
                            }
                        }
                    });

                    // must iterate to draw sequential frames
                    if (currentFrameExplosion < (listExplosionFrames.size() - 1)) {
                        // Stops advancing at the last index, so the next posted block takes the
                        // cracked-screen branch.
                        currentFrameExplosion += 1;
                    }

                    try {
                        // Delay for 83 Millisecond. 12 fps.
                        Thread.sleep(83);
                    } catch (InterruptedException e) {
                        Log.e("Error", e.getMessage(), e);
                    }
                }
            }
        });
    }


    /**
     * The pin slides down the screen in steps every 10 milliseconds, and the spoon frame is chosen
     * from the pin's position. When the pin passes 90% of height, the grenade sound plays and the
     * explosion is queued.
     */
    private Thread runnableGrenade() {
        return new Thread(new Runnable() {

            int marginTop = 0;
            int marginLeft = 0;

            int currentFrame = 0;
            boolean isRunnableGrenadeActive = true;

            @Override
            public void run() {
                while (isRunnableGrenadeActive && isActivityActive) {

                    BombExplosionActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            // Above 0 the spoon shows frame 1, above 30% of height frame 2, and
                            // above 60% frame 3, so the spoon array needs at least four frames. At
                            // 0, on the first pass, frame 0 stays.
                            if (marginTop <= (int) (screenHeight * 0.9)) {
                                drawBitmap(bitmapCotter, marginTop, marginLeft);

                                if (marginTop > (int) (screenHeight * 0.6)) {
                                    currentFrame = 3;
                                } else if (marginTop > (int) (screenHeight * 0.3)) {
                                    currentFrame = 2;
                                } else if (marginTop > 0) {
                                    currentFrame = 1;
                                }

                                // Drawn after drawBitmap has cleared the overlay and drawn the
                                // pin, so the spoon appears on top of the pin.
                                canvasFuse.drawBitmap(listFuseFrameBitmaps.get(currentFrame), 0, 0, new Paint());
                                activityBombExplosionBinding.imageViewFuse.setImageBitmap(bitmapFuse);
                            }
                        }
                    });

                    // Moves 4% of height per step, 76 pixels on a 1920-pixel screen. After 23
                    // steps the pin reaches 1748, past 1728, so the explosion starts after roughly
                    // 230 milliseconds of sleep.
                    marginTop = marginTop + (int) (screenHeight * 0.04);


                    // Checked on this thread right after the step, and the flag is cleared in the
                    // same pass, so the sound and the explosion start only once.
                    if (marginTop > (int) (screenHeight * 0.9)) {
                        threadPoolExecutorExplosion.submit(threadExplosion);
                        soundPool.play(listLoadedSounds.get(0), 1.0f, 1.0f, 0, 0, 0.99f);
                        isRunnableGrenadeActive = false;
                    }

                    try {
                        // Delay for 10 Millisecond
                        Thread.sleep(10);
                    } catch (InterruptedException e) {
                        Log.e("Error", e.getMessage(), e);
                    }
                }
            }
        });
    }

    /**
     * Sets a digit drawable as the view's background. A value outside 0 to 9 matches no case and
     * leaves the old image in place.
     */
    private void setNumber(ImageView imageView, int number) {
        switch (number) {
            case 0:
                imageView.setBackgroundResource(R.drawable.number_00);
                break;
            case 1:
                imageView.setBackgroundResource(R.drawable.number_01);
                break;
            case 2:
                imageView.setBackgroundResource(R.drawable.number_02);
                break;
            case 3:
                imageView.setBackgroundResource(R.drawable.number_03);
                break;
            case 4:
                imageView.setBackgroundResource(R.drawable.number_04);
                break;
            case 5:
                imageView.setBackgroundResource(R.drawable.number_05);
                break;
            case 6:
                imageView.setBackgroundResource(R.drawable.number_06);
                break;
            case 7:
                imageView.setBackgroundResource(R.drawable.number_07);
                break;
            case 8:
                imageView.setBackgroundResource(R.drawable.number_08);
                break;
            case 9:
                imageView.setBackgroundResource(R.drawable.number_09);
                break;
        }
    }

    /**
     * Shows seconds as mm:ss digits, so 125 becomes 02:05. Above 99 minutes the tens-of-minutes
     * digit is 10 or more, and setNumber leaves that view unchanged.
     */
    private void updateTimer(int seconds) {
        int modSeconds = seconds % 60;

        int unitySeconds = modSeconds % 10;
        int tensSeconds = (modSeconds - unitySeconds) / 10;

        int minutes = (seconds - modSeconds) / 60;
        int modMinutes = minutes % 10;
        int tensMinutes = (minutes - modMinutes) / 10;

        setNumber(activityBombExplosionBinding.imageViewNumberOne, tensMinutes);
        setNumber(activityBombExplosionBinding.imageViewNumberTwo, modMinutes);

        setNumber(activityBombExplosionBinding.imageViewNumberFour, tensSeconds);
        setNumber(activityBombExplosionBinding.imageViewNumberFive, unitySeconds);
    }

    private int updateTimerValue(int timerValueCurrent, int number) {
        return ((timerValueCurrent * 10) + number);
    }

    /**
     * Appends number as a new last decimal digit, so (12, 0) gives 120.
     */
    private int updateTimerValue2(int timerValueCurrent, int number) {
        return ((timerValueCurrent * 10) + number);
    }

    /**
     * Only BOMB_2 and BOMB_5 submit their fuse runnable here. The flag is set first, so repeated
     * clicks queue nothing more.
     */
    void buttonFuse() {
        if (!isBombDestroyed) {
            isBombDestroyed = true;
            switch (numberBomb) {
                case BOMB_2:
                    threadPoolExecutorBomb.submit(thread);
                    break;
                case BOMB_5:
                    threadPoolExecutorBomb.submit(thread);
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Goes through the inherited adsManager's interstitial. The activity finishes only inside
        // the listener's startAction.
        adsManager.showInterstitial(this, new ActionAdListener() {
            @Override
            public void startAction() {
                BombExplosionActivity.this.finish();
            }
        });
    }

    /**
     * Called when the activity is first created.
     *
     * @param savedInstanceState Bundle
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityBombExplosionBinding = ActivityBombExplosionBinding.inflate(getLayoutInflater());
        setContentView(activityBombExplosionBinding.getRoot());
        // Keep screen on.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // mContext must be set before loadPreferences and init, which read it, and loadPreferences
        // must run before init, which reads the loaded fields.
        mContext = this;
        loadPreferences();
        init();

        activityBombExplosionBinding.buttonFuse.setOnClickListener(view -> buttonFuse());

        // Created after init. The touch handlers and the fuse button that submit work can only
        // fire after onCreate returns.
        threadPoolExecutorBomb = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());
        threadPoolExecutorExplosion = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (soundPool != null) {
            soundPool.autoPause();
        }

        // Worker loops end at their next check. A bomb or explosion loop stopped this way is not
        // started again by onResume.
        isActivityActive = false;

        // After release mCamera is null, so surfaceDestroyed and surfaceChanged skip it.
        if (mCamera != null) {
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
        // A running countdown stops here, and onResume does not restart it.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Needed for every type besides BOMB_1, whose init sets it itself. Their loops run only
        // while it is true.
        isActivityActive = true;
        // Only BOMB_1 creates the runnable, so threadTimeAndDate is set whenever it exists. A
        // thread still sleeping from before the pause is kept, because it sees the flag true again
        // when it wakes.
        if (runnableTimeAndDate != null && !threadTimeAndDate.isAlive()) {
            threadTimeAndDate = new Thread(runnableTimeAndDate);
            threadTimeAndDate.start();
        }
    }

    @Override
    public void onDestroy() {
        // Each executor keeps its one worker thread until it is shut down.
        threadPoolExecutorBomb.shutdown();
        // shutdown does not interrupt a running loop. Such loops end through isActivityActive,
        // which onPause cleared.
        threadPoolExecutorExplosion.shutdown();
        super.onDestroy();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Sets the preview size returned by CameraHelper.getOptimalPreviewSize for the supported
        // sizes and the new surface size, then starts the preview with the new parameters.
        if (mCamera != null) {
            Camera.Parameters parameters = mCamera.getParameters();

            Camera.Size size = CameraHelper.getOptimalPreviewSize(parameters.getSupportedPreviewSizes(),
                    width, height);
            parameters.setPreviewSize(size.width, size.height);
            mCamera.setParameters(parameters);
            mCamera.startPreview();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The Surface has been created, acquire the camera and tell it where to draw.
        try {
            // Camera.open throws a RuntimeException when the camera cannot be opened, and the
            // outer catch turns that into a short toast.
            mCamera = Camera.open();
            try {
                mCamera.setPreviewDisplay(holder);
                // rotate camera to portrait view
                mCamera.setDisplayOrientation(90);
                mCamera.startPreview();
            } catch (IOException exception) {
                // Releases the camera and sets the field to null so that later callbacks and
                // onPause skip it.
                mCamera.release();
                mCamera = null;
            }
        } catch (RuntimeException e) {
            Toast.makeText(this, "Cannot use Camera without permission.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Surface will be destroyed when we return, so stop the preview.
        if (mCamera != null) {
            // Stops the preview before releasing the camera, then sets the field to null so
            // onPause skips it.
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }
}
