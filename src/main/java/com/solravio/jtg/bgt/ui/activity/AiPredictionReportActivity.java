/*
 * Shows a project's AI warning report in a web page and adds two toolbar actions: a share button
 * that registers the share with the server and then sends a link to WeChat friends, and a feedback
 * button that opens a dialog and posts the chosen error type and typed text. The project id
 * arrives as an intent extra set by start, is read in initViews, and is reused by getUrl,
 * shareReport and the feedback path. Both network calls show a loading indicator, run through the
 * shared scheduler transformer, register their subscription with addDisposable2, and dismiss
 * loading in onComplete.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseWebActivity;
import com.solravio.jtg.bgt.entity.BaseResponse;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.share.ShareCallback;
import com.solravio.jtg.bgt.share.wechat.friends.WeChatFriendsShare;
import com.solravio.jtg.bgt.ui.dialog.FeedbackDialog;
import com.solravio.jtg.bgt.utils.StringUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class AiPredictionReportActivity extends BaseWebActivity {
    @BindView(R.id.sub_action)
    ImageView subAction;
    /**
     * Set from the "projectId" extra in initViews; it is null if the activity was launched without
     * that extra.
     */
    private String projectId;

    /**
     * The server's message is shown as returned, because onNext does not check isSuccess the way
     * shareReport does.
     */
    private void submitFeedback(String projectId, int errorType, String errorDescription) {
        showLoading();
        ApiRequests.submitProjectFeedback(projectId, errorType, errorDescription)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseResponse objectBaseResponse) {
                        showText(objectBaseResponse.getMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        showError(e);
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }
                });
    }

    private void shareReport() {
        showLoading();
        // Captured once so that the timestamp sent to the server is the same one embedded in the
        // shared link.
        long shareTime = System.currentTimeMillis();
        ApiRequests.shareProject(projectId, shareTime)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseResponse objectBaseResponse) {
                        if (objectBaseResponse.isSuccess()) {
                            // type=2 marks the shared variant of the report page, while getUrl
                            // builds the in-app one with type=1 and its own timestamp.
                            String url = String.format("%s/aiWarn?projectJid=%s&shareTime=%s&type=2", "https://platform.example/#", projectId, shareTime);
                            // The app launcher icon is used as the thumbnail of the shared web
                            // page.
                            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
                            new WeChatFriendsShare(new ShareCallback()).shareWebPage(url, "AI预警报告", "点击详情查看预警报告", bitmap);
                        } else {
                            showText("分享失败，请稍后重试");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        showError(e);
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }
                });
    }

    /**
     * Entry point for other screens; the id must be passed here because initViews reads it back
     * under the same "projectId" key.
     */
    public static void start(Context context, String projectId) {
        Intent intent = new Intent(context, AiPredictionReportActivity.class);
        intent.putExtra("projectId", projectId);
        startWithExtras(AiPredictionReportActivity.class, context, null, "项目详情页", intent);
    }

    @Override
    protected void initViews() {
        super.initViews();
        Intent intent = getIntent();
        projectId = intent.getStringExtra("projectId");

        // moreAction comes from the base class and becomes the share button here, while subAction
        // becomes the feedback button.
        moreAction.setImageResource(R.mipmap.ic_share);
        moreAction.setVisibility(View.VISIBLE);
        subAction.setImageResource(R.mipmap.ic_feedback);
        subAction.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.back, R.id.more_action, R.id.sub_action})
    @Override
    public void onViewClicked(View v) {
        int id = v.getId();
        if (id == R.id.back) {
            onBackPressed();
        } else if (id == R.id.more_action) {
            shareReport();
        } else if (id == R.id.sub_action) {
            // The builder is final so the confirm lambda can read the input view and the selected
            // option from it when the user taps confirm.
            final FeedbackDialog.Builder builder = new FeedbackDialog.Builder(this);
            builder.setViewClickListener(R.id.r_action, (dialog, v1) -> {
                EditText inputEt = builder.getInputView();
                int selectedOption = builder.getSelectedOption();
                // The dialog is closed first, then the feedback is sent with the option index
                // reported by the builder and the text from its input view.
                dialog.dismiss();
                submitFeedback(projectId, selectedOption, StringUtils.getText(inputEt));
            });
            builder.show();
        }
    }

    @Override
    protected String getUrl() {
        // The timestamp is taken at each call, so each load requests a different URL.
        return String.format("%s/aiWarn?projectJid=%s&shareTime=%s&type=1", "https://platform.example/#", projectId, System.currentTimeMillis());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ai_prediction_report;
    }
}
