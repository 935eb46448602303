/*
 * Checks the settings screen: the bomb and background dialogs, the transparent-screen box, the
 * colour picker, the gallery import and the camera permission request. Each check is judged by
 * what lands in the app's preferences and views. Dialogs are reached as the latest ShadowDialog
 * after a row click, and pick() chooses an entry and requires the dialog to close. Saved values
 * persist across start() calls within one test, which is how the second half of the first test
 * sees its choices. The shadow class is registered through @Config so that the gallery import
 * decodes real image bytes.
 */
package com.jalbeza.app.bomb_explosion.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.jalbeza.app.bomb_explosion.R;
import com.jalbeza.app.bomb_explosion.helpers.Preferences;
import com.larswerkman.holocolorpicker.ColorPicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = MenuActivityTest.RealImagesMedia.class)
public class MenuActivityTest {

    /**
     * Robolectric's own shadow answers every getBitmap with a blank bitmap; this one runs the
     * platform's code, so the photo is really decoded.
     */
    @Implements(MediaStore.Images.Media.class)
    public static class RealImagesMedia {
        @Implementation
        protected static Bitmap getBitmap(ContentResolver contentResolver, Uri uri) {
            // @Direct on the reflector reaches the platform method itself, bypassing every shadow,
            // including this one.
            return reflector(MediaReflector.class).getBitmap(contentResolver, uri);
        }
    }

    @ForType(MediaStore.Images.Media.class)
    interface MediaReflector {
        @Static
        @Direct
        Bitmap getBitmap(ContentResolver contentResolver, Uri uri);
    }

    private MenuActivity start() {
        // setup() runs create, start and resume, so the permission request and the saved labels
        // are in place when it returns.
        return Robolectric.buildActivity(MenuActivity.class).setup().get();
    }

    private AlertDialog pick(View row, int position) {
        row.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = dialog.getListView();
        // performItemClick with a null view still fires the list's item listener for that
        // position, standing in for a tap on the entry.
        list.performItemClick(null, position, position);
        // A choice must close the dialog at once; the colour picker that follows position 0 is a
        // new dialog.
        assertFalse(dialog.isShowing());
        return dialog;
    }

    @Test
    public void firstRunShowsDefaultsAndNextStartShowsSavedChoices() {
        MenuActivity menu = start();
        assertEquals("Bomb 1", menu.activityMenuBinding.textViewTypeOfBombItem.getText().toString());
        assertEquals("Choose color", menu.activityMenuBinding.textViewBackgroundItem.getText().toString());
        assertTrue(menu.activityMenuBinding.checkBoxTransparentBackground.isChecked());
        assertEquals(View.INVISIBLE, menu.activityMenuBinding.layoutBackground.getVisibility());

        // Stored index 3 shows as Bomb 4: labels count from one, while indices start at zero.
        Preferences.putInteger(menu, "number_bomb", 3);
        Preferences.putInteger(menu, "number_background", 1);
        Preferences.putBoolean(menu, "is_transparent_screen", false);
        menu = start();
        assertEquals("Bomb 4", menu.activityMenuBinding.textViewTypeOfBombItem.getText().toString());
        assertEquals("Gallery", menu.activityMenuBinding.textViewBackgroundItem.getText().toString());
        assertFalse(menu.activityMenuBinding.checkBoxTransparentBackground.isChecked());
        assertEquals(View.VISIBLE, menu.activityMenuBinding.layoutBackground.getVisibility());
    }

    @Test
    public void bombDialogListsEightBombsAndSavesThePick() {
        MenuActivity menu = start();
        menu.activityMenuBinding.layoutTypeOfBomb.performClick();
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // getView builds the row without any click, so its label and icon can be checked; index 6
        // is the first grenade.
        assertEquals(8, list.getAdapter().getCount());
        View row = list.getAdapter().getView(6, null, list);
        assertEquals("Grenade 1", ((TextView) row.findViewById(R.id.textViewItem)).getText().toString());
        assertNotNull(((ImageView) row.findViewById(R.id.imageViewItem)).getDrawable());

        pick(menu.activityMenuBinding.layoutTypeOfBomb, 6);
        // The saved value is the list position itself.
        assertEquals(6, Preferences.getInteger(menu, "number_bomb", 0));
        assertEquals("Grenade 1", menu.activityMenuBinding.textViewTypeOfBombItem.getText().toString());
    }

