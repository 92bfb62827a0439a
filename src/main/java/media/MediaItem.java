package media;

/**
 * One item of the audio play list: what to play (a URL, or a local file path), with its id and the
 * playback figures the player fills in (milliseconds).
 */
public class MediaItem {
    private String id;
    private String url;
    public String title;
    public long duration;
    public long progress;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /** A local file to play; the player takes it as the item's location. */
    public void setPath(String path) {
        this.url = path;
    }
}
