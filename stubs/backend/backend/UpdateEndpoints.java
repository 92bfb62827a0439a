package backend;

import com.alibaba.fastjson.JSONObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * The version check (POST common/version) and the package download. An update is served only when
 * {@link #update} (from seed "appUpdate") says isUpdate; the package is a placeholder file on this
 * server (no real build of the app is at hand), so the app's signature check refuses it.
 */
public class UpdateEndpoints implements Area {
    /** The package's bytes. */
    public static final byte[] PACKAGE = "placeholder update package".getBytes(StandardCharsets.UTF_8);
    /** isUpdate, isForceUpdate, updateMsg, md5 (of the package unless the seed names another). */
    public JSONObject update;

    @Override
    public void register(Backend backend) {
        update = (JSONObject) backend.seed.object("appUpdate").clone();
        if (!update.containsKey("md5")) update.put("md5", md5(PACKAGE));
        backend.post("common/version", r -> {
            r.required("supportedABIs");
            JSONObject answer = new JSONObject(true);
            boolean isUpdate = update.getBooleanValue("isUpdate");
            answer.put("isUpdate", isUpdate);
            answer.put("isForceUpdate", isUpdate && update.getBooleanValue("isForceUpdate"));
            if (isUpdate) {
                answer.put("md5", update.getString("md5"));
                answer.put("downloadUrl", backend.url("download/update.apk"));
                answer.put("updateMsg", update.getString("updateMsg"));
            }
            return answer;
        });
        backend.get("download/update.apk", r -> new Backend.Raw("application/vnd.android.package-archive", PACKAGE));
    }

    static String md5(byte[] bytes) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(bytes)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
