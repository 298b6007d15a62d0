/*
 * View callbacks for AttendanceTimePresenter: work team page data together with the caller's
 * refresh flag, a list of shift times, and an empty signal.
 */
package com.solravio.jtg.bgt.ui.structure;

import com.solravio.jtg.bgt.base.BaseView;
import com.solravio.jtg.bgt.entity.AttendanceTimeListResponse;
import com.solravio.jtg.bgt.entity.WorkTeamResponse;

import java.util.List;

public interface WorkTeamContract {

    interface View2 extends BaseView {

        void showWorkTeam(WorkTeamResponse.DataBean data, boolean refresh);

        void onAttendanceTimesEmpty();

        void showAttendanceTimes(List<AttendanceTimeListResponse.DataBean> data);
    }

}
