package com.tellato.android.ads;

/**
 * Stand-in for the ad library's ActionAdListener: what to do once an interstitial is over.
 */
public interface ActionAdListener {
    void startAction();
}
