/*
 * Declares the one extra view callback, which receives the worker records that WorkerJoinPresenter
 * loads.
 */
package com.solravio.jtg.bgt.ui.structure;

import com.solravio.jtg.bgt.base.BaseView;
import com.solravio.jtg.bgt.entity.WorkerCanJoinProjectResponse;

import java.util.List;

public interface WorkerJoinContract {

    interface View2 extends BaseView {
        void showWorkers(List<WorkerCanJoinProjectResponse.DataBean.RecordsBean> records);
    }

}
