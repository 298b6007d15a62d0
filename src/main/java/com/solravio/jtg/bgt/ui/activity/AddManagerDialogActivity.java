/*
 * Shows a full-window, dialog-style form for adding a manager: name, post and phone, plus a
 * sub-company choice when more than one sub-company arrives in the "subCompany" extra. Confirm
 * checks the fields in order and then calls ApiRequests.addManager. On code 0 it hides the form
 * and shows a one-button notice, and only when that notice is dismissed does the activity set
 * RESULT_OK and close. subCompanies and companyId are shared between setup, the popup picker and
 * the submit step.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.jtg.bgt.entity.BooleanResponse;
import com.solravio.jtg.bgt.entity.ManagerAddBean;
import com.solravio.jtg.bgt.entity.SubCompanyResponse;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.dialog.SingleButtonDialogs;
import com.solravio.jtg.bgt.ui.popup.SubCompanyPopupWindow;
import com.solravio.jtg.bgt.utils.ListUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class AddManagerDialogActivity extends BaseActivity {
    @BindView(R.id.name)
    EditText mName;
    @BindView(R.id.post)
    EditText mPost;
    @BindView(R.id.phone)
    EditText mPhone;
    @BindView(R.id.company_name)
    TextView mCompanyName;
    @BindView(R.id.frame_layout)
    FrameLayout mFrameLayout;
    @BindView(R.id.linear_layout)
    LinearLayout mLinearLayout;

    /**
     * Filled only from the intent extra; popup rows are indexed straight into this same list.
     */
    private List<SubCompanyResponse.DataBean> subCompanies;
    /**
     * -1 means no sub-company has been chosen. Validation rejects only values below 0, and
     * submitManager sends null for any value not above 0.
     */
    private int companyId = -1;

    public static void start(Activity context, SubCompanyResponse subCompanyResponse, int requestCode) {
        Intent mIntent = new Intent(context, AddManagerDialogActivity.class);
        mIntent.putExtra("subCompany", subCompanyResponse);
        context.startActivityForResult(mIntent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_manager_dialog;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {
        super.initViews();
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        getWindow().setGravity(Gravity.CENTER);
        // start stores the response as a Serializable extra, so it is read back with
        // getSerializableExtra and cast.
        SubCompanyResponse subCompanyResponse = (SubCompanyResponse) getIntent().getSerializableExtra("subCompany");
        if (subCompanyResponse != null) {
            subCompanies = subCompanyResponse.getData();
        }
        // With one sub-company or none, the picker stays hidden, companyId keeps -1 and the
        // request goes out with a null company id. With two or more, the user must pick one before
        // confirming.
        if (ListUtil.isNotEmpty(subCompanies) && subCompanies.size() > 1) {
            mCompanyName.setVisibility(View.VISIBLE);
        } else {
            mCompanyName.setVisibility(View.GONE);
        }

    }

    @OnClick({R.id.confirm, R.id.cancel, R.id.company_name,R.id.frame_layout, R.id.linear_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.confirm:
                // Checks stop at the first failure, so only one toast shows: a filled name with an
                // empty post reports only the post. The company check applies only while the
                // picker is visible.
                if (TextUtils.isEmpty(mName.getText().toString())) {
                    showToast("请填写姓名");
                } else if (TextUtils.isEmpty(mPost.getText().toString())) {
                    showToast("请填写职位");
                } else if (TextUtils.isEmpty(mPhone.getText().toString())) {
                    showToast("请填写手机号");
                } else if (mCompanyName.getVisibility() == View.VISIBLE && companyId < 0) {
                    showToast("请选择分子公司");
                } else {
                    submitManager();
                }
                break;
            case R.id.cancel:
                onBackPressed();
                break;
            case R.id.company_name:
                hideKeyboard();
                // The popup is posted 100 ms later so the keyboard is hidden before the drop-down
                // is anchored under mCompanyName.
                new Handler().postDelayed(this::showSubCompanyPopup, 100);
                break;
            // Taps on frame_layout close the form the same way cancel does. linear_layout is
            // listed in OnClick but falls through to default, so its taps do nothing and do not
            // close the form.
            case R.id.frame_layout:
                onBackPressed();
                break;
            default:
        }
    }

    /**
     * 选择数据
     */
    private void onSubCompanySelected(SubCompanyPopupWindow.Builder builder, BaseQuickAdapter adapter, View view, int position) {
        // position indexes subCompanies directly, which holds because showSubCompanyPopup gives
        // the popup this same list.
        mCompanyName.setText(subCompanies.get(position).getName());
        companyId = subCompanies.get(position).getId();
        builder.dismissPopup();
    }

    /**
     * 展示子公司Popup
     */
    private void showSubCompanyPopup() {
        SubCompanyPopupWindow.Builder builder = new SubCompanyPopupWindow.Builder(activity);
        builder.setList(subCompanies);
        builder.showAsDropDown(mCompanyName);
        // The builder is captured so the selection callback can dismiss the popup it came from.
        builder.setOnItemClickListener((adapter, view, position) -> onSubCompanySelected(builder, adapter, view, position));
    }

    /**
     * 提交
     */
    private void submitManager() {
        showLoading();
        ManagerAddBean bean = new ManagerAddBean();
        bean.setUserName(mName.getText().toString());
        bean.setPostJob(mPost.getText().toString());
        bean.setWorkerPhone(mPhone.getText().toString());

        // An id of 0 or less is sent as null; with the -1 default, this is the no-company case.
        if (companyId > 0) {
            bean.setCompanyId(companyId);
        } else {
            bean.setCompanyId(null);
        }
        // The subscription is registered through addDisposable2. The loading indicator started
        // above is dismissed in onComplete.
        ApiRequests.addManager(bean).compose(RxSchedulers.applySchedulers()).subscribe(new Observer<BooleanResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable2(d);
            }

            @Override
            public void onNext(BooleanResponse response) {
                // A null response returns without showing any message.
                if (response == null) {
                    return;
                }
                // Code 0 means success. The form is hidden so only the notice shows, sized to 80%
                // of the screen width, e.g. 864 px on a 1080 px screen.
                if (response.getCode() == 0) {
                    mLinearLayout.setVisibility(View.GONE);
                    SingleButtonDialogs.SingleButtonBuilder builder = new SingleButtonDialogs.SingleButtonBuilder(activity)
                            .setGravity(Gravity.CENTER)
                            .setWidth((int) (QMUIDisplayHelper.getScreenWidth(activity) * 0.8));
                    builder.setContentTextLegacy("添加成功，新用户用手机号和默认密码<DEFAULT_PASSWORD>登录，老用户用之前账号及密码登录，无需注册。");
                    builder.setEnsureClickListenerLegacy(view -> {builder.dismiss();});
                    builder.show();
                    // The result is set and the activity closes on dismiss, not on the button
                    // itself, so any way of dismissing the notice still returns RESULT_OK to the
                    // caller.
                    builder.addOnDismissListener(dialog -> {
                        setResult(Activity.RESULT_OK);
                        onBackPressed();
                    });
                } else {
                    // Any other code shows the server's message and leaves the form open for
                    // another try.
                    showToast(response.getMsg());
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

}
