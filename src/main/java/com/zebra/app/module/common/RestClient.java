/*
 * Wraps the shop, sale and auction server calls as static methods that share one pattern. Each
 * method builds its request fields in a ParamBuilder and passes them to HttpUtils.post together
 * with a tag, a URL from ConstantsUrlForShopping and the response class to parse into. It then
 * maps the callback onto a caller-supplied ListAction for paged lists or an Action for single
 * objects. Every callback branch ends in exactly one call to onSuccess or onFailure, with the
 * strings "empty" and "exception", or null, as the reason. The class keeps no fields and holds no
 * state between calls, so the methods can be called in any order.
 */
package com.zebra.app.module.common;

import com.zebra.app.base.ConstantsUrlForShopping;
import com.zebra.app.http.HttpErrorEvent;
import com.zebra.app.http.HttpEvent;
import com.zebra.app.http.HttpFailedEvent;
import com.zebra.app.http.HttpStartEvent;
import com.zebra.app.http.HttpUtils;
import com.zebra.app.http.IHttpCallBack;
import com.zebra.app.http.ParamBuilder;
import com.zebra.app.manager.UCenterManager;
import com.zebra.app.module.sale.model.ApplyDepositModel;
import com.zebra.app.module.sale.model.ApplyDepositResponse;
import com.zebra.app.module.sale.model.BidListModel;
import com.zebra.app.module.sale.model.BidListResponse;
import com.zebra.app.module.sale.model.BidShotModel;
import com.zebra.app.module.sale.model.BidShotResponse;
import com.zebra.app.module.sale.model.MyBidListModel;
import com.zebra.app.module.sale.model.MyBidListResponse;
import com.zebra.app.module.sale.model.PayDepositModel;
import com.zebra.app.module.sale.model.PayDepositResponse;
import com.zebra.app.module.sale.model.SaleDetailModel;
import com.zebra.app.module.sale.model.SaleDetailResponse;
import com.zebra.app.module.shop.model.CatalogModel;
import com.zebra.app.module.shop.model.CatalogResponse;
import com.zebra.app.module.shop.model.GoodsResponse;
import com.zebra.app.module.shop.model.SaleModel;
import com.zebra.app.module.shop.model.SaleResponse;
import com.zebra.app.module.shop.model.ShopLiveModel;
import com.zebra.app.module.shop.model.ShopLiveResponse;
import com.zebra.app.module.shop.model.main.MainShopModel;
import com.zebra.app.shopping.domain.model.BannerItemData;
import com.zebra.app.shopping.domain.model.GoodDetailData;
import com.zebra.app.shopping.domain.model.response.BannersResponse;
import com.zebra.app.shopping.domain.model.response.GoodDetailResponse;

import java.util.List;

/**
 * Stateless holder of static request methods. Each one differs from the others only in its request
 * fields, endpoint, response type, how it unwraps the response, and which reason it reports on
 * failure.
 */
public class RestClient {

    /**
     * Asks for the first ten suggestion banners for the current user and hands the caller the
     * server's total count with the returned page.
     */
    public static void loadBanners(final ListAction<BannerItemData> action) {

        ParamBuilder pb = new ParamBuilder();
        // Paging here uses the field names "pageNo" and "size", as in loadBrands and loadCatalog.
        // The sale, goods and bid lists further down use "index" and "pageSize" instead.
        pb.add("pageNo", 0);
        pb.add("size", 10);
        // Prefixing with an empty string turns the user id into its string form before it is
        // added, whatever type getUId returns.
        pb.add("uid", "" + UCenterManager.getInstance().getUId());

        // onHttpEventStart is left empty in every method, so the caller only ever hears about a
        // request once it succeeds or fails.
        HttpUtils.post("suggestionBanners", ConstantsUrlForShopping.mainBanners(), pb.generate(),
                      BannersResponse.class, new IHttpCallBack() {
                    @Override
                    public void onHttpEventStart(HttpStartEvent event) {
                    }

                    @Override
                    public void onHttpEventSuccess(HttpEvent event) {
                        try {
                            // Any throw inside the try reaches the catch and is reported as
                            // "exception". That includes a result that is not a BannersResponse, a
                            // null detail, or a null list.
                            BannersResponse response = (BannersResponse) event.getResult();

                            List<BannerItemData> list = response.getDetail().getList();
                            int total = response.getDetail().getTotalCount();
                            // A page with no items counts as a failure with reason "empty", so
                            // onSuccess here always receives at least one item.
                            if (list.size() > 0) {
                                action.onSuccess(total, list);
                            } else {
                                action.onFailure("empty");
                            }
                        } catch (Exception e) {
                            action.onFailure("exception");
                        }
                    }

                    @Override
                    public void onHttpEventFailed(HttpFailedEvent event) {
                        // Banners and brands report transport failures and errors with a null
                        // reason. From loadCatalog onward, every method passes "exception"
                        // instead, so callers must handle both.
                        action.onFailure(null);
                    }

                    @Override
                    public void onHttpEventError(HttpErrorEvent event) {
                        action.onFailure(null);
                    }
                }
        );
    }

