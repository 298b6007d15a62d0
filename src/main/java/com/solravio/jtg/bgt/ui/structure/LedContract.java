/*
 * View callbacks for an LED list: one receives the items to show and one signals that there are
 * none.
 */
package com.solravio.jtg.bgt.ui.structure;

import com.solravio.jtg.bgt.base.BaseView;
import com.solravio.jtg.bgt.entity.LedResponse;

import java.util.List;

public interface LedContract {

    interface View2 extends BaseView {

        void showLeds(List<LedResponse.DataBean> data);

        void onLedEmpty();
    }
}
