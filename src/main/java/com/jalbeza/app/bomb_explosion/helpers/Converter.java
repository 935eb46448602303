package com.jalbeza.app.bomb_explosion.helpers;

import android.content.Context;

/** Converts density-independent pixels to pixels of the current display. */
public class Converter {

    public int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
