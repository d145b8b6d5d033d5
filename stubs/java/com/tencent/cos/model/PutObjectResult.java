package com.tencent.cos.model;

/** Stand-in for the Tencent COS SDK's upload result: the URLs the stand-in backend serves the file at. */
public class PutObjectResult extends COSResult {
    public String access_url;
    public String preview_url;
    public String resource_path;
    public String source_url;
    public String url;
}
