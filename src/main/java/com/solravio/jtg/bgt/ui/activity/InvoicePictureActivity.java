/*
 * Shows an invoice image loaded by Glide from the "invoiceUrl" extra, lets the user open that same
 * URL full screen, and lets them enter an email address for the invoice identified by the "dataId"
 * extra. Both extras are read back from getIntent() on each use rather than stored in fields, so
 * the screen depends on being opened through start(). The email flow goes dialog, then
 * ApiRequests.bindEmail on the shared schedulers, and the screen finishes only when the server
 * reports success.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.jtg.bgt.entity.BaseResponse;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.dialog.EmailInputDialogs;
import com.solravio.jtg.bgt.utils.StringUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class InvoicePictureActivity extends BaseActivity {

    /**
     * Opens the screen for a result under the caller's requestCode, so the calling activity's
     * onActivityResult runs when this screen finishes.
     */
    public static void start(Activity activity, String dataId, String invoiceUrl, int requestCode) {
        Intent intent = new Intent(activity, InvoicePictureActivity.class);
        intent.putExtra("dataId", dataId);
        intent.putExtra("invoiceUrl", invoiceUrl);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initViews() {
        super.initViews();
        findViewById(R.id.back).setOnClickListener(this::onBackClick);
        ((TextView) findViewById(R.id.title)).setText("发票详情");
        // The same placeholder is used while loading and on error, so a URL that fails to load
        // still leaves an image in the view instead of an empty area.
        Glide.with(this).asBitmap().load(getIntent().getStringExtra("invoiceUrl"))
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.placeholder_l)
                        .error(R.mipmap.placeholder_l))
                .into((ImageView) findViewById(R.id.invoice));
        findViewById(R.id.look_action).setOnClickListener(this::onLookClick);
        findViewById(R.id.send_action).setOnClickListener(this::onSendClick);
    }

    @Override
    protected void initData() {

    }
    
    private void onBackClick(View view) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invoice_picture;
    }
    
    private void onLookClick(View view) {
        // Passes the unchanged URL from the intent, so the full-screen preview shows the same
        // image loaded above.
        PreviewImageActivity.start(this, getIntent().getStringExtra("invoiceUrl"));
    }
    
    private void onSendClick(View view) {
        EmailInputDialogs.EmailInputDialog emailDialog = new EmailInputDialogs.EmailInputDialog(this);
        emailDialog
                .setDialogTitle("电子发票发送指定邮箱")
                .setOnClickListener(R.id.l_action, (baseDialog, view1) -> baseDialog.dismiss())
                .setOnClickListener(R.id.r_action, (baseDialog, view1) -> {
                    String email = StringUtils.getText(emailDialog.getInput());
                    // Only emptiness is checked, not address format. Returning early leaves the
                    // dialog open, so the user can correct the input without reopening it.
                    if (TextUtils.isEmpty(email)) {
                        showToast("请输入邮箱");
                        return;
                    }
                    // The dialog is dismissed before the request starts, so the loading indicator
                    // shown by sendInvoiceEmail is not covered by the dialog.
                    baseDialog.dismiss();
                    sendInvoiceEmail(email);
                })
                .show();
    }

    private void sendInvoiceEmail(String email) {
        showLoading();
        // The "dataId" extra tells the server which invoice the address belongs to.
        ApiRequests.bindEmail(getIntent().getStringExtra("dataId"), email)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse response) {
                        // The server message is shown for both outcomes. Only a success finishes
                        // the screen; on failure the user stays here and can try again.
                        showToast(response.getMsg());
                        if (response.isSuccess()) {
                            finish();
                        }
                    }

                    @Override
                    public void onComplete() {
                        // The loading indicator is dismissed here once the stream completes. The
                        // error path goes to showError instead.
                        dismissLoading();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        showError(throwable);
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Hands the subscription to the base activity through addDisposable2.
                        addDisposable2(disposable);
                    }
                });
    }
}
