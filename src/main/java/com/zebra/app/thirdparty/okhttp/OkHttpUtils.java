/*
 * execute takes a RequestCall and queues its OkHttp call on the client's dispatcher. The callback
 * parses the reply on OkHttp's worker thread, and only the outcome, an error or the parsed object,
 * is posted to the main looper. The shared instance is created lazily with a default client,
 * unless initClient set one first.
 */
package com.zebra.app.thirdparty.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zebra.app.thirdparty.okhttp.builder.GetBuilder;
import com.zebra.app.thirdparty.okhttp.builder.PostFormBuilder;
import com.zebra.app.thirdparty.okhttp.builder.PostStringBuilder;
import com.zebra.app.thirdparty.okhttp.callback.Callback;
import com.zebra.app.thirdparty.okhttp.request.RequestCall;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Response;

/**
 * Holds the shared OkHttpClient, starts the builders, runs calls and hands every result to the
 * callback on the main thread.
 */
public class OkHttpUtils
{
    /**
     * volatile makes the double-checked creation in getInstance publish a fully built object to
     * other threads.
     */
    private static volatile OkHttpUtils mInstance;
    private final OkHttpClient mOkHttpClient;
    /**
     * The handler is bound to the main looper, so every callback method runs on the UI thread,
     * whatever thread the reply came on.
     */
    private final Handler mDelivery = new Handler(Looper.getMainLooper());

    public OkHttpUtils(OkHttpClient okHttpClient)
    {
        mOkHttpClient = okHttpClient != null ? okHttpClient : new OkHttpClient();
    }

    /**
     * Replaces the shared instance, so the client given last is the one used.
     */
    public static OkHttpUtils initClient(OkHttpClient okHttpClient)
    {
        synchronized (OkHttpUtils.class)
        {
            // Earlier instances stay usable with their old client, but getInstance returns this
            // one from now on.
            mInstance = new OkHttpUtils(okHttpClient);
        }
        return mInstance;
    }

    public static OkHttpUtils getInstance()
    {
        // The unlocked check skips synchronisation once the instance exists; the second check
        // stops two threads that both saw null from each creating one.
        if (mInstance == null)
        {
            synchronized (OkHttpUtils.class)
            {
                if (mInstance == null)
                {
                    mInstance = new OkHttpUtils(null);
                }
            }
        }
        return mInstance;
    }

    public OkHttpClient getOkHttpClient()
    {
        return mOkHttpClient;
    }

    public static GetBuilder get()
    {
        return new GetBuilder();
    }

    public static PostFormBuilder post()
    {
        return new PostFormBuilder();
    }

    public static PostStringBuilder postString()
    {
        return new PostStringBuilder();
    }

    /**
     * A cancelled call, a failed connection, a reply outside 2xx and a parse failure all end in
     * onError; only a parsed 2xx reply reaches onResponse.
     */
    public void execute(final RequestCall requestCall, final Callback callback)
    {
        // The id is read once here and handed to every callback, so a caller can tell which
        // request a reply belongs to.
        final int id = requestCall.getOkHttpRequest().getId();
        requestCall.getCall().enqueue(new okhttp3.Callback()
        {
            @Override
            public void onFailure(Call call, IOException e)
            {
                sendFailResultCallback(call, e, callback, id);
            }

            @Override
            public void onResponse(Call call, Response response)
            {
                try
                {
                    // A call cancelled after its reply arrived still ends in onError, not
                    // onResponse.
                    if (call.isCanceled())
                    {
                        sendFailResultCallback(call, new IOException("Canceled!"), callback, id);
                    }
                    else if (!response.isSuccessful())
                    {
                        sendFailResultCallback(call, new IOException("request failed, response's code is : " + response.code()), callback, id);
                    }
                    else
                    {
                        // parseNetworkResponse runs here on the worker thread, so slow parsing
                        // does not block the UI; an exception it throws falls into the catch
                        // below.
                        sendSuccessResultCallback(callback.parseNetworkResponse(response, id), callback, id);
                    }
                }
                catch (Exception e)
                {
                    sendFailResultCallback(call, e, callback, id);
                }
                finally
                {
                    // Closing in finally releases the body and its connection on every path,
                    // including parse errors, so the parsed object must not need the response
                    // afterwards.
                    response.close();
                }
            }
        });
    }

    private void sendFailResultCallback(final Call call, final Exception e, final Callback callback, final int id)
    {
        mDelivery.post(new Runnable()
        {
            @Override
            public void run()
            {
                callback.onError(call, e, id);
            }
        });
    }

    private void sendSuccessResultCallback(final Object object, final Callback callback, final int id)
    {
        mDelivery.post(new Runnable()
        {
            @Override
            public void run()
            {
                callback.onResponse(object, id);
            }
        });
    }

    /**
     * Cancels the queued and running calls whose request carries this tag.
     */
    public void cancelTag(Object tag)
    {
        // Both the waiting and the running lists are scanned, because cancelling only one would
        // leave the other's matching calls going.
        for (Call call : mOkHttpClient.dispatcher().queuedCalls())
        {
            if (tag.equals(call.request().tag()))
            {
                call.cancel();
            }
        }
        for (Call call : mOkHttpClient.dispatcher().runningCalls())
        {
            if (tag.equals(call.request().tag()))
            {
                call.cancel();
            }
        }
    }
}
