/*
 * Declares view callbacks for showing one project, a total count, a list of authorization code
 * records, or a no-data state.
 */
package com.solravio.jtg.bgt.ui.structure;

import com.solravio.jtg.bgt.base.BaseView;
import com.solravio.jtg.bgt.entity.EnableAuthorizationCodeResponse;
import com.solravio.jtg.bgt.entity.ProjectListResponse;

import java.util.List;

public interface ProjectSelectContract {

    interface View2 extends BaseView {
        void showProject(ProjectListResponse.DataBean data);
        void showTotal(int total);
        void showAuthorizationCodes(List<EnableAuthorizationCodeResponse.DataBean> records);
        void showNoData();
    }

}
