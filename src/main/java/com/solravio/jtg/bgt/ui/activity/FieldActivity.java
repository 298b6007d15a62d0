/*
 * Shows one project's name above a tabbed pager with two pages: a FieldMapFragment under "现场" and
 * a FieldWorkerFragment for the project under "工人". start builds the launch intent, and initViews
 * reads the project name and id back from it using the same keys.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.jtg.bgt.ui.adapter.FragmentTitlePagerAdapter;
import com.solravio.jtg.bgt.ui.fragment.FieldMapFragment;
import com.solravio.jtg.bgt.ui.fragment.FieldWorkerFragment;
import com.solravio.jtg.bgt.ui.widget.NoScrollViewPager;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class FieldActivity extends BaseActivity {
    @BindView(R.id.tv_project_name)
    TextView mTvProjectName;
    @BindView(R.id.viewpager)
    NoScrollViewPager mViewpager;
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    private String[] tabTitles = new String[]{"现场", "工人"};
    private String projectId;

    public static void start(
            @NonNull Context context,
            @NonNull String projectName,
            @NonNull String projectId,
            Object extra
    ) {
        Intent intent = new Intent(context, FieldActivity.class);
        // The keys "project_name" and "project_id" must match the ones read in initViews.
        intent.putExtra("project_name", projectName);
        intent.putExtra("project_id", projectId);
        intent.putExtra("Fence", "");
        context.startActivity(intent);
    }

    @Override
    protected void initViews() {
        super.initViews();
        mTvProjectName.setText(getIntent().getStringExtra("project_name"));
        projectId = getIntent().getStringExtra("project_id");
        // The fragment order must follow tabTitles: index 0 is the map ("现场") and index 1 the
        // worker list ("工人"), which receives projectId.
        List<Fragment> raw = new ArrayList<>(tabTitles.length);
        raw.add(FieldMapFragment.newInstance());
        raw.add(FieldWorkerFragment.newInstance(projectId));
        mViewpager.setAdapter(new FragmentTitlePagerAdapter(getSupportFragmentManager(), raw, tabTitles));
        // Tabs take their labels from the adapter's titles, so the adapter must be set before this
        // call.
        mTabLayout.setupWithViewPager(mViewpager);
        // 显示所有的 fragment
        mViewpager.setOffscreenPageLimit(3);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_field;
    }

    @OnClick({R.id.iv_back, R.id.iv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_search:
                break;
        }
    }

    @Override
    public void initData() {
    }
}
