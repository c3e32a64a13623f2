package com.dranoro.rrcd;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.jpush.android.b.f;
import cn.sharesdk.framework.ShareSDK;

import com.b.a.a.a.a.b;
import com.b.a.a.a.b.c;
import com.b.a.b.d.a_2;
import com.b.a.b.d_2;
import com.b.a.b.f_2;
import com.b.a.b.g_2;
import com.dranoro.rrcd.common.CacheManager;
import com.dranoro.rrcd.db.DataManager;

import java.io.File;
import java.io.IOException;

public class BaseApplication extends Application {
    private static BaseApplication instance;
    public static b diskCache;
    public static Context context;
    public static boolean isReady = false;
    public static DataManager appComponents;
    public static Handler mainHandler;

    /**
     * Builds the image loader's configuration and installs it through f_2.a() once, at startup, so
     * image loads only run after onCreate has reached this point.
     */
    private void initImageLoader() {
        File cacheDir = CacheManager.getInstance().getImageCacheDir();
        com.b.a.b.h config = new com.b.a.b.h(this);
        config.a(5);
        config.b(3);
        config.a(com.b.a.b.a.h.FIFO);
        config.c(13);
        config.a(new c());
        // With no cache directory, diskCache stays null and no disk cache is configured; readers
        // of the static field must handle null.
        if (cacheDir != null) {
            diskCache = new b(cacheDir);
            config.a(diskCache);
        }
        config.a(new a_2(this));
        config.a(new com.b.a.b.b.a_2(true));
        config.a(d_2.u());
        g_2 config2 = config.a();
        f_2.a().a(config2);
        // A failure to create the root directory is only printed; startup goes on without it.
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
        // The static context and instance are set before the SDKs and image loader start, so code
        // they run can already read BaseApplication.context.
        context = this;
        instance = this;
        mainHandler = new Handler(Looper.getMainLooper());
        initSdks(this);
        initImageLoader();
        // The DataManager is created only if none exists yet in this process.
        if (appComponents == null) {
            appComponents = new DataManager(this);
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }
}
