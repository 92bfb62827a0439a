// Stand-in for the one-click login SDK (com.rich.oauth, with its operator modules), which no registry serves.
package wa;

import org.json.JSONObject;

public interface ResponseCallback {
    void onResult(int index, JSONObject result);
}
