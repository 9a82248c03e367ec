// Stand-in for the GIF search server the keyboard calls through api.GifApi (GET gifs/search with
// api_key, q and offset; answers in the shape of Model.GifData). A small working server on
// 127.0.0.1 that matches the query against the tags of the GIFs listed in stubs/standin/data/gif/
// gifs.json, pages by offset and serves the GIF files from stubs/standin/data/gif/media/. The data is
// read relative to the working directory (the project root, where Maven runs the tests; stubs/ is a
// source root, so these files are not copied to target/classes).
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * GET v1/gifs/search?api_key=..&amp;q=..&amp;offset=.. and GET media/&lt;file&gt;. A GIF matches when
 * every word of q is one of its tags, ignoring case (every GIF carries "trending"). Pages hold
 * {@link #PAGE_SIZE} GIFs from offset (default 0). A missing api_key is answered 401, a bad offset
 * 400, both with meta.status set to the same code.
 */
public final class GifServer {
    public static final Path DATA_DIR = Paths.get("stubs", "standin", "data", "gif");
    public static final int PAGE_SIZE = 4;

    /** One search request as received. */
    public record Search(String query, int offset) {
    }

    private final Gson gson = new Gson();
    private final HttpServer server;
    private final ExecutorService executor;
    private final JsonArray gifs;
    private final List<Search> searches = new ArrayList<>();
    private int responses;

    private GifServer() throws IOException {
        gifs = JsonParser.parseString(Files.readString(DATA_DIR.resolve("gifs.json"))).getAsJsonObject().getAsJsonArray("gifs");
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "gif-server-stand-in");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/v1/gifs/search", this::search);
        server.createContext("/media/", this::media);
    }

    /** Starts a server on 127.0.0.1 with a free port. */
    public static GifServer start() {
        try {
            GifServer gif = new GifServer();
            gif.server.start();
            return gif;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** "http://127.0.0.1:&lt;port&gt;/v1/": the keyboard's GIF search base URL. */
    public String baseUrl() {
        return root() + "v1/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** The searches received so far (with a key and a valid offset), oldest first. */
    public synchronized List<Search> searches() {
        return new ArrayList<>(searches);
    }

    private String root() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private void search(HttpExchange exchange) throws IOException {
        try {
            if (!exchange.getRequestMethod().equals("GET")) {
                send(exchange, 405, "text/plain", "GET only".getBytes(StandardCharsets.UTF_8));
                return;
            }
            Map<String, String> params = parseQuery(exchange.getRequestURI().getRawQuery());
            if (params.getOrDefault("api_key", "").isEmpty()) {
                sendJson(exchange, 401, answer(new JsonArray(), 0, 0, 401, "No API key found in request"));
                return;
            }
            int offset;
            try {
                offset = Integer.parseInt(params.getOrDefault("offset", "0"));
            } catch (NumberFormatException e) {
                offset = -1;
            }
            if (offset < 0) {
                sendJson(exchange, 400, answer(new JsonArray(), 0, 0, 400, "Invalid offset"));
                return;
            }
            String query = params.getOrDefault("q", "").trim().toLowerCase(Locale.ROOT);
            synchronized (this) {
                searches.add(new Search(params.getOrDefault("q", ""), offset));
            }
            List<JsonObject> matches = new ArrayList<>();
            for (JsonElement element : gifs) {
                JsonObject gif = element.getAsJsonObject();
                List<String> tags = new ArrayList<>();
                for (JsonElement tag : gif.getAsJsonArray("tags")) tags.add(tag.getAsString().toLowerCase(Locale.ROOT));
                boolean all = !query.isEmpty();
                for (String word : query.split("\\s+")) {
                    if (!tags.contains(word)) all = false;
                }
                if (all) matches.add(gif);
            }
            JsonArray page = new JsonArray();
            for (int i = offset; i < matches.size() && i < offset + PAGE_SIZE; i++) {
                page.add(item(matches.get(i)));
            }
            sendJson(exchange, 200, answer(page, matches.size(), offset, 200, "OK"));
        } finally {
            exchange.close();
        }
    }

    /** One "data" entry: the GIF's fields with its file's URL filled from this server's address. */
    private JsonObject item(JsonObject gif) throws IOException {
        String id = gif.get("id").getAsString();
        String file = gif.get("file").getAsString();
        String url = root() + "media/" + file;
        String width = gif.get("width").getAsString();
        String height = gif.get("height").getAsString();
        JsonObject original = new JsonObject();
        original.addProperty("url", url);
        original.addProperty("width", width);
        original.addProperty("height", height);
        original.addProperty("frames", gif.get("frames").getAsString());
        original.addProperty("size", String.valueOf(Files.size(DATA_DIR.resolve("media").resolve(file))));
        JsonObject preview = new JsonObject();
        preview.addProperty("url", url);
        preview.addProperty("width", width);
        preview.addProperty("height", height);
        JsonObject images = new JsonObject();
        images.add("original", original);
        images.add("preview_gif", preview);
        String title = gif.get("title").getAsString();
        JsonObject item = new JsonObject();
        item.addProperty("type", "gif");
        item.addProperty("id", id);
        item.addProperty("title", title);
        item.addProperty("slug", title.toLowerCase(Locale.ROOT).replace(' ', '-') + "-" + id);
        item.addProperty("url", url);
        item.addProperty("rating", "g");
        item.addProperty("is_sticker", 0);
        item.add("images", images);
        return item;
    }

    private synchronized JsonObject answer(JsonArray data, int total, int offset, int status, String msg) {
        JsonObject pagination = new JsonObject();
        pagination.addProperty("total_count", total);
        pagination.addProperty("count", data.size());
        pagination.addProperty("offset", offset);
        JsonObject meta = new JsonObject();
        meta.addProperty("status", status);
        meta.addProperty("msg", msg);
        meta.addProperty("response_id", "stand-in-" + (++responses));
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        answer.add("pagination", pagination);
        answer.add("meta", meta);
        return answer;
    }

    /** Serves a GIF file that gifs.json lists; anything else is 404. */
    private void media(HttpExchange exchange) throws IOException {
        try {
            String file = exchange.getRequestURI().getPath().substring("/media/".length());
            for (JsonElement element : gifs) {
                if (element.getAsJsonObject().get("file").getAsString().equals(file)) {
                    send(exchange, 200, "image/gif", Files.readAllBytes(DATA_DIR.resolve("media").resolve(file)));
                    return;
                }
            }
            send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private static Map<String, String> parseQuery(String query) {
        Map<String, String> params = new HashMap<>();
        if (query == null) return params;
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            params.putIfAbsent(key, value);
        }
        return params;
    }

    private void sendJson(HttpExchange exchange, int status, JsonObject body) throws IOException {
        send(exchange, status, "application/json; charset=utf-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
