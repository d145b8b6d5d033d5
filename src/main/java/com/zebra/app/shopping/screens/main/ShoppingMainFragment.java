/*
 * Hosts the shopping main screen. It builds the presenter, supplies the suggestion list, its
 * adapter and a two-column grid, and ends the list's refresh and load-more states when the
 * presenter says so. A scroll listener darkens the search area as the list moves, and tryShare
 * overlays a share panel that the next back press removes.
 */
package com.zebra.app.shopping.screens.main;

import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.zebra.app.R;
import com.zebra.app.shopping.basic.ResultAction;
import com.zebra.app.shopping.basic.archmvp.PresenterSupportFragment;
import com.zebra.app.shopping.basic.archmvp.UseCaseHandler;
import com.zebra.app.shopping.basic.controls.ListView;
import com.zebra.app.shopping.basic.controls.ShareAttacher;
import com.zebra.app.shopping.domain.model.GoodItemData;
import com.zebra.app.shopping.domain.usecase.FetchSuggestBannersTask;
import com.zebra.app.shopping.domain.usecase.FetchSuggestGoodsTask;

import java.util.ArrayList;

public class ShoppingMainFragment extends PresenterSupportFragment implements Contract.View {
    @BindView(R.id.areaSearch)
    public View areaSearch;

    @BindView(R.id.lvSuggestion)
    public ListView lvSuggestion;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shopping_main;
    }

    @Override
    public void onComponentDidMount() {
        // Creating the presenter already wires the list and starts the first load, because its
        // constructor calls attachViewEvents and initPage.
        Contract.Presenter presenter = new Presenter(UseCaseHandler.getInstance(), this, new FetchSuggestGoodsTask(), new FetchSuggestBannersTask());
        this.setPresenter(presenter);
        lvSuggestion.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // The sum of all vertical deltas since the listener was added. It is used instead of
            // getScrollY, which is only logged beside it.
            int scrolledOffsetY = 0;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Log.d("spy", recyclerView.getScrollY() + "," + dy + "," + (scrolledOffsetY += dy));
                // The dark tint grows over the first 100 pixels and then holds. At 50 the factor
                // is 0.5 and the alpha is 255 times 0.5 times 0.3, truncated to 38; from 100 on it
                // stays at 76.
                double visibleDis = scrolledOffsetY / 100d;
                if (visibleDis > 1) visibleDis = 1;

                int tcolor = Color.argb((int) (255d * visibleDis * 0.3), 0, 0, 0);
                // The background is set only when the computed colour changes. color starts at 0,
                // which equals the fully transparent value at offset zero.
                if (color != tcolor) {
                    areaSearch.setBackgroundColor(color = tcolor);
                }
            }

            public int color;
        });
    }

    @Override
    public void setDataContext() {
    }

    public ListView getSuggestionListView() {
        return lvSuggestion;
    }

    @Override
    public void endLoading() {
        lvSuggestion.refreshComplete();
    }

    @Override
    public void endLoadMore(boolean hasMore) {
        lvSuggestion.loadMoreComplete(hasMore);
    }

    @Override
    public GoodsAdapter getSuggestionAdapter() {
        // Returns a new empty adapter on each call; the presenter keeps the one it gets first.
        return new GoodsAdapter(getContext(), new ArrayList<GoodItemData>());
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        GridLayoutManager layoutMgr = new GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL, false);
        layoutMgr.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Position 0 spans both columns and every other position one, giving a full-width
                // first row over a two-column grid.
                return position == 0 ? 2 : 1;
            }
        });
        return layoutMgr;
    }

    @Override
    public void setPresenter(Contract.Presenter presenter) {
        super.attachPresenter(presenter);
    }

    public void tryShare() {
        final ShareAttacher shareAttacher = new ShareAttacher(getContext());
        shareAttacher.attachOn(getLayoutRoot(), null);
        // The next back press detaches the share panel from the layout root. One hook is installed
        // per call.
        hookKeyBackOnce(new ResultAction<Boolean>() {
            @Override
            public Boolean execute() {
                shareAttacher.tryDeteachFrom(getLayoutRoot());
                return true;
            }
        });
    }
}
