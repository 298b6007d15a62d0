/*
 * Shows a warning-record list for one project and one LaborWarningType. start packs the project
 * name, project id and type into the intent; initViews reads them back, sets the title from the
 * type's description and places a WarningRecordFragment built from the id and type.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.calendar.constant.LaborWarningType;
import com.solravio.jtg.bgt.ui.fragment.WarningRecordFragment;
import com.solravio.jtg.bgt.ui.widget.ProjectTextView;

public class UnreasonableWagesActivity extends BaseActivity {

    private TextView titleView;
    private ProjectTextView projectNameView;
    /**
     * Read from the "typeEnum" extra in initViews; the title is set from its getDesc(), so the
     * activity must be started with that extra set.
     */
    LaborWarningType type;

    private void onBackClicked(View v) {
        finish();
    }

    public static void start(Activity activity, String projectName, String projectId,
                             LaborWarningType type) {
        Intent intent = new Intent(activity, UnreasonableWagesActivity.class);
        intent.putExtra("project_name", projectName);
        intent.putExtra("project_id", projectId);
        // The enum goes in as a Serializable extra and is read back with getSerializableExtra
        // under the same key.
        intent.putExtra("typeEnum", type);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_unreasonable_wages;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Views here are looked up with findViewById and the back click is wired by hand, so this
        // screen does not use the view-binding fields or annotations.
        type = (LaborWarningType) getIntent().getSerializableExtra("typeEnum");
        titleView = (TextView) findViewById(R.id.title);
        titleView.setText(type.getDesc());
        findViewById(R.id.back).setOnClickListener(this::onBackClicked);
        projectNameView = (ProjectTextView) findViewById(R.id.project_name);
        projectNameView.setText(getIntent().getStringExtra("project_name"));
        replaceFragment(R.id.fragment_container,
                WarningRecordFragment.newInstance(getIntent().getStringExtra("project_id"),
                        type));
    }

    @Override
    protected void initData() {
    }
}
