package com.jalbeza.app.bomb_explosion.helpers;

import android.content.Context;

import com.jalbeza.app.bomb_explosion.Const;

import java.io.File;

/** Files of the app's own storage. */
public class StorageHelper {

    /**
     * The JPEG file for a photo of the given name, under Const.PHOTO_DIRECTORY in the app's files
     * directory. The folders are made if they are missing.
     */
    public static File getFile(Context context, String name) {
        File directory = new File(context.getFilesDir(), Const.PHOTO_DIRECTORY);
        directory.mkdirs();
        return new File(directory, name + ".jpg");
    }
}
