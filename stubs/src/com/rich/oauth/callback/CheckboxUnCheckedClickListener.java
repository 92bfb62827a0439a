// Stand-in for the one-click login SDK (com.rich.oauth), which no registry serves.
package com.rich.oauth.callback;

import android.content.Context;

import org.json.JSONObject;

public interface CheckboxUnCheckedClickListener {
    void onCheckboxChecked(Context context, JSONObject data);
}
