package event;

/** Receives the messages posted under the codes it is registered for in EventDispatcher. */
public interface EventListener {
    void onEvent(EventMessage event);
}
