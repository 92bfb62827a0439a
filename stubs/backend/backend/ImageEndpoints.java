package backend;

import com.alibaba.fastjson.JSONObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.imageio.ImageIO;

/**
 * Photos and uploads: the temporary COS keys (ability/v1/auth/tencent and auth/static/tencent), the
 * object store that stands for COS (PUT cos/{bucket}/{key}, a key the app computes; GET serves it back),
 * the clone state and its skip report, profile-repo upload requests, the error-report bot hook and face
 * detection (ability/v1/face/detect on an uploaded picture).
 *
 * An upload needs a session token from a temporary key this server issued; uploads are kept by key.
 *
 * Face detection stands in for a face detector, a service that can't be had here: a plain rule on the
 * uploaded picture's pixels decides, and a picture that isn't one flat colour counts as a face.
 */
public class ImageEndpoints implements Area {
    public static final String BUCKET = "ciyuan-1250000000";
    /** The most a colour channel may differ from the first pixel's in a picture that counts as one flat colour. */
    static final int FLAT = 8;
    /** Uploaded objects by key (e.g. "digital/200001/3f2a...png"). */
    public final Map<String, byte[]> uploads = new LinkedHashMap<>();
    /** Roles that chose to skip creating a clone. */
    public final Set<String> skipped = new HashSet<>();
    /** The error reports sent to the bot hook. */
    public final Map<String, String> reports = new LinkedHashMap<>();
    private final Set<String> uploadTokens = new HashSet<>();
    private int nextRepo = 1;
    private Backend backend;

    @Override
    public void register(Backend backend) {
        this.backend = backend;
        backend.get("ability/v1/auth/tencent", this::tempKey);
        backend.get("ability/v1/auth/static/tencent", this::tempKey);
        String object = "cos/{bucket}/{k1}";
        for (int depth = 1; depth <= 4; depth++) {
            backend.any(object, this::store);
            object = object + "/{k" + (depth + 1) + "}";
        }
        backend.post("ability/v1/digitalImage/trainStatus", r -> {
            State.Role role = r.session().role();
            String image = backend.area(MineEndpoints.class).cloneImages.get(role.userId);
            JSONObject answer = new JSONObject(true);
            answer.put("isGuide", image == null && !skipped.contains(role.userId));
            JSONObject digitalHumanImage = new JSONObject();
            digitalHumanImage.put("imageUrl", image == null ? "" : objectUrl(image));
            answer.put("digitalHumanImage", digitalHumanImage);
            return answer;
        });
        backend.post("ability/v1/digitalImage/skip", r -> {
            skipped.add(r.session().role().userId);
            backend.log("clone skipped by " + r.session().role().userId);
            return new JSONObject();
        });
        backend.post("ability/v1/profileRepo/upload", r -> {
            r.session();
            JSONObject answer = new JSONObject();
            answer.put("repoId", String.valueOf(nextRepo++));
            return answer;
        });
        backend.post("ability/v1/face/detect", this::detectFace);
        backend.post("open-apis/bot/v2/hook/{hook}", r -> {
            reports.put(String.valueOf(reports.size() + 1), r.json.toJSONString());
            backend.log("error report: " + r.json.toJSONString());
            return new JSONObject();
        });
    }

    public String objectUrl(String key) {
        return backend.url("cos/" + BUCKET + "/" + key);
    }

    /** type 8 (clone photo and voice) keys go under digital/, others (avatars) under avatar/. */
    private Object tempKey(Request r) {
        State.Session session = r.session();
        String type = r.required("type");
        String owner = session.role != null ? session.role.userId : session.account.id;
        String token = UUID.randomUUID().toString().replace("-", "");
        uploadTokens.add(token);
        long now = System.currentTimeMillis() / 1000;
        JSONObject answer = new JSONObject(true);
        answer.put("tmpSecretId", "stand-in-" + token.substring(0, 8));
        answer.put("tmpSecretKey", UUID.randomUUID().toString().replace("-", ""));
        answer.put("sessionToken", token);
        answer.put("startTime", String.valueOf(now));
        answer.put("expiredTime", String.valueOf(now + 1800));
        answer.put("requestId", UUID.randomUUID().toString());
        answer.put("bucket", BUCKET);
        answer.put("region", "ap-guangzhou");
        answer.put("fileDir", ("8".equals(type) ? "digital/" : "avatar/") + owner);
        answer.put("StaticUrl", backend.url("cos/" + BUCKET));
        return answer;
    }

    /**
     * is_exist for the uploaded picture that img_url names: true unless every pixel is within FLAT of the
     * first one on each colour channel (the rule that stands in for a face detector; FLAT absorbs JPEG noise).
     */
    private Object detectFace(Request r) throws Exception {
        r.session();
        String prefix = backend.url("cos/" + BUCKET) + "/";
        String url = r.required("img_url");
        byte[] bytes = url.startsWith(prefix) ? uploads.get(url.substring(prefix.length())) : null;
        if (bytes == null) throw Refusal.notFound("图片不存在");
        BufferedImage image = ImageIO.read(new ByteArrayInputStream(bytes));
        if (image == null) throw Refusal.bad("图片无法识别");
        boolean face = !flat(image);
        backend.log("face check on " + url + ": " + face);
        JSONObject answer = new JSONObject();
        answer.put("is_exist", face);
        return answer;
    }

    /** Every pixel within FLAT of the first one on each colour channel. */
    private static boolean flat(BufferedImage image) {
        int first = image.getRGB(0, 0);
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                int pixel = image.getRGB(x, y);
                for (int shift = 0; shift < 24; shift += 8) {
                    if (Math.abs((pixel >> shift & 0xff) - (first >> shift & 0xff)) > FLAT) return false;
                }
            }
        }
        return true;
    }

    private Object store(Request r) {
        StringBuilder key = new StringBuilder();
        for (int i = 1; r.pathParams.containsKey("k" + i); i++) {
            if (i > 1) key.append('/');
            key.append(r.pathParams.get("k" + i));
        }
        if (!BUCKET.equals(r.pathParams.get("bucket"))) throw Refusal.notFound("存储桶不存在");
        if (r.method.equals("GET")) {
            byte[] bytes = uploads.get(key.toString());
            if (bytes == null) throw Refusal.notFound("文件不存在");
            return new Backend.Raw("application/octet-stream", bytes);
        }
        if (!uploadTokens.contains(r.header("x-cos-security-token"))) {
            throw new Refusal(Backend.UNAUTHORIZED, "临时密钥无效");
        }
        uploads.put(key.toString(), r.body);
        backend.log("stored " + key + " (" + r.body.length + " bytes)");
        return new JSONObject();
    }
}
