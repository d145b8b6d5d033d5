/*
 * Drives the shopping main screen. The constructor registers itself with the view, wires the
 * suggestion list's refresh, load-more and item-tap actions, then starts the first load. Every
 * request runs through UseCaseHandler with a callback: banners feed the adapter's header, goods
 * pages are merged into the same adapter, and the view is told when refreshing or loading more has
 * ended. The adapter taken from the view in attachViewEvents is kept and used by all later
 * callbacks.
 */
package com.zebra.app.shopping.screens.main;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.google.common.base.Preconditions;
import com.zebra.app.shopping.basic.Action;
import com.zebra.app.shopping.basic.CompactUtilsSnapcode;
import com.zebra.app.shopping.basic.Constants;
import com.zebra.app.shopping.basic.GenericFragmentHostPage;
import com.zebra.app.shopping.basic.archmvp.AbstractPresenter;
import com.zebra.app.shopping.basic.archmvp.UseCase;
import com.zebra.app.shopping.basic.archmvp.UseCaseHandler;
import com.zebra.app.shopping.basic.controls.ListView;
import com.zebra.app.shopping.domain.model.GoodItemData;
import com.zebra.app.shopping.domain.model.response.BannersResponse;
import com.zebra.app.shopping.domain.model.response.GoodsSuggestionResponse;
import com.zebra.app.shopping.domain.usecase.FetchSuggestBannersTask;
import com.zebra.app.shopping.domain.usecase.FetchSuggestGoodsTask;
import com.zebra.app.shopping.screens.gooddetail.Fragment;
import com.zebra.app.utils.ToastUtils;

import java.util.List;

public class Presenter extends AbstractPresenter implements Contract.Presenter {
    private final UseCaseHandler useCaseHandler;
    private final Contract.View targetView;
    private final FetchSuggestGoodsTask fetchSuggestGoodsTask;
    private final FetchSuggestBannersTask fetchSuggestBannersTask;
    /**
     * Set once in attachViewEvents. initPage's callbacks use it, so it must be assigned before
     * initPage runs.
     */
    private GoodsAdapter suggestionAdapter;

    public Presenter(@NonNull UseCaseHandler useCaseHandler, @NonNull Contract.View view, @NonNull FetchSuggestGoodsTask fetchSuggestGoodsTask, @NonNull FetchSuggestBannersTask fetchSuggestBannersTask) {
        this.targetView = view;
        this.useCaseHandler = Preconditions.checkNotNull(useCaseHandler, "useCaseHandler cannot be null!");
        this.fetchSuggestGoodsTask = Preconditions.checkNotNull(fetchSuggestGoodsTask, "fetchSuggestGoodsTask cannot be null!");
        this.fetchSuggestBannersTask = fetchSuggestBannersTask;
        view.setPresenter(this);
        // Must run before initPage, because the fetch callbacks read suggestionAdapter, which is
        // only set here.
        attachViewEvents();
        initPage();
    }


    private void attachViewEvents() {
        final ListView suggestionListView = targetView.getSuggestionListView();
        // Taken once and kept. The view returns a new adapter on each call, so only this instance
        // receives data.
        suggestionAdapter = targetView.getSuggestionAdapter();
        suggestionAdapter.setOnGoodItemClicked(new Action<String>() {
            @Override
            public void execute(String dataId) {
                Bundle targetBundle = new Bundle();
                targetBundle.putString("dataId", dataId);
                // A tap opens the goods detail fragment in a generic host page, passing the id
                // under the dataId key.
                GenericFragmentHostPage.navigateToFragment(targetView.getContext(), Fragment.class, targetBundle);
            }
        });
        // Item spacing is the dp_12 dimension converted to pixels for the current display.
        suggestionListView.setSpaceSize(targetView.getContext().getResources().getDimensionPixelSize(com.zebra.app.R.dimen.dp_12));
        // The adapter is wrapped in RecyclerAdapterWithHF. Pull to refresh reruns initPage, and
        // load-more passes an index to loadMoreSuggestions.
        suggestionListView.setup(targetView.getLayoutManager(), new RecyclerAdapterWithHF(suggestionAdapter), new Action<Void>() {
                    @Override
                    public void execute(Void args) {
                        initPage();
                    }
                },
                new Action<Integer>() {
                    @Override
                    public void execute(Integer args) {
                        loadMoreSuggestions(args);
                    }
                }, true, Constants.ENABLE_LOAD_MORE, Constants.PAGE_SIZE);
    }

    @Override
    public void initPage() {
        // Banners and the first goods page are requested independently, so either may finish
        // first. A banner failure only shows a message and does not stop the goods load.
        useCaseHandler.execute(fetchSuggestBannersTask, new UseCase.RequestValues(), new UseCase.UseCaseCallback<BannersResponse>() {
            @Override
            public void onSuccess(BannersResponse response) {
                suggestionAdapter.updateBanners(response.getDetail().getList());
            }

            @Override
            public void onError() {
                ToastUtils.showToast(targetView.getContext(), "加载Banner列表失败");
            }
        });
        fetchSuggestions();
    }

    private void fetchSuggestions() {
        UseCase.RequestValues req = new UseCase.RequestValues();
        // Always asks for the first page with a fixed size of 20, separate from the
        // Constants.PAGE_SIZE used by load-more.
        req.add("index", 0);
        req.add("pageSize", 20);
        useCaseHandler.execute(fetchSuggestGoodsTask, req, new UseCase.UseCaseCallback<GoodsSuggestionResponse>() {
            @Override
            public void onSuccess(GoodsSuggestionResponse response) {
                List<GoodItemData> items = response.getDetail().getList();
                // The adapter is not cleared first; each refresh result goes to addAllNoSame
                // together with what the adapter already holds.
                CompactUtilsSnapcode.addAllNoSame(suggestionAdapter, items);
                // Called on both success and failure, so the refresh indicator always stops.
                targetView.endLoading();
            }

            @Override
            public void onError() {
                ToastUtils.showToast(targetView.getContext(), "加载商品列表失败");
                targetView.endLoading();
            }
        });
    }

    private void loadMoreSuggestions(int index) {
        UseCase.RequestValues req = new UseCase.RequestValues();
        // The index comes straight from the list view's load-more callback.
        req.add("index", index);
        req.add("pageSize", Constants.PAGE_SIZE);
        useCaseHandler.execute(fetchSuggestGoodsTask, req, new UseCase.UseCaseCallback<GoodsSuggestionResponse>() {
            @Override
            public void onSuccess(GoodsSuggestionResponse response) {
                List<GoodItemData> items = response.getDetail().getList();
                CompactUtilsSnapcode.addAllNoSame(suggestionAdapter, items);
                // Passing true keeps load-more open after every page, whatever number of items
                // came back.
                targetView.endLoadMore(true);
            }

            @Override
            public void onError() {
                ToastUtils.showToast(targetView.getContext(), "加载商品列表失败");
                // The failed page may be asked for again.
                targetView.endLoadMore(true);
            }
        });
    }
}
