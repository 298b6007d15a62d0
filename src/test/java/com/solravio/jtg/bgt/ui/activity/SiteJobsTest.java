package com.solravio.jtg.bgt.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.view.TimePickerView;
import com.haibin.calendarview.CalendarView;
import com.solravio.jtg.bgt.AppHost;
import com.solravio.jtg.bgt.AppJobsBase;
import com.solravio.jtg.bgt.R;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** The Work tab's site jobs (logs, notices, living area, exclusion areas, scores, devices, almanac, scan), each from the app's start. */
public class SiteJobsTest extends AppJobsBase {

    /** Signs up, creates the project, gives it a package and opens the Work tab's item. */
    private void openWorkItem(String phone, String project, String item, String... settingsOn) {
        String jid = signedUpWithProject(phone, project).chooseProjectData.getProjectJid();
        backend.grantPackage(project);
        for (String setting : settingsOn) { // what the platform turns on for a project
            backend.seed("/workmanagerapp/app/project/getProjectDetails", record("jid", jid, setting, true));
        }
        reopenApp();
        selectTab(R.id.action_tab2);
        tapWorkItem(item);
    }

    /** Types into the text box inside one of the form's labelled rows. */
    private void fill(String rowId, String text) {
        AppHost.typeInto(edit(host.find(rowId)), text);
    }

    /** The text box inside the view. */
    private static EditText edit(View row) {
        return first(row, EditText.class);
    }

    /** The row views of the first list on the screen, laid out. */
    private List<View> rows(View root) {
        RecyclerView list = recycler(root);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter = (com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter();
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            int row = list.getChildAdapterPosition(list.getChildAt(i)) - adapter.getHeaderLayoutCount();
            if (row >= 0 && row < adapter.getData().size()) {
                rows.add(list.getChildAt(i));
            }
        }
        return rows;
    }

    /** The first visible list under the view, or null. */
    private static RecyclerView recycler(View v) {
        return all(v, RecyclerView.class).stream().filter(r -> r.getVisibility() == View.VISIBLE).findFirst().orElse(null);
    }

    /** The texts the list's rows show, each row's texts joined. */
    private List<String> rowTexts(View root) {
        List<String> out = new ArrayList<>();
        for (View row : rows(root)) {
            out.add(texts(row));
        }
        return out;
    }

    /** A hint layout drawn after the row that paints its background over part of it (its grey block), or null. */
    private static View hintOver(View row) {
        int[] at = new int[2];
        row.getLocationOnScreen(at);
        android.graphics.Rect rowRect = new android.graphics.Rect(at[0], at[1], at[0] + row.getWidth(), at[1] + row.getHeight());
        List<View> drawn = all(row.getRootView(), View.class); // a view before its children, children in order
        for (View v : drawn.subList(drawn.indexOf(row) + 1, drawn.size())) {
            v.getLocationOnScreen(at);
            if (v instanceof com.solravio.jtg.bgt.ui.widget.HintLayout && v.isShown() && v.getBackground() != null
                    && android.graphics.Rect.intersects(rowRect, new android.graphics.Rect(at[0], at[1], at[0] + v.getWidth(), at[1] + v.getHeight()))) {
                return v;
            }
        }
        return null;
    }

    /** Project workers who joined through their own app (another party's records), certified. */
    private void workersJoined(String project, String... names) {
        for (String name : names) {
            backend.seed("/entryrealname/projectworker/join", record("projectJid", project, "workerName", name, "authType", "0",
                    "teamName", "木工班", "workerCode", "A100" + (names.length == 1 ? 1 : java.util.Arrays.asList(names).indexOf(name) + 1)));
        }
    }

    /**
     * From the Work tab, as the user brings workers in: a team of a new unit (班组管理), then each worker registered into
     * it by phone (实名入职) as a construction worker; each then certifies in his own app (the dorm takes certified workers).
     */
    private void workersEntered(String team, String... phonesAndNames) {
        teamWithWorkers(team, "宿舍劳务有限公司", "91330100MA2DORM01X", phonesAndNames);
        String project = host.find(MainActivity.class).chooseProjectData.getProjectJid();
        for (com.solravio.jtg.bgt.entity.WorkerListResponse.DataBean worker : com.solravio.jtg.bgt.knet.ApiRequests
                .getWorkerList(project, null, 1, 20, null, null, true, null).blockingFirst().getData()) {
            backend.seed("/entryrealname/projectworker/join", record("jid", worker.getJid(), "authType", "0")); // he certifies in his own app
        }
    }

