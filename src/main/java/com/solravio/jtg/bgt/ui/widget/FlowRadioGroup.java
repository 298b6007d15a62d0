/*
 * A FlowLayout that adds only a constructor taking a context.
 */
package com.solravio.jtg.bgt.ui.widget;

import android.content.Context;

import com.nex3z.flowlayout.FlowLayout;

public class FlowRadioGroup extends FlowLayout {
    public FlowRadioGroup(Context context) {
        super(context);
    }
}
