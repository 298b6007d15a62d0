/*
 * A frame that hosts a BrowserView with JavaScript on and with media allowed to play without a
 * user gesture. After a page finishes loading, if it has the same origin as the last URL passed to
 * loadUrl, the view calls the page's setToken function with a value read from the activity. The
 * activity reference is set when the view is attached to a window and cleared when it is detached.
 * goBack's finish call and the token step therefore only act while the view is attached. The
 * pause, resume and release methods pass straight through to the BrowserView.
 */
package com.solravio.jtg.bgt.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.solravio.jtg.bgt.base.BaseActivity;

public class WebVideoView extends FrameLayout {
    private static final String TAG = "WebVideoView";

    private BrowserView browserView;

    private BaseActivity activity;

    private String loadedUrl;

    public WebVideoView(Context context) {
        // Chaining to the two-argument constructor means initBrowser runs exactly once for both
        // constructors.
        this(context, null);
    }

    public WebVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initBrowser();
    }

    private void initBrowser() {
        browserView = new BrowserView(getContext());
        addView(browserView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        WebSettings settings = browserView.getSettings();
        settings.setJavaScriptEnabled(true); //支持js
        //允许媒体无需用户手势即可自动播放
        settings.setMediaPlaybackRequiresUserGesture(false);
        // setBrowserChromeClient and setBrowserViewClient can later replace these clients.
        // Replacing the view client removes TokenViewClient and its token step.
        browserView.setBrowserChromeClient(new BrowserView.BrowserChromeClient(browserView));
        browserView.setBrowserViewClient(new TokenViewClient(activity));
    }

    public void loadUrl(String url) {
        // The URL is stored before loading so that onPageFinished can compare origins against it.
        loadedUrl = url;
        browserView.loadUrl(url);
    }

    /**
     * Two URLs share an origin when their schemes match ignoring case and their encoded
     * authorities (user info, host and port) match exactly. Same scheme and host with different
     * paths match, while an added port does not. A null URL or a missing scheme gives false.
     */
    private static boolean sameOrigin(String first, String second) {
        if (first == null || second == null) {
            return false;
        }
        Uri a = Uri.parse(first);
        Uri b = Uri.parse(second);
        return a.getScheme() != null
                && a.getScheme().equalsIgnoreCase(b.getScheme())
                && TextUtils.equals(a.getEncodedAuthority(), b.getEncodedAuthority());
    }

    public void goBack() {
        // The web history is tried first. The activity is finished only when there is no history
        // and the view is attached.
        if (browserView.canGoBack()) {
            browserView.goBack();
        } else {
            if (activity != null) {
                activity.finish();
            }
        }
    }

    public void release() {
        browserView.release();
    }

    public void pauseBrowser() {
        browserView.onPause();
    }

    public void resumeBrowser() {
        browserView.onResume();
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (getContext() instanceof Activity) {
            activity = (BaseActivity) getContext();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        activity = null;
    }

    public void setBrowserChromeClient(BrowserView.BrowserChromeClient chromeClient) {
        browserView.setBrowserChromeClient(chromeClient);
    }

    public void setBrowserViewClient(BrowserView.BrowserViewClient viewClient) {
        browserView.setBrowserViewClient(viewClient);
    }

    private class TokenViewClient extends BrowserView.BrowserViewClient {

        public TokenViewClient(Context context) {
            super(context);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Pages from other origins, including redirects to them, are skipped, so setToken only
            // runs on the origin of loadedUrl.
            if (!sameOrigin(loadedUrl, url)) {
                return;
            }
            if (activity == null) {
                return;
            }
            String token = (String) activity.getValue("token3", "");
            Log.d(TAG, "onPageFinished() called with: view = [" + view + "], url = [" + url + "]");
            // The script runs asynchronously in the page, and the null callback discards its
            // result.
            browserView.evaluateJavascript("javascript:setToken('" + token + "')", null);
        }
    }
}