    /** 宿舍管理: two buildings with their dictionaries, floors and rooms; rooms added, renamed and deleted; beds added and deleted; a worker entered through the app given a bed shows on it, at his building and in his detail, 更换宿舍 frees his old bed; a worker entered then is offered the dorms, and a project made with a 生活区 dorm offers it. */
    @Test
    public void dormBuildingsFloorsRoomsAndBeds() {
        openWorkItem("13940000011", "宿舍工地", "宿舍管理");
        backToTab(R.id.action_tab2);
        workersEntered("木工一班", "13941100001", "王木工", "13941100002", "李钢筋");
        tapWorkItem("宿舍管理");
        DormitoryManageActivity manage = (DormitoryManageActivity) host.current();
        String[] names = {"1号宿舍楼", "2号宿舍楼"};
        for (int n = 0; n < 2; n++) {
            host.tap("btn_create");
            if (n == 0) {
                host.tap("confirm_action");
                assertEquals("请输入宿舍楼名称", lastToast());
            }
            host.type("et_name", names[n]);
            host.tap("floor_num");
            pick(n + 1); // 2 and 3 floors
            host.type("room_num", "2");
            host.tap("tv_position");
            host.settleUntil(() -> wheel(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView()) != null);
            pick(n);
            host.tap("tv_nature");
            pick(n);
            host.tap("confirm_action");
            host.settleUntil(() -> host.current() == manage);
        }
        host.settleUntil(() -> rows(screen()).size() == 2);
        assertEquals("1号宿舍楼 入住比例：0/16 2层 在职工人：0 家属人员：0 编辑", rowTexts(screen()).get(0));

        AppHost.click(rows(screen()).get(0));
        host.settleUntil(() -> host.current() instanceof FloorManageActivity && rows(host.find("fragment_container")).size() == 2);
        assertEquals(List.of("1层\n（0/8）", "2层\n（0/8）"), rowTexts(host.find("rv_floor")));
        host.tap("subtitle"); // 添加宿舍: one family room of 2 beds
        tapOnDialog("rb_family");
        android.app.Dialog add = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        type(add.getWindow().getDecorView(), "room_num", "1");
        type(add.getWindow().getDecorView(), "bed_num", "2");
        tapOnDialog("tv_ensure");
        host.settleUntil(() -> rows(host.find("fragment_container")).size() == 3);
        assertEquals("103（0/2） 宿舍类型：夫妻间 用电开关 编辑", rowTexts(host.find("fragment_container")).get(2).replace(" 删除", ""));
        AppHost.click(rows(host.find("fragment_container")).get(0).findViewById(R.id.edit));
        host.settle(300);
        type(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "name", "101A");
        tapOnDialog("tv_ensure");
        host.settleUntil(() -> rowTexts(host.find("fragment_container")).get(0).startsWith("101A（0/4）"));
        AppHost.click(rows(host.find("fragment_container")).get(1).findViewById(R.id.del));
        tapOnDialog("tv_ensure");
        host.settleUntil(() -> rows(host.find("fragment_container")).size() == 2);
        assertTrue(rowTexts(host.find("fragment_container")).get(1).startsWith("103"));

        AppHost.click(rows(host.find("fragment_container")).get(0)); // room 101A and its beds
        host.settleUntil(() -> host.current() instanceof RoomDetailActivity && rows(screen()).size() == 4);
        host.tap("subtitle"); // 新增 a bed under the next number
        assertEquals("5号床", text(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "bed_name"));
        tapOnDialog("tv_ensure");
        host.settleUntil(() -> rows(screen()).size() == 5);
        AppHost.click(rows(screen()).get(4).findViewById(R.id.iv_del));
        assertEquals("取消", text(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "tv_cancel"));
        tapOnDialog("tv_ensure");
        host.settleUntil(() -> rows(screen()).size() == 4);
        AppHost.click(rows(screen()).get(0).findViewById(R.id.tv_select)); // a worker for bed 1
        host.settle(300);
        host.tap("rb_in_jo");
        host.tap("confirm_action");
        host.settleUntil(() -> host.current() instanceof DormWorkerAddActivity && rows(screen()).size() == 2);
        AppHost.click(rows(screen()).get(1));
        host.tap("btn_join");
        host.settleUntil(() -> host.current() instanceof RoomDetailActivity && rowTexts(screen()).get(0).contains("占用"));
        assertEquals("李钢筋", text(rows(screen()).get(0), "per_name"));
        host.back();
        host.settleUntil(() -> host.current() instanceof FloorManageActivity);
        host.settleUntil(() -> rowTexts(host.find("rv_floor")).get(0).equals("1层\n（1/6）"));
        host.back();
        host.settleUntil(() -> host.current() == manage && rowTexts(screen()).get(0).startsWith("1号宿舍楼 入住比例：1/"));
        assertEquals("1号宿舍楼 入住比例：1/14 2层 在职工人：1 家属人员：0 编辑", rowTexts(screen()).get(0));
        backToTab(R.id.action_tab2);
        tapWorkItem("项目工人");
        host.tap("project_worker");
        host.settleUntil(() -> withText(screen(), "李钢筋") != null);
        AppHost.click(rows(screen()).stream().filter(r -> texts(r).contains("李钢筋")).findFirst().get());
        host.settleUntil(() -> host.current() instanceof WorkerDetailActivity && text(screen(), "tv_dorm").startsWith("1号"));
        assertEquals("1号宿舍楼-1层-101A-1号床", text(screen(), "tv_dorm")); // his detail names his bed
        host.tap("change_dorm"); // 更换宿舍 to the room's bed 2
        for (String step : new String[]{"1号宿舍楼", "楼层：1层", "房间名称：101A", "床位名称：2号床"}) {
            tapShown(step);
            host.tap("next");
        }
        host.settleUntil(() -> host.current() instanceof WorkerDetailActivity && text(screen(), "tv_dorm").endsWith("2号床"));
        host.tap("change_dorm");
        host.settleUntil(() -> host.current() instanceof SelectDormitoryActivity && rows(page(com.solravio.jtg.bgt.ui.fragment.SubareaSelectFragment.class)).size() == 2);
        assertEquals("1号宿舍楼 入住比例：1/14 在职工人：1人 家属人员：0人", rowTexts(page(com.solravio.jtg.bgt.ui.fragment.SubareaSelectFragment.class)).get(0)); // his old bed freed
        host.back();
        host.settleUntil(() -> host.current() instanceof WorkerDetailActivity);
        host.tap("remove_dorm");
        assertEquals("移除成功", lastToast()); // 移出宿舍 frees his bed
        backToTab(R.id.action_tab2);
        tapWorkItem("实名入职");
        host.type("et_phone", "13941100003");
        host.tap("btn_next");
        host.settleUntil(() -> host.current() instanceof AddWorkerActivity);
        assertEquals(View.VISIBLE, host.find("ll_dorm").getVisibility()); // a worker entered now is offered the dorms
        tap(backToTab(R.id.action_tab3), "project_num_container"); // 新增项目 with a 生活区 dorm, then 实名入职 there
        host.tap("subtitle");
        createConstructionProject("生活区工地", null, "蒋村生活区A");
        host.settleUntil(() -> host.current() instanceof ProjectListActivity);
        backend.grantPackage("生活区工地");
        reopenApp();
        selectTab(R.id.action_tab2);
        tapWorkItem("实名入职");
        host.type("et_phone", "13941100004");
        host.tap("btn_next");
        host.settleUntil(() -> host.current() instanceof AddWorkerActivity);
        host.tap("dorm_select");
        host.settleUntil(() -> host.current() instanceof SelectDormitoryActivity && !rows(page(com.solravio.jtg.bgt.ui.fragment.SubareaSelectFragment.class)).isEmpty());
        assertEquals(List.of("蒋村生活区A 入住比例：0/0 在职工人：0人 家属人员：0人"), rowTexts(page(com.solravio.jtg.bgt.ui.fragment.SubareaSelectFragment.class)));
    }

