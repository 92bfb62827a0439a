package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.JarURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.jar.JarEntry;

/**
 * Stand-in for the app's backend (login, business, common and config hosts in one server) on a free
 * loopback port. It keeps its state in memory for the run, starting from stubs/backend/seed.json, and
 * answers in the envelope the app parses: {code, msg, data}, code 200 on success.
 *
 * The core registers nothing itself: every class named *Endpoints in this package that implements
 * {@link Area} is found on start and registers its routes with {@link #get}, {@link #post} or {@link #any}.
 * An endpoint returns the envelope's data, or throws {@link Refusal} for the error envelope.
 */
public class Backend {
    public static final int OK = 200;
    public static final int BAD_REQUEST = 400;
    public static final int UNAUTHORIZED = 401;
    public static final int NOT_FOUND = 404;
    public static final int SERVER_ERROR = 500;

    /** Handles one request; returns the envelope's data (any fastjson-serialisable value, or a {@link Raw}). */
    public interface Endpoint {
        Object handle(Request request) throws Exception;
    }

    /** A non-envelope answer (a file, an image). */
    public static class Raw {
        final String contentType;
        final byte[] bytes;

        public Raw(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    private static class Route {
        final String method;
        final String[] segments;
        final Endpoint endpoint;

        Route(String method, String template, Endpoint endpoint) {
            this.method = method;
            this.segments = normalise(template).split("/");
            this.endpoint = endpoint;
        }

        boolean matches(String[] path, Map<String, String> params) {
            if (path.length != segments.length) return false;
            for (int i = 0; i < path.length; i++) {
                String s = segments[i];
                if (s.startsWith("{") && s.endsWith("}")) {
                    params.put(s.substring(1, s.length() - 1), path[i]);
                } else if (!s.equals(path[i])) {
                    return false;
                }
            }
            return true;
        }
    }

    public State state;
    public Seed seed;
    private final List<Route> routes = new ArrayList<>();
    private final Map<Class<?>, Area> areas = new LinkedHashMap<>();
    private final List<String> logLines = Collections.synchronizedList(new ArrayList<>());
    private HttpServer server;
    private ExecutorService executor;

    private Backend() {
        reset();
    }

    /**
     * Back to the seed: fresh state and fresh area instances, same port (the app keeps URLs it built
     * from it, so tests share one server and reset it).
     */
    public synchronized void reset() {
        seed = Seed.load();
        state = new State(this);
        logLines.clear();
        routes.clear();
        areas.clear();
        get("static/{name}", this::placeholderImage);
        for (Class<?> type : findAreas()) {
            try {
                Area area = (Area) type.getDeclaredConstructor().newInstance();
                areas.put(type, area);
                area.register(this);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot register " + type.getName(), e);
            }
        }
    }

    /** Starts a fresh server (state from the seed) on a free loopback port. */
    public static Backend start() {
        return start(0);
    }

    public static Backend start(int port) {
        Backend backend = new Backend();
        try {
            backend.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("cannot open the backend port", e);
        }
        backend.executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "backend");
            thread.setDaemon(true);
            return thread;
        });
        backend.server.setExecutor(backend.executor);
        backend.server.createContext("/", backend::serve);
        backend.server.start();
        backend.log("started at " + backend.baseUrl() + " with " + backend.areas.keySet().size() + " areas");
        return backend;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** "http://127.0.0.1:PORT/": the prefix of every endpoint. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** An absolute URL on this server for a seed path such as "static/avatar_1.png"; full URLs stay. */
    public String url(String path) {
        if (path == null || path.isEmpty() || path.contains("://")) return path;
        return baseUrl() + normalise(path);
    }

    /** A copy of seed JSON with every "static/..." string made an absolute URL on this server. */
    public Object absolute(Object json) {
        if (json instanceof String) return ((String) json).startsWith("static/") ? url((String) json) : json;
        if (json instanceof JSONObject) {
            JSONObject copy = new JSONObject(true);
            for (Map.Entry<String, Object> entry : ((JSONObject) json).entrySet()) {
                copy.put(entry.getKey(), absolute(entry.getValue()));
            }
            return copy;
        }
        if (json instanceof JSONArray) {
            JSONArray copy = new JSONArray();
            for (Object item : (JSONArray) json) copy.add(absolute(item));
            return copy;
        }
        return json;
    }

    public void get(String path, Endpoint endpoint) {
        routes.add(new Route("GET", path, endpoint));
    }

    public void post(String path, Endpoint endpoint) {
        routes.add(new Route("POST", path, endpoint));
    }

    /** A route for any method (the app calls some paths with both). */
    public void any(String path, Endpoint endpoint) {
        routes.add(new Route("*", path, endpoint));
    }

    /** Another area's instance, to reach its state. */
    public <T extends Area> T area(Class<T> type) {
        return type.cast(areas.get(type));
    }

    /** Prints a line to the server's log (stdout), where it also stays readable for the run. */
    public void log(String line) {
        logLines.add(line);
        System.out.println("[backend] " + line);
    }

