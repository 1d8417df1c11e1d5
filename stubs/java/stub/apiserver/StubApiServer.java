/*
 * Stand-in for the app's API and storage servers, which can't be had: a small working server
 * (the JDK's HttpServer, on 127.0.0.1 only). Under the base path /v0/ it answers what NetworkApi
 * asks, GET configs/android/phone and GET postcards/get-stickers?page=&limit=, in the JSON shapes
 * of com.elrivik.maker.common.data.entities (ResponseBody, Config, StickersPacks, StickersPack,
 * Sticker). It builds its packs from its folder of placeholder images (stubs/server-data/stickers:
 * one solid shape a colour, 512x512 as WEBP and JPG, and a 96x96 tray as PNG and WEBP) and serves
 * them under the storage paths of ConfigService.Paths (each pack holds all the images, as a real pack holds more
 * stickers than a card shows):
 *   <storage link>/storage/stickers/webp/pack-<id>/<colour>.webp   (Sticker.image "/pack-<id>/<colour>.webp")
 *   <storage link>/storage/stickers/jpg/pack-<id>/<colour>.jpg
 *   <storage link>/storage/stickers/webp/pack-<id>/tray.png and tray.webp   (StickersPack.trayImageFile)
 * Its config points both storage links at itself, and adds the settings in `configs` (the remote-config
 * keys that the API's operators set, e.g. ad slots or consent switches). The app reads its API base
 * URL from the system property stickermaker.api.url.
 * By hand: java stubs/java/stub/apiserver/StubApiServer.java [port] [image folder]
 */