    /** 后勤食堂管理: two canteens with their dictionaries, listed, edited and deleted; workers added to one and checked, one moved out. */
    @Test
    public void canteensAndTheirWorkers() throws Exception {
        openWorkItem("13940000021", "食堂工地", "后勤食堂管理");
        DormManageActivity manage = (DormManageActivity) host.current();
        workersJoined(manage.getIntent().getStringExtra("project_id"), "王木工", "李钢筋", "赵电工");
        String[][] canteens = {{"一号食堂", "A1"}, {"二号食堂", "B2"}};
        for (int n = 0; n < 2; n++) {
            host.tap("btn_create");
            if (n == 0) {
                host.tap("btn_save");
                assertEquals("请输入食堂楼名称", lastToast());
            }
            host.type("et_name", canteens[n][0]);
            host.tap("tv_position");
            host.settleUntil(() -> wheel(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView()) != null);
            pick(n);
            host.tap("tv_nature");
            host.settleUntil(() -> wheel(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView()) != null);
            pick(1 - n);
            host.type("et_num", canteens[n][1]);
            host.type("et_address", "生活区东侧");
            host.tap("btn_save");
            int saved = n + 1;
            host.settleUntil(() -> host.current() == manage && rows(screen()).size() == saved);
        }
        assertEquals(List.of("一号食堂 加人到食堂 入住人数 0 同步 查看同步结果", "二号食堂 加人到食堂 入住人数 0 同步 查看同步结果"), rowTexts(screen()));

        AppHost.click(rows(screen()).get(1).findViewById(R.id.tv_name)); // 二号食堂: number changed
        host.settleUntil(() -> host.current() instanceof DormManageDetailActivity && text(screen(), "et_num").equals("B2"));
        assertEquals("场外", text(screen(), "tv_position"));
        host.type("et_num", "B3");
        host.tap("btn_save");
        host.settleUntil(() -> host.current() == manage);
        host.settle(1000);
        AppHost.click(rows(screen()).get(1).findViewById(R.id.tv_name));
        host.settleUntil(() -> host.current() instanceof DormManageDetailActivity && text(screen(), "et_num").equals("B3"));
        host.tap("subtitle"); // 删除
        host.settleUntil(() -> host.current() == manage && rows(screen()).size() == 1);

        host.settle(1000);
        AppHost.click(rows(screen()).get(0).findViewById(R.id.tv_add)); // 加人到食堂: two of the three workers
        host.settleUntil(() -> host.current() instanceof DormWorkerAddActivity && rows(screen()).size() == 3);
        AppHost.click(rows(screen()).get(0));
        AppHost.click(rows(screen()).get(2));
        host.tap("btn_join");
        host.settleUntil(() -> host.current() == manage && rowTexts(screen()).get(0).endsWith("入住人数 2 同步 查看同步结果"));

        host.settle(1000);
        AppHost.click(rows(screen()).get(0)); // the canteen's workers, one moved out
        host.settleUntil(() -> host.current() instanceof DormWorkerCheckActivity && rows(screen()).size() == 2);
        assertTrue(texts(screen()).contains("赵电工"));
        host.tap("tv_auth"); // 认证状态: the wheel names each status; 未认证 leaves neither (both verified), 全部 both
        assertEquals("未认证", wheelText(2));
        pick(2);
        host.settleUntil(() -> rows(screen()).isEmpty());
        assertEquals("认证状态：未认证", text(screen(), "tv_auth"));
        host.tap("tv_auth");
        pick(0);
        host.settleUntil(() -> rows(screen()).size() == 2);
        host.tap("subtitle"); // 移出
        AppHost.click(rows(screen()).get(1));
        host.tap("btn_del");
        tapOnDialog("tv_ensure");
        host.settleUntil(() -> rows(screen()).size() == 1);
        assertEquals("工人移出成功", lastToast());
        assertTrue(rowTexts(screen()).get(0).contains("王木工"));
    }

