/*
 * Team management screen for one project: it shows the project name from the launch Intent, hosts
 * a WorkTeamFragment built for that project and forwards search input to it. The project_id and
 * project_name extras set in start are read back in initViews.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.jtg.bgt.ui.fragment.WorkTeamFragment;
import com.solravio.jtg.bgt.ui.widget.ProjectTextView;
import com.solravio.jtg.bgt.ui.widget.SearchView;

public class WorkTeamActivity2 extends BaseActivity {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.project_name)
    ProjectTextView mProjectName;
    @BindView(R.id.search)
    SearchView mSearch;

    WorkTeamFragment teamFragment;

    public static void start(Activity activity, String projectId, String projectName) {
        Intent intent = new Intent(activity, WorkTeamActivity2.class);
        intent.putExtra("project_name", projectName);
        intent.putExtra("project_id", projectId);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_work_team2;
    }

    @Override
    protected void initViews() {
        super.initViews();

        mTitle.setText("班组管理");
        mProjectName.setText(getIntent().getStringExtra("project_name"));

        // The fragment receives the same project id and name that the header shows.
        teamFragment = WorkTeamFragment.newInstance(getIntent().getStringExtra("project_id"),
                getIntent().getStringExtra("project_name"));
        replaceFragment(R.id.fragment_container, teamFragment);

        // Each search click passes its keyword straight to the fragment. teamFragment is set just
        // above, before any click can arrive.
        mSearch.setOnSearchClickListener(this::search);
    }

    @Override
    protected void initData() {

    }

    private void search(String keyWord) {
        teamFragment.setSearchKeyword(keyWord);
    }

    /**
     * Only the back view is bound here, through the generated ViewBinding.
     */
    @OnClick({R.id.back})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }
}
