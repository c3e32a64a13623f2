/*
 * Works out every path from getRootPath on each call, so no path is kept between calls.
 * getCacheDir and getImageCacheDir create their folders on demand through createDirectory, while
 * getFolderSize and deleteFolder walk any folder tree recursively. The singleton holds no state;
 * only the two instance getters need it.
 */
package com.dranoro.rrcd.helper;

import android.content.Context;

import com.dranoro.rrcd.BaseApplication;

import java.io.File;
import java.io.IOException;

/**
 * The app's folders: a root folder, its "cache" folder (cropped photos and the like) and, inside
 * that, the image loader's disk cache, so clearing the cache also clears the downloaded images.
 */
public class CacheManager {
    private static CacheManager instance;

    /**
     * Synchronized so two threads calling it for the first time cannot each create an instance.
     */
    public static synchronized CacheManager getInstance() {
        if (instance == null) {
            instance = new CacheManager();
        }
        return instance;
    }

    /**
     * The app's folder on external storage, or its private files folder when there is none.
     */
    public static String getRootPath() {
        Context context = BaseApplication.context;
        // getExternalFilesDir returns null when external storage is not available, hence the
        // fallback to internal storage.
        File root = context.getExternalFilesDir(null);
        if (root == null) {
            root = context.getFilesDir();
        }
        return root.getAbsolutePath();
    }

    /** The folder that "clear cache" empties; the same folder getCacheDir returns. */
    public static String getCachePath() {
        return new File(getRootPath(), "cache").getAbsolutePath();
    }

    /** The cache folder, created if needed; null when it cannot be created. */
    public File getCacheDir() {
        return existingDir(getCachePath());
    }

    /** The image loader's disk cache inside the cache folder; null when it cannot be created. */
    public File getImageCacheDir() {
        return existingDir(new File(getCachePath(), "images").getAbsolutePath());
    }

    private static File existingDir(String path) {
        try {
            createDirectory(path);
            return new File(path);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** Creates the folder and its parents; throws when it does not exist afterwards. */
    public static void createDirectory(String path) throws IOException {
        File dir = new File(path);
        // isDirectory is checked first because mkdirs returns false for a folder that already
        // exists; a plain file at the path makes both false and throws.
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create directory " + path);
        }
    }

    /** Size of all files under the folder, in whole megabytes (the settings label adds "MB"). */
    public static long getFolderSize(File dir) {
        // Integer division drops the remainder: 1.5 MB of files gives 1, and anything under 1 MB
        // gives 0.
        return byteSize(dir) / (1024 * 1024);
    }

    private static long byteSize(File file) {
        if (file == null) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles returns null for a missing or unreadable folder, which then counts as 0.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += byteSize(child);
            }
        }
        return size;
    }

    /**
     * Deletes everything under the folder; the folder itself only when deleteRoot is true.
     */
    public static void deleteFolder(String path, boolean deleteRoot) {
        File dir = new File(path);
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) {
                    // Subfolders are emptied before they are deleted because File.delete fails on
                    // a folder that still holds files.
                    deleteFolder(child.getAbsolutePath(), true);
                } else {
                    child.delete();
                }
            }
        }
        if (deleteRoot) {
            dir.delete();
        }
    }
}
