/*
 * Parameter hook that hands back the same map it is given, untouched.
 */
package com.zebra.app.http;

import java.util.Map;

public class HttpParamUtils {

    public static Map<String, String> encryptParams(Map<String, String> params){
        return params;
    }
}
