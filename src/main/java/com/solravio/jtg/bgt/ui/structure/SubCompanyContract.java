/*
 * View callbacks for sub-companies: one receives the loaded list and one signals that a save
 * succeeded.
 */
package com.solravio.jtg.bgt.ui.structure;

import com.solravio.jtg.bgt.base.BaseView;
import com.solravio.jtg.bgt.entity.SubCompanyResponse;

import java.util.List;

public interface SubCompanyContract {

    interface View2 extends BaseView {

        void showSubCompanies(List<SubCompanyResponse.DataBean> data);

        void onSubCompanySaved();
    }

}
