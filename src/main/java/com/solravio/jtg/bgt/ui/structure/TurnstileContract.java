/*
 * View callbacks for turnstiles: a list to show, three outcome signals for delete, remove and
 * save, and a boolean state.
 */
package com.solravio.jtg.bgt.ui.structure;

import com.solravio.jtg.bgt.base.BaseView;
import com.solravio.jtg.bgt.entity.TurnstileListResponse;

import java.util.List;

public interface TurnstileContract {

    interface View2 extends BaseView {

        void showTurnstiles(List<TurnstileListResponse.ResultBean> data);

        void onTurnstileDeleted();

        void onTurnstileRemoved();

        void onTurnstileSaved();

        void showTurnstileState(boolean state);
    }
}
