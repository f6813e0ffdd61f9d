/*
 * Stands in for the app's backend (https://<random>.backend.example), which is not available here.
 * A small HTTP server on 127.0.0.1 (an ephemeral port), started in-process by the tests and the
 * start command: it answers the POST api/v1 endpoints of com.example.provider.api.API from its own
 * small data set (Data), with real behaviour kept in memory (Api), and serves the downloadable
 * files (FileStore). Sign-in accepts what it is sent; orders stay unpaid unless a test calls
 * markPaid. The user is the one whose token the request header `token` carries.
 */
package com.example.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public final class BackendServer {
    private BackendServer() {}

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static HttpServer server;
    private static volatile String url;

    /**
     * Starts the server once (later calls return the same address), sets the system property
     * `backend.url` and returns it, e.g. "http://127.0.0.1:41234/".
     */
    public static synchronized String start() {
        if (server == null) {
            try {
                HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
                s.setExecutor(Executors.newCachedThreadPool(r -> {
                    Thread t = new Thread(r, "backend-stand-in");
                    t.setDaemon(true);
                    return t;
                }));
                s.createContext("/", BackendServer::handle);
                url = "http://127.0.0.1:" + s.getAddress().getPort() + "/";
                reset();
                s.start();
                server = s;
            } catch (IOException e) {
                throw new IllegalStateException("backend stand-in cannot start", e);
            }
        }
        System.setProperty("backend.url", url);
        return url;
    }

    /** Forgets users, tokens, orders, history, counters, statistics, traffic; plug-in back to version 1. */
    public static void reset() {
        synchronized (Api.LOCK) {
            Api.reset();
        }
    }

    /** For tests only: the order is paid, and its user gets the plan's vip_level (4 SVIP, else 1) and vip_end. */
    public static void markPaid(String orderNo) {
        synchronized (Api.LOCK) {
            Api.markPaid(orderNo);
        }
    }

    /** The order number buy_vip gave last, or null. */
    public static String lastOrderNo() {
        synchronized (Api.LOCK) {
            return Api.lastOrder;
        }
    }

    /** Publishes a plug-in version: plugin/check then describes it, served at files/plugin-<version>.apk. */
    public static void setPluginVersion(int version, byte[] content, boolean forceUpdate, String changelog) {
        synchronized (Api.LOCK) {
            Api.publishPlugin(version, content.clone(), forceUpdate, changelog);
        }
    }

    /** Publishes a plug-in version with generated content, not forced. */
    public static void setPluginVersion(int version) {
        setPluginVersion(version, FileStore.generate("plugin-" + version + ".apk", 24 * 1024), false, "版本 " + version);
    }

    /** Every statistics call so far: its form fields, plus user_id (the token's user, or ""). */
    public static List<Map<String, String>> statistics() {
        synchronized (Api.LOCK) {
            return copy(Api.statistics);
        }
    }

    /** Every traffic call so far: user_id (the token's user, or "") and size. */
    public static List<Map<String, String>> traffic() {
        synchronized (Api.LOCK) {
            return copy(Api.traffic);
        }
    }

    /** The code send_code last recorded for this phone number, or null. */
    public static String sentCode(String phone) {
        synchronized (Api.LOCK) {
            return Api.codes.get(phone);
        }
    }

    /** The code the last login for this phone number carried, or null. */
    public static String loginCode(String phone) {
        synchronized (Api.LOCK) {
            return Api.loginCodes.get(phone);
        }
    }

    /** The bytes served at files/<name>, or null. */
    public static byte[] file(String name) {
        byte[] b = FileStore.get(name);
        return b == null ? null : b.clone();
    }

    private static List<Map<String, String>> copy(List<Map<String, String>> rows) {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> row : rows) out.add(new LinkedHashMap<>(row));
        return out;
    }

    static String url() {
        return url;
    }

    static String fileUrl(String name) {
        return url + "files/" + name;
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/files/")) {
                FileStore.serve(ex, path.substring("/files/".length()));
                return;
            }
            Api.Envelope reply = null;
            if (path.startsWith("/api/v1/") && ex.getRequestMethod().equals("POST")) {
                Map<String, String> fields = fields(ex);
                synchronized (Api.LOCK) {
                    reply = Api.call(path.substring("/api/v1/".length()), fields, ex.getRequestHeaders().getFirst("token"));
                }
            }
            if (reply == null) send(ex, 404, Api.fail(404, "no such endpoint: " + ex.getRequestMethod() + " " + path));
            else send(ex, 200, reply);
        } catch (RuntimeException e) {
            send(ex, 500, Api.fail(500, String.valueOf(e)));
        } finally {
            ex.close();
        }
    }

    /** The request's form fields, or the top-level members of a JSON body (login). */
    private static Map<String, String> fields(HttpExchange ex) throws IOException {
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        Map<String, String> f = new LinkedHashMap<>();
        if (type != null && type.contains("json")) {
            if (body.isBlank()) return f;
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(body).getAsJsonObject().entrySet()) {
                JsonElement v = e.getValue();
                f.put(e.getKey(), v.isJsonNull() ? null : v.isJsonPrimitive() ? v.getAsString() : v.toString());
            }
            return f;
        }
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            f.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return f;
    }

    private static void send(HttpExchange ex, int status, Object reply) throws IOException {
        byte[] bytes = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
