/*
 * Supplies paging for the favourites list. Each request sends the user id, a zero-based page
 * number and the page size PASESIZE to the favourites URL. pageIndex holds the last page that
 * loaded: the first load resets it to 0, and each load-more asks for pageIndex + 1 and raises it
 * only in onMoreDataLoaded.
 */
package com.zebra.app.ucenter.favourt;

import com.zebra.app.base.ConstantsUrl;
import com.zebra.app.baselist.BaseListPresenter;
import com.zebra.app.http.ParamBuilder;
import com.zebra.app.manager.UCenterManager;
import com.zebra.app.ucenter.favourt.model.FavoriteModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FavortListPresenter extends BaseListPresenter<FavoriteModel, FavoriteModel.DetailBean.ListBean> {

    private int pageIndex = 0;

    @Override
    protected String getDataUrl() {
        return ConstantsUrl.favoriteListUrl();
    }

    @Override
    protected Map<String, String> genInitParams() {
        pageIndex = 0;
        return ParamBuilder.create().add("uid", "" + UCenterManager.getInstance().getUId()).add("pageNo", pageIndex + "").add("size", PASESIZE + "").generate();
    }

    @Override
    protected Map<String, String> genLoadMoreParams() {
        // Example: after the first page pageIndex is 0, so this asks for pageNo 1. When that page
        // loads, onMoreDataLoaded sets pageIndex to 1, and the next call asks for 2.
        return ParamBuilder.create().add("uid", "" + UCenterManager.getInstance().getUId()).add("pageNo", (pageIndex + 1) + "").add("size", PASESIZE + "").generate();
    }

    @Override
    protected List<FavoriteModel.DetailBean.ListBean> getListFromModel(FavoriteModel model) {
        return model != null && model.getDetail() != null && model.getDetail().getList() != null ? model.getDetail().getList() : new ArrayList<FavoriteModel.DetailBean.ListBean>();
    }

    @Override
    protected void onInitDataLoaded(FavoriteModel model) {
        super.onInitDataLoaded(model);
        pageIndex = 0;
    }

    @Override
    protected void onMoreDataLoaded(FavoriteModel model) {
        super.onMoreDataLoaded(model);
        pageIndex++;
    }

    @Override
    protected boolean updateHasMore(FavoriteModel model) {
        // More pages are expected only when exactly PASESIZE rows came back. A shorter page, or a
        // missing detail or list, ends paging.
        return model != null && model.getDetail() != null && model.getDetail().getList() != null && (model.getDetail().getList().size() == PASESIZE);
    }
}
