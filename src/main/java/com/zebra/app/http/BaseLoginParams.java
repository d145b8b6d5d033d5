/*
 * Builds a uid and accesstoken map from UCenterManager for HttpUtils to send as headers;
 * ParamBuilder leaves out a null value.
 */
package com.zebra.app.http;

import com.zebra.app.manager.UCenterManager;

import java.util.Map;

public class BaseLoginParams {
    public static Map<String, String> getUserToken() {
        return ParamBuilder
                .create()
                .add("uid", UCenterManager.getInstance().getUId())
                .add("accesstoken", UCenterManager.getInstance().getToken())
                .generate();

    }
}
