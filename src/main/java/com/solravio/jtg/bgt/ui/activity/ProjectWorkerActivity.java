/*
 * Presents a project's data in two tabs, a site page and a worker page, with a date field that
 * only the worker page uses. initViews must set up the date picker before it builds the worker
 * fragment, because the fragment's starting date is read from the date text written during picker
 * setup. Choosing a date updates that text and pushes it to the worker fragment. Switching tabs
 * shows the date field only on the worker tab.
 */
package com.solravio.jtg.bgt.ui.activity;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.view.TimePickerView;
import com.google.android.material.tabs.TabLayout;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.jtg.bgt.ui.adapter.FragmentTitlePagerAdapter;
import com.solravio.jtg.bgt.ui.fragment.ProjectSiteFragment;
import com.solravio.jtg.bgt.ui.fragment.ProjectWorkerFragment;
import com.solravio.jtg.bgt.ui.widget.NoScrollViewPager;
import com.solravio.jtg.bgt.utils.DateUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;


public class ProjectWorkerActivity extends BaseActivity {
    @BindView(R.id.project_name)
    TextView mProjectName;
    @BindView(R.id.view_pager)
    NoScrollViewPager mViewPager;
    @BindView(R.id.tab_Layout)
    TabLayout mTabLayout;
    @BindView(R.id.time)
    TextView mTime;

    /**
     * Null until initViews runs initTimePicker; the click handler checks for this before showing
     * the picker.
     */
    private TimePickerView timePicker;
    /**
     * Kept so that date changes and the tab listener can reach the worker page directly.
     */
    private ProjectWorkerFragment workerFragment;

    private void initTimePicker() {
        // The range ends at today, which is also preselected.
        Calendar startDate = Calendar.getInstance();
        startDate.set(2020, Calendar.MAY, 1);
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.setTime(new Date());
        // The same calendar is both the preselected date and the upper bound of the range, so no
        // later day can be picked. Only the year, month and day columns are enabled by the type
        // flags.
        timePicker = new TimePickerBuilder(this, this::onTimeSelected)
                .setTitleText("选择查询时间")
                .setContentTextSize(20)
                .setDate(selectedDate)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setRangDate(startDate, selectedDate)
                .isDialog(true)
                .setDividerColor(ContextCompat.getColor(this, R.color.window_background))
                .setCancelColor(ContextCompat.getColor(this, R.color.FF6666))
                .setSubmitColor(ContextCompat.getColor(this, R.color.theme_color))
                .build();
        // Seeds the date text with today in yyyy-MM-dd form; fields are zero-padded, so day 9
        // shows as 09.
        mTime.setText(DateUtil.formatDate("yyyy-MM-dd", selectedDate.getTime()));
    }

    /**
     * Example: picking the fifth day of the third month writes the year followed by -03-05 into
     * the field.
     */
    private void onTimeSelected(Date date, View v) {
        mTime.setText(DateUtil.formatDate("yyyy-MM-dd", date));
        // The fragment gets the text just written, so its date always matches what the field
        // shows.
        workerFragment.setCurTime(mTime.getText().toString());
    }

    public static void launch(Context context, String projectId, String projectName) {
        Intent intent = new Intent(context, ProjectWorkerActivity.class);
        intent.putExtra("projectId", projectId);
        intent.putExtra("projectName", projectName);
        context.startActivity(intent);
    }

    @Override
    protected void initViews() {
        super.initViews();
        mProjectName.setText(getString(R.string.project, getIntent().getStringExtra("projectName")));
        // Must run before createWorkerFragment below, which reads mTime for the fragment's curTime
        // argument.
        initTimePicker();
        String[] titles = getResources().getStringArray(R.array.project_data_title);
        List<Fragment> fragments = new ArrayList<>(titles.length);
        // Site is added at index 0 and worker at index 1; the page listener below relies on
        // indexOf to find the worker page.
        fragments.add(createSiteFragment());
        fragments.add(workerFragment = createWorkerFragment());
        mViewPager.setAdapter(new FragmentTitlePagerAdapter(getSupportFragmentManager(), fragments, titles));
        mTabLayout.setupWithViewPager(mViewPager);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // indexOf returns 1 for the worker page, so the date shows on page 1 and hides on
                // page 0.
                mTime.setVisibility(fragments.indexOf(workerFragment) == position ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_worker;
    }

    private ProjectSiteFragment createSiteFragment() {
        ProjectSiteFragment fragment = ProjectSiteFragment.newInstance();
        Bundle args = new Bundle();
        // Both fragments receive the project id under the key project_id.
        args.putString("project_id", getIntent().getStringExtra("projectId"));
        fragment.setArguments(args);
        return fragment;
    }

    private ProjectWorkerFragment createWorkerFragment() {
        ProjectWorkerFragment fragment = ProjectWorkerFragment.newInstance();
        Bundle args = new Bundle();
        args.putString("project_id", getIntent().getStringExtra("projectId"));
        // Taken from mTime at creation, so the fragment starts on today's date as written by
        // initTimePicker.
        args.putString("curTime", mTime.getText().toString());
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick({R.id.back, R.id.time, R.id.search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back: {
                finish();
                break;
            }
            case R.id.time: {
                // Skips showing the picker if the click arrives before initTimePicker has built
                // it.
                if (timePicker != null) {
                    timePicker.show();
                }
                break;
            }
            default:
                // no-op
        }
    }
}
