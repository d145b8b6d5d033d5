package com.tencent.cos.model;

/** Stand-in for the Tencent COS SDK's result base type (see com.tencent.cos.COSClient). */
public class COSResult {
}
