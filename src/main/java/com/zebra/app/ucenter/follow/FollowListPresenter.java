/*
 * Supplies paging for the follow or fan list. The type decides the URL, and each request sends the
 * user id, a zero-based pageNo and the page size under the size key. pageIndex tracks the last
 * page loaded: the first load resets it to 0, and it rises by one after each load-more reaches
 * onMoreDataLoaded.
 */
package com.zebra.app.ucenter.follow;

import com.zebra.app.base.ConstantsUrl;
import com.zebra.app.baselist.BaseListPresenter;
import com.zebra.app.http.ParamBuilder;
import com.zebra.app.live.model.FollowListModel;
import com.zebra.app.manager.UCenterManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FollowListPresenter extends BaseListPresenter<FollowListModel, FollowListModel.FollowBean.ItemBean> {

    private static final String KEY_PARAMS_INDEX = "pageNo";
    private static final String KEY_PARAMS_PAGESIZE = "size";

    private int pageIndex = 0;
    private String type;

    public FollowListPresenter(String type) {
        this.type = type;
    }

    @Override
    protected String getDataUrl() {

        // Only "1" picks the follow list; null or any other value picks the fan list.
        return "1".equalsIgnoreCase(type) ? ConstantsUrl.getFollowList() : ConstantsUrl.fansList();
    }

    @Override
    protected Map<String, String> genInitParams() {
        pageIndex = 0;
        return ParamBuilder.create().add("uid", UCenterManager.getInstance().getUId()).add(KEY_PARAMS_INDEX, pageIndex).add(KEY_PARAMS_PAGESIZE, PASESIZE).generate();
    }

    @Override
    protected Map<String, String> genLoadMoreParams() {
        // Asks for the page after the last one loaded, for example pageNo 3 when pageIndex is 2.
        // pageIndex itself changes only in onMoreDataLoaded.
        return ParamBuilder.create().add("uid", UCenterManager.getInstance().getUId()).add(KEY_PARAMS_INDEX, pageIndex + 1).add(KEY_PARAMS_PAGESIZE, PASESIZE).generate();
    }

    @Override
    protected List<FollowListModel.FollowBean.ItemBean> getListFromModel(FollowListModel model) {
        // Any missing level of the response gives an empty list, so the caller never gets null.
        return model != null && model.getDetail() != null && model.getDetail().getList() != null ? model.getDetail().getList() : new ArrayList<FollowListModel.FollowBean.ItemBean>();
    }

    @Override
    protected boolean updateHasMore(FollowListModel model) {
        // Paging continues only when a full page of 20 entries came back.
        return model != null && model.getDetail() != null && model.getDetail().getList() != null && model.getDetail().getList().size() >= PASESIZE;
    }

    @Override
    protected void onInitDataLoaded(FollowListModel model) {
        super.onInitDataLoaded(model);
        pageIndex = 0;
    }

    @Override
    protected void onMoreDataLoaded(FollowListModel model) {
        super.onMoreDataLoaded(model);
        pageIndex++;
    }
}
