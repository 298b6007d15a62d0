/*
 * Shows a fixed-size popup that lists WrapAddrBean addresses and reports the one tapped. The
 * Builder sizes the window, binds an AssociateAddrAdapter, and receives its data through setAddrs.
 * A click is resolved against the adapter's current data and passed to the OnAddrClickListener.
 * Tapping does not close the popup; the listener receives the Builder itself, so it decides
 * whether to dismiss or keep the list open.
 */
package com.solravio.jtg.bgt.ui.popup;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.entity.WrapAddrBean;
import com.solravio.jtg.bgt.helper.DividerItemDecoration;
import com.solravio.jtg.bgt.ui.adapter.AssociateAddrAdapter;

import style.DialogStyle;

import java.util.List;

/**
 * 关联地址弹窗
 */
public class AssociateAddrPopupWindow {
    public static class Builder extends BasePopup.BaseBuilder<Builder> {
        private OnAddrClickListener listener;
        private AssociateAddrAdapter adapter;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.popup_associate_addr_layout);
            RecyclerView recyclerView = findViewById(R.id.recycler_view);
            setStyle(DialogStyle.POPUP);
            // Width is 90% of the screen, truncated to an int; for example, a 1080 px wide screen
            // gives 972 px.
            setWidth((int) (QMUIDisplayHelper.getScreenWidth(context) * 0.9));
            // Height stays at 200 dp however many addresses are set, so a longer list scrolls
            // inside the RecyclerView.
            setHeight(QMUIDisplayHelper.dp2px(context, 200));

            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.addItemDecoration(new DividerItemDecoration(context));

            adapter = new AssociateAddrAdapter();
            adapter.bindToRecyclerView(recyclerView);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (listener != null) {
                        // Builder.this.adapter is needed because the click method's parameter
                        // named adapter hides the field.
                        listener.onAddrClick(Builder.this, Builder.this.adapter.getData().get(position));
                    }
                }
            });
        }

        public Builder setAddrs(List<WrapAddrBean> addrs) {
            adapter.setNewData(addrs);
            return this;
        }

        public Builder setListener(OnAddrClickListener listener) {
            this.listener = listener;
            return this;
        }
    }

    public interface OnAddrClickListener {
        /**
         * popup is the Builder that raised the click, not a built popup, so the listener can call
         * the Builder's own methods.
         */
        void onAddrClick(Builder popup, WrapAddrBean item);
    }
}
