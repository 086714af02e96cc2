// Stand-in for the app's backend (the real server can't be had): a loopback HTTP server with
// in-memory state (Db) that answers the paths of constant/Api.java. Every reply is the envelope
// {"Code":0,"Msg":"操作成功","Data":...} (Code != 0: refused, with the reason in Msg), the one
// com.xuexiang.xhttp2.XHttpSDK reads. Requests carry their arguments as URL query (GET), a JSON
// object body (POST) or multipart form fields and files (upload). Each area registers its paths
// in its own class (CommonApi, CircleApi, ...), created in the constructor below.
// Tests: Server.start(0) -> base URL; Server.lastSmsCode(mobile); Server.stop().
// Shell: java -cp <classes:gson> server.Server [port]
package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public final class Server {

    /** Answers one request with the envelope's Data, or throws Fail. */
    public interface Handler {
        Object handle(Req req) throws Exception;
    }

    /** A refused request: Code and Msg of the envelope. */
    public static class Fail extends Exception {
        final int code;

        public Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    public record Upload(String name, byte[] bytes) {
    }

    /** One request's arguments, files and caller. */
    public static final class Req {
        public final Map<String, String> params = new HashMap<>();
        public final Map<String, Upload> files = new HashMap<>();
        private final Db db;
        private final String auth;

        Req(Db db, String auth) {
            this.db = db;
            this.auth = auth;
        }

        public String param(String name) {
            return params.get(name);
        }

        public int intParam(String name, int fallback) {
            String v = params.get(name);
            return v == null || v.isEmpty() ? fallback : Integer.parseInt(v);
        }

        /** The account of the "Authorization: Bearer <token>" header. */
        public Db.Account user() throws Fail {
            Db.Account account = auth == null ? null : db.tokens.get(auth.replaceFirst("^Bearer ", ""));
            if (account == null) {
                throw new Fail(401, "请先登录");
            }
            return account;
        }
    }

    static final Gson GSON = new Gson();
    private static Server current;

    final Db db = new Db();
    /** Uploaded files, served under /files/. */
    final Path files = Files.createTempDirectory("server-files");
    private final HttpServer http;
    private final Map<String, Handler> routes = new HashMap<>();

    private Server(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        new CommonApi(this);
        new CircleApi(this);
        new ShareWebApi(this);
        new AccountApi(this);
        new SubscriptionApi(this);
        new AddressApi(this);
        new WalletApi(this);
        new MallApi(this);
        new ProductApi(this);
        http.start();
    }

    /** Starts a fresh server (port 0: a free one) and returns its base URL. */
    public static synchronized String start(int port) throws IOException {
        stop();
        current = new Server(port);
        return baseUrl();
    }

    public static synchronized void stop() {
        if (current != null) {
            current.http.stop(0);
            current = null;
        }
    }

    public static String baseUrl() {
        return current.url();
    }

    String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** The state; lock it while changing it from outside. */
    public static Db db() {
        return current.db;
    }

    /** The last SMS code sent to mobile and not used yet, or null. */
    public static String lastSmsCode(String mobile) {
        return current.db.sms.get(mobile);
    }

    public static void main(String[] args) throws IOException {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 0));
    }

    void get(String path, Handler handler) {
        routes.put("GET " + trim(path), handler);
    }

    void post(String path, Handler handler) {
        routes.put("POST " + trim(path), handler);
    }

    /** A data file shipped beside this class (class path /server/..., else stubs/server/...), or null. */
    static byte[] data(String name) throws IOException {
        try (InputStream in = Server.class.getResourceAsStream("/server/" + name)) {
            if (in != null) {
                return in.readAllBytes();
            }
        }
        Path path = Path.of("stubs/server", name);
        return Files.exists(path) ? Files.readAllBytes(path) : null;
    }

    static JsonElement json(String name) throws IOException {
        return JsonParser.parseString(new String(data(name), UTF_8));
    }

    private static String trim(String path) {
        return path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
    }

    private void serve(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/files/")) {
                serveFile(ex, path.substring(7));
                return;
            }
            Handler handler = routes.get(ex.getRequestMethod() + " " + trim(path));
            if (handler == null) {
                System.out.println("[server] no such path: " + ex.getRequestMethod() + " " + path);
                send(ex, 404, "application/json", envelope(404, "no such path", null));
                return;
            }
            byte[] reply;
            try {
                Req req = new Req(db, ex.getRequestHeaders().getFirst("Authorization"));
                query(ex.getRequestURI().getRawQuery(), req.params);
                body(ex, req);
                synchronized (db) {
                    reply = envelope(0, "操作成功", handler.handle(req));
                }
            } catch (Fail f) {
                reply = envelope(f.code, f.getMessage(), null);
            } catch (Exception e) {
                e.printStackTrace();
                send(ex, 500, "application/json", envelope(500, String.valueOf(e), null));
                return;
            }
            send(ex, 200, "application/json; charset=utf-8", reply);
        }
    }

    private void serveFile(HttpExchange ex, String name) throws IOException {
        Path uploaded = files.resolve(name);
        byte[] bytes = name.contains("/") ? null
                : Files.exists(uploaded) ? Files.readAllBytes(uploaded) : data("files/" + name);
        if (bytes == null) {
            send(ex, 404, "text/plain", "not found".getBytes(UTF_8));
        } else {
            String type = URLConnection.guessContentTypeFromName(name);
            send(ex, 200, type == null ? "application/octet-stream" : type, bytes);
        }
    }

    private static byte[] envelope(int code, String msg, Object data) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("Code", code);
        envelope.addProperty("Msg", msg);
        envelope.add("Data", GSON.toJsonTree(data));
        return GSON.toJson(envelope).getBytes(UTF_8);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        ex.getResponseBody().write(body);
    }

    private static void query(String raw, Map<String, String> into) {
        if (raw == null) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                into.put(URLDecoder.decode(pair.substring(0, eq), UTF_8), URLDecoder.decode(pair.substring(eq + 1), UTF_8));
            }
        }
    }

    private static void body(HttpExchange ex, Req req) throws IOException {
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        byte[] bytes = ex.getRequestBody().readAllBytes();
        if (type.startsWith("application/json")) {
            JsonParser.parseString(new String(bytes, UTF_8)).getAsJsonObject().entrySet().forEach(e ->
                    req.params.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString()));
        } else if (type.startsWith("multipart/form-data")) {
            String boundary = "--" + type.substring(type.indexOf("boundary=") + 9);
            for (String part : new String(bytes, ISO_8859_1).split(Pattern.quote(boundary))) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0) {
                    continue;
                }
                String head = part.substring(0, split);
                byte[] value = part.substring(split + 4, part.length() - 2).getBytes(ISO_8859_1);
                Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
                Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
                name.find();
                if (file.find()) {
                    req.files.put(name.group(1), new Upload(file.group(1), value));
                } else {
                    req.params.put(name.group(1), new String(value, UTF_8));
                }
            }
        }
    }
}
