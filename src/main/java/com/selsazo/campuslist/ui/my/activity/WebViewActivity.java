/*
 * Shows a titled web page. initView takes title and url extras from the launching intent and puts
 * the title in the header. It then enables JavaScript and loads a fixed base address with the url
 * extra appended as its type query parameter. The return button closes the screen.
 */
package com.selsazo.campuslist.ui.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selsazo.campuslist.R;
import com.selsazo.campuslist.base.BaseActivity;

public class WebViewActivity extends BaseActivity {

    @BindView(R.id.mWebView)
    WebView mWebView;
    @BindView(R.id.mReturnButton)
    ImageView ivReturn;
    @BindView(R.id.mTitle)
    TextView mtvTitle;
    @BindView(R.id.iv_san)
    ImageView ivSan;

    /**
     * The base ends in a question mark, so appending "type=" forms the first query parameter.
     */
    public static final String URL = "http://203.0.113.10/port/web.php?";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        mtvTitle.setText(title);
        String url = intent.getStringExtra("url");
        // JavaScript is off by default in WebView, so pages that rely on scripts need this set
        // before loading.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onReceivedTitle(WebView webView, String s) {
                super.onReceivedTitle(webView, s);

            }
        });
        mWebView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);

            }
        });
        // The url extra becomes the value of type; if the extra is absent, string concatenation
        // makes the value the text null.
        mWebView.loadUrl(URL+"type="+url);
        // This listener is set by hand and finishes the activity directly, without going through a
        // shared click method.
        ivReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WebViewActivity.this.finish();
            }
        });
    }
}
