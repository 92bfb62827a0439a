// Stand-in for the one-click login SDK (com.rich.oauth, with its operator modules), which no registry serves.
package wa;

import java.util.HashMap;
import java.util.Map;

/** The parameters of one SDK request, and the callback its answer goes to. */
public class RequestParams {
    private final Map<String, Object> values = new HashMap<>();
    public final ResponseCallback callback;

    public RequestParams(ResponseCallback callback) {
        this.callback = callback;
    }

    public void putString(String key, String value) {
        values.put(key, value);
    }

    public void putInt(String key, int value) {
        values.put(key, value);
    }

    public String getString(String key) {
        Object value = values.get(key);
        return value == null ? "" : value.toString();
    }
}
