/*
 * Looks up a project's workers by ID card number, name, or both, and opens the inspection page for
 * the match. Start requires at least one non-empty field before calling listWorkers. One result
 * opens inspectionDetails directly. Several results open a selection dialog whose confirm goes
 * through onConfirmClick. None offers to register the person by ID card and name and open
 * inspectionDetails1. Every request shows loading, registers its disposable, and passes the stored
 * token as an intent extra.
 */
package com.solravio.jtg.bgt.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseFragment;
import com.solravio.jtg.bgt.entity.BaseResponse;
import com.solravio.jtg.bgt.entity.WorkerResponse;
import com.solravio.jtg.bgt.helper.MmkvStore;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.activity.WebActivity;
import com.solravio.jtg.bgt.ui.dialog.DoubleButtonDialogs;
import com.solravio.jtg.bgt.ui.dialog.WorkerSelectDialog;
import com.solravio.jtg.bgt.utils.ListUtil;
import com.solravio.jtg.bgt.utils.StringUtils;

import cn.calririo.BaseDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * 姓名/身份证号识别工人
 */

public class WorkerRecByNameFragment extends BaseFragment {

    /**
     * Set only by newInstance and used in every request and details URL here.
     */
    String projectId;

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_idcard)
    EditText etIdcard;

    public static WorkerRecByNameFragment newInstance(String projectId) {
        WorkerRecByNameFragment fragment = new WorkerRecByNameFragment();
        fragment.projectId = projectId;
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_worker_rec_by_name_layout;
    }

    @Override
    protected void lazyLoad() {

    }

    /**
     * Branches on the size of the returned list. For example, one worker opens its details page at
     * once, three open the selection dialog, and a null or empty list (per ListUtil) shows the
     * include dialog.
     */
    private void searchWorkersAndOpen(String idCard, String name) {
        showLoading();
        ApiRequests.listWorkers(projectId, idCard, name, null)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse<List<WorkerResponse>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseResponse<List<WorkerResponse>> response) {
                        List<WorkerResponse> list = response.getData();
                        if (ListUtil.isNotEmpty(list)) {
                            if (list.size() == 1) {
                                WebActivity.startWithIntent(requireContext(),
                                        String.format("%s/inspection/inspectionDetails?projectId=%s&workerId=%s",
                                                "https://web.example/#",
                                                projectId,
                                                list.get(0).getWorkerId())
                                        , "现场检查", new Intent().putExtra("token",
                                                (String) MmkvStore.getInstance(requireContext()).getGeneralValue("hais_token", "")));
                            } else {
                                WorkerSelectDialog.WorkerSelectBuilder builder = new WorkerSelectDialog.WorkerSelectBuilder(requireContext());
                                // The lambda keeps the builder so onConfirmClick can read the
                                // current selection when confirm is pressed.
                                builder.setWorkers(list).setButtonClick(R.id.confirm_action, (dialog, view) -> {
                                            onConfirmClick(builder, dialog, view);
                                        }
                                ).show();
                            }
                        } else {
                            new DoubleButtonDialogs.DoubleButtonBuilder(requireContext())
                                    .setContentText("当前人员未在此项目，识别失败。是否录入检测报告?")
                                    .setCancelText("不纳入")
                                    .setEnsureText("纳入")
                                    .setButtonClick(R.id.tv_cancel, (dialog, view) -> dialog.dismiss())
                                    .setButtonClick(R.id.tv_ensure, (dialog, view) -> {
                                        // Registration runs before the dismiss, and its result
                                        // arrives after the dialog has closed.
                                        checkWorkerByIdCardAndName();
                                        dialog.dismiss();
                                    }).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // RxJava does not call onComplete after onError, so this path ends with
                        // showError alone.
                        showError(e);
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }
                });
    }

    /**
     * Re-reads both EditTexts when called, so text edited after the search is what gets
     * registered. The second and third arguments are passed as null.
     */
    private void checkWorkerByIdCardAndName() {
        showLoading();
        ApiRequests.registerWorkerFace(projectId, null, null, StringUtils.getText(etIdcard), StringUtils.getText(etName))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseResponse<String> response) {
                        // A false success flag or empty worker id shows the server message. Only a
                        // non-empty id opens the inspectionDetails1 page.
                        if (!response.isSuccess() || TextUtils.isEmpty(response.getData())) {
                            showToast(response.getMsg());
                        } else {
                            String workerId = response.getData();
                            WebActivity.startWithIntent(requireContext(),
                                    String.format("%s/inspection/inspectionDetails1?projectId=%s&workerId=%s",
                                            "https://web.example/#", projectId, workerId)
                                    , "现场检查", new Intent().putExtra("token",
                                            (String) MmkvStore.getInstance(requireContext()).getGeneralValue("hais_token", "")));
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
     * Requires a selected worker with a non-empty id before opening its page and dismissing.
     * Otherwise the "select a worker" toast appears and the dialog stays open.
     */
    private void onConfirmClick(WorkerSelectDialog.WorkerSelectBuilder builder, BaseDialog dialog, View view) {
        WorkerResponse worker = builder.getSelectedWorker();
        if (worker != null && !TextUtils.isEmpty(worker.getWorkerId())) {
            WebActivity.startWithIntent(
                    requireContext(),
                    String.format("%s/inspection/inspectionDetails?projectId=%s&workerId=%s",
                            "https://web.example/#", projectId, worker.getWorkerId()),
                    "现场检查",
                    new Intent().putExtra("token",
                            (String) MmkvStore.getInstance(requireContext())
                                    .getGeneralValue("hais_token", "")));
            dialog.dismiss();
        } else {
            showToast("请选择工人");
        }
    }

    @OnClick(R.id.start)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.start:
                String idCard = StringUtils.getText(etIdcard);
                String name = StringUtils.getText(etName);
                // Either field alone is enough. For example, idCard "" and name "Wang" searches
                // with both values, while two empty fields show the toast and send nothing.
                if (TextUtils.isEmpty(idCard) && TextUtils.isEmpty(name)) {
                    showToast("请输入身份证号或姓名");
                } else {
                    searchWorkersAndOpen(idCard, name);
                }
                break;
        }
    }
}
