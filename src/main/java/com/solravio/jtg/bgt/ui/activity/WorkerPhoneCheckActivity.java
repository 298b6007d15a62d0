/*
 * Screens a worker's phone number before the worker joins a project. On load it fetches the
 * project's package quota and, when few slots remain, shows a tip with a clickable upgrade link.
 * Pressing next validates the number and then chains requests: first the blacklist notice, then
 * the phone check. The phone check's result code picks a dialog, a toast, or the dorm lookup that
 * finally opens the add-worker screen. The projectId and phone read from the intent in initViews
 * are shared by every request. Results from the add-worker and upgrade screens come back through
 * onActivityResult, which either resets the form, finishes with RESULT_OK, or reloads the quota
 * tip.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import cn.calririo.BaseDialog;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.jtg.bgt.entity.BaseResponse;
import com.solravio.jtg.bgt.entity.BlackNoticeResponse;
import com.solravio.jtg.bgt.entity.CheckPhoneResponse;
import com.solravio.jtg.bgt.entity.ChooseProjectResponse;
import com.solravio.jtg.bgt.entity.DormManageNotPaginatedResponse;
import com.solravio.jtg.bgt.helper.PackageDialogHelper;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.dialog.BlackNoticeDialog;
import com.solravio.jtg.bgt.ui.dialog.BreakContractTipDialog;
import com.solravio.jtg.bgt.ui.dialog.PetitionPagerTipDialog;
import com.solravio.jtg.bgt.ui.dialog.SingleButtonDialogs;
import com.solravio.jtg.bgt.utils.ListUtil;
import com.solravio.jtg.bgt.utils.StringUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class WorkerPhoneCheckActivity extends BaseActivity {
    /**
     * Request code for AddWorkerActivity and ApplyToProjectActivity; a RESULT_OK under it either
     * resets the form or finishes this screen, depending on the phone field.
     */
    private static final int REQUEST_ADD_WORKER = 1;
    /**
     * Request code for the upgrade screen, opened from the tip link or from the quota-exhausted
     * dialog; a RESULT_OK reloads the quota tip.
     */
    private static final int REQUEST_UPGRADE_PACKAGE = 2;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    /**
     * Holds the quota tip; it stays empty unless initData finds 30 or fewer slots left.
     */
    @BindView(R.id.package_info)
    TextView mTvPackageInfo;

    /**
     * Read once in initViews and sent with every request on this screen.
     */
    private String projectId;
    /**
     * Phone passed in by the caller, or null; it is separate from the local phone in onViewClicked
     * and decides both whether the input is locked and what happens after a worker is added.
     */
    private String phone;

    /**
     * 跳到单个添加工人
     *
     * @param activity    当前activity的实例
     * @param projectId   项目Id
     * @param projectName 项目名称
     * @param requestCode 请求码
     */
    public static void startForResult(Activity activity, String projectId, String projectName,String phone, int requestCode) {
        Intent intent = new Intent(activity, WorkerPhoneCheckActivity.class);
        intent.putExtra("project_id", projectId);
        intent.putExtra("project_name", projectName);
        // A non-empty phone prefills and locks the input, and makes a finished add return
        // RESULT_OK to this caller instead of clearing the form.
        intent.putExtra("phone",phone);
        activity.startActivityForResult(intent, requestCode);
    }
    /**
     * 跳到单个添加工人
     *
     * @param context     当前context的实例
     * @param projectId   项目Id
     * @param projectName 项目名称
     */
    public static void start(Context context, String projectId, String projectName) {
        Intent intent = new Intent(context, WorkerPhoneCheckActivity.class);
        intent.putExtra("project_id", projectId);
        // No phone extra is set, so the input stays editable and each finished add clears it for
        // the next worker.
        intent.putExtra("project_name", projectName);
        context.startActivity(intent);
    }

    /**
     * 跳到录入工人页面
     *
     * @param fragment    当前fragment的实例
     * @param projectId   项目Id
     * @param projectName 项目名称
     * @param requestCode 请求码
     */
    public static void startFromFragment(Fragment fragment, String projectId, String projectName,String phone, String workerCode,int requestCode) {
        Intent intent = new Intent(fragment.getContext(), WorkerPhoneCheckActivity.class);
        intent.putExtra("project_id", projectId);
        intent.putExtra("project_name", projectName);
        intent.putExtra("phone",phone);
        // Only goToAddWorker reads workerCode back from the intent, forwarding it to
        // AddWorkerActivity.
        intent.putExtra("workerCode",workerCode);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_worker_phone_check;
    }

    @Override
    protected void initViews() {
        super.initViews();
        mTitle.setText("工人入职");

        projectId = getIntent().getStringExtra("project_id");
        phone = getIntent().getStringExtra("phone");
        // A supplied number is locked, so the checks run on exactly what the caller passed.
        if(!TextUtils.isEmpty(phone)){
            mEtPhone.setText(phone);
            mEtPhone.setEnabled(false);
        }
    }


    @Override
    protected void initData() {
        // The loading indicator is dismissed in onComplete; onError hands the throwable to
        // showError instead.
        showLoading();
        ApiRequests.getPackageInfo(projectId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse<ChooseProjectResponse.PackageInfo>>() {
                    @Override
                    public void onNext(BaseResponse<ChooseProjectResponse.PackageInfo> response) {
                        if (response != null) {
                            if (response.getCode() == 0) {
                                ChooseProjectResponse.PackageInfo packageInfo = response.getData();
                                // A maxAuthPeople of zero or below shows no tip at all.
                                if (packageInfo != null && packageInfo.getMaxAuthPeople() > 0) {
                                    int leftAuthPeople = packageInfo.getMaxAuthPeople() - packageInfo.getAuthPeople();
                                    // Example: maxAuthPeople 100 with authPeople 80 leaves 20, so
                                    // the tip appears; with authPeople 60, 40 remain and nothing
                                    // is shown.
                                    if (leftAuthPeople <= 30) {
                                        final int limit = packageInfo.getMaxAuthPeople() - packageInfo.getAuthPeople();
                                        // The link label is passed as the final format argument,
                                        // so it appears in the text and can be located afterwards.
                                        String info = getString(R.string.package_upgrade_tip, packageInfo.getPackageName(), packageInfo.getMaxAuthPeople(), packageInfo.getAuthPeople(), limit, "升级套餐");
                                        SpannableString spannableString = new SpannableString(info);
                                        // The span covers the last occurrence of the
                                        // four-character label, so an earlier match inside the
                                        // package name cannot take the link.
                                        spannableString.setSpan(new ClickableSpan() {
                                            @Override
                                            public void onClick(@NonNull View widget) {
                                                UpgradePackageActivity.startFromActivity(activity, packageInfo.getProjectJid(), REQUEST_UPGRADE_PACKAGE);
                                            }
                                        }, info.lastIndexOf("升级套餐"), info.lastIndexOf("升级套餐") + 4, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                                        mTvPackageInfo.setText(spannableString);
                                        // Without LinkMovementMethod the TextView would not pass
                                        // taps to the ClickableSpan.
                                        mTvPackageInfo.setMovementMethod(LinkMovementMethod.getInstance());
                                    }
                                }
                            } else {
                                // A non-zero code shows the server message and leaves any earlier
                                // tip in place.
                                showToast(response.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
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

    @OnClick({R.id.back, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_next:
                // The trimmed text is validated, and the later requests send it trimmed as well.
                String phone = mEtPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    showToast("请输入员工手机号");
                    return;
                }
                // Only the length is checked, so any 11 characters pass; 10 or 12 characters show
                // the format toast.
                if (phone.length() != 11) {
                    showToast("请输入正确的手机号");
                    return;
                }
                hideKeyboard();
                // The blacklist check comes first; the phone check runs only after it, either
                // directly or from its dialog.
                checkBlackList();
                break;
            default:
                break;
        }
    }

    /**
     * Asks the server for a blacklist notice about the entered number. A non-null notice shows a
     * dialog: cancel stops the flow, and continue proceeds to checkWorkerPhone. No notice proceeds
     * straight away.
     */
    private void checkBlackList() {
        showLoading();
        ApiRequests.getBlackNotice(StringUtils.getText(mEtPhone), projectId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse<BlackNoticeResponse>>() {
                    @Override
                    public void onNext(BaseResponse<BlackNoticeResponse> response) {
                        // The response code is not inspected here; only the presence of data
                        // decides between the dialog and the phone check.
                        BlackNoticeResponse noticeResponse = response.getData();
                        if (noticeResponse != null) {
                            new BlackNoticeDialog.BlackNoticeBuilder(WorkerPhoneCheckActivity.this)
                                    .setNoticeInfo(noticeResponse)
                                    .setOnClickListener(R.id.cancel, (dialog, view) -> dismissDialog(dialog, view))
                                    .setOnClickListener(R.id.go_on, (dialog, view) -> dismissAndCheckWorkerPhone(dialog, view))
                                    .show();
                        } else {
                            checkWorkerPhone();
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onError(Throwable e) {
                        showError(e);
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }

                    private void dismissDialog(BaseDialog dialog, View v) {
                        dialog.dismiss();
                    }

                    private void dismissAndCheckWorkerPhone(BaseDialog dialog, View v) {
                        dialog.dismiss();
                        checkWorkerPhone();
                    }
                });
    }

    /**
     * Runs the phone check and branches on the response code. 0 opens add-worker, 1 offers joining
     * as an existing worker, and 2 shows the upgrade dialog when no slots remain. 3 handles
     * contract-breach and audit states, and 7 shows a petition notice. Each handled branch returns
     * early; every other path, including null data, ends at the toast below the switch.
     */
    private void checkWorkerPhone() {
        showLoading();
        ApiRequests.checkPhone(projectId, StringUtils.getText(mEtPhone))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<CheckPhoneResponse>() {
                    @Override
                    public void onNext(CheckPhoneResponse response) {
                        CheckPhoneResponse.DataBean data = response.getData();
                        switch (response.getCode()) {
                            case 0:
                                if (data != null) {
                                    // 手机号没有被使用
                                    goToAddWorker(data.getWorkerName()
                                            , data.getAuthType()
                                            , data.getIdentityCard()
                                            , data.isHasBlack());
                                    return;
                                }
                                // Null data falls to the toast after the switch.
                                break;
                            case 1:
                                if (data != null) {
                                    // 手机号已经被使用
                                    new SingleButtonDialogs.SingleButtonBuilder(activity)
                                            .setContentText("该工人是一名“在职工人”，不需要重新录入，可以直接加入项目！")
                                            .setEnsureText("加入项目")
                                            .setOnClickListener(R.id.tv_ensure, (dialog, view) -> joinExisting(data, dialog, view))
                                            .show();
                                    return;
                                }
                                break;
                            case 2:
                                if (data != null) {
                                    ChooseProjectResponse.PackageInfo packageInfo = data.getProjectPackageVO();
                                    // Example: maxAuthPeople 50 with authPeople 50 leaves 0, so
                                    // the upgrade dialog opens; with any slot left, or a max of 0,
                                    // the code falls through to the toast.
                                    if (packageInfo != null && packageInfo.getMaxAuthPeople() > 0) {
                                        int leftAuthPeople = packageInfo.getMaxAuthPeople() - packageInfo.getAuthPeople();
                                        if (leftAuthPeople <= 0) {
                                            // 项目可录入人数不足
                                            PackageDialogHelper.buildUpgradeDialog(activity, packageInfo, REQUEST_UPGRADE_PACKAGE)
                                                    .show();
                                            return;
                                        }
                                    }
                                }
                                break;
                            case 3:
                                if (data != null) {
                                    CheckPhoneResponse.BreakContractVo breakContractModel = data.getProjectWorkerBreakContractVo();
                                    // Defaults to 4 so that, with neither a breach record nor an
                                    // audit, the breach tip is shown.
                                    int status = 4;
                                    if (breakContractModel != null) {
                                        status = breakContractModel.getStatus();
                                    }
                                    // 存在审核记录时以审核状态为准
                                    CheckPhoneResponse.BreakContractAudit auditModel = data.getWkProjectWorkerBreakContractAudit();
                                    String rejectedCause;
                                    // An audit overrides the breach record. Example: a breach
                                    // record with status 4 plus an audit with status 3 ends in the
                                    // rejected dialog, showing the audit's refuse cause.
                                    if (auditModel != null) {
                                        status = auditModel.getStatus();
                                        rejectedCause = auditModel.getRefuseCause();
                                    } else {
                                        rejectedCause = "该工人违约信息确认真实，不予入职";
                                    }
                                    if (status == 4) {
                                        // 违约提示
                                        new BreakContractTipDialog.BreakContractTipBuilder(activity)
                                                .setContractInfo(breakContractModel)
                                                .setOnClickListener(R.id.cancel, (dialog, view) -> dismissBreakContractDialog(dialog, view))
                                                .setOnClickListener(R.id.go_on, (dialog, view) -> proceedBreakContract(breakContractModel, dialog, view))
                                                .show();
                                        return;
                                    } else if (status == 1) {
                                        // 入职审核中
                                        new SingleButtonDialogs.SingleButtonBuilder(WorkerPhoneCheckActivity.this)
                                                .setContentText("该工人已存在审核中的入职申请，请耐心等待审核结果，审核通过后可正常入职")
                                                .setTitle("入职审核中")
                                                .setEnsureText("确定")
                                                .setOnClickListener(R.id.tv_ensure, (dialog, view) -> dismissPendingDialog(dialog, view))
                                                .show();
                                        return;
                                    } else if (status == 3) {
                                        // 入职被拒绝
                                        new SingleButtonDialogs.SingleButtonBuilder(WorkerPhoneCheckActivity.this)
                                                .setContentText(rejectedCause)
                                                .setTitle("入职被拒绝")
                                                .setEnsureText("确定")
                                                .setOnClickListener(R.id.tv_ensure, (dialog, view) -> dismissRejectedDialog(dialog, view))
                                                .show();
                                        return;
                                    } else {
                                        goToAddWorker(data.getWorkerName()
                                                , data.getAuthType()
                                                , data.getIdentityCard()
                                                , data.isHasBlack());
                                        return;
                                    }
                                }
                                break;
                            case 7:
                                if (data != null) {
                                    // 信访
                                    new PetitionPagerTipDialog.PetitionPagerTipBuilder(WorkerPhoneCheckActivity.this)
                                            .setPetitionInfo(data.getLwLetterModel())
                                            .setOnClickListener(R.id.cancel, (dialog, view) -> dismissPetitionDialog(dialog, view))
                                            .setOnClickListener(R.id.go_on, (dialog, view) -> proceedToAddWorker(data, dialog, view))
                                            .show();
                                    return;
                                }
                            // Case 7 with null data falls through here and ends at the toast.
                            default:
                                break;
                        }
                        // Reached when a handled code's conditions fail, and for every unhandled
                        // code.
                        showToast(response.getMsg());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onError(Throwable e) {
                        showError(e);
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }


                    private void joinExisting(CheckPhoneResponse.DataBean data, BaseDialog dialog, View v) {
                        // onActivityResult treats a successful join like a finished add.
                        ApplyToProjectActivity.start(activity, "", projectId, getIntent().getStringExtra("project_name"), data.getWorkerJid(), null, null, null, null, null, REQUEST_ADD_WORKER);
                        dialog.dismiss();
                    }

                    private void proceedToAddWorker(CheckPhoneResponse.DataBean data, BaseDialog dialog, View v) {
                        dialog.dismiss();
                        goToAddWorker(data.getWorkerName()
                                , data.getAuthType()
                                , data.getIdentityCard()
                                , data.isHasBlack());
                    }


                    // Confirms with the breach record's jid; the outcome is only a toast, and the
                    // add-worker screen is not opened.
                    private void proceedBreakContract(CheckPhoneResponse.BreakContractVo breakContractVo, BaseDialog dialog, View v) {
                        dialog.dismiss();
                        confirmBreakContract(StringUtils.getText(mEtPhone), breakContractVo.getJid());
                    }

                    private void dismissBreakContractDialog(BaseDialog dialog, View v) {
                        dialog.dismiss();
                    }

                    private void dismissPendingDialog(BaseDialog dialog, View v) {
                        dialog.dismiss();
                    }

                    private void dismissRejectedDialog(BaseDialog dialog, View v) {
                        dialog.dismiss();
                    }

                    private void dismissPetitionDialog(BaseDialog dialog, View v) {
                        dialog.dismiss();
                    }
                });
    }

    /**
     * Sends the phone and breach record jid to the server and shows the returned message whatever
     * its code; no navigation follows.
     */
    private void confirmBreakContract(String phone, String contractJid) {
        showLoading();
        ApiRequests.verifyWorkerPhone(projectId, phone, contractJid)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        showToast(baseResponse.getMsg());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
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
     * Fetches the project's dorm list before opening AddWorkerActivity. The new worker's form
     * thereby gets the dorm count and any preselected dorm, along with the fields from the phone
     * check.
     */
    private void goToAddWorker(String workerName, String authType, String identityCard, boolean hasBlack) {
        showLoading();
        ApiRequests.getDormManageNotPaginated(projectId, DormManageActivity.DormType.Dorm)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<DormManageNotPaginatedResponse>() {
                    @Override
                    public void onNext(DormManageNotPaginatedResponse response) {
                        if (response != null) {
                            if (response.getCode() == 0) {
                                // These stay null, and the count stays 0, when the list is empty
                                // or null.
                                String dormChooseJid = null;
                                String dormChooseName = null;
                                int dormCount = 0;
                                List<DormManageNotPaginatedResponse.DataBean> list = response.getData();
                                if (ListUtil.isNotEmpty(list)) {
                                    dormCount = list.size();
                                    // Each chosen entry overwrites the previous one, so the last
                                    // with hasChoose wins. For example, three dorms with the
                                    // second and third chosen pass the third's jid and name, with
                                    // dormCount 3.
                                    for (DormManageNotPaginatedResponse.DataBean data : list) {
                                        if (data.isHasChoose()) {
                                            dormChooseJid = data.getJid();
                                            dormChooseName = data.getSubareaName();
                                        }
                                    }
                                }
                                // The result comes back under REQUEST_ADD_WORKER.
                                AddWorkerActivity.start(activity
                                        , getIntent().getStringExtra("project_id")
                                        , getIntent().getStringExtra("project_name")
                                        , StringUtils.getText(mEtPhone)
                                        , workerName
                                        , dormCount
                                        , dormChooseJid
                                        , dormChooseName
                                        , authType
                                        , identityCard
                                        , hasBlack
                                        , getIntent().getStringExtra("workerCode")
                                        , REQUEST_ADD_WORKER);
                            } else {
                                // A null response does nothing; a non-zero code shows the server
                                // message and does not navigate.
                                showToast(response.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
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
     * Results other than RESULT_OK are ignored, so a cancelled add-worker or upgrade screen leaves
     * the form as it was.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_ADD_WORKER:
                    // Without a caller-supplied phone the screen stays open for the next worker:
                    // the input is cleared and the quota reloaded, so the tip reflects the new
                    // count. With a supplied phone, success is passed back to the caller.
                    if(TextUtils.isEmpty(phone)){
                        mEtPhone.setText(null);
                        initData();
                    }else {
                        setResult(RESULT_OK);
                        finish();
                    }
                    break;
                case REQUEST_UPGRADE_PACKAGE:
                    // Clears the old tip first, because initData sets text only when 30 or fewer
                    // slots remain. Otherwise a stale tip would stay after an upgrade.
                    mTvPackageInfo.setText(null);
                    initData();
                    break;
            }
        }
    }
}
