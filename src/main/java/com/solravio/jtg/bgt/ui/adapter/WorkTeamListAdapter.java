/*
 * Lists work teams by name, colouring each name by whether the team has a corporation id.
 */
package com.solravio.jtg.bgt.ui.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.entity.WorkTeamResponse;

import androidx.annotation.NonNull;

public class WorkTeamListAdapter extends BaseQuickAdapter<WorkTeamResponse.DataBean.RecordsBean, BaseViewHolder> {

    public WorkTeamListAdapter() {
        super(R.layout.item_work_team);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, WorkTeamResponse.DataBean.RecordsBean item) {
        holder.setText(R.id.tv_name, item.getTeamName())
                .setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, (item.getCorpJid() == null || item.getCorpJid().equals("")) ? R.color.D9D9D9 : R.color.black));
    }
}
