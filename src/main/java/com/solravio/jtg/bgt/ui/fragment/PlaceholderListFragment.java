/*
 * Fills the base list fragment with twenty blank objects shown in the permission-setting row
 * layout, without any network request. convertItem adds nothing beyond the base class, so each row
 * appears exactly as the layout is inflated.
 */
package com.solravio.jtg.bgt.ui.fragment;

import android.os.Bundle;

import com.chad.library.adapter.base.BaseViewHolder;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseRecyclerViewFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 占位符 List Fragment
 * Package: com.solravio.jtg.bgt.ui.fragment
 */
public class PlaceholderListFragment extends BaseRecyclerViewFragment<Object> {
  public static PlaceholderListFragment newInstance() {
    Bundle args = new Bundle();
    PlaceholderListFragment fragment = new PlaceholderListFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected int getItemLayoutId() {
    return R.layout.item_child_manager_permission_setting;
  }

  @Override
  protected void convertItem(BaseViewHolder holder, Object object) {
    super.convertItem(holder, object);
  }

  @Override
  protected void lazyLoad() {
    super.lazyLoad();

    List<Object> list = new ArrayList<>();
    // The row count is fixed at 20, and each call to lazyLoad builds a new list before passing it
    // to setData.
    for (int i = 0; i < 20; i++) {
      list.add(new Object());
    }
    setData(list);
  }
}
