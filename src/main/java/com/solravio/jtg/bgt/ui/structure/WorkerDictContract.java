package com.solravio.jtg.bgt.ui.structure;

import com.solravio.jtg.bgt.base.BaseView;
import com.solravio.jtg.bgt.entity.DictTypeResponse;
import com.solravio.jtg.bgt.entity.ManageTypeResponse;
import com.solravio.jtg.bgt.entity.WorkTeamResponse;

import java.util.List;

public interface WorkerDictContract {

    /**
     * View fed by WorkerPresenter: the dictionaries of the worker form (work types, worker
     * categories, manage roles, politics status, education) and the result of adding a worker.
     * The dictionary lists it receives are never empty.
     */
    interface WorkerDictView extends BaseView {

        void showOccupyTypes(List<DictTypeResponse.DataBean> types, boolean click);

        void showWorkersTypes(List<DictTypeResponse.DataBean> types);

        void showManageTypes(List<ManageTypeResponse.DataBean> types);

        void showPoliticsTypes(List<DictTypeResponse.DataBean> types);

        void showWorkTeam(WorkTeamResponse.DataBean team);

        void showEduTypes(List<DictTypeResponse.DataBean> types);

        void showWorkerAdded(String workerId);

        void showErrorCode(int code, String msg);
    }
}