    /**
     * Copy of loadBanners aimed at the brands endpoint with the "mainBrands" tag. It parses into
     * the same BannersResponse and item type.
     */
    public static void loadBrands(final ListAction<BannerItemData> action) {

        ParamBuilder pb = new ParamBuilder();
        // Like loadBanners, this always requests page 0 with ten items. The caller cannot ask for
        // other pages.
        pb.add("pageNo", 0);
        pb.add("size", 10);
        pb.add("uid", "" + UCenterManager.getInstance().getUId());

        // The brands response is read through the same getDetail().getList() and getTotalCount()
        // path as banners.
        HttpUtils.post("mainBrands", ConstantsUrlForShopping.mainBrands(), pb.generate(),
                      BannersResponse.class, new IHttpCallBack() {
                    @Override
                    public void onHttpEventStart(HttpStartEvent event) {
                    }

                    @Override
                    public void onHttpEventSuccess(HttpEvent event) {
                        try {
                            BannersResponse response = (BannersResponse) event.getResult();

                            List<BannerItemData> list = response.getDetail().getList();
                            int total = response.getDetail().getTotalCount();
                            if (list.size() > 0) {
                                action.onSuccess(total, list);
                            } else {
                                action.onFailure("empty");
                            }
                        } catch (Exception e) {
                            action.onFailure("exception");
                        }
                    }

                    @Override
                    public void onHttpEventFailed(HttpFailedEvent event) {
                        action.onFailure(null);
                    }

                    @Override
                    public void onHttpEventError(HttpErrorEvent event) {
                        action.onFailure(null);
                    }
                }
        );
    }

    /**
     * The first method that lets the caller choose page, size and a numeric type. All three are
     * sent unchanged.
     */
    public static void loadCatalog(int page, int size, int type, final ListAction<CatalogModel> action) {

        ParamBuilder pb = new ParamBuilder();
        pb.add("pageNo", page);
        pb.add("size", size);
        // The type value is forwarded as-is. This method gives no meaning to any particular
        // number.
        pb.add("type", type);

        HttpUtils.post("mainCatalogs", ConstantsUrlForShopping.mainCatalogs(), pb.generate(),
                      CatalogResponse.class, new IHttpCallBack() {
                    @Override
                    public void onHttpEventStart(HttpStartEvent event) {
                    }

                    @Override
                    public void onHttpEventSuccess(HttpEvent event) {
                        try {
                            CatalogResponse response = (CatalogResponse) event.getResult();

                            List<CatalogModel> list = response.getDetail().getList();
                            // Unlike the other list responses, which read getTotalCount(), the
                            // catalog total is read from getTotal().
                            int total = response.getDetail().getTotal();
                            if (list.size() > 0) {
                                action.onSuccess(total, list);
                            } else {
                                action.onFailure("empty");
                            }
                        } catch (Exception e) {
                            action.onFailure("exception");
                        }
                    }

                    @Override
                    public void onHttpEventFailed(HttpFailedEvent event) {
                        // From here on, failures and errors report "exception", the same reason a
                        // parse problem produces. Callers cannot tell the two apart.
                        action.onFailure("exception");
                    }

                    @Override
                    public void onHttpEventError(HttpErrorEvent event) {
                        action.onFailure("exception");
                    }
                }
        );
    }

