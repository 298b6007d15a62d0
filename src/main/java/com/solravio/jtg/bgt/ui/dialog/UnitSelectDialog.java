/*
 * Dialog that lists units in a RecyclerView and has an add button. bindViews creates the adapter
 * and the vertical list, and callers then supply click listeners and the unit list. The setters
 * work only after the base class has bound the views, because that is where the adapter and button
 * are created.
 */
package com.solravio.jtg.bgt.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.entity.UnitResponse;
import com.solravio.jtg.bgt.ui.adapter.UnitAdapter;

import java.util.List;

/**
 * 描    述：单位选择弹窗
 */
public class UnitSelectDialog extends BaseDialog {
    private RecyclerView recyclerView;
    private TextView addButton;
    /**
     * Kept because bindViews builds the layout manager from the context passed to the constructor.
     */
    private Context context;
    private UnitAdapter unitAdapter;

    public UnitSelectDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void bindViews(View view) {
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        addButton = (TextView) view.findViewById(R.id.tv_add);
        unitAdapter = new UnitAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Attaching the adapter to the list lets later setNewData calls refresh what is shown.
        unitAdapter.bindToRecyclerView(recyclerView);
        unitAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
    }

    public UnitSelectDialog setAddClickListener(View.OnClickListener listener) {
        addButton.setOnClickListener(listener);
        return this;
    }

    public UnitSelectDialog setItemClickListener(BaseQuickAdapter.OnItemClickListener listener) {
        // The adapter holds one item click listener, so this replaces the one set in bindViews.
        unitAdapter.setOnItemClickListener(listener);
        return this;
    }

    public void setUnits(List<UnitResponse.DataBean.RecordsBean> units) {
        // setNewData replaces the whole list rather than appending to it.
        unitAdapter.setNewData(units);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_unit;
    }
}
