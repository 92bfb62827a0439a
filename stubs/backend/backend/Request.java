package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.Headers;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One parsed request: query, form or JSON body, headers and the path's {name} parts. {@link #param}
 * looks in the JSON body, then the form body, then the query.
 */
public class Request {
    public final String method;
    /** The path without leading slash, with repeated slashes collapsed, e.g. "passport/v1/login/phone". */
    public final String path;
    public final Headers headers;
    public final byte[] body;
    public final Map<String, String> query;
    public final Map<String, String> form;
    public final JSONObject json;
    public final Map<String, String> pathParams = new LinkedHashMap<>();
    final Backend backend;

    Request(Backend backend, String method, String path, String rawQuery, Headers headers, byte[] body) {
        this.backend = backend;
        this.method = method;
        this.path = path;
        this.headers = headers;
        this.body = body;
        this.query = decodeForm(rawQuery);
        String type = headers.getFirst("Content-Type");
        type = type == null ? "" : type.toLowerCase();
        String text = new String(body, StandardCharsets.UTF_8).trim();
        JSONObject parsed = null;
        Map<String, String> formParams = new LinkedHashMap<>();
        if (type.contains("multipart/") || type.contains("octet-stream")) {
            // uploads: the area that takes them reads body itself
        } else if (type.contains("json") || text.startsWith("{")) {
            if (!text.isEmpty()) {
                try {
                    parsed = JSON.parseObject(text);
                } catch (RuntimeException e) {
                    throw Refusal.bad("请求格式错误");
                }
            }
        } else {
            formParams = decodeForm(text);
        }
        this.json = parsed == null ? new JSONObject() : parsed;
        this.form = formParams;
    }

    /** The value from the JSON body, the form or the query, in that order; null when absent. */
    public String param(String name) {
        Object value = json.get(name);
        if (value != null) {
            return value instanceof String ? (String) value : JSON.toJSONString(value);
        }
        if (form.containsKey(name)) return form.get(name);
        if (query.containsKey(name)) return query.get(name);
        return pathParams.get(name);
    }

    /** The value, or "" when absent. */
    public String optional(String name) {
        String value = param(name);
        return value == null ? "" : value;
    }

    /** The value, refused when absent or blank. */
    public String required(String name) {
        String value = param(name);
        if (value == null || value.trim().isEmpty()) {
            throw Refusal.bad("缺少参数 " + name);
        }
        return value.trim();
    }

    public String header(String name) {
        return headers.getFirst(name);
    }

    /** The token the app sends in "Authorization" (with or without "Bearer "), or null. */
    public String token() {
        String value = header("Authorization");
        if (value == null) return null;
        value = value.trim();
        if (value.regionMatches(true, 0, "Bearer ", 0, 7)) value = value.substring(7).trim();
        return value.isEmpty() || value.equals("null") ? null : value;
    }

    /** The caller's session; refused when the token is missing or not (or no longer) known. */
    public State.Session session() {
        return backend.state.session(token());
    }

    /** The CommonInfo header (the app's common parameters as JSON), or an empty object. */
    public JSONObject commonInfo() {
        String value = header("CommonInfo");
        try {
            JSONObject info = value == null ? null : JSON.parseObject(value);
            return info == null ? new JSONObject() : info;
        } catch (RuntimeException e) {
            return new JSONObject();
        }
    }

    /** The device_id of the app's common parameters (CommonInfo header, else the params), or "". */
    public String device() {
        String device = commonInfo().getString("device_id");
        if (device == null) device = param("device_id");
        return device == null ? "" : device;
    }

    static Map<String, String> decodeForm(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }
}
