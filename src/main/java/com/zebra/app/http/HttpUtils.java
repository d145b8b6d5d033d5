/*
 * Sends HTTP requests through a shared OkHttpUtils client and turns the replies into typed models
 * and callback events. get, post and postFile drop the request on an empty url or a null tag, and
 * otherwise send it tagged for cancelTag. They route transport failures to onHttpError and reply
 * text to onHttpResponse, which parses it into responseCls and then calls onHttpEventSuccess or
 * onHttpEventFailed according to the code. post and postFile first fire onHttpEventStart and add
 * login headers when user data exists. postJson and downloadFile hand their results straight to
 * their own callbacks.
 */
package com.zebra.app.http;

import android.app.Application;
import android.os.Build;
import android.support.v4.util.ArrayMap;

import com.google.gson.Gson;
import com.zebra.app.data.CallBack;
import com.zebra.app.manager.UCenterManager;
import com.zebra.app.thirdparty.okhttp.OkHttpUtils;
import com.zebra.app.thirdparty.okhttp.callback.FileCallBack;
import com.zebra.app.thirdparty.okhttp.callback.StringCallback;
import com.zebra.app.thirdparty.okhttp.cookie.CookieJarImpl;
import com.zebra.app.thirdparty.okhttp.cookie.store.PersistentCookieStore;
import com.zebra.app.thirdparty.okhttp.https.HttpsUtils;
import com.zebra.app.utils.LogUtils;

import java.io.File;
import java.io.Serializable;
import java.net.URI;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.internal.Version;

public class HttpUtils {

    /**
     * Only requests sent after this call use this client, with cookies kept in a
     * PersistentCookieStore on the application context and 10000 ms (10 s) connect and read
     * timeouts.
     */
    public static void init(Application app) {
        CookieJarImpl cookieJar = new CookieJarImpl(new PersistentCookieStore(app.getApplicationContext()));
        HttpsUtils.getSslSocketFactory(null, null, null);
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .cookieJar(cookieJar)
                .connectTimeout(10000L, TimeUnit.MILLISECONDS)
                .readTimeout(10000L, TimeUnit.MILLISECONDS);
        OkHttpClient okHttpClient = builder.build();
        OkHttpUtils.initClient(okHttpClient);
    }

    /**
     * Writes _rand into the caller's params, so params must be a non-null, writable map. Unlike
     * post, it fires no start event and adds no login or custom User-Agent headers.
     */
    public static void get(final Object tag, final String url, final Map<String, String> params, final Class<?> responseCls, final IHttpCallBack callBack) {
        if (url == null || url.length() == 0 || tag == null) {
            return;
        }
        // Holds the send time in milliseconds, so GETs of the same url made in different
        // milliseconds carry different query strings.
        params.put("_rand", "" + System.currentTimeMillis());
        OkHttpUtils.get().url(url).params(params).tag(tag).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // With no responseCls or no callBack the outcome is discarded, which also keeps
                // onHttpResponse from calling newInstance on null.
                if (responseCls == null || callBack == null) {
                    return;
                }
                onHttpError(tag, call, e, callBack);
            }

