// Stand-in for the ad network's servers, run on this machine so that no run calls the SDK's real addresses.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A stand-in for the ad network's servers (config, ads, images, beacons, clicks, log upload), run on
 * this machine (127.0.0.1, a free port) so no test calls the addresses the SDK names. Answers the
 * mediation config from mediation.json and the ads from ads.json (both beside this class on the
 * classpath), and records every request and every log upload so a run can read them back.
 */
public final class StubServer {
    private static final String CONFIG_PATH = "/mediation/v2/fetch_config";

    private static final String SALT = "CHECKSUM_SALT_PLACEHOLDER";

    private final HttpServer server;

    private final String base;

    private final JSONObject mediation;

    private final JSONObject ads;

    private final byte[] png;

    private final List<String> paths = new ArrayList<>();

    private final List<String> uploads = new ArrayList<>();

    private final List<String> agents = new ArrayList<>();

    private StubServer() throws Exception {
        this.server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        this.base = "http://127.0.0.1:" + this.server.getAddress().getPort();
        this.mediation = new JSONObject(resource("mediation.json"));
        this.ads = new JSONObject(resource("ads.json").replace("{base}", this.base));
        this.png = placeholderPng();
        this.server.createContext("/", this::handle);
        this.server.start();
    }

    /** Starts a server on 127.0.0.1 at a free port. */
    public static StubServer start() {
        try {
            return new StubServer();
        } catch (Exception e) {
            throw new IllegalStateException("stub server did not start", e);
        }
    }

    /** The full address of a path on this server: "http://127.0.0.1:PORT" + path. */
    public String url(String path) {
        return this.base + path;
    }

    public void stop() {
        this.server.stop(0);
    }

    /** The number of requests seen whose path (with its query) starts with the prefix. */
    public int count(String pathPrefix) {
        int n = 0;
        for (String path : paths()) {
            if (path.startsWith(pathPrefix)) {
                n++;
            }
        }
        return n;
    }

    /** Every request's path, plus "?" and the query when there is one, in arrival order. */
    public List<String> paths() {
        synchronized (this.paths) {
            return new ArrayList<>(this.paths);
        }
    }

    /** Each request's path and User-Agent header, as "path agent", in arrival order. */
    public List<String> agents() {
        synchronized (this.paths) {
            return new ArrayList<>(this.agents);
        }
    }

    /** The bodies received on /log/upload (UTF-8), in arrival order. */
    public List<String> uploads() {
        synchronized (this.uploads) {
            return new ArrayList<>(this.uploads);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getRawPath();
        String query = exchange.getRequestURI().getRawQuery();
        String method = exchange.getRequestMethod();
        byte[] body = exchange.getRequestBody().readAllBytes();
        synchronized (this.paths) {
            this.paths.add(query == null ? path : path + "?" + query);
            this.agents.add(path + " " + exchange.getRequestHeaders().getFirst("User-Agent"));
        }
        try {
            if (path.equals(CONFIG_PATH)) {
                sendJson(exchange, fetchConfig(new String(body, StandardCharsets.UTF_8)));
            } else if (path.equals("/v1/ads")) {
                JSONArray slotAds = this.ads.optJSONArray(param(query, "slot"));
                JSONObject data = new JSONObject().put("ads", slotAds != null ? slotAds : new JSONArray());
                sendJson(exchange, new JSONObject().put("status", 0).put("data", data));
            } else if (path.startsWith("/img/") && path.endsWith(".png")) {
                send(exchange, 200, "image/png", this.png);
            } else if (path.startsWith("/missing/")) {
                exchange.sendResponseHeaders(404, -1);
            } else {
                if (path.equals("/log/upload") && method.equals("POST")) {
                    synchronized (this.uploads) {
                        this.uploads.add(new String(body, StandardCharsets.UTF_8));
                    }
                }
                send(exchange, 200, "text/plain; charset=utf-8", "ok".getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            throw new IOException(e);
        } finally {
            exchange.close();
        }
    }

    /** Status 0 and the pub's entry for a right chk and a known pub; 1 for an unknown pub; 2 for a wrong chk. */
    private JSONObject fetchConfig(String body) throws Exception {
        JSONObject request;
        try {
            request = new JSONObject(body);
        } catch (Exception e) {
            request = new JSONObject();
        }
        String pub = request.optString("pub");
        String vno = request.optString("vno");
        String expected = md5Hex(vno + pub + SALT).substring(24);
        if (!expected.equals(request.optString("chk"))) {
            return new JSONObject().put("status", 2).put("message", "bad chk");
        }
        JSONObject entry = this.mediation.optJSONObject(pub);
        if (entry == null) {
            return new JSONObject().put("status", 1).put("message", "unknown pub");
        }
        return new JSONObject().put("status", 0).put("message", "ok").put("data", entry);
    }

    private static void sendJson(HttpExchange exchange, JSONObject json) throws IOException {
        send(exchange, 200, "application/json; charset=utf-8", json.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String param(String query, String name) {
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0 && pair.substring(0, eq).equals(name)) {
                    return URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                }
            }
        }
        return "";
    }

    private static String md5Hex(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, digest));
    }

    private static String resource(String name) throws IOException {
        try (InputStream in = StubServer.class.getResourceAsStream(name)) {
            if (in == null) {
                throw new IOException("missing resource " + name);
            }
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** A 64x64 PNG of one plain colour. */
    private static byte[] placeholderPng() throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int[] pixels = new int[64 * 64];
        Arrays.fill(pixels, 0x3366CC);
        image.setRGB(0, 0, 64, 64, pixels, 0, 64);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
