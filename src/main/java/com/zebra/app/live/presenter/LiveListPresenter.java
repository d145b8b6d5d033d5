/*
 * Builds paged requests for the live list and passes the results on. getData posts with a
 * caller-given index and live flag and hands the list to LoadListener. The base list flow calls
 * genInitParams and genLoadMoreParams instead, and these read the nextPage counter and the
 * requestLive flag. nextPage goes to 0 on init, to 1 once the first page loads, then up by one per
 * loaded page. Each request carries an index, a page size of 20, and a type and status pair chosen
 * by the live flag.
 */
package com.zebra.app.live.presenter;

import com.zebra.app.base.ConstantsUrl;
import com.zebra.app.baselist.BaseListPresenter;
import com.zebra.app.http.HttpUtils;
import com.zebra.app.http.ParamBuilder;
import com.zebra.app.live.living.LiveItemModel;
import com.zebra.app.mvp.IBaseView;
import com.zebra.app.mvp.httputils.SimpleCallback;
import com.zebra.app.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LiveListPresenter extends BaseListPresenter<LiveItemModel, LiveItemModel.DataEntity.ItemData> {

    private final String KEY_PARAMS_PAGE_INDEX = "index";

    private final String KEY_PARAMS_PAGESIZE = "pageSize";

    private final int PAGE_SIZE = 20;

    /**
     * The page counter sent as "index". The page size sent is always PAGE_SIZE (20).
     */
    private int nextPage = 0;

    /**
     * Picks the pair that genInitParams and genLoadMoreParams add: true sends type 0 and status 1,
     * false sends type 1 and status 2. getData takes its own flag instead.
     */
    private boolean requestLive = true;

    @Override
    protected String getDataUrl() {
        return ConstantsUrl.getLiveList();
    }

    public boolean isRequestLive() {
        return requestLive;
    }

    public void setRequestLive(boolean requestLive) {
        this.requestLive = requestLive;
    }

    /**
     * Uses the given index, not nextPage, which only shows up in the log line. For index 3 and
     * isLive false it yields index=3, pageSize=20, type=1, status=2.
     */
    private Map<String, String> createparams(int pageIndex, boolean isLive) {
        LogUtils.d("Presenter", "--------->" + pageIndex + "------------" + nextPage);
        ParamBuilder paramsBuilder = ParamBuilder.create().add(KEY_PARAMS_PAGE_INDEX, pageIndex + "").add(KEY_PARAMS_PAGESIZE, PAGE_SIZE + "");
        if (isLive) {
            paramsBuilder.add("type", "0")
                    .add("status", "1");
        } else {
            paramsBuilder.add("type", "1")
                    .add("status", "2");
        }
        return paramsBuilder.generate();
    }

    private LoadListener loadListener;

    public void setLoadListener(LoadListener loadListener) {
        this.loadListener = loadListener;
    }

    /**
     * Leaves nextPage alone, and the result is dropped when no listener is set. A missing detail
     * or list reaches the listener as an empty list, never null.
     */
    public void getData(int pageIndex, final boolean isLive) {
        HttpUtils.post("liveList",getDataUrl(), createparams(pageIndex, isLive), LiveItemModel.class, new SimpleCallback<LiveItemModel>(this.view) {
            @Override
            public void onSuccess(LiveItemModel result) {
                if (loadListener != null) {
                    if (result != null && result.getDetail() != null && result.getDetail().getList() != null) {
                        loadListener.onDataLoaded(result.getDetail().getList());
                        LogUtils.d("Presenter", "size--------->" + "------------" + result.getDetail().getList().size());
                    } else {
                        loadListener.onDataLoaded(new ArrayList<LiveItemModel.DataEntity.ItemData>());
                        LogUtils.d("Presenter", "size--------->" + "------------" + 0);
                    }
                }
            }
        });
    }

    @Override
    protected Map<String, String> genInitParams() {
        // Reset so a refresh asks for index 0 even after several load-more rounds.
        nextPage = 0;
        ParamBuilder paramsBuilder = ParamBuilder.create().add(KEY_PARAMS_PAGE_INDEX, nextPage + "").add(KEY_PARAMS_PAGESIZE, PAGE_SIZE + "");
        if (requestLive) {
            paramsBuilder.add("type", "0")
                    .add("status", "1");
        } else {
            paramsBuilder.add("type", "1")
                    .add("status", "2");
        }
        return paramsBuilder.generate();
    }

    @Override
    protected Map<String, String> genLoadMoreParams() {
        // Reads nextPage without moving it: after init it sends 1, onMoreDataLoaded raises it to
        // 2, and the next call sends 2.
        ParamBuilder paramsBuilder = ParamBuilder.create().add(KEY_PARAMS_PAGE_INDEX, nextPage + "").add(KEY_PARAMS_PAGESIZE, PAGE_SIZE + "");
        if (requestLive) {
            paramsBuilder.add("type", "0")
                    .add("status", "1");
        } else {
            paramsBuilder.add("type", "1")
                    .add("status", "2");
        }
        return paramsBuilder.generate();
    }

    @Override
    protected List<LiveItemModel.DataEntity.ItemData> getListFromModel(LiveItemModel model) {
        return model != null && model.getDetail() != null && model.getDetail().getList() != null ? model.getDetail().getList() : new ArrayList<LiveItemModel.DataEntity.ItemData>();
    }

    @Override
    protected void onInitDataLoaded(LiveItemModel model) {
        super.onInitDataLoaded(model);
        // Index 0 is in; load-more goes on from index 1 with the same filter.
        nextPage = 1;
    }

    @Override
    protected void onMoreDataLoaded(LiveItemModel model) {
        super.onMoreDataLoaded(model);
        nextPage++;
    }

    @Override
    protected boolean updateHasMore(LiveItemModel model) {
        // Any list that is present keeps paging on, even an empty one or one shorter than 20
        // items. Only a missing model, detail or list stops it.
        return model != null && model.getDetail() != null && model.getDetail().getList() != null;
    }

    public interface LoadListener extends IBaseView{
        public void onDataLoaded(List<LiveItemModel.DataEntity.ItemData> itemData);
    }
}
