package com.tellato.android.ads.homewatcher;

/**
 * Stand-in for the ad library's OnHomePressedListener: told when Home or Recent apps is pressed.
 */
public interface OnHomePressedListener {
    void onHomePressed();

    void onHomeLongPressed();
}
