/*
 * Hosts a ContractListFragment for one project and filters it by template name typed into the
 * search view. start passes the project name and id as extras; initViews reads them, sets the
 * labels, creates the fragment and routes search text to it.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.jtg.bgt.ui.fragment.ContractListFragment;
import com.solravio.jtg.bgt.ui.widget.ProjectTextView;
import com.solravio.jtg.bgt.ui.widget.SearchView;

public class ContractManageActivity extends BaseActivity {

    @BindView(R.id.project_name)
    ProjectTextView mProjectName;
    @BindView(R.id.notice)
    TextView mNotice;
    @BindView(R.id.search_view)
    SearchView mSearchView;
    @BindView(R.id.title)
    TextView mTitle;
    /**
     * Created in initViews; onSearch depends on it being set.
     */
    private ContractListFragment contractFragment;
    @BindView(R.id.subtitle)
    TextView mSubtitle;

    /**
     * Passes the search text unchanged to the fragment as its template-name filter.
     */
    private void onSearch(String templateName) {
        contractFragment.setTemplateName(templateName);
    }

    /**
     * Launched with plain startActivity, so no result flows back to the caller; the extra keys
     * must match those read in initViews.
     */
    public static void start(Context context, String projectName, String projectId) {
        Intent starter = new Intent(context, ContractManageActivity.class);
        starter.putExtra("project_name", projectName);
        starter.putExtra("project_id", projectId);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contract_manage;
    }

    @Override
    protected void initViews() {
        super.initViews();

        mTitle.setText("合同管理");
        mProjectName.setText(getString(R.string.project, getIntent().getStringExtra("project_name")));
        // The fragment receives the same project id and name that came in through the launch
        // extras.
        contractFragment = ContractListFragment.newInstance(getIntent().getStringExtra("project_id"), getIntent().getStringExtra("project_name"));
        replaceFragment(R.id.fragment_container, contractFragment);
        mSearchView.setOnSearchClickListener(this::onSearch);
        mSearchView.setHintText("请输入文件名称，支持模糊搜索");
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.back, R.id.subtitle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                // Back finishes the activity without setting a result.
                finish();
                break;
            default:
                break;
        }
    }
}
