package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The seed data (stubs/backend/seed.json, or the file named by -Dbackend.seed): read fresh for every
 * server, so each run starts from the same state. Areas may add top-level keys of their own.
 */
public class Seed {
    public final JSONObject data;

    private Seed(JSONObject data) {
        this.data = data;
    }

    static Seed load() {
        File file = locate();
        try {
            return new Seed(JSON.parseObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8), Feature.OrderedField));
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + file, e);
        }
    }

    /** -Dbackend.seed, else stubs/backend/seed.json in the working directory or one of its parents. */
    private static File locate() {
        String named = System.getProperty("backend.seed");
        if (named != null) return new File(named);
        for (File dir = new File("").getAbsoluteFile(); dir != null; dir = dir.getParentFile()) {
            File file = new File(dir, "stubs/backend/seed.json");
            if (file.isFile()) return file;
        }
        throw new IllegalStateException("stubs/backend/seed.json not found from " + new File("").getAbsolutePath());
    }

    public JSONArray array(String key) {
        JSONArray array = data.getJSONArray(key);
        return array == null ? new JSONArray() : array;
    }

    public JSONObject object(String key) {
        JSONObject object = data.getJSONObject(key);
        return object == null ? new JSONObject() : object;
    }

    /** The item of a seed array whose "id" is the given one, or null. */
    public JSONObject find(String key, String id) {
        for (Object item : array(key)) {
            JSONObject object = (JSONObject) item;
            if (String.valueOf(object.get("id")).equals(id)) return object;
        }
        return null;
    }
}
