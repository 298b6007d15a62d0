/*
 * Search screen over one team's workers. createFragment reads the project name, project id and
 * team id from the intent and passes them to a WorkTeamMemberFragment. doSearch hands keywords to
 * that fragment, and initViews sets the search hint and shows the worker count passed at launch.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.content.Context;
import android.content.Intent;

import com.solravio.jtg.bgt.base.BaseFragment;
import com.solravio.jtg.bgt.ui.fragment.WorkTeamMemberFragment;

public class TeamWorkerSearchActivity extends SearchActivity {
    private WorkTeamMemberFragment workerFragment;

    private String projectName;
    private String projectId;
    private String teamId;

    /**
     * number is the team's worker count, which initViews shows as the result count.
     */
    public static void start(Context context, String projectName, String projectId, String teamId, int number) {
        Intent intent = new Intent(context, TeamWorkerSearchActivity.class);
        intent.putExtra("project_name", projectName);
        intent.putExtra("project_id", projectId);
        intent.putExtra("teamId", teamId);
        intent.putExtra("number", number);
        context.startActivity(intent);
    }

    public void updateTitleCount(int count) {
        // The count is always shown, so 5 gives "班组工人搜索(5)" and 0 gives "班组工人搜索(0)".
        mTitle.setText("班组工人搜索(" + count + ")");
    }

    @Override
    protected void initViews() {
        super.initViews();

        setSearchHint("按姓名、管理员角色、手机号搜索");
        // A missing "number" extra shows 0.
        showResultCount("班组工人数量： " + getIntent().getIntExtra("number", 0));
    }

    @Override
    protected BaseFragment createFragment() {
        // The extras are read here rather than in initViews, so the fragment gets them whenever
        // the base class asks for it.
        this.projectId = getIntent().getStringExtra("project_id");
        this.projectName = getIntent().getStringExtra("project_name");
        this.teamId = getIntent().getStringExtra("teamId");

        this.workerFragment = WorkTeamMemberFragment.newInstance(projectName, projectId, teamId);
        return workerFragment;
    }


    @Override
    protected void doSearch(String keyword) {
        workerFragment.setKeyword(keyword);
    }

    @Override
    protected String getTitleText() {
        return "班组工人搜索";
    }

}
