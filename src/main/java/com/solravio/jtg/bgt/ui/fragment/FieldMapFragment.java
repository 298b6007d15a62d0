/*
 * Shows a fixed field-map layout; lazyLoad is empty, so this fragment loads no data.
 */
package com.solravio.jtg.bgt.ui.fragment;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseFragment;

/**
 * 现场图
 */
public class FieldMapFragment extends BaseFragment {
    public static FieldMapFragment newInstance() {
        return new FieldMapFragment();
    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_field_map;
    }
}
