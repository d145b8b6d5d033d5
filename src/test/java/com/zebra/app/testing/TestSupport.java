package com.zebra.app.testing;

import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.FileProvider;

import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonObject;
import com.zebra.app.base.ConstantsUrl;
import com.zebra.app.base.ConstantsUrlForShopping;
import com.zebra.app.http.HttpErrorEvent;
import com.zebra.app.http.HttpEvent;
import com.zebra.app.http.HttpFailedEvent;
import com.zebra.app.http.HttpStartEvent;
import com.zebra.app.http.HttpUtils;
import com.zebra.app.http.IHttpCallBack;
import com.zebra.app.http.ParamBuilder;
import com.zebra.app.login.LoginModel;
import com.zebra.app.manager.UCenterManager;
import com.zebra.app.thirdparty.okhttp.OkHttpUtils;
import com.zebra.stubserver.Store;
import com.zebra.stubserver.StubServer;

import org.robolectric.util.ReflectionHelpers;

import okhttp3.Dispatcher;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Shared test support: the stand-in backend (started once per test class loader, with zebra.host
 * pointing at it), a logged-in user, and waiting for async results while the main looper runs.
 */
public final class TestSupport {
    private static StubServer server;
    /** The backend's rows and files as started, which each test starts from. */
    private static Map<String, List<JsonObject>> seedRows;
    private static Map<String, Object> seedFiles;
    /** The HTTP client of the test that came here last (each test's application makes its own). */
    private static OkHttpUtils http;

    private TestSupport() {
    }

    /**
     * Starts the stand-in backend on a free port the first time and points the app's URLs at it.
     * A test's first call also drops what earlier tests' calls would still answer, gives the
     * backend back its started rows and files, and puts the window in touch mode, as a user who
     * taps through the app has it.
     */
    public static synchronized StubServer backend() {
        if (server == null) {
            try {
                server = StubServer.start(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            seedRows = new LinkedHashMap<>();
            for (Map.Entry<String, Store.Table> table : tables().entrySet()) {
                seedRows.put(table.getKey(), deepCopy(table.getValue().all()));
            }
            seedFiles = new HashMap<>(files());
        }
        // Each Robolectric sandbox has its own backend; the COS stand-in reads this at each upload.
        System.setProperty("zebra.host", server.baseUrl());
        ConstantsUrl.sHost = server.baseUrl();
        ConstantsUrlForShopping.sHost = server.baseUrl();
        clearFileProviderRoots();
        if (http != OkHttpUtils.getInstance()) {
            dropEarlierCalls();
            reseed();
            http = OkHttpUtils.getInstance();
            InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        }
        return server;
    }

    /**
     * The main looper outlives a test: a call an earlier test left running would hand its answer
     * to the next test's screens and stored records. Cancels such calls, lets them end and drops
     * the answers they posted.
     */
    private static void dropEarlierCalls() {
        if (http != null) {
            Dispatcher dispatcher = http.getOkHttpClient().dispatcher();
            CountDownLatch idle = new CountDownLatch(1);
            dispatcher.setIdleCallback(idle::countDown);
            dispatcher.cancelAll();
            try {
                if (dispatcher.runningCallsCount() > 0 && !idle.await(10, TimeUnit.SECONDS)) {
                    throw new AssertionError("an earlier test's calls did not end");
                }
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            ((Handler) ReflectionHelpers.getField(http, "mDelivery")).removeCallbacksAndMessages(null);
        }
    }

    /** Earlier tests' rows (a published moment, a new version, a bid) are not this test's to see. */
    private static void reseed() {
        synchronized (server.store()) {
            tables().clear();
            for (Map.Entry<String, List<JsonObject>> table : seedRows.entrySet()) {
                Store.Table t = server.store().table(table.getKey());
                for (JsonObject row : deepCopy(table.getValue())) {
                    t.insert(row);
                }
            }
            files().clear();
            files().putAll(seedFiles);
        }
    }

    private static Map<String, Store.Table> tables() {
        return ReflectionHelpers.getField(server.store(), "tables");
    }

    private static Map<String, Object> files() {
        return ReflectionHelpers.getField(server.store(), "files");
    }

    private static List<JsonObject> deepCopy(List<JsonObject> rows) {
        List<JsonObject> copy = new ArrayList<>();
        for (JsonObject row : rows) {
            copy.add(row.deepCopy());
        }
        return copy;
    }

    /**
     * FileProvider keeps its roots in a static cache that outlives a test's data dir; a later
     * test's getUriForFile would not find its own cache dir in it.
     */
    private static void clearFileProviderRoots() {
        try {
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Logs a new user in with a fresh WeChat code.
     */
    public static LoginModel login() {
        return login("test-" + UUID.randomUUID());
    }

    /**
     * Logs in through the backend's /index with this WeChat code, the way LoginActivity does, and
     * stores the login record with the app's own code. Returns the record.
     */
    public static LoginModel login(String wxCode) {
        backend();
        LoginModel login = call(callBack -> HttpUtils.get("test-login", ConstantsUrl.loginUrl(),
                ParamBuilder.create().add("code", wxCode).generate(), LoginModel.class, callBack));
        UCenterManager.getInstance().saveUserLoginData(login);
        return login;
    }

    /** Makes a request through HttpUtils with this callback and waits for its result; fails if the backend refuses it. */
    @SuppressWarnings("unchecked")
    public static <T> T call(Consumer<IHttpCallBack> request) {
        final Object[] result = new Object[1];
        final String[] failure = new String[1];
        request.accept(new IHttpCallBack() {
            @Override
            public void onHttpEventStart(HttpStartEvent event) {
            }

            @Override
            public void onHttpEventSuccess(HttpEvent event) {
                result[0] = event.getResult();
            }

            @Override
            public void onHttpEventFailed(HttpFailedEvent event) {
                failure[0] = event.getMessage();
            }

            @Override
            public void onHttpEventError(HttpErrorEvent event) {
                failure[0] = String.valueOf(event);
            }
        });
        waitFor(() -> result[0] != null || failure[0] != null);
        if (result[0] == null) {
            throw new AssertionError("request failed: " + failure[0]);
        }
        return (T) result[0];
    }

    /** The stand-in backend's row of the user now logged in. */
    public static JsonObject me() {
        return backend().store().users().get(UCenterManager.getInstance().getUId());
    }

    /**
     * Runs the main looper until the condition holds; fails after 10 seconds.
     */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met within 10 s");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
