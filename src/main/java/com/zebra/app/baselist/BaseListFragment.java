/*
 * Base screen for a single pull-to-refresh list with load-more paging; subclasses supply the
 * presenter, the adapter and the feature flags through abstract methods and hooks. onCreate binds
 * the presenter to this fragment. setUpView then wires the list, the load-more container and the
 * refresh frame, and asks the presenter for the first page. The presenter answers through the
 * IView callbacks, which move rows into the SimpleAdapter, show or hide an optional footer and
 * update the load-more and refresh widgets. Pull gestures call presenter.refreshData and reaching
 * the list end calls presenter.loadMore, so both paths come back through the same callbacks.
 */
package com.zebra.app.baselist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.ListView;

import com.zebra.app.R;
import com.zebra.app.mvp.BaseMvpFragment;
import com.zebra.app.thirdparty.utils.ListUtils;
import com.zebra.app.thirdparty.utils.ViewHelper;

import in.srain.cube.views.loadmore.LoadMoreContainer;
import in.srain.cube.views.loadmore.LoadMoreHandler;
import in.srain.cube.views.loadmore.LoadMoreListViewContainer;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.List;

/**
 * @brief 适用于单PullToRefresh+ListView的界面
 * @desp 在子类继承后,基本上做到: 加载数据+更新list -> 处理点击事件
 */
public abstract class BaseListFragment<Presenter extends BaseListPresenter> extends BaseMvpFragment implements BaseListPresenter.IView {

    protected LoadMoreListViewContainer loadMoreListViewContainer;
    protected PtrClassicFrameLayout ptrClassicFrameLayout;

    /**
     * Lets onResume skip its reload on the first resume, because setUpView already asks for the
     * first page.
     */
    private boolean isFirstTimeEnter = true;
    private ListView lvList;
    /**
     * Inflated lazily by getFooterView and cached, so the same footer instance is added to the
     * list and toggled by every callback.
     */
    private View footerView;

    /**
     * Presenter作为控制器,不应该带有业务数据(如传入参数),应该由输入参数来决定加载数据
     */
    private Presenter presenter;
    private SimpleAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Creates the presenter through getPresenter, which also passes the banner flag, and binds
        // it so its callbacks reach this fragment.
        presenter = getPresenter();
        if (presenter != null) {
            presenter.bindView(this);
            addPresenter(presenter);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on each later resume when the subclass opts in; the first resume only clears the
        // flag.
        if (refreshWhenResume() && (!isFirstTimeEnter)) {
            initPageData();
        }
        isFirstTimeEnter = false;
    }

    /**
     * 是否需要在onResume时(首次进入除外)重新加载数据
     * @return
     */
    protected boolean refreshWhenResume() {
        return false;
    }

    @Override
    public int getFragmentLayoutId() {
        // Picks the light or dark layout variant by showLightTheme; the init methods below look up
        // the list and container ids in whichever layout is chosen.
        return showLightTheme() ? R.layout.fragment_single_ptr_loadmore_listview : R.layout.fragment_single_ptr_loadmore_listview_dark;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initTitleBar();
    }

    @Override
    public void setUpView() {
        super.setUpView();
        // The list comes first because initPtr reads lvList in its pull check, and initPageData
        // runs last because a mocked presenter calls onDataRefreshed synchronously, which needs
        // the adapter and containers already set.
        initListView();
        initLoadMoreContainer();
        initPtr();
        initViewStubs();
        setupViewStubs();
        initPageData();
    }

    /**
     * 初始化页面数据
     */
    protected void initPageData() {
        initPageData(false);
    }

    /**
     * 初始化页面数据
     * @param needShowLoading 进页面的时候是否需要展示加载中 (默认false,需要展示的时候override成true)
     */
    protected void initPageData(boolean needShowLoading) {
        // Goes through getPresenter so a presenter is created if none exists yet.
        getPresenter().initData(needShowLoading);
    }

    protected boolean interceptRequestWhenNotLogin() {
        return false;
    }

    protected void onInitNotLogin() {}

    protected void initTitleBar() {
        // Title bar state follows isHasTitleBar; setupTitleBar runs only after the bar and its
        // back button are shown.
        if (isHasTitleBar()) {
            showTitleBar();
            showTitleBarBack();
            setupTitleBar();
        } else {
            hideTitleBar();
        }
    }

