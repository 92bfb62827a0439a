/*
 * Wraps one shared OkHttpClient for requests and downloads. RequestBuilder collects a method, url,
 * headers and params, and toRequest turns them into a query, a form or a JSON body. execute blocks
 * until the answer, which HttpResponse parses with fastjson. DownloadBuilder names a target file
 * and yields a DownloadTask, which runs asynchronously, streams the body to disk and reports back
 * on the main thread through mainHandler. Running download calls are kept in downloads under their
 * url and tag, so cancel can stop them by either key.
 */
package http;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import listener.DownloadCallback;
import listener.DownloadListener;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The app's HTTP client on OkHttp: blocking requests whose JSON answer is parsed with fastjson
 * into the given class, and file downloads with progress, resume and overwrite.
 */
public class HttpClient {

    private static final HttpClient INSTANCE = new HttpClient();

    /**
     * Every request and download shares these limits: 15 s to connect and 30 s for each read or
     * write.
     */
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build();

    /** Running downloads by url and by tag. */
    private final Map<String, Call> downloads = new ConcurrentHashMap<>();

    /**
     * Every download callback is posted here, so callers get progress and results on the main
     * thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static HttpClient getInstance() {
        return INSTANCE;
    }

    public OkHttpClient getOkHttpClient() {
        return client;
    }

    public RequestBuilder doGet() {
        return new RequestBuilder("GET");
    }

    public RequestBuilder get() {
        return doGet();
    }

    public RequestBuilder doPost() {
        return new RequestBuilder("POST");
    }

    public RequestBuilder post() {
        return doPost();
    }

    /**
     * Setting a JSON content type up front makes toRequest serialize params into a JSON body.
     */
    public RequestBuilder doJsonPost() {
        return new RequestBuilder("POST").contentType("application/json; charset=utf-8");
    }

    public DownloadBuilder download() {
        return new DownloadBuilder();
    }

    public DownloadBuilder newTask() {
        return new DownloadBuilder();
    }

    /**
     * Returns this client itself; getClient below starts a DownloadBuilder with its url set.
     */
    public HttpClient getDownloader() {
        return this;
    }

    public DownloadBuilder getClient(String url) {
        return new DownloadBuilder().url(url);
    }

    /** Stops the download started for this url or tag. */
    public void cancel(String urlOrTag) {
        if (urlOrTag == null) {
            return;
        }
        // Only the given key is removed here; the other key of the same call goes in forget, once
        // the cancelled call reports back.
        Call call = downloads.remove(urlOrTag);
        if (call != null) {
            call.cancel();
        }
    }

    /** One request: method, url, headers and params, sent as a query, a form or a JSON body. */
    public class RequestBuilder {

        private String method;
        private String url;
        /**
         * Ordered maps keep headers and params in insertion order; putting a name again replaces
         * its earlier value.
         */
        private final Map<String, String> headers = new LinkedHashMap<>();
        private final Map<String, Object> params = new LinkedHashMap<>();
        private String body;
        private String contentType;

        RequestBuilder(String method) {
            this.method = method;
        }

        public RequestBuilder url(String url) {
            this.url = url;
            return this;
        }

        public RequestBuilder addHeader(String name, String value) {
            if (name != null && value != null) {
                headers.put(name, value);
            }
            return this;
        }

        public RequestBuilder addParam(String key, Object value) {
            if (key != null) {
                params.put(key, value);
            }
            return this;
        }

        public RequestBuilder param(String key, Object value) {
            return addParam(key, value);
        }

        public RequestBuilder params(Map<String, ?> map) {
            if (map != null) {
                params.putAll(map);
            }
            return this;
        }

        public RequestBuilder addParams(Map<String, ?> map) {
            return params(map);
        }

        public RequestBuilder commonParams(Map<String, ?> map) {
            return params(map);
        }

        /** A JSON text sent as the body in place of the params. */
        public RequestBuilder jsonBody(String json) {
            this.body = json;
            // An earlier non-JSON content type is kept, and toRequest then sends params as a form
            // and ignores this body.
            if (contentType == null) {
                contentType = "application/json; charset=utf-8";
            }
            return this;
        }

