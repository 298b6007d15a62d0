/*
 * Lets a user change the password of the account passed in the intent. The commit button first
 * runs validateInput, which checks the three fields and stores the old and new passwords in
 * fields; submitPasswordChange then sends them with the account to the server and closes the
 * screen on code 0. Each eye icon toggles its field between masked and visible text through one
 * shared helper.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.hjq.shape.view.ShapeTextView;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.jtg.bgt.entity.BaseResponse;
import com.solravio.jtg.bgt.helper.PasswordValidator;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.utils.StringUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ModifyPwdActivity extends BaseActivity {
    private ImageView backButton;
    private TextView titleText;
    private TextView phoneText;
    private EditText oldPwdEdit;
    private ImageView oldPwdEye;
    private EditText newPwdEdit;
    private ImageView newPwdEye;
    private EditText confirmPwdEdit;
    private ImageView confirmPwdEye;
    private ShapeTextView commitButton;

    private String account;
    /**
     * Written by validateInput and read by submitPasswordChange, so validation must run before
     * each submit.
     */
    String oldPassword;
    String newPassword;


    /**
     * The icon's selected state tracks masking: selected means masked. Tapping an unselected icon
     * masks the text and selects it; tapping a selected one shows the text. Fields allowing more
     * than one line keep the multi-line flag in both states.
     */
    private void togglePasswordVisibility(View view, EditText editText) {
        if (view.isSelected()) {
            view.setSelected(false);
            if (editText.getMaxLines() != 1) {
                editText.setInputType(InputType.TYPE_CLASS_TEXT |
                        InputType.TYPE_TEXT_FLAG_MULTI_LINE |
                        InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            } else {
                editText.setInputType(InputType.TYPE_CLASS_TEXT |
                        InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            }
            // Changing the input type can move the cursor, so it is put back at the end when there
            // is text.
            if (!TextUtils.isEmpty(editText.getText().toString())) {
                editText.setSelection(editText.getText().length());
            }
        } else {
            view.setSelected(true);
            if (editText.getMaxLines() != 1) {
                editText.setInputType(InputType.TYPE_CLASS_TEXT |
                        InputType.TYPE_TEXT_FLAG_MULTI_LINE |
                        InputType.TYPE_TEXT_VARIATION_PASSWORD);
            } else {
                editText.setInputType(InputType.TYPE_CLASS_TEXT |
                        InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }
            if (!TextUtils.isEmpty(editText.getText().toString())) {
                editText.setSelection(editText.getText().length());
            }
        }
    }

    /**
     * Checks stop at the first failure and show one toast: empty old password, then a new password
     * rejected by PasswordValidator, then a mismatched confirmation. For example, a new password
     * abc123 with confirmation abc124 reaches the third check only if PasswordValidator accepts
     * abc123, and then fails it.
     */
    private boolean validateInput() {
        oldPassword = StringUtils.getText(oldPwdEdit);
        newPassword = StringUtils.getText(newPwdEdit);
        String nots = StringUtils.getText(confirmPwdEdit);
        if (TextUtils.isEmpty(oldPassword)) {
            showToast("请输入旧密码");
            return false;
        }
        if (!PasswordValidator.isValid(newPassword)) {
            showToast("新密码不符合规则");
            return false;
        }
        // TextUtils.equals compares by content and treats two nulls as equal.
        if (!TextUtils.equals(newPassword, nots)) {
            showToast("两次输入的密码不一致");
            return false;
        }
        return true;
    }


    /**
     * Started from a Fragment so the result goes to that fragment's onActivityResult.
     */
    public static void start(Fragment fragment, String account, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), ModifyPwdActivity.class);
        intent.putExtra("account", account);
        fragment.startActivityForResult(intent, requestCode);
    }

    private void submitPasswordChange() {
        showLoading();
        // The account is sent unmasked; only the displayed phone text is masked in initData.
        ApiRequests.changePassword(account, oldPassword, newPassword)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Hands the subscription to the base activity through addDisposable2.
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseResponse next) {
                        // Code 0 means success; any other code shows the server's message and
                        // keeps the screen open for another try.
                        if (next.getCode() == 0) {
                            showToast("密码修改成功");
                            finish();
                        } else {
                            showToast(next.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        showError(e);
                    }

                    @Override
                    public void onComplete() {
                        // Dismisses the loading indicator after onNext has handled the response.
                        dismissLoading();
                    }
                });
    }

    private void goBack(View view) {
        finish();
    }

    private void toggleOldPwdVisibility(View view) {
        togglePasswordVisibility(view, oldPwdEdit);
    }

    private void toggleNewPwdVisibility(View view) {
        togglePasswordVisibility(view, newPwdEdit);
    }

    private void toggleConfirmPwdVisibility(View view) {
        togglePasswordVisibility(view, confirmPwdEdit);
    }

    @Override
    protected void initData() {
        // Needs initViews to have run first, since phoneText is looked up there.
        account = getIntent().getStringExtra("account");
        phoneText.setText(StringUtils.maskPhone(account));
    }

    @Override
    protected void initViews() {
        super.initViews();
        backButton = findViewById(R.id.back);
        titleText = findViewById(R.id.title);
        phoneText = findViewById(R.id.phone);
        oldPwdEdit = findViewById(R.id.old_pwd);
        oldPwdEye = findViewById(R.id.old_pwd_eye);
        newPwdEdit = findViewById(R.id.new_pwd);
        newPwdEye = findViewById(R.id.new_pwd_eye);
        confirmPwdEdit = findViewById(R.id.confirm_pwd);
        confirmPwdEye = findViewById(R.id.confirm_pwd_eye);
        commitButton = findViewById(R.id.commit);
        backButton.setOnClickListener(this::goBack);
        titleText.setText("修改密码");
        // All eye icons start unselected, so the first tap on each masks its field.
        oldPwdEye.setSelected(false);
        newPwdEye.setSelected(false);
        confirmPwdEye.setSelected(false);
        commitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is sent unless every check passes.
                if (validateInput()) {
                    submitPasswordChange();
                }
            }
        });
        oldPwdEye.setOnClickListener(this::toggleOldPwdVisibility);
        newPwdEye.setOnClickListener(this::toggleNewPwdVisibility);
        confirmPwdEye.setOnClickListener(this::toggleConfirmPwdVisibility);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_pwd;
    }
}
