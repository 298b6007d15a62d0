/*
 * Shows a fixed list of people passed in through newInstance, with each row's name and phone;
 * nothing is fetched, paged or refreshed, and lazyLoad only hands the stored list to setData.
 */
package com.solravio.jtg.bgt.ui.fragment;

import com.chad.library.adapter.base.BaseViewHolder;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseRecyclerViewFragment;
import com.solravio.jtg.bgt.entity.FlowResponse;

import java.util.List;

public class PersonListFragment extends BaseRecyclerViewFragment<FlowResponse.Person> {

    /**
     * Assigned directly by newInstance; lazyLoad shows whatever list this holds when it runs.
     */
    List<FlowResponse.Person> persons;

    public static PersonListFragment newInstance(List<FlowResponse.Person> persons) {
        PersonListFragment fragment = new PersonListFragment();
        fragment.persons = persons;
        return fragment;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_view_person_layout;
    }

    @Override
    protected void convert(BaseViewHolder helper, FlowResponse.Person item) {
        super.convert(helper, item);
        helper.setText(R.id.name, item.getPersonName())
                .setText(R.id.phone, item.getPersonPhone());
    }

    @Override
    protected boolean isLoadMoreEnabled() {
        return false;
    }

    @Override
    protected boolean isRefreshEnabled() {
        return false;
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        setData(persons);
    }
}
