package com.solravio.jtg.bgt.knet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.solravio.calendar.constant.ManagementMode;
import com.solravio.jtg.bgt.BackendTestBase;
import com.solravio.jtg.bgt.entity.AlarmConfigResponse;
import com.solravio.jtg.bgt.entity.AnnouncementResponse;
import com.solravio.jtg.bgt.entity.CheckPhoneResponse;
import com.solravio.jtg.bgt.entity.ChooseProjectResponse;
import com.solravio.jtg.bgt.entity.ExcAttendResponse;
import com.solravio.jtg.bgt.entity.ProjectBean;
import com.solravio.jtg.bgt.entity.PublishAnnouncementBean;
import com.solravio.jtg.bgt.entity.DangerInvestigationListBean;
import com.solravio.jtg.bgt.entity.QsafeIssueNoticeBean2;
import com.solravio.jtg.bgt.entity.TeamBean;
import com.solravio.jtg.bgt.entity.UnitDetailResponse;
import com.solravio.jtg.bgt.entity.UnitResponse;
import com.solravio.jtg.bgt.entity.UpdateCompanyInfoBean;
import com.solravio.jtg.bgt.entity.UserInfoResponse;
import com.solravio.jtg.bgt.entity.WkWorkerSafeguardRightCountVO;
import com.solravio.jtg.bgt.ui.activity.DormManageActivity;

import com.tencent.mm.opensdk.modelpay.PayReq;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

/** The rules of the backend stand-in that the app's jobs rest on, through the app's own calls (ApiRequests). */
public class StandInRulesTest extends BackendTestBase {

    @Test
    public void routeChoiceAndReadsThatStoreNothing() {
        signInThroughApi("13970000001", "secret1");
        // "/wkprojectsubarea/list" is the list, not the record {dormId} = "list".
        assertEquals(0, ApiRequests.getDormManageNotPaginated("P1", DormManageActivity.DormType.Dorm).blockingFirst().getCode());
        // A POST that queries (its words say "apply") stores nothing: asked twice, there is still nothing.
        ApiRequests.getAppliedAuthCodes(1, 10, 1).blockingFirst();
        assertEquals(0, ApiRequests.getAppliedAuthCodes(1, 10, 1).blockingFirst().getData().getTotal());
        // A route the server serves without sign-in (the news list) answers too.
        assertEquals(0, ApiRequests.listRecommendArticles(1, 10).blockingFirst().getCode());
    }

    @Test
    public void repliesTakeTheShapeOfTheirTypes() {
        signInThroughApi("13970000002", "secret2");
        backend.seed("/workmanagerapp/supplementAttendance/auditorSupList", record("workerName", "李四", "supAttendJid", "S1"));
        backend.seed("/admin/umsmsg/pages", record("name", "调入申请"));
        // A page under the type's own data field.
        assertEquals("李四", ApiRequests.getSupplementWorkPage("P1", null, null, 1, 10, 0).blockingFirst()
                .getData().getRecords().get(0).getWorkerName());
        assertEquals("调入申请", ApiRequests.getMessages(1, 10, 0).blockingFirst().getData().getRecords().get(0).getName());
        // Full-address routes (@Url) are shaped by the method ApiRequests calls with that address.
        assertNotNull(ApiRequests.getSafeManagementProjects(ManagementMode.SAFETY_MANAGEMENT, 1, 10, null).blockingFirst()
                .getData().getRecords());
        assertNotNull(ApiRequests.getMonthlyInspectRecords(ManagementMode.QUALITY_CONTROL, "I1", "2026-12").blockingFirst().getData());
    }

