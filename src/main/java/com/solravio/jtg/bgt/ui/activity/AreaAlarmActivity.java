/*
 * Shows a title, the project name from the launch intent, and an AreaAlarmFragment built from the
 * project id and name, placed in the fragment container. start passes both values as extras and
 * launches for a result. The activity sets no result, so the caller receives RESULT_CANCELED.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.jtg.bgt.ui.fragment.AreaAlarmFragment;
import com.solravio.jtg.bgt.ui.widget.ProjectTextView;

public class AreaAlarmActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.project_name)
    ProjectTextView mProjectName;
    @BindView(R.id.fragment_container)
    FrameLayout mFragmentContainer;

    public static void start(Activity activity, String projectName, String projectId, int requestCode) {
        Intent starter = new Intent(activity, AreaAlarmActivity.class);
        starter.putExtra("project_name", projectName);
        starter.putExtra("project_id", projectId);
        activity.startActivityForResult(starter, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_area_alarm;
    }

    @Override
    protected void initViews() {
        super.initViews();
        mTitle.setText("闯入禁入区预警");
        mProjectName.setText(getIntent().getStringExtra("project_name"));

        // The fragment receives the id and name straight from the extras; a missing extra arrives
        // as null.
        replaceFragment(R.id.fragment_container, AreaAlarmFragment.newInstance(getIntent().getStringExtra("project_id"),
                getIntent().getStringExtra("project_name")));
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        onBackPressed();
    }

    /**
     * Both the back view and the system back press simply finish, bypassing the default handling
     * that would first pop a fragment back stack.
     */
    @Override
    public void onBackPressed() {
        finish();
    }
}
