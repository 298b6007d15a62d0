/*
 * Lists projects in a ProjectFragment hosted through SearchActivity, passes search keywords to it,
 * and turns the subtitle into an add-project action. A result from the project-type screen either
 * closes this screen with RESULT_OK or refreshes the list. dataChanged records such refreshes so
 * that leaving with back reports RESULT_OK to the caller.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseFragment;
import com.solravio.jtg.bgt.ui.fragment.ProjectFragment;
import com.solravio.jtg.bgt.utils.KeyboardUtil;

import androidx.core.content.ContextCompat;

import androidx.annotation.Nullable;

/**
 * 项目列表
 */
public class ProjectListActivity extends SearchActivity {
    private static final String TAG = "ProjectListActivity";

    /**
     * Passed to ProjectTypeSelectActivity and matched again in onActivityResult.
     */
    public static final int REQUEST_CODE_PROJECT_TYPE = 2;

    /**
     * Set only in createFragment. doSearch and the refresh branch of onActivityResult dereference
     * it, so they depend on createFragment having run first.
     */
    private ProjectFragment projectFragment;

    /**
     * Once true it is never reset here, so any later back press returns RESULT_OK.
     */
    private boolean dataChanged = false;

    private void onAddClicked(View view) {
        ProjectTypeSelectActivity.launchFromActivity(this, REQUEST_CODE_PROJECT_TYPE);
    }

    /**
     * Lets other code flag a change so that back returns RESULT_OK.
     */
    public void markDataChanged() {
        this.dataChanged = true;
    }

    @Override
    protected void initViews() {
        super.initViews();
        mSubTitle.setText("新增项目");
        mSubTitle.setTextColor(ContextCompat.getColor(this, R.color.theme_color));
        mSubTitle.setVisibility(View.VISIBLE);
        mSubTitle.setOnClickListener(this::onAddClicked);
        setSearchHint("请输入项目名称");
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(TAG, "onActivityResult() called with: requestCode = [" + requestCode + "], resultCode = [" + resultCode + "], data = [" + data + "]");
        if(resultCode == RESULT_OK) {
            if(requestCode == REQUEST_CODE_PROJECT_TYPE) {
                // needFinish true passes RESULT_OK upward and closes this screen. Null data or a
                // missing extra takes the refresh path instead.
                if(data != null && data.getBooleanExtra("needFinish", false)) {
                    setResult(RESULT_OK);
                    finish();
                } else {
                    projectFragment.refreshList();
                    dataChanged = true;
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Hides the keyboard from the search field and finishes directly instead of calling super.
        if(dataChanged) setResult(RESULT_OK);
        KeyboardUtil.hideKeyboard(mEtSearch);
        finish();
    }

    @Override
    protected BaseFragment createFragment() {
        // If project_id is absent from the intent, null is passed to the fragment.
        projectFragment = ProjectFragment.newInstance(getIntent().getStringExtra("project_id"));
        return projectFragment;
    }

    @Override
    protected void doSearch(String keyword) {
        projectFragment.searchProjects(keyword);
    }

    @Override
    protected String getTitleText() {
        return "项目管理";
    }
}
