/*
 * Process-wide setup and shared helpers. onCreate records the singleton, makes this object the
 * crash handler, configures Universal Image Loader and initialises JPush in every process; the IM
 * SDK and its UI customisations are set up only in the main process. The crash handler relaunches
 * LaunchActivity and kills the process. The remaining methods give image display presets, and user
 * data read from the sp_userinfo preferences file, with the user object cached after its first
 * successful load.
 */
package com.galtedor.ihulu;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.mobileim.YWAPI;
import com.alibaba.mobileim.aop.AdviceBinder;
import com.alibaba.mobileim.aop.PointCutEnum;
import com.alibaba.wxlib.util.SysUtil;
import com.galtedor.ihulu.activity.LaunchActivity;
import com.galtedor.ihulu.bean.UserBean;
import com.galtedor.ihulu.util.DensityUtils;
import com.galtedor.ihulu.util.GsonHelper;
import com.galtedor.ihulu.view.ChattingOperationCustom;
import com.galtedor.ihulu.view.ChattingUICustom;
import com.galtedor.ihulu.view.NotificationUICustom;
import com.nostra13.universalimageloader.cache.disc.impl.ext.LruDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.UsingFreqLimitedMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class MyApplication extends Application implements
        Thread.UncaughtExceptionHandler {
    private List<Activity> activities = new ArrayList<Activity>();

    private static MyApplication instance;

    public static MyApplication getInstance() {
        return instance;
    }

    public void addActivity(Activity a) {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (instance == null) {
            instance = this;
        }
        // Replaces the default handler for every thread in this process. The previous handler is
        // not kept, so any uncaught crash goes to uncaughtException below.
        Thread.setDefaultUncaughtExceptionHandler(this);
        // Runs before the process check, so the image loader, JPush and SysUtil are set up in
        // every process this Application starts in.
        initImageLoader(getApplicationContext());

        //JPush
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);

        SysUtil.setApplication(this);
        //在千牛初始化入口函数中需进行如下的进程判断。
        //TCMSService进程不做初始化，只有主进程才初始化YWAPI。

        if (SysUtil.isTCMSServiceProcess(this)) {
            // Returning here skips IM SDK setup in the TCMS service process; the final else does
            // the same for any other process that is not the main one.
            return;
        } else if (SysUtil.isMainProcess()) {
            //第二个参数是appkey。
            YWAPI.init(this, "YOUR_APP_KEY");
            // These bindings follow YWAPI.init and swap in this app's classes for the chat screen
            // UI, chat operations and notifications.
            AdviceBinder.bindAdvice(PointCutEnum.CHATTING_FRAGMENT_UI_POINTCUT, ChattingUICustom.class);
            //其他自定义内容
            AdviceBinder.bindAdvice(PointCutEnum.CHATTING_FRAGMENT_OPERATION_POINTCUT, ChattingOperationCustom.class);

            AdviceBinder.bindAdvice(
                    PointCutEnum.NOTIFICATION_POINTCUT,
                    NotificationUICustom.class);
        } else{
            return;
        }
    }

    // 初始化图片组件
    void initImageLoader(Context context) {

        ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(
                context);
        // Decoded images held in memory are capped at 480 by 800 pixels, and only one size per
        // image is kept. The frequency-limited memory cache is bounded at 2 MB, which is 2,097,152
        // bytes.
        config.memoryCacheExtraOptions(480, 800);
        config.threadPoolSize(3).threadPriority(3);
        config.denyCacheImageMultipleSizesInMemory();
        int memoryCacheSize = 2 * 1024 * 1024;
        config.memoryCache(new UsingFreqLimitedMemoryCache(memoryCacheSize)); // 2 Mb
        config.memoryCacheSize(memoryCacheSize);

        // 将图片缓存到本地
        try {
            // Prefers the external cache directory and falls back to internal storage when it is
            // null. The LRU cache is bounded at 50 MB (52,428,800 bytes) and 100 files.
            config.diskCache(new LruDiskCache(getExternalCacheDir() == null ? getCacheDir()
                    : getExternalCacheDir(), null, new Md5FileNameGenerator(),
                    50 * 1024 * 1024, 100));
        } catch (IOException e) {
            // 使用默认的磁盘缓存（按下面的大小和数量限制）
        }
        // 缓存图片大小
        config.diskCacheSize(50 * 1024 * 1024);
        // 缓存文件数量
        config.diskCacheFileCount(100);
        config.diskCacheFileNameGenerator(new Md5FileNameGenerator());
        // LIFO loads the most recently requested images first, which favours what is on screen
        // after fast scrolling.
        config.tasksProcessingOrder(QueueProcessingType.LIFO);
        config.defaultDisplayImageOptions(DisplayImageOptions.createSimple());
        config.imageDownloader(new BaseImageDownloader(context, 5 * 1000, 30 * 1000)); // connectTimeout (5 s), readTimeout (30 s)

        config.writeDebugLogs();
        // Initialize ImageLoader with configuration.
        ImageLoaderConfiguration configs = config.build();
        // ImageLoader must be initialised before any display call; doing it here in onCreate
        // covers every activity.
        ImageLoader.getInstance().init(configs);
    }

    public DisplayImageOptions getBigImageOptions() {
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.chang) // 设置图片在下载期间显示的图片
                .showImageForEmptyUri(R.drawable.chang) // 设置图片Uri为空或是错误的时候显示的图片
                .showImageOnFail(R.drawable.chang) // 设置图片加载/解码过程中错误时候显示的图片
                .cacheInMemory(true)// 设置下载的图片是否缓存在内存中
                .cacheOnDisk(true) // 设置下载的图片是否缓存在SD卡中
                .build();
        return options;
    }

    public DisplayImageOptions getSmallImageOptions() {
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.zhen) // 设置图片在下载期间显示的图片
                .showImageForEmptyUri(R.drawable.zhen) // 设置图片Uri为空或是错误的时候显示的图片
                .showImageOnFail(R.drawable.zhen) // 设置图片加载/解码过程中错误时候显示的图片
                .cacheInMemory(true)// 设置下载的图片是否缓存在内存中
                .cacheOnDisk(true) // 设置下载的图片是否缓存在SD卡中
                .build();
        return options;
    }

    /**
     * Avatar preset: nothing is shown while loading, the user icon appears for empty or failed
     * URIs, nothing is cached in memory or on disk, and corners are rounded by roundDp passed
     * through DensityUtils.dp2px.
     */
    public DisplayImageOptions getAvatarImageOptions(int roundDp) {
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading((Drawable) null)
                .showImageForEmptyUri(R.drawable.ic_main_user) // 设置图片Uri为空或是错误的时候显示的图片
                .showImageOnFail(R.drawable.ic_main_user) // 设置图片加载/解码过程中错误时候显示的图片
                .cacheInMemory(false)// 设置下载的图片是否缓存在内存中
                .cacheOnDisk(false) // 设置下载的图片是否缓存在SD卡中
                .displayer(new RoundedBitmapDisplayer(DensityUtils.dp2px(this, roundDp)))
                .build();
        return options;
    }

    private UserBean userBean;

    public void setUserBean(UserBean user) {
        this.userBean = user;
    }

    /**
     * Lazily restores the user from key i of sp_userinfo as JSON. A missing value or the literal
     * -1 means no user. Any parse error is swallowed and leaves null, so the next call tries
     * again.
     */
    public UserBean getUserBean() {
        if (userBean == null) {
            try {
                SharedPreferences sp = getSharedPreferences("sp_userinfo",
                        Activity.MODE_PRIVATE);
                String ui = sp.getString("i", null);
                if(ui != null && !ui.equals("-1")) {
                    userBean = GsonHelper.fromJson(ui, UserBean.class);
                }
            }catch(Exception e) {

            }
        }
        return userBean;
    }

    /**
     * Read from preferences on every call, with no caching; returns "0" when key u has never been
     * written.
     */
    public String getUid() {
        SharedPreferences sp = getSharedPreferences("sp_userinfo",
                Activity.MODE_PRIVATE);
        return sp.getString("u", "0");
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        System.out.println("啊哦！爱葫芦迷路了，正在重启中...");
        Intent intent = new Intent(this, LaunchActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        System.exit(0);
    }
}
