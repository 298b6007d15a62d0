/*
 * Keeps a project id, a name and a type from newInstance and binds rows with
 * item_equipment_worker. Each override here only calls the base class: no request is made, no
 * click is handled and nothing is bound from the String items.
 */
package com.solravio.jtg.bgt.ui.fragment;

import com.chad.library.adapter.base.BaseViewHolder;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseRecyclerViewFragment;

/**
 * @ClassName EquipmentWorkerFragment
 */
public class EquipmentWorkerFragment extends BaseRecyclerViewFragment<String> {
    private String projectJid;
    private int type;
    private String name;

    /**
     * Only the factory sets the three fields. None of this class's methods reads them.
     */
    public static EquipmentWorkerFragment newInstance(String projectJid, String name, int type) {
        EquipmentWorkerFragment equipmentWorkerFragment = new EquipmentWorkerFragment();
        equipmentWorkerFragment.projectJid = projectJid;
        equipmentWorkerFragment.name = name;
        equipmentWorkerFragment.type = type;
        return equipmentWorkerFragment;
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
    }

    @Override
    protected void initViews() {
        super.initViews();
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_equipment_worker;
    }

    @Override
    protected void convertItem2(BaseViewHolder helper, String item) {
        super.convertItem2(helper, item);
    }
}
