package com.zebra.app.thirdparty.utils;

import android.text.TextUtils;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * Gson 工具类
 */
public class GsonUtils
{
    private static final Gson GSON = new Gson();

    /**
     * Empty or null json gives null.
     */
    public static <T> T fromJson(String json, Class<T> clazz)
    {
        if (TextUtils.isEmpty(json))
        {
            return null;
        }
        return GSON.fromJson(json, clazz);
    }

    /**
     * isReplaceFieldName writes field names in lower case with underscores (userName -> user_name).
     */
    public static String toJson(Object data, boolean isReplaceFieldName)
    {
        if (isReplaceFieldName)
        {
            return new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create().toJson(data);
        }
        return GSON.toJson(data);
    }
}
