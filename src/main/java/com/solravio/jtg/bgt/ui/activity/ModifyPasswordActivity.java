/*
 * Lets the user change the password: the old password and a new one typed twice are checked
 * locally and then sent in one request. Two eye icons switch masking on the new and confirmation
 * fields, where a selected icon means the text is masked. A commit click reads the three fields
 * into instance fields, and submitPasswordChange sends those values, so it must run only after
 * that read.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.jtg.bgt.entity.BaseResponse;
import com.solravio.jtg.bgt.helper.PasswordValidator;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ModifyPasswordActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.et_old_password)
    EditText mEtOldPassword;
    @BindView(R.id.et_new_password)
    EditText mEtNewPassword;
    @BindView(R.id.et_check_password)
    EditText mEtCheckPassword;
    @BindView(R.id.iv_show_pwd1)
    ImageView mIvShowPwd1;
    @BindView(R.id.iv_show_pwd2)
    ImageView mIvShowPwd2;

    /**
     * Filled on each commit click and read by submitPasswordChange; they keep the values of the
     * last attempt.
     */
    private String oldPassword;
    private String newPassword;
    private String checkPassword;

    public static void start(Context context) {
        context.startActivity(new Intent(context, ModifyPasswordActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_password;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {
        super.initViews();

        mTitle.setText(R.string.modify_password);

        // The fields start masked, so both icons start selected to match; the toggles decide by
        // isSelected.
        mIvShowPwd1.setSelected(true);
        mIvShowPwd2.setSelected(true);
    }

    @OnClick({R.id.back, R.id.btn_commit, R.id.iv_show_pwd1, R.id.iv_show_pwd2, R.id.tv_forget})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.iv_show_pwd1:
                // Selected means the text is masked, so this branch reveals it and clears the
                // flag; the first tap after the screen opens therefore shows the text.
                if (view.isSelected()) {
                    view.setSelected(false);
                    // visible password text
                    mEtNewPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    // Puts the cursor back at the end of the text after the input type changes; an
                    // empty field is skipped.
                    if (!TextUtils.isEmpty(mEtNewPassword.getText().toString())) {
                        mEtNewPassword.setSelection(mEtNewPassword.getText().length());
                    }
                } else {
                    view.setSelected(true);
                    // masked password text
                    mEtNewPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    if (!TextUtils.isEmpty(mEtNewPassword.getText().toString())) {
                        mEtNewPassword.setSelection(mEtNewPassword.getText().length());
                    }
                }
                break;
            // Same toggle as above for the confirmation field; the old-password field has no
            // toggle.
            case R.id.iv_show_pwd2:
                if (view.isSelected()) {
                    view.setSelected(false);
                    mEtCheckPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    if (!TextUtils.isEmpty(mEtCheckPassword.getText().toString())) {
                        mEtCheckPassword.setSelection(mEtCheckPassword.getText().length());
                    }
                } else {
                    view.setSelected(true);
                    mEtCheckPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    if (!TextUtils.isEmpty(mEtCheckPassword.getText().toString())) {
                        mEtCheckPassword.setSelection(mEtCheckPassword.getText().length());
                    }
                }
                break;
            case R.id.tv_forget:
                ForgetPasswordActivity.start(this, 0, 153);
                break;
            case R.id.btn_commit:
                oldPassword = mEtOldPassword.getText().toString();
                newPassword = mEtNewPassword.getText().toString();
                checkPassword = mEtCheckPassword.getText().toString();

                // Checks stop at the first failure, each with its own toast: an empty old
                // password, then a new one PasswordValidator rejects, then a confirmation that
                // differs. For example, a valid new password with a confirmation one character off
                // shows password_not_match and sends nothing.
                if (TextUtils.isEmpty(oldPassword)) {
                    showToastById(R.string.please_enter_old_password);
                    break;
                }
                if (!PasswordValidator.isValid(newPassword)) {
                    showToastById(R.string.password_rule_invalid);
                    break;
                }

                // equals is exact and case-sensitive, so "Abc" and "abc" do not match.
                if (!newPassword.equals(checkPassword)) {
                    showToastById(R.string.password_not_match);
                    break;
                }

                submitPasswordChange();
                break;
            default:
                break;
        }
    }

    private void submitPasswordChange() {
        showLoading();
        ApiRequests
                .changePassword(oldPassword, newPassword)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        // On success the screen closes after the toast; on failure it stays open
                        // with the server's message so the user can try again.
                        if (response.isSuccess()) {
                            showToastById(R.string.password_modify_success);
                            finish();
                        } else {
                            showToast(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        showError(e);
                    }

                    @Override
                    public void onComplete() {
                        // Loading ends here, after onNext has shown the result.
                        dismissLoading();
                    }
                });
    }
}
