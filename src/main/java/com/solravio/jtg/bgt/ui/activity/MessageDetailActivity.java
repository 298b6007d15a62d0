/*
 * Detail screen for one application to join a project, identified by the applyToProjectJid extra.
 * initData loads the record into applyRecord and fills in the time and content views. Agree opens
 * ApplyToProjectActivity with the record's fields. Send-back calls auditWorkerApply with the fixed
 * value "10". Both actions return early while applyRecord is null. RESULT_OK from the apply
 * screen, or a successful send-back, sets RESULT_OK and finishes, so the calling fragment can
 * react.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.jtg.bgt.entity.ApplyToProjectDetail;
import com.solravio.jtg.bgt.entity.ApplyToProjectListResponse;
import com.solravio.jtg.bgt.entity.BooleanResponse;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class MessageDetailActivity extends BaseActivity {

    /**
     * Only a Fragment can start this screen here, so the result goes back to that fragment's
     * onActivityResult.
     */
    public static void start(Fragment fragment, String applyToProjectJid, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), MessageDetailActivity.class);
        intent.putExtra("applyToProjectJid", applyToProjectJid);
        fragment.startActivityForResult(intent, requestCode);
    }

    public static final int REQUEST_CODE_WORKER_DETAIL = 0x01;
    /**
     * Request code for ApplyToProjectActivity; its RESULT_OK makes this screen finish with
     * RESULT_OK as well.
     */
    public static final int REQUEST_CODE_APPLY = 0x02;

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.time)
    TextView mTime;
    @BindView(R.id.content)
    TextView mContent;

    /**
     * Stays null until the detail request returns a record. The agree and send-back clicks check
     * it before reading any field.
     */
    private ApplyToProjectListResponse.DataBean.RecordsBean applyRecord;

    @Override
    protected void initData() {
        showLoading();
        // If the extra is missing, null is passed as the id.
        ApiRequests.getApplyToProjectDetail(getIntent().getStringExtra("applyToProjectJid"))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<ApplyToProjectDetail>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(ApplyToProjectDetail detail) {
                        if (detail != null) {
                            // If getData() returns null, the views keep their layout text and
                            // applyRecord stays null, so both actions do nothing.
                            applyRecord = detail.getData();
                            if (applyRecord != null) {
                                mTime.setText(applyRecord.getCreateDate());
                                // The worker name and then the project name fill the
                                // apply_to_project format string, in that order.
                                mContent.setText(getString(R.string.apply_to_project,
                                        applyRecord.getWorkerName(),
                                        applyRecord.getProjectName()));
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
    protected int getLayoutId() {
        return R.layout.activity_message_detail;
    }

    @Override
    protected void initViews() {
        super.initViews();
        mTitle.setText("调入申请");
    }

    @OnClick({R.id.back, R.id.look_detail, R.id.agree, R.id.send_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.look_detail:
                // Opens WorkerDetailActivity with no extras and no request code.
                startActivity(new Intent(activity, WorkerDetailActivity.class));
                break;
            case R.id.agree:
                // 详情尚未加载
                if (applyRecord == null)
                    return;
                // Arguments in order are the application id from the Intent, the project jid and
                // name, an empty string, the team jid and name, the work type and its text, the
                // remark, and then REQUEST_CODE_APPLY.
                ApplyToProjectActivity.start(activity,
                        getIntent().getStringExtra("applyToProjectJid"),
                        applyRecord.getProjectJid(),
                        applyRecord.getProjectName(),
                        "",
                        applyRecord.getTeamJid(),
                        applyRecord.getTeamName(),
                        applyRecord.getWorkType(),
                        applyRecord.getWorkTypeStr(),
                        applyRecord.getRemark(), REQUEST_CODE_APPLY);
                //同意申请
                break;
            case R.id.send_back:
                // 详情尚未加载
                if (applyRecord == null)
                    return;
                sendBack();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled; any other result leaves this screen open with nothing
        // changed.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_WORKER_DETAIL:

                    break;
                case REQUEST_CODE_APPLY:
                    setResult(RESULT_OK);
                    finish();
                    break;
            }
        }
    }

    /**
     * Reads applyRecord without a null check; only the send_back click calls this, after
     * confirming that applyRecord is set.
     */
    private void sendBack() {
        showLoading();
        // Sends the same application id with the fixed "10", plus the team jid, work type and
        // remark from the loaded record.
        ApiRequests.auditWorkerApply(getIntent().getStringExtra("applyToProjectJid"),
                "10",
                applyRecord.getTeamJid(),
                applyRecord.getWorkType(),
                applyRecord.getRemark())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BooleanResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BooleanResponse response) {
                        if (response != null) {
                            if (response.getCode() == 0) {
                                showToast("操作成功");
                                // On code 0 the caller gets RESULT_OK and this screen closes. Any
                                // other code keeps the screen open and passes the server message
                                // to showToast.
                                setResult(RESULT_OK);
                                finish();
                            } else {
                                showToast(response.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        showError(e);
                    }

                    @Override
                    public void onComplete() {
                        // The loading indicator is cleared here on completion; the error path goes
                        // to showError instead.
                        dismissLoading();
                    }
                });
    }
}
