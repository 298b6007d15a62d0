/*
 * Checks the password of the current account before moving on to NewAccountCheckActivity. The
 * account comes from getValue with an empty default and is shown read-only. The next button checks
 * that neither field is blank, then checkOriginalAccount asks the server. Code 0 opens the next
 * screen with the phone, and any other code shows the server message.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.jtg.bgt.entity.BaseResponse;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class OriginalAccountCheckActivity extends BaseActivity {

    @BindView(R.id.original_phone)
    TextView mOriginalPhone;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.original_pwd)
    EditText mOriginalPwd;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_original_account_check;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {
        super.initViews();
        mTitle.setText("原账号校验");
        // An absent value yields an empty string, which the next-click check then rejects.
        String account = (String) getValue("account", "");
        mOriginalPhone.setText(account);
    }

    /**
     * Shows loading and verifies the pair with the server. The outcome decides whether the flow
     * moves on.
     */
    private void checkOriginalAccount(String phone, String pwd) {
        showLoading();
        ApiRequests.checkAccountPassword(phone, pwd).compose(RxSchedulers.applySchedulers()).subscribe(new Observer<BaseResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable2(d);
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                // A null response does nothing here; loading is still dismissed in onComplete.
                if (baseResponse != null) {
                    if (baseResponse.getCode() == 0) {
                        // This screen is not finished, so backing out of the next step returns
                        // here.
                        NewAccountCheckActivity.start(activity, phone);
                    } else {
                        showToast(baseResponse.getMsg());
                    }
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

    @OnClick({R.id.back, R.id.next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.next:
                // Both inputs are trimmed, so whitespace-only entries count as empty and stop
                // before any request.
                String phone = mOriginalPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    showToast("登录账号为空");
                    return;
                }
                String pwd = mOriginalPwd.getText().toString().trim();
                if (TextUtils.isEmpty(pwd)) {
                    showToast("请输入原账号密码");
                    return;
                }
                checkOriginalAccount(phone, pwd);
                break;
            default:
                break;
        }
    }
}