        public RequestBuilder body(String json) {
            return jsonBody(json);
        }

        public RequestBuilder contentType(String type) {
            this.contentType = type;
            return this;
        }

        public RequestBuilder mediaType(String type) {
            return contentType(type);
        }

        public RequestBuilder asGet() {
            // For GET, toRequest ignores body and contentType and sends params as the query.
            this.method = "GET";
            return this;
        }

        public RequestBuilder formBody() {
            // With no content type and no body, toRequest takes the form branch.
            this.contentType = null;
            this.body = null;
            return this;
        }

        public RequestBuilder build() {
            // Builds nothing; the OkHttp Request is made only inside execute.
            return this;
        }

        public RequestBuilder buildWithContentType(String type) {
            return contentType(type);
        }

        public RequestBuilder buildWithMediaType(String type) {
            return contentType(type);
        }

        Request toRequest() {
            if (url == null) {
                throw new IllegalStateException("no url");
            }
            Request.Builder builder = new Request.Builder();
            for (Map.Entry<String, String> header : headers.entrySet()) {
                builder.addHeader(header.getKey(), header.getValue());
            }
            if ("GET".equals(method)) {
                HttpUrl parsed = HttpUrl.parse(url);
                if (parsed == null) {
                    throw new IllegalArgumentException("bad url: " + url);
                }
                HttpUrl.Builder urlBuilder = parsed.newBuilder();
                for (Map.Entry<String, Object> param : params.entrySet()) {
                    if (param.getValue() != null) {
                        urlBuilder.addQueryParameter(param.getKey(), String.valueOf(param.getValue()));
                    }
                }
                return builder.url(urlBuilder.build()).get().build();
            }
            RequestBody requestBody;
            // Any content type containing "json" sends the explicit body, or else params
            // serialized with fastjson, e.g. {"a":1}.
            if (contentType != null && contentType.contains("json")) {
                String json = body != null ? body : JSON.toJSONString(params);
                requestBody = RequestBody.create(MediaType.parse(contentType), json);
            } else {
                // Without a JSON type the non-null params go as a URL-encoded form, and the method
                // is kept, so "POST" sends a form post.
                FormBody.Builder form = new FormBody.Builder();
                for (Map.Entry<String, Object> param : params.entrySet()) {
                    if (param.getValue() != null) {
                        form.add(param.getKey(), String.valueOf(param.getValue()));
                    }
                }
                requestBody = form.build();
            }
            return builder.url(url).method(method, requestBody).build();
        }

        /** Sends the request and waits for the answer. */
        public HttpResponse execute() throws IOException {
            // Try-with-resources closes the response once its body has been read into text.
            try (Response response = client.newCall(toRequest()).execute()) {
                ResponseBody responseBody = response.body();
                // A missing body counts as an empty string.
                String text = responseBody == null ? "" : responseBody.string();
                // A failed status whose body starts with "{" is still returned, so callers can
                // read a JSON error. Any other failed status throws.
                if (!response.isSuccessful() && !text.trim().startsWith("{")) {
                    throw new IOException("HTTP " + response.code() + " " + url);
                }
                return new HttpResponse(response.code(), text);
            }
        }

        /** Sends the request and parses the JSON answer into type (null for an empty answer). */
        public <T> T execute(Class<T> type) throws IOException {
            // Blocks the calling thread until the answer arrives. parseAs gives null for an empty
            // body.
            return execute().parseAs(type);
        }

        /**
         * Despite the name, this and responseAs send the request again through execute(type).
         */
        public <T> T parseAs(Class<T> type) throws IOException {
            return execute(type);
        }

        public <T> T responseAs(Class<T> type) throws IOException {
            return execute(type);
        }
    }

    /** An answer: its HTTP status and body text. */
    public static class HttpResponse {

        private final int code;
        private final String body;

