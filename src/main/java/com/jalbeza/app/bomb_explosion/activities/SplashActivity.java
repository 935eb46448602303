/*
 * Splash screen that waits three seconds after resuming, hides the logo, and asks its own
 * AdsManager for an interstitial. The startAction of that interstitial opens LauncherActivity and
 * finishes the splash. The handler field guards this: startFirstInterstitial posts only while it
 * is null, and removeHandler cancels the pending post and clears it on back, on a Home press or
 * long press, and on destroy. After a Home press, the next onResume therefore starts a fresh
 * three-second wait. Since it extends AppCompatActivity rather than BaseActivity, it forwards
 * pause, resume and destroy to the manager itself.
 */
package com.jalbeza.app.bomb_explosion.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.tellato.android.ads.ActionAdListener;
import com.tellato.android.ads.AdsManager;
import com.tellato.android.ads.homewatcher.HomeWatcher;
import com.tellato.android.ads.homewatcher.OnHomePressedListener;
import com.tellato.android.common.tools.CMLog;
import com.jalbeza.app.bomb_explosion.Const;
import com.jalbeza.app.bomb_explosion.databinding.ActivitySplashscreenBinding;

public class SplashActivity extends AppCompatActivity implements Const, OnHomePressedListener {
	ActivitySplashscreenBinding activitySplashscreenBinding;

	private HomeWatcher homeWatcher;
	private AdsManager adsManager;

	/**
	 * Non-null once a launch has been scheduled, and it stays non-null after the post fires, so
	 * later resumes do not schedule again. Null means the next onResume may schedule one.
	 */
	private Handler handler;

	private void launchMenu() {
		startActivity(new Intent(SplashActivity.this, LauncherActivity.class));
		finish();
	}

	private void removeHandler() {
		if (handler != null) {
			// Passing null removes every pending callback and message on this handler.
			handler.removeCallbacksAndMessages(null);
		}
		handler = null;
	}

	private void startFirstInterstitial() {
		// This guard keeps repeated resumes from stacking posts. For example, a pause and resume
		// within the 3000 ms leaves the one original post pending.
		if (handler == null) {
			handler = new Handler();
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					activitySplashscreenBinding.imageViewCMLogo.setVisibility(View.GONE);
					adsManager.showInterstitial(SplashActivity.this, new ActionAdListener() {
						@Override
						public void startAction() {
							launchMenu();
						}
					});
				}
			}, 3000);
		}
	}

	@Override
	public void onBackPressed() {
		removeHandler();

		// Cancels first so the delayed launch cannot open the launcher after default back handling
		// has closed the splash.
		super.onBackPressed();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		activitySplashscreenBinding = ActivitySplashscreenBinding.inflate(getLayoutInflater());
		setContentView(activitySplashscreenBinding.getRoot());

		homeWatcher = new HomeWatcher(this);
		homeWatcher.setOnHomePressedListener(this);
		// Watching starts here and stops in onDestroy; the callbacks only cancel the pending
		// launch.
		homeWatcher.startWatch();

		// disable library logging
		CMLog.setLoggerEnabled(false);

		adsManager = new AdsManager(this, false);
	}

	@Override
	public void onDestroy() {
		adsManager.onDestroy(SplashActivity.this);

		// Drops the pending launch, so a destroyed splash neither opens the next screen nor stays held.
		removeHandler();

		homeWatcher.stopWatch();

		super.onDestroy();
	}

	@Override
	public void onHomeLongPressed() {
		removeHandler();
	}

	@Override
	public void onHomePressed() {
		removeHandler();
	}

	@Override
	protected void onPause() {
		adsManager.onPause(SplashActivity.this);
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		adsManager.onResume(SplashActivity.this);
		// Runs after the manager's resume, so a wait cleared by Home restarts when the user
		// returns.
		startFirstInterstitial();
	}
}
