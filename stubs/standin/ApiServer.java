// Stand-in for the app's own API server (common.ThemeApiService: splash config, theme categories and
// themes with their zip and images, theme events, feedback). A small working server on 127.0.0.1 that
// computes each answer from the request and its data files, read from stubs/standin/data/api/ relative
// to the working directory (the project root, where Maven runs the tests; stubs/ is a source root, so
// these files are not copied to target/classes).
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * POST splash, themes, theme_event, feedback (form fields as ThemeApiService sends them) and GET
 * files/&lt;name&gt; for the theme zips and images, all under {@link #baseUrl()}. Every POST carries
 * "sign", the lower-case hex SHA-256 of its signed fields joined without separators: splash
 * package+version+platform, themes version+platform+category_id, theme_event version+platform+theme_id,
 * feedback version+platform. A wrong signature is answered with msgcode 0 and "Invalid request
 * signature". Category "0" is the "All" entry of the category list and lists every theme.
 */
public final class ApiServer {
    public static final Path DATA_DIR = Paths.get("stubs", "standin", "data", "api");
    public static final String PATH = "/keyboard/";

    /** One theme_event request as received. */
    public record ThemeEvent(String event, String themeId) {
    }

    private final Gson gson = new Gson();
    private final HttpServer server;
    private final ExecutorService executor;
    private final JsonObject splash;
    private final JsonArray categories;
    private final JsonArray themes;
    private final List<ThemeEvent> themeEvents = new ArrayList<>();
    private final List<String> feedback = new ArrayList<>();
    private volatile boolean filesFail;

    private ApiServer() throws IOException {
        splash = JsonParser.parseString(Files.readString(DATA_DIR.resolve("splash.json"))).getAsJsonObject();
        JsonObject themeData = JsonParser.parseString(Files.readString(DATA_DIR.resolve("themes.json"))).getAsJsonObject();
        categories = themeData.getAsJsonArray("categories");
        themes = themeData.getAsJsonArray("themes");
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "api-server-stand-in");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext(PATH, this::handle);
    }

    /** Starts a server on 127.0.0.1 with a free port. */
    public static ApiServer start() {
        try {
            ApiServer api = new ApiServer();
            api.server.start();
            return api;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** "http://127.0.0.1:&lt;port&gt;/keyboard/": the value for the "api_base_url" preference. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + PATH;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** While set, every file (zip or image) is answered 503, as a failing file host would. */
    public void failFiles(boolean fail) {
        filesFail = fail;
    }

    /** The theme events received so far, oldest first. */
    public synchronized List<ThemeEvent> themeEvents() {
        return new ArrayList<>(themeEvents);
    }

    /** The feedback texts received so far, oldest first. */
    public synchronized List<String> feedback() {
        return new ArrayList<>(feedback);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String name = exchange.getRequestURI().getPath().substring(PATH.length());
            String method = exchange.getRequestMethod();
            if (name.startsWith("files/")) {
                if (filesFail) {
                    send(exchange, 503, "text/plain", "Unavailable".getBytes(StandardCharsets.UTF_8));
                } else if (!method.equals("GET")) {
                    send(exchange, 405, "text/plain", "GET only".getBytes(StandardCharsets.UTF_8));
                } else {
                    sendFile(exchange, name.substring("files/".length()));
                }
                return;
            }
            if (!name.equals("splash") && !name.equals("themes") && !name.equals("theme_event") && !name.equals("feedback")) {
                send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (!method.equals("POST")) {
                send(exchange, 405, "text/plain", "POST only".getBytes(StandardCharsets.UTF_8));
                return;
            }
            Map<String, String> form = parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            JsonObject answer;
            switch (name) {
                case "splash":
                    answer = splash(form);
                    break;
                case "themes":
                    answer = themes(form);
                    break;
                case "theme_event":
                    answer = themeEvent(form);
                    break;
                default:
                    answer = feedback(form);
                    break;
            }
            send(exchange, 200, "application/json; charset=utf-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private JsonObject splash(Map<String, String> form) {
        if (!signed(form, "package", "version", "platform")) return invalidSignature();
        JsonObject answer = splash.deepCopy();
        answer.addProperty("msgcode", 1);
        answer.addProperty("message", "Success");
        return answer;
    }

    private JsonObject themes(Map<String, String> form) {
        if (!signed(form, "version", "platform", "category_id")) return invalidSignature();
        String category = form.get("category_id");
        String base = baseUrl() + "files/";
        JsonArray list = new JsonArray();
        for (JsonElement element : themes) {
            JsonObject theme = element.getAsJsonObject();
            if (!category.equals("0") && !category.equals(theme.get("category_id").getAsString())) continue;
            JsonObject out = new JsonObject();
            out.addProperty("theme_id", theme.get("theme_id").getAsString());
            out.addProperty("name", theme.get("name").getAsString());
            out.addProperty("is_premium", theme.get("is_premium").getAsInt());
            out.addProperty("download_data", base + theme.get("zip").getAsString());
            out.addProperty("preview_image_data", base + theme.get("preview").getAsString());
            out.addProperty("thumb_image_data", base + theme.get("thumb").getAsString());
            list.add(out);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("msgcode", list.size() > 0 ? 1 : 0);
        answer.addProperty("message", list.size() > 0 ? "Success" : "No themes found");
        answer.add("category_data", categories.deepCopy());
        answer.add("theme_data", list);
        return answer;
    }

    private JsonObject themeEvent(Map<String, String> form) {
        if (!signed(form, "version", "platform", "theme_id")) return invalidSignature();
        String themeId = form.get("theme_id");
        boolean known = false;
        for (JsonElement element : themes) {
            if (element.getAsJsonObject().get("theme_id").getAsString().equals(themeId)) known = true;
        }
        if (!known) return common(0, "Unknown theme");
        synchronized (this) {
            themeEvents.add(new ThemeEvent(form.getOrDefault("event", ""), themeId));
        }
        return common(1, "Event recorded");
    }

    private JsonObject feedback(Map<String, String> form) {
        if (!signed(form, "version", "platform")) return invalidSignature();
        String text = form.getOrDefault("feedback", "").trim();
        if (text.isEmpty()) return common(0, "Feedback is empty");
        synchronized (this) {
            feedback.add(text);
        }
        return common(1, "Thank you for your feedback");
    }

    /** True when "sign" is the SHA-256 of the named fields' values joined in this order. */
    private static boolean signed(Map<String, String> form, String... fields) {
        StringBuilder text = new StringBuilder();
        for (String field : fields) {
            String value = form.get(field);
            if (value == null) return false;
            text.append(value);
        }
        return sha256Hex(text.toString()).equals(form.get("sign"));
    }

    private static String sha256Hex(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonObject invalidSignature() {
        return common(0, "Invalid request signature");
    }

    private static JsonObject common(int msgcode, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("msgcode", msgcode);
        answer.addProperty("message", message);
        return answer;
    }

    /** Serves a file that themes.json names (zip, preview or thumb); anything else is 404. */
    private void sendFile(HttpExchange exchange, String file) throws IOException {
        for (JsonElement element : themes) {
            JsonObject theme = element.getAsJsonObject();
            for (String key : new String[]{"zip", "preview", "thumb"}) {
                if (theme.get(key).getAsString().equals(file)) {
                    String type = file.endsWith(".zip") ? "application/zip" : "image/png";
                    send(exchange, 200, type, Files.readAllBytes(DATA_DIR.resolve("files").resolve(file)));
                    return;
                }
            }
        }
        send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
    }

    private static Map<String, String> parseForm(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            form.putIfAbsent(key, value);
        }
        return form;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
