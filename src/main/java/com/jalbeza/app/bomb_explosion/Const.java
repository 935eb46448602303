/*
 * Constants shared across the app: a splash delay, activity request codes, a photo folder path, a
 * log tag, and analytics keys and event names. Classes that implement this interface can use them
 * without the Const prefix.
 */
package com.jalbeza.app.bomb_explosion;

public interface Const {
    int SPLASH_TIMEOUT = 2000;
    /**
     * RC_REQUEST and SELECT_PHOTO are told apart by their values, so they must stay distinct.
     */
    int RC_REQUEST = 10021;
    String PHOTO_DIRECTORY = "ZipperLock/photos";
    int SELECT_PHOTO = 12233;

    String TAG = "bombexplosion";
    String base64EncodedPublicKey = "YOUR_BASE64_ENCODED_PUBLIC_KEY";

    // Analytics
    String GA_SECRET_KEY = "YOUR_GA_SECRET_KEY";
    String GA_GAME_KEY = "YOUR_GA_GAME_KEY";
    /**
     * Unlike its neighbours, this is an ISO 4217 currency code rather than an event name.
     */
    String GA_B_CURRENCY = "USD"; //event[payment];
    String GA_B_PAYMENT = "PAYMENT"; //event[payment];
    String GA_B_ADMOB_CLICK = "ADMOB:CLICK"; //event[admob installation];
    String GA_B_STARTAPP_VIEW = "STARTAPP:VIEWOFFERWALL"; //event[startapp view, count];
    String GA_B_MOBILE_CORE_CLICK = "MOBILECORE:CLICK"; //clickmobilecore
    String GA_B_MOBILE_CORE_DIRCT_LINK = "MOBILECORE:DIRECT_LINK"; //click direct link
    String GA_B_CROSS_OTHER_APPS = "CROSS_PROMOTION_OTHER_APPS"; //click icon to other apps

    String TAG_CONTAINER_ID = "YOUR_TAG_CONTAINER_ID";
}
