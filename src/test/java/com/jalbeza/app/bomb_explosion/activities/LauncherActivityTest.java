/*
 * Checks the launcher screen and the offer screen it opens, using ads stored beforehand as JSON
 * text in the crosspromo SharedPreferences under a location key. The ads' images point at app
 * asset files. Picasso's content provider is registered in setUp, which gives Picasso the context
 * it needs for those loads. Rows, click intents and adapter contents are all read through the
 * activities' view bindings.
 */
package com.jalbeza.app.bomb_explosion.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {
    /**
     * The text uses unquoted keys and single quotes. The second entry's title and link are what
     * the click and adapter checks look for.
     */
    private static final String TWO_ADS = "[{title:'Flashlight',link:'https://example.com/flashlight',"
            + "imgResource:'file:///android_asset/explosion/explosion01_01.png'},"
            + "{title:'Compass',link:'https://example.com/compass',"
            + "imgResource:'file:///android_asset/explosion/explosion02_01.png'}]";

    @Before
    public void setUp() {
        Robolectric.setupContentProvider(PicassoProvider.class, "com.jalbeza.app.bomb_explosion.com.squareup.picasso");
    }

    private void saveAds(String location, String json) {
        RuntimeEnvironment.getApplication().getSharedPreferences("crosspromo", Context.MODE_PRIVATE)
                .edit().putString(location, json).commit();
    }

    private LinearLayout adRows(LauncherActivity launcher) {
        // The rows sit in the first child of a ScrollView, which is itself the first child of
        // listViewBox.
        return (LinearLayout) ((ScrollView) launcher.activityLauncherBinding.listViewBox.getChildAt(0)).getChildAt(0);
    }

    @Test
    public void listShowsSavedAdsAndOpensTappedLink() {
        saveAds("launcher", TWO_ADS);
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();

        LinearLayout rows = adRows(launcher);
        assertEquals(3, rows.getChildCount());
        assertEquals("Flashlight", ((TextView) ((RelativeLayout) rows.getChildAt(0)).getChildAt(1)).getText().toString());
        // Each ad row is followed by a separator one pixel high, except the last. Two ads
        // therefore give three children, with the second ad at index 2.
        assertEquals(1, rows.getChildAt(1).getLayoutParams().height);
        RelativeLayout second = (RelativeLayout) rows.getChildAt(2);
        assertEquals("Compass", ((TextView) second.getChildAt(1)).getText().toString());

        // Clicking a row opens its link with ACTION_VIEW; the banner container is also expected to
        // be hidden at this point.
        second.performClick();
        Intent intent = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse("https://example.com/compass"), intent.getData());
        assertEquals(View.GONE, launcher.activityLauncherBinding.bannerContainer.getVisibility());
    }

    @Test
    public void noSavedAdsGiveNoRows() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // With nothing saved under launcher, the container holds no rows, not even a separator.
        assertEquals(0, adRows(launcher).getChildCount());
    }

    @Test
    public void startOpensMenu() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        launcher.activityLauncherBinding.buttonStart.performClick();
        assertEquals(MenuActivity.class.getName(),
                shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void giftForYouOpensOfferwallAndCloseFinishesIt() {
        // The offer screen reads its own key, offerwall; its list adapter returns each ad's title
        // as the item.
        saveAds("offerwall", TWO_ADS);
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        launcher.activityLauncherBinding.buttonGiftForYou.performClick();
        Intent intent = shadowOf(launcher).getNextStartedActivity();
        assertEquals(CrosspromoActivity.class.getName(), intent.getComponent().getClassName());

        CrosspromoActivity crosspromo = Robolectric.buildActivity(CrosspromoActivity.class, intent).setup().get();
        ListAdapter adapter = crosspromo.activityCrosspromoBinding.listViewFreeApps.getAdapter();
        assertEquals(2, adapter.getCount());
        assertEquals("Compass", adapter.getItem(1));
        crosspromo.activityCrosspromoBinding.buttonCloseAds.performClick();
        assertTrue(crosspromo.isFinishing());
    }
}
