/*
 * Shows a bundled HTML text under a title. Subclasses choose both by overriding getTitleText and
 * getTextResId, which init and loadData read, and the back row closes the screen.
 */
package com.veltevik.ui.user;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.veltevik.R;
import com.veltevik.frame.ui.activity.BaseActivity;
import com.veltevik.frame.ui.barlibrary.ImmersionBar;

import java.util.Scanner;

/**
 * 用户协议: shows the text shipped in res/raw in the web view. UserYinSiActivity shows the
 * privacy policy the same way.
 */
public class UserXieYiActivity extends BaseActivity {

    @BindView(R.id.linear_back)
    LinearLayout linearBack;
    @BindView(R.id.linear_top)
    LinearLayout linearTop;
    @BindView(R.id.webView)
    WebView webView;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_user_xieyi;
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(R.id.linear_top)
                .navigationBarColor(R.color.statebar)
                .statusBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    public void init() {
        ((TextView) findViewById(R.id.tv_title)).setText(getTitleText());
    }

    @Override
    public void loadData() {
        // The \A delimiter matches only at the start of input, so next() returns the whole UTF-8
        // file as one token; the resource must not be empty, since next() throws when there is no
        // token.
        Scanner scanner = new Scanner(getResources().openRawResource(getTextResId()), "UTF-8").useDelimiter("\\A");
        // The text is rendered as HTML with a null base URL.
        webView.loadDataWithBaseURL(null, scanner.next(), "text/html", "utf-8", null);
        scanner.close();
    }

    /**
     * Defaults for the user agreement; HelpActivity and UserYinSiActivity override both this and
     * getTextResId.
     */
    protected String getTitleText() {
        return "用户协议";
    }

    protected int getTextResId() {
        return R.raw.user_xieyi;
    }

    @OnClick({R.id.linear_back})
    public void OnClick(View view) {
        if (view.getId() == R.id.linear_back) {
            finish();
        }
    }
}
