/*
 * Stand-in for the Tencent COS Android SDK (com.qcloud.cos:cos-android, not served): only the members
 * the app calls. It does the upload for real, as an HTTP PUT of the file to the backend stand-in
 * (the base URL the app is pointed at, sp_main "common_prefix_login"), under cos/{bucket}/{key}.
 */
package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Sends the whole file as one HTTP PUT, on a new thread, to the backend path that
 * CosXmlService.objectUrl builds, with only the session token as a header. The Tencent COS SDK
 * instead signs each request with the credentials, sends it to the bucket's regional COS host and
 * splits large files into a multipart upload.
 */
public class COSXMLUploadTask {
    private final CosXmlService service;
    private final String bucket;
    private final String cosPath;
    private final String srcPath;
    private volatile CosXmlProgressListener progressListener;
    private volatile CosXmlResultListener resultListener;

    COSXMLUploadTask(CosXmlService service, String bucket, String cosPath, String srcPath) {
        this.service = service;
        this.bucket = bucket;
        this.cosPath = cosPath;
        this.srcPath = srcPath;
    }

    public void setCosXmlProgressListener(CosXmlProgressListener listener) {
        this.progressListener = listener;
    }

    public void setCosXmlResultListener(CosXmlResultListener listener) {
        this.resultListener = listener;
    }

    void start() {
        new Thread(this::run, "cos-upload").start();
    }

    private void run() {
        CosXmlRequest request = new CosXmlRequest(bucket, cosPath);
        try {
            // Listeners are set right after upload() returns; wait briefly for them.
            for (int i = 0; i < 50 && resultListener == null; i++) Thread.sleep(10);
            File file = new File(srcPath);
            long total = file.length();
            String url = service.objectUrl(bucket, cosPath);
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("PUT");
            connection.setDoOutput(true);
            connection.setFixedLengthStreamingMode(total);
            connection.setRequestProperty("Content-Type", "application/octet-stream");
            connection.setRequestProperty("x-cos-security-token", String.valueOf(service.sessionToken()));
            long sent = 0;
            try (InputStream in = new FileInputStream(file); OutputStream out = connection.getOutputStream()) {
                byte[] buffer = new byte[16 * 1024];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                    sent += n;
                    if (progressListener != null) progressListener.onProgress(sent, total);
                }
            }
            int code = connection.getResponseCode();
            String etag = connection.getHeaderField("ETag");
            connection.disconnect();
            // Any non-2xx status becomes a service exception that carries only the status code,
            // whereas the COS SDK parses the XML error body into an error code, message and
            // request ID.
            if (code / 100 != 2) {
                if (resultListener != null) {
                    resultListener.onFail(request, null, new CosXmlServiceException("upload refused: HTTP " + code));
                }
                return;
            }
            COSXMLUploadTaskResult result = new COSXMLUploadTaskResult();
            result.accessUrl = url;
            result.eTag = etag;
            if (resultListener != null) resultListener.onSuccess(request, result);
        } catch (Exception e) {
            if (resultListener != null) resultListener.onFail(request, new CosXmlClientException(e.toString()), null);
        }
    }

    public static class COSXMLUploadTaskResult extends CosXmlResult {
        public String eTag;
    }
}
