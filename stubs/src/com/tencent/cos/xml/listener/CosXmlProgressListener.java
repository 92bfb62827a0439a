/*
 * Stand-in for the Tencent COS Android SDK (com.qcloud.cos:cos-android, not served): only the members
 * the app calls. It does the upload for real, as an HTTP PUT of the file to the backend stand-in
 * (the base URL the app is pointed at, sp_main "common_prefix_login"), under cos/{bucket}/{key}.
 */
package com.tencent.cos.xml.listener;

public interface CosXmlProgressListener {
    void onProgress(long complete, long target);
}
