/*
 * Base fragment for a list screen with pull-to-refresh and load-more, driven by a presenter that
 * reports results through the view callbacks. The presenter is created lazily and bound in
 * onCreate. setUpView then wires the ListView, the load-more container and the refresh frame, and
 * ends by asking the presenter for the first page. A refresh gesture calls presenter.refreshData
 * and load-more calls presenter.loadMore. The presenter answers through onDataRefreshed,
 * onMoreDataLoaded or onNoMoreData, which update the adapter, the optional footer and the
 * load-more state, while subclasses supply the presenter, adapter, click handling and feature
 * flags.
 */
package com.zebra.app.module.moment.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.ListView;

import com.zebra.app.R;
import com.zebra.app.baselist.BaseListPresenter;
import com.zebra.app.baselist.SimpleAdapter;
import com.zebra.app.mvp.BaseMvpFragment;
import com.zebra.app.shopping.basic.GenericFragmentHostPage;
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
 * 上下拉列表Fragment
 */

public abstract class BaseListFragment<Presenter extends BaseListPresenter> extends BaseMvpFragment implements BaseListPresenter.IView{

    private ListView lvList;
    protected PtrClassicFrameLayout ptrClassicFrameLayout;
    protected LoadMoreListViewContainer loadMoreListViewContainer;
    private View footerView;

    private Presenter presenter;
    private SimpleAdapter adapter;

    private ViewStub vsAboveList;


    /**
     * Skips the reload on the first onResume, because setUpView has already requested the first
     * page.
     */
    private boolean isFirstTimeEnter = true;



    protected abstract boolean isHasTitleBar();

    protected abstract boolean isCanLoadMore();

    protected abstract boolean isCanPullToRefresh();

    protected abstract Presenter initPresenter();

