/*
 * Opens, for a result, a screen titled "现场检查" for one project. Its pager has three tabs, "拍照识别",
 * "身份证识别" and "无证识别", each a worker fragment built with the same projectId extra. start stores
 * projectId and projectName, and initViews reads them back to fill the project label and the
 * fragments.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.jtg.bgt.base.BaseFragment;
import com.solravio.jtg.bgt.ui.adapter.FragmentListPagerAdapter;
import com.solravio.jtg.bgt.ui.fragment.WorkerRecByCardFragment;
import com.solravio.jtg.bgt.ui.fragment.WorkerRecByFaceFragment;
import com.solravio.jtg.bgt.ui.fragment.WorkerRecByNameFragment;
import com.solravio.jtg.bgt.ui.widget.ProjectTextView;

public class FieldInspectionActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.project)
    ProjectTextView tvProject;
    @BindView(R.id.tab_Layout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    FragmentListPagerAdapter<BaseFragment> pagerAdapter;

    /**
     * Uses startActivityForResult, so the caller receives this screen's result under requestCode.
     */
    public static void start(Activity activity, String projectId, String projectName, int requestCode) {
        Intent intent = new Intent(activity, FieldInspectionActivity.class);
        intent.putExtra("projectId", projectId);
        intent.putExtra("projectName", projectName);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initViews() {
        super.initViews();
        mTitle.setText("现场检查");
        tvProject.setText(getIntent().getStringExtra("projectName"));
        // Fragments are added with their titles in tab order; the pager pages follow the order of
        // the addFragmentWithTitle calls.
        pagerAdapter = new FragmentListPagerAdapter<BaseFragment>(getSupportFragmentManager());

        pagerAdapter.addFragmentWithTitle(WorkerRecByFaceFragment.newInstance(getIntent().getStringExtra("projectId")), "拍照识别");
        pagerAdapter.addFragmentWithTitle(WorkerRecByCardFragment.newInstance(getIntent().getStringExtra("projectId")), "身份证识别");
        pagerAdapter.addFragmentWithTitle(WorkerRecByNameFragment.newInstance(getIntent().getStringExtra("projectId")), "无证识别");
        mViewPager.setAdapter(pagerAdapter);
        // The tab strip is attached after the adapter is set because it takes its tab titles from
        // that adapter.
        mTabLayout.setViewPager(mViewPager);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_field_inspection;
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        // Closes the screen; nothing here sets a result before finish.
        finish();
    }

}
