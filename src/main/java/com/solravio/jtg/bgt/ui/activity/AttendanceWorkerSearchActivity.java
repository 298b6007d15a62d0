/*
 * Worker search screen for one project. initViews reads the hasLateOrEarly extra and places one of
 * two fragments, each built with the project id, name and time extras as arguments. Search text is
 * then forwarded to whichever fragment was placed. Only that fragment's field is set, so onSearch
 * reads the same flag to pick its target.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.jtg.bgt.ui.fragment.AttendanceExceptionFragment;
import com.solravio.jtg.bgt.ui.fragment.AttendanceListFragment2;
import com.solravio.jtg.bgt.ui.widget.ProjectTextView;
import com.solravio.jtg.bgt.ui.widget.SearchView;

public class AttendanceWorkerSearchActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.project_name)
    ProjectTextView mProjectName;
    @BindView(R.id.search)
    SearchView mSearch;
    /**
     * Set only when hasLateOrEarly is false; otherwise it stays null.
     */
    private AttendanceListFragment2 attendanceFragment;
    /**
     * Set only when hasLateOrEarly is true.
     */
    private AttendanceExceptionFragment lateEarlyFragment;


    /**
     * value is stored as the hasAttendance argument; initViews passes -1.
     */
    private AttendanceListFragment2 createAttendanceFragment(int value) {

        AttendanceListFragment2 fragment = new AttendanceListFragment2();
        Bundle bundle = new Bundle();
        bundle.putString("project_id", getIntent().getStringExtra("project_id"));
        bundle.putString("project_name", getIntent().getStringExtra("project_name"));
        bundle.putInt("hasAttendance", value);
        bundle.putString("time", getIntent().getStringExtra("time"));
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Same arguments as createAttendanceFragment, without hasAttendance.
     */
    private AttendanceExceptionFragment createLateEarlyFragment() {
        AttendanceExceptionFragment fragment = new AttendanceExceptionFragment();
        Bundle bundle = new Bundle();
        bundle.putString("project_id", getIntent().getStringExtra("project_id"));
        bundle.putString("project_name", getIntent().getStringExtra("project_name"));
        bundle.putString("time", getIntent().getStringExtra("time"));
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * hasLateOrEarly selects which fragment initViews shows; time is passed on to that fragment
     * unchanged.
     */
    public static void start(Context context, String projectName, String projectId, String time, boolean hasLateOrEarly) {
        Intent intent = new Intent(context, AttendanceWorkerSearchActivity.class);
        intent.putExtra("project_name", projectName);
        intent.putExtra("project_id", projectId);
        intent.putExtra("time", time);
        intent.putExtra("hasLateOrEarly", hasLateOrEarly);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_attendance_worker_search;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {
        super.initViews();
        mTitle.setText("查找工人");
        // Fills the project_name string resource with the name extra.
        mProjectName.setText(getString(R.string.project_name, getIntent().getStringExtra("project_name")));
        boolean lateOrEarly = getIntent().getBooleanExtra("hasLateOrEarly", false);
        if (lateOrEarly) {
            lateEarlyFragment = createLateEarlyFragment();
            replaceFragment(R.id.fragment_container, lateEarlyFragment);
        } else {
            attendanceFragment = createAttendanceFragment(-1);
            replaceFragment(R.id.fragment_container, attendanceFragment);
        }
        mSearch.setHintText("输入工人姓名或手机号查找");
        mSearch.setOnSearchClickListener(new SearchView.OnSearchListener() {
            @Override
            public void onSearch(String text) {
                // Reads the same extra that initViews used, so the keyword reaches the fragment
                // that was created while the other field stays null.
                if (getIntent().getBooleanExtra("hasLateOrEarly", false)) {
                    lateEarlyFragment.setKeyword(text);
                } else {
                    attendanceFragment.setSearchKeyword(text);
                }
            }
        });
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
     * The back button goes through onBackPressed, so the keyboard is hidden the same way.
     */
    @OnClick(R.id.back)
    public void onViewClicked() {
        onBackPressed();
    }
}
