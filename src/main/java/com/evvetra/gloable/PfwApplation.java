/*
 * Application subclass that, at process start, stores itself in static fields and then sets up the
 * shared HTTP clients, the image loader, GrowingIO analytics and the database helper, all in one
 * pass of onCreate. Other code reaches the running instance and a Context through the static
 * getters, which return null until onCreate has run. The OkHttp client gets 10-second connect and
 * read timeouts before it is handed to OkHttpUtils. The image loader is configured once, globally,
 * before any display call uses it.
 */
package com.evvetra.gloable;

import android.content.Context;

import com.growingio.android.sdk.collection.Configuration;
import com.growingio.android.sdk.collection.GrowingIO;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.evvetra.db.DBHelper;
import com.evvetra.download.OkHttpApi;
import com.evvetra.main.me.view.widget.HttpManager;
import com.zhan.framework.common.context.GlobalContext;
import com.zhan.framework.utils.ActivityHelper;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class PfwApplation extends GlobalContext {

    /**
     * Set in onCreate and null before the application object has been created.
     */
    private static PfwApplation appInstance;




    @Override
    public void onCreate() {
        super.onCreate();
        // Both statics are assigned before any helper is initialised, so the getters already
        // return this instance during the rest of onCreate.
        appInstance = this;
        context = this;
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10000L, TimeUnit.MILLISECONDS)
                .readTimeout(10000L, TimeUnit.MILLISECONDS)
                .build();
        ActivityHelper.config(this);
        OkHttpUtils.initClient(okHttpClient);
        HttpManager.initializeDefaultHttpsClient(this);
        OkHttpApi.init(this);//实例化OKHTTP类
        // Cache directory under the app's own cache storage; the unlimited disk cache below is
        // rooted here.
        File cacheDir = StorageUtils.getOwnCacheDirectory(
                getApplicationContext(), "pfw/img/cache");//缓存文件夹
        // Decoded images kept in memory are capped at 240x320 and held by weak references under a
        // 2 MB size setting. Three loader threads run below normal priority and take the newest
        // request first (LIFO).
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(getApplicationContext())
                .memoryCacheExtraOptions(240, 320) // maxwidth,maxheight即保存的每个缓存文件的最大长宽
                .threadPoolSize(3)//线程池内加载的数量
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory()
                .memoryCache(new WeakMemoryCache())
                .memoryCacheSize(2 * 1024 * 1024)
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .discCacheFileCount(100) //缓存的文件数量
                .discCache(new UnlimitedDiskCache(cacheDir))//自定义缓存路径
                .defaultDisplayImageOptions(DisplayImageOptions.createSimple())
                .imageDownloader(new BaseImageDownloader(getApplicationContext(), 5 * 1000, 30 * 1000)) // connectTimeout (5 s), readTimeout (30 s)超时时间
                .build();//开始构建
        // Initialises the ImageLoader singleton; this has to happen before ImageLoader displays
        // any image.
        ImageLoader.getInstance().init(config);//全局初始化此配置
        //初始化GrowingIO数据统计
        GrowingIO
                .startWithConfiguration(this,
                        new Configuration()
                                .useID()
                                .trackAllFragments()
                                .setChannel("XXX应用商店"));
        initDBHelper(); // 初始化数据库
    }



    /**
     * Holds the same object as appInstance, typed as Context; both are set together in onCreate.
     */
    private static Context context;
    public static PfwApplation getAppApplation() {
        return appInstance;
    }

    public static Context getContext() {
        return context;
    }


    private void initDBHelper() {
        DBHelper.init(this.getApplicationContext());
    }


}
