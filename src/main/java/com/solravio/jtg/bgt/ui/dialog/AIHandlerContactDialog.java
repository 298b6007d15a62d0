/*
 * Shows a centered dialog that lists handler contacts, with each row's name, post, masked phone
 * and an optional delete control. The constructor builds the dialog, binds a HandlerAdapter to the
 * RecyclerView and routes child clicks. A delete tap goes to the HandlerActionListener; a phone
 * tap dials the number directly. Call setData to fill the rows and setListener to receive delete
 * taps; both return the builder for chaining.
 */
package com.solravio.jtg.bgt.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.calririo.BaseDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.entity.DisposerResponse;
import com.solravio.jtg.bgt.helper.DividerItemDecoration;
import com.solravio.jtg.bgt.helper.DrawableHelper;
import com.solravio.jtg.bgt.utils.PhoneUtils;
import com.solravio.jtg.bgt.utils.StringUtils;

import style.DialogStyle;

import java.util.List;

public class AIHandlerContactDialog {
    /**
     * Binds one DisposerResponse per row; the rows come from the list passed to
     * HandlerContactBuilder.setData.
     */
    public static class HandlerAdapter extends BaseQuickAdapter<DisposerResponse, BaseViewHolder> {
        public HandlerAdapter() {
            super(R.layout.item_handler_layout);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, DisposerResponse item) {
            // The phone column shows only the masked form of the number, while the delete view's
            // visibility follows whether the item has a non-empty id; del and phone are both
            // registered as child-click targets for the builder's listener.
            helper.setText(R.id.name, item.getWorkerName())
                    .setText(R.id.job, item.getWorkerPost())
                    .setText(R.id.phone, StringUtils.maskPhone(item.getWorkerPhone()))
                    .setGone(R.id.del, !TextUtils.isEmpty(item.getId()))
                    .addOnClickListener(R.id.del, R.id.phone);
            // A row with an empty or null phone gets a null drawable, so no call icon appears next
            // to a number that cannot be dialed.
            DrawableHelper.applyDrawable(
                    helper.getView(R.id.phone),
                    TextUtils.isEmpty(item.getWorkerPhone()) ? null : ContextCompat.getDrawable(helper.itemView.getContext(), R.mipmap.tel),
                    2
            );
        }
    }

    public interface HandlerActionListener {
        /**
         * Gets the builder and the adapter together with the tapped row, so the caller can change
         * the adapter's data or close the dialog in response.
         */
        void onHandlerAction(HandlerContactBuilder builder, HandlerAdapter adapter, int position);
    }

    public static final class HandlerContactBuilder extends BaseDialog.Builder<HandlerContactBuilder> {
        private RecyclerView recyclerView;
        private HandlerActionListener listener;
        private HandlerAdapter adapter;

        public HandlerContactBuilder(Context context) {
            super(context);
            setContentView(R.layout.dialog_ai_handler_contact_layout);
            setAnimStyle(DialogStyle.SCALE);
            // The width is 80% of the screen, truncated to an int; on a 1080 px wide screen that
            // gives 864 px.
            setWidth((int) (QMUIDisplayHelper.getScreenWidth(context) * 0.8));
            setGravity(Gravity.CENTER);
            recyclerView = findViewById(R.id.recycler_view);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            adapter = new HandlerAdapter();
            recyclerView.addItemDecoration(new DividerItemDecoration(context));
            adapter.bindToRecyclerView(recyclerView);
            // A single listener handles both child views registered in convert and picks the
            // action from the clicked view's id.
            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    int id = view.getId();
                    if (id == R.id.del) {
                        // With no listener set, a delete tap does nothing.
                        if (listener != null) {
                            listener.onHandlerAction(HandlerContactBuilder.this, HandlerContactBuilder.this.adapter, position);
                        }
                    } else if (id == R.id.phone) {
                        // Dials the raw number taken from the adapter data at that position, not
                        // the masked text shown in the row.
                        PhoneUtils.callPhone(context, HandlerContactBuilder.this.adapter.getData().get(position).getWorkerPhone());
                    }

                }
            });
        }

        /**
         * Replaces the whole row list rather than appending to it.
         */
        public HandlerContactBuilder setData(List<DisposerResponse> data) {
            adapter.setNewData(data);
            return this;
        }

        public HandlerContactBuilder setListener(HandlerActionListener listener) {
            this.listener = listener;
            return this;
        }

    }
}
