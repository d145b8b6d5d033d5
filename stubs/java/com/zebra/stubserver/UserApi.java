package com.zebra.stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The user part of the stand-in backend (see StubServer): WeChat login, profile, real-name and
 * designer verification, the follow, fans, favourite and message lists, zebra-bean packs and
 * their (never paid) WeChat orders, and withdrawals.
 */
public class UserApi {

    /** Coins to money: the app shows n coins as n / 10 * 0.70 yuan, i.e. 7 fen a coin. */
    static final int FEN_PER_COIN = 7;
    static final int MIN_WITHDRAW_COINS = 1000;

    static void register(final StubServer s) {
        final Store store = s.store();

        s.on("/index", req -> {
            String code = req.need("code");
            JsonObject user = store.users().find("wxCode", code);
            if (user == null) {
                user = store.newUser(code);
            }
            store.credentials(user);
            return Json.obj("uid", Json.num(user, "id"), "token", Json.str(user, "token"), "sig", Json.str(user, "sig"),
                    "nickname", Json.str(user, "nickName"), "headimgurl", Json.str(user, "headImage"));
        });

        s.on("/userInfo/get", req -> {
            JsonObject user = store.users().get(req.intParam("uid", -1));
            if (user == null) {
                throw new StubServer.Refusal("用户不存在");
            }
            return store.profile(user, user == req.user(store));
        });

        s.on("/userInfo/save", req -> {
            JsonObject me = req.me(store);
            for (String key : new String[]{"nickName", "occupation", "introduce", "zfbAccount"}) {
                if (req.param(key) != null) {
                    me.addProperty(key, req.param(key));
                }
            }
            if (req.param("sex") != null) {
                me.addProperty("sex", req.intParam("sex", 0) == 1 ? 1 : 0);
            }
            return null;
        });

        s.on("/userInfo/changeHeadImg", req -> {
            req.me(store).addProperty("headImage", req.need("headImage"));
            return null;
        });

        s.on("/userInfo/id5", req -> {
            JsonObject me = req.me(store);
            String realname = req.need("realname");
            String id5 = req.need("id5");
            if (!id5.matches("\\d{17}[\\dXx]")) {
                throw new StubServer.Refusal("身份证号码格式不正确");
            }
            me.addProperty("realname", realname);
            me.addProperty("id5", id5.toUpperCase());
            return null;
        });

        s.on("/userInfo/identification", req -> {
            JsonObject me = req.me(store);
            if (Json.str(me, "id5").isEmpty() || !Json.str(me, "realname").equals(req.need("realname"))
                    || !Json.str(me, "id5").equalsIgnoreCase(req.need("id5"))) {
                throw new StubServer.Refusal("请先完成实名认证");
            }
            store.table("identifications").insert(Json.obj("uid", Json.num(me, "id"), "realname", Json.str(me, "realname"),
                    "id5", Json.str(me, "id5"), "img", req.need("img"), "status", "审核中", "createTime", Store.now()));
            return new StubServer.Reply("认证资料已提交，请等待审核", null);
        });

        s.on("/message/unReadCount", req -> store.messages().where("uid", Json.num(req.me(store), "id"), "read", false).size());

        s.on("/message", req -> {
            JsonObject page = req.page(Store.newestFirst(store.messages().where("uid", req.me(store).get("id").getAsInt())));
            for (int i = 0; i < page.getAsJsonArray("list").size(); i++) {
                JsonObject m = page.getAsJsonArray("list").get(i).getAsJsonObject();
                m.addProperty("read", true);
            }
            return page;
        });

        s.on("/follow/follows", req -> followList(req, store, "follower", "uid"));
        s.on("/follow/fans", req -> followList(req, store, "uid", "follower"));

        s.on("/favorite", req -> {
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject f : Store.newestFirst(store.favorites().where("uid", req.intParam("uid", -1)))) {
                JsonObject moment = store.moments().get(Json.num(f, "momentId"));
                if (moment != null) {
                    items.add(store.momentItem(moment));
                }
            }
            return req.page(items);
        });

        s.on("/gift/list", req -> {
            String type = req.param("type");
            return type == null ? store.table("gifts").all() : store.table("gifts").where("type", type);
        });

        s.on("/order/wx/pay/gift", req -> {
            JsonObject me = req.me(store);
            JsonObject gift = store.table("gifts").get(req.intParam("productId", -1));
            if (gift == null || Json.num(gift, "type") != 2) {
                throw new StubServer.Refusal("商品不存在");
            }
            int fen = Json.num(gift, "zebraBean") / 10 * 100;
            if (req.intParam("money", -1) != fen) {
                throw new StubServer.Refusal("订单金额不正确");
            }
            String orderNo = "G" + System.currentTimeMillis() + store.randomHex(2);
            store.table("beanOrders").insert(Json.obj("orderNo", orderNo, "uid", Json.num(me, "id"),
                    "productId", Json.num(gift, "id"), "zebraBean", Json.num(gift, "zebraBean"), "title", req.param("title", Json.str(gift, "title")),
                    "body", req.param("body", ""), "money", fen, "status", "NOTPAY", "createTime", Store.now()));
            return Json.obj("detail", store.prepay(orderNo, fen));
        });

        s.on("/withdraw/apply", req -> {
            JsonObject me = req.me(store);
            int fen = req.intParam("amount", 0);
            int coins = (fen + FEN_PER_COIN - 1) / FEN_PER_COIN;
            if (Json.str(me, "zfbAccount").isEmpty()) {
                throw new StubServer.Refusal("请先绑定提现账户");
            }
            if (coins < MIN_WITHDRAW_COINS) {
                throw new StubServer.Refusal("最低提现" + MIN_WITHDRAW_COINS + "斑马币");
            }
            if (coins > Json.num(me, "amount")) {
                throw new StubServer.Refusal("您的斑马币不足");
            }
            me.addProperty("amount", Json.num(me, "amount") - coins);
            store.table("withdrawals").insert(Json.obj("uid", Json.num(me, "id"), "coins", coins, "amount", fen,
                    "remark", req.param("remark", ""), "account", Json.str(me, "zfbAccount"), "status", "审核中", "createTime", Store.now()));
            return null;
        });
    }

    /** The users on the other side of the follows whose "mine" field is the uid param, newest first. */
    private static JsonObject followList(Req req, Store store, String mine, String other) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject f : Store.newestFirst(store.follows().where(mine, req.intParam("uid", -1)))) {
            JsonObject u = store.users().get(Json.num(f, other));
            if (u != null) {
                items.add(Json.obj("nickName", Json.str(u, "nickName"),
                        "introduction", Json.str(u, "introduce"), "headImage", Json.str(u, "headImage")));
            }
        }
        return req.page(items);
    }
}
