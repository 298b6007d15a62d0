/*
 * Shows a health page in an embedded BrowserView once a health token is available. On each
 * visibility change the token is read from MmkvStore. Without a token, a non-cancelable auth
 * dialog appears: its cancel button closes it and sends MainActivity back to its last tab, and its
 * callback loads the page with the returned token. With a stored token, the page is loaded only if
 * the view client reports that it is not loaded yet. Pause, resume and view destruction are all
 * passed on to the browser.
 */
package com.solravio.jtg.bgt.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import cn.calririo.BaseDialog;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseFragment;
import com.solravio.jtg.bgt.helper.MmkvStore;
import com.solravio.jtg.bgt.knet.ApiEndpoints;
import com.solravio.jtg.bgt.ui.activity.MainActivity;
import com.solravio.jtg.bgt.ui.dialog.HealthAuthDialogs;
import com.solravio.jtg.bgt.ui.widget.BrowserView;

/**
 * 健康页面，授权后在内置浏览器中加载
 */

public class HealthFragment extends BaseFragment {
    private static final String TAG = "HealthFragment";

    @BindView(R.id.browser)
    public BrowserView mBrowser;

    /**
     * Kept so that onVisibilityChanged can ask whether a page is already loaded and avoid loading
     * it again on each visit.
     */
    private BrowserView.BrowserViewClient browserClient;

    public static HealthFragment newInstance() {
        Bundle args = new Bundle();
        HealthFragment fragment = new HealthFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_health_layout;
    }

    @Override
    protected void initViews() {
        super.initViews();
        mBrowser.setBrowserChromeClient(new BrowserView.BrowserChromeClient(mBrowser));
        mBrowser.setBrowserViewClient(browserClient = new BrowserView.BrowserViewClient(requireContext()));
    }

    @Override
    public void onDestroyView() {
        // Runs before super.onDestroyView, so the browser is torn down first.
        mBrowser.onDestroy();
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        mBrowser.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        mBrowser.onResume();
        super.onResume();
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void onVisibilityChanged(boolean visible) {
        // With an empty default, a missing key leads to the authorize branch.
        String healthToken = (String) MmkvStore.getInstance(requireContext()).getGeneralValue("health_token", "");
        // without a stored token the user has to authorize first
        if (TextUtils.isEmpty(healthToken)) {
            new HealthAuthDialogs.HealthAuthDialog(this)
                    .setCancelable(false)
                    .setOnClickListener(R.id.tv_cancel, this::onCancelClicked)
                    .setCallback(this::handleAuthResult)
                    .show();
        } else {
            if (!browserClient.isPageLoaded()) {
                // The stored token is appended directly to the page URL constant.
                mBrowser.loadUrl(ApiEndpoints.HEALTH_PAGE_URL + healthToken);
            }
        }
    }

    private void onCancelClicked(BaseDialog dialog, View view) {
        dialog.dismiss();
        // When the host is not a MainActivity, cancel only closes the dialog.
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).selectLastTab();
        }
    }

    /**
     * An empty token leaves the dialog open and passes the failure text to showToast. A
     * non-empty one closes the dialog and loads the page directly.
     */
    private void handleAuthResult(HealthAuthDialogs.HealthAuthDialog dialog, String healthToken) {
        if (TextUtils.isEmpty(healthToken)) {
            showToast("授权失败，请重试");
        } else {
            dialog.dismiss();
            mBrowser.loadUrl(ApiEndpoints.HEALTH_PAGE_URL + healthToken);
        }
    }

    @Override
    protected String getPageName() {
        return this.getClass().getSimpleName();
    }
}
