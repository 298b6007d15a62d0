package com.solravio.jtg.bgt.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import j.o0_2;
import j.q0_2;

public class WrapRecyclerView extends RecyclerView {

    public WrapRecyclerView(@o0_2 Context context) {
        super(context);
    }

    public WrapRecyclerView(@o0_2 Context context, @q0_2 AttributeSet attrs) {
        super(context, attrs);
    }

    public WrapRecyclerView(@o0_2 Context context, @q0_2 AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Delegates unchanged, so this view is measured exactly like a plain RecyclerView.
     */
    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
    }
}
