package com.solravio.jtg.bgt.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The app's WebView: JavaScript and DOM storage on, mixed content allowed, lifecycle helpers and
 * clients with page-finished hooks.
 */
public class BrowserView extends WebView {

    public BrowserView(Context context) {
        this(context, null);
    }

    public BrowserView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.webViewStyle);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public BrowserView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
    }

    public void setBrowserViewClient(BrowserViewClient client) {
        setWebViewClient(client);
    }

    public void setBrowserChromeClient(BrowserChromeClient client) {
        setWebChromeClient(client);
    }

    /** Stops loading and frees the view; call when the screen is destroyed. */
    public void release() {
        stopLoading();
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeView(this);
        }
        removeAllViews();
        destroy();
    }

    public void onDestroy() {
        release();
    }

    /**
     * Page client. onPageFinished hands on to onPageLoadFinished, onPageFinished2 and
     * onPageFinished3, the hooks the screens override.
     */
    public static class BrowserViewClient extends WebViewClient {

        protected final Context context;
        private boolean pageLoaded;

        public BrowserViewClient(Context context) {
            this.context = context;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            pageLoaded = true;
            onPageLoadFinished(view, url);
            onPageFinished2(view, url);
            onPageFinished3(view, url);
        }

        public void onPageLoadFinished(WebView view, String url) {
        }

        /** Whether a page has finished loading in this client's view. */
        public boolean isPageLoaded() {
            return pageLoaded;
        }

        public void onPageFinished2(WebView view, String url) {
        }

        public void onPageFinished3(WebView view, String url) {
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // http(s) stays in the view; other schemes (tel:, weixin: ...) go to the system
            if (url.startsWith("http://") || url.startsWith("https://")) {
                return false;
            }
            try {
                android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_VIEW,
                        android.net.Uri.parse(url));
                intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } catch (android.content.ActivityNotFoundException ignored) {
                // no app for the scheme
            }
            return true;
        }
    }

    /** Chrome client bound to its view. */
    public static class BrowserChromeClient extends WebChromeClient {

        protected final BrowserView browserView;

        public BrowserChromeClient(BrowserView browserView) {
            this.browserView = browserView;
        }
    }
}
