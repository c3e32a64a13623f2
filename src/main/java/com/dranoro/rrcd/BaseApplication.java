/*
 * Process-wide setup that runs when the application starts. onCreate fills the static fields that
 * other screens read directly (context, mainHandler, dataManager), runs the SDK initialization,
 * and then configures the shared ImageLoader with a disk cache under the CacheManager directory.
 * The statics are assigned before the SDK and loader calls, so code reached from those calls can
 * already use them. The DataManager is created only when none exists and is closed by MainActivity
 * when it is destroyed.
 */
package com.dranoro.rrcd;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.jpush.android.b.f;
import cn.sharesdk.framework.ShareSDK;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.dranoro.rrcd.helper.CacheManager;
import com.dranoro.rrcd.db.DataManager;

import java.io.File;
import java.io.IOException;

public class BaseApplication extends Application {
    private static BaseApplication instance;
    /**
     * Set only when CacheManager returns a cache directory; it stays null otherwise, so any reader
     * must check for null.
     */
    public static UnlimitedDiskCache diskCache;
    public static Context context;
    public static boolean isReady = false;
    /**
     * Created in onCreate and closed in MainActivity.onDestroy just before the process is killed.
     */
    public static DataManager dataManager;
    public static Handler mainHandler;

    /**
     * Builds the image loader's configuration and installs it through ImageLoader.getInstance() once, at startup, so
     * image loads only run after onCreate has reached this point.
     */
    private void initImageLoader() {
        File cacheDir = CacheManager.getInstance().getImageCacheDir();
        ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(this);
        // Five loader threads at thread priority 3, which is below Java's normal 5, take tasks in
        // first-in, first-out order; the memory cache gets 13 percent of the app's available
        // memory.
        config.threadPoolSize(5);
        config.threadPriority(3);
        config.tasksProcessingOrder(com.nostra13.universalimageloader.core.assist.QueueProcessingType.FIFO);
        config.memoryCacheSizePercentage(13);
        // Cache file names are MD5 hashes of the image URI, so any URL maps to a valid,
        // fixed-length file name.
        config.diskCacheFileNameGenerator(new Md5FileNameGenerator());
        if (cacheDir != null) {
            diskCache = new UnlimitedDiskCache(cacheDir);
            config.diskCache(diskCache);
        }
        config.imageDownloader(new BaseImageDownloader(this));
        // true turns on the decoder's logging.
        config.imageDecoder(new com.nostra13.universalimageloader.core.decode.BaseImageDecoder(true));
        config.defaultDisplayImageOptions(DisplayImageOptions.createSimple());
        ImageLoader.getInstance().init(config.build());
        // The root directory is created after the loader is configured; a failure is only printed,
        // so startup goes on without it.
        try {
            CacheManager.createDirectory(CacheManager.getRootPath());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void initSdks(Context context) {
        ShareSDK.initSDK(this);
        f.a(false);
        f.a(context);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        instance = this;
        // Bound to the main looper, so background code can post UI work through this static field.
        mainHandler = new Handler(Looper.getMainLooper());
        initSdks(this);
        initImageLoader();
        // Keeps an existing instance rather than opening a second one.
        if (dataManager == null) {
            dataManager = new DataManager(this);
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }
}
