/*
 * Shows one complaint's details and lets the user open the handling-record form. A fragment opens
 * the screen through start, which packs the title, type and two ids into the intent. initViews
 * reads the title and type. initData fetches the complaint by its id, fills the worker, project
 * and contractor rows, and then reveals the processing, confirmation and adjustment sections for
 * which the handling list has entries. The fill-form button opens ComplainRecordWriteActivity for
 * a result. When that form returns RESULT_OK, this screen passes RESULT_OK to its own caller and
 * closes, so success travels back to the starting fragment.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.kproduce.roundcorners.RoundTextView;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.jtg.bgt.entity.ComplaintDetailResponse;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.widget.InfoDisplayView;
import com.solravio.jtg.bgt.utils.ListUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import androidx.annotation.Nullable;

import java.util.List;

public class ComplainDetailActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.worker_name)
    InfoDisplayView mWorkerName;
    @BindView(R.id.worker_phone)
    InfoDisplayView mWorkerPhone;
    @BindView(R.id.worker_idcard)
    InfoDisplayView mWorkerIdcard;
    @BindView(R.id.worker_addr)
    InfoDisplayView mWorkerAddr;
    @BindView(R.id.complaint_time)
    InfoDisplayView mComplaintTime;
    @BindView(R.id.project_name)
    InfoDisplayView mProjectName;
    @BindView(R.id.large_package)
    InfoDisplayView mLargePackage;
    @BindView(R.id.project_manager)
    InfoDisplayView mProjectManager;
    @BindView(R.id.pm_phone)
    InfoDisplayView mPmPhone;
    @BindView(R.id.little_package)
    InfoDisplayView mLittlePackage;
    @BindView(R.id.lp_manager)
    InfoDisplayView mLpManager;
    @BindView(R.id.lp_manager_phone)
    InfoDisplayView mLpManagerPhone;
    @BindView(R.id.worker_leader_name)
    InfoDisplayView mWorkerLeaderName;
    @BindView(R.id.worker_leader_phone)
    InfoDisplayView mWorkerLeaderPhone;
    @BindView(R.id.complaint_content)
    TextView mComplaintContent;
    @BindView(R.id.fill_form)
    RoundTextView mFillForm;
    @BindView(R.id.processor_name)
    InfoDisplayView mProcessorName;
    @BindView(R.id.process_company)
    InfoDisplayView mProcessCompany;
    @BindView(R.id.process_phone)
    InfoDisplayView mProcessPhone;
    @BindView(R.id.process_time)
    InfoDisplayView mProcessTime;
    @BindView(R.id.process_content)
    RoundTextView mProcessContent;
    /**
     * Container of the processing section; it is made visible only when the handling list holds a
     * flow type 1 entry.
     */
    @BindView(R.id.ll_processing_records)
    LinearLayout mLlProcessingRecords;
    @BindView(R.id.confirmor_name)
    InfoDisplayView mConfirmorName;
    @BindView(R.id.confirmor_phone)
    InfoDisplayView mConfirmorPhone;
    @BindView(R.id.confirmation_time)
    InfoDisplayView mConfirmationTime;
    @BindView(R.id.confirmation_result)
    InfoDisplayView mConfirmationResult;
    @BindView(R.id.confirmation_content)
    RoundTextView mConfirmationContent;
    /**
     * Block holding the confirmation text; initData shows it only when the confirmation entry's
     * handlingResult is 1.
     */
    @BindView(R.id.ll_confirmation_content)
    LinearLayout mLlConfirmationContent;
    /**
     * Container of the confirmation section, revealed by a flow type 2 entry.
     */
    @BindView(R.id.ll_processing_confirmation)
    LinearLayout mLlProcessingConfirmation;
    @BindView(R.id.adjuster_name)
    InfoDisplayView mAdjusterName;
    @BindView(R.id.adjuster_department)
    InfoDisplayView mAdjusterDepartment;
    @BindView(R.id.adjustment_time)
    InfoDisplayView mAdjustmentTime;
    @BindView(R.id.adjustment_result)
    InfoDisplayView mAdjustmentResult;
    @BindView(R.id.adjustment_content)
    RoundTextView mAdjustmentContent;
    /**
     * Container of the adjustment section, revealed by a flow type 3 entry.
     */
    @BindView(R.id.ll_adjustment_record)
    LinearLayout mLlAdjustmentRecord;


    /**
     * Read from the "type" extra in initViews; it only decides whether the fill-form button is
     * shown.
     */
    private int requestType;

    /**
     * The extra keys set here are read back in initViews, initData and onViewClicked, so renaming
     * a key on one side alone yields null or the default value. Starting from the fragment
     * delivers the result back to that fragment.
     */
    public static void start(final Fragment fragment, String title, int type, String projectJid, String complaintJid, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), ComplainDetailActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("type", type);
        intent.putExtra("projectJid", projectJid);
        intent.putExtra("complaintJid", complaintJid);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_complain_detail;
    }

    @Override
    protected void initViews() {
        super.initViews();
        mTitle.setText(getIntent().getStringExtra("title"));
        // A missing "type" extra counts as 1, so the form button appears unless the caller passes
        // some other value.
        requestType = getIntent().getIntExtra("type", 1);
        // The form button is only offered for type 1
        mFillForm.setVisibility(requestType == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initData() {
        // The loading indicator started here is closed in onComplete.
        showLoading();
        // Uses the complaintJid extra stored by start; whatever that extra holds, null included,
        // is passed unchanged to getComplaintDetail.
        ApiRequests.getComplaintDetail(getIntent().getStringExtra("complaintJid"))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<ComplaintDetailResponse>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(ComplaintDetailResponse response) {
                        // Only code 0 with non-null data updates the views. Any other code, or
                        // null data, leaves every row as the layout defined it, and nothing is
                        // shown to the user from here.
                        if (response != null && response.getCode() == 0) {
                            ComplaintDetailResponse.DataBean data = response.getData();
                            if (data != null) {
                                mWorkerName.setValue(data.getWorkerName());
                                mWorkerPhone.setValue(data.getWorkerPhone());
                                mWorkerIdcard.setValue(data.getIdCardNumber());
                                mWorkerAddr.setValue(data.getPresentAddress());
                                mComplaintTime.setValue(data.getCreateDate());
                                mProjectName.setValue(data.getProjectName());
                                mLargePackage.setValue(data.getFirstCorpName());
                                mProjectManager.setValue(data.getLinkMan());
                                mPmPhone.setValue(data.getLinkPhone());
                                mLittlePackage.setValue(data.getCorpName());
                                mLpManager.setValue(data.getPmName());
                                mLpManagerPhone.setValue(data.getPmPhone());
                                mWorkerLeaderName.setValue(data.getLabourContractorName());
                                mWorkerLeaderPhone.setValue(data.getLabourContractorPhone());
                                mComplaintContent.setText(data.getComplaintContent());
                                // Each handling entry fills the one section chosen by its flow
                                // type. Entries of the same type overwrite each other, so the last
                                // one wins. Example: types [1, 1, 3] show the processing section
                                // with the second entry's values plus the adjustment section,
                                // while the confirmation section keeps its layout visibility.
                                // Types outside 1 to 3 are ignored, and section containers are
                                // only ever made visible here.
                                List<ComplaintDetailResponse.DataBean.HandlingVoListBean> handlingVoList = data.getHandlingVoList();
                                if (ListUtil.isNotEmpty(handlingVoList)) {
                                    for (ComplaintDetailResponse.DataBean.HandlingVoListBean handlingVoListBean : handlingVoList) {
                                        switch (handlingVoListBean.getFlowType()) {
                                            case 1:
                                                mLlProcessingRecords.setVisibility(View.VISIBLE);
                                                mProcessorName.setValue(handlingVoListBean.getCreateName());
                                                mProcessCompany.setValue(handlingVoListBean.getCorpName());
                                                mProcessPhone.setValue(handlingVoListBean.getPhone());
                                                mProcessTime.setValue(handlingVoListBean.getCreateDate());
                                                mProcessContent.setText(handlingVoListBean.getContent());
                                                break;
                                            case 2:
                                                mLlProcessingConfirmation.setVisibility(View.VISIBLE);
                                                mConfirmorName.setValue(handlingVoListBean.getCreateName());
                                                mConfirmorPhone.setValue(handlingVoListBean.getPhone());
                                                mConfirmationTime.setValue(handlingVoListBean.getCreateDate());
                                                mConfirmationResult.setValue(handlingVoListBean.getHandlingResultStr());
                                                // The confirmation text block appears only when
                                                // handlingResult is 1; any other result hides it,
                                                // although its text is still set on the next line.
                                                mLlConfirmationContent.setVisibility(handlingVoListBean.getHandlingResult() == 1 ? View.VISIBLE : View.GONE);
                                                mConfirmationContent.setText(handlingVoListBean.getContent());
                                                break;
                                            case 3:
                                                mLlAdjustmentRecord.setVisibility(View.VISIBLE);
                                                mAdjusterName.setValue(handlingVoListBean.getCreateName());
                                                mAdjusterDepartment.setValue(handlingVoListBean.getCorpName());
                                                mAdjustmentTime.setValue(handlingVoListBean.getCreateDate());
                                                mAdjustmentResult.setValue(handlingVoListBean.getHandlingResultStr());
                                                mAdjustmentContent.setText(handlingVoListBean.getContent());
                                                break;
                                            default:
                                                break;
                                        }
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Under the Observer contract a stream ends with either onError or
                        // onComplete, never both; the throwable goes to showError.
                        showError(e);
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from the form request closes this screen; leaving the form any other
        // way returns a different result code and keeps this screen open.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_FILL_FORM) {
                // Passes success on to whoever started this screen before closing it.
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    /**
     * Both ids are dispatched here by the binding's click listeners; any other id falls through to
     * the no-op default.
     */
    @OnClick({R.id.back, R.id.fill_form})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.fill_form:
                // Argument order must match ComplainRecordWriteActivity.start: complaint id first,
                // then project id, both read back from this screen's own intent.
                ComplainRecordWriteActivity.start(activity,
                        getIntent().getStringExtra("complaintJid"),
                        getIntent().getStringExtra("projectJid"),
                        REQUEST_CODE_FILL_FORM);
                break;
            default:
                break;
        }
    }

    /**
     * Request code for the form launch, matched in onActivityResult; it is separate from the
     * requestCode the fragment chose when it started this screen.
     */
    public static final int REQUEST_CODE_FILL_FORM = 1;
}
