/*
 * Base activity that hosts a BrowserView page. start and startWithExtras put the URL and an
 * optional default title into the intent, and initData loads that URL. initViews sets the toolbar
 * title from the default title or the page's own title. After each page finishes loading on the
 * same origin as the start URL, it passes a token to the page's setToken JavaScript function. Back
 * steps through the browser history before closing, the more_action button closes at once, and
 * pause, resume and destroy are forwarded to the browser.
 */
package com.solravio.jtg.bgt.base;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.ui.widget.BrowserView;

/**
 * Description: H5页面Activity基类
 */
public abstract class BaseWebActivity extends BaseActivity {

    private static final String TAG = "BaseWebActivity";
    @BindView(R.id.browser)
    protected BrowserView mBrowser;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.more_action)
    protected ImageView moreAction;

    /**
     * Same as startWithExtras with no extra parameters.
     */
    public static <T extends BaseWebActivity> void start(Class<T> activityClass, Context context, String pageUrl, @Nullable String defaultTitle) {
        startWithExtras(activityClass, context, pageUrl, defaultTitle, null);
    }

    public static <T extends BaseWebActivity> void startWithExtras(Class<T> activityClass, Context context, String pageUrl, @Nullable String defaultTitle, @Nullable Intent extraParams) {
        Log.d(TAG, "start() called with: activityClass = [" + activityClass + "], context = [" + context + "], url = [" + pageUrl + "], defaultTitle = [" + defaultTitle + "], extraParams = [" + extraParams + "]");
        Intent intent = new Intent(context, activityClass);
        intent.putExtra("pageUrl", pageUrl);
        intent.putExtra("defaultTitle", defaultTitle);
        if (extraParams != null) {
            // Copied after pageUrl and defaultTitle, so extras using those keys replace them.
            intent.putExtras(extraParams);
        }
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        String pageUrl = getUrl();
        // A missing or empty pageUrl leaves the browser blank.
        if (!TextUtils.isEmpty(pageUrl)) {
            mBrowser.loadUrl(pageUrl);
        }
    }

    protected String getUrl() {
        return getIntent().getStringExtra("pageUrl");
    }

    private boolean isStartPageOrigin(String pageUrl) {
        String startUrl = getUrl();
        if (TextUtils.isEmpty(startUrl) || TextUtils.isEmpty(pageUrl)) {
            return false;
        }
        Uri start = Uri.parse(startUrl);
        Uri page = Uri.parse(pageUrl);
        return start.getScheme() != null && start.getScheme().equalsIgnoreCase(page.getScheme())
                && start.getHost() != null && start.getHost().equalsIgnoreCase(page.getHost())
                && start.getPort() == page.getPort();
    }

    @Override
    protected void initViews() {
        super.initViews();
        moreAction.setImageResource(R.mipmap.icon_qx_normal);
        moreAction.setVisibility(View.VISIBLE);
        mBrowser.setBrowserChromeClient(new BrowserView.BrowserChromeClient(mBrowser) {
            @Override
            public void onReceivedTitle(WebView webView, String title) {
                super.onReceivedTitle(webView, title);
                Log.d(TAG, "onReceivedTitle() called with: view = [" + webView + "], title = [" + title + "]");
                // A non-empty defaultTitle always wins; otherwise the page's own title is shown.
                String defaultTitle = getIntent().getStringExtra("defaultTitle");
                if (TextUtils.isEmpty(defaultTitle)) {
                    mTitle.setText(title);
                } else {
                    mTitle.setText(defaultTitle);
                }
            }
        });
        mBrowser.setBrowserViewClient(new BrowserView.BrowserViewClient(this) {
            @Override
            public void onPageLoadFinished(WebView webView, String url) {
                // Pages from other origins finish loading without receiving the token.
                if (!isStartPageOrigin(url)) {
                    return;
                }
                // The intent's token extra takes priority; otherwise the value stored under
                // new_token2 is used, with an empty string as its default.
                String token = getIntent().getStringExtra("token");
                if (TextUtils.isEmpty(token)) {
                    token = (String) getValue("new_token2", "");
                }
                Log.d(TAG, "onPageFinished() called with: url = [" + url + "]");
                // The token is placed inside single quotes in the script and the result callback
                // is null, so the return value is ignored.
                mBrowser.evaluateJavascript("javascript:setToken('" + token + "')", null);
            }
        });
    }

    @OnClick({R.id.back, R.id.more_action})
    public void onViewClicked(View view) {
        // Back goes through onBackPressed and so walks the web history, while more_action finishes
        // the activity directly.
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.more_action:
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Steps back through pages visited in the browser before leaving the activity.
        if (mBrowser.canGoBack()) {
            mBrowser.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        // The browser is torn down before the activity's own destroy handling runs.
        mBrowser.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Pausing the browser first suspends page activity while the activity is in the
        // background.
        mBrowser.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        mBrowser.onResume();
        super.onResume();
    }

}
