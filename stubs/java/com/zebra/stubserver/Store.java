package com.zebra.stubserver;

import com.google.common.io.ByteStreams;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * The in-memory state of the stand-in backend (see StubServer): named tables of JSON rows, each
 * with an int "id", seeded from JSON resources, plus the uploaded files. The rows shared by
 * several parts (users, follows, favorites, messages, moments) have their helpers here.
 */
public class Store {

    /** Rows of one kind, in insertion order; every row gets an "id". */
    public static class Table {
        private final List<JsonObject> rows = new ArrayList<>();
        private int nextId = 1;

        public JsonObject insert(JsonObject row) {
            if (!row.has("id")) {
                row.addProperty("id", nextId);
            }
            nextId = Math.max(nextId, Json.num(row, "id") + 1);
            rows.add(row);
            return row;
        }

        public JsonObject get(int id) {
            return find("id", id);
        }

        /** The first row whose fields equal the values (field, value, ...; compared as strings), or null. */
        public JsonObject find(Object... fieldValues) {
            List<JsonObject> found = where(fieldValues);
            return found.isEmpty() ? null : found.get(0);
        }

        public List<JsonObject> where(Object... fieldValues) {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject row : rows) {
                boolean match = true;
                for (int i = 0; i < fieldValues.length; i += 2) {
                    String field = (String) fieldValues[i];
                    Object value = fieldValues[i + 1];
                    match &= value != null && row.has(field) && Json.str(row, field).equals(String.valueOf(value));
                }
                if (match) {
                    found.add(row);
                }
            }
            return found;
        }

        public List<JsonObject> all() {
            return new ArrayList<>(rows);
        }

