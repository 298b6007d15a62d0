/*
 * Shows notice templates by name in a centered popup and passes clicks straight to a listener
 * supplied by the caller. The Builder sets the width to 70% of the screen, centers the window,
 * binds a MenuAdapter to the RecyclerView, and takes its data from setTemplates or setData. The
 * click listener is attached directly to the adapter, so the caller receives the adapter, view and
 * position. The caller must read the template from the adapter's data and close the popup itself,
 * because nothing here dismisses on a tap.
 */
package com.solravio.jtg.bgt.ui.popup;

import android.content.Context;
import android.view.Gravity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.entity.NoticeTemplateResponse;
import com.solravio.jtg.bgt.helper.DividerItemDecoration;
import com.solravio.jtg.bgt.utils.ScreenUtils;

import androidx.annotation.NonNull;

import java.util.List;

public class NoticeTemplatePopup {
    public static class MenuAdapter extends BaseQuickAdapter<NoticeTemplateResponse, BaseViewHolder> {
        public MenuAdapter() {
            super(R.layout.item_notice_template_layout);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, NoticeTemplateResponse item) {
            helper.setText(R.id.menu, item.getTemplateName());
        }
    }

    public static final class Builder extends BasePopup.BaseBuilder<Builder> {
        private MenuAdapter adapter;
        private final RecyclerView recyclerView;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.popup_notice_template_layout);
            // The cast truncates the fraction; for example, a 1080 px screen gives 756 px.
            setWidth((int) (ScreenUtils.getScreenWidth(getContext()) * 0.7));
            setGravity(Gravity.CENTER);
            // The offset of 10 is passed unchanged to BaseBuilder, together with the centered
            // gravity set above.
            setYOffset(10);

            // Assigned once, after the layout is inflated, which is why the final field can only
            // be set here.
            recyclerView = findViewById(R.id.recycler_view);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.addItemDecoration(new DividerItemDecoration(context));

            adapter = new MenuAdapter();
            adapter.bindToRecyclerView(recyclerView);
        }

        public Builder setTemplates(List<NoticeTemplateResponse> items) {
            adapter.setNewData(items);
            return this;
        }

        /**
         * The adapter keeps a single listener, so each call replaces the previous one.
         */
        public Builder setOnItemClickListener(BaseQuickAdapter.OnItemClickListener listener) {
            adapter.setOnItemClickListener(listener);
            return this;
        }
    
        /** Same as setTemplates. */
        public Builder setData(List<NoticeTemplateResponse> items) {
            return setTemplates(items);
        }
}
}
