/*
 * View for WorkerPresenter2, extending BaseView directly with a blacklist flag, worker detail and
 * error message callbacks.
 */
package com.solravio.jtg.bgt.ui.structure;

import com.solravio.jtg.bgt.base.BaseView;
import com.solravio.jtg.bgt.entity.WorkerDetailResponse;

public interface WorkerContract extends BaseView{

    void showWorkerStatus(boolean flag);

    void showWorkerDetail(WorkerDetailResponse.DataBean data);

    void showWorkerError(String msg);
}
