/*
 * Shows abnormal attendance for one project under a heading taken from a LaborWarningType, and
 * embeds AbnormalAttendanceFragment for the content. start puts the project name, project id and
 * type into the Intent, and initViews reads them back, so the activity must be opened through
 * start or with the same extras.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.calendar.constant.LaborWarningType;
import com.solravio.jtg.bgt.ui.fragment.AbnormalAttendanceFragment;
import com.solravio.jtg.bgt.ui.widget.ProjectTextView;

public class AbnormalAttendanceActivity extends BaseActivity {

    private TextView titleView;
    private ProjectTextView projectNameView;

    /**
     * Read from the serializable extra in initViews, which calls getDesc on it straight away, so
     * the extra has to be present.
     */
    LaborWarningType attendanceType;

    private void onBackClicked(View view) {
        finish();
    }

    public static void start(Activity activity, String projectName, String projectId,
                             LaborWarningType attendanceType) {
        Intent intent = new Intent(activity, AbnormalAttendanceActivity.class);
        intent.putExtra("project_name", projectName);
        intent.putExtra("project_id", projectId);
        intent.putExtra("typeEnum", attendanceType);
        activity.startActivity(intent);
    }

    @Override
    protected void initViews() {
        super.initViews();

        attendanceType = (LaborWarningType) getIntent().getSerializableExtra("typeEnum");
        titleView = findViewById(R.id.title);
        titleView.setText(attendanceType.getDesc());
        findViewById(R.id.back).setOnClickListener(this::onBackClicked);
        projectNameView = findViewById(R.id.project_name);
        projectNameView.setText(getIntent().getStringExtra("project_name"));
        // The fragment receives the project id and the same type, while the project name is only
        // displayed here.
        replaceFragment(R.id.fragment_container, AbnormalAttendanceFragment.newInstance(
                getIntent().getStringExtra("project_id"),
                attendanceType));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_abnormal_attendance;
    }

    @Override
    protected void initData() {

    }
}
