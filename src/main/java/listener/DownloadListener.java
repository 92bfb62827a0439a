package listener;

/** End states of one HttpClient download task, delivered on the main thread. */
public abstract class DownloadListener {

    public void onCompleted() {
    }

    public void onStopped() {
    }

    public void onError(Exception e) {
    }
}