    /** 公告发布: two announcements, each with its end time; the screen shows the newest, which replaced the first; deleted, none is left. */
    @Test
    public void announcementsArePublishedAndTheNewestShows() throws Exception {
        openWorkItem("13940000031", "公告工地", "公告发布");
        AnnouncementActivity notices = (AnnouncementActivity) host.current();
        String[] contents = {"明天上午8点全体安全教育，请准时参加。", "本周六停电检修，塔吊暂停作业。"};
        for (int n = 0; n < 2; n++) {
            host.settle(1000); // a second tap within a second is dropped
            host.tap("publish");
            if (n == 1) {
                tapOnDialog("确认"); // 发布新的公告将清空并覆盖原先的公告
            }
            PublishAnnouncementActivity form = (PublishAnnouncementActivity) host.current();
            if (n == 0) {
                host.tap("publish");
                assertEquals("请选择公告截止时间", lastToast());
            }
            host.tap("choose_time");
            Calendar end = Calendar.getInstance();
            end.add(Calendar.DAY_OF_MONTH, 3 + 2 * n);
            java.lang.reflect.Field picker = PublishAnnouncementActivity.class.getDeclaredField("timePicker");
            picker.setAccessible(true);
            ((TimePickerView) picker.get(form)).setDate(end);
            tapOnDialog("确定");
            host.type("content", contents[n]);
            host.tap("publish");
            String newest = contents[n];
            host.settleUntil(() -> host.current() == notices && newest.equals(text(screen(), "content")));
            assertEquals(newest, text(screen(), "content"));
        }
        host.settle(1000);
        host.tap("delete");
        tapOnDialog("确认");
        host.settleUntil(() -> "删除成功".equals(lastToast()));
        host.settle(1000);
        assertTrue(texts(screen()), !texts(screen()).contains("停电") && !texts(screen()).contains("安全教育"));
    }

    /** A microphone that another app holds: recording cannot start. */
    @org.robolectric.annotation.Implements(android.media.MediaRecorder.class)
    public static class BusyMicrophone extends org.robolectric.shadows.ShadowMediaRecorder {
        @Override
        @org.robolectric.annotation.Implementation
        protected void start() {
            throw new IllegalStateException("start failed");
        }
    }

    /** 公告发布 by voice while the microphone is busy: pressing to record says that recording did not start. */
    @Test
    @org.robolectric.annotation.Config(shadows = BusyMicrophone.class)
    public void aVoiceAnnouncementSaysWhenRecordingCannotStart() {
        openWorkItem("13940000032", "语音公告工地", "公告发布");
        host.tap("publish");
        host.tap("change"); // 切换到语音发布模式
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        host.find("recording").dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertEquals("录音启动失败", lastToast());
    }

    /** 积分管理: the audit tabs list the workers' records; one agreed in a batch moves to its tab; points for a worker found by number open its page. */
    @Test
    public void scoreAuditsAndPointsByWorkerNumber() throws Exception {
        openWorkItem("13940000051", "积分工地", "积分管理", "hasOpenPointsAudit");
        String project = host.current().getIntent().getStringExtra("project_jid");
        String[][] records = {{"王木工", "1", "+2"}, {"李钢筋", "1", "-3"}, {"赵电工", "2", "+5"}};
        for (String[] r : records) { // what the workers' point changes make
            backend.seed("/workmanagerapp/wkWorkerPointsAudit/queryPointsAuditPage", record("projectJid", project, "workerName", r[0],
                    "auditStatus", Integer.parseInt(r[1]), "changePointsNum", r[2], "sex", "1"));
        }
        backend.seed("/workmanagerapp/wkWorkerPointsAudit/queryPointsAuditPage", record("projectJid", project, "workerName", "钱瓦工",
                "auditStatus", 3, "changePointsNum", "-1", "sex", "1", "createTime", "2016-03-01 09:00:00")); // sent back long ago
        workersJoined(project, "王木工");
        host.tap("audit_container");
        ScoreAuditActivity audits = (ScoreAuditActivity) host.current();
        View waiting = tab(audits, "waitingFragment");
        host.settleUntil(() -> rows(waiting).size() == 2);
        assertTrue(rowTexts(waiting).get(0).contains("王木工"));
        rows(waiting).get(0).performLongClick();
        host.settle(300);
        host.tap("batch_agree");
        assertEquals("请选择要审批的记录", lastToast());
        AppHost.click(rows(waiting).get(0));
        host.tap("batch_agree");
        tapOnDialog("tv_ensure");
        host.settleUntil(() -> rows(waiting).size() == 1);
        assertEquals("操作成功", lastToast());
        View agreed = tab(audits, "agreedFragment");
        host.settleUntil(() -> rows(agreed).size() == 2);
        View rejected = tab(audits, "rejectedFragment");
        host.tap("time_container");
        tapOnDialog("确定"); // this month: its records, not those of 2016
        host.settleUntil(() -> rows(agreed).size() == 2 && rows(rejected).isEmpty());
        assertEquals(List.of(2, 0), List.of(rows(agreed).size(), rows(rejected).size()));
        host.back();

        host.tap("score_edit_container"); // 积分加减
        host.type("code", "A1002");
        host.tap("confirm");
        assertEquals("未找到该人员", lastToast());
        host.type("code", "A1001");
        host.tap("confirm");
        host.settleUntil(() -> host.current() instanceof WebActivity);
        assertTrue(host.current().getIntent().getStringExtra("pageUrl").contains("/integral?projectJid=" + project + "&workerJid="));
    }

