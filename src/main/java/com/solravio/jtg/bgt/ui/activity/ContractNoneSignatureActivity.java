/*
 * Shows a contract's details as a web page inside a BrowserView and offers a sign button that
 * opens SignatureActivity. initViews reads the project, contract and worker ids from the launch
 * extras plus a stored token, and initData builds the page URL from them, so it relies on
 * initViews having run first. Two inner client classes drive the progress bar from page events. A
 * successful result for request code 0 closes this screen with RESULT_OK, so the launching
 * fragment also sees success.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.jtg.bgt.ui.widget.BrowserView;

import java.util.Map;

public class ContractNoneSignatureActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.browser_progress)
    ProgressBar mBrowserProgress;
    @BindView(R.id.web_view)
    BrowserView mBrowserView;

    private static final String TAG = "ContractNoneSignatureAc";
    /**
     * The request code that onActivityResult checks.
     */
    private static final int signRequestCode = 0;
    /**
     * Filled in initViews and read by initData to build the page URL.
     */
    private String token, projectId, contractId, workerId;

    /**
     * "name" and "jid" are passed on to SignatureActivity as the signer's name and the contract's
     * jid.
     */
    public static void start(Fragment fragment, int urlType, String projectName, String
            projectId, String contractName, String userName, String
                                     jid, String contractId, String workerId, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), ContractNoneSignatureActivity.class);
        intent.putExtra("urlType", urlType);
        intent.putExtra("project_name", projectName);
        intent.putExtra("project_id", projectId);
        intent.putExtra("title", contractName);
        intent.putExtra("name", userName);
        intent.putExtra("jid", jid);
        intent.putExtra("contractId", contractId);
        intent.putExtra("workerId", workerId);
        // The result comes back to the given fragment's onActivityResult under requestCode.
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contract_none_signature;
    }

    @Override
    protected void initData() {
        mBrowserView.setBrowserViewClient(new PageLoadClient(this));
        mBrowserView.setBrowserChromeClient(new ProgressChromeClient(mBrowserView));
        // The ids and token become query parameters, so their values must be set before this line
        // runs.
        String url = "https://www.portal.example/publicShare/contractDetails.html?projectJid=" + projectId +
                "&contractJid=" + contractId + "&userUid=" + workerId
                + "&token=" + token;
        Log.d(TAG, "initData() called");
        mBrowserView.loadUrl(url);
    }

    @Override
    protected void initViews() {
        super.initViews();

        mBack.setVisibility(View.VISIBLE);
        mTitle.setText(getIntent().getStringExtra("title"));
        projectId = getIntent().getStringExtra("project_id");
        contractId = getIntent().getStringExtra("contractId");
        workerId = getIntent().getStringExtra("workerId");
        // Read through BaseActivity.getValue under key "token3", falling back to an empty string.
        token = (String) getValue("token3", "");

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks must pass: an OK result for any other request code is ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == signRequestCode) {
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The browser is released before the base class tears down the activity.
        mBrowserView.release();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Keeps the web view's paused state in step with the activity lifecycle.
        mBrowserView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mBrowserView.onResume();
        super.onResume();
    }

    @OnClick({R.id.back, R.id.sign})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                // Back first walks the page's own history; the activity closes only when there is
                // nothing to go back to.
                if (mBrowserView.canGoBack()) {
                    mBrowserView.goBack();
                    return;
                }
                finish();
                break;
            case R.id.sign:
                // Forwards the project, signer name, title and jid from this activity's launch
                // extras.
                SignatureActivity.start(activity,
                        projectId,
                        getIntent().getStringExtra("project_name"),
                        getIntent().getStringExtra("name"),
                        getIntent().getStringExtra("title"),
                        getIntent().getStringExtra("jid"),
                        0, 0);
                break;
            default:
                break;
        }
    }

    /**
     * Shows the progress bar when a page starts loading, hides it when loading ends, and calls
     * hideHint from the base client.
     */
    private class PageLoadClient extends BrowserView.BrowserViewClient {

        public PageLoadClient(Context context) {
            super(context);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            mBrowserProgress.setVisibility(View.GONE);
            hideHint();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            mBrowserProgress.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Forwards the browser's 0 to 100 load progress to the progress bar.
     */
    private class ProgressChromeClient extends BrowserView.BrowserChromeClient {

        private ProgressChromeClient(BrowserView browserView) {
            super(browserView);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            mBrowserProgress.setProgress(newProgress);
        }

    }

    private String buildParams(Map<String, Object> params) {
        return null;
    }
}
