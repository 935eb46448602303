/*
 * Launcher screen. It adds an InitializeListViewAds view to the list box and loads an AdMob banner
 * through the base class. The gift button opens CrosspromoActivity directly, while the start
 * button goes through an interstitial before opening MenuActivity.
 */
package com.jalbeza.app.bomb_explosion.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.tellato.android.ads.ActionAdListener;
import com.jalbeza.app.bomb_explosion.InitializeListViewAds;
import com.jalbeza.app.bomb_explosion.databinding.ActivityLauncherBinding;

public class LauncherActivity extends BaseActivity {
    ActivityLauncherBinding activityLauncherBinding;

    /**
     * Activity reference that the start listener reads when it builds the menu Intent.
     */
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activityLauncherBinding = ActivityLauncherBinding.inflate(getLayoutInflater());
        setContentView(activityLauncherBinding.getRoot());

        mContext = LauncherActivity.this;

        activityLauncherBinding.listViewBox.addView(new InitializeListViewAds(this));

        activityLauncherBinding.buttonStart.setOnClickListener(v -> start());
        activityLauncherBinding.buttonGiftForYou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(LauncherActivity.this, CrosspromoActivity.class);
                startActivity(intent);
            }
        });


        enableAdmob(activityLauncherBinding.bannerContainer);

    }

    /**
     * Only calls super, so the base class still forwards resume to the ad manager.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }

    void start() {
        // MenuActivity starts only when the listener's startAction runs. This activity is not
        // finished, so pressing back from the menu returns here.
        adsManager.showInterstitial(LauncherActivity.this, new ActionAdListener() {
            @Override
            public void startAction() {
                Intent intent = new Intent(mContext, MenuActivity.class);
                startActivity(intent);
            }
        });
    }
}
