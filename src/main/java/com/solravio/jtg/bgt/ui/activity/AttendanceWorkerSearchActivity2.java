/*
 * Worker search screen that hosts a worker list fragment built from the project id, name and time
 * extras, and passes each search text to that fragment as its keyword.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.jtg.bgt.ui.fragment.AttendanceListFragment3;
import com.solravio.jtg.bgt.ui.widget.ProjectTextView;
import com.solravio.jtg.bgt.ui.widget.SearchView;

public class AttendanceWorkerSearchActivity2 extends BaseActivity {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.project_name)
    ProjectTextView mProjectName;
    @BindView(R.id.search)
    SearchView mSearch;
    private AttendanceListFragment3 workerFragment;

    /**
     * workerFragment is set in initViews before the search listener is registered.
     */
    private void search(String word) {
        workerFragment.setKeyword(word);
    }

    /**
     * time becomes the fragment's day; AttendanceStatisticsActivity2 passes its selected day,
     * which may still be null.
     */
    public static void start(Context context, String projectName, String projectId, String time) {
        Intent intent = new Intent(context, AttendanceWorkerSearchActivity2.class);
        intent.putExtra("project_name", projectName);
        intent.putExtra("project_id", projectId);
        intent.putExtra("time", time);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_attendance_worker_search2;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {
        super.initViews();
        mTitle.setText("查找工人");
        mProjectName.setText(getString(R.string.project_name, getIntent().getStringExtra("project_name")));
        // Uses the same factory as the statistics screen, with the time extra in the day position.
        workerFragment = AttendanceListFragment3.newInstance(
                getIntent().getStringExtra("project_id"),
                getIntent().getStringExtra("project_name"),
                getIntent().getStringExtra("time")
        );
        replaceFragment(R.id.fragment_container, workerFragment);
        mSearch.setHintText("输入工人姓名或手机号查找");
        // Each search submitted from the search view reaches search with its text.
        mSearch.setOnSearchClickListener(this::search);
    }

    /**
     * The keyboard is hidden after the back handling in super has run.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        hideKeyboard();
    }

    /**
     * The back button reuses onBackPressed so the keyboard is hidden as well.
     */
    @OnClick(R.id.back)
    public void onViewClicked() {
        onBackPressed();
    }
}
