/*
 * Shows any HasText item as one line of text. Different entity types that implement that interface
 * can therefore share this single-choice list.
 */
package com.solravio.jtg.bgt.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.ui.structure.HasText;

import androidx.annotation.NonNull;

public class SingleChoiceAdapter extends BaseQuickAdapter<HasText, BaseViewHolder> {

    public SingleChoiceAdapter() {
        super(R.layout.item_single_layout);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, HasText item) {
        holder.setText(R.id.text, item.getText());
    }
}
