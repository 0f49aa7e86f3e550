/*
 * Stand-in for the app's backend API server, which can't be had.
 *
 * A small working replacement: a JDK com.sun.net.httpserver.HttpServer on 127.0.0.1 (ephemeral port), in memory,
 * seeded from stubs/server-data.json. It answers every path the app's request code sends (com.valrabex.bt.api.*,
 * the Weibo/WeChat requests, the Umeng update check) with JSON in the shape the app's beans parse, computed from its
 * data and the request:
 *
 *   {"status":1,"msg":"ok","data":<the bean / list>}      success
 *   {"status":0,"msg":"<reason>","data":null}             refused (wrong password, not found, ...); -2: not logged in
 *
 * Requests are GET or POST with form params (query string, urlencoded or multipart body); the path is matched by
 * its tail, so any host/path prefix before e.g. "users/likes/add" is fine. The user is the one the oauth_token param
 * names (the access_token user/login, user/register or user/oauth hand out); lists page by page (0-based) and
 * pagesize. It also serves a placeholder PNG for every image URL it hands out (/img/..., any *.png/*.jpg), the
 * web pages (/web/..., /share/app: see WebPages), and takes the Qiniu form upload (POST multipart to / or /upload with token, key, file; answers
 * {"key","hash"} with an X-Reqid header as Qiniu does).
 *
 * Start alone: java -cp <classes>:<fastjson> com.valrabex.stub.server.ApiServer [port] [data-file]
 * In process:  ApiServer server = ApiServer.start(); server.getBaseUrl(); ...; server.stop();
 */
