package com.zebra.stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The shop part of the stand-in backend (see StubServer): banners, categories (type 0 home
 * categories, 1 materials, 2 ornaments), the goods search, goods a host adds in the live room,
 * and auctions with their deposits (WeChat orders that are never paid here; a payment is marked
 * on the deposit row by whoever plays WeChat's notice) and bids. Prices are in fen, times in epoch
 * milliseconds.
 */
public class ShopApi {

    static void register(final StubServer s) {
        final Store store = s.store();

        s.on("/eb/adsense/list", req -> req.page(store.table("adsenses").all()));

        s.on("/eb/category", req -> req.page(store.table("categories").where("type", req.intParam("type", 0))));

        s.on("/eb/goods/list", req -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject good : Store.newestFirst(store.table("goods").all())) {
                if (matches(store, good, req)) {
                    found.add(goodsItem(good));
                }
            }
            String order = req.param("orderType", "1");
            if (!"1".equals(order)) {
                found.sort(Comparator.comparingInt(g -> "2".equals(order) ? -Json.num(g, "salePrice") : Json.num(g, "salePrice")));
            }
            return req.page(found);
        });

        s.on("/eb/goods/simple/submit", req -> {
            JsonObject me = req.me(store);
            int stock = req.intParam("stock", 0);
            int price = req.intParam("salePrice", 0);
            if (req.param("mainTitle") == null) {
                throw new StubServer.Refusal("请填写商品名称");
            }
            if (stock <= 0 || price <= 0) {
                throw new StubServer.Refusal("库存和价格须为正整数");
            }
            JsonObject good = store.table("goods").insert(Json.obj("uid", Json.num(me, "id"), "mainTitle", req.param("mainTitle"),
                    "subTitle", "", "coverUrl", "", "stock", stock, "originalPrice", req.intParam("originalPrice", price),
                    "salePrice", price, "isLiveOriginal", req.intParam("isLiveOriginal", 0), "status", req.intParam("status", 0),
                    "createTime", Store.now()));
            return Json.obj("id", Json.num(good, "id"));
        });

        s.on("/eb/auction/list", req -> {
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject auction : Store.newestFirst(store.table("auctions").all())) {
                items.add(auctionItem(store, auction, null));
            }
            return req.page(items);
        });

        s.on("/eb/auction/detail", req -> auctionItem(store, auction(store, req), req.user(store)));

        s.on("/eb/bid/wx/pay/deposit", req -> {
            JsonObject me = req.me(store);
            JsonObject auction = auction(store, req);
            if (depositDone(store, auction, me)) {
                throw new StubServer.Refusal("已支付保证金");
            }
            int fen = Json.num(auction, "depositAmount");
            String orderNo = "D" + System.currentTimeMillis() + store.randomHex(2);
            store.table("deposits").insert(Json.obj("orderNo", orderNo, "uid", Json.num(me, "id"), "auctionId", Json.num(auction, "id"),
                    "money", fen, "title", req.param("title", ""), "body", req.param("body", ""), "status", "NOTPAY", "applied", 0,
                    "createTime", Store.now()));
            // The prepay record is built and signed here with this server's own random key,
            // whereas with WeChat Pay the prepayid is issued by WeChat's unified order call.
            JsonObject prepay = store.prepay(orderNo, fen);
            prepay.addProperty("orderNo", orderNo);
            return Json.obj("detail", prepay);
        });

        s.on("/eb/bid/apply/deposit", req -> {
            JsonObject me = req.me(store);
            JsonObject deposit = store.table("deposits").find("orderNo", req.need("orderNo"));
            if (deposit == null || Json.num(deposit, "uid") != Json.num(me, "id")
                    || !Json.str(deposit, "auctionId").equals(req.need("auctionId"))) {
                throw new StubServer.Refusal("保证金订单不存在");
            }
            if (!"SUCCESS".equals(Json.str(deposit, "status"))) {
                throw new StubServer.Refusal("保证金尚未支付");
            }
            deposit.addProperty("applied", 1);
            return new JsonObject();
        });

        s.on("/eb/bid/shot", req -> {
            JsonObject me = req.me(store);
            JsonObject auction = auction(store, req);
            long now = System.currentTimeMillis();
            if (now < Long.parseLong(Json.str(auction, "startTime"))) {
                throw new StubServer.Refusal("拍卖尚未开始");
            }
            if (now > Long.parseLong(Json.str(auction, "endTime"))) {
                throw new StubServer.Refusal("拍卖已结束");
            }
            if (!depositDone(store, auction, me)) {
                throw new StubServer.Refusal("请先支付保证金");
            }
            int lowest = maxPrice(store, auction) + Json.num(auction, "addPrice");
            int tender = req.intParam("tenderPrice", 0);
            if (tender < lowest) {
                throw new StubServer.Refusal("出价不能低于" + ShoppingApi.yuan(lowest) + "元");
            }
            JsonObject bid = store.table("bids").insert(Json.obj("auctionId", Json.num(auction, "id"), "bidder", Json.num(me, "id"),
                    "tenderPrice", tender, "plusPrice", req.intParam("plusPrice", 0), "bidTime", String.valueOf(now)));
            return Json.obj("id", Json.num(bid, "id"));
        });

        s.on("/eb/bid/list", req -> {
            List<JsonObject> items = new ArrayList<>();
            JsonObject auction = auction(store, req);
            for (JsonObject bid : bids(store, auction)) {
                JsonObject bidder = store.users().get(Json.num(bid, "bidder"));
                JsonObject item = bid.deepCopy();
                item.addProperty("goodsId", Json.num(auction, "goodsId"));
                item.addProperty("nickName", Json.str(bidder, "nickName"));
                item.addProperty("bidderHeadImage", Json.str(bidder, "headImage"));
                item.addProperty("isBuyer", items.isEmpty() ? 1 : 0);
                items.add(item);
            }
            return req.page(items);
        });

        s.on("/eb/bid/list/mine", req -> {
            JsonObject me = req.me(store);
            Map<String, JsonObject> mine = new LinkedHashMap<>();
            for (JsonObject bid : Store.newestFirst(store.table("bids").where("bidder", Json.num(me, "id")))) {
                String auctionId = Json.str(bid, "auctionId");
                if (mine.containsKey(auctionId)) {
                    continue;
                }
                JsonObject auction = store.table("auctions").get(Json.num(bid, "auctionId"));
                boolean highest = Json.num(topBid(store, auction), "bidder") == Json.num(me, "id");
                mine.put(auctionId, Json.obj("isBuyer", highest ? 1 : 0, "isKnockOut", highest ? 0 : 1,
                        "bidderHeadImage", Json.str(me, "headImage"), "goodsId", Json.num(auction, "goodsId"),
                        "auctionId", Json.num(auction, "id"), "auctionInfo", auctionItem(store, auction, me)));
            }
            JsonObject page = req.page(new ArrayList<>(mine.values()));
            page.addProperty("bidder", Json.num(me, "id"));
            return page;
        });
    }

    /** Whether a good passes the filters of a /eb/goods/list call. */
    private static boolean matches(Store store, JsonObject good, Req req) {
        String key = req.param("keyMark");
        if (key != null && !Json.str(good, "mainTitle").contains(key) && !Json.str(good, "subTitle").contains(key)) {
            return false;
        }
        // categoryId filters only when it names a home category (type 0; the seed keeps their ids
        // apart from the types): for a material or ornament the app sends its type there, with
        // the id itself as materialId / ornamentId.
        JsonObject category = store.table("categories").get(req.intParam("categoryId", -1));
        if (category != null && Json.num(category, "type") == 0 && Json.num(good, "categoryId") != Json.num(category, "id")) {
            return false;
        }
        for (String field : new String[]{"materialId", "ornamentId", "isLiveOriginal"}) {
            if (req.param(field) != null && Json.num(good, field) != req.intParam(field, -1)) {
                return false;
            }
        }
        if (req.param("owner") != null && Json.num(good, "uid") != req.intParam("owner", -1)) {
            return false;
        }
        long price = Json.num(good, "salePrice");
        return (req.param("minPrice") == null || price >= Double.parseDouble(req.param("minPrice")))
                && (req.param("maxPrice") == null || price < Double.parseDouble(req.param("maxPrice")));
    }

    /** A goods row as the lists show it: the row plus salePriceValue, the price in yuan. */
    static JsonObject goodsItem(JsonObject good) {
        JsonObject item = good.deepCopy();
        item.addProperty("salePriceValue", ShoppingApi.yuan(Json.num(good, "salePrice")));
        return item;
    }

    private static JsonObject auction(Store store, Req req) {
        JsonObject auction = store.table("auctions").get(req.intParam("auctionId", req.intParam("id", -1)));
        if (auction == null) {
            throw new StubServer.Refusal("拍卖不存在");
        }
        return auction;
    }

    private static boolean depositDone(Store store, JsonObject auction, JsonObject user) {
        return user != null && store.table("deposits").find("auctionId", Json.num(auction, "id"), "uid", Json.num(user, "id"), "applied", 1) != null;
    }

    /** The auction's bids, highest first. */
    private static List<JsonObject> bids(Store store, JsonObject auction) {
        List<JsonObject> bids = store.table("bids").where("auctionId", Json.num(auction, "id"));
        bids.sort(Comparator.comparingInt(b -> -Json.num(b, "tenderPrice")));
        return bids;
    }

    /** The highest bid (the earliest of equal ones), or null before the first bid. */
    static JsonObject topBid(Store store, JsonObject auction) {
        List<JsonObject> bids = bids(store, auction);
        return bids.isEmpty() ? null : bids.get(0);
    }

    /** The highest bid's price, or the start price before the first bid. */
    private static int maxPrice(Store store, JsonObject auction) {
        JsonObject top = topBid(store, auction);
        return top == null ? Json.num(auction, "startPrice") : Json.num(top, "tenderPrice");
    }

    /** An auction as the app reads it, with its seller, bid count, highest price and the caller's deposit. */
    private static JsonObject auctionItem(Store store, JsonObject auction, JsonObject user) {
        JsonObject item = auction.deepCopy();
        JsonObject seller = store.users().get(Json.num(auction, "uid"));
        item.addProperty("headImage", seller == null ? "" : Json.str(seller, "headImage"));
        item.addProperty("nickName", seller == null ? "" : Json.str(seller, "nickName"));
        item.addProperty("bidCount", bids(store, auction).size());
        item.addProperty("maxPrice", maxPrice(store, auction));
        item.addProperty("isDepositDone", depositDone(store, auction, user) ? 1 : 0);
        return item;
    }
}
