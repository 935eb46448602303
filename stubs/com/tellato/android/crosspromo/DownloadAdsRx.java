package com.tellato.android.crosspromo;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.gson.Gson;
import com.jalbeza.crosspromo.dto.LinkedAd;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the cross-promotion library's ad download, with no ad server behind it: the ads of
 * a location are the ones saved on the device, in SharedPreferences "crosspromo" under the
 * location's name as a JSON array of {title, link, imgResource}. None saved means none.
 */
public class DownloadAdsRx {
    private final Context context;
    private final AdLocations adLocation;

    public DownloadAdsRx(Context context, AdLocations adLocation) {
        this.context = context;
        this.adLocation = adLocation;
    }

    /**
     * Shows the titles of the location's ads in the list.
     */
    public DownloadAdsRx(ListView listView, Context context, AdLocations adLocation) {
        this(context, adLocation);
        List<String> titles = new ArrayList<>();
        for (LinkedAd ad : loadLocalAds()) {
            titles.add(ad.getTitle());
        }
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, titles));
    }

    public List<LinkedAd> loadLocalAds() {
        String json = context.getSharedPreferences("crosspromo", Context.MODE_PRIVATE)
                .getString(adLocation.name(), null);
        if (json == null) {
            return new ArrayList<>();
        }
        return Arrays.asList(new Gson().fromJson(json, LinkedAd[].class));
    }
}
