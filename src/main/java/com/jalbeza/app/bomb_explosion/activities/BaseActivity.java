/*
 * Base for the ad-bearing activities. onCreate builds one AdsManager, and the pause, resume and
 * destroy callbacks forward to it, so subclasses may use adsManager only after calling
 * super.onCreate. enableAdmob loads an AdMob banner into a container and shows or hides that
 * container depending on whether the load succeeds.
 */
package com.jalbeza.app.bomb_explosion.activities;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.RelativeLayout;

import com.tellato.android.ads.AdsManager;
import com.jalbeza.app.bomb_explosion.Const;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public abstract class BaseActivity extends Activity implements Const {
    public AdsManager adsManager;

    /**
     * A null container is skipped. The load is posted through runOnUiThread. The container goes
     * GONE on failure, so it takes no space, and becomes VISIBLE once a banner loads.
     */
    protected void enableAdmob(final RelativeLayout layout) {
        if (layout != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    adsManager.loadAdmobBanner(BaseActivity.this, layout, new AdListener() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError adError) {
                            super.onAdFailedToLoad(adError);
                            Log.d("AdsManager", "Admob banner failed to load: " + adError.getMessage());
                            layout.setVisibility(RelativeLayout.GONE);
                        }

                        @Override
                        public void onAdLoaded() {
                            super.onAdLoaded();
                            layout.setVisibility(RelativeLayout.VISIBLE);
                            Log.d("AdsManager", "Admob banner loaded");
                        }
                    });
                }
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adsManager = new AdsManager(this, false);
    }

    @Override
    public void onDestroy() {
        adsManager.onDestroy(this);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // The manager is told of pause and destroy before super runs, and of resume only after
        // super has run.
        adsManager.onPause(this);
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        adsManager.onResume(this);
    }
}
