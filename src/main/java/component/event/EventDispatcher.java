/*
 * Delivers EventMessages to listeners registered by int code through one shared instance. register
 * and unregister edit a code-to-list map under the instance lock. post delivers at once when
 * already on the main thread and otherwise queues the delivery on mainHandler; sendMsgDelayed
 * always queues. deliver copies the listener list under the lock and calls the copies outside it.
 */
package component.event;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import event.EventListener;
import event.EventMessage;

/**
 * App-wide message bus: listeners register under an int code and receive every EventMessage posted
 * with that code, always on the main thread.
 */
public class EventDispatcher {

    private static final EventDispatcher INSTANCE = new EventDispatcher();

    /**
     * Guarded by this instance's lock; codes whose list becomes empty are removed.
     */
    private final Map<Integer, List<EventListener>> listeners = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private EventDispatcher() {
    }

    /**
     * These accessors, including a, all return the same INSTANCE.
     */
    public static EventDispatcher getInstance() {
        return INSTANCE;
    }

    public static EventDispatcher get() {
        return INSTANCE;
    }

    public static EventDispatcher instance() {
        return INSTANCE;
    }

    public static EventDispatcher a() {
        return INSTANCE;
    }

    public synchronized void register(int code, EventListener listener) {
        // A null listener is ignored, and a listener already in the code's list is not added
        // twice.
        if (listener == null) {
            return;
        }
        List<EventListener> list = listeners.get(code);
        if (list == null) {
            list = new ArrayList<>();
            listeners.put(code, list);
        }
        if (!list.contains(listener)) {
            list.add(listener);
        }
    }

    public synchronized void unregister(int code, EventListener listener) {
        List<EventListener> list = listeners.get(code);
        if (list != null) {
            list.remove(listener);
            // Dropping the empty list keeps the map holding only codes that have listeners.
            if (list.isEmpty()) {
                listeners.remove(code);
            }
        }
    }

    /**
     * These three, like c, pass straight to register; the removal aliases below pass to
     * unregister.
     */
    public void addEventListener(int code, EventListener listener) {
        register(code, listener);
    }

    public void addListener(int code, EventListener listener) {
        register(code, listener);
    }

    public void c(int code, EventListener listener) {
        register(code, listener);
    }

    public void removeEventListener(int code, EventListener listener) {
        unregister(code, listener);
    }

    public void removeListener(int code, EventListener listener) {
        unregister(code, listener);
    }

    public void e(int code, EventListener listener) {
        unregister(code, listener);
    }

    /** Delivers now when called on the main thread, else posts the delivery to it. */
    public void post(final EventMessage message) {
        if (message == null) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // On the main thread the listeners run before post returns.
            deliver(message);
        } else {
            mainHandler.post(() -> deliver(message));
        }
    }

    public void dispatch(EventMessage message) {
        post(message);
    }

    public void dispatchEvent(EventMessage message) {
        post(message);
    }

    public void sendEvent(EventMessage message) {
        post(message);
    }

    /** Always delivers later, from the main thread's queue. */
    public void sendMsgDelayed(final EventMessage message) {
        if (message != null) {
            // Queued even on the main thread, so listeners run after the current message finishes.
            mainHandler.post(() -> deliver(message));
        }
    }

    private void deliver(EventMessage message) {
        List<EventListener> targets;
        synchronized (this) {
            List<EventListener> list = listeners.get(message.getCode());
            if (list == null) {
                return;
            }
            // The copy lets listeners register or unregister from onEvent, and keeps the lock free
            // while they run. A listener removed during delivery still gets this message.
            targets = new ArrayList<>(list);
        }
        for (EventListener listener : targets) {
            // An exception from a listener propagates and skips the listeners after it.
            listener.onEvent(message);
        }
    }
}
