package com.dranoro.rrcd.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.RandomAccessFile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CacheManagerTest {
    @Test
    public void clearingEmptiesTheCacheWithItsImagesAndKeepsTheFolder() throws Exception {
        File cacheDir = CacheManager.getInstance().getCacheDir();
        File imageDir = CacheManager.getInstance().getImageCacheDir();
        assertEquals(cacheDir.getAbsolutePath(), new File(CacheManager.getCachePath()).getAbsolutePath());
        try (RandomAccessFile f = new RandomAccessFile(new File(imageDir, "img"), "rw")) {
            f.setLength(3 * 1024 * 1024);
        }
        try (RandomAccessFile f = new RandomAccessFile(new File(cacheDir, "crop"), "rw")) {
            f.setLength(1024 * 1024);
        }
        assertEquals(4, CacheManager.getFolderSize(cacheDir));

        CacheManager.deleteFolder(CacheManager.getCachePath(), false);
        assertEquals(0, CacheManager.getFolderSize(cacheDir));
        assertTrue(cacheDir.isDirectory());
    }
}
