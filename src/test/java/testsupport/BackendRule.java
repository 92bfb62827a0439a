package testsupport;

import android.app.Application;
import android.content.Context;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.Area;
import backend.Backend;
import component.event.EventDispatcher;
import event.EventListener;

/**
 * Points the app at the backend stand-in for one Robolectric test: `@get:Rule val backend = BackendRule()`.
 * Before the test it resets the server to its seed and writes the sp_main keys that DeveloperActivity writes
 * (the three base URL prefixes, and APP_ENV = test) and the face detection prefix (common_prefix_api), which
 * UrlConfig reads on every access.
 *
 * One server serves all the tests of a JVM (started on the first use, on a free loopback port): the app's
 * objects keep the URLs they built from its port for the whole run.
 */
public class BackendRule extends ExternalResource {
    private static Backend shared;
    private final Map<Integer, List<EventListener>> listenersBefore = new HashMap<>();

    @Override
    protected void before() {
        if (shared == null) {
            shared = Backend.start();
        } else {
            shared.reset();
        }
        pointAppAt(RuntimeEnvironment.getApplication(), shared.baseUrl());
        listeners().forEach((code, list) -> listenersBefore.put(code, new ArrayList<>(list)));
    }

    /**
     * The app's event dispatcher is one object for the whole run, and a test's screens are never destroyed: after
     * the test, the dispatcher keeps the listeners it had before, so no screen of this test hears the next one's events.
     */
    @Override
    protected void after() {
        synchronized (EventDispatcher.getInstance()) {
            listeners().clear();
            listeners().putAll(listenersBefore);
        }
    }

    @SuppressWarnings("unchecked")
    private static Map<Integer, List<EventListener>> listeners() {
        try {
            Field field = EventDispatcher.class.getDeclaredField("listeners");
            field.setAccessible(true);
            return (Map<Integer, List<EventListener>>) field.get(EventDispatcher.getInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Writes the environment keys as DeveloperActivity's "commit" does with typed-in prefixes. */
    public static void pointAppAt(Application app, String baseUrl) {
        app.getSharedPreferences("sp_main", Context.MODE_PRIVATE).edit()
                .putString("common_prefix_login", baseUrl)
                .putString("common_prefix_business", baseUrl)
                .putString("common_prefix_h5", baseUrl + "h5/")
                .putString("common_prefix_api", baseUrl)
                .putBoolean("APP_ENV", false)
                .commit();
    }

    public Backend backend() {
        return shared;
    }

    public String baseUrl() {
        return shared.baseUrl();
    }

    /** An area's instance (its state for this test), e.g. backend.area(PassportEndpoints::class.java). */
    public <T extends Area> T area(Class<T> type) {
        return shared.area(type);
    }

    /** The last code the stand-in sent to the number, read from its log as the user reads the SMS; null if none. */
    public String sentCode(String mobile) {
        List<String> lines = shared.logLines();
        String prefix = "sms code for " + mobile + ": ";
        for (int i = lines.size() - 1; i >= 0; i--) {
            if (lines.get(i).startsWith(prefix)) return lines.get(i).substring(prefix.length());
        }
        return null;
    }
}
