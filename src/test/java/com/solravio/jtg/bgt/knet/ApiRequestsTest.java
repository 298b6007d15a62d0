package com.solravio.jtg.bgt.knet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.solravio.jtg.bgt.BackendTestBase;
import com.solravio.jtg.bgt.base.MyApplication;
import com.solravio.jtg.bgt.entity.CheckInRecordingResponse;
import com.solravio.jtg.bgt.entity.Event;
import com.solravio.jtg.bgt.entity.LedSettingResponse;
import com.solravio.jtg.bgt.entity.UnitDetailResponse;
import com.solravio.jtg.bgt.entity.TeamBean;
import com.solravio.jtg.bgt.entity.WorkTeamResponse;
import com.solravio.jtg.bgt.helper.EventBusHelper;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import retrofit2.HttpException;

/** The data layer against the backend stand-in, started as the app starts it (bgt.apiBaseUrl). */
public class ApiRequestsTest extends BackendTestBase {

    @Test
    public void savedTeamIsReadBackAsEntities() {
        signInThroughApi("13900000001", "secret1");
        TeamBean team = new TeamBean();
        team.setTeamName("木工一班");
        team.setProjectJid("P1");
        assertEquals(0, ApiRequests.addTeam(team).blockingFirst().getCode());

        WorkTeamResponse page = ApiRequests.getWorkTeamList("P1", 1, 20, null, "").blockingFirst();

        assertEquals(0, page.getCode());
        assertEquals(1, page.getData().getTotal());
        assertEquals("木工一班", page.getData().getRecords().get(0).getTeamName());
        assertEquals("P1", page.getData().getRecords().get(0).getProjectJid());
    }

    /** Attendance detail and supplement detail: a day's sign-ins are those of the worker and day shown. */
    @Test
    public void checkInRecordsAreThoseOfTheWorkerAndDay() {
        signInThroughApi("13990000011", "secret11");
        String path = "/workmanagerapp/workerattendance/history/pageList";
        backend.seed(path, record("projectJid", "P9", "workerJid", "W1", "attendDate", "2026-12-01", "attendTime", "2026-12-01 07:58"));
        backend.seed(path, record("projectJid", "P9", "workerJid", "W2", "attendDate", "2026-12-01", "attendTime", "2026-12-01 08:03"));
        backend.seed(path, record("projectJid", "P9", "workerJid", "W1", "attendDate", "2026-12-02", "attendTime", "2026-12-02 07:55"));

        List<CheckInRecordingResponse.DataBean> rows = ApiRequests.getCheckInRecording("P9", "W1", "2026-12-01").blockingFirst().getData();

        assertEquals(1, rows.size());
        assertEquals("2026-12-01 07:58", rows.get(0).getAttendTime());
    }

    /** Contracts: the unit filter lists the contract's project's units, a worker's paper contract is that worker's. */
    @Test
    public void contractReadsAreOfTheirProjectAndWorker() {
        signInThroughApi("13990000012", "secret12");
        for (String[] u : new String[][]{{"P7", "杭州建工劳务有限公司"}, {"P8", "浙江钢构分包有限公司"}}) {
            UnitDetailResponse unit = new UnitDetailResponse();
            unit.setProjectJid(u[0]);
            unit.setCorpName(u[1]);
            ApiRequests.saveUnitDetail(unit).blockingFirst();
        }
        String archives = "/workmanagerapp/wkprojectworkerarchives/check";
        backend.seed(archives, record("projectJid", "P7", "workerJid", "W2", "workerName", "李四"));
        backend.seed(archives, record("projectJid", "P7", "workerJid", "W1", "workerName", "张三"));

        assertEquals("杭州建工劳务有限公司", ApiRequests.getUnitList("P7", 1, 20).blockingFirst().getData().getRecords().get(0).getCorpName());
        assertEquals(1, ApiRequests.getUnitList("P7", 1, 20).blockingFirst().getData().getTotal());
        assertEquals("李四", ApiRequests.getPaperContract("P7", "W2").blockingFirst().getData().getWorkerName());
    }

    /** LED screen: 添加行 adds a line to that screen, and a line saved keeps its template, motion and text. */
    @Test
    public void ledLinesAreAddedToTheirScreenAndKeepTheirContent() {
        signInThroughApi("13990000013", "secret13");
        assertEquals(0, ApiRequests.createNoticeTemplate("LED-1").blockingFirst().getCode());
        List<LedSettingResponse.DataBean> lines = ApiRequests.getLedSetting("LED-1").blockingFirst().getData();
        assertEquals(1, lines.size());
        assertEquals(0, ApiRequests.getLedSetting("LED-2").blockingFirst().getData().size());

        String line = lines.get(0).getLedLineId();
        ApiRequests.sendLedContent("LED-1", line, 5, true, "安全第一").blockingFirst();

        LedSettingResponse.DataBean saved = ApiRequests.getLedSetting("LED-1").blockingFirst().getData().get(0);
        assertEquals(5, saved.getTemplateUid());
        assertEquals("安全第一", saved.getContentStr());
        assertTrue(saved.isIsDynamic());
    }

    @Test
    public void callWithoutTokenIs401AndPostsLogoutEvent() {
        MyApplication.getInstance().clearUserData(); // signed out: no token is sent
        EventCollector collector = new EventCollector();
        EventBusHelper.register(collector);
        try {
            ApiRequests.getUserInfo().blockingFirst();
            fail("a call without a token must fail");
        } catch (HttpException e) {
            assertEquals(401, e.code());
        } finally {
            EventBusHelper.unregister(collector);
        }
        assertEquals(2, collector.events.get(collector.events.size() - 1).getEventCode());
    }

    public static class EventCollector {
        final List<Event> events = new ArrayList<>();

        @Subscribe
        public void onEvent(Event event) {
            events.add(event);
        }
    }
}
