package event;

/**
 * A message handed to the listeners registered under its code in component.event.EventDispatcher.
 * type, id, what and eventId all name the code.
 */
public class EventMessage {

    private final int code;
    private final Object data;
    private boolean handled;

    public EventMessage(int code, Object data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public int getType() {
        return code;
    }

    public int type() {
        return code;
    }

    public int getId() {
        return code;
    }

    public int getWhat() {
        return code;
    }

    public int getEventId() {
        return code;
    }

    public Object getData() {
        return data;
    }

    /** Marks the message as dealt with by the listener. */
    public void handle() {
        handled = true;
    }

    public void consume() {
        handle();
    }

    public void process() {
        handle();
    }

    public boolean isHandled() {
        return handled;
    }

    @Override
    public String toString() {
        return "EventMessage{code=" + code + ", data=" + data + "}";
    }
}
