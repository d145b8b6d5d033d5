/*
 * Configures the shared list screen for either follows or fans. newInstance stores the type string
 * in the fragment arguments, which survive recreation, and both initPresenter and the title bar
 * read it back from there. Pull-to-refresh and load-more are on and rows are drawn by
 * FollowListAdapter. Cell taps do nothing, and the progress and inner loading, empty and error
 * callbacks are empty.
 */
package com.zebra.app.ucenter.follow;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.zebra.app.R;
import com.zebra.app.baselist.BaseListFragment;
import com.zebra.app.baselist.BaseListPresenter;
import com.zebra.app.baselist.SimpleAdapter;
import com.zebra.app.utils.ActionBarHelper;

public class FollowListFragment extends BaseListFragment {

    private static final String TYPE_FOR_PAGE = "type_for_page";
    private String mType;

    public static FollowListFragment newInstance(String type) {
        FollowListFragment followListFragment = new FollowListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(TYPE_FOR_PAGE, type);
        followListFragment.setArguments(bundle);
        return followListFragment;
    }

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

        // Only newInstance sets the arguments, so the fragment has to be created through it for
        // getArguments() to be non-null here.
        return new FollowListPresenter(getArguments().getString(TYPE_FOR_PAGE));
    }

    @Override
    protected SimpleAdapter initAdapter() {
        return new FollowListAdapter();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setUpView() {
        super.setUpView();
    }

    @Override
    protected boolean isHasTitleBar() {
        // This needs the fragment's view, so it works only once the view exists.
        actionBarHelper = new ActionBarHelper(getView());
        // "1" shows the follows title. Any other value shows the fans title, and so does a missing
        // one, because equalsIgnoreCase returns false for null. This matches the URL choice in
        // FollowListPresenter.
        actionBarHelper.setTitle("1".equalsIgnoreCase(getArguments().getString(TYPE_FOR_PAGE)) ? "我的关注" : "我的粉丝");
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
