/*
 * Search screen for picking workers. start launches it for a result with a type, a project id and
 * a project name. createFragment builds the worker list fragment from the type and project id, and
 * doSearch passes each keyword on to that fragment. The subtitle acts as an add button that
 * returns the fragment's selected workers to the caller.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseFragment;
import com.solravio.jtg.bgt.entity.WorkerResponse;
import com.solravio.jtg.bgt.ui.fragment.WorkerAlarmListFragment;
import com.solravio.jtg.bgt.utils.ListUtil;

import java.io.Serializable;
import java.util.List;

public class WorkerAlarmSearchActivity extends SearchActivity {
    private WorkerAlarmListFragment workerFragment;

    /**
     * Launched through the fragment so that the result is delivered back to that fragment under
     * requestCode.
     */
    public static void start(Fragment fragment, int source, String projectId, String projectName, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), WorkerAlarmSearchActivity.class);
        intent.putExtra("type", source);
        intent.putExtra("project_id", projectId);
        intent.putExtra("project_name", projectName);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initViews() {
        super.initViews();
        setSearchHint("按姓名、管理员角色、手机号搜索");
        mSubTitle.setText("添加");
        mSubTitle.setTextColor(ContextCompat.getColor(this, R.color.theme_color));
        mSubTitle.setVisibility(View.VISIBLE);
        mSubTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty or null selection only shows a toast and keeps the screen open;
                // otherwise the list goes back under "data" with RESULT_OK. The cast requires the
                // returned list to be Serializable.
                List<WorkerResponse> workers = WorkerAlarmSearchActivity.this.workerFragment.getSelectedWorkers();
                if (!ListUtil.isNotEmpty(workers)) {
                    WorkerAlarmSearchActivity.this.showToast("请选择要添加的人员");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("data", (Serializable) workers);
                WorkerAlarmSearchActivity.this.setResult(RESULT_OK, intent);
                WorkerAlarmSearchActivity.this.finish();
            }
        });
    }

    @Override
    protected BaseFragment createFragment() {
        // A missing "type" extra falls back to 1. The fragment is kept in a field so doSearch and
        // the add button can reach it, and both depend on this method having run first.
        WorkerAlarmListFragment newInstance = WorkerAlarmListFragment.newInstance(getIntent().getStringExtra("project_id"), getIntent().getIntExtra("type", 1));
        this.workerFragment = newInstance;
        return newInstance;
    }

    @Override
    protected String getTitleText() {
        return "搜索工人";
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void doSearch(String keyword) {
        this.workerFragment.setKeyword(keyword);
    }
}
