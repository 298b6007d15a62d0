/*
 * Shows one project's alarm dashboard. initData fetches per-category counts and switch states and
 * paints each row, picking one of two colors by whether its count is above zero or its flag is
 * set. Tapping a row either opens a detail screen straight away, passing the project name and id
 * from the launching intent, or first fetches data (the alarm config or the platform alarm list)
 * and hands it on. The eight AlarmVoiceTypeView rows each carry a switch: a change is sent to the
 * server first and applied locally only once the server accepts it. getAlarmType turns each of
 * those views into its DeviceAlarmType string, both for the switch request and for the AI detail
 * screen. The platform picker dialog toggles one platform's warning at a time and reloads the
 * dashboard when dismissed, as does a RESULT_OK return for request code 1.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.solravio.calendar.constant.DeviceAlarmType;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.jtg.bgt.entity.AlarmConfigResponse;
import com.solravio.jtg.bgt.entity.AlarmNumResponse;
import com.solravio.jtg.bgt.entity.BaseResponse;
import com.solravio.jtg.bgt.entity.PlatformAlarmInfo;
import com.solravio.jtg.bgt.entity.PlatformResponse;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.dialog.AlarmPlatformDialogs.AlarmPlatformDialog;
import com.solravio.jtg.bgt.ui.widget.AlarmTypeView;
import com.solravio.jtg.bgt.ui.widget.AlarmVoiceTypeView;
import com.solravio.jtg.bgt.ui.widget.ProjectTextView;
import com.solravio.jtg.bgt.utils.ListUtil;

import cn.calririo.BaseDialog;

import device4.StateViewProvider;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * 功能:平台预警管理首页
 */
