package com.zebra.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The live part of the stand-in backend (see StubServer): the list of lives and replays, creating
 * a live (a verified user only) and changing its status, a live's details, viewers joining and
 * leaving, whether the viewer follows the host, binding the recorded files as the replay, and
 * gifts, paid in the sender's zebra beans and earned as coins by the live and its host.
 * Rows: lives {id, uid, boardUrl, profile, status (0 created, 1 live, 2 ended), type (0 live, 1
 * replay), viewCount, zebraCoin, startTime, endTime (ms), duration (s), createTime}; liveAudience
 * {liveId, uid}; playbacks {liveId, fileId}; giftRecords {uid, liveId, giftId, zebraBean, createTime}.
 */
public class LiveApi {

    static void register(final StubServer s) {
        final Store store = s.store();

        s.on("/live", req -> {
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject live : Store.newestFirst(lives(store).where("status", req.need("status")))) {
                if (Json.str(live, "type").equals(req.param("type", Json.str(live, "type")))) {
                    items.add(item(store, live, req));
                }
            }
            return req.page(items);
        });

        s.on("/live/create", req -> {
            JsonObject me = req.me(store);
            if (Json.str(me, "realname").isEmpty()) {
                throw new StubServer.Refusal("请先完成实名认证");
            }
            JsonObject live = lives(store).insert(Json.obj("uid", Json.num(me, "id"), "boardUrl", req.param("boardUrl", ""),
                    "profile", req.need("profile"), "videoType", req.intParam("videoType", 2), "status", 0, "type", 0,
                    "viewCount", 0, "zebraCoin", 0, "createTime", Store.now()));
            return Json.obj("id", Json.num(live, "id"), "uid", Json.num(me, "id"), "nickName", Json.str(me, "nickName"),
                    "headImage", Json.str(me, "headImage"));
        });

        s.on("/live/change/status", req -> {
            JsonObject live = ownLive(store, req, req.need("id"));
            int status = req.intParam("status", -1);
            if (status == 1) {
                live.addProperty("startTime", System.currentTimeMillis());
            } else if (status == 2) {
                live.addProperty("endTime", System.currentTimeMillis());
                live.addProperty("duration", req.intParam("duration", 0));
                for (JsonObject viewer : store.table("liveAudience").where("liveId", Json.num(live, "id"))) {
                    store.table("liveAudience").remove(viewer);
                }
            } else {
                throw new StubServer.Refusal("参数错误: status");
            }
            live.addProperty("status", status);
            live.addProperty("type", req.intParam("type", 0));
            return null;
        });

        s.on("/live/id", req -> {
            JsonObject live = live(store, req.need("id"));
            JsonObject detail = live.deepCopy();
            JsonObject host = store.users().get(Json.num(live, "uid"));
            detail.addProperty("nickName", Json.str(host, "nickName"));
            detail.addProperty("headImage", Json.str(host, "headImage"));
            detail.addProperty("followerCount", store.follows().where("uid", Json.num(live, "uid")).size());
            return detail;
        });

        s.on("/live/join", req -> {
            JsonObject me = req.me(store);
            JsonObject live = live(store, req.need("liveId"));
            if (Json.num(live, "status") != 1) {
                throw new StubServer.Refusal("直播已结束");
            }
            if (viewer(store, live, me) == null) {
                store.table("liveAudience").insert(Json.obj("liveId", Json.num(live, "id"), "uid", Json.num(me, "id")));
                live.addProperty("viewCount", Json.num(live, "viewCount") + 1);
            }
            return null;
        });

        s.on("/live/exit", req -> {
            JsonObject me = req.me(store);
            store.table("liveAudience").remove(viewer(store, live(store, req.need("liveId")), me));
            return null;
        });

        s.on("/live/audience/list", req -> {
            List<JsonObject> users = new ArrayList<>();
            for (JsonObject viewer : store.table("liveAudience").where("liveId", Json.num(live(store, req.need("liveId")), "id"))) {
                JsonObject u = store.users().get(Json.num(viewer, "uid"));
                users.add(Json.obj("headImage", Json.str(u, "headImage")));
            }
            return req.page(users).get("list");
        });

        s.on("/live//liver/follow", req -> store.findFollow(req.intParam("uid", -1), Json.num(req.me(store), "id")));

        s.on("/live/playback/bind", req -> {
            JsonObject body = new JsonParser().parse(new String(req.body, StandardCharsets.UTF_8)).getAsJsonObject();
            JsonObject live = ownLive(store, req, req.need("liveId"));
            for (JsonElement fileId : body.getAsJsonArray("bindIdList")) {
                store.table("playbacks").insert(Json.obj("liveId", Json.num(live, "id"), "fileId", fileId.getAsString()));
            }
            return null;
        });

        s.on("/gift", req -> {
            JsonObject me = req.me(store);
            JsonObject gift = store.table("gifts").get(req.intParam("giftId", -1));
            if (gift == null || Json.num(gift, "type") != 0) {
                throw new StubServer.Refusal("礼物不存在");
            }
            JsonObject live = live(store, req.need("liveId"));
            if (Json.num(live, "status") != 1) {
                throw new StubServer.Refusal("直播已结束");
            }
            int price = Json.num(gift, "zebraBean");
            if (Json.num(me, "zebraBean") < price) {
                throw new StubServer.Refusal("斑马豆不足");
            }
            JsonObject host = store.users().get(Json.num(live, "uid"));
            me.addProperty("zebraBean", Json.num(me, "zebraBean") - price);
            live.addProperty("zebraCoin", Json.num(live, "zebraCoin") + price);
            host.addProperty("amount", Json.num(host, "amount") + price);
            store.table("giftRecords").insert(Json.obj("uid", Json.num(me, "id"), "liveId", Json.num(live, "id"),
                    "giftId", Json.num(gift, "id"), "zebraBean", price, "createTime", Store.now()));
            return null;
        });
    }

    private static Store.Table lives(Store store) {
        return store.table("lives");
    }

    private static JsonObject live(Store store, String id) {
        JsonObject live = lives(store).find("id", id);
        if (live == null) {
            throw new StubServer.Refusal("直播不存在");
        }
        return live;
    }

    private static JsonObject ownLive(Store store, Req req, String id) {
        JsonObject live = live(store, id);
        if (Json.num(live, "uid") != Json.num(req.me(store), "id")) {
            throw new StubServer.Refusal("无权操作该直播");
        }
        return live;
    }

    private static JsonObject viewer(Store store, JsonObject live, JsonObject user) {
        return store.table("liveAudience").find("liveId", Json.num(live, "id"), "uid", Json.num(user, "id"));
    }

    /** A live as the list shows it: the row with its host's name, avatar and occupation, and its replay videos. */
    private static JsonObject item(Store store, JsonObject live, Req req) {
        JsonObject item = live.deepCopy();
        JsonObject host = store.users().get(Json.num(live, "uid"));
        item.addProperty("nickName", Json.str(host, "nickName"));
        item.addProperty("headImage", Json.str(host, "headImage"));
        item.addProperty("occupation", Json.str(host, "occupation"));
        List<JsonObject> videos = new ArrayList<>();
        for (JsonObject playback : store.table("playbacks").where("liveId", Json.num(live, "id"))) {
            videos.add(Json.obj("videoSetUrl", req.base() + "/vod/" + Json.str(playback, "fileId") + ".mp4"));
        }
        item.add("playbackInfo", Json.array(videos));
        return item;
    }
}
