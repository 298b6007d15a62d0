/*
 * Hosts PhotoAlarmFragment for one project. The caller's "project_name" and "project_id" extras
 * label the screen and are passed on to the fragment, and both back paths simply finish.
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
import com.solravio.jtg.bgt.ui.fragment.PhotoAlarmFragment;
import com.solravio.jtg.bgt.ui.widget.ProjectTextView;

public class PhotoAlarmActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.project_name)
    ProjectTextView mProjectName;
    @BindView(R.id.fragment_container)
    FrameLayout mFragmentContainer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_photo_alarm;
    }

    @Override
    protected void initViews() {
        super.initViews();
        mTitle.setText("人证不相似预警");
        // Both extras are read here because initData is empty; a missing extra reaches the label
        // and the fragment as null.
        mProjectName.setText(getIntent().getStringExtra("project_name"));
        replaceFragment(R.id.fragment_container, PhotoAlarmFragment.newInstance(getIntent().getStringExtra("project_id"), getIntent().getStringExtra("project_name")));
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Routes the back view through onBackPressed so both exits behave the same way.
     */
    @OnClick(R.id.back)
    public void onViewClicked() {
        onBackPressed();
    }

    /**
     * The caller's onActivityResult receives requestCode when this screen closes.
     */
    public static void start(Activity activity, String projectName, String projectId, int requestCode) {
        Intent intent = new Intent(activity, PhotoAlarmActivity.class);
        intent.putExtra("project_name", projectName);
        intent.putExtra("project_id", projectId);
        activity.startActivityForResult(intent, requestCode);
    }
}
