// Stand-in for the one-click login SDK (com.rich.oauth), which no registry serves.
package com.rich.oauth.util;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonBuildUtil {
    public static String getJsonString(int code, String desc) {
        try {
            return new JSONObject().put("resultCode", code).put("resultDesc", desc).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