    /** The list fragment a tab of the screen shows, by the screen's field. */
    /** What the showing picker's wheel draws on that row. */
    private static Object wheelText(int row) throws Exception {
        java.lang.reflect.Method shown = com.contrarywind.view.WheelView.class.getDeclaredMethod("textOf", int.class);
        shown.setAccessible(true);
        return shown.invoke(wheel(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView()), row);
    }

    private View tab(android.app.Activity screen, String field) throws Exception {
        java.lang.reflect.Field f = screen.getClass().getDeclaredField(field);
        f.setAccessible(true);
        return ((androidx.fragment.app.Fragment) f.get(screen)).getView();
    }

    /** 禁入区管理: the project's address set first, as the screen asks; two areas drawn and listed, one deleted. */
    @Test
    public void exclusionAreasDrawnListedAndDeleted() throws Exception {
        openWorkItem("13940000041", "禁区工地", "禁入区管理");
        backToTab(R.id.action_tab2);
        teamWithWorkers("塔吊班", "禁区劳务有限公司", "91330100MA2PADL01X", "13941400001", "冯塔吊");
        teamWithWorkers("基坑班", "基坑土方有限公司", "91330100MA2PADL02X", "13941400002", "卫基坑");
        String project = host.find(MainActivity.class).chooseProjectData.getProjectJid();
        for (com.solravio.jtg.bgt.entity.WorkerListResponse.DataBean worker : com.solravio.jtg.bgt.knet.ApiRequests
                .getWorkerList(project, null, 1, 20, null, null, true, null).blockingFirst().getData()) {
            backend.seed("/entryrealname/projectworker/join", record("jid", worker.getJid(), "birthday", "1990-03-08")); // his ID card, certified in his own app
        }
        tapWorkItem("禁入区管理");
        String[] names = {"塔吊作业禁入区", "基坑禁入区"};
        for (int n = 0; n < 2; n++) {
            ExclusionAreaManageActivity manage = (ExclusionAreaManageActivity) host.current();
            host.tap("subtitle"); // 新增禁入区
            if (n == 0) { // 当前项目尚未设置项目地址
                tapOnDialog("tv_ensure"); // 现在设置
                tapMap(0, 0);
                host.tap("next");
            }
            tapMap(-150, -150);
            tapMap(150, -150);
            if (n == 0) {
                host.tap("tv_finish");
                assertEquals("选取的点不能少于三个", lastToast());
                host.tap("yes"); // 允入人员: 是
            }
            tapMap(150, 150);
            host.type("area_name", names[n]);
            host.settle(1000); // a second tap within a second is dropped
            host.tap("tv_finish");
            int drawn = n + 1;
            host.settleUntil(() -> host.current() == manage && rows(screen()).size() == drawn);
            host.settle(1000); // the screen now has the address the save sent: no question the second time
        }
        assertEquals(2, rows(screen()).size());
        assertTrue(rowTexts(screen()).get(1).contains("基坑禁入区"));
        assertNull(hintOver(rows(screen()).get(0))); // the list was empty once: its hint no longer hides the first row
        host.settle(1000);
        AppHost.click(rows(screen()).get(0));
        host.settleUntil(() -> host.current() instanceof DrawExclusionAreaActivity && "塔吊作业禁入区".equals(text(screen(), "area_name")));
        View allowed = host.find("check"); // 允入人员
        host.tap("check");
        assertTrue(host.toString(), allowed.getVisibility() == View.VISIBLE && host.current() instanceof AllowEnterListActivity);
        host.tap("subtitle"); // 新增: the project's workers, each 设为允入 here
        host.settleUntil(() -> host.current() instanceof AddEnterListActivity && !rows(screen()).isEmpty());
        for (View row : rows(screen())) {
            AppHost.click(row.findViewById(R.id.enter_state));
        }
        host.settle(1000);
        host.back(); // the allowed workers, read again
        host.settleUntil(() -> host.current() instanceof AllowEnterListActivity && !rows(screen()).isEmpty());
        String listed = rowTexts(screen()).toString();
        String age = "年龄：" + java.time.Period.between(java.time.LocalDate.of(1990, 3, 8), java.time.LocalDate.now()).getYears() + "岁";
        assertTrue(listed, listed.contains("冯塔吊") && listed.contains(age));
        host.tap("filter_unit"); // 参建单位: the wheel names each unit; the one picked leaves its workers alone
        com.contrarywind.view.WheelView wheel = wheel(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView());
        List<Object> units = new ArrayList<>();
        for (int i = 0; i < wheel.getItemsCount(); i++) {
            units.add(wheelText(i));
        }
        pick(Math.max(0, units.indexOf("禁区劳务有限公司")));
        host.settleUntil(() -> rows(screen()).size() == 1);
        String picked = rowTexts(screen()).toString();
        assertTrue(units + " " + picked, units.contains("禁区劳务有限公司") && listed.contains("卫基坑") && picked.contains("冯塔吊") && !picked.contains("卫基坑"));
        assertEquals("移除", text(rows(screen()).get(0), "move")); // the row's button takes him off the list
        host.back();
        host.tap("subtitle"); // 删除
        tapOnDialog("tv_ensure");
        host.settleUntil(() -> host.current() instanceof ExclusionAreaManageActivity && rows(screen()).size() == 1);
        assertTrue(rowTexts(screen()).get(0).contains("基坑禁入区"));
    }

