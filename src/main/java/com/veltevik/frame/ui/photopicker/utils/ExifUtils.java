/*
 * Overwrites a fixed set of EXIF tags in the image file at the given path with the string "0" and
 * writes them back. The tags cover date and time, camera make and model, GPS position, altitude,
 * timestamp and processing method, and several exposure settings.
 */
package com.veltevik.frame.ui.photopicker.utils;

import android.media.ExifInterface;

import java.io.IOException;

public class ExifUtils {

    public static void clearSensitiveInfo(String path) {
        try {

            ExifInterface exif_my = new ExifInterface(path);
            exif_my.setAttribute(ExifInterface.TAG_DATETIME, "0");
            exif_my.setAttribute(ExifInterface.TAG_MAKE, "0");
            exif_my.setAttribute(ExifInterface.TAG_MODEL, "0");
            exif_my.setAttribute(ExifInterface.TAG_GPS_LATITUDE, "0");
            exif_my.setAttribute(ExifInterface.TAG_GPS_LONGITUDE, "0");
            exif_my.setAttribute(ExifInterface.TAG_GPS_LATITUDE_REF, "0");
            exif_my.setAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF, "0");
            exif_my.setAttribute(ExifInterface.TAG_F_NUMBER, "0");
            exif_my.setAttribute(ExifInterface.TAG_ISO_SPEED_RATINGS, "0");
            exif_my.setAttribute(ExifInterface.TAG_SUBSEC_TIME, "0");
            exif_my.setAttribute(ExifInterface.TAG_SUBSEC_TIME_ORIGINAL, "0");
            exif_my.setAttribute(ExifInterface.TAG_SUBSEC_TIME_DIGITIZED, "0");
            exif_my.setAttribute(ExifInterface.TAG_GPS_ALTITUDE, "0");
            exif_my.setAttribute(ExifInterface.TAG_GPS_ALTITUDE_REF, "0");
            exif_my.setAttribute(ExifInterface.TAG_GPS_TIMESTAMP, "0");
            exif_my.setAttribute(ExifInterface.TAG_GPS_DATESTAMP, "0");
            exif_my.setAttribute(ExifInterface.TAG_WHITE_BALANCE, "0");
            exif_my.setAttribute(ExifInterface.TAG_FOCAL_LENGTH, "0");
            exif_my.setAttribute(ExifInterface.TAG_GPS_PROCESSING_METHOD, "0");
            // The setAttribute calls above change only ExifInterface's in-memory copy, and nothing
            // reaches the file until this call, so it must stay last.
            exif_my.saveAttributes();
        } catch (IOException e) {
            // An IOException from opening or saving is only printed, so callers cannot tell
            // whether the tags were written.
            e.printStackTrace();
        }
    }

}
