/*
 * Lists the attendance devices bound to one project, page by page, and lets the user open a device
 * for binding or unbind it. After each page loads, a separate state request is made for each
 * record, and that response rewrites the record's netState and refreshes only that row. Unbinding
 * first asks for confirmation in a two-button dialog. The dialog stays open until the server
 * returns a zero code; then the list is refreshed. projectJid and projectName are kept both in
 * fields and in the arguments, so they can be restored in onCreate.
 */
package com.solravio.jtg.bgt.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseRecyclerViewFragment;
import com.solravio.calendar.constant.DirectionType;
import com.solravio.jtg.bgt.entity.AttendanceEquipmentResponse;
import com.solravio.jtg.bgt.entity.BaseResponse;
import com.solravio.jtg.bgt.entity.EquipmentStateResponse;
import com.solravio.jtg.bgt.helper.DividerItemDecoration;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.activity.DeviceBindActivity;
import com.solravio.jtg.bgt.ui.dialog.DoubleButtonDialogs;
import com.solravio.jtg.bgt.utils.ListUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class DeviceAttendanceFragment extends BaseRecyclerViewFragment<AttendanceEquipmentResponse.DataBean.RecordsBean> {
    private String projectJid;
    private String projectName;

    /**
     * The values are set on the fields directly for immediate use and are also put in the
     * arguments, so a recreated fragment can read them back.
     */
    public static DeviceAttendanceFragment newInstance(String projectJid, String projectName) {
        DeviceAttendanceFragment fragment = new DeviceAttendanceFragment();
        fragment.projectJid = projectJid;
        fragment.projectName = projectName;
        Bundle args = new Bundle();
        args.putString("projectJid", projectJid);
        args.putString("projectName", projectName);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * This reads the project values back from the arguments. It covers the case where the system
     * rebuilds the fragment without going through newInstance.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            projectJid = args.getString("projectJid");
            projectName = args.getString("projectName");
        }
    }


    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // Each request is for the current page of devices in this project.
        ApiRequests.getAttendanceEquipments(projectJid, page, pageSize)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<AttendanceEquipmentResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(AttendanceEquipmentResponse response) {
                        // A null response, a non-zero code or missing data is reported through
                        // showError, and the list is left as it was.
                        if (response != null && response.getCode() == 0) {
                            AttendanceEquipmentResponse.DataBean data = response.getData();
                            if (data != null) {
                                List<AttendanceEquipmentResponse.DataBean.RecordsBean> records = data.getRecords();
                                setData(records);
                                if (ListUtil.isNotEmpty(records)) {
                                    for (int i = 0, size = records.size(); i < size; i++) {
                                        // The adapter index is taken as (page - 1) * pageSize + i.
                                        // For example, page 2 with a pageSize of 10 and i = 3
                                        // gives 13, which is the row that the later state update
                                        // changes.
                                        loadDeviceState(records.get(i).getBrandId(), records.get(i).getDeviceKey(), (page - 1) * pageSize + i);
                                    }
                                }
                                return;
                            }
                        }
                        showError(new Throwable("加载失败"));
                    }

                    @Override
                    public void onError(Throwable e) {
                        showError(e);
                    }

                    @Override
                    public void onComplete() {
                        // The loading indicator is dismissed only on completion; an error goes to
                        // showError instead.
                        dismissLoading();
                    }
                });
    }

    @Override
    protected void initViews() {
        super.initViews();
        recyclerView.addItemDecoration(new DividerItemDecoration(activity, R.dimen.dimen_8, R.color.window_background));
        // Tapping the row opens the bind screen; the unbind button is handled as a child click.
        adapter.setOnItemClickListener((adapter, view, position) -> openBindActivity(adapter, view, position));
        adapter.setOnItemChildClickListener((adapter, view, position) -> onChildClick(adapter, view, position));
    }

    private void onChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.unbind:// 解绑
                // The warning text says that unbinding removes the face photos from the device.
                DoubleButtonDialogs.DoubleButtonBuilder builder = new DoubleButtonDialogs.DoubleButtonBuilder(activity)
                        .setContentText("解绑设备，请谨慎操作，解绑以后，系统会将设备上的人脸照片全部删除，此后工人无法在此设备上刷脸考勤，确定要解绑设备吗？")
                        .setCancelText("取消")
                        .setEnsureText("我要解绑");
                builder.setCancelClickListener(v -> dismissDialog(builder, v));
                // The builder is passed along so the dialog is dismissed only after a successful
                // unbind.
                builder.setEnsureClickListener(v -> onUnbindConfirmed(position, builder, v));
                builder.show();
                break;
            default:
                break;
        }
    }

    /**
     * The item is looked up by the position captured when the unbind button was tapped.
     */
    private void onUnbindConfirmed(int position, DoubleButtonDialogs.DoubleButtonBuilder builder, View v) {
        AttendanceEquipmentResponse.DataBean.RecordsBean item = getItem(position);
        unbindDevice(item.getBrandId(), item.getDeviceKey(), projectJid, builder);
    }

    private static void dismissDialog(DoubleButtonDialogs.DoubleButtonBuilder builder, View v) {
        builder.dismiss();
    }

    /**
     * The project id, the project name and the whole device record are passed to the bind screen
     * with request code 1.
     */
    private void openBindActivity(BaseQuickAdapter<?, BaseViewHolder> adapter, View view, int position) {
        AttendanceEquipmentResponse.DataBean.RecordsBean item = getItem(position);
        Intent data = new Intent();
        data.putExtra("project_jid", projectJid);
        data.putExtra("project_name", projectName);
        data.putExtra("device_info", item);
        DeviceBindActivity.start(activity, data, 1);
    }

    @Override
    protected void convert(BaseViewHolder holder, AttendanceEquipmentResponse.DataBean.RecordsBean item) {
        super.convert(holder, item);
        // The label reads deviceKey(direction). It uses the direction text for the code when the
        // device has a direction, and the universal text otherwise.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(item.getDeviceKey())
                .append("(")
                .append(item.isHasDirection() ? DirectionType.getTextByCode(item.getDirection()) : DirectionType.UNIVERSAL.text)
                .append(")");
        String deviceMac = stringBuilder.toString();
        String netState = item.getNetState();
        // "1" shows as online and "2" as offline. Any other value, including null, shows as
        // abnormal. Only "1" gets the green color; everything else is red.
        String state = TextUtils.equals(netState, "1")
                ? "在线"
                : TextUtils.equals(netState, "2")
                ? "离线"
                : "异常";
        holder.setText(R.id.device_name, item.getDeviceName())
                .setText(R.id.device_mac, deviceMac)
                .setText(R.id.device_state, state)
                .setTextColor(R.id.device_state, ContextCompat.getColor(activity, "1".equals(item.getNetState()) ? R.color.FF3ECF6E : R.color.F66D61))
                .addOnClickListener(R.id.unbind);

    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_attendance_equipment_layout;
    }

    /**
     * 加载设备状态
     *
     * @param brandId  {@link String} 品牌id
     * @param deviceId {@link String} 设备标识
     */
    private void loadDeviceState(String brandId, String deviceId, final int position) {
        // A non-zero code or missing data leaves the row as it is. Network failures go to
        // onFailure.
        ApiRequests.getEquipmentState(brandId, deviceId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<EquipmentStateResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(EquipmentStateResponse response) {
                        if (response != null && response.getCode() == 0) {
                            EquipmentStateResponse.DataBean data = response.getData();
                            if (data != null) {
                                AttendanceEquipmentResponse.DataBean.RecordsBean item = adapter.getItem(position);
                                // BaseQuickAdapter.getItem returns null for an index outside the
                                // current data, for example after a refresh has shortened the
                                // list.
                                if (item == null) return;
                                // The online flag is mapped onto the same "1"/"2" codes that
                                // convert reads.
                                item.setNetState(data.isOnline() ? "1" : "2");
                                adapter.notifyItemChanged(position);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        onFailure(e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 解绑设备
     *
     * @param brandId   品牌id
     * @param deviceKey 设备id
     */
    private void unbindDevice(String brandId, String deviceKey, String projectJid, final DoubleButtonDialogs.DoubleButtonBuilder builder) {
        // The loading indicator shown here is dismissed in onComplete.
        showLoading();
        // The unbind is sent through unbindDevice with the flag true. A zero code counts as
        // unbound.
        ApiRequests.unbindDevice(brandId, deviceKey, projectJid, true)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        // A null response does nothing, and the dialog stays open.
                        if (response == null) return;
                        if (response.getCode() != 0) {
                            showToast(response.getMsg());
                        } else {
                            showToast("解绑成功");
                            // The dialog is closed only on success, and refresh then reloads the
                            // device list.
                            builder.dismiss();
                            refresh();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a failure the dialog stays open, so the user can try again or cancel.
                        onFailure(e);
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }
                });
    }
}
