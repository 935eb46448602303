package com.tellato.android.ads;

import android.app.Activity;
import android.content.Context;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * Stand-in for the ad library's AdsManager, with no ad network behind it: no banner loads and no
 * interstitial is shown, so the app goes on at once.
 */
public class AdsManager {

    public AdsManager(Context context, boolean isPremium) {
    }

    public void loadAdmobBanner(Activity activity, RelativeLayout layout, AdListener adListener) {
        adListener.onAdFailedToLoad(new LoadAdError("No ad network is available"));
    }

    public void showInterstitial(Activity activity, ActionAdListener actionAdListener) {
        actionAdListener.startAction();
    }

    public void onPause(Activity activity) {
    }

    public void onResume(Activity activity) {
    }

    public void onDestroy(Activity activity) {
    }
}