    /**
     * Fetches one page of sales, with the caller's page value sent as "index" and size as
     * "pageSize".
     */
    public static void loadSaleList(int page, int size, final ListAction<SaleModel> action) {

        ParamBuilder pb = new ParamBuilder();
        // The page value is sent as given. Whether the server counts it from 0 or 1 is not settled
        // here.
        pb.add("index", page);
        pb.add("pageSize", size);

        HttpUtils.post("salelist", ConstantsUrlForShopping.saleList(), pb.generate(),
                      SaleResponse.class, new IHttpCallBack() {
                    @Override
                    public void onHttpEventStart(HttpStartEvent event) {
                    }

                    @Override
                    public void onHttpEventSuccess(HttpEvent event) {
                        try {
                            SaleResponse response = (SaleResponse) event.getResult();

                            List<SaleModel> list = response.getDetail().getList();
                            int total = response.getDetail().getTotalCount();
                            // Both branches call onSuccess, so this is the one list method that
                            // never reports "empty". For example, a reply with 0 items and a total
                            // of 0 reaches the caller as onSuccess(0, emptyList).
                            if (list.size() > 0) {
                                action.onSuccess(total, list);
                            } else {
                                // an empty sale list is still reported as success
                                action.onSuccess(total, list);
                            }
                        } catch (Exception e) {
                            action.onFailure("exception");
                        }
                    }

                    @Override
                    public void onHttpEventFailed(HttpFailedEvent event) {
                        action.onFailure("exception");
                    }

                    @Override
                    public void onHttpEventError(HttpErrorEvent event) {
                        action.onFailure("exception");
                    }
                }
        );
    }

    /**
     * Fetches a page of goods from the suggestion-list endpoint. searchGoodList and
     * searchLiveGoodList post to the same URL.
     */
    public static void loadGoodList(int page, int size, final ListAction<MainShopModel> action) {

        ParamBuilder pb = new ParamBuilder();
        pb.add("index", page);
        pb.add("pageSize", size);
        // This fixes isLiveOriginal at 0. goodSubmit sends isLiveOriginal as 1, so the two use the
        // same field with opposite values.
        pb.add("isLiveOriginal", 0);

        // The tag "goodList" tells this request apart from the search calls, which reuse the same
        // URL under the tag "searchList".
        HttpUtils.post("goodList", ConstantsUrlForShopping.suggestionList(), pb.generate(),
                      GoodsResponse.class, new IHttpCallBack() {
                    @Override
                    public void onHttpEventStart(HttpStartEvent event) {
                    }

                    @Override
                    public void onHttpEventSuccess(HttpEvent event) {
                        try {
                            GoodsResponse response = (GoodsResponse) event.getResult();

                            List<MainShopModel> list = response.getDetail().getList();
                            int total = response.getDetail().getTotalCount();
                            if (list.size() > 0) {
                                action.onSuccess(total, list);
                            } else {
                                action.onFailure("empty");
                            }
                        } catch (Exception e) {
                            action.onFailure("exception");
                        }
                    }

                    @Override
                    public void onHttpEventFailed(HttpFailedEvent event) {
                        action.onFailure("exception");
                    }

                    @Override
                    public void onHttpEventError(HttpErrorEvent event) {
                        action.onFailure("exception");
                    }
                }
        );
    }

    /**
     * Loads one good's detail by id. The reply is expected to carry the object directly in
     * getDetail().
     */
    public static void loadGood(String id, final Action<GoodDetailData> action) {

        ParamBuilder pb = new ParamBuilder();
        pb.add("id", id);

        HttpUtils.post("goodOne", ConstantsUrlForShopping.goodDetail(), pb.generate(),
                      GoodDetailResponse.class, new IHttpCallBack() {
                    @Override
                    public void onHttpEventStart(HttpStartEvent event) {
                    }

                    @Override
                    public void onHttpEventSuccess(HttpEvent event) {
                        try {
                            GoodDetailResponse response = (GoodDetailResponse) event.getResult();

                            GoodDetailData data = response.getDetail();
                            // Single-object methods treat a null detail as "empty", the
                            // counterpart of the zero-size check in the list methods.
                            if (data != null) {
                                action.onSuccess(data);
                            } else {
                                action.onFailure("empty");
                            }
                        } catch (Exception e) {
                            // A response object that is itself null, or of another type, throws
                            // here and is reported as "exception", not "empty".
                            action.onFailure("exception");
                        }
                    }

                    @Override
                    public void onHttpEventFailed(HttpFailedEvent event) {
                        action.onFailure("exception");
                    }

                    @Override
                    public void onHttpEventError(HttpErrorEvent event) {
                        action.onFailure("exception");
                    }
                }
        );
    }

