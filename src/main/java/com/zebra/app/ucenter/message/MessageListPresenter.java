package com.zebra.app.ucenter.message;

import com.zebra.app.base.ConstantsUrl;
import com.zebra.app.baselist.BaseListPresenter;
import com.zebra.app.http.ParamBuilder;
import com.zebra.app.manager.UCenterManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 消息列表Presenter
 *
 */

public class MessageListPresenter extends BaseListPresenter<MessageListModel, MessageListModel.DetailBean.ListBean> {

	/**
	 * The page size itself is sent as PASESIZE, and updateHasMore compares against that
	 * same number.
	 */
	private static final String KEY_PARAMS_PAGESIZE = "pageSize";
	private static final String KEY_PARAMS_INDEX = "index";

	private int pageIndex = 0;

    @Override
    protected String getDataUrl() {
        return ConstantsUrl.messageList();
    }

    @Override
    protected Map<String, String> genInitParams() {
    	// A refresh always restarts from page 0.
    	pageIndex = 0;
        return ParamBuilder.create()	
    			.add("uid", UCenterManager.getInstance().getUId())
                .add(KEY_PARAMS_INDEX, pageIndex)
                .add(KEY_PARAMS_PAGESIZE, PASESIZE)
                .generate();
    }

    @Override
    protected Map<String, String> genLoadMoreParams() {
        // Asks for the page after pageIndex, the last one loaded. pageIndex only advances in
        // onMoreDataLoaded, after each load-more response arrives.
        return ParamBuilder.create()	
    			.add("uid", UCenterManager.getInstance().getUId())
                .add(KEY_PARAMS_INDEX, pageIndex + 1)
                .add(KEY_PARAMS_PAGESIZE, PASESIZE)
                .generate();
    }

    @Override
    protected List<MessageListModel.DetailBean.ListBean> getListFromModel(MessageListModel model) {
        // A null model, detail or list gives an empty list, never null.
        return model != null && model.getDetail() != null && model.getDetail().getList() != null ? model.getDetail().getList() : new ArrayList<>();
    }

    @Override
    protected boolean updateHasMore(MessageListModel model) {
        // More pages are assumed only when a response holds a full page of 20 items.
        return model != null && model.getDetail() != null && model.getDetail().getList() != null && model.getDetail().getList().size() >= PASESIZE;
    }

    @Override
    protected void onInitDataLoaded(MessageListModel model) {
        super.onInitDataLoaded(model);
        // Reset again after the first page arrives, so later load-more requests continue after page 0.
        pageIndex = 0;
    }

    @Override
    protected void onMoreDataLoaded(MessageListModel model) {
        super.onMoreDataLoaded(model);
        pageIndex++;
    }
}
