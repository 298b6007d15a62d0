/*
 * Shows one temporary wage request, fetched by its record id, and lets the user approve or return
 * it. initViews sets the title and reads the "id" extra. initData then loads the record and fills
 * in the worker, project, pay and period fields, choosing the status icon and the approval
 * sections to show from the status code. Confirm approves at once, while cancel first asks for a
 * reason in a text dialog. Both go through deal, whose observer finishes the screen with RESULT_OK
 * on success so the caller can refresh.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.kproduce.roundcorners.RoundTextView;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.aop.SingleClick;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.jtg.bgt.entity.BaseResponse;
import com.solravio.jtg.bgt.entity.TemporarySalaryDetailResponse;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.dialog.TextInputDialogs;
import com.solravio.jtg.bgt.utils.ImageLoader;
import com.solravio.jtg.bgt.utils.ListUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 工资临时变更详情
 */
public class TemporarySalaryDetailActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.head)
    CircleImageView mHead;
    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.gender)
    TextView mGender;
    @BindView(R.id.age)
    TextView mAge;
    @BindView(R.id.work_type)
    TextView mWorkType;
    @BindView(R.id.state)
    ImageView mState;
    @BindView(R.id.project_name)
    TextView mProjectName;
    @BindView(R.id.team_name)
    TextView mTeamName;
    @BindView(R.id.upload_time)
    TextView mUploadTime;
    @BindView(R.id.money)
    TextView mMoney;
    @BindView(R.id.start_time)
    TextView mStartTime;
    @BindView(R.id.end_time)
    TextView mEndTime;
    @BindView(R.id.adjustment_reason)
    RoundTextView mAdjustmentReason;
    @BindView(R.id.approver_name)
    TextView mApproverName;
    @BindView(R.id.approve_time)
    TextView mApproveTime;
    @BindView(R.id.approve_result)
    TextView mApproveResult;
    @BindView(R.id.back_reason)
    RoundTextView mBackReason;
    @BindView(R.id.ll_back_reason)
    LinearLayout mLlBackReason;
    @BindView(R.id.ll_approver)
    LinearLayout mLlApprover;
    @BindView(R.id.tips)
    TextView mTips;
    @BindView(R.id.ll_button)
    LinearLayout mLlButton;

    /**
     * Set in initViews from the "id" extra and sent with both the load request and the audit
     * request; it is null if the extra was missing.
     */
    private String recordId;

    /**
     * Started through the fragment with startActivityForResult, so the RESULT_OK set after a
     * successful audit is delivered back through that fragment; the record id rides in the "id"
     * extra.
     */
    public static void start(Fragment fragment, String recordId, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), TemporarySalaryDetailActivity.class);
        intent.putExtra("id", recordId);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_temporary_salary_detail;
    }

    @Override
    protected void initData() {
        // The indicator is hidden in onComplete; onNext never hides it.
        showLoading();
        // Reads recordId, so it depends on initViews having stored the id before initData runs.
        ApiRequests.getTemporarySalary(recordId)
                .compose(RxSchedulers.<TemporarySalaryDetailResponse>applySchedulers())
                .subscribe(new Observer<TemporarySalaryDetailResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(TemporarySalaryDetailResponse response) {
                        // A null response, a non-zero code or null data leaves every field at its
                        // layout default, and no message is shown.
                        if (response!=null&&response.getCode()==0){
                            TemporarySalaryDetailResponse.DataBean data = response.getData();
                            if (data!=null){
                                mName.setText(data.getWorkerName());
                                // Concatenating with "" turns the int into text; passing the int
                                // itself to setText would be taken as a string resource id.
                                mAge.setText(""+data.getAge());
                                mGender.setText(data.getSex());
                                mWorkType.setText(data.getWorkType());
                                mProjectName.setText(data.getProjectName());
                                mTeamName.setText(data.getTeamName());
                                mUploadTime.setText(data.getCreateDate());
                                // The unit depends on type: with a pay of 300, type 1 gives
                                // "300元/日", and any other type, such as 2, gives "300元/小时".
                                mMoney.setText(data.getPayRoll()+(data.getType()==1?"元/日":"元/小时"));//1-按天，其他按小时
                                mAdjustmentReason.setText(data.getContent());
                                mStartTime.setText(data.getStartDate());
                                mEndTime.setText(data.getEndDate());

                                // The avatar is loaded only when a URL is present; otherwise mHead
                                // keeps its layout image.
                                if (!TextUtils.isEmpty(data.getHeadImgUrl())){
                                    ImageLoader.loadThumbnail(activity, data.getHeadImgUrl(), mHead);
                                }
                                // Only the first record in the list is used; with a null or empty
                                // list, the approver fields stay blank even for approved or
                                // returned requests.
                                TemporarySalaryDetailResponse.DataBean.RecordVoListBean recordVoListBean = null;
                                if (ListUtil.isNotEmpty(data.getRecordVoList())){
                                    recordVoListBean = data.getRecordVoList().get(0);
                                }
                                // Each status reveals its own sections on top of the layout
                                // defaults: 1 shows the tips and action buttons, 2 the approver
                                // block, and 3 the approver block plus the return reason. Any
                                // other status sets no icon and reveals nothing.
                                switch (data.getStatus()) {
                                    case 1://待审批
                                        mState.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(activity, R.mipmap.waiting));
                                        mTips.setVisibility(View.VISIBLE);
                                        mLlButton.setVisibility(View.VISIBLE);
                                        break;
                                    case 2://已同意
                                        mState.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(activity, R.mipmap.agree));
                                        mLlApprover.setVisibility(View.VISIBLE);
                                        if (recordVoListBean != null) {
                                            mApproverName.setText(recordVoListBean.getCreateName());
                                            mApproveTime.setText(recordVoListBean.getCreateDate());
                                            mApproveResult.setText(recordVoListBean.getStatusStr());
                                            // Approved and returned results get different text
                                            // colours, and the colour is applied only when a first
                                            // record exists.
                                            mApproveResult.setTextColor(androidx.core.content.ContextCompat.getColor(activity, R.color.FF62C232));
                                        }
                                        break;
                                    case 3://已退回
                                        mState.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(activity, R.mipmap.disagree));
                                        mLlApprover.setVisibility(View.VISIBLE);
                                        mLlBackReason.setVisibility(View.VISIBLE);
                                        if (recordVoListBean != null) {
                                            mApproverName.setText(recordVoListBean.getCreateName());
                                            mApproveTime.setText(recordVoListBean.getCreateDate());
                                            mApproveResult.setText(recordVoListBean.getStatusStr());
                                            // For a returned request, the first record's content
                                            // is shown as the return reason.
                                            mBackReason.setText(recordVoListBean.getContent());
                                            mApproveResult.setTextColor(androidx.core.content.ContextCompat.getColor(activity, R.color.FF584C));
                                        }
                                        break;
                                }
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

    @Override
    protected void initViews() {
        super.initViews();
        mTitle.setText("工资临时标准");
        recordId = getIntent().getStringExtra("id");
    }

    @OnClick({R.id.back, R.id.cancel, R.id.ensure})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.back:
                // Back leaves the result unset, so the caller does not refresh.
                onBackPressed();
                break;
            case R.id.cancel:
                TextInputDialogs.TextInputDialog dialog = new TextInputDialogs.TextInputDialog(activity);
                dialog.setTextInputListener(new TextInputDialogs.TextInputListener() {
                    @Override
                    public void onTextInput(String content) {
                        // An empty reason keeps the dialog open and prompts for one; only
                        // non-empty text dismisses the dialog and submits a return.
                        if (TextUtils.isEmpty(content)){
                            showToast("请输入退回理由");
                        }else {
                            dialog.dismiss();
                            deal(false,content);
                        }
                    }
                });
                dialog.show();
                break;
            case R.id.ensure:
                // Approval sends no reason and passes an empty string as the content.
                deal(true,"");
                break;
        }
    }

    /**
     * Sends the decision for recordId: true approves, false returns with the given content.
     * DealResultObserver hides the loading indicator in onComplete and closes the screen on code
     * 0.
     */
    @SingleClick
    private void deal(boolean auditResult,String content) {
        showLoading();
        ApiRequests.auditSalaryChange(auditResult,content,recordId)
                .compose(RxSchedulers.<BaseResponse<Object>>applySchedulers())
                .subscribe(new DealResultObserver(this));
    }
}
