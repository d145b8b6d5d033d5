package com.zebra.app.login;

/**
 * Result of a WeChat authorisation: errCode 0 with the code to log in with.
 */
public class WxAuthModel {
    private int errCode;
    private String code;

    public WxAuthModel(int errCode, String code) {
        this.errCode = errCode;
        this.code = code;
    }

    public int getErrCode() {
        return errCode;
    }

    public String getCode() {
        return code;
    }
}
