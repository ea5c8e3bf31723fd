/*
 * Loads the page named by the intent's "url" extra into a WebView with JavaScript enabled. A
 * WebChromeClient copies each page title into the title bar. The return button steps back through
 * the WebView's history before it closes the screen.
 */
package com.selsazo.campuslist.ui.home.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selsazo.campuslist.R;
import com.selsazo.campuslist.base.BaseActivity;

/**
 * Shows the web page of the "url" extra (banner links, external recruitments, resumes); the
 * title follows the page's title and links open inside the page.
 */
public class HomeWebViewActivity extends BaseActivity {

    @BindView(R.id.mWebView)
    WebView mWebView;
    @BindView(R.id.mReturnButton)
    ImageView mReturnButton;
    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.iv_san)
    ImageView ivSan;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void initView() {
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Called for each page's title, so the bar shows the page now displayed, not only
                // the first one loaded.
                mTitle.setText(title);
            }
        });
    }

    @Override
    protected void initData() {
        String url = getIntent().getStringExtra("url");
        // Without the extra, nothing is loaded and the WebView stays blank, with no message.
        if (url != null) {
            mWebView.loadUrl(url);
        }
    }

    @OnClick(R.id.mReturnButton)
    public void onClick() {
        // Back first walks the WebView's own history; only when none is left does the activity
        // finish.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }
    }
}
