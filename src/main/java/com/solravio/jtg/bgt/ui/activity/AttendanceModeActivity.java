/*
 * Shows the project name and the chosen attendance spot passed in by intent, and offers two
 * actions: face-brush attendance and opening a turnstile. Tapping the open icon asks
 * TurnstilePresenter for the turnstile state, and the answer comes back through
 * showTurnstileState. A true state launches face-brush attendance. A false state opens the only
 * gate directly, or shows a picker dialog when there are several. The gate list used there is
 * stored by the presenter's showTurnstiles callback, which also reveals the open icon. The other
 * callbacks hide that icon, show a success toast, or close the screen.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.jtg.bgt.entity.AttendSpotListResponse;
import com.solravio.jtg.bgt.entity.TurnstileListResponse;
import com.solravio.jtg.bgt.helper.ClickThrottle;
import com.solravio.jtg.bgt.ui.dialog.OpenDoorDialog;
import com.solravio.jtg.bgt.ui.structure.TurnstileContract;
import com.solravio.jtg.bgt.ui.structure.TurnstilePresenter;

import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * @describe 实名考勤页面
 */

public class AttendanceModeActivity extends BaseActivity implements TurnstileContract.View2 {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.iv_attendance)
    ImageView mIvAttendance;
    @BindView(R.id.iv_open)
    ImageView mIvOpen;
    @BindView(R.id.tv_attendance_point)
    TextView mTvAttendancePoint;
    @BindView(R.id.tv_project_name)
    TextView mTvProjectName;

    private TurnstilePresenter presenter;
    private String projectId;
    private AttendSpotListResponse attendSpot;
    private TurnstileListResponse.ResultBean selectedGate;

    /**
     * Set only by showTurnstiles. showTurnstileState and openGate index into it, so the presenter
     * must deliver the list before the state callback.
     */
    private List<TurnstileListResponse.ResultBean> gates;
    private String projectName;

    @OnClick({R.id.back, R.id.iv_attendance, R.id.iv_open})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.iv_attendance:
                // Taps that ClickThrottle reports as too fast are dropped, so one burst of taps
                // starts at most one face-brush screen.
                if (ClickThrottle.isFastClick()) {
                    return;
                }
                // The final flag is false on this path. showTurnstileState passes true when the
                // turnstile state check succeeds.
                AttendanceBrushFaceActivity.launch(activity, projectId, projectName, attendSpot, false);
                break;
            case R.id.iv_open:
                // Opens nothing itself. The decision is made in showTurnstileState when the
                // presenter answers.
                presenter.queryTurnstileState(projectId);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_attendance_mode;
    }

    @Override
    protected void initViews() {
        super.initViews();
        mTitle.setText("实名考勤");
        presenter = new TurnstilePresenter(this);
        // The extra keys "projectId", "selectPoint" and "projectName" must match the ones
        // AttendancePointSelectionActivity puts when it starts this screen.
        projectId = getIntent().getStringExtra("projectId");
        attendSpot = (AttendSpotListResponse) getIntent().getSerializableExtra("selectPoint");
        projectName = getIntent().getStringExtra("projectName");
        mTvProjectName.setText(getString(R.string.project_name, projectName));
        // attendSpot is dereferenced here, so the "selectPoint" extra is required. The spot name
        // is trimmed before formatting.
        mTvAttendancePoint.setText(getString(R.string.attendance_point, attendSpot.getSpotName().trim()));
    }

    @Override
    protected void initData() {

    }

    /**
     * 获取到闸机列表
     *
     * @param gates 闸机列表
     */
    @Override
    public void showTurnstiles(List<TurnstileListResponse.ResultBean> gates) {
        this.gates = gates;
        // 显示开门按钮
        mIvOpen.setVisibility(View.VISIBLE);
    }

    /**
     * Matches the dialog's door-click listener shape (dialog, position). Position indexes gates,
     * the same list handed to setDoors, so the dialog rows and the list stay aligned.
     */
    private void openGate(OpenDoorDialog open, int position) {
        TurnstileListResponse.ResultBean gate = gates.get(position);
        showLoading();
        presenter.openDoor(gate.getGateNo(), gate.getMacAddress());
        // The dialog closes only after the open request has been issued, while the loading
        // indicator is showing.
        open.dismiss();
    }

    private void showGateDialog() {
        OpenDoorDialog open = new OpenDoorDialog(activity);
        open.setDoors(gates);
        open.setOnDoorClickListener(this::openGate);
        open.show();
    }

    /**
     * 闸机状态回调
     *
     * @param state 为true时直接进入刷脸考勤页面
     */
    @Override
    public void showTurnstileState(boolean state) {
        // Example: state false with one gate opens gates.get(0) without a dialog, while three
        // gates bring up the picker.
        if (state) {
            AttendanceBrushFaceActivity.launch(activity, projectId, projectName, attendSpot, true);
        } else {
            if (gates.isEmpty()) {
                showToast("无闸机数据");
            } else if (gates.size() == 1) {
                selectedGate = gates.get(0);
                presenter.openDoor(selectedGate.getGateNo(), selectedGate.getMacAddress());
            } else {
                showGateDialog();
            }
        }
    }

    /**
     * Hides the open icon that showTurnstiles made visible.
     */
    @Override
    public void onTurnstileSaved() {
        // 隐藏开门图标
        mIvOpen.setVisibility(View.GONE);
    }

    @Override
    public void onTurnstileRemoved() {
        showToast("开门成功");
    }

    private void sendEncodedData(String jsonData) {
        String encodedData = Base64.encodeToString(jsonData.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        presenter.deleteTurnstile(projectId, encodedData);
    }

    @Override
    public void onTurnstileDeleted() {
        finish();
    }
}
