/*
 * Shows a paged list of workers under an attendance device, filtered by a sync or certification
 * status plus a project, team and date key. newInstance stores the four values both in fields and
 * in the arguments bundle, and onCreate reads them back, so a fragment rebuilt by the system still
 * has them. lazyLoad sends them with the inherited page and pageSize to ApiRequests and hands the
 * records to setData. convert then draws each row, and authState picks how the state label is
 * built. refresh also asks a hosting AttendanceEptWorkerActivity to reload its own data.
 */
package com.solravio.jtg.bgt.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseRecyclerViewFragment;
import com.solravio.calendar.constant.CertificationStatus;
import com.solravio.calendar.constant.GenderType;
import com.solravio.calendar.constant.WorkerSyncStatus;
import com.solravio.jtg.bgt.entity.AttendanceEqptWorkerResponse;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.activity.AttendanceEptWorkerActivity;
import com.solravio.jtg.bgt.utils.ImageLoader;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 考勤设备下人员Fragment
 */
public class AttendanceEqptWorkerFragment extends BaseRecyclerViewFragment<AttendanceEqptWorkerResponse.DataBean.RecordsBean> {
    /**
     * 人员认证状态
     */
    private WorkerSyncStatus authState;

    private String projectId;
    private String teamId;
    private String dateKey;

    /**
     * The fields are filled so the values can be used at once. onCreate reads only the bundle
     * copies, so the keys here and there must match exactly.
     */
    public static AttendanceEqptWorkerFragment newInstance(WorkerSyncStatus auth, String projectId, String teamId, String dateKey) {
        AttendanceEqptWorkerFragment attendanceEqptWorkerFragment = new AttendanceEqptWorkerFragment();
        attendanceEqptWorkerFragment.authState = auth;
        attendanceEqptWorkerFragment.projectId = projectId;
        attendanceEqptWorkerFragment.teamId = teamId;
        attendanceEqptWorkerFragment.dateKey = dateKey;
        Bundle args = new Bundle();
        args.putSerializable("authState", auth);
        args.putString("projectId", projectId);
        args.putString("teamId", teamId);
        args.putString("dateKey", dateKey);
        attendanceEqptWorkerFragment.setArguments(args);
        return attendanceEqptWorkerFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When arguments are present they overwrite the fields. After the system recreates the
        // fragment through the no-argument constructor, this is the only source of the four
        // values.
        Bundle args = getArguments();
        if (args != null) {
            authState = (WorkerSyncStatus) args.getSerializable("authState");
            projectId = args.getString("projectId");
            teamId = args.getString("teamId");
            dateKey = args.getString("dateKey");
        }
    }

    @Override
    public void refresh() {
        super.refresh();
        // Only a host of type AttendanceEptWorkerActivity gets initData called, so a refresh
        // reloads that activity's data along with the list. Under any other host only the base
        // refresh runs.
        if (activity instanceof AttendanceEptWorkerActivity) {
            ((AttendanceEptWorkerActivity) activity).initData();
        }
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // The query depends on all four filter values and the inherited page counters, so the rows
        // shown always belong to the filter that was current when this ran.
        ApiRequests.getAttendanceEqptWorkers(authState, projectId, teamId, dateKey, page, pageSize)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<AttendanceEqptWorkerResponse>() {
                    @Override
                    public void onNext(AttendanceEqptWorkerResponse attendanceEqptWorkerResponse) {
                        // A null body or a nonzero code is shown as an error. setData is not called.
                        if (attendanceEqptWorkerResponse == null || attendanceEqptWorkerResponse.getCode() != 0) {
                            showError(new Exception(attendanceEqptWorkerResponse == null
                                    ? "加载失败" : attendanceEqptWorkerResponse.getMsg()));
                            return;
                        }
                        // A successful response with no data block leaves the list as it was
                        // instead of clearing it.
                        AttendanceEqptWorkerResponse.DataBean dataBean = attendanceEqptWorkerResponse.getData();
                        if (dataBean != null) {
                            setData(dataBean.getRecords());
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Loading is dismissed here only on completion. The error paths go through
                        // showError instead.
                        dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        showError(e);
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable2(disposable);
                    }
                });
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_attendance_eqpt_worker;
    }

    @Override
    protected void convert(BaseViewHolder holder, AttendanceEqptWorkerResponse.DataBean.RecordsBean item) {
        super.convert(holder, item);
        // GenderType maps the sex code to a label, and an empty or null label shows 暂无. Age is
        // printed with a 岁 suffix, so 35 becomes 35岁.
        String genderStr = GenderType.getValueByType(item.getSex());
        holder.setText(R.id.tv_name, item.getWorkerName())
                .setText(R.id.tv_gender, TextUtils.isEmpty(genderStr) ? "暂无" : genderStr)
                .setText(R.id.tv_age, item.getAge() + "岁")
                .setText(R.id.tv_work_team, item.getTeamName())
                .setVisible(R.id.tv_state, true);
        // The state label depends on the status this fragment was built with. Only in the
        // unauthenticated case does each item's own authType choose the text.
        switch (authState) {
            case UNAUTHENTICATE:
                // Grey is the fallback. An authType that maps to none of the three listed statuses
                // keeps this colour and a null text.
                int color = ContextCompat.getColor(activity, R.color.C8C8C8);
                String text = null;
                CertificationStatus certificationStatus = CertificationStatus.getCertificationEnumByKey(item.getAuthType());
                // Uncertified stays grey, in-progress uses F5A623 and opened-account uses F66D61.
                // Each of the three is labelled with the enum's own value.
                switch (CertificationStatus.getCertificationEnumByKey(item.getAuthType())) {
                    case UNCERTIFIED: {
                        color = ContextCompat.getColor(activity, R.color.C8C8C8);
                        text = certificationStatus.getValue();
                    }
                    break;
                    case CERTIFICATION_IN_PROGRESS: {
                        color = ContextCompat.getColor(activity, R.color.F5A623);
                        text = certificationStatus.getValue();
                    }
                    break;
                    case OPENACCOUNT: {
                        color = ContextCompat.getColor(activity, R.color.F66D61);
                        text = certificationStatus.getValue();
                    }
                    break;
                    default:
                        break;
                }
                holder.setText(R.id.tv_state, text);
                holder.setTextColor(R.id.tv_state, color);
                break;
            case UNSYNCHRONIZATE:
                // Unsynced rows show the server's per-item sync message in F66D61.
                holder.setText(R.id.tv_state, item.getSyncMsg());
                holder.setTextColor(R.id.tv_state, ContextCompat.getColor(activity, R.color.F66D61));
                break;
            case HAVE_SYNCHRONIZED:
                // Synced rows use the fixed label 已同步 in FF3ECF6E.
                holder.setText(R.id.tv_state, "已同步");
                holder.setTextColor(R.id.tv_state, ContextCompat.getColor(activity, R.color.FF3ECF6E));
                break;
        }
        // The avatar is loaded through ImageLoader as a thumbnail into iv_head.
        ImageView headImgUrl = holder.getView(R.id.iv_head);
        ImageLoader.loadThumbnail(activity, item.getHeadImgUrl(), headImgUrl);
    }

}
