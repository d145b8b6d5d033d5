package com.zebra.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The shopping part of the stand-in backend (see StubServer): goods detail, the buyer's delivery
 * addresses, orders (created unpaid, status 1, with a never-paid WeChat prepay record; a won
 * auction's order is priced at its highest bid), the order lists by status and the buyer's status
 * changes. Prices are kept in fen; the *Value fields are
 * yuan texts.
 */
public class ShoppingApi {

    static final String UNPAID = "1";

    static void register(final StubServer s) {
        final Store store = s.store();

        s.on("/eb/goods/find/one", req -> {
            JsonObject goods = store.table("goods").get(req.intParam("id", -1));
            if (goods == null) {
                throw new StubServer.Refusal("商品不存在");
            }
            JsonArray images = new JsonArray();
            if (goods.has("images")) {
                for (JsonElement url : goods.getAsJsonArray("images")) {
                    images.add(Json.obj("imgUrl", req.absolute(url.getAsString())));
                }
            }
            JsonObject detail = Json.obj("id", Json.str(goods, "id"), "mainTitle", Json.str(goods, "mainTitle"),
                    "subTitle", Json.str(goods, "subTitle"), "coverUrl", req.absolute(Json.str(goods, "coverUrl")),
                    "content", Json.str(goods, "content"), "stock", Json.num(goods, "stock"), "soldCount", Json.num(goods, "soldCount"),
                    "salePrice", Json.num(goods, "salePrice"), "salePriceValue", yuan(Json.num(goods, "salePrice")),
                    "originalPriceValue", yuan(Json.num(goods, "originalPrice")),
                    "freight", Json.num(goods, "freight"), "freightValue", yuan(Json.num(goods, "freight")),
                    "imageList", images, "sellerInfo", seller(store, Json.num(goods, "uid")));
            for (String key : new String[]{"shareUrl", "serviceRule", "level", "madeIn", "material", "objectSize", "sizeDesc", "weight"}) {
                if (!Json.str(goods, key).isEmpty()) {
                    detail.addProperty(key, Json.str(goods, key));
                }
            }
            return detail;
        });

        s.on("/eb/userAddress/find/all", req -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject a : store.table("userAddresses").where("uid", Json.num(req.me(store), "id"))) {
                list.add(address(a));
            }
            return Json.array(list);
        });

        s.on("/eb/userAddress/submit", req -> {
            int uid = Json.num(req.me(store), "id");
            JsonObject a;
            if (req.param("id") == null) {
                a = new JsonObject();
                a.addProperty("uid", uid);
            } else {
                a = store.table("userAddresses").get(req.intParam("id", -1));
                if (a == null || Json.num(a, "uid") != uid) {
                    throw new StubServer.Refusal("收货地址不存在");
                }
            }
            for (String key : new String[]{"name", "phone", "zone", "address"}) {
                if (req.param(key) == null) {
                    throw new StubServer.Refusal("请填写完整的收货信息");
                }
            }
            for (String key : new String[]{"name", "phone", "zone", "address"}) {
                a.addProperty(key, req.param(key));
            }
            a.addProperty("isCommon", "1".equals(req.param("isCommon")) ? "1" : "0");
            if ("1".equals(req.param("isCommon"))) {
                for (JsonObject other : store.table("userAddresses").where("uid", uid)) {
                    other.addProperty("isCommon", other == a ? "1" : "0");
                }
            }
            if (req.param("id") == null) {
                store.table("userAddresses").insert(a);
            }
            return address(a);
        });

        s.on("/eb/indent/create", req -> {
            JsonObject me = req.me(store);
            int uid = Json.num(me, "id");
            if (!String.valueOf(uid).equals(req.param("payer"))) {
                throw new StubServer.Refusal("付款人不正确");
            }
            JsonObject goods = store.table("goods").get(req.intParam("goodsId", -1));
            if (goods == null) {
                throw new StubServer.Refusal("商品不存在");
            }
            JsonObject address = store.table("userAddresses").get(req.intParam("addressId", -1));
            if (address == null || Json.num(address, "uid") != uid) {
                throw new StubServer.Refusal("收货地址不存在");
            }
            int quantity = req.intParam("quantity", 0);
            if (quantity < 1) {
                throw new StubServer.Refusal("购买数量不正确");
            }
            if (quantity > Json.num(goods, "stock")) {
                throw new StubServer.Refusal("库存不足");
            }
            int unitPrice = Json.num(goods, "salePrice");
            int freight = Json.num(goods, "freight");
            if (req.param("auctionId") != null) {
                // A won auction: its highest bid, for the bidder who made it, once it has ended.
                JsonObject auction = store.table("auctions").get(req.intParam("auctionId", -1));
                JsonObject top = auction == null ? null : ShopApi.topBid(store, auction);
                if (top == null || Json.num(top, "bidder") != uid) {
                    throw new StubServer.Refusal("您没有拍得该商品");
                }
                if (auction.get("endTime").getAsLong() > System.currentTimeMillis()) {
                    throw new StubServer.Refusal("拍卖尚未结束");
                }
                unitPrice = Json.num(top, "tenderPrice");
                freight = 0;
            }
            goods.addProperty("stock", Json.num(goods, "stock") - quantity);
            int fen = unitPrice * quantity + freight;
            String orderNo = "E" + System.currentTimeMillis() + store.randomHex(2);
            // The wxPayInfo is built and signed locally by Store.prepay, whereas with WeChat Pay
            // the prepayid comes from WeChat's unified order call.
            JsonObject order = store.table("indents").insert(Json.obj("orderNo", orderNo, "uid", uid,
                    "goodsId", Json.num(goods, "id"), "sellerUid", Json.num(goods, "uid"), "type", req.param("type", "1"),
                    "title", Json.str(goods, "mainTitle"), "coverUrl", Json.str(goods, "coverUrl"), "quantity", quantity,
                    "unitPrice", unitPrice, "freight", freight, "orderPrice", fen, "auctionId", req.param("auctionId", ""),
                    "remark", req.param("remark", ""), "address", address(address), "orderStatus", UNPAID,
                    "wxPayInfo", store.prepay(orderNo, fen), "createTime", Store.now()));
            return Json.obj("title", Json.str(order, "title"), "orderNo", orderNo, "orderPriceValue", yuan(fen),
                    "wxPayInfo", order.get("wxPayInfo"));
        });

        s.on("/eb/indent/list", req -> {
            int uid = Json.num(req.me(store), "id");
            String status = req.need("orderStatus");
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject o : Store.newestFirst(store.table("indents").where("uid", uid, "orderStatus", status))) {
                items.add(orderItem(req, store, o));
            }
            return req.page(items);
        });

        s.on("/eb/indent/change/status", req -> {
            int uid = Json.num(req.me(store), "id");
            JsonObject order = store.table("indents").find("orderNo", req.need("orderNo"));
            if (order == null || Json.num(order, "uid") != uid) {
                throw new StubServer.Refusal("订单不存在");
            }
            String from = Json.str(order, "orderStatus");
            String to = req.need("orderStatus");
            // The buyer's own steps: cancel an unpaid order, ask a refund of a paid one, confirm
            // receipt, rate, delete a finished one.
            boolean allowed = ("1".equals(from) && "5".equals(to)) || ("6".equals(from) && "3".equals(to))
                    || ("7".equals(from) && "8".equals(to)) || ("8".equals(from) && "10".equals(to))
                    || ("10".equals(from) && "-1".equals(to));
            if (!allowed) {
                throw new StubServer.Refusal("订单当前状态不能进行此操作");
            }
            if ("5".equals(to)) {
                JsonObject goods = store.table("goods").get(Json.num(order, "goodsId"));
                if (goods != null) {
                    goods.addProperty("stock", Json.num(goods, "stock") + Json.num(order, "quantity"));
                }
                order.remove("wxPayInfo");
            }
            if ("10".equals(to)) {
                order.addProperty("review", req.param("content", ""));
            }
            order.addProperty("orderStatus", to);
            return orderItem(req, store, order);
        });
    }

    /** Fen as a yuan text with two decimals, e.g. 128050 -> "1280.50". */
    static String yuan(int fen) {
        return String.format("%d.%02d", fen / 100, fen % 100);
    }

    private static String absolute(Req req, String url) {
        return url.startsWith("/") ? req.base() + url : url;
    }

    private static JsonObject seller(Store store, int uid) {
        JsonObject u = store.users().get(uid);
        return u == null ? null : Json.obj("nickName", Json.str(u, "nickName"), "headImage", Json.str(u, "headImage"),
                "mobile", Json.str(u, "mobile"), "occupation", Json.str(u, "occupation"));
    }

    private static JsonObject address(JsonObject a) {
        return Json.obj("id", Json.str(a, "id"), "name", Json.str(a, "name"), "phone", Json.str(a, "phone"),
                "zone", Json.str(a, "zone"), "address", Json.str(a, "address"), "isCommon", Json.str(a, "isCommon"));
    }

    private static JsonObject orderItem(Req req, Store store, JsonObject o) {
        JsonObject item = Json.obj("orderNo", Json.str(o, "orderNo"), "orderStatus", Json.str(o, "orderStatus"),
                "title", Json.str(o, "title"), "coverUrl", req.absolute(Json.str(o, "coverUrl")),
                "quantity", Json.str(o, "quantity"), "unitPriceValue", yuan(Json.num(o, "unitPrice")),
                "orderPriceValue", yuan(Json.num(o, "orderPrice")), "freightValue", yuan(Json.num(o, "freight")),
                "sellerInfo", seller(store, Json.num(o, "sellerUid")));
        if (UNPAID.equals(Json.str(o, "orderStatus")) && o.has("wxPayInfo")) {
            item.add("wxPayInfo", o.get("wxPayInfo"));
        }
        return item;
    }
}
