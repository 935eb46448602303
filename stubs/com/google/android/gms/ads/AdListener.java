package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' AdListener (the ad SDK is not rebuilt here): the callbacks an ad
 * load reports to, doing nothing unless overridden.
 */
public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError adError) {
    }
}
