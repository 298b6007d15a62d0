/*
 * Shows retail packages through ComboFragment, adds a yearly renewal price to each row and tells a
 * ProjectComboActivity host which package was picked.
 */
package com.solravio.jtg.bgt.ui.fragment;

import com.chad.library.adapter.base.BaseViewHolder;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.entity.ProjectPackageResponse;
import com.solravio.jtg.bgt.ui.activity.ProjectComboActivity;

public class RetailComboFragment extends ComboFragment {

    public static RetailComboFragment newInstance() {
        return new RetailComboFragment();
    }

    @Override
    protected void bindExtraItem(BaseViewHolder helper, ProjectPackageResponse.DataBean.RecordsBean item) {
        super.bindExtraItem(helper, item);

        helper.setText(R.id.renew, "续费：" + item.getContinuePrice() + "元/年");
    }

    @Override
    public void onRecordSelected(ProjectPackageResponse.DataBean.RecordsBean item) {
        super.onRecordSelected(item);

        if (activity instanceof ProjectComboActivity) {
            ((ProjectComboActivity) activity).showComboInfo(item);
        }
    }

    @Override
    protected int getProjectType() {
        return 1;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_retail_combo_layout;
    }


}
