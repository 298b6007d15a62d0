/*
 * Shows a notice as a web page in a BrowserView, prints that page through the system print
 * service, and shares a link to the notice file with WeChat friends. initData builds the page URL
 * from the noticeId and templateId extras. The page client shows the progress bar while loading.
 * When loading finishes, it passes a stored token into the page, hides the bar and enables the
 * print button. fileUrl is the state shared by the share click and the request callback: the first
 * share click with no fileUrl fetches it through bindNoticeTemplate, stores it, then shares.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.shape.view.ShapeButton;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.jtg.bgt.entity.BaseResponse;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.share.ShareCallback;
import com.solravio.jtg.bgt.share.wechat.friends.WeChatFriendsShare;
import com.solravio.jtg.bgt.ui.widget.BrowserView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class QSafeNoticeShareActivity extends BaseActivity {

    private static final String TAG = "QSafeNoticeShareActivity";
    public static final int REQUEST_CODE = 1;
    /**
     * Null until requestNoticeUrl receives non-null data. Once set, later share clicks skip the
     * network request and reuse it for the rest of this activity instance.
     */
    private String fileUrl;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.browser_progress)
    ProgressBar mBrowserProgress;
    @BindView(R.id.web_view)
    BrowserView mBrowserView;
    /**
     * Enabled in onPageFinished3 after a page load finishes, which ties printing to a loaded page.
     */
    @BindView(R.id.print)
    ShapeButton mPrint;

    /**
     * Both ids travel as extras and are read again by initData and requestNoticeUrl, so the extra
     * keys must stay in step.
     */
    public static void start(Context context, String noticeId, String templateId) {
        Intent intent = new Intent(context, QSafeNoticeShareActivity.class);
        intent.putExtra("noticeId", noticeId);
        intent.putExtra("templateId", templateId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_q_safe_notice_share;
    }

    @Override
    protected void initViews() {
        super.initViews();
        mTitle.setText("通知书详情");
        // The page client toggles the progress bar and the print button. The chrome client feeds
        // load percentage into the bar. Both are inner classes so they can reach this activity's
        // views.
        mBrowserView.setBrowserViewClient(new BrowserPageClient(this));
        mBrowserView.setBrowserChromeClient(new BrowserProgressChromeClient(mBrowserView));
    }

    @Override
    protected void initData() {
        // The three %s slots take the page host prefix, then noticeId, then templateId. A missing
        // extra is null, and String.format writes it as the text "null" in the query.
        String url = String.format("%s/print/?noticeJid=%s&templateJid=%s",
                "https://web.example/#",
                getIntent().getStringExtra("noticeId"),
                getIntent().getStringExtra("templateId"));

        Log.d(TAG, "initData() called with: url = [" + url + "]");

        // Starting the load triggers onPageStarted and later onPageFinished3 in BrowserPageClient.
        mBrowserView.loadUrl(url);
    }

    /**
     * createPrintDocumentAdapter(String) needs API 21, hence the annotation. The adapter prints
     * whatever page the WebView currently holds, and the empty PrintAttributes builder leaves
     * paper and layout choices to the print dialog.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void printNotice() {
        String jobName = "NoticeDocument";
        PrintManager printManager = (PrintManager) this.getSystemService(Context.PRINT_SERVICE);
        PrintDocumentAdapter printAdapter = mBrowserView.createPrintDocumentAdapter(jobName);
        PrintAttributes attributes = new PrintAttributes.Builder().build();
        printManager.print(jobName, printAdapter, attributes);
    }

    @OnClick({R.id.back, R.id.print, R.id.share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;

            case R.id.print:
                // Matches printNotice's API requirement. Below API 21 the print click does
                // nothing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    printNotice();
                }
                break;

            case R.id.share:
                // Shares at once when the path is already known. Otherwise requestNoticeUrl
                // fetches the path, and its onNext shares.
                if (!TextUtils.isEmpty(fileUrl)) {
                    //分享到微信好友
                    new WeChatFriendsShare(new ShareCallback()).share(String.format("通知书请查收：\n%s",
                            "https://files.example/" + fileUrl));
                } else {
                    requestNoticeUrl();
                }
                break;

            default:
                break;
        }
    }

    private void requestNoticeUrl() {
        showLoading();
        // Sends the same two extras that initData put into the page URL, so the fetched file
        // belongs to the notice on screen.
        ApiRequests.bindNoticeTemplate(getIntent().getStringExtra("noticeId"),
                getIntent().getStringExtra("templateId"))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        Object data = baseResponse.getData();
                        if (null != data) {
                            // The cast assumes the response data is a String. Any other type
                            // throws ClassCastException inside onNext.
                            fileUrl = (String) data;
                            //oss的路径带了个"/",去掉
                            if (fileUrl.startsWith("/")) {
                                // After startsWith("/"), indexOf("/") is 0, so exactly one leading
                                // slash goes: "/a/b.pdf" becomes "a/b.pdf". This avoids a double
                                // slash after the file host prefix.
                                fileUrl = fileUrl.substring(fileUrl.indexOf("/") + 1);
                            }
                        }
                        // Runs even when data was null. shareNotice then finds fileUrl empty and
                        // nothing is shared or shown.
                        shareNotice();
                    }

                    @Override
                    public void onError(Throwable e) {
                        showError(e);
                    }

                    @Override
                    public void onComplete() {
                        // Pairs with showLoading at the start of requestNoticeUrl. It runs only
                        // when the stream completes, not from onError.
                        dismissLoading();
                    }
                });
    }

    /**
     * Builds the same message as the direct share in onViewClicked: the fixed prefix text, a
     * newline, the file host, then fileUrl.
     */
    private void shareNotice() {
        //分享到微信好友
        if (!TextUtils.isEmpty(fileUrl)) {
            new WeChatFriendsShare(new ShareCallback()).share(String.format("通知书请查收：\n%s",
                    "https://files.example/" + fileUrl));
        }
    }

    private class BrowserProgressChromeClient extends BrowserView.BrowserChromeClient {

        private BrowserProgressChromeClient(BrowserView browserView) {
            super(browserView);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // newProgress is the WebView's 0–100 load percentage, passed straight to the bar.
            mBrowserProgress.setProgress(newProgress);
        }
    }

    private class BrowserPageClient extends BrowserView.BrowserViewClient {

        public BrowserPageClient(Context context) {
            super(context);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // The bar becomes visible for every page start, including redirects and in-page
            // navigations the WebView reports.
            mBrowserProgress.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished3(WebView view, String url) {
            // Reads the value stored under key "token3" and casts it to String for the setToken
            // call below.
            String token = (String) getValue("token3", "");
            Log.d(TAG, "onPageFinished() called with: view = [" + view + "], url = [" + url + "]");

            // Only pages whose URL begins with the web host prefix receive the token. Pages on
            // other hosts still finish normally below.
            if (url != null && url.startsWith("https://web.example/")) {
                // The token is spliced between single quotes into a setToken call. The null
                // callback means the script's return value is ignored.
                mBrowserView.evaluateJavascript("javascript:setToken('" + token + "')", null);
            }

            // These three steps run after every finished page, whatever its host, so print stays
            // enabled once any page has loaded.
            mBrowserProgress.setVisibility(View.GONE);
            mPrint.setEnabled(true);
            hideHint();
        }
    }
}
