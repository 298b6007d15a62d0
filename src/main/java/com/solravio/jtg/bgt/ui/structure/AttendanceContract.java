package com.solravio.jtg.bgt.ui.structure;

import com.solravio.jtg.bgt.base.BaseView;
import com.solravio.jtg.bgt.entity.AttendanceCheckingResponse;

/**
 * Face attendance on a machine: the check result, a server message, or a failed check.
 */
public interface AttendanceContract {

    interface AttendanceView extends BaseView {

        void showAttendanceChecking(AttendanceCheckingResponse.DataBean data);

        void showMessage(String msg);

        void showCheckFailed();
    }
}
