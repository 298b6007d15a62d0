/*
 * Shows the workers placed under one attendance-alarm type for a project, with a header that
 * counts controlled and warned workers. The project and alarm type come from the arguments bundle,
 * and every request carries them. lazyLoad first fetches the counts and then chains into the paged
 * worker list, so the header and the list refresh together. Workers are added through
 * WorkerAlarmSearchActivity, whose result comes back to onActivityResult, and removed through a
 * confirmation dialog. Both changes reload the list and mark the host activity's result as OK.
 */
package com.solravio.jtg.bgt.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseRecyclerViewFragment;
import com.solravio.calendar.constant.GenderType;
import com.solravio.jtg.bgt.entity.AddAttendAlarmBean;
import com.solravio.jtg.bgt.entity.AttendAlarmInfo;
import com.solravio.jtg.bgt.entity.BaseAlarmResponse;
import com.solravio.jtg.bgt.entity.BaseListResponse;
import com.solravio.jtg.bgt.entity.BaseResponse;
import com.solravio.jtg.bgt.entity.WorkerResponse;
import com.solravio.jtg.bgt.helper.DrawableHelper;
import com.solravio.jtg.bgt.helper.OssImageUrl;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.activity.WorkerAlarmSearchActivity;
import com.solravio.jtg.bgt.ui.activity.WorkerAttendanceHistoryActivity;
import com.solravio.jtg.bgt.ui.dialog.DoubleButtonDialogs;
import com.solravio.jtg.bgt.utils.DateUtil;

import cn.calririo.BaseDialog;

import io.reactivex.functions.Function;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 考勤异常人员
 */
public class AttendAlarmFragment extends BaseRecyclerViewFragment<BaseAlarmResponse> {

    /**
     * Passed to WorkerAlarmSearchActivity and checked again in onActivityResult, so only results
     * from that search screen are submitted as new alarm workers.
     */
    private static final int REQUEST_CODE_ADD = 1;
    /**
     * Assigned only in initViews from the inflated header, so showAlarmCount works only after the
     * views exist.
     */
    TextView personCountText;
    private String projectJid;
    private String projectName;
    /**
     * Defaults to 1 when no argument overrides it; 1, 2 and 3 pick the wording of the removal
     * dialog, and the value goes into every API call and the history screen.
     */
    private int alarmType = 1;


    /**
     * Sets the fields directly for immediate use and also copies them into the arguments bundle,
     * so onCreate can restore them when the system recreates the fragment from its arguments
     * alone.
     */
    public static AttendAlarmFragment newInstance(String projectJid, String projectName, int type) {
        AttendAlarmFragment fragment = new AttendAlarmFragment();
        fragment.projectJid = projectJid;
        fragment.projectName = projectName;
        fragment.alarmType = type;
        Bundle args = new Bundle();
        args.putString("projectJid", projectJid);
        args.putString("projectName", projectName);
        args.putInt("alarmType", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            projectJid = args.getString("projectJid");
            projectName = args.getString("projectName");
            // The current field value is the fallback, so a bundle without "alarmType" keeps the
            // default of 1.
            alarmType = args.getInt("alarmType", alarmType);
        }
    }

    public int getAlarmType() {
        return alarmType;
    }


    /**
     * For example, sum 20 and warn 3 display as "共管控20人，预警3人".
     */
    public void showAlarmCount(int sum, int warn) {
        personCountText.setText(String.format("共管控%d人，预警%d人", sum, warn));
    }

