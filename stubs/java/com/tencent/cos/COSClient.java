package com.tencent.cos;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.cos.model.PutObjectRequest;
import com.tencent.cos.model.PutObjectResult;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Stand-in for the Tencent COS (cloud object storage) client, which can't be had: putObject sends
 * the file to the stand-in backend's storage, {zebra.host}/cos/{appid}/{bucket}/{cosPath}, with
 * the request's signature, and reports progress, success (the served URLs) or failure to the
 * request's listener, on the calling thread.
 */
public class COSClient {

    private final String appid;

    public COSClient(String appid) {
        this.appid = appid;
    }

    public PutObjectResult putObject(PutObjectRequest request) {
        PutObjectResult result = new PutObjectResult();
        File file = new File(request.getSrcPath());
        try {
            StringBuilder path = new StringBuilder();
            for (String segment : request.getCosPath().split("/")) {
                if (!segment.isEmpty()) {
                    path.append('/').append(URLEncoder.encode(segment, "UTF-8").replace("+", "%20"));
                }
            }
            URL url = new URL(System.getProperty("zebra.host", "http://203.0.113.10") + "/cos/" + appid + "/" + request.getBucket() + path);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "application/octet-stream");
            conn.setRequestProperty("Authorization", request.getSign());
            if (request.getSha() != null) {
                conn.setRequestProperty("x-cos-sha", request.getSha());
            }
            long total = file.length();
            conn.setFixedLengthStreamingMode(total);
            // With slicing on, the slice size here only sets how much is read per write and per
            // onProgress call, and the whole file still goes in one fixed-length POST, whereas the
            // SDK's sliced upload sends each part in its own request; without slicing the buffer
            // holds the whole file, so progress comes once.
            byte[] slice = new byte[request.isSliceFlag() && request.getSlice_size() > 0 ? request.getSlice_size() : (int) Math.max(1, total)];
            long sent = 0;
            try (InputStream in = new FileInputStream(file); OutputStream out = conn.getOutputStream()) {
                for (int n; (n = in.read(slice)) > 0; ) {
                    out.write(slice, 0, n);
                    sent += n;
                    if (request.getListener() != null) {
                        request.getListener().onProgress(request, sent, total);
                    }
                }
            }
            InputStream replyStream = conn.getResponseCode() < 400 ? conn.getInputStream() : conn.getErrorStream();
            ByteArrayOutputStream reply = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = replyStream.read(buf)) > 0; ) {
                reply.write(buf, 0, n);
            }
            replyStream.close();
            JsonObject json = new JsonParser().parse(reply.toString("UTF-8")).getAsJsonObject();
            if ("0001".equals(json.get("code").getAsString())) {
                JsonObject detail = json.getAsJsonObject("detail");
                result.access_url = detail.get("access_url").getAsString();
                result.preview_url = detail.get("preview_url").getAsString();
                result.resource_path = detail.get("resource_path").getAsString();
                result.source_url = detail.get("source_url").getAsString();
                result.url = detail.get("url").getAsString();
                if (request.getListener() != null) {
                    request.getListener().onSuccess(request, result);
                }
                return result;
            }
        } catch (IOException | RuntimeException e) {
            // reported as a failure, below
        }
        if (request.getListener() != null) {
            request.getListener().onFailed(request, result);
        }
        return result;
    }
}
