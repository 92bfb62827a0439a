/*
 * Stand-in for com.tencent.rtmp.downloader.ITXVodPreloadListener of the Tencent LiteAV VOD player SDK (not
 * served); see TXVodPreloadManager.
 */
package com.tencent.rtmp.downloader;

public interface ITXVodPreloadListener {
    void onComplete(int taskID, String url);

    void onError(int taskID, String url, int code, String msg);
}
