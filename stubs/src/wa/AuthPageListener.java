// Stand-in for the one-click login SDK (com.rich.oauth, with its operator modules), which no registry serves.
package wa;

import org.json.JSONObject;

public interface AuthPageListener {
    void onAuthPageResult(String code, JSONObject data);
}
