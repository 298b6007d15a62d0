/*
 * Abstract tag-flow adapter over FilterTagBean items; the list goes to TagAdapter and subclasses
 * supply the tag views.
 */
package com.solravio.jtg.bgt.ui.adapter;

import com.solravio.jtg.bgt.entity.FilterTagBean;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public abstract class FilterTagAdapter extends TagAdapter<FilterTagBean> {

    public FilterTagAdapter(List<FilterTagBean> datas) {
        super(datas);
    }
}
