/*
 * Search screen for a project's workers, built on SearchActivity. It hosts a WorkerListFragment2
 * and passes each search keyword to it. The project id, the project name and the two
 * query-platform flags come from the intent and go to the fragment unchanged.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.content.Context;
import android.content.Intent;

import com.solravio.jtg.bgt.base.BaseFragment;
import com.solravio.jtg.bgt.ui.fragment.WorkerListFragment2;

/**
 * 工人搜索
 */
public class WorkerSearchActivity extends SearchActivity {
    /*工人列表*/
    private WorkerListFragment2 workerListFragment;
    private boolean hasQueryPlat,hasJxQueryPlat;

    /**
     * 打开工人搜索页面
     *
     * @param context      当前context的实例
     * @param projectId    项目Id
     * @param projectName  项目名称
     */
    public static void start(Context context, String projectId, String projectName,boolean hasQueryPlat,boolean hasJxQueryPlat) {
        Intent intent = new Intent(context, WorkerSearchActivity.class);
        intent.putExtra("project_id", projectId);
        intent.putExtra("project_name", projectName);
        intent.putExtra("hasQueryPlat",hasQueryPlat);
        intent.putExtra("hasJxQueryPlat",hasJxQueryPlat);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initViews() {
        // Both flags default to false when the caller did not put them in the intent.
        hasQueryPlat = getIntent().getBooleanExtra("hasQueryPlat",false);
        hasJxQueryPlat = getIntent().getBooleanExtra("hasJxQueryPlat",false);
        super.initViews();
        setSearchHint("按姓名、管理员角色、手机号搜索");
    }

    @Override
    protected BaseFragment createFragment() {
        workerListFragment = WorkerListFragment2.newInstance(getIntent().getStringExtra("project_id"), getIntent().getStringExtra("project_name"),hasQueryPlat,hasJxQueryPlat);
        return workerListFragment;
    }

    @Override
    protected void doSearch(String keyword) {
        // Relies on createFragment having run, since workerListFragment is assigned only there.
        workerListFragment.setSearchKeyword(keyword);
    }

    @Override
    protected String getTitleText() {
        return "搜索工人";
    }
}
