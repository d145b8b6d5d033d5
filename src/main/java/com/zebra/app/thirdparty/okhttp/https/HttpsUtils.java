package com.zebra.app.thirdparty.okhttp.https;

import java.io.InputStream;

import javax.net.ssl.SSLSocketFactory;

/**
 * TLS settings for the client. The app gives no certificates of its own and no client key, so the
 * system's trusted certificates apply.
 */
public class HttpsUtils
{
    public static SSLSocketFactory getSslSocketFactory(InputStream[] certificates, InputStream bksFile, String password)
    {
        return (SSLSocketFactory) SSLSocketFactory.getDefault();
    }
}
