/*
 * Declares the view callback that reports a successful action, on top of the base view calls.
 */
package com.solravio.jtg.bgt.ui.structure;

import com.solravio.jtg.bgt.base.BaseView;

public interface ActionContract {

    interface View2 extends BaseView {
        void showActionSucceeded();
    }
}