package stub.apiserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public final class StubApiServer {
    public static final String DATA = "stubs/server-data/stickers";
    private static final String BASE_PATH = "/v0/";
    private static final String STORAGE_PATH = "/storage/stickers/";
    private static final int PACKS = 7;

    /** Settings the API's operators add to the config map (key to value, both as the app reads them). */
    public final Map<String, String> configs = new HashMap<>();
    /** The requests served, as path and query (e.g. "/v0/postcards/get-stickers?page=1&limit=5"), in order. */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    private final Path folder;
    /** Sticker image names of the folder, without extension, sorted. */
    private final List<String> images;
    private HttpServer server;

    public StubApiServer(Path folder) throws IOException {
        this.folder = folder;
        try (Stream<Path> files = Files.list(folder)) {
            images = files.map(f -> f.getFileName().toString())
                .filter(n -> n.endsWith(".webp") && !n.startsWith("tray."))
                .map(n -> n.substring(0, n.length() - ".webp".length()))
                .sorted().collect(Collectors.toList());
        }
    }

    /** Starts on 127.0.0.1 (port 0: any free port) and returns the API base URL. */
    public String start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext(BASE_PATH, this::api);
        server.createContext(STORAGE_PATH, this::storage);
        server.start();
        return origin() + BASE_PATH;
    }

    public void stop() {
        server.stop(0);
    }

    private String origin() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private void api(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(BASE_PATH.length());
        requests.add(ex.getRequestURI().toString());
        if (ex.getRequestHeaders().getFirst("Token") == null) {
            sendJson(ex, 401, error("missing Token header"));
        } else if (path.equals("configs/android/phone")) {
            Map<String, String> all = new HashMap<>(configs);
            all.put("storage_link", origin());
            all.put("second_storage_link", origin());
            StringJoiner map = new StringJoiner(",", "{\"configs\":{", "}}");
            all.forEach((k, v) -> map.add(quote(k) + ":" + quote(v)));
            sendJson(ex, 200, success(map.toString()));
        } else if (path.equals("postcards/get-stickers")) {
            Map<String, String> query = query(ex.getRequestURI().getRawQuery());
            try {
                int page = Integer.parseInt(query.getOrDefault("page", "1"));
                int limit = Integer.parseInt(query.getOrDefault("limit", "8"));
                if (page < 1 || limit < 1) {
                    sendJson(ex, 400, error("page and limit start at 1"));
                } else {
                    sendJson(ex, 200, success(stickersPacks(page, limit)));
                }
            } catch (NumberFormatException e) {
                sendJson(ex, 400, error("page and limit must be numbers"));
            }
        } else {
            sendJson(ex, 404, error("no such path: " + path));
        }
    }

    /** Page page (from 1) of the packs, limit a page. */
    private String stickersPacks(int page, int limit) {
        int from = (int) Math.min((page - 1L) * limit, PACKS);
        int to = Math.min(from + limit, PACKS);
        StringJoiner packs = new StringJoiner(",", "[", "]");
        for (int id = from + 1; id <= to; id++) {
            packs.add(pack(id));
        }
        return "{\"stickerPacks\":" + packs + ",\"totalPages\":" + ((PACKS + limit - 1) / limit)
            + ",\"totalPacks\":" + PACKS + "}";
    }

    private String pack(int id) {
        StringJoiner stickers = new StringJoiner(",", "[", "]");
        List<String> names = stickerNames(id);
        for (int k = 0; k < names.size(); k++) {
            stickers.add("{\"id\":" + ((id - 1) * images.size() + k + 1) + ",\"image\":\"/pack-" + id
                + "/" + names.get(k) + ".webp\",\"type\":\"RECOMMENDED\"}");
        }
        return "{\"id\":" + id + ",\"title\":\"Placeholder pack " + id + "\",\"stickers\":" + stickers
            + ",\"type\":\"RECOMMENDED\",\"trayImageFile\":\"/pack-" + id + "/tray.png\",\"identifier\":\"stub-pack-"
            + id + "\"}";
    }

    /** Pack id takes all images of the folder, starting at a shift of id - 1. */
    private List<String> stickerNames(int id) {
        List<String> names = new ArrayList<>();
        for (int k = 0; k < images.size(); k++) {
            names.add(images.get((id - 1 + k) % images.size()));
        }
        return names;
    }

    /** /storage/stickers/{webp|jpg}/pack-<id>/<file>: the pack's images of that kind. */
    private void storage(HttpExchange ex) throws IOException {
        requests.add(ex.getRequestURI().toString());
        String[] parts = ex.getRequestURI().getPath().substring(STORAGE_PATH.length()).split("/");
        int id = parts.length == 3 && parts[1].matches("pack-\\d{1,4}") ? Integer.parseInt(parts[1].substring(5)) : 0;
        if (id < 1 || id > PACKS || !files(id, parts[0]).contains(parts[2])) {
            sendJson(ex, 404, error("no such image"));
            return;
        }
        String file = parts[2];
        String type = file.endsWith(".webp") ? "image/webp" : file.endsWith(".png") ? "image/png" : "image/jpeg";
        send(ex, 200, type, Files.readAllBytes(folder.resolve(file)));
    }

    private List<String> files(int id, String kind) {
        List<String> files = new ArrayList<>();
        if (kind.equals("webp") || kind.equals("jpg")) {
            stickerNames(id).forEach(n -> files.add(n + "." + kind));
        }
        if (kind.equals("webp")) {
            files.add("tray.png");
            files.add("tray.webp");
        }
        return files;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    query.put(pair.substring(0, eq), pair.substring(eq + 1));
                }
            }
        }
        return query;
    }

    private static String quote(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    private static String success(String data) {
        return "{\"status\":\"Success\",\"message\":\"\",\"data\":" + data + "}";
    }

    private static String error(String message) {
        return "{\"status\":\"Error\",\"message\":\"" + message + "\",\"data\":null}";
    }

    private static void sendJson(HttpExchange ex, int code, String json) throws IOException {
        send(ex, code, "application/json", json.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        String url = new StubApiServer(Paths.get(args.length > 1 ? args[1] : DATA))
            .start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Stub API server at " + url + "  (app: -Dstickermaker.api.url=" + url + ")");
    }
}
