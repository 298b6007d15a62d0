package com.solravio.jtg.bgt.knet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.solravio.calendar.constant.ScopeType;
import com.solravio.jtg.bgt.BackendTestBase;
import com.solravio.jtg.bgt.entity.AttendTimeManageBean;
import com.solravio.jtg.bgt.entity.TeamBean;
import com.solravio.jtg.bgt.entity.UnitDetailResponse;
import com.solravio.jtg.bgt.entity.WorkerBean;
import com.solravio.jtg.bgt.entity.WorkerListResponse;

import org.junit.Test;

import java.util.Collections;
import java.util.List;

/**
 * The teams area's calls whose route a job's screens would not show wrong: each list keeps to its project and team,
 * an edit changes the record it names, a worker's leaving and joining a team move the worker, a new team's default
 * times are the company's.
 */
public class TeamsRoutesTest extends BackendTestBase {

    private static String team(String project, String name) {
        TeamBean team = new TeamBean();
        team.setProjectJid(project);
        team.setTeamName(name);
        ApiRequests.addTeam(team).blockingFirst();
        return ApiRequests.getWorkTeamListFiltered(project, 1, 20, "", name, "", null).blockingFirst()
                .getData().getRecords().get(0).getJid();
    }

    private static void worker(String project, String teamJid, String name, String phone) {
        WorkerBean worker = new WorkerBean();
        worker.setProjectJid(project);
        worker.setTeamJid(teamJid);
        worker.setWorkerName(name);
        worker.setWorkerPhone(phone);
        ApiRequests.addWorker(worker).blockingFirst();
    }

    private static List<WorkerListResponse.DataBean> workers(String project, String teamJid, String name, boolean onJob) {
        return ApiRequests.getWorkerList(project, teamJid, 1, 20, name, "", onJob, null).blockingFirst().getData();
    }

    @Test
    public void listsAndCountsKeepToTheirProjectAndTeam() {
        signInThroughApi("13919000001", "secret1");
        String carpenters = team("PA", "木工一班");
        String rebar = team("PA", "钢筋二班");
        team("PB", "油漆班");
        UnitDetailResponse unit = new UnitDetailResponse();
        unit.setProjectJid("PB");
        unit.setCorpName("浙江钢构分包有限公司");
        ApiRequests.saveUnitDetail(unit).blockingFirst();
        worker("PA", carpenters, "孙八", "13919100001");
        worker("PA", rebar, "周九", "13919100002");
        worker("PB", null, "吴十", "13919100003");

        assertEquals(2, ApiRequests.getWorkTeamList("PA", 1, 20, null, "").blockingFirst().getData().getTotal());
        assertEquals(1, ApiRequests.getWorkTeamPage("PB", 1, 20, "", null, null, "", null, 0).blockingFirst().getData().getTotal());
        assertEquals(0, ApiRequests.listUnits("PA", 1, 20).blockingFirst().getData().getTotal());
        assertEquals(1, ApiRequests.listUnitPages(1, 20, "PB").blockingFirst().getData().getTotal());
        assertEquals(2, workers("PA", null, null, true).size());
        assertEquals("周九", workers("PA", rebar, null, true).get(0).getWorkerName());
        assertEquals("孙八", workers("PA", null, "孙", true).get(0).getWorkerName());
        assertEquals(2, ApiRequests.countOnJobWorkers("PA", null, null).blockingFirst().getData().getOnJobNumber());
        assertEquals(1, ApiRequests.countOnJobWorkers("PA", carpenters, null).blockingFirst().getData().getOnJobNumber());
    }

    @Test
    public void editsChangeTheRecordTheyName() {
        signInThroughApi("13919000002", "secret2");
        String jid = team("PC", "木工一班");
        TeamBean renamed = new TeamBean();
        renamed.setTeamJid(jid);
        renamed.setProjectJid("PC");
        renamed.setTeamName("木工二班");
        assertEquals(0, ApiRequests.saveTeam(renamed).blockingFirst().getCode());
        assertEquals("木工二班", ApiRequests.getWorkTeamDetail(jid).blockingFirst().getData().getTeamName());
        assertEquals(1, ApiRequests.getWorkTeamList("PC", 1, 20, null, "").blockingFirst().getData().getTotal());

        UnitDetailResponse unit = new UnitDetailResponse();
        unit.setProjectJid("PC");
        unit.setCorpName("杭州建工劳务有限公司");
        unit.setCorpAddress("长河路100号");
        ApiRequests.saveUnitDetail(unit).blockingFirst();
        UnitDetailResponse saved = ApiRequests.getUnitDetail(ApiRequests.listUnitPages(1, 20, "PC").blockingFirst()
                .getData().getRecords().get(0).getJid()).blockingFirst().getData();
        saved.setCorpAddress("长河路101号");
        assertEquals(0, ApiRequests.submitUnitDetail(saved).blockingFirst().getCode());
        assertEquals(1, ApiRequests.listUnits("PC", 1, 20).blockingFirst().getData().getTotal());
        assertEquals("长河路101号", ApiRequests.getUnitDetail(saved.getJid()).blockingFirst().getData().getCorpAddress());

        AttendTimeManageBean company = new AttendTimeManageBean();
        company.setObjectJid("88");
        company.setObjectType(String.valueOf(ScopeType.COMPANY.getType()));
        company.setInTime("06:30:00");
        company.setOutTime("16:30:00");
        ApiRequests.saveAttendTimeManage(company).blockingFirst();
        company.setObjectJid("99");
        company.setInTime("05:00:00");
        ApiRequests.saveAttendTimeManage(company).blockingFirst();
        assertEquals("06:30:00", ApiRequests.getDefaultAttendTime("88", ScopeType.COMPANY).blockingFirst().getData().getInTime());
    }

    @Test
    public void aWorkerLeavesJoinsATeamAndIsDeleted() {
        signInThroughApi("13919000003", "secret3");
        String carpenters = team("PD", "木工一班");
        worker("PD", null, "孙八", "13919100004");
        String jid = workers("PD", null, null, true).get(0).getJid();

        assertEquals(0, ApiRequests.addWorkersToTeam(carpenters, Collections.singletonList(jid)).blockingFirst().getCode());
        assertEquals("木工一班", workers("PD", carpenters, null, true).get(0).getTeamName());

        assertEquals(0, ApiRequests.batchEntryExit(Collections.singletonList(jid)).blockingFirst().getCode());
        assertEquals(0, workers("PD", null, null, true).size());
        assertNotNull(workers("PD", null, null, false).get(0).getExitTime());
        assertEquals(1, ApiRequests.countOnJobWorkers("PD", null, null).blockingFirst().getData().getNotJobNumber());

        assertEquals(0, ApiRequests.deleteProjectWorker(jid).blockingFirst().getCode());
        assertEquals(0, workers("PD", null, null, false).size());
        assertNull(ApiRequests.getBlackNotice("13919100004", "PD").blockingFirst().getData());
    }
}