    @Test
    public void eachResourceKeepsItsRecordsAndReadsFilterByWhatTheyAreGiven() {
        signInThroughApi("13970000003", "secret3");
        backend.seed("/workmanagerapp/gg/early/warn/over/age", record("workerName", "王五", "projectJid", "P3"));
        assertEquals(null, ApiRequests.getAlarmConfig("P3").blockingFirst().getData().getAttendDay());
        AlarmConfigResponse config = new AlarmConfigResponse();
        config.setProjectJid("P3");
        config.setAttendDay("5");
        ApiRequests.saveAlarmConfig(config).blockingFirst();
        assertEquals("5", ApiRequests.getAlarmConfig("P3").blockingFirst().getData().getAttendDay());
        // The abnormal-attendance tabs: attendType goes in the JSON body (1: the audited records, status 1 or 2).
        backend.seed("/workmanagerapp/attendAbnormal/gg/pageAttendAbnormal", record("workerName", "赵六", "status", "0", "projectId", "P3"));
        backend.seed("/workmanagerapp/attendAbnormal/gg/pageAttendAbnormal", record("workerName", "孙七", "status", "2", "projectId", "P3"));
        List<ExcAttendResponse> passed = ApiRequests.getExcAttendPage(1, 10, "P3", 1).blockingFirst().getData().getRecords();
        assertEquals(1, passed.size());
        assertEquals("孙七", passed.get(0).getWorkerName());
    }

    @Test
    public void writesGiveIdsUnderTheirReadersNamesMergeAndDelete() {
        signInThroughApi("13970000004", "secret4");
        UnitDetailResponse unit = new UnitDetailResponse();
        unit.setProjectJid("P4");
        unit.setCorpName("杭州建工劳务有限公司");
        assertEquals(0, ApiRequests.saveUnitDetail(unit).blockingFirst().getCode());
        UnitResponse.DataBean.RecordsBean saved = ApiRequests.getUnitList("P4", 1, 10).blockingFirst().getData().getRecords().get(0);
        assertFalse(saved.getCorpJid().isEmpty());
        unit.setCorpJid(saved.getCorpJid());
        unit.setCorpName("浙江钢构分包有限公司");
        ApiRequests.saveUnitDetail(unit).blockingFirst();
        UnitResponse.DataBean page = ApiRequests.getUnitList("P4", 1, 10).blockingFirst().getData();
        assertEquals(1, page.getTotal());
        assertEquals("浙江钢构分包有限公司", page.getRecords().get(0).getCorpName());

        PublishAnnouncementBean notice = new PublishAnnouncementBean();
        notice.setProjectJid("P4");
        notice.setContent("明天上午8点全体安全教育");
        ApiRequests.publishAnnouncement(notice).blockingFirst();
        notice.setContent("本周六停电检修");
        ApiRequests.publishAnnouncement(notice).blockingFirst();
        AnnouncementResponse.DataBean newest = ApiRequests.getAnnouncementDetail("P4").blockingFirst().getData();
        assertEquals("本周六停电检修", newest.getContent());
        assertEquals(0, ApiRequests.deleteProjectNotice(newest.getJid()).blockingFirst().getCode());
        assertNull(ApiRequests.getAnnouncementDetail("P4").blockingFirst().getData()); // the new notice replaced the first
        assertEquals(1, ApiRequests.deleteProjectNotice(newest.getJid()).blockingFirst().getCode());
    }

    @Test
    public void aSavedProjectIsListedAndHasNoPackageUntilATestGrantsOne() {
        signInThroughApi("13970000005", "secret5");
        ProjectBean project = new ProjectBean();
        project.setName("滨江花园工地");
        assertTrue(ApiRequests.updateProject(project, 0).blockingFirst().getCode() == 0);
        // Other services' project lists read the saved projects under their readers' names.
        assertEquals("滨江花园工地", ApiRequests.getProjectList(1, 10, null).blockingFirst().getData().getRecords().get(0).getProjectName());
        assertEquals(2, ApiRequests.getChooseProjects().blockingFirst().getData().getProjectStatus());
        backend.grantPackage("滨江花园工地");
        assertEquals(0, ApiRequests.getChooseProjects().blockingFirst().getData().getProjectStatus());
    }

