/*
 * Lists sub-companies by name in a centered popup sized to the screen width minus a fixed margin.
 * Data arrives through setSubCompanies or its alias setList. The caller's click listener is
 * attached directly to the adapter, so it gets only the position. It must look up the DataBean in
 * the adapter's data and call dismissPopup itself, since a tap does not close the popup. The
 * setters return void, so these calls cannot be chained.
 */
package com.solravio.jtg.bgt.ui.popup;

import android.content.Context;
import android.view.Gravity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.ocr.ui.util.DimensionUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.entity.SubCompanyResponse;
import com.solravio.jtg.bgt.helper.DividerItemDecoration;
import com.solravio.jtg.bgt.utils.ScreenUtils;

import androidx.annotation.NonNull;

import java.util.List;

public class SubCompanyPopupWindow {

    public static class MenuAdapter extends BaseQuickAdapter<SubCompanyResponse.DataBean, BaseViewHolder> {

        public MenuAdapter() {
            super(R.layout.item_menu_layout);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, SubCompanyResponse.DataBean item) {
            helper.setText(R.id.menu, item.getName());
        }
    }

    public static final class Builder extends BasePopup.BaseBuilder<Builder> {
        private MenuAdapter adapter;
        private final RecyclerView recyclerView;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.layout_sub_company_popup);
            // Leaves a 60 dp total margin; for example, a 1080 px screen at density 3 gives 1080 −
            // 180 = 900 px.
            setWidth(ScreenUtils.getScreenWidth(getContext()) - DimensionUtil.dpToPx(60));
            setGravity(Gravity.CENTER);
            setYOffset(10);

            // Must follow setContentView, since the RecyclerView exists only in the inflated
            // layout.
            recyclerView = findViewById(R.id.recycler_view);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.addItemDecoration(new DividerItemDecoration(context));

            adapter = new MenuAdapter();
            adapter.bindToRecyclerView(recyclerView);
        }

        /**
         * Replaces the whole list instead of appending to it.
         */
        public void setSubCompanies(List<SubCompanyResponse.DataBean> items) {
            adapter.setNewData(items);
        }

        /** Same as setSubCompanies. */
        public void setList(List<SubCompanyResponse.DataBean> items) {
            setSubCompanies(items);
        }

        /** Same as dismiss. */
        public void dismissPopup() {
            dismiss();
        }

        /**
         * The adapter keeps a single listener, so a later call replaces an earlier one.
         */
        public void setOnItemClickListener(BaseQuickAdapter.OnItemClickListener itemClickListener) {
            adapter.setOnItemClickListener(itemClickListener);
        }
    }
}