    @Test
    public void transparentBoxSavesAndShowsOrHidesBackgroundRow() {
        MenuActivity menu = start();
        // Each click flips the box and saves its new state; the background row is shown only while
        // the box is clear.
        menu.activityMenuBinding.checkBoxTransparentBackground.performClick();
        assertFalse(Preferences.getBoolean(menu, "is_transparent_screen", true));
        assertEquals(View.VISIBLE, menu.activityMenuBinding.layoutBackground.getVisibility());

        menu.activityMenuBinding.checkBoxTransparentBackground.performClick();
        assertTrue(Preferences.getBoolean(menu, "is_transparent_screen", false));
        assertEquals(View.INVISIBLE, menu.activityMenuBinding.layoutBackground.getVisibility());
    }

    @Test
    public void chooseColorSavesEachChangeAndOkCloses() {
        MenuActivity menu = start();
        // The box is cleared first, because the background row is hidden while the preview is on.
        menu.activityMenuBinding.checkBoxTransparentBackground.performClick();
        pick(menu.activityMenuBinding.layoutBackground, 0);
        assertEquals(0, Preferences.getInteger(menu, "number_background", -1));

        AlertDialog colorDialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ColorPicker picker = colorDialog.findViewById(R.id.picker);
        picker.setColor(Color.RED);
        // The saved value is compared with what the picker reports, not with Color.RED, and it is
        // checked after each change, so every move of the picker is saved without pressing OK.
        assertEquals(picker.getColor(), Preferences.getInteger(menu, "background_color", Color.BLACK));
        picker.setColor(Color.BLUE);
        assertEquals(picker.getColor(), Preferences.getInteger(menu, "background_color", Color.BLACK));

        // OK only closes the dialog, because the colour is already saved.
        colorDialog.findViewById(R.id.buttonOkColor).performClick();
        assertFalse(colorDialog.isShowing());
    }

    @Test
    public void galleryPickSavesJpegAndUnreadableFileShowsToast() throws IOException {
        MenuActivity menu = start();
        menu.activityMenuBinding.checkBoxTransparentBackground.performClick();
        pick(menu.activityMenuBinding.layoutBackground, 1);
        // Position 1 asks for a document of any image type and waits for the result.
        Intent request = shadowOf(menu).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, request.getAction());
        assertEquals("image/*", request.getType());

        File photo = new File(menu.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(menu).receiveResult(request, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(photo)).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
        String path = Preferences.getString(menu, "background_gallery_path", null);
        // The photo is copied into the app's files directory as JPEG. Its first two bytes, 0xFF
        // then 0xD8, are the JPEG start-of-image marker, and its width stays 40.
        assertTrue(path.startsWith(menu.getFilesDir().getPath()));
        try (FileInputStream in = new FileInputStream(path)) {
            assertEquals(0xFF, in.read());
            assertEquals(0xD8, in.read());
        }
        assertEquals(40, BitmapFactory.decodeFile(path).getWidth());

        File text = new File(menu.getCacheDir(), "notes.txt");
        try (FileOutputStream out = new FileOutputStream(text)) {
            out.write("not an image".getBytes());
        }
        // A file that cannot be decoded only shows the failed_to_read_photo toast, and the saved
        // path stays as it was.
        shadowOf(menu).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(text)));
        assertEquals(menu.getString(R.string.failed_to_read_photo), ShadowToast.getTextOfLatestToast());
        assertEquals(path, Preferences.getString(menu, "background_gallery_path", null));
    }

    @Test
    public void deniedCameraPermissionShowsToast() {
        MenuActivity menu = start();
        // The menu asks for the camera permission when it starts, and the test answers that
        // request as denied.
        ShadowActivity.PermissionsRequest request = shadowOf(menu).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);
        menu.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Cannot use Camera without permission.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void startOpensBombScreenAndBackFinishesMenu() {
        MenuActivity menu = start();
        menu.activityMenuBinding.buttonStart.performClick();
        // Start opens the bomb screen, and back then finishes the menu itself.
        assertEquals(BombExplosionActivity.class.getName(),
                shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        menu.onBackPressed();
        assertTrue(menu.isFinishing());
    }
}