    /** 太公黄历: a tag's good days in a range the almanac holds (a day past it is refused), a day opens its almanac with its lunar date, and its 黄历现代文 with its 宜. */
    @Test
    public void auspiciousDaysOpenTheirAlmanac() throws Exception {
        openWorkItem("13940000071", "黄历工地", "太公黄历");
        host.settleUntil(() -> recycler(screen()) != null && rows(screen()).size() == 4);
        View building = rows(screen()).get(0); // 建筑: 动土 破土 修造 上梁 …
        AppHost.click(recycler(building.findViewById(R.id.recycler_view)).getChildAt(3).findViewById(R.id.tag));
        host.settleUntil(() -> host.current() instanceof AuspiciousDayQueryDetailActivity);
        AuspiciousDayQueryDetailActivity days = (AuspiciousDayQueryDetailActivity) host.current();
        java.lang.reflect.Field picker = AuspiciousDayQueryDetailActivity.class.getDeclaredField("endPicker");
        picker.setAccessible(true);
        Calendar end = Calendar.getInstance();
        for (String date : new String[]{"2025-01-01", "2024-12-31"}) {
            host.settle(1000);
            host.tap("end");
            View wheels = view(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "timepicker");
            assertTrue(((ViewGroup) wheels).getChildAt(0).getWidth() > 0); // the wheels stand side by side
            end.setTime(new java.text.SimpleDateFormat("yyyy-MM-dd").parse(date));
            ((TimePickerView) picker.get(days)).setDate(end);
            tapOnDialog("tv_ensure");
        }
        assertEquals("请在2020-11-11到2024-12-31内选择", lastToast());
        host.settleUntil(() -> recycler(screen()) != null && !rows(screen()).isEmpty());
        String first = rowTexts(screen()).get(0);
        assertTrue(first, first.contains("2024"));
        AppHost.click(rows(screen()).get(0));
        host.settleUntil(() -> host.current() instanceof AlmanacActivity && !text(screen(), "wx").isEmpty());
        String day = text(screen(), "time_picker");
        com.solravio.calendar.db.CalendarDetailTable stored = com.solravio.calendar.db.CalendarRepository.getInstance().findCalendarByDate(day);
        assertEquals(stored.getNongLi(), text(screen(), "lunar_month_day"));
        assertTrue(com.solravio.calendar.db.CalendarRepository.getInstance().findYJByDate(day).getYi().contains("上梁"));
        assertEquals(lunar.LunarUtil.lunarString(Integer.parseInt(day.substring(0, 4)), Integer.parseInt(day.substring(5, 7)),
                Integer.parseInt(day.substring(8))).substring(3), stored.getNongLi());
        String yi = com.solravio.calendar.db.CalendarRepository.getInstance().findYJByDate(day).getYi().split(" ")[0];
        host.tap("xdw"); // 黄历现代文: the day's first 宜 and what it means
        host.settleUntil(() -> host.current() instanceof CalendarModernAnalysisActivity && ((ViewGroup) view(screen(), "ll_yi")).getChildCount() > 0);
        assertEquals(yi + " " + com.solravio.calendar.db.CalendarRepository.getInstance().findExplainAncient(yi), texts(((ViewGroup) view(screen(), "ll_yi")).getChildAt(0)));
    }

    /** The address the screen's web view loads. */
    private String pageLoaded() {
        return org.robolectric.Shadows.shadowOf(first(screen(), android.webkit.WebView.class)).getLastLoadedUrl();
    }

    /** 甬建码 lists and issues the workers' codes; the AI report and AI chat load their pages; 扫一扫 reads a QR code (one it cannot handle is refused). */
    @Test
    public void yongCodeAiPagesAndScan() throws Exception {
        openWorkItem("13940000081", "码工地", "甬建码", "hasNingboDirect", "hasOpenAiWarn");
        String project = host.current().getIntent().getStringExtra("project_id");
        for (String[] w : new String[][]{{"王木工", "330101199001011234"}, {"李钢筋", "330101199202022345"}}) { // the Ningbo platform's records
            backend.seed("/workmanagerapp/wkyongjiancodeworker/workers", record("projectJid", project, "workerName", w[0],
                    "workerCode", w[1], "status", 1, "perfect", 1));
        }
        host.tap("back"); // opened again, the list has them
        tapWorkItem("甬建码");
        host.settleUntil(() -> recycler(screen()) != null && rows(screen()).size() == 2);
        AppHost.click(rows(screen()).get(1).findViewById(R.id.send)); // 下发
        host.settleUntil(() -> "下发成功".equals(lastToast()));
        host.tap("back");

        tapWorkItem("AI预警报告");
        host.settle(500);
        assertTrue(pageLoaded(), pageLoaded().startsWith("https://platform.example/#/aiWarn?projectJid=" + project + "&shareTime="));
        host.tap("back");
        tapWorkItem("AI小太妹");
        host.settle(500);
        assertEquals("https://ai.jobsite.example/chat/share?shareId=SHARE_ID_PLACEHOLDER", pageLoaded());
        host.tap("back");

        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        try {
            cameraSees("{\"page\":\"other\"}");
            tapWorkItem("扫一扫");
            host.settleUntil(() -> "暂无法处理该二维码".equals(lastToast()));
            assertEquals("暂无法处理该二维码", lastToast());
            cameraSees("塔吊3号机 2026年检合格");
            host.settle(1000);
            tapWorkItem("扫一扫");
            host.settleUntil(() -> host.current() instanceof TextScanResultActivity);
            assertTrue(texts(screen()).contains("塔吊3号机 2026年检合格"));
        } finally {
            System.clearProperty("bgt.camera.frame");
        }
    }

