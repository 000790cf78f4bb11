// Stand-in for the app's backend server: a small JSON HTTP server (JDK HttpServer + Gson),
// state in memory, seeded from /backend.json.
package com.garteria.artravel.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public class BackendServer {
    private static final Gson GSON = new Gson();
    private static final Random RANDOM = new Random();
    private static boolean started;
    private static HttpServer server;
    private static String base;
    private static String self;
    private static JsonArray places;
    private static JsonArray users;
    private static JsonObject spots;
    private static final Map<String, String> codes = new HashMap<>();

    public static synchronized void start() {
        if (started) {
            return;
        }
        started = true;
        URI uri = URI.create(System.getProperty("artravel.host", "http://127.0.0.1:8082/"));
        int port = uri.getPort() < 0 ? 80 : uri.getPort();
        self = uri.getHost() + ":" + port;
        base = uri.getPath().endsWith("/") ? uri.getPath() : uri.getPath() + "/";
        try (InputStream in = BackendServer.class.getResourceAsStream("/backend.json")) {
            JsonObject root = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8))
                    .getAsJsonObject();
            places = root.getAsJsonArray("places");
            users = root.getAsJsonArray("users");
            spots = root.getAsJsonObject("spots");
            server = HttpServer.create(new InetSocketAddress(uri.getHost(), port), 0);
        } catch (BindException e) {
            System.out.println("BackendServer: " + self + " already in use, assuming it is served");
            return;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.createContext(base, BackendServer::handle);
        server.start();
        System.out.println("BackendServer listening on " + uri);
    }

    public static void main(String[] args) throws InterruptedException {
        start();
        if (server != null) {
            Thread.currentThread().join(); // serve until killed
        }
    }

    private static synchronized void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().substring(base.length());
            boolean get = "GET".equals(ex.getRequestMethod());
            Map<String, String> q = params(ex.getRequestURI().getRawQuery());
            JsonObject out = null;
            if (get && path.equals("message")) {
                out = new JsonObject();
                int code = 1000 + RANDOM.nextInt(9000);
                System.out.println("SMS to " + q.get("mobile") + ": " + code);
                codes.put(q.get("mobile"), String.valueOf(code));
                out.addProperty("code", code);
                out.addProperty("msgId", UUID.randomUUID().toString());
            } else if ("POST".equals(ex.getRequestMethod()) && path.equals("user")) {
                Map<String, String> form = params(read(ex.getRequestBody()));
                String sent = codes.get(form.get("mobile"));
                if (sent != null && sent.equals(form.get("code"))) {
                    out = wrap(userJson(form.get("mobile")));
                } else {
                    out = new JsonObject();
                    out.addProperty("error", "wrong code");
                }
            } else if (get && path.equals("lighten")) {
                out = lighten(find(q.get("id")));
            } else if (get && path.equals("getpic")) {
                JsonObject user = find(q.get("id"));
                out = wrap(user == null ? new JsonArray() : user.get("pieces"));
            } else if (get && path.equals("introduction")) {
                JsonArray list = new JsonArray();
                String type = q.get("type");
                if (type != null && spots.has(type)) {
                    for (JsonElement e : spots.getAsJsonArray(type)) {
                        JsonObject spot = e.getAsJsonObject().deepCopy();
                        spot.addProperty("src", self + "/" + spot.get("src").getAsString());
                        list.add(spot);
                    }
                }
                out = wrap(list);
            }
            byte[] body = (out == null ? "{\"error\":\"not found\"}" : GSON.toJson(out))
                    .getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(out == null ? 404 : 200, body.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        } finally {
            ex.close();
        }
    }

    // Public fields of the user with this mobile, created with the next id when unknown.
    private static JsonObject userJson(String mobile) {
        mobile = mobile == null ? "" : mobile;
        int maxId = 0;
        JsonObject user = null;
        for (JsonElement e : users) {
            JsonObject u = e.getAsJsonObject();
            maxId = Math.max(maxId, u.get("id").getAsInt());
            if (u.get("mobile").getAsString().equals(mobile)) {
                user = u;
            }
        }
        if (user == null) {
            user = new JsonObject();
            user.addProperty("id", maxId + 1);
            user.addProperty("mobile", mobile);
            user.addProperty("name", "");
            user.addProperty("src", "");
            user.addProperty("sex", "");
            user.add("lit", new JsonArray());
            user.add("pieces", new JsonArray());
            users.add(user);
        }
        JsonObject out = new JsonObject();
        for (String key : new String[] {"id", "name", "src", "sex"}) {
            out.add(key, user.get(key));
        }
        return out;
    }

    private static JsonObject lighten(JsonObject user) {
        JsonArray normal = new JsonArray();
        JsonArray lit = new JsonArray();
        for (JsonElement place : places) {
            boolean on = user != null && user.getAsJsonArray("lit")
                    .contains(place.getAsJsonObject().get("name"));
            (on ? lit : normal).add(place.deepCopy());
        }
        JsonObject out = new JsonObject();
        out.add("normal", normal);
        if (lit.size() > 0) {
            out.add("data", lit);
        }
        return out;
    }

    private static JsonObject find(String id) {
        for (JsonElement e : users) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject wrap(JsonElement data) {
        JsonObject out = new JsonObject();
        out.add("data", data);
        return out;
    }

    private static Map<String, String> params(String raw) throws IOException {
        Map<String, String> map = new HashMap<>();
        if (raw != null && !raw.isEmpty()) {
            for (String pair : raw.split("&")) {
                int i = pair.indexOf('=');
                String key = i < 0 ? pair : pair.substring(0, i);
                String value = i < 0 ? "" : pair.substring(i + 1);
                map.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            }
        }
        return map;
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        for (int n; (n = in.read(chunk)) > 0; ) {
            buf.write(chunk, 0, n);
        }
        return new String(buf.toByteArray(), StandardCharsets.UTF_8);
    }
}
