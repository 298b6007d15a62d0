/*
 * Shows each authorization-code state option as a label whose background marks whether that option
 * is checked.
 */
package com.solravio.jtg.bgt.ui.adapter;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.entity.AuthorizationCodeStateBean;

public class AuthorizationCodeStateAdapter extends BaseQuickAdapter<AuthorizationCodeStateBean, BaseViewHolder> {

    public AuthorizationCodeStateAdapter() {
        super(R.layout.item_authorization_code_state);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, AuthorizationCodeStateBean item) {
        helper.setText(R.id.tv_state, item.getText())
                .setBackgroundColor(R.id.tv_state, ContextCompat.getColor(mContext, item.isChecked() ? R.color.E1ECF8 : R.color.white));
    }
}