public class AlarmManageActivity extends BaseActivity implements AlarmVoiceTypeView.OnCheckedListener {
    /**
     * The only request code onActivityResult reacts to. Child screens that return with any other
     * request code do not reload the counts.
     */
    private static final int REQUEST_CODE = 1;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.project_name)
    ProjectTextView mProjectName;
    //平台预警数量
    @BindView(R.id.type1)
    AlarmTypeView mType1;
    @BindView(R.id.type2)
    AlarmTypeView mType2;
    @BindView(R.id.type3)
    AlarmTypeView mType3;
    @BindView(R.id.type4)
    AlarmTypeView mType4;
    @BindView(R.id.type5)
    AlarmTypeView mType5;
    @BindView(R.id.type6)
    AlarmTypeView mType6;
    @BindView(R.id.type7)
    AlarmTypeView mType7;
    @BindView(R.id.type8)
    AlarmTypeView mType8;
    @BindView(R.id.type9)
    AlarmTypeView mType9;
    //设备预警数量
    @BindView(R.id.type_exceeding_ele)
    AlarmTypeView typeExceedingEle;
    /**
     * First of the eight switchable rows. Each one is registered as OnCheckedListener in
     * initViews, mapped to a DeviceAlarmType in getAlarmType, and given both a count and a switch
     * state in initData.
     */
    @BindView(R.id.no_safety_helmet)
    AlarmVoiceTypeView noSafetyHelmet;
    @BindView(R.id.area_intrusion)
    AlarmVoiceTypeView areaIntrusion;
    @BindView(R.id.open_flame_detection)
    AlarmVoiceTypeView openFlameDetection;
    @BindView(R.id.boundary_breach)
    AlarmVoiceTypeView boundaryBreach;
    @BindView(R.id.staff_absence)
    AlarmVoiceTypeView staffAbsence;
    @BindView(R.id.no_reflective_vest)
    AlarmVoiceTypeView noReflectiveVest;
    @BindView(R.id.crane_driver_mismatch)
    AlarmVoiceTypeView craneDriverMismatch;
    @BindView(R.id.smart_attendance_offline)
    AlarmVoiceTypeView smartAttendanceOffline;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_alarm_manage;
    }

    /**
     * Launch helper for a fragment caller, whose onActivityResult receives the result under
     * requestCode. The two extras set here are the only intent inputs this screen reads. Every
     * method below reads them again from the intent rather than caching them, so a missing extra
     * arrives downstream as null.
     */
    public static void start(Fragment fragment, String projectName, String projectId, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), AlarmManageActivity.class);
        intent.putExtra("project_name", projectName);
        intent.putExtra("project_id", projectId);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initViews() {
        super.initViews();
        mTitle.setText("预警管理");
        // The project name comes straight from the intent extra set by start.
        mProjectName.setText(getIntent().getStringExtra("project_name"));
        mType1.getOption().setVisibility(View.VISIBLE);
        // Tapping the option opens the platform picker, not the platform alarm list that the row
        // click opens in onViewClicked.
        mType1.getOption().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPlatformPicker();
            }
        });
        // Each switchable row reports taps through onChecked, which changes the switch only after
        // the server accepts the new state.
        noSafetyHelmet.setOnCheckedListener(this);
        areaIntrusion.setOnCheckedListener(this);
        openFlameDetection.setOnCheckedListener(this);
        boundaryBreach.setOnCheckedListener(this);
        staffAbsence.setOnCheckedListener(this);
        noReflectiveVest.setOnCheckedListener(this);
        craneDriverMismatch.setOnCheckedListener(this);
        smartAttendanceOffline.setOnCheckedListener(this);
    }

    @Override
    protected void initData() {
        // Every request in this class follows the same pattern. The loading indicator is cleared
        // in onComplete, onError passes the throwable to showError, and each subscription is
        // handed to addDisposable2.
        showLoading();
        ApiRequests.getAlarmNum(getIntent().getStringExtra("project_id"))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse<AlarmNumResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseResponse<AlarmNumResponse> response) {
                        // A non-zero code or null data leaves every row as it was and shows no
                        // message.
                        if (response.getCode() == 0) {
                            AlarmNumResponse alarmNumResponse = response.getData();
                            if (alarmNumResponse != null) {

                                // Each count row gets the first color when its number is above
                                // zero and the second otherwise. For example, getErrorNumber() of
                                // 3 gives the first color and the text "3条"; 0 gives the second
                                // color and "0条".
                                setCountText(mType1, alarmNumResponse.getErrorNumber() > 0 ? R.color.FFFF47 : R.color.FF3ECF6E, alarmNumResponse.getErrorNumber());
                                // Rows 2 and 3 show a flag rather than a count, and the same
                                // boolean picks both the color here and the text inside
                                // setStatusText.
                                setStatusText(mType2, alarmNumResponse.isHasManageWarn() ? R.color.FFFF47 : R.color.FF3ECF6E, alarmNumResponse.isHasManageWarn());
                                setStatusText(mType3, alarmNumResponse.isHasAttendWarn() ? R.color.FFFF47 : R.color.FF3ECF6E, alarmNumResponse.isHasAttendWarn());
                                setCountText(mType4, alarmNumResponse.getOverAgeNumber() > 0 ? R.color.FFFF47 : R.color.FF3ECF6E, alarmNumResponse.getOverAgeNumber());
                                setCountText(mType5, alarmNumResponse.getSimilarNumber() > 0 ? R.color.FFFF47 : R.color.FF3ECF6E, alarmNumResponse.getSimilarNumber());
                                setCountText(mType6, alarmNumResponse.getLossLocusWarnNumber() > 0 ? R.color.FFFF47 : R.color.FF3ECF6E, alarmNumResponse.getLossLocusWarnNumber());
                                setCountText(mType7, alarmNumResponse.getOperationCloseWarn() > 0 ? R.color.FFFF47 : R.color.FF3ECF6E, alarmNumResponse.getOperationCloseWarn());
                                setCountText(mType8, alarmNumResponse.getLowPowerWarn() > 0 ? R.color.FFFF47 : R.color.FF3ECF6E, alarmNumResponse.getLowPowerWarn());
                                setCountText(mType9, alarmNumResponse.getPadlocakWarn() > 0 ? R.color.FFFF47 : R.color.FF3ECF6E, alarmNumResponse.getPadlocakWarn());

                                // Each switchable row reads its count from a getAlarmTypeCodeN
                                // getter below and its switch from the isSwitchTypeCodeN getter
                                // with the same N. Any reordering must keep those pairs aligned
                                // per view.
                                setCountText(typeExceedingEle, alarmNumResponse.getWorkerLocusWarnNum() > 0 ? R.color.FFFF47 : R.color.FF3ECF6E, alarmNumResponse.getWorkerLocusWarnNum());
                                setCountText(noSafetyHelmet, alarmNumResponse.getAlarmTypeCode4() > 0 ? R.color.FFFF47 : R.color.FF3ECF6E, alarmNumResponse.getAlarmTypeCode4());
                                setCountText(areaIntrusion, alarmNumResponse.getAlarmTypeCode20() > 0 ? R.color.FFFF47 : R.color.FF3ECF6E, alarmNumResponse.getAlarmTypeCode20());
                                setCountText(openFlameDetection, alarmNumResponse.getAlarmTypeCode95() > 0 ? R.color.FFFF47 : R.color.FF3ECF6E, alarmNumResponse.getAlarmTypeCode95());
                                setCountText(boundaryBreach, alarmNumResponse.getAlarmTypeCode97() > 0 ? R.color.FFFF47 : R.color.FF3ECF6E, alarmNumResponse.getAlarmTypeCode97());
                                setCountText(staffAbsence, alarmNumResponse.getAlarmTypeCode17() > 0 ? R.color.FFFF47 : R.color.FF3ECF6E, alarmNumResponse.getAlarmTypeCode17());
                                setCountText(noReflectiveVest, alarmNumResponse.getAlarmTypeCode2() > 0 ? R.color.FFFF47 : R.color.FF3ECF6E, alarmNumResponse.getAlarmTypeCode2());
                                setCountText(craneDriverMismatch, alarmNumResponse.getAlarmTypeCode255() > 0 ? R.color.FFFF47 : R.color.FF3ECF6E, alarmNumResponse.getAlarmTypeCode255());
                                setCountText(smartAttendanceOffline, alarmNumResponse.getAlarmTypeCode256() > 0 ? R.color.FFFF47 : R.color.FF3ECF6E, alarmNumResponse.getAlarmTypeCode256());

                                // Sets each switch from server state. onChecked later negates this
                                // local checked value to build its request, so these values must
                                // match the server for a toggle to send the intended state.
                                noSafetyHelmet.getOption().setChecked(alarmNumResponse.isSwitchTypeCode4());
                                areaIntrusion.getOption().setChecked(alarmNumResponse.isSwitchTypeCode20());
                                openFlameDetection.getOption().setChecked(alarmNumResponse.isSwitchTypeCode95());
                                boundaryBreach.getOption().setChecked(alarmNumResponse.isSwitchTypeCode97());
                                staffAbsence.getOption().setChecked(alarmNumResponse.isSwitchTypeCode17());
                                noReflectiveVest.getOption().setChecked(alarmNumResponse.isSwitchTypeCode2());
                                craneDriverMismatch.getOption().setChecked(alarmNumResponse.isSwitchTypeCode255());
                                smartAttendanceOffline.getOption().setChecked(alarmNumResponse.isSwitchTypeCode256());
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
     * Negative counts are clamped to zero before formatting, so -2 shows as "0条". The color is
     * chosen by the caller from the unclamped value, and a negative value there already falls to
     * the second color. Casting getStateView to TextView requires every provider passed here to
     * return a TextView.
     */
    private void setCountText(StateViewProvider typeView, @ColorRes int colorId, int num) {
        num = num < 0 ? 0 : num;
        ((TextView) typeView.getStateView()).setText(String.format("%d条", num));
        ((TextView) typeView.getStateView()).setTextColor(ContextCompat.getColor(this, colorId));
    }

    /**
     * Shares setCountText's requirement that getStateView returns a TextView. The caller picks the
     * color from the same hasWarn value that picks the text, so the two cannot disagree.
     */
    private void setStatusText(StateViewProvider typeView, @ColorRes int colorId, boolean hasWarn) {
        ((TextView) typeView.getStateView()).setText(hasWarn ? "有预警" : "一切正常");
        ((TextView) typeView.getStateView()).setTextColor(ContextCompat.getColor(this, colorId));
    }

    @OnClick({R.id.back, R.id.type1, R.id.type2, R.id.type3, R.id.type4,
            R.id.type5, R.id.type6, R.id.type7, R.id.type8, R.id.type9, R.id.type_exceeding_ele, R.id.no_safety_helmet, R.id.area_intrusion,
            R.id.open_flame_detection, R.id.boundary_breach, R.id.staff_absence, R.id.no_reflective_vest, R.id.crane_driver_mismatch,
            R.id.smart_attendance_offline})
    public void onViewClicked(View view) {
        // Routes row taps. type1 fetches the platform alarm list first, types 2 to 4 fetch the
        // alarm config and then open the matching detail screen, and all the others start their
        // screens directly with the project name and id from the intent.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.type1:
                loadPlatformAlarms();
                break;
            case R.id.type2:
                openAlarmDetail(2);
                break;
            case R.id.type3:
                openAlarmDetail(3);
                break;
            case R.id.type4:
                openAlarmDetail(4);
                break;
            case R.id.type5:
                PhotoAlarmActivity.start(this,
                        getIntent().getStringExtra("project_name"),
                        getIntent().getStringExtra("project_id"),
                        1);
                break;
            case R.id.type6:
                // Rows 6, 7 and 8 open the same screen and differ only in the last argument, 0, 1
                // and 2 respectively.
                TroubleAlarmActivity.start(this,
                        getIntent().getStringExtra("project_name"),
                        getIntent().getStringExtra("project_id"),
                        0);
                break;
            case R.id.type7:
                TroubleAlarmActivity.start(this,
                        getIntent().getStringExtra("project_name"),
                        getIntent().getStringExtra("project_id"),
                        1);
                break;
            case R.id.type8:
                TroubleAlarmActivity.start(this,
                        getIntent().getStringExtra("project_name"),
                        getIntent().getStringExtra("project_id"),
                        2);
                break;
            case R.id.type9:
                AreaAlarmActivity.start(this, getIntent().getStringExtra("project_name"), getIntent().getStringExtra("project_id"), 153);
                break;
            case R.id.type_exceeding_ele:
                ExceedingEleActivity.start(this, getIntent().getStringExtra("project_name"), getIntent().getStringExtra("project_id"), 153);
                break;
            // All eight switchable rows share one destination and are told apart by getAlarmType.
            // The cast holds because these ids are bound only to AlarmVoiceTypeView fields.
            case R.id.no_safety_helmet:
            case R.id.area_intrusion:
            case R.id.open_flame_detection:
            case R.id.boundary_breach:
            case R.id.staff_absence:
            case R.id.no_reflective_vest:
            case R.id.crane_driver_mismatch:
            case R.id.smart_attendance_offline:
                AIAlarmActivity.start(this, getAlarmType((AlarmVoiceTypeView) view), getIntent().getStringExtra("project_id"));
                break;
        }
    }

    /**
     * Matches by object identity against the eight bound views. Any other view gets an empty
     * string. The TYPE1..TYPE8 order follows the same view order used for the counts and switches
     * in initData.
     */
    private String getAlarmType(AlarmVoiceTypeView alarmVoiceTypeView) {
        if (noSafetyHelmet == alarmVoiceTypeView) {
            return DeviceAlarmType.TYPE1.getType();
        }
        if (areaIntrusion == alarmVoiceTypeView) {
            return DeviceAlarmType.TYPE2.getType();
        }
        if (openFlameDetection == alarmVoiceTypeView) {
            return DeviceAlarmType.TYPE3.getType();
        }
        if (boundaryBreach == alarmVoiceTypeView) {
            return DeviceAlarmType.TYPE4.getType();
        }
        if (staffAbsence == alarmVoiceTypeView) {
            return DeviceAlarmType.TYPE5.getType();
        }
        if (noReflectiveVest == alarmVoiceTypeView) {
            return DeviceAlarmType.TYPE6.getType();
        }
        if (craneDriverMismatch == alarmVoiceTypeView) {
            return DeviceAlarmType.TYPE7.getType();
        }
        if (smartAttendanceOffline == alarmVoiceTypeView) {
            return DeviceAlarmType.TYPE8.getType();
        }
        return "";
    }

    /**
     * alarmConfig selects the screen opened once the config arrives. 2 opens AttendAlarmActivity,
     * 3 opens AttendRateAlarmActivity and 4 opens OverAgeAlarmActivity, each given the whole
     * AlarmConfigResponse and 1 as the last argument.
     */
    private void openAlarmDetail(int alarmConfig) {
        showLoading();
        ApiRequests.getAlarmConfig(getIntent().getStringExtra("project_id"))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse<AlarmConfigResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseResponse<AlarmConfigResponse> response) {
                        if (response.getCode() == 0) {
                            AlarmConfigResponse alarmConfigResponse = response.getData();
                            if (alarmConfigResponse != null) {
                                // The config is fetched again on every tap, so each detail screen
                                // starts from the server's current values.
                                if (alarmConfig == 2) {
                                    AttendAlarmActivity.launch(activity,
                                            getIntent().getStringExtra("project_name"),
                                            getIntent().getStringExtra("project_id"),
                                            alarmConfigResponse, 1
                                    );
                                } else if (alarmConfig == 3) {
                                    AttendRateAlarmActivity.start(activity,
                                            getIntent().getStringExtra("project_name"),
                                            getIntent().getStringExtra("project_id"),
                                            alarmConfigResponse, 1
                                    );
                                } else if (alarmConfig == 4) {
                                    OverAgeAlarmActivity.start(activity,
                                            getIntent().getStringExtra("project_name"),
                                            getIntent().getStringExtra("project_id"),
                                            alarmConfigResponse, 1
                                    );
                                }
                                // Returning here skips the failure toast. Any other alarmConfig
                                // value with valid data therefore opens nothing and shows nothing.
                                return;
                            }
                        }
                        // Reached on a non-zero code or null data. Thrown errors go to onError
                        // instead.
                        showToast("获取数据失败");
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
     * Fetches the project's platforms and opens a dialog listing them. The dialog's list holds the
     * same PlatformResponse objects that togglePlatformWarn later updates in place.
     */
    private void showPlatformPicker() {
        showLoading();
        ApiRequests.getPlatforms(getIntent().getStringExtra("project_id"))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse<List<PlatformResponse>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseResponse<List<PlatformResponse>> response) {
                        if (response.getCode() == 0) {
                            List<PlatformResponse> platforms = response.getData();
                            // With an empty list no dialog opens and no message is shown, unlike
                            // loadPlatformAlarms, which shows a toast in that case.
                            if (ListUtil.isNotEmpty(platforms)) {
                                new AlarmPlatformDialog(activity)
                                        .setPlatforms(platforms)
                                        .setStateClickListener(new AlarmPlatformDialog.OnPlatformSelectedListener() {
                                            @Override
                                            public void onStateClick(AlarmPlatformDialog dialog, PlatformResponse platform) {
                                                // Each state tap goes through togglePlatformWarn,
                                                // which updates the tapped PlatformResponse and
                                                // redraws this dialog's list on success.
                                                togglePlatformWarn(dialog, platform);
                                            }
                                        })
                                        .setOnDismissListener(new BaseDialog.OnDismissListener() {
                                            @Override
                                            public void onDismiss(BaseDialog dialog) {
                                                // Reloading on dismiss makes the dashboard rows
                                                // reflect any warnings toggled in the dialog. It
                                                // runs once per dismissal, whether or not anything
                                                // changed.
                                                initData();
                                            }
                                        })
                                        .show();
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
     * The platform alarm list is fetched before navigating, so the detail screen receives the list
     * itself rather than loading it.
     */
    private void loadPlatformAlarms() {
        showLoading();
        ApiRequests.getPlatformAlarmList(getIntent().getStringExtra("project_id"))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse<List<PlatformAlarmInfo>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseResponse<List<PlatformAlarmInfo>> response) {
                        if (response.getCode() == 0) {
                            List<PlatformAlarmInfo> platformAlarmInfos = response.getData();
                            // A successful but empty list stays on this screen with the "暂无平台预警"
                            // toast instead of opening an empty detail screen.
                            if (ListUtil.isNotEmpty(platformAlarmInfos)) {
                                PlatformAlarmActivity.start(AlarmManageActivity.this,
                                        getIntent().getStringExtra("project_name"),
                                        getIntent().getStringExtra("project_id"),
                                        platformAlarmInfos, 1
                                );
                            } else {
                                showToast("暂无平台预警");
                            }
                        } else {
                            // A non-zero code shows the server's own message.
                            showToast(response.getMsg());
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

    private void togglePlatformWarn(AlarmPlatformDialog dialog, PlatformResponse platform) {
        showLoading();
        // The target is computed once, before the request. If hasWarn is true, false is sent, and
        // only on code 0 is the model set to false and the list redrawn.
        boolean targetWarn = !platform.isHasWarn();
        ApiRequests.updateWarnStatus(platform.getJid(), targetWarn)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        // A non-zero code leaves both the model and the dialog unchanged and shows
                        // no message.
                        if (response.getCode() == 0) {
                            showToast("操作成功");
                            platform.setHasWarn(targetWarn);
                            dialog.refreshList();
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
    public void onChecked(AlarmVoiceTypeView alarmVoiceTypeView) {
        showLoading();
        // Asks for the opposite of the switch's current state: a checked switch sends false. The
        // view itself is not flipped yet, so a rejected request leaves it matching the server.
        ApiRequests.setAlarmSwitch(getAlarmType(alarmVoiceTypeView), getIntent().getStringExtra("project_id"), !alarmVoiceTypeView.getOption().isChecked())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.getCode() == 0) {
                            //修改状态成功
                            alarmVoiceTypeView.getOption().toggle();
                        } else {
                            //修改状态失败
                            showToast(response.getMsg());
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
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return with request code 1 reloads the counts. Other returns keep the
        // rows as they were.
        if (RESULT_OK == resultCode && REQUEST_CODE == requestCode) {
            initData();
        }
    }
}
