/*
 * Configures the shared list screen for the user's favourites: pull-to-refresh and load-more are
 * on, data comes from FavortListPresenter and rows are drawn by FavorteAdapter. Tapping a
 * favourite opens the simple moment detail for its moment id. The title bar is set up inside
 * isHasTitleBar. The progress and inner loading, empty and error callbacks are empty, so this
 * fragment shows none of those states itself.
 */
package com.zebra.app.ucenter.favourt;

import android.view.View;
import android.widget.ImageView;

import com.zebra.app.R;
import com.zebra.app.baselist.BaseListFragment;
import com.zebra.app.baselist.BaseListPresenter;
import com.zebra.app.baselist.SimpleAdapter;
import com.zebra.app.moment.momenttab.MomentListModel.MomentSimpleDetailActivity;
import com.zebra.app.ucenter.favourt.model.FavoriteModel;
import com.zebra.app.utils.ActionBarHelper;

public class FavortListFragment extends BaseListFragment {

    @Override
    protected boolean isCanPullToRefresh() {
        return true;
    }

    @Override
    protected boolean isCanLoadMore() {
        return true;
    }

    @Override
    protected BaseListPresenter initPresenter() {
        return new FavortListPresenter();
    }

    @Override
    protected SimpleAdapter initAdapter() {
        return new FavorteAdapter();
    }

    @Override
    protected boolean isHasTitleBar() {
        // Builds the title bar from getView(), so this only works once the fragment's view exists.
        // Returning true tells the base list that a title bar is present, and the back button
        // finishes the host activity.
        actionBarHelper = new ActionBarHelper(getView());
        actionBarHelper.setTitle("我的收藏");
        actionBarHelper.showTitlebarBack();
        ((ImageView) getView().findViewById(R.id.back_btn)).setImageResource(R.mipmap.back_btn_dark);

        findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        return true;
    }

    @Override
    protected void onCellClicked(Object item) {
        if(item != null && item instanceof FavoriteModel.DetailBean.ListBean){
            FavoriteModel.DetailBean.ListBean entity = (FavoriteModel.DetailBean.ListBean) item;
            // The moment id is passed on as its decimal string form.
            MomentSimpleDetailActivity.launch(getActivity(),entity.getMomentId()+"");
        }
    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void showProgressDialog(boolean dismissWhenTouchOutside) {

    }

    @Override
    public void hideProgressDialog() {

    }

    @Override
    public void showInnerFrameLoadLoading() {

    }

    @Override
    public void showInnerFrameLoadContent() {

    }

    @Override
    public void showInnerFrameLoadEmpty(String str) {

    }

    @Override
    public void showInnerFrameLoadError(String str) {

    }
}