    /**
     * Same shape as loadGood for a sale's detail, keyed by the id sent under the field name "id".
     */
    public static void loadSale(String id, final Action<SaleDetailModel> action) {

        ParamBuilder pb = new ParamBuilder();
        pb.add("id", id);

        HttpUtils.post("saleOne", ConstantsUrlForShopping.saleDetail(), pb.generate(),
                      SaleDetailResponse.class, new IHttpCallBack() {
                    @Override
                    public void onHttpEventStart(HttpStartEvent event) {
                    }

                    @Override
                    public void onHttpEventSuccess(HttpEvent event) {
                        try {
                            SaleDetailResponse response = (SaleDetailResponse) event.getResult();

                            // SaleDetailResponse exposes the model straight from getDetail(), with
                            // no nested wrapper like payDeposit has.
                            SaleDetailModel data = response.getDetail();
                            if (data != null) {
                                action.onSuccess(data);
                            } else {
                                action.onFailure("empty");
                            }
                        } catch (Exception e) {
                            action.onFailure("exception");
                        }
                    }

                    @Override
                    public void onHttpEventFailed(HttpFailedEvent event) {
                        action.onFailure("exception");
                    }

                    @Override
                    public void onHttpEventError(HttpErrorEvent event) {
                        action.onFailure("exception");
                    }
                }
        );
    }

    /**
     * Keyword search over goods. The key goes out as "keyMark" along with the page fields, and no
     * isLiveOriginal value is added.
     */
    public static void searchGoodList(String key, int page, int size, final ListAction<MainShopModel> action) {

        ParamBuilder pb = new ParamBuilder();
        pb.add("index", page);
        pb.add("pageSize", size);
        // A null or empty key is passed to ParamBuilder unchanged. This method does not check it.
        pb.add("keyMark", key);

        HttpUtils.post("searchList", ConstantsUrlForShopping.suggestionList(), pb.generate(),
                      GoodsResponse.class, new IHttpCallBack() {
                    @Override
                    public void onHttpEventStart(HttpStartEvent event) {
                    }

                    @Override
                    public void onHttpEventSuccess(HttpEvent event) {
                        try {
                            GoodsResponse response = (GoodsResponse) event.getResult();

                            List<MainShopModel> list = response.getDetail().getList();
                            int total = response.getDetail().getTotalCount();
                            if (list.size() > 0) {
                                action.onSuccess(total, list);
                            } else {
                                action.onFailure("empty");
                            }
                        } catch (Exception e) {
                            action.onFailure("exception");
                        }
                    }

                    @Override
                    public void onHttpEventFailed(HttpFailedEvent event) {
                        action.onFailure("exception");
                    }

                    @Override
                    public void onHttpEventError(HttpErrorEvent event) {
                        action.onFailure("exception");
                    }
                }
        );
    }

    /**
     * Overload for callers that build their own parameters. It only calls pb.generate(), so the
     * caller must supply every field, including paging.
     */
    public static void searchGoodList(ParamBuilder pb, final ListAction<MainShopModel> action) {
        HttpUtils.post("searchList", ConstantsUrlForShopping.suggestionList(), pb.generate(),
                      GoodsResponse.class, new IHttpCallBack() {
                    @Override
                    public void onHttpEventStart(HttpStartEvent event) {
                    }

                    @Override
                    public void onHttpEventSuccess(HttpEvent event) {
                        try {
                            GoodsResponse response = (GoodsResponse) event.getResult();

                            List<MainShopModel> list = response.getDetail().getList();
                            int total = response.getDetail().getTotalCount();
                            if (list.size() > 0) {
                                action.onSuccess(total, list);
                            } else {
                                action.onFailure("empty");
                            }
                        } catch (Exception e) {
                            action.onFailure("exception");
                        }
                    }

                    @Override
                    public void onHttpEventFailed(HttpFailedEvent event) {
                        action.onFailure("exception");
                    }

                    @Override
                    public void onHttpEventError(HttpErrorEvent event) {
                        action.onFailure("exception");
                    }
                }
        );
    }

