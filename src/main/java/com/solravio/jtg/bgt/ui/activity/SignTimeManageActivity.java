/*
 * Loads the company's default attendance period and shows it as an HH:mm range. It keeps the
 * record ids and the next-day flag from that response in fields. The modify button opens a
 * time-interval dialog seeded with those values, but only after all three ids have been loaded.
 * Confirming converts the times back to HH:mm:ss and saves a record flagged as the default, which
 * is built from the same ids. The screen closes when the server returns code 0. Both requests
 * register their subscription with addDisposable and dismiss the loading indicator in onComplete.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.calendar.constant.ScopeType;
import com.solravio.jtg.bgt.entity.AttendTimeManageBean;
import com.solravio.jtg.bgt.entity.BaseResponse;
import com.solravio.jtg.bgt.entity.DefaultAttendTimeResponse;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.dialog.AttendTimeIntervalDialog;
import com.solravio.jtg.bgt.ui.widget.TitleBar;
import com.solravio.jtg.bgt.utils.DateUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 考勤时段管理
 */
public class SignTimeManageActivity extends BaseActivity {
    private static final String TAG = "SignTimeManageActivity";

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.default_time)
    TextView defaultTime;

    // 上班时间
    private String startTime;
    // 下班时间
    private String endTime;
    /**
     * Record ids copied from the loaded response and sent back unchanged by confirmTime, so the
     * save targets the same record; while any is empty the modify button refuses to open the
     * dialog.
     */
    private String jid;
    private String objectJid;
    private String objectType;
    /**
     * 1 means the out time falls on the next day: read as hasNextDay == 1 for the dialog and
     * written back as 1 or 0.
     */
    private int hasNextDay;

    /**
     * Opens the screen for one company. initData reads cropId back and sends it as text, and -1
     * is sent when the extra is missing.
     */
    public static void start(Context context, int cropId) {
        Intent starter = new Intent(context, SignTimeManageActivity.class);
        starter.putExtra("cropId", cropId);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign_time_manage;
    }

    @Override
    protected void initData() {
        // The indicator shown here is dismissed in onComplete.
        showLoading();
        // Asks for the default period at COMPANY scope, keyed by the cropId extra in text form.
        ApiRequests.getDefaultAttendTime(getIntent().getIntExtra("cropId", -1) + "", ScopeType.COMPANY)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<DefaultAttendTimeResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(DefaultAttendTimeResponse response) {
                        // A non-zero code or null data leaves the ids unset, so a later click on
                        // modify shows the retry toast instead of the dialog.
                        if (response != null && response.getCode() == 0) {
                            DefaultAttendTimeResponse.DataBean data = response.getData();
                            if (data != null) {
                                jid = data.getJid();
                                objectJid = data.getObjectJid();
                                objectType = data.getObjectType();
                                // 解析上下班默认时间
                                startTime = DateUtil.reformatDate(data.getInTime(), "HH:mm:ss", "HH:mm");
                                endTime = DateUtil.reformatDate(data.getOutTime(), "HH:mm:ss", "HH:mm");
                                // With inTime "09:00:00" and outTime "18:00:00" the label reads
                                // "默认时段：09:00-18:00".
                                defaultTime.setText("默认时段：" + startTime + "-" + endTime);
                                hasNextDay = data.getHasNextDay();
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
        mTitleBar.setTitle("考勤时段管理");
    }

    @OnClick(R.id.btn_modify)
    public void onViewClicked() {
        // Guards against clicks before the load has filled the ids, or after it failed.
        if (TextUtils.isEmpty(jid)
                || TextUtils.isEmpty(objectJid)
                || TextUtils.isEmpty(objectType)) {
            showToast("获取考勤时段失败，请稍后重试");
            return;
        }
        // The dialog starts from the loaded HH:mm times and next-day flag; its confirm listener
        // receives the edited values.
        new AttendTimeIntervalDialog
                .Builder(this)
                .setTitle("默认考勤时段")
                .setDesc(null)
                .setWorkTime(startTime)
                .setQuitTime(endTime)
                .setNextDay(hasNextDay == 1)
                .setConfirmListener(this::confirmTime)
                .show();
    }

    /**
     * Called by the dialog with HH:mm times; converts them and saves them as the default period
     * for the loaded record.
     */
    private void confirmTime(String inTime, String outTime, boolean haveNextDay) {
        Log.d(TAG, "timeConfirm() called with: inTime = [" + inTime + "], outTime = [" + outTime + "], haveNextDay = [" + haveNextDay + "]");
        // Reverses the load-time format, e.g. "08:30" becomes "08:30:00", the form in which the
        // server sent the times.
        inTime = DateUtil.reformatDate(inTime, "HH:mm", "HH:mm:ss");
        outTime = DateUtil.reformatDate(outTime, "HH:mm", "HH:mm:ss");

        showLoading();
        AttendTimeManageBean bean = new AttendTimeManageBean();
        // The name is fixed and hasDefault is 1, so this save always writes the default period,
        // never an extra one.
        bean.setAttendName("默认时段");
        bean.setHasDefault(1);
        bean.setHasNextDay(haveNextDay ? 1 : 0);
        bean.setInTime(inTime);
        bean.setOutTime(outTime);
        bean.setJid(jid);
        bean.setObjectJid(objectJid);
        bean.setObjectType(objectType);
        ApiRequests.saveAttendTimeManage(bean)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        // On success the screen closes; otherwise the server message is shown and
                        // the screen stays open so the user can retry.
                        if (response.getCode() == 0) {
                            showToast("修改成功");
                            finish();
                        } else {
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
}
