/*
 * Stand-in for the maker's HTTP API server, which can't be had here. A small server on a
 * loopback port that answers the app's paths (form POSTs, multipart uploads, GET) with the JSON
 * shapes the app parses: {"status": "0000" on success, "0002" for a missing or expired token,
 * another code otherwise, "message", "info"}. Every reply is computed from the request and the
 * state it keeps (Store). The SMS gateway is part of it: codes are written to its log.
 *
 * Run: java -cp <test classes + gson> com.galretec.stubserver.StubServer [port]
 * (the README's start command starts it in-process).
 */
package com.galretec.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public class StubServer {

    /** What a path does with a call: returns the "info" of a success, or throws a Reply. */
    public interface Route {
        Object handle(Call call) throws Reply;
    }

    public final Store store = new Store();
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, String> pages = new HashMap<>();
    /** What a path's success reply says, in the app's language (see route(path, done, route)). */
    private final Map<String, String> done = new HashMap<>();
    private final java.util.Set<String> raw = new java.util.HashSet<>();
    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final HttpServer http;

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newFixedThreadPool(4));
        SignInRoutes.register(this);
        PayRoutes.register(this);
        WalletRoutes.register(this);
        AccountRoutes.register(this);
        AreaRoutes.register(this);
        AddressRoutes.register(this);
        AgreementPages.register(this);
        ShopRoutes.register(this);
        AdvertRoutes.register(this);
        ApplyRoutes.register(this);
        SellerRoutes.register(this);
        SellerCentreRoutes.register(this);
        MallRoutes.register(this);
        OrderRoutes.register(this);
        ProfileRoutes.register(this);
        CentreRoutes.register(this);
        StoreRoutes.register(this);
        MessageRoutes.register(this);
        LegacyMallRoutes.register(this);
        CartRoutes.register(this);
        http.start();
        log("listening on " + baseUrl());
    }

    /** Starts a server on the port (0: any free port). */
    public static StubServer start(int port) throws IOException {
        return new StubServer(port);
    }

    /** The port of the setting "galretec.server" (the app's base URL), else 8790. */
    public static int configuredPort() {
        String url = System.getProperty("galretec.server", "http://127.0.0.1:8790/");
        int port = URI.create(url).getPort();
        return port > 0 ? port : 8790;
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : configuredPort());
    }

    public void stop() {
        http.stop(0);
        ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** Keeps an uploaded file (Store.keep) and gives the full address it is served at. */
    public String keep(String folder, byte[] bytes) {
        return baseUrl() + store.keep(folder, bytes);
    }

    /** Whether the address the app sent back is a file this server keeps. */
    public boolean kept(String url) {
        return url.startsWith(baseUrl()) && store.files.containsKey(url.substring(baseUrl().length()));
    }

    public void route(String path, Route route) {
        if (routes.put(path, route) != null || pages.containsKey(path)) throw new IllegalStateException("path answered twice: " + path);
    }

    /** A path whose success the app shows: its reply's message says what succeeded ("保存成功" ...). */
    public void route(String path, String done, Route route) {
        route(path, route);
        this.done.put(path, done);
    }

    /** A path of an outside service, answered in its own JSON shape (no envelope). */
    public void rawRoute(String path, Route route) {
        route(path, route);
        raw.add(path);
    }

    /** A web page (text/html, not the JSON envelope) at the path. */
    public void page(String path, String html) {
        if (routes.containsKey(path) || pages.put(path, html) != null) throw new IllegalStateException("path answered twice: " + path);
    }

    static void log(String line) {
        System.out.println("[stub-server] " + line);
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        Route route = routes.get(path);
        byte[] body;
        int code = 200;
        String type = "application/json; charset=utf-8";
        if (store.files.containsKey(path)) {
            body = store.files.get(path);
            type = path.endsWith(".apk") ? "application/vnd.android.package-archive" : "image/jpeg";
            log(ex.getRequestMethod() + " " + path + " -> file");
        } else if (pages.containsKey(path)) {
            body = pages.get(path).getBytes(StandardCharsets.UTF_8);
            type = "text/html; charset=utf-8";
            log(ex.getRequestMethod() + " " + path + " -> page");
        } else if (route == null) {
            code = 404;
            log(ex.getRequestMethod() + " " + path + " -> no such path");
            body = gson.toJson(Reply.envelope("0404", "no such path: " + path, null)).getBytes(StandardCharsets.UTF_8);
        } else {
            Object reply;
            try {
                Call call = Call.parse(ex, readAll(ex.getRequestBody()), store);
                reply = raw.contains(path) ? route.handle(call) : Reply.envelope("0000", done.getOrDefault(path, "成功"), route.handle(call));
            } catch (Reply r) {
                reply = Reply.envelope(r.status, r.getMessage(), r.info);
            } catch (RuntimeException e) {
                log(path + " failed: " + e);
                reply = Reply.envelope("0001", String.valueOf(e.getMessage()), null);
            }
            body = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
            log(ex.getRequestMethod() + " " + path + " -> " + ((Map<?, ?>) reply).get("status"));
        }
        ex.getResponseHeaders().add("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    static Map<String, String> parseQuery(String query) {
        Map<String, String> map = new LinkedHashMap<>();
        if (query == null || query.isEmpty()) return map;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return map;
    }
}
