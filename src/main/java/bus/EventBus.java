/*
 * A single process-wide bus that hands each VideoEvent to its subscribers on the main thread. When
 * post is called there, delivery happens at once; otherwise it is queued on a main-looper Handler,
 * so subscribers do not run on the caller's background thread. Registering ignores null and any
 * subscriber that is already present.
 */
package bus;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Hands each VideoEvent to the registered subscribers on the main thread. */
public class EventBus {

    public interface Subscriber {
        void onVideoEvent(VideoEvent event);
    }

    private static final EventBus INSTANCE = new EventBus();

    private final List<Subscriber> subscribers = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static EventBus getInstance() {
        return INSTANCE;
    }

    public void register(Subscriber subscriber) {
        if (subscriber != null && !subscribers.contains(subscriber)) {
            subscribers.add(subscriber);
        }
    }

    public void unregister(Subscriber subscriber) {
        subscribers.remove(subscriber);
    }

    public void post(final VideoEvent event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            deliver(event);
        } else {
            mainHandler.post(() -> deliver(event));
        }
    }

    private void deliver(VideoEvent event) {
        // The copy-on-write list lets a subscriber unregister during delivery; the loop keeps
        // iterating over the old snapshot.
        for (Subscriber subscriber : subscribers) {
            subscriber.onVideoEvent(event);
        }
    }
}