    protected abstract SimpleAdapter initAdapter();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getPresenter creates the presenter on its first call, so it exists before bindView and
        // addPresenter receive it.
        presenter = getPresenter();
        if (presenter != null) {
            presenter.bindView(this);
            addPresenter(presenter);
        }

    }

    @Override
    public void onResume() {
        super.onResume();

        if (refreshWhenResume()) {
            if (!isFirstTimeEnter) {
                initPageData();
            }
        }
        // Cleared on every resume whatever refreshWhenResume returns, so only the very first
        // resume is skipped.
        isFirstTimeEnter = false;
    }

    /**
     * Subclasses return true to reload the first page each time the fragment resumes after its
     * first resume.
     */
    protected boolean refreshWhenResume() {
        return false;
    }


    @Override
    public int getFragmentLayoutId() {
        // Chooses between the light and dark list layout; subclasses switch by overriding
        // showLightTheme.
        return showLightTheme() ? R.layout.fragment_single_ptr_loadmore_listview1 : R.layout.fragment_single_ptr_loadmore_listview_dark;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The title bar is set up once the hosting activity exists, separately from the list views
        // built in setUpView.
        initTitleBar();
    }

    @Override
    public void setUpView() {
        super.setUpView();
        // Order matters: the list must exist before the refresh frame's pull check reads it, and
        // initPageData runs last so results arrive only after the adapter and containers are in
        // place.
        initListView();
        initLoadMoreContainer();
        initPtr();
        initViewStubs();
        setupViewStubs();
        initPageData();
    }


    protected void initPageData() {
        initPageData(false);
    }

    /**
     * The flag reaches the presenter unchanged; the no-argument form used on setup and resume
     * passes false.
     */
    protected void initPageData(boolean isPullToRefresh) {
        getPresenter().initData(isPullToRefresh);
    }

    protected boolean interceptRequestWhenNotLogin() {
        return false;
    }

    protected void onInitNotLogin() {

    }


    protected void initTitleBar() {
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
        // The header is added before setAdapter, which older ListView versions require; once it is
        // added, the ListView wraps the adapter, so item positions count the header row.
        View header = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_monment_header,null);
        // Tapping the header opens a web page inside the generic host page, passing its title and
        // url through the Bundle.
        header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("title","社区规范");
                bundle.putString("url", "http://app.example/html/shequguifan.html");
                GenericFragmentHostPage.navigateToFragment(getContext(), WebViewFragment.class,bundle);
            }
        });
        lvList.addHeaderView(header);
        // A footer is attached only when a subclass supplies a layout id and none is attached yet,
        // and it starts hidden until data arrives.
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
                    // With a header present, parent.getAdapter() is the wrapping adapter, so
                    // getItem maps the raw position back to the data row before onCellClicked sees
                    // it.
                    if (parent != null && parent.getAdapter() != null) {
                        onCellClicked(parent.getAdapter().getItem(position));
                    }
                }
            });
        }
    }

    protected abstract void onCellClicked(Object object);

    protected ListView getListView() {
        return lvList;
    }


    protected boolean showLightTheme() {
        return true;
    }



    /**
     * 初始化加载 更多
     */
    private void initLoadMoreContainer() {
        loadMoreListViewContainer = (LoadMoreListViewContainer) findViewById(R.id.load_more_container);
        if (loadMoreListViewContainer != null) {
            loadMoreListViewContainer.useDefaultHeader();
            loadMoreListViewContainer.setLoadMoreHandler(new LoadMoreHandler() {
                @Override
                public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                    presenter.loadMore();
                }
            });
            // loadMoreFinish takes (emptyResult, hasMore); passing false for hasMore puts the
            // container in its no-more state, so screens that disable paging never request a
            // second page.
            if (!isCanLoadMore()) {
                loadMoreListViewContainer.loadMoreFinish(true, false);
            }
        }
    }

    private void initPtr() {
        ptrClassicFrameLayout = (PtrClassicFrameLayout) findViewById(R.id.list_view_ptr_frame);
        if (ptrClassicFrameLayout != null) {
            // The pull check below reads lvList, so the list is built here if this runs before
            // initListView.
            if (lvList == null) {
                initListView();
            }
            // The refresh header stays for at least 1000 ms even if the presenter answers sooner,
            // and the last-updated text is keyed to this fragment.
            ptrClassicFrameLayout.setLoadingMinTime(1000);
            ptrClassicFrameLayout.setLastUpdateTimeRelateObject(this);
            ptrClassicFrameLayout.setPtrHandler(new PtrHandler() {
                @Override
                public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                    // Checks the list rather than the passed content view, so a pull starts only
                    // when refreshing is enabled and the list is scrolled to its top.
                    return isCanPullToRefresh() &&PtrDefaultHandler.checkContentCanBePulledDown(frame, lvList, header);
                }

                @Override
                public void onRefreshBegin(PtrFrameLayout frame) {
                    presenter.refreshData();
                }
            });
            // Refresh fires on release rather than as soon as the pull passes the threshold; the
            // header stays visible while loading and closes in 200 ms.
            ptrClassicFrameLayout.setPullToRefresh(false);
            ptrClassicFrameLayout.setKeepHeaderWhenRefresh(true);
            ptrClassicFrameLayout.setDurationToClose(200);
        }
    }

    public void resetLoadMoreStatus() {
        // Called at the start of each refresh result: clears the empty flag and restores hasMore
        // from isCanLoadMore, undoing a no-more state left by the previous pages.
        if (loadMoreListViewContainer != null) {
            loadMoreListViewContainer.loadMoreFinish(false, isCanLoadMore());
        }
    }


    private void initViewStubs() {
        vsAboveList = (ViewStub) findViewById(R.id.vs_above_list);
    }

    protected void setupViewStubs() {

    }

    protected boolean isHasBanner() {
        return false;
    }

    protected String getBannerTag() {
        return "banner_tag_default";
    }


    protected ViewStub getVsAboveList() {

        // Looked up lazily so a subclass can reach the stub even if it asks before initViewStubs
        // has run.
        if (vsAboveList == null) {
            vsAboveList = (ViewStub) findViewById(R.id.vs_above_list);
        }

        return vsAboveList;
    }

    /**
     * 设置相关布局的监听事件
     */
    protected void setupLoadLayout() {
    }

    /**
     *  通知列表为空
     */
    protected void onListEmpty() {
        //通知给子类
    }

    /**
     * 通知列表不为空
     */
    protected void onListNotEmpty() {
        //通知给子类
    }

    protected Presenter getPresenter() {
        // Created only once, and the banner flag is pushed only at creation, so later changes to
        // isHasBanner are not passed on.
        if (presenter == null) {
            presenter = initPresenter();
            presenter.setIsHasBanner(isHasBanner());
        }
        return presenter;
    }


    protected <A extends SimpleAdapter> A getAdapter() {
        // Creates and attaches the adapter if called before initListView; the cast is unchecked,
        // so the type the caller expects must match what initAdapter returns.
        if (adapter == null) {
            adapter = initAdapter();
            if (lvList != null) {
                lvList.setAdapter(adapter);
            }
        }
        return (A) adapter;
    }

    protected void setupList(final ListView list) {
    }

    @Override
    public void onMoreDataLoaded(List newData) {
        // The footer is shown on every page load and refreshed through the subclass hook.
        ViewHelper.setVisibility(getFooterView(), View.VISIBLE);
        updateFooterWhenMoreDataLoaded(getFooterView());
        showInnerFrameLoadContent();

        if (null != loadMoreListViewContainer) {
            // hasMore is always true here, so a short page leaves load-more enabled; an empty
            // newData sets the empty-result state, and only onNoMoreData turns paging off.
            loadMoreListViewContainer.loadMoreFinish(newData.isEmpty(), true);
        }

        //对数据的处理
        getAdapter().appendMoreData(newData);
    }

    @Override
    public void onNoMoreData() {
        ViewHelper.setVisibility(getFooterView(), View.VISIBLE);
        updateFooterWhenNoMoreData(getFooterView());

        if (null != loadMoreListViewContainer) {
            // Ends paging so the container stops calling onLoadMore until the next refresh resets
            // it.
            loadMoreListViewContainer.loadMoreFinish(true, false);
        }
    }

    @Override
    public void onDataRefreshed(List datas) {
        // Load-more state is reset before the rows change, and refreshComplete closes the pull
        // header whether the refresh came from a pull or from initPageData.
        resetLoadMoreStatus();

        if (ptrClassicFrameLayout != null) {
            ptrClassicFrameLayout.refreshComplete();
        }

        // An empty result hides the footer and clears the adapter's rows before onListEmpty.
        if (ListUtils.isEmpty(datas)) {
            ViewHelper.setVisibility(getFooterView(), View.GONE);
            getAdapter().clearData();
            onListEmpty();
        } else {
            ViewHelper.setVisibility(getFooterView(), View.VISIBLE);
            updateFooterWhenRefreshed(getFooterView());

            showInnerFrameLoadContent();
            // setData replaces all rows with the new first page rather than appending to them.
            getAdapter().setData(datas);

            onListNotEmpty();
        }

    }

    @Override
    public void showRefreshError() {

    }

    protected void setupTitleBar() {
        //什么都不做
    }

    protected int getFooterResId() {
        return -1;
    }

    protected View getFooterView() {
        // -1 means no footer and yields null; otherwise the view is inflated once and cached in
        // footerView.
        if (getFooterResId() == -1) {
            return null;
        } else {
            if (footerView == null) {
                // Inflated with the list as parent but not attached, so it gets ListView layout
                // params before addFooterView.
                footerView = LayoutInflater.from(getActivity()).inflate(getFooterResId(),lvList,false);
            }
            return footerView;
        }
    }

    protected void updateFooterWhenRefreshed(View footerView) {

    }

    protected void updateFooterWhenMoreDataLoaded(View footerView) {

    }

    protected void updateFooterWhenNoMoreData(View footerView) {

    }

}
