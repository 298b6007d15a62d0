/*
 * Lets a worker pick a team and a work type for a project, then either joins the project or
 * updates an existing application. Callers pass IDs and names as intent extras through start or
 * startFromFragment, and initViews copies them into fields. The team comes back from
 * GroupSelectActivity in onActivityResult, while the work type comes from a picker filled by a
 * dictionary request. The tv_ensure tap requires both teamId and workTypeId, then calls
 * updateApply when an applyToProjectJid was passed and submitJoin otherwise. Either one sets
 * RESULT_OK and finishes on success.
 */
package com.solravio.jtg.bgt.ui.activity;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.jtg.bgt.entity.BooleanResponse;
import com.solravio.jtg.bgt.entity.DictTypeResponse;
import com.solravio.jtg.bgt.entity.WorkTeamResponse;
import com.solravio.jtg.bgt.entity.WorkerJoinProjectBean;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;


public class ApplyToProjectActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.tv_work_team)
    TextView mTvWorkTeam;
    @BindView(R.id.tv_work_type)
    TextView mTvWorkType;
    @BindView(R.id.remark_container)
    ViewGroup mRemarkContainer;
    @BindView(R.id.remark)
    EditText mRemark;

    /**
     * State shared by initViews, onActivityResult, the picker callback and the submit methods.
     * teamId and workTypeId start from the extras and are overwritten by each later selection.
     */
    private String projectId;
    private String projectName;
    private String teamId;
    private String workTypeId;
    private String teamName;
    private String workTypeName;

    /**
     * Request code for GroupSelectActivity; onActivityResult handles only results tagged with it.
     */
    public static final int REQUEST_SELECT_GROUP = 1;

    /**
     * Filled on the first successful dictionary load; the picker callback indexes into it by the
     * selected position.
     */
    private List<DictTypeResponse.DataBean> workTypes;
    /**
     * Built once and then reused, so the dictionary request repeats only until a picker has been
     * created.
     */
    private OptionsPickerView pickerView;
    /**
     * Non-empty only when the screen was launched through start with an applyToProjectJid; a
     * non-empty value switches the screen into update mode.
     */
    private String applyJid;

    /**
     * Launches in either mode; the names are display labels, and the IDs are what gets sent. The
     * project name goes under the key "projectMame", which initViews reads with the same spelling,
     * so both places must change together.
     */
    public static void start(Activity activity, String applyToProjectJid, String projectId, String projectName,
                             String workerId, String teamId, String teamName, String workTypeId,
                             String workTypeName, String remark, int requestCode) {
        android.content.Intent starter = new Intent(activity, ApplyToProjectActivity.class);
        starter.putExtra("applyToProjectJid", applyToProjectJid);
        starter.putExtra("projectId", projectId);
        starter.putExtra("projectMame", projectName);
        starter.putExtra("worker_id", workerId);
        starter.putExtra("teamId", teamId);
        starter.putExtra("teamName", teamName);
        starter.putExtra("workTypeId", workTypeId);
        starter.putExtra("workTypeStr", workTypeName);
        starter.putExtra("remark", remark);
        activity.startActivityForResult(starter, requestCode);
    }

    /**
     * Passes no application id, team, work type or remark. The screen therefore opens in join mode
     * with the remark section hidden and both labels showing their prompts, and the result is
     * delivered to the fragment.
     */
    public static void startFromFragment(Fragment fragment, String projectId, String projectName,
                                         String workerId, int requestCode) {
        android.content.Intent starter = new Intent(fragment.getContext(), ApplyToProjectActivity.class);
        starter.putExtra("projectId", projectId);
        starter.putExtra("projectMame", projectName);
        starter.putExtra("worker_id", workerId);
        fragment.startActivityForResult(starter, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_to_project;
    }

    @Override
    protected void initViews() {
        super.initViews();
        projectId = getIntent().getStringExtra("projectId");
        projectName = getIntent().getStringExtra("projectMame");
        mTitle.setText("选择班组及工种");

        applyJid = getIntent().getStringExtra("applyToProjectJid");
        // The remark section is visible only in update mode, since updateApply is the only method
        // that sends the remark.
        mRemarkContainer.setVisibility(TextUtils.isEmpty(applyJid) ? View.GONE : View.VISIBLE);

        teamId = getIntent().getStringExtra("teamId");
        teamName = getIntent().getStringExtra("teamName");
        workTypeId = getIntent().getStringExtra("workTypeId");
        workTypeName = getIntent().getStringExtra("workTypeStr");

        // An empty name falls back to prompt text, but the matching ID stays null, so tv_ensure
        // still blocks submission until a choice is made.
        mTvWorkTeam.setText(TextUtils.isEmpty(teamName) ? "请选择调入的班组" : teamName);
        mTvWorkType.setText(TextUtils.isEmpty(workTypeName) ? "请选择工种" : workTypeName);

        String remark = getIntent().getStringExtra("remark");
        // A missing remark is shown as placeholder text. In update mode, that placeholder is what
        // updateApply sends if the user leaves it unedited.
        mRemark.setText(TextUtils.isEmpty(remark) ? "暂无" : remark);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the result code and the request code must match, so a canceled selection leaves the
        // current team and work type unchanged.
        if (resultCode == RESULT_OK && requestCode == REQUEST_SELECT_GROUP) {
            if (data == null) {
                return;
            }
            // The chosen team carries its own work type, so picking a team overwrites any work
            // type chosen earlier in the picker.
            WorkTeamResponse.DataBean.RecordsBean recordsBean = (WorkTeamResponse.DataBean.RecordsBean)
                    data.getSerializableExtra("group");
            workTypeId = recordsBean.getTeamWorkerType();
            workTypeName = recordsBean.getTeamWorkerTypeStr();
            mTvWorkType.setText(workTypeName);
            mTvWorkTeam.setText(recordsBean.getTeamName());

            teamId = recordsBean.getJid();
        }
    }

    @OnClick({R.id.back, R.id.tv_work_team, R.id.tv_work_type, R.id.tv_ensure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_work_team:
                GroupSelectActivity.start(activity, projectId, projectName, REQUEST_SELECT_GROUP);
                break;
            case R.id.tv_work_type:
                // The first tap loads the dictionary and builds the picker, and later taps just
                // reopen it. If the load fails, pickerView stays null and the next tap retries.
                if (pickerView == null) {
                    showWorkTypePicker();
                } else {
                    pickerView.show();
                }
                break;
            case R.id.tv_ensure:
                // The team is checked before the work type, so with both missing only the team
                // prompt appears.
                if (TextUtils.isEmpty(teamId)) {
                    showToast("请选择班组");
                    return;
                }
                if (TextUtils.isEmpty(workTypeId)) {
                    showToast("请选择工种");
                    return;
                }

                // 已有申请时更新该申请，否则直接加入项目
                if (!TextUtils.isEmpty(applyJid)) {
                    updateApply(teamId, workTypeId);
                } else {
                    submitJoin();
                }
                break;
        }
    }

    /**
     * Sends the application id, the fixed status argument "5", the chosen team and work type, and
     * the trimmed remark to auditWorkerApply.
     */
    private void updateApply(String teamId, String workTypeId) {
        showLoading();
        ApiRequests.auditWorkerApply(applyJid, "5", teamId, workTypeId, mRemark.getText().toString().trim())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BooleanResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BooleanResponse booleanResponse) {
                        // A null response returns without closing the screen; onComplete still
                        // dismisses the loading indicator.
                        if (booleanResponse == null) {
                            return;
                        }
                        if (booleanResponse.getCode() == 0) {
                            showToast("操作成功");
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            showToast(booleanResponse.getMsg());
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
     * Builds the join request from the project id, the chosen team and work type, and the worker
     * id, which is read again from the "worker_id" extra.
     */
    private void submitJoin() {
        showLoading();
        WorkerJoinProjectBean workerJoinProjectBean = new WorkerJoinProjectBean();
        workerJoinProjectBean.setProjectJid(projectId);
        workerJoinProjectBean.setTeamJid(teamId);
        workerJoinProjectBean.setWorkerJid(getIntent().getStringExtra("worker_id"));
        workerJoinProjectBean.setWorkerType(workTypeId);
        workerJoinProjectBean.setWorkerTypeStr(workTypeName);
        ApiRequests.joinProjectWorker(workerJoinProjectBean)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BooleanResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BooleanResponse booleanResponse) {
                        if (booleanResponse != null) {
                            if (booleanResponse.getCode() == 0) {
                                // Success needs both code 0 and a true data flag. With code 0 and
                                // false data, nothing is shown and the screen stays open.
                                if (booleanResponse.isData()) {
                                    showToast("加入项目成功");
                                    setResult(RESULT_OK);
                                    finish();
                                }
                            } else {
                                showToast(booleanResponse.getMsg());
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

    /**
     * Fetches the "gb_occupy_type" dictionary and builds the picker from it. A null response, a
     * non-zero code or null data each return without building a picker, so the tap has no visible
     * effect.
     */
    public void showWorkTypePicker() {
        ApiRequests.getDictType("gb_occupy_type")
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<DictTypeResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(DictTypeResponse dictTypeResponse) {
                        if (dictTypeResponse == null) {
                            return;
                        }
                        if (dictTypeResponse.getCode() != 0) {
                            return;
                        }
                        if (dictTypeResponse.getData() == null) {
                            return;
                        }
                        // Copied into a new list that both setPicker and the selection callback
                        // use.
                        workTypes = new ArrayList<>();
                        workTypes.addAll(dictTypeResponse.getData());
                        //条件选择器
                        pickerView = new OptionsPickerBuilder(activity, (options1, options2, options3, v) -> {
                            DictTypeResponse.DataBean workTypeSelect = workTypes.get(options1);
                            workTypeName = workTypeSelect.getPickerViewText();
                            mTvWorkType.setText(workTypeName);
                            workTypeId = workTypeSelect.getValue();
                        }).setTitleText("工种选择").setContentTextSize(20)
                                .isDialog(true)
                                .setDividerColor(ContextCompat.getColor(activity, R.color.window_background))
                                .setCancelColor(ContextCompat.getColor(activity, R.color.FF6666))
                                .setSubmitColor(ContextCompat.getColor(activity, R.color.theme_color))
                                .build();
                        pickerView.setPicker(workTypes);
                        // Preselects the entry whose value equals the current workTypeId, for
                        // example an id passed in by start. If no entry matches, the picker keeps
                        // its default selection.
                        for (int i = 0; i < workTypes.size(); i++) {
                            if (workTypes.get(i).getValue().equals(workTypeId)) {
                                pickerView.setSelectOptions(i);
                                break;
                            }
                        }
                        pickerView.show();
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
