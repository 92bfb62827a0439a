// Stand-in for the one-click login SDK (com.rich.oauth, with its operator modules), which no registry serves.
package wa;

import android.content.Context;

import org.json.JSONObject;

public interface CheckboxClickListener {
    void onUncheckedClick(Context context, JSONObject data);
}
