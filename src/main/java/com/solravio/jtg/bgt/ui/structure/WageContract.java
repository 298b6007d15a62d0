/*
 * View callbacks for wages: a summary record and a list of detail rows.
 */
package com.solravio.jtg.bgt.ui.structure;

import com.solravio.jtg.bgt.base.BaseView;
import com.solravio.jtg.bgt.entity.WageDetailResponse;
import com.solravio.jtg.bgt.entity.WageResponse;

import java.util.List;

public interface WageContract {
    interface View2 extends BaseView {
        void showWage(WageResponse.DataBean data);

        void showWageDetails(List<WageDetailResponse.DataBean.ResultBean> data);
    }
}
