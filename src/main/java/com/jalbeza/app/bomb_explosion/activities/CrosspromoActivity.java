/*
 * Shows a full-screen list of promoted apps. It inflates its binding, paints the main layout black
 * and wires the close button to finish. It then passes the free-apps list view, this activity and
 * the offerwall location to a new DownloadAdsRx.
 */
package com.jalbeza.app.bomb_explosion.activities;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tellato.android.crosspromo.AdLocations;
import com.tellato.android.crosspromo.DownloadAdsRx;
import com.jalbeza.app.bomb_explosion.R;
import com.jalbeza.app.bomb_explosion.databinding.ActivityCrosspromoBinding;

public class CrosspromoActivity extends BaseActivity {
    ActivityCrosspromoBinding activityCrosspromoBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activityCrosspromoBinding = ActivityCrosspromoBinding.inflate(getLayoutInflater());
        setContentView(activityCrosspromoBinding.getRoot());

        activityCrosspromoBinding.layoutMain.setBackgroundColor(Color.BLACK);

        LayoutInflater inflater = (LayoutInflater) getApplicationContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With a null parent, the layout params of the XML root are not applied to this view. Only
        // its layoutList background and title text color are set below.
        View v = inflater.inflate(R.layout.item_ad, null);
        RelativeLayout layoutList = v.findViewById(R.id.layoutList);
        layoutList.setBackgroundColor(Color.BLACK);
        TextView textViewAdTitle = v.findViewById(R.id.textViewAdTitle);
        textViewAdTitle.setTextColor(Color.WHITE);

        // Closing only finishes this activity, which returns to whichever screen started it.
        activityCrosspromoBinding.buttonCloseAds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The DownloadAdsRx instance is not stored, so this activity keeps no reference to it
        // after onCreate.
        new DownloadAdsRx(activityCrosspromoBinding.listViewFreeApps, CrosspromoActivity.this, AdLocations.offerwall);
    }
}
