/*
 * Shows a title and loads a URL in a WebView, taking both from the fragment arguments once the
 * views are bound. The back button passes navigation to the activity.
 */
package com.zebra.app.module.moment.fragment;

import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zebra.app.R;
import com.zebra.app.shopping.basic.archmvp.PresenterSupportFragment;

/**
 * A web page with a title bar; arguments "title" and "url".
 */
public class WebViewFragment extends PresenterSupportFragment {

    @BindView(R.id.shop_webview_wv)
    WebView mWebView;
    @BindView(R.id.shop_webview_title)
    TextView mTitleText;

    @Override
    protected int getLayoutId() {
        return R.layout.moment_webview;
    }

    @Override
    protected void onComponentDidMount() {
        // The arguments must be set before the fragment mounts; without them getArguments() is
        // null and this line throws.
        mTitleText.setText(getArguments().getString("title"));
        mWebView.loadUrl(getArguments().getString("url"));
    }

    @OnClick(R.id.shop_webview_back)
    public void backAction() {
        // getActivity() is null once the fragment is detached, and a click then does nothing.
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }
}
