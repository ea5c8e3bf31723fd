/*
 * Holds app-wide constants that other code reads statically: networking, image and HTTP cache
 * sizing, download paths, list item view types and reference screen dimensions. Every field is
 * final except TOKEN, which is mutable shared state any class can reassign. The two memory-cache
 * sizes are computed once, at class initialization, from the heap limit the runtime reports.
 */
package com.selsazo.campuslist.canstant;

import java.io.File;

public class MyConfigConstant {

    public static final String URL = "";

    public static final int MAX_USERE_MSG_TIME = 120;

    /**
     * 本地数据保存实现的类型
     */
    public static final String SP_NAME = "wjll";

    /**
     * 静态保存Token
     */
    public static String TOKEN="";

    /**
     * item 内容
     */
    public static final int ITEM_TYPE_CONTENT = 1;
    /**
     * item 到底部了
     */
    public static final int ITEM_TYPE_BOTTOM = 2;

    public static final String CHANNELCODE = "";
    public static final String DANGBEI_CHANNELCODE = "";

    public static final int COMPLETE_DURATION = 2 * 1000;
    public static final int ERROR_DURATION = 2 * 1000;

    public static final int PAGESIZE_VOD_NUM = 20;

    //===============屏幕尺寸==================
    public static final int UI_WIDTH = 720;
    public static final int UI_HEIGHT = 1280;
    public static final int UI_PER_DIP = 240;

    //===============线程池大小================
    public static final int POOL_SIZE = 8;

    //++++++++++++++++++++Glide模块使用参数+++++++++++++++++++++
    public static final boolean IS_CUT_NET_PIC = true;//是否对网络图片进行裁剪
    /**
     * The cast binds before the divisions, so the value is in KiB: a 256 MiB heap gives 268435456
     * / 1024 / 8 = 32768.
     */
    public static final int GLIDE_MEMERY_CACHE_SIZE = (int) Runtime.getRuntime().maxMemory() / 1024 / 8;//1/8最大运行内存的 内存作为Glide 内存缓存大小
    public static final String GLIDE_CACHE_DIR_NAME = "image_catch";//glide磁盘缓存目录名
    /**
     * Evaluates to 104857600 bytes, well inside int range.
     */
    public static final int GLIDE_CACHE_SIZE = 100 * 1024 * 1024;//图片缓存文件最大值为100M
    /**
     * Begins with the separator so it appends straight onto a base directory path.
     */
    public static final String GLIDE_CACHE_DIR = File.separator + GLIDE_CACHE_DIR_NAME;

    //++++++++++++++++++++okhttp模块使用参数+++++++++++++++++++++
    public static final int OKHTTP_MEMORYCACHE_SIZE = (int) Runtime.getRuntime().maxMemory() / 1024 / 8;//1/8最大运行内存的 内存作为okhttp 内存缓存大小
    public static final int OKHTTP_CACHE_SIZE = 50 * 1024 * 1024;//缓存文件最大限制大小50M
    public static final String OKHTTP_PATH = File.separator + "okhttp_cache";

    //++++++++++++++++++++download模块使用参数+++++++++++++++++++++
    public static final int UPDATE_INTENT_TYPE = 4;

    /**
     * Separators at both ends let a file name follow directly.
     */
    public static final String DOWNLOAD_PATH = File.separator + "download_path" + File.separator;
    public static final long CATCH_TIME = 1800000;//设置默认缓存0.5小时 = 1000 * 60 * 30毫秒


    public static final String appkey = "";
    public static final String appsecret = "";
}
