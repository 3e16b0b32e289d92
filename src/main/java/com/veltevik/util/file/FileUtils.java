/*
 * A singleton subclass that changes only where createPhotoDirectory makes the photo folder, using
 * the path from util.Constants.
 */
package com.veltevik.util.file;

import com.veltevik.util.Constants;

import java.io.File;

/**
 * utils.file.FileUtils with the older code's photo folder (util.Constants).
 */
public class FileUtils extends com.veltevik.utils.file.FileUtils {
    private static final FileUtils INSTANCE = new FileUtils();

    public static FileUtils getInstance() {
        return INSTANCE;
    }

    @Override
    public void createPhotoDirectory() {
        // mkdirs also creates any missing parent folders, and its boolean result is ignored.
        new File(Constants.DEFAULT_PHOTO_IMAGE_DIR).mkdirs();
    }
}