    /**
     * Fetches only the counts and updates the header; a non-zero code, null data or a failed
     * request leaves the header text as it was.
     */
    private void loadAlarmCount() {
        ApiRequests.getAttendAlarm(projectJid, alarmType)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse<AttendAlarmInfo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseResponse<AttendAlarmInfo> response) {
                        if (response.getCode() == 0) {
                            AttendAlarmInfo info = response.getData();
                            if (info != null) {
                                showAlarmCount(info.getSum(), info.getWarn());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * observeOn(mainThread) comes before flatMap, so showAlarmCount inside apply runs on the UI
     * thread. The inner list request is moved back to the io scheduler. A non-zero count code
     * still goes on to the list request, but an error in the count request skips the list and
     * reaches onError. page and pageSize are the base class's paging state.
     */
    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        ApiRequests.getAttendAlarm(projectJid, alarmType)
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<BaseResponse<AttendAlarmInfo>, io.reactivex.ObservableSource<BaseListResponse<BaseAlarmResponse>>>() {
                    @Override
                    public io.reactivex.ObservableSource<BaseListResponse<BaseAlarmResponse>> apply(BaseResponse<AttendAlarmInfo> response) throws Exception {
                        if (response.getCode() == 0) {
                            AttendAlarmInfo info = response.getData();
                            if (info != null) {
                                showAlarmCount(info.getSum(), info.getWarn());
                            }
                        }
                        // Only the records request reaches the subscriber; the count result is
                        // used for the header and then dropped.
                        return ApiRequests.listBaseAlarms(projectJid, alarmType, page, pageSize).subscribeOn(Schedulers.io());
                    }
                })
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseListResponse<BaseAlarmResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseListResponse<BaseAlarmResponse> listResponse) {
                        if (listResponse.getCode() == 0) {
                            BaseListResponse.ListBean<BaseAlarmResponse> listBean = listResponse.getData();
                            if (listBean != null) {
                                setData(listBean.getRecords());
                                return;
                            }
                        }
                        // A non-zero code or a missing data block is sent down the same path as a
                        // network failure, with a null throwable passed to showError.
                        onError(null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        showError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Inflating against the RecyclerView's parent with attach set to false gives the header
        // proper layout params without adding it to that parent; the adapter owns it as a header
        // view.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.header_attend_alarm_layout, (ViewGroup) recyclerView.getParent(), false);
        personCountText = view.findViewById(R.id.person_text);
        view.findViewById(R.id.add_person).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Started for a result with REQUEST_CODE_ADD, so the selected workers come back
                // through onActivityResult.
                WorkerAlarmSearchActivity.start(AttendAlarmFragment.this,
                        alarmType,
                        projectJid,
                        projectName,
                        REQUEST_CODE_ADD);
            }
        });
        adapter.addHeaderView(view);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the undo button is handled here; convert registers it with
                // addOnClickListener, which is what routes its taps to this listener.
                switch (view.getId()) {
                    case R.id.undo:
                        // Unknown types keep the generic "预警"; for example alarmType 2 gives
                        // "移除后，系统将不对该人员当天出勤不足预警，确定移除吗？".
                        String content = "预警";
                        if (alarmType == 1) {
                            content = "连续未出勤预警";
                        } else if (alarmType == 2) {
                            content = "当天出勤不足预警";
                        } else if (alarmType == 3) {
                            content = "当天未出勤预警";
                        }

                        new DoubleButtonDialogs.DoubleButtonBuilder(activity)
                                .setContentText(String.format("移除后，系统将不对该人员%s，确定移除吗？", content))
                                .setCancelText("取消")
                                .setViewClickListener(R.id.tv_cancel, (dialog, v) -> dismissDialog(dialog, v))
                                .setEnsureText("确定")
                                .setViewClickListener(R.id.tv_ensure, new BaseDialog.OnDialogClickListener() {
                                    @Override
                                    public void onClick(BaseDialog baseDialog, View view) {
                                        baseDialog.dismiss();
                                        // The dialog is dismissed first, then the row's
                                        // earlyWarnJid is read at tap time and the removal is sent
                                        // under the current alarm type.
                                        removeWorker(getItem(position).getEarlyWarnJid(), alarmType);
                                    }
                                }).show();
                        break;
                }

            }

        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the row through the fragment's own adapter field rather than the listener
                // argument, then copies its worker fields into the transfer object for the history
                // screen.
                BaseAlarmResponse item = AttendAlarmFragment.this.adapter.getItem(position);
                WorkerAttendanceHistoryActivity.Worker worker = new WorkerAttendanceHistoryActivity.Worker();
                worker.name = item.getWorkerName();
                worker.workType = item.getWorkTypeStr();
                worker.team = item.getTeamName();
                worker.avatarUrl = item.getHeadImgUrl();
                worker.personId = item.getWorkerJid();
                worker.phone = item.getPhone();
                worker.workerId = item.getJid();
                // The history screen opens on the current month, formatted as "yyyy-MM".
                WorkerAttendanceHistoryActivity.start(activity, alarmType, worker, projectJid, projectName, DateUtil.formatDate("yyyy-MM", new Date()));
            }
        });
    }


    private static void dismissDialog(BaseDialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * Only earlyWarnJid and the type are sent; the three middle parameters stay null. On success
     * the host activity's result is set to OK and the list reloads. A non-zero code shows the
     * server's message instead. The loading indicator closes in onComplete.
     */
    private void removeWorker(String earlyWarnJid, int currentType) {
        showLoading();
        ApiRequests.removeEarlyWarningWorker(
                earlyWarnJid,
                null,
                null,
                null,
                currentType).compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse.getCode() == 0) {
                            showToast("移除成功");
                            activity.setResult(Activity.RESULT_OK);
                            refresh();
                        } else {
                            showToast(baseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        onFailure(e);
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }
                });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All three conditions must hold; a cancelled search or another request code does nothing.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_ADD && data != null) {
            // The "data" extra is cast to a list of WorkerResponse, the type the search screen is
            // expected to return.
            List<WorkerResponse> lists = (List<WorkerResponse>) data.getSerializableExtra("data");
            AddAttendAlarmBean alarmAddDTO = new AddAttendAlarmBean();
            alarmAddDTO.projectJid = projectJid;
            alarmAddDTO.type = alarmType;
            List<AddAttendAlarmBean.Bean> manageIds = new ArrayList<>();
            // Each selected worker becomes one entry: its earlyWarnJid, its jid as
            // projectWorkerJid, and its workerJid, all under this fragment's project and alarm
            // type.
            for (WorkerResponse bean : lists) {
                AddAttendAlarmBean.Bean addBean = new AddAttendAlarmBean.Bean();
                addBean.earlyWarnJid = bean.getEarlyWarnJid();
                addBean.projectWorkerJid = bean.getJid();
                addBean.workerJid = bean.getWorkerJid();
                manageIds.add(addBean);
            }
            alarmAddDTO.manageIds = manageIds;
            submitAlarmWorkers(alarmAddDTO);
        }
    }

    /**
     * Sends all selected workers in one request. Success reloads the list and marks the activity
     * result as OK; a non-zero code changes nothing on screen.
     */
    private void submitAlarmWorkers(AddAttendAlarmBean alarmAddDTO) {
        showLoading();
        ApiRequests.addAttendAlarm(alarmAddDTO)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.getCode() == 0) {
                            refresh();
                            activity.setResult(Activity.RESULT_OK);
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
     * Binds one alarm row. A hasWarn of 0 shows the non-warn icon and any other value shows the
     * warn icon. A non-zero tempExit shows "临时退场", and 0 writes an empty string, so recycled rows
     * do not keep old text.
     */
    @Override
    protected void convert(BaseViewHolder helper, BaseAlarmResponse item) {
        super.convert(helper, item);
        Context context = helper.itemView.getContext();
        // The avatar URL goes through OssImageUrl.getOriginalUrl, and the default head image shows
        // until the load finishes.
        Glide.with(context)
                .asBitmap()
                .load(OssImageUrl.getOriginalUrl(item.getHeadImgUrl()))
                .apply(new RequestOptions()
                       .placeholder(R.mipmap.head_pic))
                .into((ImageView) helper.getView(R.id.head));

        helper.setText(R.id.name, item.getWorkerName())
                .setText(R.id.team, item.getTeamName())
                .setText(R.id.age, String.format("%d岁", item.getAge()))
                .setText(R.id.work_type, item.getWorkTypeStr())
                .setText(R.id.rank, item.getAdminRoleStr())
                .setImageResource(R.id.tag, item.getHasWarn() == 0 ? R.mipmap.non_warn_icon : R.mipmap.warn_icon)
                .setText(R.id.exit, item.getTempExit() == 0 ? "" : "临时退场")
                .addOnClickListener(R.id.undo);

        // Sex is compared as a string against the numeric codes of GenderType; a value matching
        // neither leaves drawable null, which resets the icon beside the age on a reused row.
        String sexStr = item.getSex();
        Drawable drawable = null;
        if (TextUtils.equals(String.valueOf(GenderType.MAN.getType()), sexStr)) {
            drawable = ContextCompat.getDrawable(context, R.mipmap.male);
        } else if (TextUtils.equals(String.valueOf(GenderType.WOMAN.getType()), sexStr)) {
            drawable = ContextCompat.getDrawable(context, R.mipmap.female);
        }
        DrawableHelper.setCompoundDrawable(helper.getView(R.id.age), drawable, 0);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_attend_alarm_layout;
    }
}