    private void initListView() {
        lvList = (ListView) findViewById(R.id.list);

        // The footer is added only when the list has none yet, so a repeated initListView call
        // does not add it twice, and it stays hidden until a callback reports data.
        if (getFooterView() != null && lvList.getFooterViewsCount() == 0) {
            lvList.addFooterView(getFooterView());
            ViewHelper.setVisibility(getFooterView(), View.GONE);
        }

        if (lvList != null) {
            adapter = initAdapter();
            lvList.setAdapter(adapter);
            setupList(lvList);

            lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (parent != null && parent.getAdapter() != null) {
                        // Passes the item from the adapter the ListView is actually using;
                        // SimpleAdapter.getItem gives null for out-of-range positions.
                        onCellClicked(parent.getAdapter().getItem(position));
                    }
                }
            });
        }
    }

    protected ListView getListView() {
        return lvList;
    }

    protected boolean showLightTheme() {
        return true;
    }

    private void initLoadMoreContainer() {
        loadMoreListViewContainer = (LoadMoreListViewContainer) findViewById(R.id.load_more_container);
        if (loadMoreListViewContainer != null) {
            loadMoreListViewContainer.useDefaultHeader();
            loadMoreListViewContainer.setLoadMoreHandler(new LoadMoreHandler() {
                @Override
                public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                    // Each scroll to the end hands paging to the presenter, which decides from its
                    // own hasMore flag whether to request a page or report no more data.
                    presenter.loadMore();
                }
            });

            if (!isCanLoadMore()) {
                // Marks the container as finished with no more data, so screens that disable
                // paging do not trigger onLoadMore.
                loadMoreListViewContainer.loadMoreFinish(true, false);
            }
        }
    }

    private void initPtr() {
        ptrClassicFrameLayout = (PtrClassicFrameLayout) findViewById(R.id.list_view_ptr_frame);
        if (ptrClassicFrameLayout != null) {
            if (lvList == null) {
                initListView();
            }
            // The refresh header stays at least 1000 ms, so very fast responses still show a
            // visible refresh.
            ptrClassicFrameLayout.setLoadingMinTime(1000);
            ptrClassicFrameLayout.setLastUpdateTimeRelateObject(this);
            ptrClassicFrameLayout.setPtrHandler(new PtrHandler() {
                @Override
                public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                    // Refresh starts only when the subclass allows it and the list itself, rather
                    // than the passed content view, is scrolled to its top.
                    return isCanPullToRefresh() && PtrDefaultHandler.checkContentCanBePulledDown(frame, lvList, header);
                }

                @Override
                public void onRefreshBegin(PtrFrameLayout frame) {
                    presenter.refreshData();
                }
            });

            // With pull-to-refresh off, the refresh fires on release rather than mid-pull; the
            // header stays visible during loading and closes in 200 ms once refreshComplete is
            // called.
            ptrClassicFrameLayout.setPullToRefresh(false);
            ptrClassicFrameLayout.setKeepHeaderWhenRefresh(true);
            ptrClassicFrameLayout.setDurationToClose(200);
        }
    }

    /**
     * Creates the presenter once; later calls return the same instance, so the banner flag is set
     * only at creation.
     */
    protected Presenter getPresenter() {
        if (presenter == null) {
            presenter = initPresenter();
            presenter.setIsHasBanner(isHasBanner());
        }
        return presenter;
    }

    /**
     * Creates and attaches an adapter if none exists yet; the cast to A is unchecked, so the
     * caller's type must match what initAdapter returns.
     */
    protected <A extends SimpleAdapter> A getAdapter() {
        if (adapter == null) {
            adapter = initAdapter();
            if (lvList != null) {
                lvList.setAdapter(adapter);
            }
        }
        return (A) adapter;
    }

    /**
     * 重置加载更多状态
     */
    public void resetLoadMoreStatus() {
        if (loadMoreListViewContainer != null) {
            // Clears the empty state and sets the has-more flag back from isCanLoadMore, so a list
            // that reached its end can page again.
            loadMoreListViewContainer.loadMoreFinish(false, isCanLoadMore());
        }
    }

    /**
     * 初始化可能替换的view
     */
    private void initViewStubs() {
        vsAboveList = (ViewStub) findViewById(R.id.vs_above_list);
    }

    /**
     * 设置ViewStub,展示出来
     * Note: 这是ViewStub展示的入口,如需添加,请改造此处
     */
    protected void setupViewStubs() {

    }

    /**
     * 查看是否包含banner
     */
    protected boolean isHasBanner() {
        return false;
    }

    /**
     * 获取banner的tag
     */
    protected String getBannerTag() {
        return "banner_tag_default";
    }

    private ViewStub vsAboveList;

    /**
     * 获取列表上部的内容
     * @return 列表上部添加的ViewStub
     */
    protected ViewStub getVsAboveList() {
        // Looks the stub up when initViewStubs has not run yet; once set, the field keeps that
        // reference.
        if (vsAboveList == null) {
            vsAboveList = (ViewStub) findViewById(R.id.vs_above_list);
        }
        return vsAboveList;
    }

    /**
     * 设置加载界面的内容
     */
    protected void setupLoadLayout() {

    }

    /**
     * 当列表数据为空时调用
     */
    protected void onListEmpty() {

    }

    /**
     * 当列表数据不为空时调用(目前只在刷新时操作)
     */
    protected void onListNotEmpty() {

    }

    /**
     * 是否能够加载更多
     * @return boolean
     */
    protected abstract boolean isCanLoadMore();

    /**
     * 是否能下拉刷新
     * @return boolean
     */
    protected abstract boolean isCanPullToRefresh();

    /**
     * 是否有Title
     * @return boolean
     */
    protected abstract boolean isHasTitleBar();

    /**
     * 获取Presenter,提供和View进行交互
     * @return Presenter
     */
    protected abstract Presenter initPresenter();

    /**
     * 初始化Adapter,需要和bean的list绑定
     * @return SimpleAdapter
     */
    protected abstract SimpleAdapter initAdapter();

    protected void setupList(ListView list) {

    }

    /**
     * 添加title的回调
     */
    protected void setupTitleBar() {
    }

    /**
     * 设置footer,如有需要,请修改该处代码
     */
    protected int getFooterResId() {
        // -1 means no footer, so getFooterView returns null and initListView adds none.
        return -1;
    }

    @Override
    public void onDataRefreshed(List beanList) {
        // Load-more state is reset first, so a refreshed list can page again even if the previous
        // list had reached its end.
        resetLoadMoreStatus();
        if (ptrClassicFrameLayout != null) {
            ptrClassicFrameLayout.refreshComplete();
        }

        // An empty or null refresh result hides the footer and clears the adapter's rows before
        // onListEmpty.
        if (ListUtils.isEmpty(beanList)) {
            ViewHelper.setVisibility(getFooterView(), View.GONE);
            getAdapter().clearData();
            onListEmpty();
        } else {
            ViewHelper.setVisibility(getFooterView(), View.VISIBLE);
            updateFooterWhenRefreshed(getFooterView());
            showInnerFrameLoadContent();
            getAdapter().setData(beanList);
            onListNotEmpty();
        }
    }

    protected View getFooterView() {
        if (getFooterResId() == -1) {
            return null;
        }

        if (footerView == null) {
            // Inflated against lvList with attachToRoot false, so the list's layout params apply
            // without adding it here; initListView adds it as a footer.
            footerView = LayoutInflater.from(getActivity()).inflate(getFooterResId(), lvList, false);
        }
        return footerView;
    }

    protected void updateFooterWhenRefreshed(View footer) {

    }

    protected void updateFooterWhenMoreDataLoaded(View footer) {

    }

    protected void updateFooterWhenNoMoreData(View footer) {

    }

    @Override
    public void onMoreDataLoaded(List beanList) {
        ViewHelper.setVisibility(getFooterView(), View.VISIBLE);
        updateFooterWhenMoreDataLoaded(getFooterView());
        showInnerFrameLoadContent();
        if (loadMoreListViewContainer != null) {
            // An empty page marks the container empty while keeping its has-more flag true; the
            // presenter's own hasMore then makes the next loadMore call onNoMoreData instead of
            // sending a request.
            loadMoreListViewContainer.loadMoreFinish(beanList.isEmpty(), true);
        }
        getAdapter().appendMoreData(beanList);
    }

    @Override
    public void onNoMoreData() {
        ViewHelper.setVisibility(getFooterView(), View.VISIBLE);
        updateFooterWhenNoMoreData(getFooterView());
        if (loadMoreListViewContainer != null) {
            // Sets the container to finished with no more data, after the footer hook has run.
            loadMoreListViewContainer.loadMoreFinish(true, false);
        }
    }

    @Override
    public void showRefreshError() {

    }

    /**
     * 处理list点击
     */
    protected abstract void onCellClicked(Object data);
}