package com.valrabex.stub.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public class ApiServer {

    private static volatile ApiServer current;

    private final HttpServer http;
    private final ExecutorService executor;
    private final String baseUrl;
    private final Store store;
    private final WebPages webPages;
    private final Map<String, Handler> handlers = new HashMap<>();
    private final List<JSONObject> received = Collections.synchronizedList(new ArrayList<>());

    private ApiServer(int port, String dataPath) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        store = new Store(baseUrl, dataPath);
        webPages = new WebPages(store);
        Views views = new Views(store);
        UserHandlers users = new UserHandlers(store, views);
        users.register(handlers);
        new ContentHandlers(store, views, users).register(handlers);
        new CommunityHandlers(store, views).register(handlers);
        new ThirdPartyHandlers(store).register(handlers);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-api-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::serve);
    }

    /** starts a server on an ephemeral loopback port with stubs/server-data.json */
    public static ApiServer start() {
        return start(0, null);
    }

    /** port 0 picks a free one; dataPath null uses stubs/server-data.json (or server-data.json on the classpath) */
    public static ApiServer start(int port, String dataPath) {
        try {
            ApiServer s = new ApiServer(port, dataPath);
            s.http.start();
            current = s;
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("can't start the stand-in API server", e);
        }
    }

    /** the server last started (null when none) */
    public static ApiServer current() {
        return current;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
        if (current == this) current = null;
    }

    /** http://127.0.0.1:port/ */
    public String getBaseUrl() {
        return baseUrl;
    }

    /** host:port, for settings that take a host (e.g. a Qiniu Zone) */
    public String getHost() {
        return "127.0.0.1:" + http.getAddress().getPort();
    }

    /** the API paths this server answers */
    public List<String> paths() {
        List<String> l = new ArrayList<>(handlers.keySet());
        Collections.sort(l);
        return l;
    }

    /** every API request received so far: {"method","path","params":{name:last value}} */
    public List<JSONObject> received() {
        synchronized (received) {
            return new ArrayList<>(received);
        }
    }

    /** the last received request whose path is (or ends with) path, or null */
    public JSONObject lastRequest(String path) {
        synchronized (received) {
            for (int i = received.size() - 1; i >= 0; i--) {
                if (received.get(i).getString("path").endsWith(path)) return received.get(i);
            }
        }
        return null;
    }

    /** the live data (a named list such as "users", "posts", "likes", "folders", "comments", "follows") */
    public List<JSONObject> data(String name) {
        synchronized (store) {
            return store.list(name);
        }
    }

    /** the live online config that app/init hands out (e.g. its start_ad) */
    public JSONObject config() {
        synchronized (store) {
            return store.config();
        }
    }

    /** adds an item to a named list of the live data (a test seeds what it needs) */
    public void add(String name, JSONObject item) {
        synchronized (store) {
            store.add(name, item);
        }
    }

    /** removes the items of a named list of the live data that match; returns how many */
    public int remove(String name, java.util.function.Predicate<JSONObject> match) {
        synchronized (store) {
            return store.removeWhere(name, match);
        }
    }

    // ---------------------------------------------------------------- HTTP

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            String method = ex.getRequestMethod();
            if (path.startsWith("/img/")) {
                image(ex, path.substring(5));
            } else if ("GET".equals(method) && (path.endsWith(".png") || path.endsWith(".jpg"))) {
                image(ex, path.substring(1));
            } else if (path.startsWith("/web/") || "/share/app".equals(path)) {
                String html;
                synchronized (store) {
                    html = webPages.page(path, ex.getRequestURI().getRawQuery());
                }
                send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            } else if ("POST".equals(method) && ("/".equals(path) || "/upload".equals(path) || path.isEmpty())) {
                upload(ex);
            } else {
                api(ex, method, path);
            }
        } catch (Throwable t) {
            t.printStackTrace();
            JSONObject o = new JSONObject(true);
            o.put("status", 0);
            o.put("msg", "server error: " + t);
            o.put("data", null);
            send(ex, 500, "application/json; charset=utf-8", json(o));
        } finally {
            ex.close();
        }
    }

    /** the handler whose path is the longest tail of the request path ("/x/y/users/likes/add" -> "users/likes/add") */
    private String resolve(String path) {
        String p = path;
        int q = p.indexOf('?');
        if (q >= 0) p = p.substring(0, q);
        while (p.startsWith("/")) p = p.substring(1);
        while (p.endsWith("/")) p = p.substring(0, p.length() - 1);
        while (!p.isEmpty()) {
            if (handlers.containsKey(p)) return p;
            int slash = p.indexOf('/');
            if (slash < 0) return null;
            p = p.substring(slash + 1);
        }
        return null;
    }

    private void api(HttpExchange ex, String method, String rawPath) throws IOException {
        String path = URLDecoder.decode(rawPath, "UTF-8");
        String key = resolve(path);
        Req r = new Req(method, key == null ? path : key, store);
        parseParams(ex, r);
        JSONObject log = new JSONObject(true);
        log.put("method", method);
        log.put("path", r.path);
        JSONObject params = new JSONObject(true);
        for (String k : r.params.keySet()) params.put(k, r.p(k));
        log.put("params", params);
        received.add(log);

        JSONObject reply = new JSONObject(true);
        int code = 200;
        if (key == null) {
            code = 404;
            reply.put("status", 0);
            reply.put("msg", "unknown path: " + path);
            reply.put("data", null);
        } else {
            try {
                Object data;
                synchronized (store) {
                    data = handlers.get(key).handle(r);
                }
                if (data instanceof Handler.Raw) {
                    Handler.Raw raw = (Handler.Raw) data;
                    send(ex, raw.code, "application/json; charset=utf-8", json(raw.body));
                    return;
                }
                reply.put("status", 1);
                reply.put("msg", "ok");
                reply.put("ts", Store.now());
                reply.put("data", data);
            } catch (ApiError e) {
                reply.put("status", e.status);
                reply.put("msg", e.getMessage());
                reply.put("ts", Store.now());
                reply.put("data", null);
            } catch (Exception e) {
                throw new IOException(e);
            }
        }
        send(ex, code, "application/json; charset=utf-8", json(reply));
    }

    private static byte[] json(Object o) {
        return JSON.toJSONString(o, SerializerFeature.WriteMapNullValue, SerializerFeature.DisableCircularReferenceDetect)
                .getBytes(StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        }
    }

    private static void parseParams(HttpExchange ex, Req r) throws IOException {
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) parseForm(query, r);
        byte[] body = ex.getRequestBody().readAllBytes();
        if (body.length == 0) return;
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.toLowerCase().startsWith("multipart/")) {
            parseMultipart(body, type, r);
        } else {
            parseForm(new String(body, StandardCharsets.UTF_8), r);
        }
    }

    static void parseForm(String form, Req r) throws IOException {
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            r.add(k, v);
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** multipart/form-data: fields go to params, file parts (with a filename) to files */
    private static void parseMultipart(byte[] body, String type, Req r) {
        String boundary = null;
        for (String part : type.split(";")) {
            part = part.trim();
            if (part.startsWith("boundary=")) boundary = part.substring(9).replace("\"", "");
        }
        if (boundary == null) return;
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 2 <= body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0) break;
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            int next = indexOf(body, delim, headerEnd + 4);
            if (next < 0) break;
            int end = next - 2; // CRLF before the delimiter
            byte[] content = new byte[Math.max(0, end - (headerEnd + 4))];
            System.arraycopy(body, headerEnd + 4, content, 0, content.length);
            String name = null;
            boolean file = false;
            for (String h : headers.split("\r\n")) {
                if (h.toLowerCase().startsWith("content-disposition")) {
                    for (String a : h.split(";")) {
                        a = a.trim();
                        if (a.startsWith("name=")) name = a.substring(5).replace("\"", "");
                        if (a.startsWith("filename=")) file = true;
                    }
                }
            }
            if (name != null) {
                if (file) r.files.put(name, content);
                else r.add(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    // ---------------------------------------------------------------- Qiniu upload & images

    /** Qiniu's etag: 0x16 + sha1 for one 4MB block, 0x96 + sha1(block sha1s) for more */
    static String qiniuHash(byte[] data) throws Exception {
        int block = 4 * 1024 * 1024;
        MessageDigest sha1 = MessageDigest.getInstance("SHA-1");
        byte[] out;
        if (data.length <= block) {
            byte[] d = sha1.digest(data);
            out = new byte[21];
            out[0] = 0x16;
            System.arraycopy(d, 0, out, 1, 20);
        } else {
            ByteArrayOutputStream all = new ByteArrayOutputStream();
            for (int i = 0; i < data.length; i += block) {
                sha1.reset();
                sha1.update(data, i, Math.min(block, data.length - i));
                all.write(sha1.digest());
            }
            sha1.reset();
            byte[] d = sha1.digest(all.toByteArray());
            out = new byte[21];
            out[0] = (byte) 0x96;
            System.arraycopy(d, 0, out, 1, 20);
        }
        return Base64.getUrlEncoder().encodeToString(out);
    }

    private void upload(HttpExchange ex) throws IOException {
        Req r = new Req("POST", "upload", store);
        parseParams(ex, r);
        JSONObject log = new JSONObject(true);
        log.put("method", "POST");
        log.put("path", "upload");
        JSONObject params = new JSONObject(true);
        for (String k : r.params.keySet()) params.put(k, r.p(k));
        params.put("files", new ArrayList<>(r.files.keySet()));
        log.put("params", params);
        received.add(log);
        rawHeader(ex, "X-Reqid", "stub" + System.nanoTime());
        rawHeader(ex, "X-Log", "stub");
        JSONObject o = new JSONObject(true);
        String tokenKey;
        synchronized (store) {
            tokenKey = store.uploadTokens.get(r.p("token"));
        }
        byte[] file = r.files.get("file");
        if (tokenKey == null) {
            o.put("error", "bad token");
            send(ex, 401, "application/json", json(o));
            return;
        }
        if (file == null) {
            o.put("error", "file is empty");
            send(ex, 400, "application/json", json(o));
            return;
        }
        try {
            String hash = qiniuHash(file);
            String key = r.p("key", hash);
            synchronized (store) {
                store.uploads.put(key, file);
            }
            o.put("key", key);
            o.put("hash", hash);
        } catch (Exception e) {
            throw new IOException(e);
        }
        send(ex, 200, "application/json", json(o));
    }

    /**
     * Qiniu's SDK (7.0.9 ResponseHandler) matches "X-Reqid" case-sensitively and counts a 200 without it as failed, but
     * Headers.set writes every name as "X-reqid": put the name as it is into Headers' map (read through Unsafe, as
     * jdk.httpserver does not open it).
     */
    @SuppressWarnings("unchecked")
    private static void rawHeader(HttpExchange ex, String name, String value) {
        try {
            java.lang.reflect.Field f = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
            f.setAccessible(true);
            sun.misc.Unsafe u = (sun.misc.Unsafe) f.get(null);
            Map<String, List<String>> map = (Map<String, List<String>>) u.getObject(ex.getResponseHeaders(),
                    u.objectFieldOffset(com.sun.net.httpserver.Headers.class.getDeclaredField("map")));
            map.put(name, new ArrayList<>(Collections.singletonList(value)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private void image(HttpExchange ex, String key) throws IOException {
        byte[] uploaded;
        synchronized (store) {
            uploaded = store.uploads.get(URLDecoder.decode(key, "UTF-8"));
        }
        if (uploaded != null) {
            send(ex, 200, "image/jpeg", uploaded);
        } else {
            send(ex, 200, "image/png", PLACEHOLDER_PNG);
        }
    }

    /** a valid 1x1 PNG (one light grey RGB pixel), built here */
    static final byte[] PLACEHOLDER_PNG = png();

    private static byte[] png() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'}, 0, 8);
        byte[] ihdr = {0, 0, 0, 1, 0, 0, 0, 1, 8, 2, 0, 0, 0}; // 1x1, 8 bit, RGB
        chunk(out, "IHDR", ihdr);
        Deflater d = new Deflater();
        d.setInput(new byte[]{0, (byte) 0xdd, (byte) 0xdd, (byte) 0xdd}); // filter 0 + pixel
        d.finish();
        byte[] buf = new byte[64];
        int n = d.deflate(buf);
        d.end();
        byte[] idat = new byte[n];
        System.arraycopy(buf, 0, idat, 0, n);
        chunk(out, "IDAT", idat);
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        int len = data.length;
        out.write(new byte[]{(byte) (len >>> 24), (byte) (len >>> 16), (byte) (len >>> 8), (byte) len}, 0, 4);
        out.write(t, 0, 4);
        out.write(data, 0, data.length);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        long c = crc.getValue();
        out.write(new byte[]{(byte) (c >>> 24), (byte) (c >>> 16), (byte) (c >>> 8), (byte) c}, 0, 4);
    }

    // ---------------------------------------------------------------- main

    /** runs the server alone: prints its base URL and serves until killed */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        String data = args.length > 1 ? args[1] : null;
        ApiServer s = start(port, data);
        System.out.println(s.getBaseUrl());
        System.out.flush();
        Thread.currentThread().join();
    }
}
