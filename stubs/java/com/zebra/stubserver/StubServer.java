package com.zebra.stubserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the app's own backend (the server behind base/ConstantsUrl and
 * ConstantsUrlForShopping), which can't be had: a small HTTP server on 127.0.0.1 with in-memory
 * state (Store, seeded from stubserver/seed.json). Each part of the app registers its paths from
 * its own class, {@code <Part>Api.register(StubServer)}; every reply is the envelope the app's
 * models parse, {"code":"0001","message":...,"detail":...}, refusals carry another code.
 */
public class StubServer {

    public static final String OK = "0001";
    public static final String FAILED = "0000";

    /** Handles one call; the returned object becomes the envelope's detail (null leaves it out). */
    public interface Handler {
        Object handle(Req req);
    }

    /** Thrown by a handler to refuse a call: the reply carries this code and message. */
    public static class Refusal extends RuntimeException {
        final String code;

        public Refusal(String message) {
            this(FAILED, message);
        }

        public Refusal(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** A success reply with its own message. */
    public static class Reply {
        final String message;
        final Object detail;

        public Reply(String message, Object detail) {
            this.message = message;
            this.detail = detail;
        }
    }

    /** Raw bytes answered as they are (a served file), not in the envelope. */
    public static class Blob {
        final int status;
        final String type;
        final byte[] bytes;

        public Blob(int status, String type, byte[] bytes) {
            this.status = status;
            this.type = type;
            this.bytes = bytes;
        }
    }

    private final HttpServer http;
    private final Store store = new Store();
    private final Map<String, Handler> paths = new HashMap<>();
    private final Map<String, Handler> prefixes = new HashMap<>();

    private StubServer(int port) throws IOException {
        store.load("/stubserver/seed.json");
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/", this::serve);
        UserApi.register(this);
        AppApi.register(this);
        MomentApi.register(this);
        LiveApi.register(this);
        ShopApi.register(this);
        ShoppingApi.register(this);
    }

    /** Starts a server on 127.0.0.1; port 0 takes a free one. */
    public static StubServer start(int port) throws IOException {
        StubServer s = new StubServer(port);
        s.http.start();
        return s;
    }

    public static void main(String[] args) throws IOException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("Stand-in backend at " + s.baseUrl() + " (run the app with -Dzebra.host=" + s.baseUrl() + ")");
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public Store store() {
        return store;
    }

    /** Registers a path; one ending in "/" takes every path under it. */
    public void on(String path, Handler handler) {
        (path.endsWith("/") ? prefixes : paths).put(path, handler);
    }

    private Handler find(String path) {
        Handler h = paths.get(path);
        for (int i = path.lastIndexOf('/'); h == null && i >= 0; i = path.lastIndexOf('/', i - 1)) {
            h = prefixes.get(path.substring(0, i + 1));
        }
        return h;
    }

    private void serve(HttpExchange ex) throws IOException {
        int status = 200;
        JsonObject envelope = new JsonObject();
        Object out;
        try {
            Req req = new Req(ex);
            Handler h = find(req.path);
            if (h == null) {
                status = 404;
                throw new Refusal("no such path: " + req.path);
            }
            synchronized (store) {
                out = h.handle(req);
            }
            if (!(out instanceof Blob)) {
                Reply reply = out instanceof Reply ? (Reply) out : new Reply("成功", out);
                envelope.addProperty("code", OK);
                envelope.addProperty("message", reply.message);
                if (reply.detail != null) {
                    envelope.add("detail", Json.tree(reply.detail));
                }
            }
        } catch (Refusal r) {
            envelope.addProperty("code", r.code);
            envelope.addProperty("message", r.getMessage());
            out = null;
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            envelope.addProperty("code", FAILED);
            envelope.addProperty("message", String.valueOf(e));
            out = null;
        }
        Blob blob = out instanceof Blob ? (Blob) out
                : new Blob(status, "application/json; charset=utf-8", envelope.toString().getBytes(StandardCharsets.UTF_8));
        ex.getResponseHeaders().set("Content-Type", blob.type);
        ex.sendResponseHeaders(blob.status, blob.bytes.length == 0 ? -1 : blob.bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(blob.bytes);
        }
    }
}
