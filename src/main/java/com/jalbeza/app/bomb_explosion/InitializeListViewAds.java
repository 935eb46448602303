/*
 * Builds a scrolling list of cross-promotion ads from ads stored locally for the launcher
 * location. Each ad becomes an 80dp black row holding an icon, a title and a Play badge, with 1dp
 * white lines between rows. Tapping a row creates a ClickAdsRx for that ad and then opens its link
 * with a VIEW intent. The whole view tree is built once, in the constructor.
 */
package com.jalbeza.app.bomb_explosion;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.tellato.android.crosspromo.AdLocations;
import com.tellato.android.crosspromo.ClickAdsRx;
import com.tellato.android.crosspromo.DownloadAdsRx;
import com.jalbeza.app.bomb_explosion.helpers.Converter;
import com.jalbeza.crosspromo.dto.LinkedAd;
import com.squareup.picasso.Picasso;

import java.util.List;

/** This is ListViewAds, which shows ads*/
public class InitializeListViewAds extends ScrollView {
    /**
     * Kept so the click listeners can start activities after construction.
     */
    Context context;
    Converter converter;

    public InitializeListViewAds(Context context) {
        super(context);
        this.context = context;
        // Must be set before initListView, because every size below is converted through it.
        converter = new Converter();
        initListView();
    }

    private void initListView() {
        // Final so each click listener can read it later.
        final List<LinkedAd> ads = new DownloadAdsRx(context, AdLocations.launcher).loadLocalAds();

        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        // A ScrollView may hold only one direct child, so all rows and dividers go into this
        // vertical layout.
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);


        // With an empty list no rows are made and an empty layout is added.
        for (int i = 0; i < ads.size(); i++) {

            RelativeLayout relativeLayout = new RelativeLayout(context);
            RelativeLayout.LayoutParams relativeLayoutParams =
                    new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, converter.dpToPx(context, 80));
            relativeLayout.setLayoutParams(relativeLayoutParams);
            relativeLayout.setBackgroundColor(Color.BLACK);


            // No positioning rules are set on the icon or title, so both start at the top-left.
            // The title's 90dp left padding is what moves its text past the icon.
            relativeLayout.addView(createImageViewAppIcon(ads, i));

            relativeLayout.addView(createTextViewTitle(ads, i));

            relativeLayout.addView(createImageViewGooglePlayIcon());

            // The anonymous listener can only capture an effectively final copy of the loop index.
            final int finalI = i;
            relativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent viewIntent =
                            new Intent("android.intent.action.VIEW",
                                    Uri.parse(ads.get(finalI).getLink()));
                    // Created with the chosen ad before the activity is started.
                    new ClickAdsRx(context, ads.get(finalI));
                    context.startActivity(viewIntent);
                }
            });

            linearLayout.addView(relativeLayout);

            // Adds a divider after every row but the last, so 3 ads give 3 rows and 2 lines.
            if (i != ads.size() - 1) {
                View viewLine = createViewLine();
                linearLayout.addView(viewLine);
            }
        }

        addView(linearLayout);
    }


    /**
     * Square 80dp icon with 5dp padding on every side except the right. Picasso fills it
     * asynchronously, so the row appears before the image loads.
     */
    private ImageView createImageViewAppIcon(List<LinkedAd> ads, int i) {
        RelativeLayout.LayoutParams imageParams =
                new RelativeLayout.LayoutParams(converter.dpToPx(context, 80),
                        converter.dpToPx(context, 80));

        ImageView imageViewAppIcon = new ImageView(context);
        imageViewAppIcon.setLayoutParams(imageParams);
        imageViewAppIcon.setPadding(converter.dpToPx(context, 5),
                converter.dpToPx(context, 5),
                0,
                converter.dpToPx(context, 5));

        Picasso.get()
                .load(ads.get(i).getImgResource())
                .into(imageViewAppIcon);

        return imageViewAppIcon;
    }

    private ImageView createImageViewGooglePlayIcon() {

        ImageView imageViewGooglePlayIcon = new ImageView(context);

        RelativeLayout.LayoutParams layoutParamsGooglePlayIcon = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Pinned to the row's right edge, 20dp from the top and 10dp from the right.
        layoutParamsGooglePlayIcon.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParamsGooglePlayIcon.setMargins(0,converter.dpToPx(context, 20), converter.dpToPx(context, 10), 0);
        imageViewGooglePlayIcon.setLayoutParams(layoutParamsGooglePlayIcon);
        imageViewGooglePlayIcon.setBackgroundResource(R.drawable.gp2_icon);

        return imageViewGooglePlayIcon;
    }

    private TextView createTextViewTitle(List<LinkedAd> ads, int i) {
        TextView textViewTitle = new TextView(context);
        RelativeLayout.LayoutParams relativeParamsTextView =
                new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
        textViewTitle.setLayoutParams(relativeParamsTextView);

        // Left padding of 90dp clears the 80dp icon plus a 10dp gap. The 60dp right padding keeps
        // text away from the Play badge.
        textViewTitle.setPadding(converter.dpToPx(context, 90),
                converter.dpToPx(context, 25),
                converter.dpToPx(context, 60),
                0);

        textViewTitle.setTextColor(getResources().getColor(R.color.text_list_view));
        textViewTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);

        textViewTitle.setText(ads.get(i).getTitle());

        return textViewTitle;
    }

    private View createViewLine() {
        View viewLine = new View(context);

        RelativeLayout.LayoutParams relativepParamsViewLine = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, converter.dpToPx(context, 1));
        viewLine.setLayoutParams(relativepParamsViewLine);
        viewLine.setBackgroundColor(Color.WHITE);

        return viewLine;
    }
}
