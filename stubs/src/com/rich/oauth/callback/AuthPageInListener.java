// Stand-in for the one-click login SDK (com.rich.oauth), which no registry serves.
package com.rich.oauth.callback;

import org.json.JSONObject;

public interface AuthPageInListener {
    void onAuthPageInSuccess(JSONObject jsonObject);

    void onAuthPageInFailure(JSONObject jsonObject);
}
