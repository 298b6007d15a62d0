/*
 * A web page screen built on BaseWebActivity, with a bottom button that collects an email address
 * and submits it together with the stored phone number. The button opens ReportInputDialog. Its
 * confirm callback rejects empty input with a toast; otherwise it dismisses the dialog and calls
 * updateEmailAndPhone with the email and the phone read from MmkvStore's PERPETUAL storage. The
 * message in the server's reply is shown as a toast.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseWebActivity;
import com.solravio.jtg.bgt.entity.BaseResponse;
import com.solravio.jtg.bgt.helper.MmkvStore;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.dialog.ReportInputDialog;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

public class HealthOrderActivity extends BaseWebActivity {

    @BindView(R.id.bottom)
    TextView bottom;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_health_order;
    }

    /**
     * Opens this class through BaseWebActivity.start with the given page address and default title.
     */
    public static void start(Context context, String pageUrl, String defaultTitle) {
        BaseWebActivity.start(HealthOrderActivity.class, context, pageUrl, defaultTitle);
    }

    @Override
    protected void initViews() {
        super.initViews();
        bottom.setOnClickListener(view -> showEmailDialog(view));
    }

    /**
     * The dialog's confirm value is named pwd but carries the email address.
     */
    private void showEmailDialog(View view) {
        new ReportInputDialog.Builder(this)
                .setOnConfirmListener((dialog, pwd) -> {
                    onEmailConfirmed(dialog, pwd);
                })
                .show();
    }

    private void onEmailConfirmed(ReportInputDialog.Builder dialog, String pwd) {
        // dismiss is called only after this empty check passes, so empty input never reaches the
        // request.
        if (TextUtils.isEmpty(pwd)) {
            showToast("请输入邮箱");
            return;
        }
        dialog.dismiss();
        submitEmail(pwd);
    }

    private void submitEmail(String pwd) {
        //这里的pwd表示邮箱
        MmkvStore mmkvStore = MmkvStore.getInstance(this);
        // A missing phone value defaults to the empty string, which is sent unchanged.
        String mobile = (String) mmkvStore.getValue(MmkvStore.StorageType.PERPETUAL,
                "phone", "");

        showLoading();
        ApiRequests.updateEmailAndPhone(pwd, mobile)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse response) {
                        // The message is toasted whatever the result; no response code is checked.
                        showToast(response.getMsg());
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        showError(e);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }
                });
    }
}
