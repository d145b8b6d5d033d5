package com.zebra.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The moment part of the stand-in backend (see StubServer): the categories, each category's
 * published moments, a moment with its counts, likes, favourites, following the author, comments
 * with their replies, publishing, and the moment's web page that shares point to.
 */
public class MomentApi {

    static void register(final StubServer s) {
        final Store store = s.store();

        s.on("/columnType", req -> Json.obj("list", Json.array(store.table("columnTypes").all())));

        s.on("/moment", req -> {
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject m : Store.newestFirst(store.moments().where("columnId", req.need("columnId")))) {
                if (Json.num(m, "status") == 1) {
                    items.add(store.momentItem(m));
                }
            }
            return req.page(items);
        });

        s.on("/moment/find", req -> {
            JsonObject moment = moment(store, req.intParam("id", -1));
            moment.addProperty("visitCount", Json.num(moment, "visitCount") + 1);
            JsonObject viewer = req.user(store);
            JsonObject d = store.momentItem(moment);
            d.addProperty("isfollowed", viewer != null && store.findFollow(Json.num(moment, "uid"), Json.num(viewer, "id")) != null);
            d.addProperty("favorite", store.favorites().where("momentId", Json.num(moment, "id")).size());
            d.addProperty("thumbUp", store.table("thumbUps").where("momentId", Json.num(moment, "id")).size());
            d.addProperty("shareUrl", req.base() + "/moment/share/" + Json.num(moment, "id"));
            return d;
        });

        // The moment as a web page, for those a share reaches.
        s.on("/moment/share/", req -> {
            JsonObject moment = store.moments().find("id", req.path.substring("/moment/share/".length()));
            if (moment == null) {
                return new StubServer.Blob(404, "text/plain", new byte[0]);
            }
            String page = "<html><head><meta charset=\"utf-8\"><title>" + Json.str(moment, "title") + "</title></head><body><h1>"
                    + Json.str(moment, "title") + "</h1>" + Json.str(moment, "html") + "</body></html>";
            return new StubServer.Blob(200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
        });

        s.on("/moment/thumbUp", req -> {
            JsonObject me = req.me(store);
            JsonObject moment = moment(store, req.intParam("id", -1));
            JsonObject mine = store.table("thumbUps").find("uid", Json.num(me, "id"), "momentId", Json.num(moment, "id"));
            if (store.table("thumbUps").remove(mine)) {
                return "已取消";
            }
            store.table("thumbUps").insert(Json.obj("uid", Json.num(me, "id"), "momentId", Json.num(moment, "id"), "createTime", Store.now()));
            return "已赞";
        });

        s.on("/moment/favorite", req -> {
            JsonObject me = req.me(store);
            JsonObject moment = moment(store, req.intParam("id", -1));
            boolean now = store.toggleFavorite(Json.num(me, "id"), Json.num(moment, "id"));
            return new StubServer.Reply(now ? "收藏成功" : "已取消收藏", null);
        });

        s.on("/follow/forward", req -> {
            JsonObject me = req.me(store);
            JsonObject author = author(store, req, me);
            store.follow(Json.num(author, "id"), Json.num(me, "id"));
            return null;
        });

        s.on("/follow/cancel", req -> {
            JsonObject me = req.me(store);
            JsonObject author = author(store, req, me);
            store.unfollow(Json.num(author, "id"), Json.num(me, "id"));
            return null;
        });

        s.on("/comment", req -> {
            JsonObject moment = moment(store, req.intParam("momentId", -1));
            List<JsonObject> comments = new ArrayList<>();
            for (JsonObject c : store.table("comments").where("momentId", Json.num(moment, "id"))) {
                JsonObject item = c.deepCopy();
                JsonArray replies = new JsonArray();
                for (JsonObject r : store.table("replies").where("commentId", Json.num(c, "id"))) {
                    replies.add(r);
                }
                item.add("replyList", replies);
                comments.add(item);
            }
            return req.page(comments);
        });

        s.on("/comment/save", req -> {
            JsonObject me = req.me(store);
            JsonObject moment = moment(store, req.intParam("momentId", -1));
            String content = req.need("content");
            store.table("comments").insert(Json.obj("momentId", Json.num(moment, "id"), "uid", Json.num(me, "id"),
                    "commentId", req.intParam("commentId", 0), "nickName", req.param("nickName", Json.str(me, "nickName")),
                    "headImg", req.param("headImg", Json.str(me, "headImage")), "content", content, "createTime", Store.now()));
            store.notifyComment(Json.num(moment, "id"), me, content);
            return null;
        });

        s.on("/reply/save", req -> {
            JsonObject me = req.me(store);
            JsonObject comment = store.table("comments").get(req.intParam("commentId", -1));
            if (comment == null || Json.num(comment, "momentId") != req.intParam("momentId", -1)) {
                throw new StubServer.Refusal("评论不存在");
            }
            store.table("replies").insert(Json.obj("momentId", Json.num(comment, "momentId"), "commentId", Json.num(comment, "id"),
                    "uid", Json.num(me, "id"), "rootUid", req.intParam("rootUid", 0), "parentUid", req.intParam("parentUid", 0),
                    "nickName", req.param("nickName", Json.str(me, "nickName")), "headImg", req.param("headImg", Json.str(me, "headImage")),
                    "content", req.need("content"), "createTime", Store.now()));
            return null;
        });

        s.on("/moment/save", req -> {
            JsonObject me = req.me(store);
            if (store.table("columnTypes").get(req.intParam("columnId", -1)) == null) {
                throw new StubServer.Refusal("请选择一个分类");
            }
            JsonObject moment = store.moments().insert(Json.obj("uid", Json.num(me, "id"), "columnId", req.intParam("columnId", -1),
                    "title", req.need("title"), "content", req.param("content", ""), "html", req.param("html", ""),
                    "coverImg", req.param("coverImg", ""), "videoUrl", req.param("videoUrl", ""), "type", req.intParam("type", 0),
                    "status", req.intParam("status", 0), "visitCount", 0, "createTime", Store.now()));
            return Json.obj("id", Json.num(moment, "id"));
        });
    }

    private static JsonObject moment(Store store, int id) {
        JsonObject moment = store.moments().get(id);
        if (moment == null) {
            throw new StubServer.Refusal("动态不存在");
        }
        return moment;
    }

    /** The author to follow or unfollow: uid, with the follower being the caller. */
    private static JsonObject author(Store store, Req req, JsonObject me) {
        JsonObject author = store.users().get(req.intParam("uid", -1));
        if (author == null || !Json.str(me, "id").equals(req.param("follower", Json.str(me, "id")))) {
            throw new StubServer.Refusal("用户不存在");
        }
        if (Json.num(author, "id") == Json.num(me, "id")) {
            throw new StubServer.Refusal("不能关注自己");
        }
        return author;
    }
}
