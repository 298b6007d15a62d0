package com.solravio.jtg.bgt.ui.structure;

import com.solravio.jtg.bgt.base.BaseView;
import com.solravio.jtg.bgt.entity.AttendMachineBean;
import com.solravio.jtg.bgt.entity.AttendanceCheckingResponse;
import com.solravio.jtg.bgt.entity.TurnstileListResponse;

import java.util.List;

public interface AttendanceContract {

    /**
     * View fed by AttendMachinePresenter: the attendance check result, gate (turnstile) handling
     * and the failure paths of the face attendance page.
     */
    interface AttendanceView extends BaseView {

        void showAttendanceChecking(AttendanceCheckingResponse.DataBean data);

        void showMachine(AttendMachineBean bean);

        void showSwipeSuccess();

        void showTurnstiles(List<TurnstileListResponse.ResultBean> result);

        void showEmpty();

        void showMessage(String msg);

        void showCheckFailed();
    }
}
