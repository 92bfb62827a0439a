/*
 * Stand-in for com.tencent.rtmp.downloader.TXVodPreloadManager of the Tencent LiteAV VOD player SDK (not
 * served): preloading fetches the first preloadSizeMB of the url (HTTP range GET) into the cache folder set on
 * TXPlayerGlobalSetting (the app's cache when none), on a background thread, and reports on the main thread.
 */
package com.tencent.rtmp.downloader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.rtmp.TXPlayerGlobalSetting;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.atomic.AtomicInteger;

public class TXVodPreloadManager {
    private static TXVodPreloadManager instance;
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final AtomicInteger nextTask = new AtomicInteger(1);

    private TXVodPreloadManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized TXVodPreloadManager getInstance(Context context) {
        if (instance == null) instance = new TXVodPreloadManager(context);
        return instance;
    }

    /**
     * preferredResolution is ignored here, while the SDK uses it to pick which resolution of a
     * multi-bitrate source to preload.
     */
    public int startPreload(String url, float preloadSizeMB, long preferredResolution, ITXVodPreloadListener listener) {
        final int taskID = nextTask.getAndIncrement();
        new Thread(() -> {
            try {
                String folder = TXPlayerGlobalSetting.getCacheFolderPath();
                File dir = folder != null ? new File(folder) : new File(context.getCacheDir(), "PlayerCache");
                dir.mkdirs();
                long limit = (long) (Math.max(preloadSizeMB, 0.1f) * 1024 * 1024);
                HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                conn.setRequestProperty("Range", "bytes=0-" + (limit - 1));
                int code = conn.getResponseCode();
                if (code >= 400) throw new IllegalStateException("HTTP " + code);
                try (InputStream in = conn.getInputStream();
                     FileOutputStream out = new FileOutputStream(new File(dir, Integer.toHexString(url.hashCode())))) {
                    byte[] buf = new byte[8192];
                    long total = 0;
                    int n;
                    while (total < limit && (n = in.read(buf)) > 0) {
                        out.write(buf, 0, n);
                        total += n;
                    }
                }
                main.post(() -> { if (listener != null) listener.onComplete(taskID, url); });
            } catch (Exception e) {
                main.post(() -> { if (listener != null) listener.onError(taskID, url, -1, String.valueOf(e.getMessage())); });
            }
        }).start();
        return taskID;
    }
}
