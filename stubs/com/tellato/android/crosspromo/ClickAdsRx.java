package com.tellato.android.crosspromo;

import android.content.Context;

import com.jalbeza.crosspromo.dto.LinkedAd;
import com.tellato.android.common.tools.CMLog;

/**
 * Stand-in for the cross-promotion library's click report, with no ad server behind it: the click
 * is logged.
 */
public class ClickAdsRx {

    public ClickAdsRx(Context context, LinkedAd ad) {
        CMLog.log("Ad clicked: " + ad.getTitle() + " " + ad.getLink());
    }
}
