/*
 * Runs HttpUtils calls against a server inside the test process, bound to a free local port. The
 * server stores the last request's method, raw query, body and lower-cased headers in volatile
 * fields and picks its reply from the request path. Each test makes a call and waits for its
 * callback. It then checks either which callback the reply was routed to or what the request
 * carried. Every request overwrites those fields, so each assertion must come after the wait for
 * the call it checks. The server is created before each test and stopped after it.
 */
package com.zebra.app.core;

import com.sun.net.httpserver.HttpServer;
import com.zebra.app.R;
import com.zebra.app.http.HttpErrorEvent;
import com.zebra.app.http.HttpEvent;
import com.zebra.app.http.HttpFailedEvent;
import com.zebra.app.http.HttpStartEvent;
import com.zebra.app.http.HttpUtils;
import com.zebra.app.http.IHttpCallBack;
import com.zebra.app.http.ParamBuilder;
import com.zebra.app.login.LoginModel;
import com.zebra.app.manager.UCenterManager;
import com.zebra.app.thirdparty.utils.GsonUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import static com.zebra.app.testing.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * HttpUtils and the okhttp wrapper against a small local server that answers by path and
 * records what it was sent.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpUtilsTest {
    private HttpServer server;
    private volatile String method, query, body;
    private volatile Map<String, String> headers;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, and url reads it back, so no fixed port number
        // is needed.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The handler runs on the server's own thread while the test thread reads what it records;
        // the volatile fields make those writes visible.
        server.createContext("/", ex -> {
            ByteArrayOutputStream in = new ByteArrayOutputStream();
            InputStream is = ex.getRequestBody();
            for (int b; (b = is.read()) != -1; ) {
                in.write(b);
            }
            Map<String, String> h = new HashMap<>();
            for (String name : ex.getRequestHeaders().keySet()) {
                // Header names are lower-cased, so lookups such as "accesstoken" work whatever
                // case the client sent.
                h.put(name.toLowerCase(), ex.getRequestHeaders().getFirst(name));
            }
            method = ex.getRequestMethod();
            query = ex.getRequestURI().getRawQuery();
            body = in.toString("UTF-8");
            headers = h;
            String path = ex.getRequestURI().getPath();
            // Replies by path: /ok gives code 0001 with uid 7 and token tk, /refused gives code
            // 0000 with a message, /nocode has no code, and any other path gets a body that is not
            // JSON.
            String reply = path.equals("/ok") ? "{\"code\":\"0001\",\"detail\":{\"uid\":7,\"token\":\"tk\"}}"
                    : path.equals("/refused") ? "{\"code\":\"0000\",\"message\":\"余额不足\"}"
                    : path.equals("/nocode") ? "{\"detail\":{\"uid\":7}}" : "oops";
            byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
            // Only /broken gets status 500; every other path gets 200, even with a body that is
            // not JSON.
            ex.sendResponseHeaders(path.equals("/broken") ? 500 : 200, bytes.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(bytes);
            }
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    /** Records which of the four callbacks came, and with what. */
    private static class Recorder implements IHttpCallBack {
        /**
         * Each callback writes outcome last, so once waitFor sees it set, result or message is
         * already visible.
         */
        volatile String outcome;
        volatile Object result;
        volatile String message;
        boolean started;

        @Override
        public void onHttpEventStart(HttpStartEvent event) {
            started = true;
        }

        @Override
        public void onHttpEventSuccess(HttpEvent event) {
            result = event.getResult();
            outcome = "success";
        }

        @Override
        public void onHttpEventFailed(HttpFailedEvent event) {
            message = event.getMessage();
            outcome = "failed";
        }

        @Override
        public void onHttpEventError(HttpErrorEvent event) {
            message = event.getMessage();
            outcome = "error";
        }
    }

    /**
     * Posts to the path with LoginModel as the reply type and blocks until one of the ending
     * callbacks has fired.
     */
    private Recorder post(String path, Map<String, String> params) {
        Recorder r = new Recorder();
        HttpUtils.post("test", url(path), params, LoginModel.class, r);
        waitFor(() -> r.outcome != null);
        return r;
    }

    /**
     * Splits each pair only at its first '=', so a value may itself contain '='; every pair is
     * expected to have an '='.
     */
    private static Map<String, String> form(String body) throws Exception {
        Map<String, String> map = new HashMap<>();
        for (String kv : body.split("&")) {
            String[] p = kv.split("=", 2);
            map.put(URLDecoder.decode(p[0], "UTF-8"), URLDecoder.decode(p[1], "UTF-8"));
        }
        return map;
    }

    @Test
    public void replyIsRoutedByItsCode() {
        Recorder ok = post("/ok", ParamBuilder.create().generate());
        assertTrue(ok.started);
        assertEquals("success", ok.outcome);
        // The success result is the reply decoded into the LoginModel class passed to post.
        assertEquals(7, ((LoginModel) ok.result).getDetail().getUid());

        Recorder refused = post("/refused", ParamBuilder.create().generate());
        assertEquals("failed", refused.outcome);
        assertEquals("余额不足", refused.message);

        // A reply without a code counts as failed and falls back to the generic text.
        Recorder noCode = post("/nocode", ParamBuilder.create().generate());
        assertEquals("failed", noCode.outcome);
        String netError = RuntimeEnvironment.getApplication().getString(R.string.net_error);
        assertEquals(netError, noCode.message);

        // A 500 status goes to the error callback rather than the failed one, with the same
        // generic text.
        Recorder broken = post("/broken", ParamBuilder.create().generate());
        assertEquals("error", broken.outcome);
        assertEquals(netError, broken.message);
    }

    @Test
    public void getSendsParamsInTheQuery() throws Exception {
        Recorder r = new Recorder();
        // The space in the value checks that the parameter is URL-encoded into the query; form
        // decodes it back.
        HttpUtils.get("test", url("/ok"), ParamBuilder.create().add("code", "wx 1").generate(), LoginModel.class, r);
        waitFor(() -> r.outcome != null);
        assertEquals("GET", method);
        Map<String, String> q = form(query);
        assertEquals("wx 1", q.get("code"));
        // Besides the given parameters, the query carries a _rand entry; only its presence is
        // checked.
        assertNotNull(q.get("_rand"));
    }

    @Test
    public void postsCarryParamsAndLoginHeaders() throws Exception {
        post("/ok", ParamBuilder.create().add("amount", "12").generate());
        assertEquals("POST", method);
        assertEquals("12", form(body).get("amount"));
        // Before any login is saved, requests carry no uid header.
        assertNull(headers.get("uid"));

        // Once a login record is saved, later requests carry its uid and token as headers.
        UCenterManager.getInstance().saveUserLoginData(GsonUtils.fromJson(
                "{\"code\":\"0001\",\"detail\":{\"uid\":7,\"token\":\"tk\"}}", LoginModel.class));
        post("/ok", ParamBuilder.create().add("amount", "12").generate());
        assertEquals("7", headers.get("uid"));
        assertEquals("tk", headers.get("accesstoken"));
        assertTrue(headers.get("user-agent").contains("okhttp"));

        // An upload sends its params and the login headers beside the file.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pic.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write("PNGDATA".getBytes(StandardCharsets.UTF_8));
        }
        Recorder upload = new Recorder();
        // The upload is checked only through what the server recorded; waiting for its outcome
        // makes those fields belong to this request.
        HttpUtils.postFile("test", url("/ok"), ParamBuilder.create().add("uid", "7").generate(), "file", file,
                LoginModel.class, upload, false);
        waitFor(() -> upload.outcome != null);
        assertTrue(headers.get("content-type").startsWith("multipart/form-data"));
        // The uid must be its own multipart field, with the value 7 after the blank line that ends
        // that part's headers.
        assertTrue(body.contains("name=\"uid\"\r\n") && body.contains("\r\n\r\n7\r\n"));
        assertTrue(body.contains("name=\"file\"") && body.contains("PNGDATA"));
        assertEquals("7", headers.get("uid"));

        // One-element arrays let the lambdas hand a result to the test thread, which polls for it.
        String[] reply = new String[1];
        Map<String, Object> json = new HashMap<>();
        json.put("liveId", "3");
        // postJson reports through a single callback that receives the reply as a string, and
        // sends the map as a JSON body.
        HttpUtils.postJson("test", url("/ok"), json, result -> reply[0] = result);
        waitFor(() -> reply[0] != null);
        // The body must be exactly the map as JSON, with no form encoding and no added fields.
        assertEquals("{\"liveId\":\"3\"}", body);
        assertTrue(headers.get("content-type").startsWith("application/json"));
        assertEquals("tk", headers.get("accesstoken"));

        // A call that fails hands over no body, not the error's text.
        String[] failed = new String[1];
        HttpUtils.postJson("test", url("/broken"), json, result -> failed[0] = result);
        waitFor(() -> failed[0] != null);
        assertEquals("", failed[0]);
    }
}
