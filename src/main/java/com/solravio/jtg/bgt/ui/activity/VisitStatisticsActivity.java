/*
 * Hosts a VisitStatisticsFragment under a fixed title. initViews sets the title and adds a new
 * fragment, and the back view finishes the activity.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.jtg.bgt.ui.fragment.VisitStatisticsFragment;

public class VisitStatisticsActivity extends BaseActivity {

    /**
     * Filled by VisitStatisticsActivity_ViewBinding from the title id.
     */
    @BindView(R.id.title)
    TextView mTitle;

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {
        super.initViews();

        mTitle.setText("业务部访客统计");
        // Adds a fresh fragment each time initViews runs.
        replaceFragment(R.id.fragment_container, VisitStatisticsFragment.newInstance());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_visit_statistics;
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
