/*
 * Contract for reply models, which must be Serializable because HttpUtils rejects classes that are
 * not.
 */
package com.zebra.app.http;

import java.io.Serializable;
import java.util.Map;

import org.json.JSONException;

public interface IModel extends Serializable {
    void init();
    IModel parserJson(Map<String,String> otherParams, String json) throws JSONException;
    String getErrorNo();
    String getErrMsg();
    String getTCK();
}
