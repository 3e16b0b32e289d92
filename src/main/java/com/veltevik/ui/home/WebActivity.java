/*
 * init sets up the page view and its title hook before loadData chooses what to show from the
 * intent, so a subclass that overrides init must call super first. A page address wins over a
 * picture; with neither, the view stays blank. Back steps through the page's history before
 * leaving the screen.
 */
package com.veltevik.ui.home;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.veltevik.R;
import com.veltevik.frame.ui.activity.BaseActivity;
import com.veltevik.logic.home.model.BannerBean;
import com.veltevik.util.Constants;

/**
 * Shows the page a banner of the older home links to (extra "url"), titled by the page. A banner
 * with no page shows its picture (BannerBean, or extra "filePath" from the message centre).
 */
public class WebActivity extends BaseActivity {

    protected TextView tvTitle;
    protected WebView webView;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_web;
    }

    @Override
    public void init() {
        tvTitle = findViewById(R.id.tv_title);
        webView = findViewById(R.id.webView);
        findViewById(R.id.linear_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // The title bar follows each page's own title and replaces whatever text init or a
                // subclass set.
                tvTitle.setText(title);
            }
        });
    }

    @Override
    public void loadData() {
        String url = getIntent().getStringExtra("url");
        String filePath = getIntent().getStringExtra("filePath");
        BannerBean banner = (BannerBean) getIntent().getSerializableExtra("BannerBean");
        // The filePath extra takes priority; the banner's own path is used only when that extra is
        // absent or empty.
        if (TextUtils.isEmpty(filePath) && banner != null) {
            filePath = banner.getFilePath();
        }
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        } else if (!TextUtils.isEmpty(filePath)) {
            // A picture is shown as a one-image HTML page scaled to the view's width. Its address
            // is the picture server prefix followed by the relative path.
            webView.loadDataWithBaseURL(null, "<img style=\"width:100%\" src=\"" + Constants.IP_PORT_DEFAULT_PICTURE + filePath + "\"/>",
                    "text/html", "utf-8", null);
        }
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
