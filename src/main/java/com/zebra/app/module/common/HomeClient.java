/*
 * Fires parallel REST requests and reports their results through one callback once every request
 * has answered. loadHeaders sends banner, catalog and sale-list requests that share one
 * ResponseCheck, and loadCatalogs sends two catalog requests that share one CatalogsCheck. Each
 * success stores its list and then counts, while each failure only counts. When the count reaches
 * the expected total, the action gets whatever lists arrived, with null for any request that
 * failed. Callers never receive a separate failure callback.
 */
package com.zebra.app.module.common;

import com.zebra.app.module.shop.model.CatalogModel;
import com.zebra.app.module.shop.model.SaleModel;
import com.zebra.app.shopping.domain.model.BannerItemData;

import java.util.List;

public class HomeClient {
    public static void loadHeaders(final Action action) {
        // A fresh checker per call keeps the counts and lists of overlapping calls apart.
        final ResponseCheck responseCheck = new ResponseCheck(action);

        // 加载Banner
        RestClient.loadBanners(new RestClient.ListAction<BannerItemData>() {
            @Override
            public void onSuccess(int total, List<BannerItemData> list) {
                responseCheck.setBanners(list);
                // The list is stored before counting, so if this is the last reply the data is
                // already in place when onSuccess fires.
                responseCheck.check();
            }

            @Override
            public void onFailure(String msg) {
                // Failures still count so the callback is not blocked forever, but banners stays
                // null.
                responseCheck.check();
            }
        });

        // 加载分类
        RestClient.loadCatalog(0, 7, 0, new RestClient.ListAction<CatalogModel>() {
            @Override
            public void onSuccess(int total, List<CatalogModel> list) {
                responseCheck.setCatalogs(list);
                responseCheck.check();
            }

            @Override
            public void onFailure(String msg) {
                responseCheck.check();
            }
        });

        // 加载特卖列表
        RestClient.loadSaleList(0, 20, new RestClient.ListAction<SaleModel>() {
            @Override
            public void onSuccess(int total, List<SaleModel> list) {
                responseCheck.setSales(list);
                responseCheck.check();
            }

            @Override
            public void onFailure(String msg) {
                responseCheck.check();
            }
        });
    }

    /**
     * Tallies the replies to one loadHeaders call and keeps the three lists until all have
     * arrived.
     */
    static class ResponseCheck {
        int check = 0;
        Action mAction;

        List<BannerItemData> banners;
        List<CatalogModel> catalogs;
        List<SaleModel> sales;

        public ResponseCheck(Action action) {
            mAction = action;
        }

        /**
         * Synchronized so that replies arriving on different threads cannot lose an increment. The
         * action fires only on the call that makes the count exactly 3, and a null action means
         * the results are dropped.
         */
        synchronized public void check() {
            check++;
            if (check == 3) {
                if (mAction != null)
                    mAction.onSuccess(banners, catalogs, sales);
            }
        }

        public List<BannerItemData> getBanners() {
            return banners;
        }

        public void setBanners(List<BannerItemData> banners) {
            this.banners = banners;
        }

        public List<CatalogModel> getCatalogs() {
            return catalogs;
        }

        public void setCatalogs(List<CatalogModel> catalogs) {
            this.catalogs = catalogs;
        }

        public List<SaleModel> getSales() {
            return sales;
        }

        public void setSales(List<SaleModel> sales) {
            this.sales = sales;
        }
    }


    /**
     * Called once per loadHeaders call, and a list is null if its request failed.
     */
    public static interface Action {
        public void onSuccess(List<BannerItemData> banners, List<CatalogModel> catalogs, List<SaleModel> saleModels);
    }


    /**
     * Sends two catalog requests that differ only in their third argument. Results are placed by
     * which request answered, not by arrival order, so catalogs1 always comes from the first
     * request.
     */
    public static void loadCatalogs(final CatalogAction action) {
        final CatalogsCheck responseCheck = new CatalogsCheck(action);
        RestClient.loadCatalog(0, 20, 1, new RestClient.ListAction<CatalogModel>() {
            @Override
            public void onSuccess(int total, List<CatalogModel> list) {
                responseCheck.setCatalogs1(list);
                responseCheck.check();
            }

            @Override
            public void onFailure(String msg) {
                responseCheck.check();
            }
        });

        RestClient.loadCatalog(0, 20, 2, new RestClient.ListAction<CatalogModel>() {
            @Override
            public void onSuccess(int total, List<CatalogModel> list) {
                responseCheck.setCatalogs2(list);
                responseCheck.check();
            }

            @Override
            public void onFailure(String msg) {
                responseCheck.check();
            }
        });
    }

    /**
     * The same counting scheme as ResponseCheck, expecting two replies.
     */
    static class CatalogsCheck {
        int check = 0;
        CatalogAction mAction;
        List<CatalogModel> catalogs1;
        List<CatalogModel> catalogs2;

        public CatalogsCheck(CatalogAction action) {
            mAction = action;
        }

        synchronized public void check() {
            check++;
            // Fires once both requests have answered, whether they succeeded or failed.
            if (check == 2) {
                if (mAction != null)
                    mAction.onSuccess(catalogs1, catalogs2);
            }
        }

        public void setCatalogs1(List<CatalogModel> catalogs1) {
            this.catalogs1 = catalogs1;
        }

        public void setCatalogs2(List<CatalogModel> catalogs2) {
            this.catalogs2 = catalogs2;
        }
    }

    public static interface CatalogAction {
        public void onSuccess(List<CatalogModel> catalogs1, List<CatalogModel> catalogs2);
    }
}