    /**
     * Posts caller-built parameters to the same suggestion-list URL but parses into
     * ShopLiveResponse, which yields ShopLiveModel items instead of MainShopModel.
     */
    public static void searchLiveGoodList(ParamBuilder pb, final ListAction<ShopLiveModel> action) {
        // The tag here is "searchLiveGoodList", set apart from the "searchList" tag used by both
        // searchGoodList overloads.
        HttpUtils.post("searchLiveGoodList", ConstantsUrlForShopping.suggestionList(), pb.generate(),
                      ShopLiveResponse.class, new IHttpCallBack() {
                    @Override
                    public void onHttpEventStart(HttpStartEvent event) {
                    }

                    @Override
                    public void onHttpEventSuccess(HttpEvent event) {
                        try {
                            ShopLiveResponse response = (ShopLiveResponse) event.getResult();

                            List<ShopLiveModel> list = response.getDetail().getList();
                            int total = response.getDetail().getTotalCount();
                            if (list.size() > 0) {
                                action.onSuccess(total, list);
                            } else {
                                action.onFailure("empty");
                            }
                        } catch (Exception e) {
                            action.onFailure("exception");
                        }
                    }

                    @Override
                    public void onHttpEventFailed(HttpFailedEvent event) {
                        action.onFailure("exception");
                    }

                    @Override
                    public void onHttpEventError(HttpErrorEvent event) {
                        action.onFailure("exception");
                    }
                }
        );
    }

    /**
     * Sends title, body and auctionId to the pay-deposit endpoint. It returns the PayDepositModel
     * found inside the response.
     */
    public static void payDeposit(String title, String body, String auctionId,
            final Action<PayDepositModel> action) {

        ParamBuilder pb = new ParamBuilder();
        pb.add("title", title);
        pb.add("body", body);
        pb.add("auctionId", auctionId);

        HttpUtils.post("payDeposit", ConstantsUrlForShopping.payDeposit(), pb.generate(),
                      PayDepositResponse.class, new IHttpCallBack() {
                    @Override
                    public void onHttpEventStart(HttpStartEvent event) {
                    }

                    @Override
                    public void onHttpEventSuccess(HttpEvent event) {
                        try {
                            PayDepositResponse response = (PayDepositResponse) event.getResult();

                            // The model sits two levels deep. A null outer detail throws and is
                            // reported as "exception", while a null inner detail is reported as
                            // "empty".
                            PayDepositModel data = response.getDetail().getDetail();
                            if (data != null) {
                                action.onSuccess(data);
                            } else {
                                action.onFailure("empty");
                            }
                        } catch (Exception e) {
                            action.onFailure("exception");
                        }
                    }

                    @Override
                    public void onHttpEventFailed(HttpFailedEvent event) {
                        action.onFailure("exception");
                    }

                    @Override
                    public void onHttpEventError(HttpErrorEvent event) {
                        action.onFailure("exception");
                    }
                }
        );
    }

