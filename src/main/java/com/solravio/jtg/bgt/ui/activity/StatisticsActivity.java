/*
 * Opens a statistics screen for one project. The static start method checks the project id and
 * packs it, the project name and an attendance flag into intent extras. initViews reads the same
 * extras back to fill the header and to place an AttendanceFragment in the fragment container. The
 * extra keys used in start and in initViews must stay identical.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.hjq.toast.ToastUtils;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.jtg.bgt.ui.fragment.AttendanceFragment;

import androidx.annotation.NonNull;

public class StatisticsActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.tv_project_name)
    TextView mTvProjectName;
    @BindView(R.id.tab_Layout)
    TabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;

    private String projectId;
    private String projectName;

    /**
     * An empty or null project id shows a toast and returns without launching, so this method
     * never opens the screen with a blank id.
     */
    public static void start(@NonNull Context context, @NonNull String projectId, String projectName,
                             boolean hasThreeSectionAttend) {
        if (TextUtils.isEmpty(projectId)) {
            ToastUtils.show("项目id为空");
            return;
        }
        Intent intent = new Intent(context, StatisticsActivity.class);
        intent.putExtra("project_id", projectId);
        intent.putExtra("project_name", projectName);
        intent.putExtra("hasThreeSectionAttend", hasThreeSectionAttend);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_statistics_re;
    }

    @Override
    protected void initViews() {
        super.initViews();

        mTitle.setVisibility(View.VISIBLE);
        mTitle.setText("统计");
        // These keys match the ones written in start; an intent built elsewhere without them
        // yields null here, and the name label would then show nothing.
        projectId = getIntent().getStringExtra("project_id");
        projectName = getIntent().getStringExtra("project_name");
        mTvProjectName.setText(projectName);
        // The attendance flag defaults to false when the extra is absent, and the fragment
        // replaces whatever the container already holds.
        replaceFragment(R.id.fragment_container, AttendanceFragment.newInstance(projectId, projectName,
                getIntent().getBooleanExtra("hasThreeSectionAttend", false)));
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.back})
    public void onViewClicked() {
        finish();
    }
}
