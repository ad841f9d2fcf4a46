package stubs;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the app's HTTP backend (the APIService endpoints under /api/) and FCM's send
 * endpoint (/fcm/send), for running the app and its tests here. GET endpoints answer from the
 * data file in the language of the "lang" query parameter; posted tokens and pushes are kept.
 */
public class BackendServer {

    private static final String OK = "{\"success\":1}";

    private final HttpServer server;
    private final JsonObject data;
    private final List<String> tokens = new CopyOnWriteArrayList<>();
    private final List<String> pushes = new CopyOnWriteArrayList<>();

    private BackendServer(JsonObject data) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/", this::api);
        server.createContext("/fcm/send", ex -> {
            pushes.add(body(ex));
            send(ex, 200, OK);
        });
        server.start();
    }

    /** Starts a server on a free loopback port with the data file named by sat7a.backend.data. */
    public static BackendServer start() throws IOException {
        String file = System.getProperty("sat7a.backend.data", "stubs/data/backend.json");
        try (Reader in = Files.newBufferedReader(Paths.get(file), StandardCharsets.UTF_8)) {
            return new BackendServer(JsonParser.parseReader(in).getAsJsonObject());
        }
    }

    private void api(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/api/".length());
        if (name.equals("update-token.php")) {
            tokens.add(body(ex));
            send(ex, 200, OK);
            return;
        }
        String lang = "";
        String query = ex.getRequestURI().getQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith("lang=")) lang = pair.substring(5);
        }
        JsonElement answer = data.has(name) ? data.getAsJsonObject(name).get(lang) : null;
        if (answer == null) send(ex, 404, "{\"success\":0}");
        else send(ex, 200, answer.toString());
    }

    private static String body(HttpExchange ex) throws IOException {
        return new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange ex, int code, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/api/";
    }

    public String fcmUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/fcm/send";
    }

    /** Bodies posted to update-token.php, in order. */
    public List<String> tokens() {
        return tokens;
    }

    /** Bodies posted to /fcm/send, in order. */
    public List<String> pushes() {
        return pushes;
    }

    public void stop() {
        server.stop(0);
    }
}
