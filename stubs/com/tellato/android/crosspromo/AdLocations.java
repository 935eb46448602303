package com.tellato.android.crosspromo;

/**
 * Stand-in for the cross-promotion library's AdLocations: the places in the app that show ads.
 */
public enum AdLocations {
    launcher, offerwall, wallapaper_settings
}
