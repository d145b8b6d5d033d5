/*
 * Fragment that inflates a single list layout resource and adds no setup beyond its base class.
 */
package com.zebra.app.main;

import com.zebra.app.R;
import com.zebra.app.base.BaseFragment;

public class LivePbFragment extends BaseFragment {

    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_single_ptr_loadmore_listview;
    }

    @Override
    public void setUpView() {
        super.setUpView();

    }
}
