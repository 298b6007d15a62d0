/*
 * Lists the people attached to one attendance device in three tabs, each an
 * EquipmentWorkerFragment for the same project and device but a different status argument. The
 * project name, project_id and equipmentId come from the launch intent and are read in initViews.
 * That method then builds the fragments and connects the pager to the tab bar.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.jtg.bgt.ui.adapter.FragmentTitlePagerAdapter;
import com.solravio.jtg.bgt.ui.fragment.EquipmentWorkerFragment;

import java.util.ArrayList;
import java.util.List;

public class EquipmentWorkerActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.tv_project_name)
    TextView mTvProjectName;
    @BindView(R.id.tab_Layout)
    TabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;

    private EquipmentWorkerFragment unverifiedFragment;//待实名
    private EquipmentWorkerFragment unsyncedFragment;//待同步
    private EquipmentWorkerFragment syncedFragment;//已同步
    private String projectId;
    private String equipmentId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_attendance_equipment_worker;
    }

    @Override
    protected void initViews() {
        super.initViews();
        mTitle.setText("考勤设备人员");
        mTvProjectName.setText(getString(R.string.project_name, getIntent().getStringExtra("project_name")));
        // A missing extra yields null, which is passed unchanged into every fragment.
        projectId = getIntent().getStringExtra("project_id");
        equipmentId = getIntent().getStringExtra("equipmentId");
        // The third argument, 0, 5 or 10, selects each tab's list. The titles array below must
        // keep the same order as the fragments, since the adapter pairs them by position.
        unverifiedFragment = EquipmentWorkerFragment.newInstance(projectId, equipmentId, 0);
        unsyncedFragment = EquipmentWorkerFragment.newInstance(projectId, equipmentId, 5);
        syncedFragment = EquipmentWorkerFragment.newInstance(projectId, equipmentId, 10);
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(unverifiedFragment);
        fragments.add(unsyncedFragment);
        fragments.add(syncedFragment);
        FragmentTitlePagerAdapter adapter = new FragmentTitlePagerAdapter(getSupportFragmentManager(), fragments, new String[]{"待实名", "待同步", "已同步"});
        mViewpager.setAdapter(adapter);
        mTabLayout.setupWithViewPager(mViewpager);
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.back)
    public void onViewClicked() {

    }
}
