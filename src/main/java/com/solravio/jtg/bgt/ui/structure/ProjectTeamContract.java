/*
 * Declares the callbacks ProjectTeamPresenter uses to report team edits, member changes, manager
 * records, permissions, and empty or failed results.
 */
package com.solravio.jtg.bgt.ui.structure;

import com.solravio.jtg.bgt.base.BaseView;
import com.solravio.jtg.bgt.entity.ManagerListResponse;
import com.solravio.jtg.bgt.entity.ProjectTeamPermissionResponse;

import java.util.List;

public interface ProjectTeamContract {

    interface View2 extends BaseView {
        void onTeamModified();

        void onMemberAdded();

        /**
         * groupIndex and memberIndex are the values given to removeMember, passed back untouched.
         */
        void onMemberRemoved(int groupIndex, int memberIndex);

        void showData(List<ManagerListResponse.DataBean.RecordsBean> records);

        void showError4(Throwable error);

        /**
         * projectJid and workerJid echo the request, and data is never empty here.
         */
        void showPermissions(List<ProjectTeamPermissionResponse.DataBean> data, String projectJid, String workerJid);

        /**
         * Called for a null response, a non-zero code, or a permission list that
         * ListUtil.isNotEmpty rejects.
         */
        void showEmpty();
    }
}
