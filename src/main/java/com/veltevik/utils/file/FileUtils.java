/*
 * Gives the path of the app's own files folder, or internal storage when that is missing, and
 * small file helpers to create the photo folder, delete a path and test whether it exists. One
 * shared instance is reached through getInstance().
 */
package com.veltevik.utils.file;

import android.content.Context;

import com.veltevik.AppDroid;
import com.veltevik.utils.Constants;

import java.io.File;

/**
 * The app's files live in its own storage folder (no storage permission needed).
 */
public class FileUtils {
    private static final FileUtils INSTANCE = new FileUtils();

    public static FileUtils getInstance() {
        return INSTANCE;
    }

    public String getAndroidDataFilePath() {
        Context context = AppDroid.getInstance();
        File dir = context.getExternalFilesDir(null);
        // getExternalFilesDir(null) is null when external storage is unavailable, and then the
        // internal files folder is used.
        return (dir != null ? dir : context.getFilesDir()).getPath();
    }

    public String getRootDirectory() {
        return getAndroidDataFilePath();
    }

    public void createPhotoDirectory() {
        // mkdirs also creates any missing parent folders.
        new File(Constants.DEFAULT_PHOTO_IMAGE_DIR).mkdirs();
    }

    public void deleteFile(String path) {
        new File(path).delete();
    }

    public boolean fileIsExists(String path) {
        return new File(path).exists();
    }
}
