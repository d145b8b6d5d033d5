/*
 * Fragment that shows a web page in a WebView below a title bar. Once its views are bound, it
 * clears the title and wires the back button to blank the page and close. It then loads the "url"
 * argument with JavaScript enabled and UTF-8 as the default text encoding.
 */
package com.zebra.app.shopping.basic;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import com.zebra.app.R;
import com.zebra.app.shopping.basic.archmvp.EffecitiveWorkFragment;
import com.zebra.app.shopping.basic.controls.TitlebarView;

/**
 * 这是内置网页fragment
 */

public class WsFragment extends EffecitiveWorkFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.shopping_page_ws;
    }

    @BindView(R.id.ctlWebView)
    public WebView ctlWebView;

    @BindView(R.id.ctlTitleBar)
    public TitlebarView ctlTitleBar;

    @Override
    protected void onComponentDidMount() {
        super.onComponentDidMount();
        this.ctlTitleBar.setTitle("");
        this.ctlTitleBar.setupBackButton(R.mipmap.back_btn_dark, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WsFragment.this.ctlWebView.loadUrl("about:blank");
                closePage();
            }
        });
        // The fragment's arguments must carry the page address under the key "url".
        String url = getArguments().getString("url");
        WebSettings webSettings = ctlWebView.getSettings();
        //设置支持javascript脚本
        webSettings.setJavaScriptEnabled(true);
        // This encoding applies to pages whose responses state no charset of their own.
        webSettings.setDefaultTextEncodingName("UTF-8");
        ctlWebView.loadUrl(url);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the loaded page and releases the web view when the fragment is destroyed.
        this.ctlWebView.loadUrl("about:blank");
        this.ctlWebView.destroy();
    }


}
