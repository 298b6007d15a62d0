/*
 * Hosts TeamAlarmFragment under the "班组预警管理" title and passes it the attendance date and project
 * id from the launch intent; the back button closes the screen.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.jtg.bgt.ui.fragment.TeamAlarmFragment;

public class TeamAlarmActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView mTitle;

    /**
     * Puts the project name, project id and attendance date in the intent; initViews reads
     * attendDate and project_id back under these keys.
     */
    public static void start(Context context, String projectName, String projectId, String attendDate) {
        Intent intent = new Intent(context, TeamAlarmActivity.class);
        intent.putExtra("project_name", projectName);
        intent.putExtra("project_id", projectId);
        intent.putExtra("attendDate", attendDate);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_team_alarm;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initViews() {
        super.initViews();
        mTitle.setText("班组预警管理");
        // newInstance takes the date first and the project id second.
        replaceFragment(R.id.fragment_container, TeamAlarmFragment.newInstance(getIntent().getStringExtra("attendDate"),getIntent().getStringExtra("project_id")));

    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