        HttpResponse(int code, String body) {
            this.code = code;
            this.body = body;
        }

        public int getCode() {
            return code;
        }

        public String getBody() {
            return body;
        }

        public <T> T parseAs(Class<T> type) {
            // An empty or missing body yields null instead of a parse attempt.
            if (body == null || body.isEmpty()) {
                return null;
            }
            return JSON.parseObject(body, type);
        }
    }

    /** Where and what to download. */
    public class DownloadBuilder {

        private String url;
        private String fileName;
        private String directory;
        private String tag;

        public DownloadBuilder url(String url) {
            this.url = url;
            return this;
        }

        public DownloadBuilder setUrl(String url) {
            return url(url);
        }

        public DownloadBuilder fileName(String fileName) {
            this.fileName = fileName;
            return this;
        }

        public DownloadBuilder setFileName(String fileName) {
            return fileName(fileName);
        }

        public DownloadBuilder savePath(String directory) {
            this.directory = directory;
            return this;
        }

        public DownloadBuilder saveDir(String directory) {
            return savePath(directory);
        }

        public DownloadBuilder filePath(String directory) {
            return savePath(directory);
        }

        public DownloadBuilder setDirectory(String directory) {
            return savePath(directory);
        }

        public DownloadBuilder tag(String tag) {
            this.tag = tag;
            return this;
        }

        public DownloadTask build() {
            String name = fileName;
            if (name == null || name.isEmpty()) {
                name = url == null ? "download" : url.substring(url.lastIndexOf('/') + 1);
            }
            // A null directory makes new File use the name alone, as a relative path.
            return new DownloadTask(url, new File(directory, name), tag);
        }
    }

    /**
     * One download into a file. Without overwrite an existing file counts as done; with resume a
     * partial file is continued by a Range request.
     */
    public class DownloadTask {

        private final String url;
        private final File target;
        private final String tag;
        private boolean overwrite;
        private boolean resumable;
        /**
         * When set false, run returns at once and no callback of either kind fires.
         */
        private boolean enabled = true;

        DownloadTask(String url, File target, String tag) {
            this.url = url;
            this.target = target;
            this.tag = tag;
        }

        public DownloadTask overwrite(boolean overwrite) {
            this.overwrite = overwrite;
            return this;
        }

        public DownloadTask setResumable(boolean resumable) {
            this.resumable = resumable;
            return this;
        }

        public DownloadTask setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public void start(DownloadCallback callback) {
            run(callback, null);
        }

        public void execute(DownloadCallback callback) {
            run(callback, null);
        }

        public void enqueue(DownloadCallback callback) {
            run(callback, null);
        }

        public void start(DownloadListener listener) {
            run(null, listener);
        }

        private void run(final DownloadCallback callback, final DownloadListener listener) {
            if (!enabled) {
                return;
            }
            // A missing or unparseable url is reported as a failure without any network call.
            if (url == null || HttpUrl.parse(url) == null) {
                fail(callback, listener, new IllegalArgumentException("bad url: " + url));
                return;
            }
            // An existing file with neither flag set counts as done, and success is posted without
            // downloading.
            if (target.exists() && !overwrite && !resumable) {
                succeed(callback, listener);
                return;
            }
            File dir = target.getParentFile();
            if (dir != null && !dir.exists() && !dir.mkdirs()) {
                fail(callback, listener, new IOException("cannot create " + dir));
                return;
            }
            // Measured before any delete; a resumable task continues from the current length, e.g.
            // 400 bytes gives "Range: bytes=400-".
            final long existing = resumable && target.exists() ? target.length() : 0L;
            if (!resumable && target.exists()) {
                // A non-resumable task with overwrite set starts from an empty file.
                target.delete();
            }
            Request.Builder builder = new Request.Builder().url(url);
            if (existing > 0) {
                builder.addHeader("Range", "bytes=" + existing + "-");
            }
            final Call call = client.newCall(builder.build());
            // Stored under both keys; a second download of the same url or tag replaces the
            // earlier call in the map.
            downloads.put(url, call);
            if (tag != null) {
                downloads.put(tag, call);
            }
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call c, IOException e) {
                    // Runs on an OkHttp thread; the call is dropped from the map before the
                    // outcome is posted.
                    forget(call);
                    if (c.isCanceled()) {
                        cancelled(callback, listener);
                    } else {
                        fail(callback, listener, e);
                    }
                }

