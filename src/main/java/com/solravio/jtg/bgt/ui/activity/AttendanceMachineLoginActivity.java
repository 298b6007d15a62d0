/*
 * Login form for attendance-machine mode. initViews fills in the account field from the stored
 * "attendance_account_id" value when that value is not empty. The login button checks that the
 * account field and then the password field are non-empty, and only then calls attemptLogin.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.jtg.bgt.base.MyApplication;

public class AttendanceMachineLoginActivity extends BaseActivity {
    private static final String TAG = "AttendanceMachineLoginA";


    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.et_account)
    EditText mEtAccount;
    @BindView(R.id.et_password)
    EditText mEtPassword;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_attendance_machine_login;
    }

    @Override
    protected void initViews() {
        super.initViews();
        mTitle.setText("考勤机模式");
        // The stored value is read with a default of "", and a non-empty result is shown in the
        // account field.
        String id = (String) MyApplication.getInstance().getSpUtils().getValue("attendance_account_id", "");
        if (!id.equals("")) {
            mEtAccount.setText(id);
        }
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.back, R.id.tv_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_login:
                // The account is checked before the password, so only the first missing field gets
                // a toast.
                if (mEtAccount.getText().toString().isEmpty()) {
                    showToast("项目码不能为空");
                } else if (mEtPassword.getText().toString().isEmpty()) {
                    showToast("密码不能为空");
                } else {
                    attemptLogin();
                }
                break;
            default:
                break;
        }
    }

    private void attemptLogin() {
    }
}