            @Override
            public void onResponse(String response, int id) {
                if (responseCls == null || callBack == null) {
                    return;
                }
                onHttpResponse(url, params, response, responseCls, callBack, -1);
            }
        });
    }

    /**
     * Wraps the call and its exception so listeners can read the request tag and whether the call
     * was canceled.
     */
    private static void onHttpError(Object tag, Call call, Exception e, IHttpCallBack callBack) {
        HttpErrorEvent httpErrorEvent = new HttpErrorEvent(call, e);
        if (callBack != null) {
            callBack.onHttpEventError(httpErrorEvent);
        }
    }

    /**
     * Logs the exchange, then builds a blank responseCls through its no-arg constructor and lets
     * that instance parse the reply. If construction fails, the reflective exception is only
     * printed and no callback fires.
     */
    private static void onHttpResponse(String url, Map<String, String> params, String response, Class<?> responseCls, IHttpCallBack callBack, int requestCode) {
        LogUtils.d(HttpUtils.class.getSimpleName(), "==================start ===================");
        LogUtils.d(HttpUtils.class.getSimpleName(), "Http__LOG--->：URL:" + url);
        LogUtils.d(HttpUtils.class.getSimpleName(), "Http__LOG--->：response:" + response);
        // postFile passes an empty map here, so its upload params are not logged.
        LogUtils.d(HttpUtils.class.getSimpleName(), "Http__LOG--->：params:" + params.toString());
        LogUtils.d(HttpUtils.class.getSimpleName(), "==================end ===================");
        try {
            Object objectValue;
            objectValue = responseCls.newInstance();
            // Checked on the instance. A class that lacks Serializable fails with an Error, which
            // the catch blocks below do not handle.
            if (!(objectValue instanceof Serializable)) {
                throw new IllegalAccessError(responseCls.getSimpleName() + " need Serializable!");
            }
            BaseModel baseModel = null;
            // A responseCls that is not a BaseModel leaves baseModel null, and the method returns
            // without any callback.
            if (objectValue instanceof BaseModel) {
                baseModel = (BaseModel) ((BaseModel) objectValue)
                        .parserJson(params, response);
            }
            if (baseModel == null) {
                return;
            }
            // 没有 code 的响应按失败处理
            String code = baseModel.getCode() == null ? "" : baseModel.getCode();
            // Only an exact ERROR_SUCCESS match counts as success; any other code goes to
            // onHttpEventFailed. This includes a parse that throws, because parserJson then
            // returns the blank instance with a null code.
            switch (code) {
                case BaseModel.ERROR_SUCCESS:
                    if (callBack != null) {
                        callBack.onHttpEventSuccess(
                                new HttpEvent(baseModel));
                    }
                    break;
                default:
                    if (callBack != null) {
                        callBack.onHttpEventFailed(new HttpFailedEvent(baseModel));
                    }
                    break;
            }
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    public static void post(final Object tag, final String url, final Map<String, String> params,
                            final Class<?> responseCls, final IHttpCallBack callBack) {
        post(tag, url, params, responseCls, callBack, false, -1);
    }


    public static void post(final Object tag, final String url, final Map<String, String> params,
                            final Class<?> responseCls, final IHttpCallBack callBack, boolean isShowProgress) {
        post(tag, url, params, responseCls, callBack, isShowProgress, -1);
    }

    public static void post(final Object tag, final String url, final Map<String, String> params,
                            final Class<?> responseCls, final IHttpCallBack callBack, int requestCode) {
        post(tag, url, params, responseCls, callBack, false, requestCode);
    }

    public static boolean checkHost(String url, String needHost) {
        URI uri = URI.create(url);
        String host = uri.getHost();
        return host != null && host.contains(needHost);
    }

    /**
     * 上传文件，连同 params 和登录信息
     */
    public static void postFile(final Object tag, final String url, Map<String, String> params, String postFileKey, final File file,
                                final Class<?> responseCls, final IHttpCallBack callBack, boolean isShowProgress) {
        if (url == null || url.length() == 0 || tag == null) {
            return;
        }
        if (callBack != null) {
            callBack.onHttpEventStart(new HttpStartEvent(tag, isShowProgress));
        }
        params = HttpParamUtils.encryptParams(params);
        Map<String, String> headers = new HashMap<String, String>();
        // When logged in, the token map replaces the empty headers, so uid and accesstoken travel
        // as headers.
        if (!UCenterManager.getInstance().isEmptyUserData()) {
            headers = BaseLoginParams.getUserToken();
        }
        long timeStamp = System.currentTimeMillis();
        // The upload is always named by the send time plus .png, e.g. 1234.png for timeStamp 1234,
        // whatever the file holds.
        String name = timeStamp + ".png";
        OkHttpUtils.post()
                .addFile(postFileKey, name, file)
                .url(url)
                .tag(tag)
                .params(params).headers(headers).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (responseCls == null || callBack == null) {
                    return;
                }
                onHttpError(tag, call, e, callBack);
            }

            @Override
            public void onResponse(String response, int id) {
                if (responseCls == null || callBack == null) {
                    return;
                }
                // Passes requestCode 2 and an empty map for logging instead of the upload params.
                onHttpResponse(url, new ArrayMap<String, String>(), response, responseCls, callBack, 2);
            }
        });
    }

    private static String getUserAgent() {
        String ua = "model/"
                + Build.MODEL
                + " version/android"
                + Build.VERSION.RELEASE
                + " "
                + Version.userAgent();
        StringBuffer sb = new StringBuffer();
        int length = ua.length();
        for (int i = 0; i < length; i++) {
            char c = ua.charAt(i);
            if (c > '\037' && c < 127) {
                sb.append(c);
            } else {
                sb.append(String.format("\\u%04x", (int) c));
            }
        }
        return sb.toString();
    }

    /**
     * The other post overloads all end here (defaults: no progress flag, requestCode -1). It
     * attaches login headers when present and the escaped User-Agent.
     */
    public static void post(final Object tag, final String url, final Map<String, String> params,
                            final Class<?> responseCls, final IHttpCallBack callBack, boolean isShowProgress, final int requestCode) {
        if (url == null || url.length() == 0 || tag == null) {
            return;
        }
        if (callBack != null) {
            callBack.onHttpEventStart(new HttpStartEvent(tag, isShowProgress));
        }
        // The request sends encryptParams while onHttpResponse logs the caller's map; since
        // encryptParams returns its argument, both are the same map.
        Map<String, String> encryptParams = HttpParamUtils.encryptParams(params);
        Map<String, String> headers = new HashMap<String, String>();
        if (!UCenterManager.getInstance().isEmptyUserData()) {
            headers = BaseLoginParams.getUserToken();
        }
        OkHttpUtils.post().url(url).params(encryptParams)
                .headers(headers)
                .addHeader(UA, getUserAgent())
                .tag(tag).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (responseCls == null || callBack == null) {
                    return;
                }
                onHttpError(tag, call, e, callBack);
            }

            @Override
            public void onResponse(String response, int id) {
                if (responseCls == null || callBack == null) {
                    return;
                }
                onHttpResponse(url, params, response, responseCls, callBack, requestCode);
            }
        });
    }

    /**
     * Sends params as a JSON body, with login headers when user data is present. No tag is set, so
     * cancelTag cannot stop this call. On a network error callBack gets an empty body, so no
     * error text passes for a server reply.
     */
    public static void postJson(String tag, String url, Map<String, Object> params, final CallBack<String> stringCallBack) {

        Map<String, String> headers = new HashMap<String, String>();
        if (!UCenterManager.getInstance().isEmptyUserData()) {
            headers = BaseLoginParams.getUserToken();
        }
        // Gson serializes the whole map as the body, so values may be any Gson-serializable
        // objects, unlike the string-only maps of post.
        OkHttpUtils.postString().url(url)
                .content(new Gson().toJson(params))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .headers(headers)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (stringCallBack != null) {
                            stringCallBack.callBack("");
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (stringCallBack != null) {
                            stringCallBack.callBack(response);
                        }
                    }
                });
    }

    /**
     * Does no url or tag checks and fires no start event; progress, result and errors all go to
     * fileCallBack.
     */
    public static void downloadFile(Object tag, String url, FileCallBack fileCallBack) {
        OkHttpUtils.get()
                .tag(tag)
                .url(url)
                .build()
                .execute(fileCallBack);
    }

    /**
     * Hands the tag to OkHttpUtils to cancel calls sent with it; get, post, postFile and
     * downloadFile set such a tag.
     */
    public static void cancelTag(Object tag) {
        OkHttpUtils.getInstance().cancelTag(tag);
    }

    public static final String UA = "User-Agent"; // 用户代理
}