                @Override
                public void onResponse(Call c, Response response) {
                    try {
                        write(response, existing, callback);
                        forget(call);
                        succeed(callback, listener);
                    } catch (IOException e) {
                        forget(call);
                        // A resumable task keeps its partial file, so the next run can continue it
                        // with a Range request.
                        if (!resumable) {
                            target.delete();
                        }
                        if (c.isCanceled()) {
                            cancelled(callback, listener);
                        } else {
                            fail(callback, listener, e);
                        }
                    } finally {
                        // Closed in every path, including after a 416, when nothing is read.
                        response.close();
                    }
                }
            });
        }

        private void write(Response response, long existing, final DownloadCallback callback) throws IOException {
            // A 416 answer to a Range request means nothing lies past the existing bytes, so the
            // file is kept as it is and the task succeeds.
            if (response.code() == 416 && existing > 0) {
                return;
            }
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " " + url);
            }
            ResponseBody body = response.body();
            if (body == null) {
                throw new IOException("empty body " + url);
            }
            // Appends only on 206. A 200 answer to a Range request makes FileOutputStream truncate
            // and rewrite the file from the start.
            boolean append = existing > 0 && response.code() == 206;
            long done = append ? existing : 0L;
            long length = body.contentLength();
            // total is -1 when the server gives no length; otherwise it counts bytes already on
            // disk, e.g. 400 existing + 600 sent = 1000.
            final long total = length < 0 ? -1 : length + done;
            // Starting at -2 means the first chunk always reports. After that a post happens only
            // when the percent changes, so a known length gives at most about 101 posts and an
            // unknown one (percent -1) gives one.
            long lastPercent = -2;
            byte[] buffer = new byte[8192];
            try (InputStream in = body.byteStream(); FileOutputStream out = new FileOutputStream(target, append)) {
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    done += read;
                    // A final copy of done for the lambda, because done keeps changing on this
                    // thread.
                    final long current = done;
                    final long percent = total > 0 ? current * 100 / total : -1;
                    if (callback != null && percent != lastPercent) {
                        lastPercent = percent;
                        mainHandler.post(() -> callback.onProgress(current, total, percent));
                    }
                }
            }
        }

        private void forget(Call call) {
            // Two-argument remove drops a key only while it still maps to this call, so a newer
            // download under the same url or tag stays cancellable.
            downloads.remove(url, call);
            if (tag != null) {
                downloads.remove(tag, call);
            }
        }

        /**
         * The callback gets onSuccess and then onComplete; the listener gets onCompleted.
         */
        private void succeed(final DownloadCallback callback, final DownloadListener listener) {
            mainHandler.post(() -> {
                if (callback != null) {
                    callback.onSuccess();
                    callback.onComplete();
                }
                if (listener != null) {
                    listener.onCompleted();
                }
            });
        }

        /**
         * A failure calls both onFailure and onError on the callback, plus onError on the
         * listener.
         */
        private void fail(final DownloadCallback callback, final DownloadListener listener, final Exception e) {
            mainHandler.post(() -> {
                if (callback != null) {
                    callback.onFailure(e);
                    callback.onError(e);
                }
                if (listener != null) {
                    listener.onError(e);
                }
            });
        }

        /**
         * Reached only when OkHttp reports the call as cancelled, in practice after
         * cancel(urlOrTag).
         */
        private void cancelled(final DownloadCallback callback, final DownloadListener listener) {
            mainHandler.post(() -> {
                if (callback != null) {
                    callback.onCancel();
                }
                if (listener != null) {
                    listener.onStopped();
                }
            });
        }
    }
}
