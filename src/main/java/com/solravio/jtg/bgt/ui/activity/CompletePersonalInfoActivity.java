/*
 * Lets the user edit the company name, their own name and their post, prefilled from the extras
 * set by start, and submit them to the server. A tap on the apply button runs validateInput. Only
 * if it passes does the activity build an UpdateCompanyInfoBean from the three fields and call
 * ApiRequests.updateCompanyInfo. A success code sets RESULT_OK and finishes, while a non-zero code
 * keeps the form open.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.jtg.bgt.entity.BooleanResponse;
import com.solravio.jtg.bgt.entity.UpdateCompanyInfoBean;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import androidx.annotation.NonNull;

public class CompletePersonalInfoActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.et_company_name)
    EditText mEtCompanyName;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.et_post)
    EditText mEtPost;

    /**
     * Checks run in this order and stop at the first failure, so each tap passes at most one
     * message to showToast.
     */
    private boolean validateInput() {
        String companyName = mEtCompanyName.getText().toString();
        String name = mEtName.getText().toString();
        if (TextUtils.isEmpty(companyName)) {
            showToast("请输入公司名称");
            return false;
        }
        // Text is checked as typed, without trimming. Example: "ABC" fails the length check,
        // "12345" fails the digits-only check, and a four-letter name passes.
        if (companyName.length() < 4 || TextUtils.isDigitsOnly(companyName)) {
            showToast("请输入正确的公司名称");
            return false;
        }
        if (TextUtils.isEmpty(name)) {
            showToast("请输入您的名字");
            return false;
        }
        // Example: a one-character name is rejected, while a two-character name that is not all
        // digits passes.
        if (name.length() < 2 || TextUtils.isDigitsOnly(name)) {
            showToast("请输入正确的姓名");
            return false;
        }
        // The post only has to be non-empty; no length or digit check applies to it.
        if (TextUtils.isEmpty(mEtPost.getText())) {
            showToast("请输入您的岗位");
            return false;
        }
        return true;
    }

    /**
     * Extras are keyed companyName, name and work, and initViews reads them back under the same
     * keys.
     */
    public static void start(Fragment fragment, String companyName, String name, String work, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), CompletePersonalInfoActivity.class);
        intent.putExtra("companyName", companyName);
        intent.putExtra("name", name);
        intent.putExtra("work", work);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_complete_personal_info;
    }

    @Override
    protected void initViews() {
        super.initViews();
        mTitle.setText("完善资料");
        mEtCompanyName.setText(getIntent().getStringExtra("companyName"));

        // Places the cursor after the prefilled company name so that typing appends to it.
        mEtCompanyName.setSelection(mEtCompanyName.getText().length());
        mEtName.setText(getIntent().getStringExtra("name"));
        mEtPost.setText(getIntent().getStringExtra("work"));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected ImmersionBar configImmersionBar(@NonNull ImmersionBar mImmersionBar) {
        return mImmersionBar.keyboardMode(21);
    }

    @OnClick({R.id.back, R.id.tv_apply})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_apply:
                if (validateInput()) {
                    // The loading indicator is shown only after validation passes, and it is
                    // dismissed in onComplete.
                    showLoading();
                    // Values are read again from the fields, so they match the text validateInput
                    // has just accepted.
                    UpdateCompanyInfoBean updateCompanyInfoBean = new UpdateCompanyInfoBean();
                    updateCompanyInfoBean.setCorpName(mEtCompanyName.getText().toString());
                    updateCompanyInfoBean.setName(mEtName.getText().toString());
                    updateCompanyInfoBean.setPost(mEtPost.getText().toString());
                    ApiRequests.updateCompanyInfo(updateCompanyInfoBean)
                            .compose(RxSchedulers.applySchedulers())
                            .subscribe(new Observer<BooleanResponse>() {
                                @Override
                                public void onSubscribe(Disposable d) {
                                    addDisposable2(d);
                                }

                                @Override
                                public void onNext(BooleanResponse booleanBaseResponse) {
                                    // A null response changes nothing. A non-zero code passes the
                                    // server message to showToast and keeps the screen open.
                                    if (booleanBaseResponse != null) {
                                        if (booleanBaseResponse.getCode() == 0) {
                                            showToast("修改成功");
                                            // RESULT_OK is set before finish, so the launching
                                            // fragment receives it together with the request code
                                            // from start.
                                            setResult(RESULT_OK);
                                            finish();
                                        } else {
                                            showToast(booleanBaseResponse.getMsg());
                                        }
                                    }
                                }

                                @Override
                                public void onError(Throwable throwable) {
                                    showError(throwable);
                                }

                                @Override
                                public void onComplete() {
                                    dismissLoading();
                                }
                            });
                }
                break;
        }
    }
}
