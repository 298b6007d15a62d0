/*
 * Web page screen with a share button that the page itself turns on and off. Script in the page
 * calls sharePageIn with a URL to show the button and store that URL in pageUrl, or sharePageOut
 * to hide it. Tapping the button opens a three-column share dialog, and the chosen item sends
 * pageUrl to WeChat friends, WeChat Moments or the clipboard. start passes the address, title and
 * headers intent on to the base class's startWithExtras.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseWebActivity;
import com.solravio.jtg.bgt.helper.ClipboardHelper;
import com.solravio.jtg.bgt.share.ShareCallback;
import com.solravio.jtg.bgt.share.wechat.friends.WeChatFriendsShare;
import com.solravio.jtg.bgt.share.wechat.moments.WechatMomentsShare;
import com.solravio.jtg.bgt.ui.dialog.ShareDialog;

public class InspectionWebActivity extends BaseWebActivity {

    private static final String TAG = "InspectionWebActivity";

    @BindView(R.id.sub_action)
    ImageView subAction;

    /**
     * Written only by showShareButton, so it stays null until the page calls sharePageIn.
     */
    String pageUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ai_prediction_report;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The bridge is exposed to page script as the global object "android". Only its public
        // @JavascriptInterface methods are callable from the page.
        mBrowser.addJavascriptInterface(new ShareJsBridge(), "android");
        subAction.setImageResource(R.mipmap.ic_share);
    }

    @OnClick(R.id.sub_action)
    @Override
    public void onViewClicked(View view) {
        // The base class handles the other view ids; only sub_action is handled below.
        super.onViewClicked(view);
        int id = view.getId();
        if (id == R.id.sub_action) {
            Log.d(TAG, "onViewClicked() called with: pageUrl = [" + pageUrl + "]");
            final Context context = view.getContext();
            new ShareDialog.ShareDialogBuilder(context)
                    .setSpanCount(3)
                    .setShareItems(ShareDialog.getExtendedShareItems())
                    .setOnShareListener((builder, item) ->
                            performShare("检查报告",
                                    "点击详情查看检查报告", context, builder, item))
                    .show();
        }
    }

    private void performShare(String shareTitle,
                              String shareContent,
                              Context context,
                              ShareDialog.ShareDialogBuilder builder,
                              ShareDialog.ShareItem item) {
        // The dialog is closed before sharing whatever platform was picked, and a platform with no
        // case below does nothing.
        builder.dismiss();
        switch (item.platform) {
            case WeChat:
                WeChatFriendsShare friendsShare = new WeChatFriendsShare(new ShareCallback());
                // The launcher icon is decoded on each share and used as the share thumbnail.
                friendsShare.share(pageUrl, shareTitle, shareContent, BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
                break;
            case Moments:
                WechatMomentsShare momentsShare = new WechatMomentsShare(new ShareCallback());
                momentsShare.shareAppWithImageData(pageUrl, shareTitle, shareContent ,
                        BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
                break;
            case Copy: {
                ClipboardHelper.copyText(context, "share_url", pageUrl);
                showToast("复制成功");
                break;
            }
        }
    }

    private class ShareJsBridge {

        private void showShareButton(String pageUrl) {
            subAction.setVisibility(View.VISIBLE);
            InspectionWebActivity.this.pageUrl = pageUrl;
        }

        private void hideShareButton() {
            subAction.setVisibility(View.GONE);
        }

        /**
         * WebView calls these methods on a background thread, not the UI thread, so each posts its
         * view change to subAction.
         */
        @JavascriptInterface
        public void sharePageIn(String pageUrl) {
            Log.d(TAG, "sharePageIn() called with: pageUrl = [" + pageUrl + "]");
            subAction.post(() -> showShareButton(pageUrl));
        }

        @JavascriptInterface
        public void sharePageOut(String pageUrl) {
            Log.d(TAG, "sharePageOut() called");
            // The argument is ignored and the stored pageUrl is kept, so the Copy and share
            // actions still have the last URL if the button is shown again.
            subAction.post(this::hideShareButton);
        }
    }

    /**
     * @param context 上下文
     * @param url 请求的路径
     * @param title 标题
     */
    public static void start(Context context, String url, String title, Intent headers) {
        // headers is an Intent whose extras, such as the token put by InspectionStationActivity,
        // go to startWithExtras with the address and title.
        startWithExtras(InspectionWebActivity.class, context, url, title, headers);
    }
}
