/*
 * Screen that inflates the device list layout and holds three views bound by
 * DeviceListActivity_ViewBinding; start() is the entry point that puts the project name and id
 * into the launching intent.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;

public class DeviceListActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.tv_project_name)
    TextView mTvProjectName;
    @BindView(R.id.rv_attendance_equipment)
    RecyclerView mRvAttendanceEquipment;

    /**
     * Both values go in as String extras under the keys project_name and project_id, so a null
     * argument becomes a null extra.
     */
    public static void start(Context context, String projectName, String projectId){
        Intent intent = new Intent(context, DeviceListActivity.class);
        intent.putExtra("project_name", projectName);
        intent.putExtra("project_id", projectId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_device_list;
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.back)
    public void onViewClicked() {
    }
}
