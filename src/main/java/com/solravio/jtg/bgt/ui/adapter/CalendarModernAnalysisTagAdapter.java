/*
 * Shows each analysis tag by name, with one background colour when the tag is checked and another
 * when it is not.
 */
package com.solravio.jtg.bgt.ui.adapter;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.entity.CalendarModernAnalysisTagBean;

public class CalendarModernAnalysisTagAdapter extends BaseQuickAdapter<CalendarModernAnalysisTagBean, BaseViewHolder> {

    public CalendarModernAnalysisTagAdapter() {
        super(R.layout.item_calendar_modern_analysis_tag);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CalendarModernAnalysisTagBean item) {
        helper.setText(R.id.tag, item.getName())
                .setBackgroundColor(R.id.tag, ContextCompat.getColor(mContext, item.isChecked() ? R.color.FF7D9DC8 : R.color.D8D8D8));
    }
}
