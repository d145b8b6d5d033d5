package com.zebra.app.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zebra.app.utils.ActionBarHelper;

/**
 * Base of the app's fragments: inflates getFragmentLayoutId() (a subclass may inflate its own view
 * in onCreateView instead), keeps the view in rootView and calls setUpView() once it exists.
 */
public class BaseFragment extends Fragment {
    protected View rootView;
    protected ActionBarHelper actionBarHelper;

    /**
     * 0 means no layout of this class's own.
     */
    public int getFragmentLayoutId() {
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getFragmentLayoutId() == 0) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        rootView = inflater.inflate(getFragmentLayoutId(), container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootView = view;
        setUpView();
    }

    public void setUpView() {
    }

    private ActionBarHelper getActionBarHelper() {
        if (actionBarHelper == null) {
            actionBarHelper = new ActionBarHelper(rootView);
        }
        return actionBarHelper;
    }

    public void showTitleBar() {
        getActionBarHelper().showTitleLayout();
    }

    public void showTitleBarBack() {
        getActionBarHelper().showTitlebarBack();
    }

    public void hideTitleBar() {
        getActionBarHelper().hideTitleLayout();
    }
}
