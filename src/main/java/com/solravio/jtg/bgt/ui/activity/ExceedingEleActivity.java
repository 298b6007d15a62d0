/*
 * Hosts two tabs of a project's out-of-fence alerts: alerts still active and alerts already
 * cleared. Both fragments are built from the project id in the launching intent, and the header
 * shows the project name. The tabs start with plain titles, and updateTabTitle can append a count
 * to either one. The caller launches it for a result with a request code it chooses.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.jtg.bgt.base.BaseFragment;
import com.solravio.jtg.bgt.ui.adapter.FragmentListPagerAdapter;
import com.solravio.jtg.bgt.ui.fragment.ExceedingEleAlarmDisFragment;
import com.solravio.jtg.bgt.ui.fragment.ExceedingEleWarningFragment;
import com.solravio.jtg.bgt.ui.widget.ProjectTextView;

public class ExceedingEleActivity extends BaseActivity {
    public static void start(Activity context, String builePro, String builProid,int REQUEST_CODE) {
        Intent intent = new Intent(context, ExceedingEleActivity.class);
        intent.putExtra("project_name", builePro);
        intent.putExtra("project_id", builProid);
        context.startActivityForResult(intent, REQUEST_CODE);
    }

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.project_name)
    ProjectTextView mProject;
    @BindView(R.id.tab_Layout)
    TabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    private FragmentListPagerAdapter<BaseFragment> pagerAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exceeding_ele;

    }

    @Override
    protected void initViews() {
        super.initViews();
        mTitle.setText("超出电子围栏预警");
        mProject.setText(getIntent().getStringExtra("project_name"));
        // Fragments are added in order, so tab 0 is 预警中 and tab 1 is 预警已消. setupWithViewPager
        // takes the tab titles from this adapter.
        pagerAdapter = new FragmentListPagerAdapter<>(getSupportFragmentManager());

        pagerAdapter.addFragmentWithTitle(ExceedingEleWarningFragment.newInstance(getIntent().getStringExtra("project_id")), "预警中");
        pagerAdapter.addFragmentWithTitle(ExceedingEleAlarmDisFragment.newInstance(getIntent().getStringExtra("project_id")), "预警已消");

        mViewpager.setAdapter(pagerAdapter);
        mTabLayout.setupWithViewPager(mViewpager);
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        onBackPressed();
    }

    /**
     * index is one-based: 1 updates tab 0, 2 updates tab 1, and any other value changes nothing. A
     * positive total is appended, so index 1 with total 3 gives 预警中(3). Zero or a negative total
     * restores the plain title.
     */
    public void updateTabTitle(int index, int total) {
        if (index == 1) {
            if (total > 0) {
                mTabLayout.getTabAt(0).setText("预警中(" + total + ")");
            } else {
                mTabLayout.getTabAt(0).setText("预警中");
            }
        } else if (index == 2) {
            if (total > 0) {
                mTabLayout.getTabAt(1).setText("预警已消(" + total + ")");
            } else {
                mTabLayout.getTabAt(1).setText("预警已消");
            }
        }
    }

}