        public boolean remove(JsonObject row) {
            return rows.remove(row);
        }
    }

    private final Map<String, Table> tables = new LinkedHashMap<>();
    private final Map<String, StubServer.Blob> files = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final byte[] secret = new byte[20];

    Store() {
        random.nextBytes(secret);
    }

    /** The table of that name, created empty on first use. */
    public Table table(String name) {
        Table t = tables.get(name);
        if (t == null) {
            t = new Table();
            tables.put(name, t);
        }
        return t;
    }

    /** Adds the rows of a seed resource, {"table": [row, ...], ...}, to the tables. */
    public void load(String resource) {
        try (InputStream in = Store.class.getResourceAsStream(resource)) {
            JsonObject seed = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
                for (JsonElement row : e.getValue().getAsJsonArray()) {
                    table(e.getKey()).insert(row.getAsJsonObject());
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(resource, e);
        }
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** Random hex, for tokens, order numbers and nonces. */
    public String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return hex(b);
    }

    /** HMAC-SHA1 of text with this server's secret key. */
    public byte[] sign(String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(secret, "HmacSHA1"));
            return mac.doFinal(text.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    /** Keeps a file; returns the path it is served at ("/files/..."). */
    public String putFile(String name, String type, byte[] bytes) {
        String key = (files.size() + 1) + "/" + name.replaceAll("[^A-Za-z0-9._-]", "_");
        if (type == null || type.startsWith("application/octet-stream")) {
            type = URLConnection.guessContentTypeFromName(name);
        }
        files.put(key, new StubServer.Blob(200, type == null ? "application/octet-stream" : type, bytes));
        return "/files/" + key;
    }

    /** The file kept under that path ("/files/..."), or null; the seed's pictures (/files/seed/...) lie beside seed.json. */
    public StubServer.Blob file(String path) {
        String key = path.substring("/files/".length());
        if (key.startsWith("seed/") && !files.containsKey(key)) {
            try (InputStream in = Store.class.getResourceAsStream("/stubserver/" + key)) {
                if (in != null) {
                    files.put(key, new StubServer.Blob(200, URLConnection.guessContentTypeFromName(key), ByteStreams.toByteArray(in)));
                }
            } catch (IOException e) {
                throw new IllegalStateException(key, e);
            }
        }
        return files.get(key);
    }

    // ---- users and what the parts record about them ----

    /** Rows: id, wxCode, token, sig, nickName, headImage, sex, introduce, occupation, realname, id5, zebraBean, amount (coins), zfbAccount. */
    public Table users() {
        return table("users");
    }

    public JsonObject newUser(String wxCode) {
        JsonObject u = Json.obj("wxCode", wxCode, "headImage", "", "sex", 0, "introduce", "", "occupation", "",
                "realname", "", "id5", "", "zebraBean", 0, "amount", 0, "zfbAccount", "");
        users().insert(u);
        u.addProperty("nickName", "斑马用户" + Json.num(u, "id"));
        return u;
    }

    /** Makes sure the user has a token and a sig (seed users get them on first login). */
    public JsonObject credentials(JsonObject user) {
        if (Json.str(user, "token").isEmpty()) {
            user.addProperty("token", randomHex(16));
            user.addProperty("sig", hex(sign("sig:" + Json.str(user, "id"))));
        }
        return user;
    }

    /** The profile the app reads (UserDataModel.detail): no secrets, with counts; another user's money and id left out. */
    public JsonObject profile(JsonObject user, boolean self) {
        JsonObject p = user.deepCopy();
        int uid = Json.num(user, "id");
        p.remove("wxCode");
        p.remove("token");
        p.remove("sig");
        if (!self || Json.str(p, "id5").isEmpty()) {
            p.remove("id5");
        }
        if (!self) {
            p.remove("zfbAccount");
            p.remove("amount");
            p.remove("zebraBean");
        }
        p.addProperty("fansCount", follows().where("uid", uid).size());
        p.addProperty("followCount", follows().where("follower", uid).size());
        p.addProperty("favoriteCount", favorites().where("uid", uid).size());
        return p;
    }

    /** Rows: uid (the one followed), follower, createTime. */
    public Table follows() {
        return table("follows");
    }

    public JsonObject follow(int uid, int follower) {
        JsonObject row = findFollow(uid, follower);
        return row != null ? row : follows().insert(Json.obj("uid", uid, "follower", follower, "createTime", now()));
    }

    public boolean unfollow(int uid, int follower) {
        return follows().remove(findFollow(uid, follower));
    }

    public JsonObject findFollow(int uid, int follower) {
        return follows().find("uid", uid, "follower", follower);
    }

    /** Rows: uid, momentId, createTime. */
    public Table favorites() {
        return table("favorites");
    }

    /** Favourites a moment; a second call takes it back. Returns whether it is now a favourite. */
    public boolean toggleFavorite(int uid, int momentId) {
        if (favorites().remove(favorites().find("uid", uid, "momentId", momentId))) {
            return false;
        }
        favorites().insert(Json.obj("uid", uid, "momentId", momentId, "createTime", now()));
        return true;
    }

    /** Rows as the moment part keeps them: id, uid (author), columnId, title, content, html, coverImg, videoUrl, createTime, ... */
    public Table moments() {
        return table("moments");
    }

    /** A moment as the lists show it: the row plus momentId, residenceTime and the author's nickName, profile, headImg. */
    public JsonObject momentItem(JsonObject moment) {
        JsonObject item = moment.deepCopy();
        JsonObject author = users().get(Json.num(moment, "uid"));
        item.addProperty("momentId", Json.num(moment, "id"));
        item.addProperty("residenceTime", Json.str(moment, "createTime"));
        item.addProperty("nickName", Json.str(author, "nickName"));
        item.addProperty("profile", Json.str(author, "occupation"));
        item.addProperty("headImg", Json.str(author, "headImage"));
        return item;
    }

    /** Rows: uid (receiver), momentId, momentTitle, commentUid, commentUserNickname, commentUserImg, content, createTime, read. */
    public Table messages() {
        return table("messages");
    }

    /** Tells the moment's author that someone commented on it (nothing when they comment on their own). */
    public void notifyComment(int momentId, JsonObject from, String content) {
        JsonObject moment = moments().get(momentId);
        int to = Json.num(moment, "uid");
        if (moment == null || to == Json.num(from, "id")) {
            return;
        }
        messages().insert(Json.obj("uid", to, "momentId", momentId, "momentTitle", Json.str(moment, "title"),
                "commentUid", Json.num(from, "id"), "commentUserNickname", Json.str(from, "nickName"),
                "commentUserImg", Json.str(from, "headImage"), "content", content, "createTime", now(), "read", false));
    }

    /** The rows newest first. */
    public static List<JsonObject> newestFirst(List<JsonObject> rows) {
        Collections.reverse(rows);
        return rows;
    }

    /**
     * A WeChat Pay prepay record for an order (appId, partnerid, prepayid, nonceStr, timeStamp,
     * paySign), signed by this server. The payment itself never happens here.
     */
    public JsonObject prepay(String orderNo, int fen) {
        JsonObject p = Json.obj("appId", "wx-stand-in", "partnerid", "1900000000", "prepayid", "wx" + randomHex(14),
                "nonceStr", randomHex(16), "timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
        p.addProperty("paySign", hex(sign("appid=" + Json.str(p, "appId") + "&noncestr=" + Json.str(p, "nonceStr")
                + "&package=Sign=WXPay&partnerid=" + Json.str(p, "partnerid") + "&prepayid=" + Json.str(p, "prepayid")
                + "&timestamp=" + Json.str(p, "timeStamp") + "&order=" + orderNo + "&fee=" + fen)).toUpperCase());
        return p;
    }
}
