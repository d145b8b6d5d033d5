/*
 * Base reply model holding a reply's code and message. parserJson parses JSON into the object's
 * runtime class, so subclass fields get filled too. HttpUtils creates a blank instance, calls
 * parserJson and reads the code to choose success or failure. getErrorNo and getErrMsg return the
 * same two fields for IModel.
 */
package com.zebra.app.http;

import com.zebra.app.thirdparty.utils.GsonUtils;
import com.zebra.app.utils.LogUtils;

import java.util.Map;

public class BaseModel implements IModel {
    /**
     * http 请求失败
     */
    public static final String ERROR_FAILED = "0000";
    /**
     * http 请求成功
     */
    public static final String ERROR_SUCCESS = "0001";
    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Compares ignoring case, so a null code gives false.
     */
    public boolean success() {
        return ERROR_SUCCESS.equalsIgnoreCase(getCode());
    }

    @Override
    public void init() {
    }

    @Override
    public IModel parserJson(Map<String, String> otherParams, String json) {
        // Falls back to this blank instance when parsing throws, so the caller gets an object with
        // a null code instead of an exception.
        IModel iModel = BaseModel.this;
        try {
            LogUtils.d(getClass().getSimpleName(), "parserJson");
            iModel = GsonUtils.fromJson(json, getClass());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return iModel;
    }

    @Override
    public String getErrorNo() {
        return code;
    }

    @Override
    public String getErrMsg() {
        return message;
    }

    @Override
    public String getTCK() {
        return null;
    }
}
