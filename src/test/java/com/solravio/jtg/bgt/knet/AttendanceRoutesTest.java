package com.solravio.jtg.bgt.knet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.solravio.jtg.bgt.BackendTestBase;
import com.solravio.jtg.bgt.entity.ChooseProjectResponse;
import com.solravio.jtg.bgt.entity.ProjectBean;
import com.solravio.jtg.bgt.entity.TodayAttendanceResponse;

import org.junit.Test;

import java.util.List;

/**
 * The attendance calls whose answer the screens do not show back: each reaches the route its caller means, with
 * its values under the route's names, so what it sends is what the reading route answers.
 */
public class AttendanceRoutesTest extends BackendTestBase {

    /** The fence's project address goes to the project, and the in-fence switch reads back as it was set. */
    @Test
    public void fenceAddressAndInFenceSwitchReachTheProject() {
        signInThroughApi("13920000011", "secret11");
        ProjectBean project = new ProjectBean();
        project.setName("围栏工地");
        project.setAddress("江南大道1号");
        assertEquals(0, ApiRequests.saveProject(project).blockingFirst().getCode());
        String jid = ApiRequests.getChooseProjects().blockingFirst().getData().getProjectJid();

        assertEquals(0, ApiRequests.modifyProjectAddress(jid, "江南大道2号", 30.21, 120.21, "bd09ll").blockingFirst().getCode());
        ChooseProjectResponse.DataBean moved = ApiRequests.getChooseProjects().blockingFirst().getData();
        assertEquals("江南大道2号", moved.getProjectAddress());
        assertEquals(30.21, moved.getLat(), 1e-9);
        assertEquals(120.21, moved.getLng(), 1e-9);

        ApiRequests.setAttendInElc(jid, true).blockingFirst();
        assertTrue(ApiRequests.getAttendInElc(jid).blockingFirst().getData().isHasAttendInElc());
        ApiRequests.setAttendInElc(jid, false).blockingFirst();
        assertFalse(ApiRequests.getAttendInElc(jid).blockingFirst().getData().isHasAttendInElc());
    }

    /** Today's attendance asks for the page it shows; a worker's month comes from the attendance calendar, not the alarms'. */
    @Test
    public void todaysPagesAndAWorkersMonthAreAskedOfTheirRoutes() {
        signInThroughApi("13920000012", "secret12");
        for (String name : new String[]{"一号工地", "二号工地", "三号工地"}) {
            backend.seed("/workmanagerapp/project/attend/today/list", record("projectName", name, "attendNum", 10));
        }
        TodayAttendanceResponse.DataBean second = ApiRequests.getTodayAttendance(2, 2, 0).blockingFirst().getData();
        assertEquals(3, second.getTotal());
        List<TodayAttendanceResponse.DataBean.RecordsBean> shown = second.getRecords();
        assertEquals(1, shown.size());
        assertEquals("三号工地", shown.get(0).getProjectName());

        backend.seed("/workmanagerapp/gg/early/warn/calendar", record("projectId", "P12", "monthProjectWorkingDayNumber", 3));
        backend.seed("/workmanagerapp/projectworker/attend/month/calendar",
                record("projectId", "P12", "personId", "w1", "monthProjectWorkingDayNumber", 22));
        assertEquals(22, ApiRequests.getAttendanceCalendar("2026-12", "w1", "P12").blockingFirst().getData().getMonthProjectWorkingDayNumber());
        assertEquals(3, ApiRequests.getAttendanceCalendar("P12", "2026-12", 1, "w1").blockingFirst().getData().getMonthProjectWorkingDayNumber());
    }
}
