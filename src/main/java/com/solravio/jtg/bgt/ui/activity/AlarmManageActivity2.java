/*
 * Shows a project's six labor warning categories as rows, each with its current warning count, and
 * opens a detail screen for the row that is tapped. The project id and name travel in the
 * launching Intent built by start, and every later step reads them back by key. initViews fills in
 * the title, the row labels and the project name. initData asks ApiRequests for the counts and
 * writes each one into its row through setStatusCount. A RESULT_OK reply to REQUEST_CODE reruns
 * initData. openDetailForType fetches the alarm configuration first and hands it to one of three
 * configuration screens.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.calendar.constant.LaborWarningType;
import com.solravio.jtg.bgt.entity.AlarmConfigResponse;
import com.solravio.jtg.bgt.entity.BaseResponse;
import com.solravio.jtg.bgt.entity.WarningRecordNumVO;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.widget.AlarmTypeView;
import com.solravio.jtg.bgt.ui.widget.ProjectTextView;

import device4.StateViewProvider;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import androidx.annotation.Nullable;

/**
 * 预警管理
 */
public class AlarmManageActivity2 extends BaseActivity {

    /**
     * Passed to the configuration screens opened in openDetailForType; onActivityResult compares
     * against it to decide whether to reload the counts.
     */
    private static final int REQUEST_CODE = 1;

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.project_name)
    ProjectTextView mProjectName;
    /**
     * Rows 1 and 2 are crossed. mType1 shows LaborWarningType.TYPE2 with num2, and mType2 shows
     * TYPE1 with num1. The labels in initViews, the counts in initData and the click targets in
     * onViewClicked must stay crossed together.
     */
    @BindView(R.id.type1)
    AlarmTypeView mType1;
    @BindView(R.id.type2)
    AlarmTypeView mType2;

    /**
     * Rows 3 to 6 are not crossed: mType3 to mType6 show TYPE3 to TYPE6 with num3 to num6 and open
     * screens for those same types.
     */
    @BindView(R.id.type3)
    AlarmTypeView mType3;

    @BindView(R.id.type4)
    AlarmTypeView mType4;

    @BindView(R.id.type5)
    AlarmTypeView mType5;

    @BindView(R.id.type6)
    AlarmTypeView mType6;

    /**
     * The two extra keys written here must match every getStringExtra call below; a missing extra
     * reads back as null and is passed on as null.
     */
    public static void start(Activity context, String projectId, String projectName) {
        Intent intent = new Intent(context, AlarmManageActivity2.class);
        intent.putExtra("project_name", projectName);
        intent.putExtra("project_id", projectId);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        showLoading();
        ApiRequests.getWarningRecordCount(getIntent().getStringExtra("project_id"))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse<WarningRecordNumVO>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable2(disposable);
                    }

                    @Override
                    public void onNext(BaseResponse<WarningRecordNumVO> response) {
                        // Only a code of 0 updates the rows; any other code, or a null payload,
                        // leaves the previous counts on screen and shows no message.
                        if (response.getCode() == 0) {
                            WarningRecordNumVO warningRecordNumVO = response.getData();
                            if (warningRecordNumVO != null) {
                                // Each row's color follows its own count: FFFF47 when above zero,
                                // FF3ECF6E otherwise. For example, num2 = 3 gives mType1 "3条" in
                                // FFFF47, and num2 = 0 gives "0条" in FF3ECF6E.
                                setStatusCount(mType1, warningRecordNumVO.getNum2() > 0 ? R.color.FFFF47 : R.color.FF3ECF6E, warningRecordNumVO.getNum2());
                                setStatusCount(mType2, warningRecordNumVO.getNum1() > 0 ? R.color.FFFF47 : R.color.FF3ECF6E, warningRecordNumVO.getNum1());
                                setStatusCount(mType3, warningRecordNumVO.getNum3() > 0 ? R.color.FFFF47 : R.color.FF3ECF6E, warningRecordNumVO.getNum3());
                                setStatusCount(mType4, warningRecordNumVO.getNum4() > 0 ? R.color.FFFF47 : R.color.FF3ECF6E, warningRecordNumVO.getNum4());
                                setStatusCount(mType5, warningRecordNumVO.getNum5() > 0 ? R.color.FFFF47 : R.color.FF3ECF6E, warningRecordNumVO.getNum5());
                                setStatusCount(mType6, warningRecordNumVO.getNum6() > 0 ? R.color.FFFF47 : R.color.FF3ECF6E, warningRecordNumVO.getNum6());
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
        mTitle.setText("预警管理");
        // Row labels come from the LaborWarningType descriptions, so the text changes with that
        // enum, not with the layout.
        mType1.getOption().setText(LaborWarningType.TYPE2.getDesc());
        mType2.getOption().setText(LaborWarningType.TYPE1.getDesc());
        mType3.getOption().setText(LaborWarningType.TYPE3.getDesc());
        mType4.getOption().setText(LaborWarningType.TYPE4.getDesc());
        mType5.getOption().setText(LaborWarningType.TYPE5.getDesc());
        mType6.getOption().setText(LaborWarningType.TYPE6.getDesc());
        mProjectName.setText(getIntent().getStringExtra("project_name"));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks are needed: a cancelled result or another request code leaves the counts
        // alone, while RESULT_OK for REQUEST_CODE fetches all six counts again.
        if (RESULT_OK == resultCode && REQUEST_CODE == requestCode) {
            initData();
        }
    }

    @OnClick({R.id.back,
            R.id.type1,
            R.id.type2,
            R.id.type3,
            R.id.type4,
            R.id.type5,
            R.id.type6
    })
    public void onViewClicked(View view) {
        // Every row passes the project name, then the id (the reverse of the order start takes),
        // then its LaborWarningType. Rows 1 and 2 share SalaryNotPaidActivity, rows 3 and 4 share
        // UnreasonableWagesActivity, row 5 opens AbnormalAttendanceActivity and row 6 opens
        // NoAttendanceWarningActivity.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.type1:
                SalaryNotPaidActivity.start(this,
                        getIntent().getStringExtra("project_name"),
                        getIntent().getStringExtra("project_id"), LaborWarningType.TYPE2);
                break;
            case R.id.type2:
                SalaryNotPaidActivity.start(this,
                        getIntent().getStringExtra("project_name"),
                        getIntent().getStringExtra("project_id"), LaborWarningType.TYPE1);
                break;
            case R.id.type3:
                UnreasonableWagesActivity.start(this,
                        getIntent().getStringExtra("project_name"),
                        getIntent().getStringExtra("project_id"), LaborWarningType.TYPE3);
                break;
            case R.id.type4:
                UnreasonableWagesActivity.start(this,
                        getIntent().getStringExtra("project_name"),
                        getIntent().getStringExtra("project_id"), LaborWarningType.TYPE4);
                break;
            case R.id.type5:
                AbnormalAttendanceActivity.start(this,
                        getIntent().getStringExtra("project_name"),
                        getIntent().getStringExtra("project_id"), LaborWarningType.TYPE5);
                break;
            case R.id.type6:
                NoAttendanceWarningActivity.start(this,
                        getIntent().getStringExtra("project_name"),
                        getIntent().getStringExtra("project_id"), LaborWarningType.TYPE6);
                break;
            default:
                break;
        }
    }

    /**
     * Loads the project's alarm configuration and passes it, with REQUEST_CODE, to a screen chosen
     * by type: 2 opens AttendAlarmActivity through launch, 3 opens AttendRateAlarmActivity and 4
     * opens OverAgeAlarmActivity. Any other type receives the configuration but opens nothing.
     */
    private void openDetailForType(final int type) {
        showLoading();
        ApiRequests.getAlarmConfig(getIntent().getStringExtra("project_id"))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse<AlarmConfigResponse>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable2(disposable);
                    }

                    @Override
                    public void onNext(BaseResponse<AlarmConfigResponse> response) {
                        // A non-zero code and a null payload both end in the same showToast
                        // message.
                        if (response.getCode() == 0) {
                            AlarmConfigResponse data = response.getData();
                            if (data != null) {
                                // The type is read inside the anonymous Observer, which is why the
                                // parameter is declared final.
                                if (type == 2) {
                                    AttendAlarmActivity.launch(activity, getIntent().getStringExtra("project_name"), getIntent().getStringExtra("project_id"), data, REQUEST_CODE);
                                } else if (type == 3) {
                                    AttendRateAlarmActivity.start(activity, getIntent().getStringExtra("project_name"), getIntent().getStringExtra("project_id"), data, REQUEST_CODE);
                                } else if (type == 4) {
                                    OverAgeAlarmActivity.start(activity, getIntent().getStringExtra("project_name"), getIntent().getStringExtra("project_id"), data, REQUEST_CODE);
                                }
                            } else {
                                showToast("获取数据失败");
                            }
                        } else {
                            showToast("获取数据失败");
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
        // The layout must contain every id that the binding looks up, back and type1 to type6
        // included, or binding throws when the screen opens.
        return R.layout.activity_alarm_manage2;
    }

    /**
     * Writes a status word rather than a count: "有预警" when hasWarning is true and "一切正常"
     * otherwise, in the given color resource. The provider's state view must be a TextView, or the
     * cast throws ClassCastException.
     */
    private void setStatusText(StateViewProvider provider, int color, boolean hasWarning) {
        int id = color;
        ((TextView) provider.getStateView()).setText(hasWarning ? "有预警" : "一切正常");
        ((TextView) provider.getStateView()).setTextColor(ContextCompat.getColor(this, id));
    }

    /**
     * Shows a count with a 条 suffix in the given color resource. Negative counts display as zero:
     * count -2 becomes "0条". The caller picks the color from the raw value, so -2 also gets
     * FF3ECF6E.
     */
    private void setStatusCount(StateViewProvider provider, int color, int count) {
        int id = color;
        int num = count < 0 ? 0 : count;
        ((TextView) provider.getStateView()).setText(String.format("%d条", num));
        ((TextView) provider.getStateView()).setTextColor(ContextCompat.getColor(this, id));
    }
}
