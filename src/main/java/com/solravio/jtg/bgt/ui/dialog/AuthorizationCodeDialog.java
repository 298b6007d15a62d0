/*
 * Shows a list of authorization codes in a centered dialog and lets the user pick at most one
 * usable code. Tapping a row moves the single check mark to it, and the caller's bind listener
 * then reads the choice through getSelectedId. The list comes from setAuthorizationCodes, and the
 * cancel text closes the dialog.
 */
package com.solravio.jtg.bgt.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.entity.EnableAuthorizationCodeResponse;
import com.solravio.jtg.bgt.helper.DividerItemDecoration;
import com.solravio.jtg.bgt.ui.adapter.AuthorizationCodeAdapter;

import cn.calririo.BaseDialog;
import style.DialogStyle;

import java.util.List;

public class AuthorizationCodeDialog {

    public static final class Builder extends BaseDialog.BaseBuilder<Builder> {

        private TextView bindView;

        private TextView cancelView;

        private RecyclerView recyclerView;

        private AuthorizationCodeAdapter adapter;

        public Builder(@NonNull Context context) {
            super(context);
            setContentView(R.layout.dialog_authorization_code);
            setAnimStyle(DialogStyle.CENTER);
            setGravity(Gravity.CENTER);
            setWidth((int) (QMUIDisplayHelper.getScreenWidth(context) * 0.8));
            bindView = findViewById(R.id.tv_bind);
            cancelView = findViewById(R.id.tv_cancel);
            recyclerView = findViewById(R.id.recycler_view);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.addItemDecoration(new DividerItemDecoration(getContext()));
            adapter = new AuthorizationCodeAdapter();
            adapter.bindToRecyclerView(recyclerView);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The builder's field is named explicitly because the callback parameter of
                    // the same name shadows it and has a raw adapter type.
                    EnableAuthorizationCodeResponse.DataBean dataBean = AuthorizationCodeDialog.Builder.this.adapter.getItem(position);
                    // Taps on the row already checked or on an unusable code change nothing.
                    if (dataBean.isChecked() || !dataBean.isUsable()) {
                        return;
                    }
                    // Clearing every row before checking the tapped one keeps at most one code
                    // checked; the full redraw then updates every row's check mark.
                    for (EnableAuthorizationCodeResponse.DataBean data : AuthorizationCodeDialog.Builder.this.adapter.getData()) {
                        data.setChecked(false);
                    }
                    dataBean.setChecked(true);
                    AuthorizationCodeDialog.Builder.this.adapter.notifyDataSetChanged();
                }
            });

            cancelView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }

        /**
         * Returns the id of the first checked row, or an empty string when none is checked, as
         * before any tap.
         */
        public String getSelectedId() {
            for (EnableAuthorizationCodeResponse.DataBean dataBean : adapter.getData()) {
                if (dataBean.isChecked()) {
                    return dataBean.getId();
                }
            }

            return "";
        }

        /**
         * The bind button does not dismiss the dialog on its own; the given listener decides what
         * happens.
         */
        public Builder setOnBindClickListener(View.OnClickListener clickListener) {
            bindView.setOnClickListener(clickListener);
            return this;
        }

        /**
         * Replaces the adapter's rows; any initial check state comes from the given items
         * themselves.
         */
        public Builder setAuthorizationCodes(List<EnableAuthorizationCodeResponse.DataBean> authorizationCodes) {
            adapter.setNewData(authorizationCodes);
            return this;
        }
    }
}
