/*
 * Shows two ExcAttendFragment tabs for one project, which differ only in the status argument 0 or
 * 1. It is launched for a result from a fragment through start, and reads project_id back in
 * initViews. The back view finishes the activity.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.jtg.bgt.ui.adapter.FragmentTitlePagerAdapter;
import com.solravio.jtg.bgt.ui.fragment.ExcAttendFragment;

import java.util.ArrayList;
import java.util.List;

public class ExcAttendActivity extends BaseActivity {
    private List<Fragment> fragments;
    private String projectId;
    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exc_attend;
    }

    @Override
    protected void initViews() {
        super.initViews();
        mTitle.setText("异常考勤");
        // The back listener is set by hand here; the binding class only looks mBack up as a field.
        mBack.setOnClickListener(this::onBackClicked);
        projectId = getIntent().getStringExtra("project_id");
        fragments = new ArrayList<>();
        fragments.add(ExcAttendFragment.newInstance(projectId, 0));
        fragments.add(ExcAttendFragment.newInstance(projectId, 1));
        FragmentTitlePagerAdapter mFragmentAdapter = new FragmentTitlePagerAdapter(getSupportFragmentManager(), fragments, new String[]{"待审核", "已审核"});
        mViewpager.setAdapter(mFragmentAdapter);
        // An offscreen limit equal to the fragment count keeps both pages alive, so switching tabs
        // does not recreate the other page's view.
        mViewpager.setOffscreenPageLimit(fragments.size());
        mTabLayout.setupWithViewPager(mViewpager);
    }

    private void onBackClicked(View v) {
        finish();
    }

    @Override
    protected void initData() {

    }

    /**
     * Started for a result from the given fragment, so any result is delivered to that fragment's
     * onActivityResult under requestCode.
     */
    public static void start(Fragment fragment, String projectId, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), ExcAttendActivity.class);
        intent.putExtra("project_id", projectId);
        fragment.startActivityForResult(intent, requestCode);
    }
}