    /**
     * Sends an order number and auction id to the apply-deposit endpoint and returns the
     * ApplyDepositModel taken directly from getDetail().
     */
    public static void applyDeposit(String orderNo, String auctionId,
            final Action<ApplyDepositModel> action) {
        ParamBuilder pb = new ParamBuilder();
        pb.add("orderNo", orderNo);
        pb.add("auctionId", auctionId);

        // The request goes to applyDeposit() and is parsed as ApplyDepositResponse, even though
        // the tag string passed is "payDeposit".
        HttpUtils.post("payDeposit", ConstantsUrlForShopping.applyDeposit(), pb.generate(),
                      ApplyDepositResponse.class, new IHttpCallBack() {
                    @Override
                    public void onHttpEventStart(HttpStartEvent event) {
                    }

                    @Override
                    public void onHttpEventSuccess(HttpEvent event) {
                        try {
                            ApplyDepositResponse response = (ApplyDepositResponse) event.getResult();

                            ApplyDepositModel data = response.getDetail();
                            if (data != null) {
                                action.onSuccess(data);
                            } else {
                                action.onFailure("empty");
                            }
                        } catch (Exception e) {
                            action.onFailure("exception");
                        }
                    }

                    @Override
                    public void onHttpEventFailed(HttpFailedEvent event) {
                        action.onFailure("exception");
                    }

                    @Override
                    public void onHttpEventError(HttpErrorEvent event) {
                        action.onFailure("exception");
                    }
                }
        );
    }

    /**
     * Places a bid. plusPrice and tenderPrice are forwarded as strings with no parsing or checks
     * here, unlike goodSubmit's price.
     */
    public static void bidShot(String auctionId, String plusPrice, String tenderPrice,
            final Action<BidShotModel> action) {

        ParamBuilder pb = new ParamBuilder();
        pb.add("auctionId", auctionId);
        pb.add("plusPrice", plusPrice);
        pb.add("tenderPrice", tenderPrice);

        // The BidShotModel reply from this call is also the result type that goodSubmit reports.
        HttpUtils.post("bidShot", ConstantsUrlForShopping.bidShot(), pb.generate(),
                      BidShotResponse.class, new IHttpCallBack() {
                    @Override
                    public void onHttpEventStart(HttpStartEvent event) {
                    }

                    @Override
                    public void onHttpEventSuccess(HttpEvent event) {
                        try {
                            BidShotResponse response = (BidShotResponse) event.getResult();

                            BidShotModel data = response.getDetail();
                            if (data != null) {
                                action.onSuccess(data);
                            } else {
                                action.onFailure("empty");
                            }
                        } catch (Exception e) {
                            action.onFailure("exception");
                        }
                    }

                    @Override
                    public void onHttpEventFailed(HttpFailedEvent event) {
                        action.onFailure("exception");
                    }

                    @Override
                    public void onHttpEventError(HttpErrorEvent event) {
                        action.onFailure("exception");
                    }
                }
        );
    }

    /**
     * Loads bids for one auction. The page is fixed, so the caller gets at most the first twenty
     * entries the server returns.
     */
    public static void bidList(String auctionId, final ListAction<BidListModel> action) {

        ParamBuilder pb = new ParamBuilder();
        pb.add("auctionId", auctionId);
        // The hard-coded values index 0 and pageSize 20 stand in for the caller-chosen paging that
        // the other list methods offer.
        pb.add("index", 0);
        pb.add("pageSize", 20);

        HttpUtils.post("bidList", ConstantsUrlForShopping.bidList(), pb.generate(),
                      BidListResponse.class, new IHttpCallBack() {
                    @Override
                    public void onHttpEventStart(HttpStartEvent event) {
                    }

                    @Override
                    public void onHttpEventSuccess(HttpEvent event) {
                        try {
                            BidListResponse response = (BidListResponse) event.getResult();

                            List<BidListModel> list = response.getDetail().getList();
                            int total = response.getDetail().getTotalCount();
                            if (list.size() > 0) {
                                action.onSuccess(total, list);
                            } else {
                                action.onFailure("empty");
                            }
                        } catch (Exception e) {
                            action.onFailure("exception");
                        }
                    }

                    @Override
                    public void onHttpEventFailed(HttpFailedEvent event) {
                        action.onFailure("exception");
                    }

                    @Override
                    public void onHttpEventError(HttpErrorEvent event) {
                        action.onFailure("exception");
                    }
                }
        );
    }

