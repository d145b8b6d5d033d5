/*
 * Defines the two sides of the shopping main screen: the view exposes its list, adapter, layout
 * manager and loading-end hooks, and the presenter starts the page load.
 */
package com.zebra.app.shopping.screens.main;

import android.support.v7.widget.RecyclerView;

import com.zebra.app.shopping.basic.archmvp.BaseView;
import com.zebra.app.shopping.basic.archmvp.IPresenter;
import com.zebra.app.shopping.basic.controls.ListView;

public class Contract {
    interface View extends BaseView<Presenter> {
       void endLoading();
       void endLoadMore(boolean hasMore);
       void setDataContext();
       GoodsAdapter getSuggestionAdapter();
       ListView getSuggestionListView();
       RecyclerView.LayoutManager getLayoutManager();
    }

    interface Presenter extends IPresenter {
        void initPage();
    }
}
