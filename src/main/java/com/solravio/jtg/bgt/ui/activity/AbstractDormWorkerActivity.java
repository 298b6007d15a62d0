package com.solravio.jtg.bgt.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.OnClick;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.jtg.bgt.ui.fragment.DormWorkerListFragment;

/**
 * Shared part of the dorm/canteen worker screens (add and check): the launch extras, the worker
 * list fragment, the team label and the select-all box that the list updates.
 */
public abstract class AbstractDormWorkerActivity extends BaseActivity {
    public String projectId;
    public String projectName;
    protected String dormId;
    protected DormManageActivity.DormType workerType;
    protected DormWorkerListFragment workerFragment;

    /**
     * List type handed to the worker list: 1 = workers to add, 2 = members.
     */
    abstract int getWorkerListType();

    @Override
    protected void initViews() {
        super.initViews();
        projectId = getIntent().getStringExtra("project_id");
        projectName = getIntent().getStringExtra("project_name");
        dormId = getIntent().getStringExtra("dormId");
        workerType = (DormManageActivity.DormType) getIntent().getSerializableExtra("type");
    }

    /**
     * Shows the worker count of the loaded list; a negative count clears the label.
     */
    public void updateTeamLabel(int count) {
        TextView label = findViewById(R.id.tv_team);
        if (label != null) {
            label.setText(count < 0 ? "" : String.valueOf(count));
        }
    }

    /**
     * The views both screens share: back closes the screen, the select-all box checks or clears
     * every worker of the list.
     */
    @OnClick({R.id.back, R.id.cb_all})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.back) {
            finish();
        } else if (view.getId() == R.id.cb_all && workerFragment != null) {
            workerFragment.selectAll(((CheckBox) view).isChecked());
        }
    }

    public void setAllChecked(boolean checked) {
        CheckBox all = findViewById(R.id.cb_all);
        if (all != null) {
            all.setChecked(checked);
        }
    }
}