    /**
     * Pages through the current user's bids. No user id is added to the request here.
     */
    public static void myBidList(int page, int size, final ListAction<MyBidListModel> action) {

        ParamBuilder pb = new ParamBuilder();
        pb.add("index", page);
        pb.add("pageSize", size);

        HttpUtils.post("myBidList", ConstantsUrlForShopping.myBidList(), pb.generate(),
                      MyBidListResponse.class, new IHttpCallBack() {
                    @Override
                    public void onHttpEventStart(HttpStartEvent event) {
                    }

                    @Override
                    public void onHttpEventSuccess(HttpEvent event) {
                        try {
                            MyBidListResponse response = (MyBidListResponse) event.getResult();

                            List<MyBidListModel> list = response.getDetail().getList();
                            int total = response.getDetail().getTotalCount();
                            if (list.size() > 0) {
                                action.onSuccess(total, list);
                            } else {
                                action.onFailure("empty");
                            }
                        } catch (Exception e) {
                            action.onFailure("exception");
                        }
                    }

                    @Override
                    public void onHttpEventFailed(HttpFailedEvent event) {
                        action.onFailure("exception");
                    }

                    @Override
                    public void onHttpEventError(HttpErrorEvent event) {
                        action.onFailure("exception");
                    }
                }
        );
    }

    /**
     * Creates a good from a title, a stock string and a whole-number price string. It reports the
     * resulting BidShotModel through the Action.
     */
    public static void goodSubmit(String mainTitle, String stock, String originalPrice,
            final Action<BidShotModel> action) {

        // originalPrice must be a whole-number string. "12.5", "" or null are reported to the
        // action as a failure, before any request is sent.
        int price;
        try {
            // The parsed value is multiplied by 100 before sending. For example, "12" becomes
            // 1200, and "-3" parses and becomes -300.
            price = Integer.valueOf(originalPrice) * 100;
        } catch (NumberFormatException e) {
            action.onFailure("exception");
            return;
        }
        ParamBuilder pb = new ParamBuilder();
        pb.add("mainTitle", mainTitle);
        pb.add("stock", stock);
        // The same scaled value goes out as both originalPrice and salePrice, so the new good
        // always starts with the two equal.
        pb.add("originalPrice", price);
        pb.add("salePrice", price);
        // isLiveOriginal 1 and status 2 are fixed for every submission. The caller cannot change
        // them.
        pb.add("isLiveOriginal", 1);
        pb.add("status", 2);

        // The reply is parsed as BidShotResponse, the same type bidShot uses, and is unwrapped the
        // same way through getDetail().
        HttpUtils.post("goodSubmit", ConstantsUrlForShopping.goodSubmit(), pb.generate(),
                      BidShotResponse.class, new IHttpCallBack() {
                    @Override
                    public void onHttpEventStart(HttpStartEvent event) {
                    }

                    @Override
                    public void onHttpEventSuccess(HttpEvent event) {
                        try {
                            BidShotResponse response = (BidShotResponse) event.getResult();

                            // A null detail is reported as "empty". Parse or cast errors in this
                            // callback are reported as "exception".
                            BidShotModel data = response.getDetail();
                            if (data != null) {
                                action.onSuccess(data);
                            } else {
                                action.onFailure("empty");
                            }
                        } catch (Exception e) {
                            action.onFailure("exception");
                        }
                    }

                    @Override
                    public void onHttpEventFailed(HttpFailedEvent event) {
                        action.onFailure("exception");
                    }

                    @Override
                    public void onHttpEventError(HttpErrorEvent event) {
                        action.onFailure("exception");
                    }
                }
        );
    }

    /**
     * Callback for paged list requests. Each request resolves to one call, either a page with its
     * total or a failure reason.
     */
    public interface ListAction<T> {
        /**
         * total is the server's count from the response, not list.size(). Most methods only call
         * this with a non-empty list, but loadSaleList may pass an empty one.
         */
        void onSuccess(int total, List<T> list);

        /**
         * reason is "empty", "exception" or null. Only loadBanners and loadBrands pass null, and
         * they do so for transport failures and errors.
         */
        void onFailure(String reason);
    }

    /**
     * Callback for requests that return one object, used by the detail, deposit, bid and submit
     * calls.
     */
    public interface Action<T> {
        /**
         * data is non-null whenever this is called, because each caller checks for null first and
         * reports that case as "empty".
         */
        void onSuccess(T data);

        /**
         * reason is "empty" for a null payload. Everything else, including a price string in
         * goodSubmit that will not parse, is reported as "exception".
         */
        void onFailure(String reason);
    }
}
