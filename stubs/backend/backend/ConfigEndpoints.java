package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * The config fetch of ConfigManager (POST common/config): keywords = [{key, modify_ver}] (a JSON string
 * or array). The answer's data is a JSON string {key: {config_data: JSON string, modify_ver}} holding
 * the keys whose version differs from the one the app has; keys it does not know are left out.
 */
public class ConfigEndpoints implements Area {
    @Override
    public void register(Backend backend) {
        backend.any("common/config", request -> {
            String keywords = request.required("keywords");
            JSONArray asked;
            try {
                asked = JSON.parseArray(keywords);
            } catch (RuntimeException e) {
                throw Refusal.bad("keywords 格式错误");
            }
            JSONObject values = backend.seed.object("config");
            JSONObject answer = new JSONObject(true);
            for (Object item : asked) {
                JSONObject keyword = (JSONObject) item;
                JSONObject value = values.getJSONObject(keyword.getString("key"));
                if (value == null || value.getString("modify_ver").equals(keyword.getString("modify_ver"))) continue;
                JSONObject entry = new JSONObject(true);
                entry.put("config_data", JSON.toJSONString(backend.absolute(value.get("config_data"))));
                entry.put("modify_ver", value.getString("modify_ver"));
                answer.put(keyword.getString("key"), entry);
            }
            return answer.toJSONString();
        });
    }
}