    @Test
    public void derivedAnswersComeFromTheStoredRecords() {
        signInThroughApi("13970000006", "secret6");
        ProjectBean project = new ProjectBean();
        project.setName("西湖工地");
        ApiRequests.updateProject(project, 0).blockingFirst();
        ChooseProjectResponse.DataBean current = ApiRequests.getChooseProjects().blockingFirst().getData();
        assertFalse(current.isHasTeam());
        TeamBean team = new TeamBean();
        team.setTeamName("木工一班");
        team.setProjectJid(current.getProjectJid());
        ApiRequests.addTeam(team).blockingFirst();
        assertTrue(ApiRequests.getChooseProjects().blockingFirst().getData().isHasTeam());

        String p = current.getProjectJid();
        backend.seed("/workmanagerapp/wkWorkerSafeguardRightGG/listSafeguardRight", record("workerName", "赵六", "projectJid", p, "status", "0"));
        backend.seed("/workmanagerapp/wkWorkerSafeguardRightGG/listSafeguardRight", record("workerName", "钱七", "projectJid", p, "status", "1"));
        WkWorkerSafeguardRightCountVO counts = ApiRequests.getWorkerSafeguardRightCount(p).blockingFirst().getData();
        assertEquals(1, (int) counts.getReceivedNum());
        assertEquals(1, (int) counts.getHandleNum());
        assertEquals(0, (int) counts.getHandleCompleteNum());

        CheckPhoneResponse free = ApiRequests.checkPhone(p, "13970000099").blockingFirst();
        assertEquals(0, free.getCode());
        assertNotNull(free.getData());
    }

    @Test
    public void profileAndPasswordChangesTakeEffect() {
        signInThroughApi("13970000007", "secret7");
        UpdateCompanyInfoBean info = new UpdateCompanyInfoBean();
        info.setName("李四");
        info.setCorpName("华东建设集团");
        info.setPost("项目经理");
        ApiRequests.updateCompanyInfo(info).blockingFirst();
        UserInfoResponse.DataBean me = ApiRequests.getUserInfo().blockingFirst().getData();
        assertEquals("李四", me.getName());
        assertEquals("华东建设集团", me.getCompanyName());

        assertEquals(1, ApiRequests.changePassword("wrong7", "newpass7").blockingFirst().getCode());
        assertEquals(0, ApiRequests.changePassword("secret7", "newpass7").blockingFirst().getCode());
        assertNotNull(ApiRequests.login("13970000007", "newpass7").blockingFirst().getAccess_token());
        assertNull(ApiRequests.login("13970000007", "secret7").blockingFirst().getAccess_token());
    }

    @Test
    public void referenceDataUnpaidOrdersAndTheDangersOfABill() {
        signInThroughApi("13970000008", "secret8");
        assertEquals(5, ApiRequests.getDictType("gb_occupy_type").blockingFirst().getData().size());
        assertEquals("浙江省", ApiRequests.getAddress("", false, false).blockingFirst().getData().get(0).getName());
        assertEquals(2, ApiRequests.getAddress("330108", false, false).blockingFirst().getData().size());

        // WeChat's pay screen gets a pay request to hand to WeChat; the order stays unpaid.
        PayReq pay = new Gson().fromJson(ApiRequests.createPackageOrder("P1", 2).blockingFirst().getData(), PayReq.class);
        assertNotNull(pay.prepayId);

        QsafeIssueNoticeBean2 bill = new QsafeIssueNoticeBean2();
        QsafeIssueNoticeBean2.DataBean first = new QsafeIssueNoticeBean2.DataBean();
        first.setDangerContent("脚手架连墙件缺失");
        QsafeIssueNoticeBean2.DataBean second = new QsafeIssueNoticeBean2.DataBean();
        second.setDangerContent("临边防护栏杆松动");
        bill.setSecurityBillDTOS(Arrays.asList(first, second));
        ApiRequests.saveSecurityBill(ManagementMode.SAFETY_MANAGEMENT, bill).blockingFirst();
        DangerInvestigationListBean all = new DangerInvestigationListBean();
        all.setCurrent(1);
        all.setSize(10);
        assertEquals(2, ApiRequests.listDangerInvestigations(ManagementMode.SAFETY_MANAGEMENT, 0, all).blockingFirst()
                .getData().getRecords().size());
        assertEquals(0, ApiRequests.listDangerInvestigations(ManagementMode.QUALITY_CONTROL, 0, all).blockingFirst()
                .getData().getRecords().size());
    }
}
