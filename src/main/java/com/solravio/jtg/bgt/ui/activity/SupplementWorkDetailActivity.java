/*
 * Shows one worker's supplementary attendance application and lets a manager accept or reject it.
 * initViews reads the record passed in the intent, fills the worker header and sets up the
 * check-in list. initData then asks SupplementWorkPresenter for the application detail and that
 * day's check-in records, which come back through showSupplementDetail and showCheckInRecords. The
 * detail callback stores supAttendJid, which the agree and disagree buttons later send to the
 * presenter along with the saved user id. Either presenter outcome ends the screen with RESULT_OK.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.jtg.bgt.entity.CheckInRecordingResponse;
import com.solravio.jtg.bgt.entity.SupplementWorkDetailResponse;
import com.solravio.jtg.bgt.entity.SupplementWorkResponse;
import com.solravio.jtg.bgt.ui.adapter.CheckInRecordingAdapter;
import com.solravio.jtg.bgt.ui.dialog.EditTextDialog;
import com.solravio.jtg.bgt.ui.structure.SupplementWorkContract;
import com.solravio.jtg.bgt.ui.structure.SupplementWorkPresenter;
import com.solravio.jtg.bgt.utils.DateUtil;
import com.solravio.jtg.bgt.utils.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class SupplementWorkDetailActivity extends BaseActivity implements SupplementWorkContract.View2 {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.head_img)
    CircleImageView mHeadImg;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_apply_time)
    TextView mTvApplyTime;
    @BindView(R.id.tv_sex)
    TextView mTvSex;
    @BindView(R.id.tv_age)
    TextView mTvAge;
    @BindView(R.id.tv_work_type)
    TextView mTvWorkType;
    @BindView(R.id.tv_project_name)
    TextView mTvProjectName;
    @BindView(R.id.tv_no_recording)
    TextView mTvNoRecording;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_start_time)
    TextView mTvStartTime;
    @BindView(R.id.tv_end_time)
    TextView mTvEndTime;
    @BindView(R.id.tv_reason)
    TextView mTvReason;
    @BindView(R.id.ll_bottom)
    LinearLayout mLlBottom;
    @BindView(R.id.tv_manager_opinion)
    TextView mTvManagerOpinion;
    @BindView(R.id.tv_state)
    TextView mTvState;
    @BindView(R.id.tv_state_time)
    TextView mTvStateTime;
    @BindView(R.id.ll_state)
    LinearLayout mLlState;
    @BindView(R.id.tv_attend_date)
    TextView mTvAttendDate;
    @BindView(R.id.tv_manager_reason)
    TextView mTvManagerReason;

    @BindView(R.id.team_name)
    TextView mTeamName;
    @BindView(R.id.auditor_title)
    TextView mAuditorTitle;
    @BindView(R.id.auditor)
    TextView mAuditor;


    private SupplementWorkPresenter presenter;
    private SupplementWorkResponse.DataBean.RecordsBean recordsBean;
    private CheckInRecordingAdapter adapter;
    /**
     * Comes from the "hasCompensationPermission" extra and is false when that extra is absent; it
     * only decides whether the action bar shows for a pending application.
     */
    private boolean canCompensate;
    /**
     * Null until showSupplementDetail runs; both review actions send whatever value it holds at
     * that moment.
     */
    private String supAttendJid;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_supplement_work_detail;
    }

    @Override
    protected void initData() {
        // presenter and recordsBean are assigned in initViews, so this relies on initViews having
        // run first. Both requests use the same project, worker and attendance date from the
        // passed record.
        presenter.loadSupplementDetail(recordsBean.getProjectJid(), recordsBean.getAttendDate(), recordsBean.getWorkerJid());
        presenter.loadCheckInRecords(recordsBean.getProjectJid(), recordsBean.getWorkerJid(), recordsBean.getAttendDate());
    }

    @Override
    public void onSupplementCommitted() {
        // Shows "application returned", reports RESULT_OK to the launching screen and closes.
        showToast("申请已退回");
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    protected void initViews() {
        super.initViews();
        mTitle.setText("申请详情");

        // Must come before any presenter use; the presenter receives this activity as its View2 so
        // it can call the show and on methods below.
        this.presenter = new SupplementWorkPresenter(this);
        // The caller must put the record in the "recordsBean" extra; every header field below and
        // both loads in initData read from it.
        this.recordsBean = (SupplementWorkResponse.DataBean.RecordsBean) getIntent().getSerializableExtra("recordsBean");
        this.canCompensate = getIntent().getBooleanExtra("hasCompensationPermission", false);
        ImageLoader.loadThumbnail(activity, recordsBean.getHeadImgUrl(), mHeadImg);
        mTvName.setText(recordsBean.getWorkerName());
        // A sex code of 0 shows "男"; any other value shows "女".
        mTvSex.setText(recordsBean.getSex() == 0 ? "男" : "女");
        // The birthday string is parsed with the pattern yyyy-MM-dd and the computed age gets the
        // suffix "岁", so an age of 35 shows "35岁".
        mTvAge.setText(DateUtil.calculateAgeWithFormat(recordsBean.getBirthday(), "yyyy-MM-dd") + "岁");
        mTvWorkType.setText(recordsBean.getWorkTypeStr());
        mTvProjectName.setText("所属项目：" + recordsBean.getProjectName());
        mTvApplyTime.setText("提交时间：" + recordsBean.getCreateTime());

        // The adapter is bound once here, and showCheckInRecords later replaces its data with
        // setNewData.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new CheckInRecordingAdapter();
        adapter.bindToRecyclerView(mRecyclerView);
    }

    @Override
    public void onSupplementRevoked() {
        // Shows "application agreed", then reports RESULT_OK and closes, the same way
        // onSupplementCommitted does.
        showToast("申请已同意");
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void showSupplementError(String msg) {
        // Errors from either presenter load are shown through the base class's empty hint.
        showEmptyHint(msg);
    }

    @Override
    public void showCheckInRecords(List<CheckInRecordingResponse.DataBean> list) {
        // list must not be null. An empty list hides the RecyclerView and shows the no-records
        // text; otherwise the list replaces the adapter's data.
        if (list.size() == 0) {
            mRecyclerView.setVisibility(View.GONE);
            mTvNoRecording.setVisibility(View.VISIBLE);
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);

            adapter.setNewData(list);
        }
    }

    @Override
    public void showSupplementDetail(SupplementWorkDetailResponse.DataBean data) {
        // Saved so the agree and disagree handlers can identify this application.
        this.supAttendJid = data.getSupAttendJid();

        mTvAttendDate.setText(data.getAttendDate());
        // In and out times are cut down to hours and minutes, so a check-in at 08:30 shows
        // "08:30".
        mTvStartTime.setText(DateUtil.convertDateTimeFormat(data.getInDateTime(), "HH:mm"));
        mTvEndTime.setText(DateUtil.convertDateTimeFormat(data.getOutDateTime(), "HH:mm"));
        mTvReason.setText(data.getRemark());
        mTeamName.setText("班组：" + data.getTeamName());

        // Examine type "0" is pending, "5" agreed and "10" disagreed. Any other value matches no
        // case and leaves these views as the layout declares them.
        switch (data.getExamineType()) {
            case "0":
                // Pending: the agree/disagree bar shows only when canCompensate is true, and there
                // is no auditor to show yet.
                mLlBottom.setVisibility(canCompensate ? View.VISIBLE : View.GONE);

                mAuditorTitle.setVisibility(View.GONE);
                mAuditor.setVisibility(View.GONE);
                break;
            case "5": //已同意
                // Agreed: the action bar is hidden, and the opinion block shows the state in green
                // with the audit time and the auditor's name.
                mLlBottom.setVisibility(View.GONE);
                mTvManagerOpinion.setVisibility(View.VISIBLE);
                mLlState.setVisibility(View.VISIBLE);
                mTvState.setText("已同意");
                mTvState.setTextColor(ContextCompat.getColor(activity, R.color.FF3ECF6E));
                mTvStateTime.setText(data.getAuditorTime());

                mAuditorTitle.setVisibility(View.VISIBLE);
                mAuditor.setVisibility(View.VISIBLE);
                mAuditor.setText(data.getAuditorName());
                break;
            case "10": //不同意
                // Disagreed: the same block as case "5", but in red, plus the rejection message
                // from getFailMsg.
                mTvState.setText("不同意");
                mTvState.setTextColor(ContextCompat.getColor(activity, R.color.F66D61));
                mLlBottom.setVisibility(View.GONE);
                mTvManagerOpinion.setVisibility(View.VISIBLE);
                mLlState.setVisibility(View.VISIBLE);
                mTvStateTime.setText(data.getAuditorTime());
                mTvManagerReason.setVisibility(View.VISIBLE);
                mTvManagerReason.setText(data.getFailMsg());

                mAuditorTitle.setVisibility(View.VISIBLE);
                mAuditor.setVisibility(View.VISIBLE);
                mAuditor.setText(data.getAuditorName());
                break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses any loading indicator still showing once the base teardown has run.
        dismissLoading();
    }

    @OnClick({R.id.back, R.id.tv_agree, R.id.tv_disagree})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_agree:
                // Agree sends the stored supAttendJid to revokeSupplement, together with the user
                // id read from getValue under "user_uid" with an empty-string default.
                presenter.revokeSupplement(supAttendJid, (String) getValue("user_uid", ""));
                break;
            case R.id.tv_disagree:
                // Disagree first collects a reason in a dialog; nothing is sent until the dialog's
                // confirm button is pressed.
                EditTextDialog dialog = new EditTextDialog(activity);
                dialog.setOnConfirmClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String reason = dialog.getInputText();
                        // The typed reason goes to commitSupplement with the same application id
                        // and user id as the agree path.
                        presenter.commitSupplement(supAttendJid, reason, (String) getValue("user_uid", ""));
                        // The soft keyboard is hidden using the activity's decor-view window token
                        // before the dialog closes.
                        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(getWindow().peekDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        dialog.dismiss();
                    }
                });
                dialog.show();
                // Let the dialog take focus and show the soft keyboard
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                break;
        }
    }
}
