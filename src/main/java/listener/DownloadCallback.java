package listener;

/**
 * Events of one HttpClient download, delivered on the main thread. Completion is told to both
 * onSuccess and onComplete, failure to both onFailure and onError; override the ones you need.
 */
public abstract class DownloadCallback {

    public void onSuccess() {
    }

    public void onComplete() {
    }

    public void onFailure(Exception e) {
    }

    public void onError(Exception e) {
    }

    /** percent is 0-100, or -1 while the size is unknown. */
    public void onProgress(long current, long total, long percent) {
    }

    public void onCancel() {
    }
}
