/*
 * Shows a dialog that asks the user to accept an authorization agreement, then fetches a
 * third-party health token. The constructor puts a clickable agreement link into the checkbox text
 * and wires the ensure button. Ensure only shows a toast until the box is ticked; after that,
 * requestToken shows loading, calls the API and stores any non-empty token. The host fragment
 * supplies the context and user id, and receives the subscription and the loading, error and toast
 * calls.
 */
package com.solravio.jtg.bgt.ui.dialog;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import cn.calririo.BaseDialog;

import com.hjq.toast.ToastUtils;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseFragment;
import com.solravio.jtg.bgt.entity.HealthBaseResponse;
import com.solravio.jtg.bgt.entity.TokenResp;
import com.solravio.jtg.bgt.helper.MmkvStore;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import style.DialogStyle;

/**
 * ClassName:      HealthAuthDialogs
 * PackageName:    com.solravio.jtg.bgt.ui.dialog
 * Description:    健康授权相关的弹窗
 */
public class HealthAuthDialogs {
    public static class HealthAuthDialog extends BaseDialog.Builder<HealthAuthDialog> {
        private HealthAuthCallback callback;
        private CheckBox checkBox;
        /**
         * The fragment that supplies the user id and receives the loading, error and disposable
         * calls.
         */
        private BaseFragment host;

        public HealthAuthDialog(BaseFragment fragment) {
            super(fragment.getContext());
            host = fragment;
            setLayout(R.layout.dialog_health_auth_layout);
            setStyle(DialogStyle.STYLE_B);
            setGravity(Gravity.CENTER);
            setWidth((int) (QMUIDisplayHelper.getScreenWidth(getContext()) * 0.8));
            checkBox = (CheckBox) findViewById(R.id.remind);
            // LinkMovementMethod lets the ClickableSpan inside the checkbox text receive taps.
            checkBox.setMovementMethod(LinkMovementMethod.getInstance());
            // The %s is replaced by the agreement title, which becomes the colored, bold link.
            checkBox.setText(buildAgreementText("我已阅读并同意%s", R.color.theme_color));
            setOnClickListener(R.id.tv_ensure, new BaseDialog.OnDialogClickListener() {
                @Override
                public void onClick(BaseDialog dialog, View view) {
                    // An unticked box stops here after calling showToast, and no request is
                    // made.
                    if (!checkBox.isChecked()) {
                        fragment.showToast("请勾选隐私协议");
                        return;
                    }
                    requestToken();
                }
            });
        }

        private void requestToken() {
            host.showLoading();
            // The phone comes from PERPETUAL storage and the user id from host.getValue. Both
            // default to an empty string and are sent as they are.
            String phone = (String) MmkvStore.getInstance(getContext()).getValue(MmkvStore.StorageType.PERPETUAL, "phone", "");
            String userId = (String) host.getValue("user_uid", "");
            ApiRequests
                    .getThirdPartyToken(phone, userId)
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(new Observer<HealthBaseResponse<TokenResp>>() {
                        @Override
                        public void onSubscribe(Disposable disposable) {
                            host.addDisposable2(disposable);
                        }

                        @Override
                        public void onNext(HealthBaseResponse<TokenResp> response) {
                            // token stays null when the response fails or carries no data, and the
                            // callback below still runs with that null.
                            String token = null;
                            if (response.isSuccess()) {
                                TokenResp tokenResp = response.getData();
                                if (tokenResp != null) {
                                    token = tokenResp.getUserToken();
                                }
                            }
                            // A token is stored under health_token in GENERAL storage only when
                            // non-empty; an empty or null token still reaches the callback but is
                            // not saved.
                            if (!TextUtils.isEmpty(token)) {
                                MmkvStore.getInstance(getContext()).putValue(MmkvStore.StorageType.GENERAL, "health_token", token);
                                onAuthorized();
                            }
                            if (callback != null) {
                                callback.onTokenReceived(HealthAuthDialog.this, token);
                            }
                        }


                        @Override
                        public void onError(Throwable e) {
                            // RxJava does not call onComplete after onError, so dismissLoading in
                            // onComplete runs only after a stream that succeeds.
                            host.showError(e);
                        }

                        @Override
                        public void onComplete() {
                            host.dismissLoading();
                        }
                    });
        }

        private void onAuthorized() {
        }

        /**
         * Formats the text, then spans the first occurrence of the link text with a ClickableSpan
         * that shows a toast of it when tapped.
         */
        private SpannableStringBuilder buildAgreementText(String format, int color) {
            String linkText = "《授权登录协议》";
            String text = String.format(format, linkText);
            SpannableStringBuilder builder = new SpannableStringBuilder(text);
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    ToastUtils.show(linkText);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint paint) {
                    // super applies the default link color and underline; the calls after it
                    // replace them with the given color resource, no underline and fake bold.
                    super.updateDrawState(paint);
                    paint.setColor(ContextCompat.getColor(getContext(), color));
                    paint.setUnderlineText(false);
                    paint.setFakeBoldText(true);
                }
            };
            // The bounds come from indexOf: with 我已阅读并同意%s, the 8-character link starts at index 7
            // and ends at 15. SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of
            // the span.
            builder.setSpan(clickableSpan, text.indexOf(linkText), text.indexOf(linkText) + linkText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return builder;
        }

        public boolean isRemindChecked() {
            // Looks the checkbox up again and reads its state at call time.
            CheckBox remind = (CheckBox) findViewById(R.id.remind);
            return remind.isChecked();
        }

        public HealthAuthDialog setCallback(HealthAuthCallback callback) {
            this.callback = callback;
            return this;
        }

        public interface HealthAuthCallback {
            void onTokenReceived(HealthAuthDialog dialog, String token);
        }
    }
}
