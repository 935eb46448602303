package com.tellato.android.common.tools;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for the maker's BitmapTools: images read from the app's assets.
 */
public class BitmapTools {

    /**
     * The asset at path decoded and scaled to width x height, or null when it cannot be read.
     */
    public static Bitmap getBitmapFromAsset(Context context, String path, int width, int height) {
        try (InputStream inputStream = context.getAssets().open(path)) {
            return Bitmap.createScaledBitmap(BitmapFactory.decodeStream(inputStream), width, height, true);
        } catch (IOException e) {
            CMLog.log("Cannot read asset " + path + ": " + e.getMessage());
            return null;
        }
    }
}
