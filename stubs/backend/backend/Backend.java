// Stand-in for the app's backend server (not to be had here): a small HTTP server on a loopback
// port, its state in memory, seeded from a JSON file that its caller names. Each part of the app
// registers the endpoints it calls in a *Routes class of this package.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Backend {

    /** What a handler answers: an HTTP status and a JSON body (or null for none). */
    public static final class Reply {
        final int status;
        final String body;

        Reply(int status, String body) {
            this.status = status;
            this.body = body;
        }
    }

    /** One call: its path parameters, query, form or JSON body and the caller's token. */
    public static final class Call {
        public final String method;
        public final List<String> params = new ArrayList<>();
        public final Map<String, String> query = new LinkedHashMap<>();
        public final String body;
        public final String token;

        Call(String method, String body, String token) {
            this.method = method;
            this.body = body;
            this.token = token;
        }

        public String param(int i) {
            return params.get(i);
        }

        public JsonElement json() {
            return JsonParser.parseString(body.isEmpty() ? "{}" : body);
        }

        /** Form-url-encoded body fields. */
        public Map<String, String> form() {
            return parseQuery(body);
        }
    }

    public interface Handler {
        Reply handle(Call call);
    }

    private static final class Route {
        final String method;
        final Pattern path;
        final Handler handler;

        Route(String method, Pattern path, Handler handler) {
            this.method = method;
            this.path = path;
            this.handler = handler;
        }
    }

    public static final Gson GSON = new Gson();

    public final JsonObject state;
    private final List<Route> routes = new ArrayList<>();
    private HttpServer server;

    public Backend(Path seed) throws IOException {
        this(Files.readString(seed));
    }

    public Backend(String seedJson) {
        state = JsonParser.parseString(seedJson).getAsJsonObject();
        LoginRoutes.register(this);
        UserRoutes.register(this);
        JobRoutes.register(this);
        PlacesRoutes.register(this);
        ChatRoutes.register(this);
        InactivityRoutes.register(this);
        InterstitialRoutes.register(this);
        CameraRoutes.register(this);
        SignupRoutes.register(this);
        ProfileRoutes.register(this);
        MapsRoutes.register(this);
        ReportingRoutes.register(this);
    }

    /**
     * Starts on the loopback port of the io.ralsavio.job.apiUrl setting (the app reads it when it
     * starts), or on a free one, points the app at it and gives its URL.
     */
    public String start() throws IOException {
        Matcher set = Pattern.compile("http://127\\.0\\.0\\.1:(\\d+)/")
                .matcher(System.getProperty("io.ralsavio.job.apiUrl", ""));
        int port = set.matches() ? Integer.parseInt(set.group(1)) : 0;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        System.setProperty("io.ralsavio.job.apiUrl", url);
        System.setProperty("io.ralsavio.job.calendlyUrl", url + "calendly/");
        System.setProperty("io.ralsavio.job.mapsUrl", "http://127.0.0.1:" + server.getAddress().getPort());
        return url;
    }

    public void stop() {
        if (server != null) server.stop(0);
    }

    /** Adds an endpoint; {x} in the path matches one path segment, handed on in Call.params. */
    public void route(String method, String path, Handler handler) {
        String regex = Pattern.quote(path).replaceAll("\\{[^}]+}", "\\\\E([^/]+)\\\\Q");
        routes.add(new Route(method, Pattern.compile(regex), handler));
    }

    public static Reply json(int status, Object body) {
        return new Reply(status, body instanceof JsonElement ? body.toString() : GSON.toJson(body));
    }

    public static Reply ok(Object body) {
        return json(200, body);
    }

    public static Reply error(int status, String error, String description) {
        JsonObject o = new JsonObject();
        o.addProperty("error", error);
        o.addProperty("error_description", description);
        o.addProperty("hydra:description", description);
        return json(status, o);
    }

    /** An API Platform collection of the given members. */
    public static JsonObject collection(JsonArray members) {
        JsonObject o = new JsonObject();
        o.add("hydra:member", members);
        o.addProperty("hydra:totalItems", members.size());
        return o;
    }

    /** Runs reader under the lock that each call holds, so it sees a call's effects whole or not at all. */
    public synchronized <T> T read(Supplier<T> reader) {
        return reader.get();
    }

    public JsonArray array(String name) {
        if (!state.has(name)) state.add(name, new JsonArray());
        return state.getAsJsonArray(name);
    }

    public JsonObject object(String name) {
        if (!state.has(name)) state.add(name, new JsonObject());
        return state.getAsJsonObject(name);
    }

    /** The seeded account whose token the call carries, or null. */
    public JsonObject account(Call call) {
        String email = call.token == null ? null : object("tokens").has(call.token)
                ? object("tokens").get(call.token).getAsString() : null;
        return email == null ? null : accountByEmail(email);
    }

    public JsonObject accountByEmail(String email) {
        for (JsonElement e : array("accounts")) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("email").getAsString().equalsIgnoreCase(email)) return a;
        }
        return null;
    }

    /** The signed-in student (the account's "user", in the JSON the app reads from users/me). */
    public JsonObject me(Call call) {
        JsonObject account = account(call);
        return account == null ? null : account.getAsJsonObject("user");
    }

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        try (InputStream in = exchange.getRequestBody()) {
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            String token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7) : null;
            Call call = new Call(exchange.getRequestMethod(),
                    new String(in.readAllBytes(), StandardCharsets.UTF_8), token);
            String rawQuery = exchange.getRequestURI().getRawQuery();
            call.query.putAll(parseQuery(rawQuery));
            reply = dispatch(call, exchange.getRequestURI().getPath());
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = error(500, "server_error", String.valueOf(e));
        }
        byte[] bytes = reply.body == null ? new byte[0] : reply.body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/ld+json; charset=utf-8");
        exchange.sendResponseHeaders(reply.status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private synchronized Reply dispatch(Call call, String path) {
        for (Route r : routes) {
            Matcher m = r.path.matcher(path);
            if (r.method.equals(call.method) && m.matches()) {
                for (int i = 1; i <= m.groupCount(); i++) call.params.add(m.group(i));
                return r.handler.handle(call);
            }
        }
        return error(404, "not_found", call.method + " " + path);
    }

    static Map<String, String> parseQuery(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return map;
    }
}
