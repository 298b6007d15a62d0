/*
 * View callbacks that AttendanceDetailPresenter fills: one receives a project's attendance summary
 * and the other a month's attendance detail.
 */
package com.solravio.jtg.bgt.ui.structure;

import com.solravio.jtg.bgt.base.BaseView;
import com.solravio.jtg.bgt.entity.AttendanceDetailResponse;
import com.solravio.jtg.bgt.entity.AttendanceResponse;

public interface AttendanceContract2 {

    interface View2 extends BaseView {

        void showAttendanceDetail(AttendanceDetailResponse.DataBean data);

        void showAttendance(AttendanceResponse.DataBean data);
    }
}
