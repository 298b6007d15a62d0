/*
 * Builds a centered list dialog in which one authorization code state is picked. The constructor
 * binds an AuthorizationCodeStateAdapter to a vertical RecyclerView with item spacing. setItems
 * supplies the beans, a tap moves the checked flag onto the tapped bean, and getCheckedItem reads
 * the flag back. The beans' checked flags are the only selection state, shared by the click
 * handler and getCheckedItem.
 */
package com.solravio.jtg.bgt.ui.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.calririo.BaseDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.entity.AuthorizationCodeStateBean;
import com.solravio.jtg.bgt.helper.ItemSpacingDecoration;
import com.solravio.jtg.bgt.ui.adapter.AuthorizationCodeStateAdapter;

import style.DialogStyle;

import java.util.List;

public class AuthorizationCodeStateDialog {
    public final static class Builder extends BaseDialog.Builder<Builder> {
        private TextView ensureButton;
        private TextView cancelButton;

        private RecyclerView recyclerView;

        private AuthorizationCodeStateAdapter stateAdapter;

        public Builder(Activity context) {
            super(context);
            setContentView(R.layout.dialog_authorization_code_state);
            setAnimStyle(DialogStyle.ANIM_TOAST);
            setGravity(Gravity.CENTER);
            setWidth((int) (QMUIDisplayHelper.getScreenWidth(context) * 0.8));

            ensureButton = findViewById(R.id.tv_ensure);
            cancelButton = findViewById(R.id.tv_cancel);

            recyclerView = findViewById(R.id.recycler_view);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.addItemDecoration(new ItemSpacingDecoration(getContext()));
            stateAdapter = new AuthorizationCodeStateAdapter();
            stateAdapter.bindToRecyclerView(recyclerView);
            // Single-choice handling. Tapping an already checked row does nothing. Otherwise every
            // bean is unchecked and then the tapped one is checked, so exactly one stays checked
            // even if the list arrived with several. Example: rows A (checked) and B; tapping B
            // clears A, checks B and redraws.
            stateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (stateAdapter.getItem(position).isChecked()) {
                        return;
                    }

                    for (AuthorizationCodeStateBean item : stateAdapter.getData()) {
                        item.setChecked(false);
                    }

                    stateAdapter.getItem(position).setChecked(true);
                    // Redraws every row because the previously checked row can be anywhere in the
                    // list.
                    stateAdapter.notifyDataSetChanged();
                }
            });
            // Only cancel gets a listener here. The ensure view stays inert until
            // setEnsureListener is called.
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }

        /**
         * Scans in list order and returns the first checked bean. It returns null when the list is
         * empty, or when nothing was tapped and no bean arrived checked.
         */
        public AuthorizationCodeStateBean getCheckedItem() {
            for (int i = 0; i < stateAdapter.getData().size(); i++) {
                if (stateAdapter.getData().get(i).isChecked()) {
                    return stateAdapter.getData().get(i);
                }
            }
            return null;
        }

        public Builder setEnsureListener(View.OnClickListener listener) {
            ensureButton.setOnClickListener(listener);
            return this;
        }

        /**
         * Replaces the adapter data. Checked flags already set on the beans show as the initial
         * selection.
         */
        public Builder setItems(List<AuthorizationCodeStateBean> stateList) {
            stateAdapter.setNewData(stateList);
            return this;
        }
    }
}
