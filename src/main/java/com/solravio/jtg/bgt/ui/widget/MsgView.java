package com.solravio.jtg.bgt.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The round unread-count badge of the tab layout library, under the app's widget package.
 */
public class MsgView extends com.flyco.tablayout.widget.MsgView {

    public MsgView(Context context) {
        super(context);
    }

    public MsgView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
