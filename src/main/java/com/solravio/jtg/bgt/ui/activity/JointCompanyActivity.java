/*
 * Shows a screen for applying to join a company. The header shows the company name and code from
 * the launch Intent, and a JointProjectFragment hosted in fragment_container lists the user's
 * projects. The select-all checkbox and the search box forward to that fragment. Confirm collects
 * the checked project jids, joins them with commas, and asks for confirmation in a two-button
 * dialog; only then does it call ApiRequests.joinProjects with the company id and code. The
 * subtitle opens a one-button explanatory dialog, and back and cancel just finish.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.jtg.bgt.entity.BaseResponse;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.dialog.DoubleButtonDialogs;
import com.solravio.jtg.bgt.ui.dialog.SingleButtonDialogs;
import com.solravio.jtg.bgt.ui.fragment.JointProjectFragment;
import com.solravio.jtg.bgt.ui.widget.ProjectTextView;
import com.solravio.jtg.bgt.ui.widget.SearchView;

import cn.calririo.BaseDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class JointCompanyActivity extends BaseActivity {
    private static final String TAG = "JointCompanyActivity";

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.subtitle)
    TextView mSubtitle;
    @BindView(R.id.project_name)
    ProjectTextView mProjectName;
    @BindView(R.id.search)
    SearchView mSearch;
    @BindView(R.id.select)
    CheckBox mSelect;

    private JointProjectFragment projectFragment;

    /**
     * Stores three extras under the keys "companyCode", "companyId" and "companyName". initViews
     * reads the name and code, and submitJoinRequest reads the id and code, so all three must be
     * passed.
     */
    public static void start(Context context, String companyCode, String companyId, String companyName) {
        Intent intent = new Intent(context, JointCompanyActivity.class);
        intent.putExtra("companyCode", companyCode);
        intent.putExtra("companyId", companyId);
        intent.putExtra("companyName", companyName);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_joint_company;
    }

    @Override
    protected void initViews() {
        super.initViews();
        mTitle.setText("加入企业");
        mSubtitle.setTextColor(ContextCompat.getColor(this, R.color.theme_color));
        mSubtitle.setText("说明");
        mSubtitle.setVisibility(View.VISIBLE);
        mProjectName.setText(String.format("申请加入：%s\n企业码：%s", getIntent().getStringExtra("companyName"), getIntent().getStringExtra("companyCode")));

        // The fragment is created and attached before the checkbox and search listeners are
        // registered, because both callbacks dereference projectFragment.
        projectFragment = JointProjectFragment.newInstance();
        replaceFragment(R.id.fragment_container, projectFragment);

        mSelect.setOnCheckedChangeListener(this::onSelectCheckedChanged);
        mSearch.setOnSearchClickListener(this::onSearch);
    }

    @Override
    protected void initData() {

    }

    /**
     * Shows the loading indicator and sends the comma-joined jid list. On code 0 it shows a
     * success toast, and any other code shows the server message; the activity stays open either
     * way. The loading indicator is dismissed in onComplete, and errors go to showError.
     */
    private void submitJoinRequest(String projectIds) {
        showLoading();
        ApiRequests.joinProjects(getIntent().getStringExtra("companyId"), getIntent().getStringExtra("companyCode"), projectIds)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse.getCode() == 0) {
                            showToast("申请成功");
                        } else {
                            showToast(baseResponse.getMsg());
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

    /**
     * Checking or unchecking the box sets every project in the fragment to the same checked state.
     */
    private void onSelectCheckedChanged(CompoundButton button, boolean checked) {
        projectFragment.setAllChecked(checked);
    }

    private void onSearch(String keyword) {
        projectFragment.setKeyword(keyword);
    }
    @OnClick({R.id.back, R.id.cancel, R.id.confirm, R.id.subtitle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
            case R.id.cancel:
                finish();
                break;
            case R.id.confirm:
                List<String> projectIds = projectFragment.getCheckedProjectJids();
                // An empty selection stops here with a toast, so no dialog opens and no request is
                // made.
                if (projectIds.isEmpty()) {
                    showToast("请选择要加入的项目");
                    return;
                }

                // Joins in list order with no trailing comma. For example, ["p1","p2","p3"] gives
                // "p1,p2,p3", and a single ["p1"] gives "p1".
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < projectIds.size(); i++) {
                    if (i != 0) {
                        builder.append(",");
                    }

                    builder.append(projectIds.get(i));
                }

                // The ensure button dismisses the dialog and submits, while the cancel button only
                // dismisses it, so nothing is sent unless the user confirms.
                new DoubleButtonDialogs.DoubleButtonBuilder(this)
                        .setTitle("温馨提示")
                        .setContentText("提交申请加入企业，当企业通过以后，您当前下面的项目权限会让企业相关管理人员查看和修改，如若造成相关法律纠纷，由您自主承担。您是否确认申请加入？")
                        .setCancelText("取消加入")
                        .setEnsureText("确定加入")
                        .setOnClickListener(R.id.tv_cancel, JointCompanyActivity::dismissCancelDialog)
                        .setOnClickListener(R.id.tv_ensure, (dialog, view1) -> onConfirmSubmit(builder, dialog, view1))
                        .show();
                break;
            case R.id.subtitle:
                new SingleButtonDialogs.SingleButtonBuilder(this)
                        .setTitleLegacy("说明")
                        .setContentTextLegacy("此列表只展示您当前所创建的项目，您被设定子管理员的项目，则不可以加入企业。")
                        .setEnsureTextLegacy("我知道了")
                        .setOnClickListener(R.id.tv_ensure, JointCompanyActivity::dismissInfoDialog)
                        .show();
                break;
            default:
        }
    }

    private static void dismissInfoDialog(BaseDialog dialog, View view) {
        dialog.dismiss();
    }

    private static void dismissCancelDialog(BaseDialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Dismisses the dialog first, then submits the builder's text. builder is not changed after
     * the dialog opens, so it holds the jids that were checked when confirm was tapped.
     */
    private void onConfirmSubmit(StringBuilder builder, BaseDialog dialog, View view) {
        dialog.dismiss();
        submitJoinRequest(builder.toString());
    }
}
