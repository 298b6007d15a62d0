/*
 * Lets the user write a handling note for a complaint and submit it. start passes the complaint
 * and project ids, which initViews stores. initData then loads the processor's project, name,
 * company and phone for that project into the rows. Pressing commit sends the typed note along
 * with both ids. On success the screen returns RESULT_OK to its starter and closes.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kproduce.roundcorners.RoundTextView;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.jtg.bgt.entity.BaseResponse;
import com.solravio.jtg.bgt.entity.ProcessorInfoResponse;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.widget.InfoDisplayView;
import com.solravio.jtg.bgt.ui.widget.ProjectTextView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ComplainRecordWriteActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.project)
    ProjectTextView mProject;
    @BindView(R.id.name)
    InfoDisplayView mName;
    @BindView(R.id.company)
    InfoDisplayView mCompany;
    @BindView(R.id.phone)
    InfoDisplayView mPhone;
    @BindView(R.id.content)
    EditText mContent;
    @BindView(R.id.content_len)
    TextView mContentLen;
    @BindView(R.id.commit)
    RoundTextView mCommit;

    /**
     * Both ids come from the intent in initViews and are reused by the processor lookup and by the
     * submission; either one is null if its extra was absent.
     */
    private String complaintId;
    private String projectId;

    /**
     * The keys "complaintId" and "project_id" must match the reads in initViews, and the caller
     * receives the result under requestCode.
     */
    public static void start(final Activity activity, String complaintJid, String projectJid, int requestCode) {
        Intent intent = new Intent(activity, ComplainRecordWriteActivity.class);
        intent.putExtra("complaintId", complaintJid);
        intent.putExtra("project_id", projectJid);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_complain_record_write;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The title is fixed here rather than passed in the intent.
        mTitle.setText("填写投诉处理记录");
        complaintId = getIntent().getStringExtra("complaintId");
        projectId = getIntent().getStringExtra("project_id");
    }

    @Override
    protected void initData() {
        // Looks up processor information by project id alone; the complaint id plays no part in
        // this request.
        ApiRequests.getProcessorInfo(projectId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<ProcessorInfoResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(ProcessorInfoResponse processorInfoResponse) {
                        // A non-zero code or null data leaves all four rows untouched.
                        if (processorInfoResponse != null && processorInfoResponse.getCode() == 0) {
                            ProcessorInfoResponse.DataBean data = processorInfoResponse.getData();
                            if (data != null) {
                                mProject.setText(data.getProjectName());
                                mName.setValue(data.getWorkerName());
                                mCompany.setValue(data.getCorpName());
                                mPhone.setValue(data.getWorkerPhone());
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

    @OnClick({R.id.back, R.id.commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.commit:
                // TextUtils.isEmpty is true only for null or zero length, so whitespace-only text
                // such as "  " (length 2) passes and is submitted.
                if (TextUtils.isEmpty(mContent.getText())) {
                    showToast("请填写处理说明");
                    return;
                }
                // Sends the note exactly as typed, with no trimming, placing the complaint id
                // first and the project id last.
                ApiRequests.submitComplaintReply(complaintId, mContent.getText().toString(), projectId)
                        .compose(RxSchedulers.applySchedulers())
                        .subscribe(new Observer<BaseResponse<Object>>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                addDisposable2(d);
                            }

                            @Override
                            public void onNext(BaseResponse<Object> response) {
                                // Only code 0 closes the screen with RESULT_OK, which makes
                                // ComplainDetailActivity close as well. Any other code keeps this
                                // screen open with the text intact and shows nothing from here.
                                if (response != null && response.getCode() == 0) {
                                    showToast("提交成功");
                                    setResult(RESULT_OK);
                                    finish();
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
                break;
            default:
                break;
        }
    }
}
