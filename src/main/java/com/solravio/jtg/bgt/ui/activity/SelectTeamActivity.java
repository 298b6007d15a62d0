/*
 * Screen for choosing one work team of a project and returning it under "select_team". The list
 * lives in a WorkTeamSelectFragment created with the project id. The search box passes keywords to
 * it, and confirm reads its checked record. The add button opens the team creation screen for a
 * result, and a successful return refreshes the list.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.jtg.bgt.entity.WorkTeamResponse;
import com.solravio.jtg.bgt.ui.fragment.WorkTeamSelectFragment;
import com.solravio.jtg.bgt.ui.widget.SearchView;

public class SelectTeamActivity extends BaseActivity {

    /**
     * Used only for the team creation screen and checked in onActivityResult.
     */
    private static final int REQUEST_CODE = 2;
    /**
     * Assigned in initViews. The search, confirm and result handlers use it without a null check.
     */
    private WorkTeamSelectFragment teamFragment;

    private void onAddTeamClick(View view) {
        // Forwards the project id and name extras this screen was launched with.
        CreateWorkTeamActivity.startForResult(this, getIntent().getStringExtra("projectId"), getIntent().getStringExtra("projectName"), REQUEST_CODE);
    }

    private void onBackClick(View view) {
        finish();
    }

    public static void launch(Activity activity, String projectId, String projectName, int request) {
        Intent intent = new Intent(activity, SelectTeamActivity.class);
        intent.putExtra("projectId", projectId);
        intent.putExtra("projectName", projectName);
        activity.startActivityForResult(intent, request);
    }

    private void onSearch(String keyword) {
        teamFragment.setSearchKeyword(keyword);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_team;
    }

    @Override
    protected void initData() {

    }

    private void onCancelClick(View view) {
        finish();
    }

    private void onConfirmClick(View view) {
        // With no team checked, a toast is shown and the screen stays open.
        WorkTeamResponse.DataBean.RecordsBean recordsBean = teamFragment.getCheckedRecord();
        if (recordsBean == null) {
            showToast("请选择班组");
            return;
        }
        Intent data = new Intent();
        data.putExtra("select_team", recordsBean);
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    @Override
    protected void initViews() {
        super.initViews();
        TextView addTeam = findViewById(R.id.subtitle);
        addTeam.setTextColor(ContextCompat.getColor(this, R.color.theme_color));
        addTeam.setText("新增");
        addTeam.setVisibility(View.VISIBLE);
        addTeam.setOnClickListener(v -> onAddTeamClick(v));
        findViewById(R.id.back).setOnClickListener(v -> onBackClick(v));
        ((TextView) findViewById(R.id.title)).setText("请选择班组");
        // The fragment is created before the search and confirm listeners that use it are set.
        teamFragment = WorkTeamSelectFragment.newInstance(getIntent().getStringExtra("projectId"));
        replaceFragment(R.id.fragment_container, teamFragment);
        SearchView mSearchView = findViewById(R.id.search);
        mSearchView.setOnSearchClickListener(v -> onSearch(v));
        findViewById(R.id.cancel_action).setOnClickListener(this::onCancelClick);
        findViewById(R.id.confirm_action).setOnClickListener(this::onConfirmClick);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from team creation refreshes the list; a cancelled one leaves
        // it as it is.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE) {
            teamFragment.refresh();
        }
    }
}