    public List<String> logLines() {
        synchronized (logLines) {
            return new ArrayList<>(logLines);
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        int status = 200;
        Object answer;
        URI uri = exchange.getRequestURI();
        // "//passport/..." (a base URL ending in "/" joined to a path starting with one) parses as an authority
        String path = normalise(uri.getScheme() == null && uri.getRawAuthority() != null
                ? uri.getRawAuthority() + "/" + uri.getRawPath() : uri.getRawPath());
        String method = exchange.getRequestMethod();
        try {
            byte[] body = exchange.getRequestBody().readAllBytes();
            Request request = new Request(this, method, path, uri.getRawQuery(),
                    exchange.getRequestHeaders(), body);
            Route route;
            Object data = null;
            synchronized (this) {
                route = find(method, path, request.pathParams);
                if (route != null) data = route.endpoint.handle(request);
            }
            if (route == null) {
                status = 404;
                answer = envelope(NOT_FOUND, "接口不存在: " + path, null);
            } else {
                answer = data instanceof Raw ? data : envelope(OK, "success", data);
            }
        } catch (Refusal refusal) {
            answer = envelope(refusal.code, refusal.getMessage(), null);
        } catch (Exception e) {
            e.printStackTrace();
            answer = envelope(SERVER_ERROR, "服务器错误", null);
        }
        byte[] bytes;
        String type;
        if (answer instanceof Raw) {
            bytes = ((Raw) answer).bytes;
            type = ((Raw) answer).contentType;
            log(method + " /" + path + " -> " + type);
        } else {
            String text = JSON.toJSONString(answer, SerializerFeature.WriteMapNullValue,
                    SerializerFeature.DisableCircularReferenceDetect);
            bytes = text.getBytes(StandardCharsets.UTF_8);
            type = "application/json; charset=utf-8";
            log(method + " /" + path + " -> " + (text.length() > 300 ? text.substring(0, 300) + "..." : text));
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Route find(String method, String path, Map<String, String> params) {
        String[] parts = path.split("/");
        for (Route route : routes) {
            params.clear();
            if ((route.method.equals("*") || route.method.equals(method)) && route.matches(parts, params)) {
                return route;
            }
        }
        params.clear();
        return null;
    }

    private static Map<String, Object> envelope(int code, String msg, Object data) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("code", code);
        map.put("msg", msg);
        map.put("data", data);
        return map;
    }

    /**
     * A solid square PNG whose colour follows its name: the seed's pictures (avatars, covers); a name
     * ending in .html is one of its web pages (word cards, customer service), empty and titled with the name.
     */
    private Object placeholderImage(Request request) throws IOException {
        String name = request.pathParams.get("name");
        if (name.endsWith(".html")) {
            return new Raw("text/html; charset=utf-8", ("<html><head><title>" + name + "</title></head><body></body></html>")
                    .getBytes(StandardCharsets.UTF_8));
        }
        BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        Color color = Color.getHSBColor((name.hashCode() & 0xffff) / 65535f, 0.45f, 0.9f);
        for (int y = 0; y < 96; y++) {
            for (int x = 0; x < 96; x++) image.setRGB(x, y, color.getRGB());
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return new Raw("image/png", out.toByteArray());
    }

    static String normalise(String path) {
        String p = path == null ? "" : path.replaceAll("/+", "/");
        if (p.startsWith("/")) p = p.substring(1);
        if (p.endsWith("/")) p = p.substring(0, p.length() - 1);
        return p;
    }

    /** The *Endpoints classes of this package on the class path (a directory or a jar). */
    private static List<Class<?>> findAreas() {
        TreeSet<String> names = new TreeSet<>();
        String dir = Backend.class.getPackage().getName().replace('.', '/');
        try {
            Enumeration<URL> urls = Backend.class.getClassLoader().getResources(dir);
            while (urls.hasMoreElements()) {
                URL url = urls.nextElement();
                if (url.getProtocol().equals("file")) {
                    String[] files = new File(url.toURI()).list();
                    if (files != null) Collections.addAll(names, files);
                } else if (url.getProtocol().equals("jar")) {
                    Enumeration<JarEntry> entries = ((JarURLConnection) url.openConnection()).getJarFile().entries();
                    while (entries.hasMoreElements()) {
                        String entry = entries.nextElement().getName();
                        if (entry.startsWith(dir + "/")) names.add(entry.substring(dir.length() + 1));
                    }
                }
            }
            List<Class<?>> found = new ArrayList<>();
            for (String file : names) {
                if (!file.endsWith("Endpoints.class") || file.contains("$")) continue;
                Class<?> type = Class.forName(Backend.class.getPackage().getName() + "." + file.replace(".class", ""));
                if (Area.class.isAssignableFrom(type)) found.add(type);
            }
            return found;
        } catch (Exception e) {
            throw new IllegalStateException("cannot list the backend's areas", e);
        }
    }

    /** The start command: starts the stand-in (port from the first argument, else a free one) and prints its base URL. */
    public static void main(String[] args) {
        Backend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(backend.baseUrl());
    }
}
