/*
 * Shows a titled web page whose URL and title arrive as intent extras. initViews sets the title,
 * enables JavaScript and loads the URL; back finishes the activity.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;

public class ProtocolActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.web)
    WebView mWeb;

    /**
     * The only shown way to build the launch intent, putting url and title under the keys that
     * initViews reads.
     */
    public static void startProtocol(Context context, String url, String title) {
        Intent intent = new Intent(context, ProtocolActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title",title);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_registration_agreement;
    }

    /**
     * Nothing to load here; all setup happens in initViews.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {
        super.initViews();
        mTitle.setText(getIntent().getStringExtra("title"));
        WebSettings webSettings = mWeb.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // With a WebViewClient set, links open inside this WebView instead of being handed off to
        // another app.
        mWeb.setWebViewClient(new WebViewClient());
        mWeb.loadUrl(getIntent().getStringExtra("url"));
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
