package com.tencent.cos.model;

/** Stand-in for the Tencent COS SDK's result base type: code 0 on success, else the failure's code and message. */
public class COSResult {
    public int code;
    public String msg;
}
