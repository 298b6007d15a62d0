package com.solravio.jtg.bgt.ui.fragment;

import android.view.ViewTreeObserver;

import com.solravio.jtg.bgt.entity.HiddenDangerListResponse;
import com.solravio.jtg.bgt.ui.widget.ExpandableTextView;

/**
 * Once the description view has its width, hands that width to the view (it measures its
 * ellipsis with it) and applies the row's stored expand state. Runs once per binding.
 */
class AmendmentDescLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final ExpandableTextView textView;
    private final HiddenDangerListResponse.DataBean.RecordsBean bean;

    AmendmentDescLayoutListener(HiddenDangerCheckListFragment.HiddenDangerAdapter adapter, ExpandableTextView textView,
                                HiddenDangerListResponse.DataBean.RecordsBean bean) {
        this.textView = textView;
        this.bean = bean;
    }

    @Override
    public void onGlobalLayout() {
        if (textView.getWidth() == 0) {
            return;
        }
        textView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        textView.setLayoutWidth(textView.getWidth());
        textView.setExpandable(bean.amendmentCanExpand);
    }
}
