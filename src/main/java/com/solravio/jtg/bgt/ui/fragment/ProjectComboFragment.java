/*
 * Specializes ComboFragment with its own row layout and a project type of 2, and passes each
 * selected record on to the host whenever that host is a ProjectComboActivity.
 */
package com.solravio.jtg.bgt.ui.fragment;

import com.chad.library.adapter.base.BaseViewHolder;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.entity.ProjectPackageResponse;
import com.solravio.jtg.bgt.ui.activity.ProjectComboActivity;

public class ProjectComboFragment extends ComboFragment {
    public static ProjectComboFragment newInstance() {
        return new ProjectComboFragment();
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_group_combo_layout;
    }

    @Override
    protected int getProjectType() {
        return 2;
    }

    @Override
    protected void bindExtraItem(BaseViewHolder helper, ProjectPackageResponse.DataBean.RecordsBean item) {
        // Adds nothing to the base row binding.
        super.bindExtraItem(helper, item);
    }

    @Override
    public void onRecordSelected(ProjectPackageResponse.DataBean.RecordsBean item) {
        super.onRecordSelected(item);
        // Hosts of any other type get only the base handling from super.
        if (activity instanceof ProjectComboActivity) {
            ((ProjectComboActivity) activity).showComboInfo(item);
        }
    }
}
