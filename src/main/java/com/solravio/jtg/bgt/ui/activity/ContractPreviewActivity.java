/*
 * Shows a contract page in an embedded browser and optionally hands off to a signing screen. The
 * launch extras, chiefly urlType and the contract, project and user ids, choose one of several
 * page URLs in initData, and the token URLs also take a stored token. The two inner clients drive
 * the progress bar from page-load events. initViews shows the sign button only for a nonzero
 * businessType. A successful signing result is passed back to whoever started this screen, and the
 * screen then closes. Back navigation, from both the key and the toolbar arrow, walks the browser
 * history before closing the screen.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.kproduce.roundcorners.RoundButton;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.jtg.bgt.ui.widget.BrowserView;

public class ContractPreviewActivity extends BaseActivity {
    private static final String TAG = "ContractPreviewActivity";
    /**
     * Request code for SignatureActivity; onActivityResult matches it to recognise the signing
     * result.
     */
    private static final int REQUEST_SIGN = 0;
    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.web_view)
    BrowserView mBrowserView;
    @BindView(R.id.browser_progress)
    ProgressBar mBrowserProgress;
    @BindView(R.id.sign)
    RoundButton mSign;
    private String signerName;

    /**
     * Shows the progress bar when a page starts loading, then hides it and calls hideHint once the
     * page finishes.
     */
    private class PageStateClient extends BrowserView.BrowserViewClient {

        public PageStateClient(Context context) {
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
     * Copies the WebView load progress, which runs from 0 to 100, into the progress bar.
     */
    private class ProgressChromeClient extends BrowserView.BrowserChromeClient {

        private ProgressChromeClient(BrowserView parent) {
            super(parent);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            mBrowserProgress.setProgress(newProgress);
        }
    }

    /**
     * Puts no jid, project_name or businessType extra, so businessType reads as 0 in initViews and
     * the sign button stays hidden.
     */
    public static void start(Context context, int urlType, String title, String contractId, String userId, String projectId, String name) {
        Intent intent = new Intent(context, ContractPreviewActivity.class);
        intent.putExtra("urlType", urlType);
        intent.putExtra("title", title);
        intent.putExtra("contractId", contractId);
        intent.putExtra("workerId", userId);
        intent.putExtra("project_id", projectId);
        intent.putExtra("name", name);
        context.startActivity(intent);
    }

    /**
     * Passes inagurationPersonName under "project_name", which the sign click later forwards to
     * SignatureActivity. The fragment receives RESULT_OK after a completed signing.
     */
    public static void startForResult(Fragment fragment, int urlType, String title, String contractId, String jid, String userId, String inagurationPersonName, String projectId, String name, int businessType, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), ContractPreviewActivity.class);
        intent.putExtra("urlType", urlType);
        intent.putExtra("title", title);
        intent.putExtra("contractId", contractId);
        intent.putExtra("jid", jid);
        intent.putExtra("workerId", userId);
        intent.putExtra("project_name", inagurationPersonName);
        intent.putExtra("project_id", projectId);
        intent.putExtra("name", name);
        intent.putExtra("businessType", businessType);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contrac_preview;
    }

    @Override
    protected void initData() {
        // Both clients are set before loadUrl so that the first page's start, progress and finish
        // events reach the progress bar.
        mBrowserView.setBrowserViewClient(new PageStateClient(this));
        mBrowserView.setBrowserChromeClient(new ProgressChromeClient(mBrowserView));
        String projectId = getIntent().getStringExtra("project_id");
        String contractId = getIntent().getStringExtra("contractId");
        String jId = getIntent().getStringExtra("jid");
        String userId = getIntent().getStringExtra("workerId");
        // Stored token with an empty default; only URL types 0 to 2 append it.
        String token = (String) getValue("token3", "");
        String url = null;
        int urlType = getIntent().getIntExtra("urlType", -1);
        // Types 3 and 4 build the URL from contractId, while type 5 uses the "jid" extra instead.
        // Any other value, including the -1 default when urlType is absent, leaves url null.
        switch (urlType) {
            case 0://预览
                url = "https://www.contracts.example/publicShare/contractPreview.html?jid=" + contractId + "&token=" + token;
                break;
            case 1://合同
                // userUid takes the "workerId" extra, which start and startForResult fill from
                // their userId argument.
                url = "https://www.contracts.example/publicShare/contractDetails.html?projectJid=" + projectId + "&contractJid=" + contractId + "&userUid=" + userId + "&token=" + token;
                break;
            case 2:
                url = "https://www.contracts.example/publicShare/contractDetailsBySign.html?jid=" + contractId + "&token=" + token;
                break;
            case 3://待签署的合同
                url = "https://platform.contracts.example/#/contract/unsigned?contractSignatureJid=" + contractId;
                break;
            case 4:
                url = "https://platform.contracts.example/#/contract?contractSignatureJid=" + contractId;
                break;
            case 5:
                url = "https://platform.contracts.example/#/contract?contractSignatureJid=" + jId;
                break;
            default:
                break;
        }
        Log.d(TAG, "initData() called, urlType=" + urlType);
        mBrowserView.loadUrl(url);
    }

    @Override
    protected void initViews() {
        super.initViews();
        mBack.setVisibility(View.VISIBLE);
        mTitle.setText(getIntent().getStringExtra("title"));
        signerName = getIntent().getStringExtra("name");
        int businessType = getIntent().getIntExtra("businessType", 0);
        // For example, businessType 1 shows the first label, 2 shows the second, and 0 hides the
        // button whatever its text.
        mSign.setText(businessType == 1 ? "项目部签字确认" : "工人签字确认");
        mSign.setVisibility(businessType == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed signing leaves this preview open. Only an OK result with
        // REQUEST_SIGN forwards RESULT_OK and closes the screen.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_SIGN) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // The browser is released before the activity tears down its own state.
        mBrowserView.release();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key first steps back through the page history and closes the screen only when
        // there is no earlier page.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mBrowserView.canGoBack()) {
            mBrowserView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        // Pauses the browser together with the activity; onResume resumes it the same way.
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
                // Behaves like the back key: history first, then finish.
                if (mBrowserView.canGoBack()) {
                    mBrowserView.goBack();
                    return;
                }
                finish();
                break;
            case R.id.sign:
                // Every argument comes from the launching intent, so project_name, jid and
                // businessType hold values only when the screen was opened through startForResult.
                SignatureActivity.start(activity, getIntent().getStringExtra("project_id"), getIntent().getStringExtra("project_name"), getIntent().getStringExtra("name"), getIntent().getStringExtra("title"), getIntent().getStringExtra("jid"), getIntent().getIntExtra("businessType", 0), REQUEST_SIGN);
                break;
            default:
                break;
        }
    }
}
