package com.solravio.jtg.bgt.knet;

import static org.junit.Assert.assertEquals;

import com.solravio.calendar.constant.ManagementMode;
import com.solravio.jtg.bgt.BackendTestBase;
import com.solravio.jtg.bgt.entity.DangerInvestigationListBean;
import com.solravio.jtg.bgt.entity.DangerInvestigationListResponse;
import com.solravio.jtg.bgt.entity.NoticeResponse;
import com.solravio.jtg.bgt.entity.QsafeIssueNoticeBean;
import com.solravio.jtg.bgt.entity.QsafeIssueNoticeBean2;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The safety data layer's rules that no job screen would show broken: each call reaches the route its callers
 * mean, with its values under that route's names (ApiRequests against the backend stand-in).
 */
public class SafetyRoutesTest extends BackendTestBase {

    private static List<DangerInvestigationListResponse.DataBean.RecordsBean> dangers(ManagementMode mode) {
        DangerInvestigationListBean all = new DangerInvestigationListBean();
        all.setCurrent(1);
        all.setSize(10);
        return ApiRequests.listDangerInvestigations(mode, 0, all).blockingFirst().getData().getRecords();
    }

    private static List<NoticeResponse> notices(int grid, String projectJid) {
        return ApiRequests.listRectificationNotices(1, 10, grid, projectJid, 0, null, null).blockingFirst().getData().getRecords();
    }

    /** Bills merged from a grid make a notice of that grid and project; cancelling the merge removes it. */
    @Test
    public void billsMergedIntoANoticeUntilTheMergeIsCancelled() {
        signInThroughApi("13950000071", "secret71");
        backend.seed("/wk/wksecuritybillnotice/page", record("title", "别的项目的通知书", "projectJid", "P-OTHER", "type", "1",
                "billJids", List.of("B-OTHER")));

        assertEquals(0, ApiRequests.approveBills(Arrays.asList("B-1", "B-2"), 1).blockingFirst().getCode());

        List<NoticeResponse> merged = notices(1, "P-MINE");
        assertEquals(1, merged.size());
        assertEquals(0, notices(0, "P-MINE").size());
        assertEquals(0, ApiRequests.deleteSecurityBillNotice(merged.get(0).getJid()).blockingFirst().getCode());
        assertEquals(0, notices(1, "P-MINE").size());
    }

    /** A quality danger's detail comes from the quality route; a quality-safety notice edited stays one notice. */
    @Test
    public void eachModeReadsItsDangersAndEditsUpdateTheNotice() {
        signInThroughApi("13950000072", "secret72");
        QsafeIssueNoticeBean2 bill = new QsafeIssueNoticeBean2();
        QsafeIssueNoticeBean2.DataBean danger = new QsafeIssueNoticeBean2.DataBean();
        danger.setDangerContent("楼板裂缝");
        bill.setSecurityBillDTOS(Collections.singletonList(danger));
        ApiRequests.saveSecurityBill(ManagementMode.QUALITY_CONTROL, bill).blockingFirst();
        String jid = dangers(ManagementMode.QUALITY_CONTROL).get(0).getJid();
        assertEquals("楼板裂缝", ApiRequests.getHiddenDangerHead(ManagementMode.QUALITY_CONTROL, jid).blockingFirst()
                .getData().getDangerContent());

        QsafeIssueNoticeBean notice = new QsafeIssueNoticeBean();
        notice.setDangerContent("配电箱未上锁");
        ApiRequests.submitIssueBill(ManagementMode.QUALITY_SAFETY_MANAGEMENT, notice).blockingFirst();
        notice.setJid(dangers(ManagementMode.QUALITY_SAFETY_MANAGEMENT).get(0).getJid());
        notice.setDangerContent("配电箱未上锁，已挂牌");
        ApiRequests.submitIssueBill(ManagementMode.QUALITY_SAFETY_MANAGEMENT, notice).blockingFirst();
        List<DangerInvestigationListResponse.DataBean.RecordsBean> edited = dangers(ManagementMode.QUALITY_SAFETY_MANAGEMENT);
        assertEquals(1, edited.size());
        assertEquals("配电箱未上锁，已挂牌", edited.get(0).getDangerContent());
    }

    /** The rectifiers, notifiers and tasks offered are those of the project asked for. */
    @Test
    public void rectifiersAndTasksAreThoseOfTheProject() {
        signInThroughApi("13950000073", "secret73");
        for (String project : new String[]{"P-1", "P-2"}) {
            backend.seed("/wk/quality/safety/bill/rectification/userlist", record("inspectionUserName", "整改" + project, "projectJid", project));
            backend.seed("/wk/security/bill/rectification/userlist", record("inspectionUserName", "安全" + project, "projectJid", project));
            backend.seed("/wk/quality/safety/project/task/app/page", record("taskName", "任务" + project, "projectJid", project));
        }
        assertEquals("整改P-1", ApiRequests.listRectifiers("P-1", null).blockingFirst().getData().get(0).getInspectionUserName());
        assertEquals(1, ApiRequests.listRectifiers("P-1", null).blockingFirst().getData().size());
        assertEquals(1, ApiRequests.listRectifyUsersByAuditFlow(ManagementMode.SAFETY_MANAGEMENT, "P-2", null, null)
                .blockingFirst().getData().size());
        List<?> tasks = ApiRequests.listQsafeTasks("P-2", 1, 10, null, null, -1).blockingFirst().getData().getRecords();
        assertEquals(1, tasks.size());
    }
}
