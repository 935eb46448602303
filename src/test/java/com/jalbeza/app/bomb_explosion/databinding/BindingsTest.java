/*
 * Checks the generated view bindings against the app's layouts under Robolectric. Each binding's
 * inflate must build its layout and fill one named view. A bind on a layout lacking the views must
 * fail and name the first missing id.
 */
package com.jalbeza.app.bomb_explosion.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final LayoutInflater inflater = LayoutInflater.from(context);

    @Test
    public void everyLayoutInflatesThroughItsBinding() {
        // A generated binding throws when a required id is not in the layout, so each non-null
        // field shows that the layout and its binding agree.
        assertNotNull(ActivityBombExplosionBinding.inflate(inflater).surfaceView);
        assertNotNull(ActivityCrosspromoBinding.inflate(inflater).listViewFreeApps);
        assertNotNull(ActivityLauncherBinding.inflate(inflater).listViewBox);
        assertNotNull(ActivityMenuBinding.inflate(inflater).checkBoxTransparentBackground);
        assertNotNull(ActivitySplashscreenBinding.inflate(inflater).imageViewCMLogo);
        assertNotNull(ColorPickerLayoutBinding.inflate(inflater).picker);
        assertNotNull(DialogGridViewBinding.inflate(inflater).dialogGridView);
        assertNotNull(DialogItemBinding.inflate(inflater).textViewItem);
        assertNotNull(ItemAdBinding.inflate(inflater).textViewAdTitle);
        assertNotNull(RowViewBinding.inflate(inflater).view);
        assertNotNull(TrademarkBinding.inflate(inflater).textView1);
    }

    @Test
    public void bindingAViewWithoutItsChildrenNamesTheFirstMissingOne() {
        try {
            // The bare RelativeLayout has no children, so every lookup finds nothing;
            // buttonCloseAds is the first one the binding checks.
            ActivityCrosspromoBinding.bind(new RelativeLayout(context));
            // Reached only if bind returns; the AssertionError from fail is not a
            // NullPointerException, so the catch below lets it through.
            fail();
        } catch (NullPointerException e) {
            // The message carries the id's full resource name, package then "id/" then the name.
            assertEquals("Missing required view with ID: com.jalbeza.app.bomb_explosion:id/buttonCloseAds", e.getMessage());
        }
    }
}
