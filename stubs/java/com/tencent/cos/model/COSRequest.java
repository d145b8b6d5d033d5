package com.tencent.cos.model;

/** Stand-in for the Tencent COS SDK's request base type (see com.tencent.cos.COSClient). */
public abstract class COSRequest {
}
