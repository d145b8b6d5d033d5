/*
 * Shows one column's moment list with pull-to-refresh and load-more. getInstance stores the column
 * id in the arguments, and initPresenter reads it back to build a MomentTabPresenter that fetches
 * the pages. MomentItemAdapter draws the rows, and onCellClicked opens MomentSimpleDetailActivity
 * for the tapped item. The progress-dialog and inner-frame loading overrides are empty, so this
 * fragment shows nothing of its own for loading, empty or error states.
 */
package com.zebra.app.moment.momenttab;

import android.os.Bundle;

import com.zebra.app.baselist.BaseListPresenter;
import com.zebra.app.baselist.SimpleAdapter;
import com.zebra.app.module.moment.fragment.BaseListFragment;
import com.zebra.app.moment.momenttab.MomentListModel.MomentItemAdapter;
import com.zebra.app.moment.momenttab.MomentListModel.MomentListDataModel;
import com.zebra.app.moment.momenttab.MomentListModel.MomentSimpleDetailActivity;

public class HotFragment extends BaseListFragment{

    /**
     * Argument key that getInstance writes and initPresenter reads, so both must use this same
     * constant.
     */
    public static final String TAB_TYPE_KEY_PARAMS = "tab_type_key_params";

    public static final String TAB_TYPE_KEY_0 = "0";
    public static final String TAB_TYPE_KEY_1 = "1";
    public static final String TAB_TYPE_KEY_2 = "2";
    public static final String TAB_TYPE_KEY_3 = "3";
    public static final String TAB_TYPE_KEY_4 = "4";
    public static final String TAB_TYPE_KEY_5 = "5";

    /**
     * Stores the column id as a string, read back in initPresenter; column id 2 becomes "2", equal
     * to TAB_TYPE_KEY_2.
     */
    public static HotFragment getInstance(int columnId) {
        HotFragment hotFragment = new HotFragment();
        Bundle bundle = new Bundle();
        bundle.putString(TAB_TYPE_KEY_PARAMS, columnId + "");
        hotFragment.setArguments(bundle);
        return hotFragment;
    }

    @Override
    public void setUpView() {
        super.setUpView();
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
        // Relies on the arguments set in getInstance and passes the string on unchanged as the
        // presenter's columnId request parameter.
        String columnId = getArguments().getString(TAB_TYPE_KEY_PARAMS);
        return new MomentTabPresenter(columnId);
    }


    @Override
    protected SimpleAdapter initAdapter() {
        return new MomentItemAdapter();
    }

    @Override
    protected boolean isHasTitleBar() {
        return false;
    }

    @Override
    protected void onCellClicked(Object object) {
        // Rows that are not ListBean instances are ignored, so no screen is opened for them.
        if (object == null) {
            return;
        }
        if (object instanceof MomentListDataModel.DetailBean.ListBean){
            MomentListDataModel.DetailBean.ListBean model = (MomentListDataModel.DetailBean.ListBean) object;
            // The numeric id is sent as a string, so an item with id 42 opens the detail screen
            // with "42".
            MomentSimpleDetailActivity.launch(getActivity(),model.getId()+"");
        }
    }


    /**
     * The loading, empty and error callbacks below are left empty, so these states have no visible
     * effect from this fragment.
     */
    @Override
    public void showProgressDialog() {

    }

    @Override
    public void showProgressDialog(boolean cancelable) {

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
    public void showInnerFrameLoadEmpty(String s) {

    }

    @Override
    public void showInnerFrameLoadError(String s) {

    }

}
