/*
 * decodeFile reads a picture in two passes, first only its size and then the pixels at a
 * power-of-two subsample, and then rotates it upright; saveBitmap writes a bitmap as JPEG and
 * always closes its stream.
 */
package com.dranoro.rrcd.tools;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.dranoro.rrcd.util.AppUtils;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Reads pictures at a size fit for the screen and writes bitmaps to files.
 */
public class BitmapUtils {
    /** Longest side a decoded picture may keep; larger ones are subsampled by powers of two. */
    static final int MAX_SIDE = 1280;

    /**
     * Decodes the file, halving it until neither side is above MAX_SIDE, and turns it upright by
     * its EXIF orientation as the photo grid shows it. Returns null when the file cannot be read.
     */
    public static Bitmap decodeFile(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, only outWidth and outHeight are filled in and no pixels are
        // allocated.
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // E.g. 4000x3000: 4000/2 = 2000 is still over 1280 but 4000/4 = 1000 is not, so sample is
        // 4. An unreadable file leaves the sizes at or below zero, so sample stays 1.
        while (options.outWidth / sample > MAX_SIDE || options.outHeight / sample > MAX_SIDE) {
            sample *= 2;
        }
        // A fresh Options object turns bounds-only decoding off again.
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        int rotation = AppUtils.getExifRotation(path);
        if (bitmap != null && rotation != 0) {
            bitmap = AppUtils.rotateBitmap(rotation, bitmap);
        }
        return bitmap;
    }

    /**
     * Writes the bitmap as JPEG at the given quality (0-100). Returns false when it cannot be
     * written.
     */
    public static boolean saveBitmap(Bitmap bitmap, String path, int quality) {
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(path);
            // compress returns false when the bitmap cannot be encoded or written.
            return bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
