/*
 * Drives list data for an IView: refreshData fetches the first page and loadMore fetches later
 * pages, both posting subclass-built parameters to a URL and parsing the response into model M.
 * After each success, hasMore is updated from the model before the list is extracted, the subclass
 * hooks run and the view gets the rows. hasMore is the state the two paths share; loadMore reads
 * it to decide whether to send a request or tell the view there is no more data. A mocked-model
 * path and a cache switch can replace the network refresh.
 */
package com.zebra.app.baselist;

import android.support.v4.util.ArrayMap;

import com.google.gson.reflect.TypeToken;
import com.zebra.app.R;
import com.zebra.app.data.Banner;
import com.zebra.app.http.BaseModel;
import com.zebra.app.http.HttpErrorEvent;
import com.zebra.app.http.HttpUtils;
import com.zebra.app.mvp.BasePresenter;
import com.zebra.app.mvp.IBaseView;
import com.zebra.app.mvp.httputils.SimpleCallback;
import com.zebra.app.thirdparty.utils.ListUtils;
import com.zebra.app.thirdparty.utils.ResourceUtils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * @param <M> 界面直接取用的数据
 * @param <T> list中的数据
 * @brief 对于实体Model的转换处理
 */
public abstract class BaseListPresenter<M extends BaseModel, T> extends BasePresenter<BaseListPresenter.IView> {

    protected static final int PASESIZE = 20;

    private Type bannerListType;
    /**
     * False until a refresh succeeds, so a loadMore before then reports no more data.
     */
    private boolean hasMore;

    public void initData() {
        // The no-argument form shows loading, while the no-argument refreshData does not.
        initData(true);
    }

    public void initData(boolean isShowLoading) {
        refreshData(isShowLoading);
    }

    public void refreshData() {
        refreshData(false);
    }

    public void refreshData(boolean isShowLoading) {
        // The mocked path takes precedence over the cache switch; when isNeedCacheFirstPage is
        // true and no mock is used, nothing is requested here.
        if (isUseMockedModel()) {
            refreshWithMockedModel();
        } else if (!isNeedCacheFirstPage()) {
            refreshDataWithoutCache(isShowLoading);
        }
    }

    private void refreshDataWithoutCache(boolean isShowLoading) {
        // The model class comes from the subclass's type argument through getModelClass; the
        // loading flag is passed last.
        HttpUtils.post(view, getDataUrl(), genInitParams(), getModelClass(), new SimpleCallback<M>(view) {
            @Override
            public void onSuccess(M result) {
                // hasMore is updated before the view is told, so a loadMore triggered by the new
                // rows already sees it.
                hasMore = updateHasMore(result);
                if (!hasMore) {
                    onAllDataLoaded();
                }
                List<T> dataList = getListFromModel(result);
                onInitDataListParsed(dataList);
                onInitDataLoaded(result);
                view.onDataRefreshed(dataList);
            }

            @Override
            public void onFailed(M result) {
                // The base callback handling runs first, then the view learns of the failure.
                super.onFailed(result);
                view.showRefreshError();
            }

            @Override
            public void onError(HttpErrorEvent errorEvent) {
                super.onError(errorEvent);
                view.showRefreshError();
            }
        }, isShowLoading);
    }

    public void loadMore() {
        if (!hasMore) {
            // Without more pages no request is made; the user sees a toast and the view finalizes
            // its footer and container.
            toast(ResourceUtils.getString(R.string.have_nomore_data));
            view.onNoMoreData();
        } else {
            // Uses getLoadMoreUrl, which is the data URL unless overridden, and never shows
            // loading; failures go only to SimpleCallback's own handling.
            HttpUtils.post(view, getLoadMoreUrl(), genLoadMoreParams(), getModelClass(), new SimpleCallback<M>(view) {
                @Override
                public void onSuccess(M result) {
                    hasMore = updateHasMore(result);
                    if (!hasMore) {
                        onAllDataLoaded();
                    }
                    List<T> dataList = getListFromModel(result);
                    onMoreDataListParsed(dataList);
                    onMoreDataLoaded(result);
                    view.onMoreDataLoaded(dataList);
                }
            }, false);
        }
    }

    private boolean isHasBanner = false;

    public void setIsHasBanner(boolean isHasBanner) {
        this.isHasBanner = isHasBanner;
    }

    /**
     * 获取banner的url
     * @return banner的url
     */
    protected String getBannerUrl() {
        return "";
    }

    /**
     * 获取banner的请求参数
     * @return banner的请求参数
     */
    protected Map<String, String> getBannerRequestParams() {
        return new ArrayMap<>();
    }

    private Type getBannerListType() {
        if (bannerListType == null) {
            // Built once: the anonymous TypeToken captures List<Banner> as a Gson Type, and the
            // field caches it.
            bannerListType = new TypeToken<List<Banner>>() {}.getType();
        }
        return bannerListType;
    }

    protected String getLoadMoreUrl() {
        return getDataUrl();
    }

    protected Class<M> getModelClass() {
        // Reads the first type argument of the direct superclass, so a subclass must extend
        // BaseListPresenter directly with a concrete M; for example, class P extends
        // BaseListPresenter<UserModel, User> yields UserModel.class.
        return (Class) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }

    protected boolean isHasMore() {
        return hasMore;
    }

    protected void onInitDataLoaded(M result) {
    }

    protected void onMoreDataLoaded(M result) {
    }

    protected void onInitDataListParsed(List<T> beanList) {
    }

    protected void onMoreDataListParsed(List<T> beanList) {
    }

    protected void onAllDataLoaded() {
    }

    /* 列表的额外操作 */

    /**
     * 为true时,refreshData不会发起普通的刷新请求
     * @return isNeedCache
     */
    protected boolean isNeedCacheFirstPage() {
        return false;
    }

    protected boolean isUseMockedModel() {
        return false;
    }

    protected M getMockedModel() {
        return null;
    }

    private void refreshWithMockedModel() {
        M mockedModel = getMockedModel();
        List<T> mockedList;
        // A non-empty mocked list takes priority over the list extracted from the mocked model.
        if (!ListUtils.isEmpty(getMockedList())) {
            mockedList = getMockedList();
        } else {
            mockedList = getListFromModel(mockedModel);
        }
        onInitDataLoaded(mockedModel);
        // Here the view is told before hasMore is updated, the reverse of the network path.
        view.onDataRefreshed(mockedList);
        hasMore = updateHasMore(mockedModel);
    }

    protected List<T> getMockedList() {
        // Empty by default, so the list from the mocked model is used.
        return Collections.emptyList();
    }

    /**
     * 初始化请求需要的参数
     * @return 请求参数
     */
    protected abstract Map<String, String> genInitParams();

    /**
     * 获取加载更多需要的参数
     * @return 请求参数
     */
    protected abstract Map<String, String> genLoadMoreParams();

    /**
     * 获取当前页面请求数据的Url
     * @return 顾名思义
     */
    protected abstract String getDataUrl();

    /**
     * 从M中获取List
     * @param result
     * @return
     */
    protected abstract List<T> getListFromModel(M result);

    /**
     * 更新hasMore
     * @param result
     * @return
     */
    protected abstract boolean updateHasMore(M result);

    /**
     * Callbacks the presenter invokes on its view; BaseListFragment implements them.
     */
    public interface IView extends IBaseView {
        void onDataRefreshed(List beanList);

        void showRefreshError();

        void onMoreDataLoaded(List beanList);

        void onNoMoreData();
    }
}
