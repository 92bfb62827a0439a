/*
 * Stand-in for com.tencent.rtmp.TXPlayerGlobalSetting of the Tencent LiteAV VOD player SDK (not served): where
 * preloaded media is cached (see downloader.TXVodPreloadManager) and how much.
 */
package com.tencent.rtmp;

public class TXPlayerGlobalSetting {
    private static String cacheFolderPath;
    private static int maxCacheSizeMB = 500;

    public static void setCacheFolderPath(String path) {
        cacheFolderPath = path;
    }

    public static void setMaxCacheSize(int sizeMB) {
        maxCacheSizeMB = sizeMB;
    }

    /** Read by the preload stand-in (downloader.TXVodPreloadManager). */
    public static String getCacheFolderPath() {
        return cacheFolderPath;
    }
}
