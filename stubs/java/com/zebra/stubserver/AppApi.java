package com.zebra.stubserver;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Base64;

/**
 * The app-wide part of the stand-in backend (see StubServer): the upgrade check, picture
 * uploads, the cloud-storage signature and the stand-in cloud storage itself (the Tencent COS
 * stand-in in stubs/java/com/tencent/cos uploads to /cos/), and the files it serves.
 */
public class AppApi {

    static final String COS_APPID = "1250000001";
    static final long SIGN_SECONDS_MAX = 7 * 24 * 3600;

    static void register(final StubServer s) {
        final Store store = s.store();
        // Each seeded version's package: a small file kept in the Store, so its download finds one.
        for (JsonObject v : store.table("versions").all()) {
            String name = Json.str(v, "downloadUrl").substring(Json.str(v, "downloadUrl").lastIndexOf('/') + 1);
            v.addProperty("downloadUrl", store.putFile(name, "application/vnd.android.package-archive",
                    ("zebra " + Json.str(v, "versionName")).getBytes(StandardCharsets.UTF_8)));
        }

        s.on("/app/upgrade/info", req -> {
            String current = req.need("versionName");
            JsonObject latest = null;
            for (JsonObject v : store.table("versions").all()) {
                if (latest == null || compareVersions(Json.str(v, "versionName"), Json.str(latest, "versionName")) > 0) {
                    latest = v;
                }
            }
            JsonObject detail = latest.deepCopy();
            boolean newer = compareVersions(Json.str(latest, "versionName"), current) > 0;
            detail.addProperty("hasNewVersion", newer);
            detail.addProperty("forceUpgrade", newer && compareVersions(current, Json.str(latest, "minVersionName")) < 0);
            detail.addProperty("downloadUrl", req.absolute(Json.str(latest, "downloadUrl")));
            return detail;
        });

        s.on("/picture/upload", req -> {
            Req.Part file = req.file("file");
            if (file == null || file.bytes.length == 0) {
                throw new StubServer.Refusal("请选择文件");
            }
            return Json.obj("url", req.base() + store.putFile(file.filename, file.type, file.bytes));
        });

        // A signature for uploads to one bucket: "0" pictures, anything else videos.
        s.on("/auth/tx/sign", req -> {
            JsonObject me = req.me(store);
            long now = System.currentTimeMillis() / 1000;
            long expire = Long.parseLong(req.need("expireTime"));
            if (expire <= now || expire > now + SIGN_SECONDS_MAX) {
                throw new StubServer.Refusal("签名有效期不正确");
            }
            String bucket = "0".equals(req.param("opType", "0")) ? "zebrapic" : "zebravideo";
            String plain = "a=" + COS_APPID + "&b=" + bucket + "&e=" + expire + "&t=" + now
                    + "&r=" + store.randomHex(4) + "&u=" + Json.num(me, "id");
            byte[] text = plain.getBytes(StandardCharsets.UTF_8);
            byte[] mac = store.sign(plain);
            byte[] sign = Arrays.copyOf(mac, mac.length + text.length);
            System.arraycopy(text, 0, sign, mac.length, text.length);
            return Json.obj("appid", COS_APPID, "bucket", bucket, "sign", Base64.getEncoder().encodeToString(sign));
        });

        // The stand-in cloud storage: /cos/<appid>/<bucket>/<cosPath>, the file as the body, the
        // signature in "Authorization" and the file's SHA-1 (hex) in "x-cos-sha" when known.
        s.on("/cos/", req -> {
            String[] parts = req.path.split("/", 5);
            if (parts.length < 5 || parts[4].isEmpty()) {
                throw new StubServer.Refusal("-1", "路径不正确");
            }
            checkSign(store, req.header("Authorization"), parts[2], parts[3]);
            String sha = req.header("x-cos-sha");
            if (sha != null && !sha.equalsIgnoreCase(sha1(req.body))) {
                throw new StubServer.Refusal("-2", "文件校验失败");
            }
            String url = req.base() + store.putFile(parts[4].substring(parts[4].lastIndexOf('/') + 1), null, req.body);
            return Json.obj("access_url", url, "source_url", url, "preview_url", url, "url", url,
                    "resource_path", "/" + parts[2] + "/" + parts[3] + "/" + parts[4]);
        });

        s.on("/files/", req -> {
            StubServer.Blob file = store.file(req.path);
            return file != null ? file : new StubServer.Blob(404, "text/plain", new byte[0]);
        });
    }

    private static void checkSign(Store store, String sign, String appid, String bucket) {
        byte[] raw;
        try {
            raw = Base64.getDecoder().decode(sign == null ? "" : sign);
        } catch (IllegalArgumentException e) {
            raw = new byte[0];
        }
        if (raw.length <= 20) {
            throw new StubServer.Refusal("-3", "签名无效");
        }
        String plain = new String(raw, 20, raw.length - 20, StandardCharsets.UTF_8);
        if (!Arrays.equals(Arrays.copyOf(raw, 20), store.sign(plain))) {
            throw new StubServer.Refusal("-3", "签名无效");
        }
        long expire = 0;
        for (String kv : plain.split("&")) {
            if (kv.startsWith("e=")) {
                expire = Long.parseLong(kv.substring(2));
            }
        }
        if (expire < System.currentTimeMillis() / 1000) {
            throw new StubServer.Refusal("-4", "签名已过期");
        }
        if (!plain.startsWith("a=" + appid + "&b=" + bucket + "&")) {
            throw new StubServer.Refusal("-5", "签名与存储桶不符");
        }
    }

    static String sha1(byte[] bytes) {
        try {
            return Store.hex(MessageDigest.getInstance("SHA-1").digest(bytes));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Compares dotted version names number by number ("1.1.10" is newer than "1.1.6"). */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? parse(x[i]) : 0, i < y.length ? parse(y[i]) : 0);
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    private static int parse(String n) {
        String digits = n.replaceAll("\\D.*", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }
}
