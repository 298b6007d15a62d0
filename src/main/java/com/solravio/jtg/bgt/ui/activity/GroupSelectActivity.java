/*
 * Lets the user pick a work team for a project and returns it to the caller. start passes the
 * project id and name in the intent. initViews places GroupListFragment2 for that project in
 * fragment_container. returnSelectedGroup puts a chosen record under the "group" key with
 * RESULT_OK and closes. The subtitle button opens CreateWorkTeamActivity for the same project, and
 * a RESULT_OK from it refreshes the fragment's list.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.jtg.bgt.entity.WorkTeamResponse;
import com.solravio.jtg.bgt.ui.fragment.GroupListFragment2;

import androidx.annotation.Nullable;

public class GroupSelectActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.subtitle)
    TextView mSubtitle;

    /**
     * Used only for the create-team screen; the request code the caller passes to start is
     * separate and comes back in the caller's own result.
     */
    private static final int REQUEST_CODE = 1;
    private GroupListFragment2 groupFragment;

    /**
     * requestCode is chosen by the caller and returns with the result that returnSelectedGroup
     * sets.
     */
    public static void start(Activity activity, String projectId,
                             String projectName, int requestCode) {
        Intent intent = new Intent(activity, GroupSelectActivity.class);
        intent.putExtra("projectId", projectId);
        intent.putExtra("projectName", projectName);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_select;
    }

    @Override
    protected void initViews() {
        super.initViews();

        mTitle.setText("请选择班组");
        mSubtitle.setText("新建班组");
        mSubtitle.setVisibility(View.VISIBLE);

        // The fragment is kept in a field because onActivityResult later calls refresh on it.
        groupFragment = GroupListFragment2.newInstance(getIntent().getStringExtra("projectId"));
        // puts the group list fragment into fragment_container
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, groupFragment)
                .commit();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE) {
            groupFragment.refresh();
        }
    }

    @OnClick({R.id.back, R.id.subtitle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.subtitle:
                Intent intent = new Intent(activity, CreateWorkTeamActivity.class);
                // The keys change here: this screen reads projectId and projectName but forwards
                // the values as project_id and project_name.
                intent.putExtra("project_id", getIntent().getStringExtra("projectId"));
                intent.putExtra("project_name", getIntent().getStringExtra("projectName"));
                startActivityForResult(intent, REQUEST_CODE);
                break;
        }
    }

    public void returnSelectedGroup(WorkTeamResponse.DataBean.RecordsBean data) {
        Intent intent = new Intent();
        // The record travels as an Intent extra, and the caller reads it back under the key group.
        intent.putExtra("group", data);
        setResult(RESULT_OK, intent);
        finish();
    }
}
