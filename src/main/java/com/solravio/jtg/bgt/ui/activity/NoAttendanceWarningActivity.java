/*
 * Shows warning records for one project and one warning type. start puts the project name, project
 * id and LaborWarningType into extras, and initViews reads them back. The title shows the type's
 * description at a smaller size, the project name goes into its own view, and a
 * WarningRecordFragment2 built from the id and type fills fragment_container. Views are found with
 * findViewById rather than bound fields, and the back button finishes the activity.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.calendar.constant.LaborWarningType;
import com.solravio.jtg.bgt.ui.fragment.WarningRecordFragment2;
import com.solravio.jtg.bgt.ui.widget.ProjectTextView;

public class NoAttendanceWarningActivity extends BaseActivity {

    private TextView titleView;

    private ProjectTextView projectNameView;

    /**
     * Set from the "typeEnum" extra in initViews, and null before that call.
     */
    LaborWarningType warningType;

    private void goBack(View view){
        finish();
    }

    public static void start(Activity context, String projectName, String projectId, LaborWarningType warningType){
        Intent intent = new Intent(context, NoAttendanceWarningActivity.class);
        intent.putExtra("project_name", projectName);
        intent.putExtra("project_id", projectId);
        // An enum is Serializable, so this stores the type under "typeEnum", the key initViews
        // reads back.
        intent.putExtra("typeEnum", warningType);
        context.startActivity(intent);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // If the extra is missing, warningType is null and getDesc on the next lines throws
        // NullPointerException.
        warningType = (LaborWarningType) getIntent().getSerializableExtra("typeEnum");
        titleView = findViewById(R.id.title);
        // setTextSize with a single float uses scaled-pixel units.
        titleView.setTextSize(12F);
        titleView.setText(warningType.getDesc());
        // goBack has the OnClickListener signature, so it can be passed as a method reference.
        findViewById(R.id.back).setOnClickListener(this::goBack);
        projectNameView = findViewById(R.id.project_name);
        projectNameView.setText(getIntent().getStringExtra("project_name"));
        replaceFragment(R.id.fragment_container, WarningRecordFragment2.newInstance(getIntent().getStringExtra("project_id"), warningType));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_no_attendance_warning;
    }

    @Override
    protected void initData() {

    }

}
