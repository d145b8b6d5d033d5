/*
 * Pages through the moment list of one column on behalf of BaseListPresenter. The init and
 * load-more parameter builders send a page number, a fixed size of 15 and the column id.
 * getListFromModel pulls the rows out of the response, and updateHasMore decides whether more
 * pages can be loaded. pageNum, shared by these methods, records the last page loaded
 * successfully.
 */
package com.zebra.app.moment.momenttab;

import com.zebra.app.base.ConstantsUrl;
import com.zebra.app.baselist.BaseListPresenter;
import com.zebra.app.http.ParamBuilder;
import com.zebra.app.moment.momenttab.MomentListModel.MomentListDataModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MomentTabPresenter extends BaseListPresenter<MomentListDataModel, MomentListDataModel.DetailBean.ListBean>{

    /**
     * Index of the last page loaded. It is 0 after a first load and grows by one after each
     * successful load-more.
     */
    private int pageNum = 0;
    private String mColumnId;
    /**
     * Rows requested per page, also used as the full-page threshold in updateHasMore.
     */
    private static final int PAGESIZE = 15;

    public MomentTabPresenter(String columnId) {
        this.mColumnId = columnId;
    }

    @Override
    protected String getDataUrl() {
        return ConstantsUrl.moment();
    }

    @Override
    protected Map<String, String> genInitParams() {
        // Resetting here makes a refresh always start from page 0, whatever page had been reached
        // before.
        pageNum = 0;
        return ParamBuilder.create()
                .add("pageNo", pageNum)
                .add("size",PAGESIZE)
                .add("columnId",mColumnId)
                .generate();
    }

    @Override
    protected Map<String, String> genLoadMoreParams() {
        // Asks for the page after pageNum. It advances only in onMoreDataLoaded, so a failed
        // load-more asks for the same page again.
        return ParamBuilder.create()
                .add("pageNo", pageNum + 1)
                .add("size",PAGESIZE)
                .add("columnId",mColumnId)
                .generate();
    }

    @Override
    protected List<MomentListDataModel.DetailBean.ListBean> getListFromModel(MomentListDataModel momentListDataModel) {
        // A null model, detail or list gives an empty list, so callers never receive null.
        return ( momentListDataModel == null || momentListDataModel.getDetail() == null
                || momentListDataModel.getDetail().getList() == null)
                ?
                new ArrayList<MomentListDataModel.DetailBean.ListBean>()
                :
                momentListDataModel.getDetail().getList();
    }

    @Override
    protected void onMoreDataLoaded(MomentListDataModel momentListDataModel) {
        super.onMoreDataLoaded(momentListDataModel);
        // Advances only after the superclass has handled the page, so a failed request never moves
        // pageNum.
        pageNum++;
    }

    @Override
    protected void onInitDataLoaded(MomentListDataModel momentListDataModel) {
        super.onInitDataLoaded(momentListDataModel);
        // Resets the page again after a successful first load, so later load-more requests start
        // at page 1.
        pageNum = 0;
    }

    @Override
    protected boolean updateHasMore(MomentListDataModel momentListDataModel) {
        // A full page means more may follow. With 30 items in total, page 0 and page 1 each return
        // 15 rows and keep this true, and page 2 returns 0 rows, which ends loading.
        return momentListDataModel != null
                && momentListDataModel.getDetail() != null
                && momentListDataModel.getDetail().getList() != null
                && momentListDataModel.getDetail().getList().size() >= PAGESIZE;
    }
}
