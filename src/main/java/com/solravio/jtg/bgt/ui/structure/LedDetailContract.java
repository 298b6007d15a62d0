/*
 * Declares view callbacks for sent LED content and for deleted lines.
 */
package com.solravio.jtg.bgt.ui.structure;

import com.solravio.jtg.bgt.base.BaseView;

public interface LedDetailContract {

    interface View2 extends BaseView {
        void showLedDetail();
        void showLinesDeleted();
    }

}