    /** 环境监测 and 视频监控 show the project's station and cameras; 设备运维 binds two LED screens with their codes (a face device is refused to an uncertified account; a code bound shows used); a new line of a screen shows its template. */
    @Test
    public void monitoringVideoAndDevices() throws Exception {
        openWorkItem("13940000061", "设备工地", "环境监测");
        String project = host.find(MainActivity.class).chooseProjectData.getProjectJid();
        // what the site's devices and the platform report
        backend.seed("/device/app/envirDevice/listDevice", record("projectJid", project, "id", "ENV-1", "name", "1号扬尘监测站",
                "onlineStatus", 1, "lastOnlineTime", "2026-12-01 08:00:00"));
        backend.seed("/device/app/envirDevice/getDevice", record("deviceId", "ENV-1", "envir", List.of(record("name", "噪音", "enable", true, "score", 56.0)), "warn", List.of()));
        backend.seed("/device/app/envirDevice/listDevice", record("projectJid", project, "id", "ENV-2", "name", "2号扬尘监测站", // its noise and wind speed not measured yet
                "onlineStatus", 1, "lastOnlineTime", "2026-12-01 08:00:00"));
        backend.seed("/device/app/envirDevice/getDevice", record("deviceId", "ENV-2", "envir", List.of(record("name", "噪音", "enable", true),
                record("name", "风速", "enable", true), record("name", "风向", "enable", true, "score", 1.0)), "warn", List.of()));
        backend.seed("/workmanagerapp/wkVideoMac/app/projectVideos", record("projectJid", project, "deviceKey", "DS-0001", "channelName", "大门口", "channelNo", 1, "online", 1));
        backend.seed("/workmanagerapp/wkVideoMac/app/projectVideos", record("projectJid", project, "deviceKey", "DS-0002", "channelName", "塔吊顶", "channelNo", 2, "online", 1));
        for (String code : new String[]{"ATD-2026-0001", "ATD-2026-0002"}) {
            backend.seed("/workmanagerapp/atdmacCode/pageCode", record("atdmacCode", code, "deviceTypeStr", "LED屏", "isUse", 0, "validityDays", 365));
        }
        host.tap("back");
        tapWorkItem("环境监测");
        host.settleUntil(() -> "1号扬尘监测站".equals(text(screen(), "equipment")) && texts(screen()).contains("56.0"));
        host.tap("equipment");
        AppHost.click((View) withText(org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "2号扬尘监测站").getParent());
        host.settleUntil(() -> "2号扬尘监测站".equals(text(screen(), "equipment")) && !text(screen(), "wind_speed").isEmpty());
        assertEquals("东北", text(screen(), "wind_speed"));
        host.tap("back");
        tapWorkItem("视频监控");
        host.settleUntil(() -> texts(screen()).contains("塔吊顶"));
        assertTrue(texts(screen()).contains("大门口"));
        host.tap("back");

        tapWorkItem("设备运维");
        host.tap("tv_proejct_code"); // 项目码设置: the code and the devices' password the project was given
        String code = com.solravio.jtg.bgt.knet.ApiRequests.getChooseProjects().blockingFirst().getData().getAppProjectCode();
        assertTrue(code + " " + text(screen(), "et_pwd"), code != null && code.equals(text(screen(), "project_code")) && !text(screen(), "et_pwd").isEmpty());
        host.back();
        host.tap("tv_equipment");
        EquipmentActivity equipment = (EquipmentActivity) host.current();
        host.tap("subtitle"); // 设备绑定 → 人脸考勤机: this account may not bind one
        tapOnDialog("face_device");
        host.settleUntil(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing()
                && withText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "设备绑定说明") != null);
        tapOnDialog("我知道了");
        String[][] screens = {{"LED-0001", "AA:BB:CC:00:00:01"}, {"LED-0002", "AA:BB:CC:00:00:02"}};
        for (int n = 0; n < 2; n++) {
            host.settle(1000);
            host.tap("subtitle");
            tapOnDialog("led_device");
            if (n == 0) {
                host.tap("bind");
                assertEquals("请选择设备授权码", lastToast());
            }
            host.tap("device_auth_select");
            host.settleUntil(() -> host.current() instanceof DeviceAuthCodeActivity && rows(screen()).size() == 2);
            if (n == 1) { // the code the first screen was bound with
                assertEquals("已使用", text(rows(screen()).get(0), "tv_state"));
            }
            AppHost.click(rows(screen()).get(n).findViewById(R.id.check_action));
            host.tap("subtitle"); // 确定
            host.type("serial_num", screens[n][0]);
            host.tap("brand_type");
            host.settleUntil(() -> withText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "海康威视") != null);
            tapOnDialog("确定");
            host.type("mac_addr", screens[n][1]);
            host.tap("max_character");
            tapOnDialog("确定");
            host.tap("bind");
            host.settleUntil(() -> host.current() == equipment);
        }
        AppHost.click(((com.google.android.material.tabs.TabLayout) host.find("tab_Layout")).getTabAt(1).view); // the LED tab
        View leds = tab(equipment, "ledFragment");
        host.settleUntil(() -> rows(leds).size() == 2);
        assertEquals("海康威视 AA:BB:CC:00:00:02 0行", rowTexts(leds).get(1));
        host.settle(1000);
        AppHost.click(rows(leds).get(1)); // its lines: a new one shows the template it starts with
        host.settleUntil(() -> host.current() instanceof LedSettingActivity);
        host.tap("tv_add_line");
        host.settleUntil(() -> rows(screen()).size() == 1);
        assertEquals("第1行 内容：项目名称", rowTexts(screen()).get(0));
        AppHost.click(rows(screen()).get(0)); // the line: another template picked unchecks the one shown
        host.settleUntil(() -> host.current() instanceof LedDetailSettingActivity && ((android.widget.Checkable) view(screen(), "rb_project_name")).isChecked());
        host.tap("rb_worker_num");
        assertFalse(((android.widget.Checkable) view(screen(), "rb_project_name")).isChecked());
    }

    /** 施工日志: two logs with their weather, listed, opened and edited; the month calendar counts and marks them. */
    @Test
    public void constructionLogsAreWrittenListedAndEdited() throws Exception {
        openWorkItem("13940000001", "日志工地", "施工日志");
        ConstructionLogActivity home = (ConstructionLogActivity) host.current();
        Calendar today = Calendar.getInstance();
        String[][] logs = {{"出勤32人", "三层浇筑完成"}, {"出勤28人", "四层支模"}};
        for (int n = 0; n < 2; n++) {
            host.tap("subtitle"); // 新增
            host.tap("manual_generate");
            ConLogDetailActivity detail = (ConLogDetailActivity) host.current();
            if (n == 0) {
                host.tap("confirm_action");
                assertEquals("请填写出勤情况", lastToast());
            } else {
                host.tap("log_date_view");
                Calendar other = (Calendar) today.clone();
                other.set(Calendar.DAY_OF_MONTH, Math.max(1, today.get(Calendar.DAY_OF_MONTH) - 1));
                java.lang.reflect.Field picker = ConLogDetailActivity.class.getDeclaredField("datePicker");
                picker.setAccessible(true);
                ((TimePickerView) picker.get(detail)).setDate(other);
                tapOnDialog("确定");
            }
            host.tap("day_weather_condition");
            host.settleUntil(() -> recycler(screen()) != null && recycler(screen()).getAdapter().getItemCount() > 0);
            AppHost.click(rows(screen()).get(n + 1)); // 多云, 阴
            host.tap("confirm");
            fill("attendance_view", logs[n][0]);
            fill("equipment_maintenance_view", "塔吊正常");
            fill("quality_safety_view", "无安全事故");
            fill("material_entry_view", "钢筋20吨");
            fill("construction_completion_view", logs[n][1]);
            host.tap("confirm_action");
            host.settleUntil(() -> host.current() == home);
        }
        host.settleUntil(() -> ((ViewGroup) host.find("log_container")).getChildCount() == 2 && "本月共2篇".equals(text(screen(), "log_count")));
        assertEquals("本月共2篇", text(screen(), "log_count"));
        int marked = 0;
        for (com.haibin.calendarview.Calendar day : ((CalendarView) host.find("calendarView")).getCurrentMonthCalendars()) {
            marked += day.hasScheme() ? 1 : 0;
        }
        assertEquals(today.get(Calendar.DAY_OF_MONTH) > 1 ? 2 : 1, marked);

        host.tap("more_log");
        host.settleUntil(() -> recycler(screen()) != null && recycler(screen()).getAdapter().getItemCount() == 2);
        AppHost.click(rows(screen()).get(0));
        host.settleUntil(() -> host.current() instanceof ConLogDetailActivity
                && !edit(host.find("construction_completion_view")).getText().toString().isEmpty());
        String first = edit(host.find("construction_completion_view")).getText().toString();
        host.tap("subtitle"); // 修改
        host.settleUntil(() -> !edit(host.find("construction_completion_view")).getText().toString().isEmpty());
        fill("construction_completion_view", first + "，已验收");
        host.tap("confirm_action");
        host.settleUntil(() -> host.current() instanceof ConLogListActivity);
        host.settle(1000); // a second tap within a second is dropped
        AppHost.click(rows(screen()).get(0));
        host.settleUntil(() -> host.current() instanceof ConLogDetailActivity
                && edit(host.find("construction_completion_view")).getText().toString().endsWith("已验收"));
        assertEquals(first + "，已验收", edit(host.find("construction_completion_view")).getText().toString());
        assertEquals("多云", edit(host.find("day_weather_condition")).getText().toString());
    }
}
