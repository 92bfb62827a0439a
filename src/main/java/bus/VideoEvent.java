package bus;

/** A video player state change (type) with optional data, posted through EventBus. */
public class VideoEvent {

    private final int type;
    private final Object data;

    public VideoEvent(int type) {
        this(type, null);
    }

    public VideoEvent(int type, Object data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public Object getData() {
        return data;
    }
}
