/*
 * Fluent builder of string request parameters in an ArrayMap created on first use. Numbers go
 * through SafeCast.getString, a null String value is skipped, and a repeated key overwrites the
 * earlier value.
 */
package com.zebra.app.http;

import android.support.v4.util.ArrayMap;

import com.zebra.app.thirdparty.utils.SafeCast;

import java.util.Map;

public class ParamBuilder {
    public static ParamBuilder create() {
        return new ParamBuilder();
    }

    /**
     * Returns the live map, not a copy, so later add calls change a map already handed out. A
     * builder with nothing added yields an empty map.
     */
    public Map<String, String> generate() {
        return getParams();
    }

    private Map<String, String> getParams() {
        if (this.params == null) {
            initParams();
        }
        return this.params;
    }

    private Map<String, String> params;

    private void initParams() {
        this.params = new ArrayMap<String, String>();
    }

    public ParamBuilder add(String key, String value) {
        // add("uid", null) leaves no uid key at all rather than an empty value.
        if (value != null) {
            getParams().put(key, value);
        }
        return this;
    }

    public ParamBuilder add(String key, int value) {
        getParams().put(key, SafeCast.getString(value));
        return this;
    }

    public ParamBuilder add(String key, double value) {
        getParams().put(key, SafeCast.getString(value));
        return this;
    }

    public ParamBuilder add(String key, float value) {
        getParams().put(key, SafeCast.getString(value));
        return this;
    }

    public void addAll(Map<String, String> params) {
        getParams().putAll(params);
    }
}
