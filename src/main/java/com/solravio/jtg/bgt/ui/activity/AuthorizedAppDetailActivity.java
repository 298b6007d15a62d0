/*
 * Shows one app authorization, passed in as a Parcelable under the "detail" extra, and lets the
 * user revoke it. The extra is read once into authResponse, which then feeds the logo, time,
 * validity and reason texts, the dialog wording and the revoke request. Tapping unbind opens a
 * two-button dialog, and confirming sends the unbind request keyed by the authorization's jid. A
 * success reply sets RESULT_OK and finishes, so the fragment that opened this screen with
 * startActivityForResult can tell that something changed.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.hjq.shape.view.ShapeTextView;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.jtg.bgt.entity.AuthorizedResponse;
import com.solravio.jtg.bgt.entity.BaseResponse;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.dialog.DoubleButtonDialogs;

import cn.calririo.BaseDialog;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 模块名：AuthorizedAppDetailActivity
 * 文件描述：授权详情
 */
public class AuthorizedAppDetailActivity extends BaseActivity {
    private ImageView backView;
    private TextView titleView;
    private ImageView logoView;
    private TextView timeView;
    private TextView validityView;
    private TextView contentView;
    private TextView protocolView;
    private ShapeTextView unbindView;

    private AuthorizedResponse authResponse;

    /**
     * The caller's fragment receives the result for requestCode. It gets RESULT_OK only after a
     * successful revoke. The app is passed under the same "detail" key that initData reads back.
     */
    public static void start(Fragment fragment, AuthorizedResponse app, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), AuthorizedAppDetailActivity.class);
        intent.putExtra("detail", app);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // The parcel is read once here. The dialog text and the revoke request later use this same
        // object rather than reading the intent again.
        authResponse = intent.getParcelableExtra("detail");

        // The bundled logo is used only when the app id equals that one fixed package name. Any
        // other id loads the placeholder image. RoundedCorners takes its radius in pixels, so the
        // corners are 8 px regardless of screen density.
        Glide.with(this)
                .asBitmap()
                .load(TextUtils.equals("com.solravio.jtg.mggz", authResponse.getAppId()) ? R.mipmap.gy_logo : R.mipmap.placeholder_s)
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.placeholder_s)
                        .transform(new RoundedCorners(8)))
                .into(logoView);
        timeView.setText(authResponse.getAuthTime());
        // A validity type of "1" shows the single-use label. Any other value shows the permanent
        // label, including null, because TextUtils.equals does not throw on null.
        validityView.setText(TextUtils.equals(authResponse.getValidityType(), "1") ? "单次有效" : "永久有效");
        contentView.setText(authResponse.getAuthCause());
    }

    /**
     * initData reads the views found here, so this must run before it.
     */
    @Override
    protected void initViews() {
        super.initViews();

        backView = (ImageView) findViewById(R.id.back);
        titleView = (TextView) findViewById(R.id.title);

        backView.setOnClickListener(this::onBackClicked);
        titleView.setText("授权详情");
        logoView = (ImageView) findViewById(R.id.logo);
        timeView = (TextView) findViewById(R.id.time);
        validityView = (TextView) findViewById(R.id.validity);
        contentView = (TextView) findViewById(R.id.content);
        protocolView = (TextView) findViewById(R.id.protocol);
        unbindView = (ShapeTextView) findViewById(R.id.unbind);

        protocolView.setOnClickListener(this::openUserAgreement);
        unbindView.setOnClickListener(this::showRevokeDialog);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_authorized_app_detail;
    }

    private void onBackClicked(View view) {
        finish();
    }

    private void showRevokeDialog(View view) {
        // The app name fills both %s slots, since the message names the app twice.
        new DoubleButtonDialogs.DoubleButtonBuilder(this)
                .setContentText(String.format("确认解除授权后，“%s”无法继续获取你已授权的个人信息，且将在24小时内通知“%s”删除你已授权的个人信息。", authResponse.getAppName(), authResponse.getAppName()))
                .setCancelText("取消")
                .setOnClickListener(R.id.tv_cancel, AuthorizedAppDetailActivity::onCancelRevoke)
                .setEnsureText("确认")
                .setOnClickListener(R.id.tv_ensure, this::onConfirmRevoke)
                .show();
    }

    /**
     * This can be static because it only dismisses the dialog it is given.
     */
    private static void onCancelRevoke(BaseDialog dialog, View v) {
        dialog.dismiss();
    }

    private void onConfirmRevoke(BaseDialog dialog, View v) {
        // The dialog is closed before the request starts, so the loading indicator is not shown
        // underneath it.
        dialog.dismiss();
        revokeAuthorization();
    }

    private void revokeAuthorization() {
        showLoading();
        ApiRequests.unbindAppAuth(authResponse.getJid())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // A code of 0 is the only success case. Any other code shows the server's
                        // message and leaves the user on this screen, so they can try again.
                        if (baseResponse.getCode() == 0) {
                            showToast("操作成功");
                            // setResult must come before finish, or the caller would get the
                            // default cancelled result.
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            showToast(baseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        showError(throwable);
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // The subscription is handed to the base activity's disposable tracking.
                        addDisposable2(disposable);
                    }
                });
    }

    private void openUserAgreement(View view) {
        // Opens the user authorization agreement in a WebActivity with a fixed title.
        WebActivity.start(this, "https://platform.example/#/userAgree", "用户授权协议");
    }

}
