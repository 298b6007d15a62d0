package com.solravio.jtg.bgt.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solravio.jtg.bgt.AppHost;
import com.solravio.jtg.bgt.AppJobsBase;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseRecyclerViewFragment;
import com.solravio.jtg.bgt.ui.fragment.ExcAttendFragment;
import com.solravio.jtg.bgt.ui.fragment.SupplementWorkFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** The attendance jobs of the Work tab, each from the app's start as a user runs it. */
public class AttendanceJobsTest extends AppJobsBase {

    /** Signs up, creates the project, gives it a package (the test's own call), shows the Work tab; the project's id. */
    private String workTab(String phone, String project) {
        signedUpWithProject(phone, project);
        backend.grantPackage(project);
        while (!(host.current() instanceof MainActivity)) {
            host.back();
        }
        selectTab(R.id.action_tab2);
        View work = page(com.solravio.jtg.bgt.ui.fragment.WorkStationFragment.class);
        pullDown(work); // the project reloads with its package
        host.settleUntil(() -> host.find(MainActivity.class).chooseProjectData.getProjectStatus() == 0);
        return host.find(MainActivity.class).chooseProjectData.getProjectJid();
    }

    /** Records that devices and workers make, put into the store the route at that path reads. */
    private void seed(String path, String project, String... records) {
        for (String record : records) {
            JsonObject json = JsonParser.parseString(record).getAsJsonObject();
            json.addProperty("projectJid", project);
            backend.seed(path, json);
        }
    }

    /** The texts of the list's rows (its records), laid out as the screen shows them. */
    private List<String> rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < adapter.getData().size(); i++) {
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i + adapter.getHeaderLayoutCount());
            out.add(row == null ? "" : texts(row.itemView));
        }
        return out;
    }

    private View row(RecyclerView list, String containing) {
        List<String> shown = rows(list);
        for (int i = 0; i < shown.size(); i++) {
            if (shown.get(i).contains(containing)) {
                return list.findViewHolderForAdapterPosition(i + ((BaseQuickAdapter<?, ?>) list.getAdapter()).getHeaderLayoutCount()).itemView;
            }
        }
        throw new AssertionError("no row " + containing + " in " + shown);
    }

    private void tapRow(RecyclerView list, String containing) {
        AppHost.click(row(list, containing));
        host.settle(800);
    }

    /** The list of the tab page (a fragment of that type) that answers to the given test. */
    private <F extends BaseRecyclerViewFragment<?>> RecyclerView tabList(Class<F> type, java.util.function.Predicate<F> which) {
        for (Fragment f : ((FragmentActivity) host.current()).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && which.test(type.cast(f))) {
                return (RecyclerView) view(f.getView(), "recyclerView");
            }
        }
        throw new AssertionError("no such tab on " + host.current());
    }

    /** The application a worker makes in the worker's own app, as the server holds it. */
    private static String application(String jid, String worker, String day, String reason) {
        return "{\"supAttendJid\":\"" + jid + "\",\"workerJid\":\"w" + jid + "\",\"workerName\":\"" + worker
                + "\",\"sex\":0,\"age\":35,\"birthday\":\"1990-03-05\",\"workTypeStr\":\"木工\",\"projectName\":\"补工工地\","
                + "\"createTime\":\"" + day + " 18:00:00\",\"attendDate\":\"" + day + "\",\"examineType\":0,"
                + "\"inDateTime\":\"" + day + " 07:30:00\",\"outDateTime\":\"" + day + " 17:30:00\","
                + "\"remark\":\"" + reason + "\",\"teamName\":\"木工班\"}";
    }

    private RecyclerView supplementTab(int position) {
        ((com.google.android.material.tabs.TabLayout) host.find("tab_Layout")).getTabAt(position).select();
        host.settle(500);
        RecyclerView list = tabList(SupplementWorkFragment.class, f -> f.getStatusType() == new int[]{0, 5, 10}[position]);
        host.settleUntil(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() > 0);
        return list;
    }

    @Test
    public void supplementaryWorkIsAgreedAndReturned() {
        String project = workTab("13920000003", "补工工地");
        seed("/workmanagerapp/supplementAttendance/auditorSupList", project,
                application("s1", "李四", "2026-12-09", "手机没电未打卡"), application("s2", "王芳", "2026-12-10", "考勤机故障"),
                application("s3", "赵六", "2026-12-11", "忘记打卡"), application("s4", "孙七", "2026-12-12", "外出办事"));
        tapWorkItem("补工处理");
        RecyclerView waiting = supplementTab(0);
        assertEquals(4, rows(waiting).size());

        tapRow(waiting, "李四");
        assertEquals("2026-12-09", String.valueOf(((TextView) host.find("tv_attend_date")).getText()));
        assertEquals("07:30", String.valueOf(((TextView) host.find("tv_start_time")).getText()));
        assertEquals("手机没电未打卡", String.valueOf(((TextView) host.find("tv_reason")).getText()));
        assertEquals("班组：木工班", String.valueOf(((TextView) host.find("team_name")).getText()));
        assertEquals("申请已同意", toastOf(() -> host.tap("tv_agree")));
        host.settleUntil(() -> host.current() instanceof SupplementWorkActivity);

        tapRow(waiting, "王芳");
        host.tap("tv_disagree");
        host.type("et_reason", "补工时间与实际不符");
        assertEquals("申请已退回", toastOf(() -> tapOnDialog("tv_ensure")));
        host.settleUntil(() -> host.current() instanceof SupplementWorkActivity);

        // several at once: a long press shows the batch bar, taps select, the return needs a reason
        row(waiting, "赵六").performLongClick();
        assertEquals("请选择要审批的记录", toastOf(() -> host.tap("batch_back")));
        tapRow(waiting, "赵六");
        tapRow(waiting, "孙七");
        host.tap("batch_back");
        assertEquals("请填写退回原因", toastOf(() -> tapOnDialog("tv_ensure")));
        host.type("et_reason", "已核实当天未出勤");
        assertEquals("操作成功", toastOf(() -> tapOnDialog("tv_ensure")));
        host.settleUntil(() -> rows(waiting).isEmpty());
        assertEquals(0, rows(waiting).size());

        assertEquals(1, rows(supplementTab(1)).size());
        RecyclerView returned = supplementTab(2);
        assertEquals(3, rows(returned).size());
        tapRow(returned, "王芳");
        assertEquals("不同意", String.valueOf(((TextView) host.find("tv_state")).getText()));
        assertEquals("补工时间与实际不符", String.valueOf(((TextView) host.find("tv_manager_reason")).getText()));
        assertEquals("13920000003", String.valueOf(((TextView) host.find("auditor")).getText())); // who decided
        assertFalse(host.find("tv_agree").isShown()); // a returned application cannot be agreed after all
    }


    private RecyclerView abnormalTab(int position) {
        ((com.google.android.material.tabs.TabLayout) host.find("tab_layout")).getTabAt(position).select();
        host.settle(500);
        List<ExcAttendFragment> tabs = new ArrayList<>();
        for (Fragment f : ((FragmentActivity) host.current()).getSupportFragmentManager().getFragments()) {
            if (f instanceof ExcAttendFragment) {
                tabs.add((ExcAttendFragment) f);
            }
        }
        pullDown(tabs.get(position).getView());
        RecyclerView list = tabList(ExcAttendFragment.class, f -> f == tabs.get(position));
        host.settleUntil(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() > 0);
        return list;
    }

    @Test
    public void abnormalAttendanceIsPassedAndFailedWithAReason() {
        String project = workTab("13920000005", "异常考勤工地");
        seed("/workmanagerapp/attendAbnormal/gg/pageAttendAbnormal", project,
                "{\"workerJid\":\"w1\",\"workerName\":\"赵六\",\"teamName\":\"木工班\",\"status\":\"0\",\"attendDay\":\"2026-12-09\","
                        + "\"attends\":[{\"direction\":\"1\",\"attendTime\":\"2026-12-09 07:31:00\",\"lat\":30.2101,\"lng\":120.2101},"
                        + "{\"direction\":\"2\",\"attendTime\":\"2026-12-09 17:35:00\",\"lat\":30.25,\"lng\":120.25}]}",
                "{\"workerJid\":\"w2\",\"workerName\":\"孙七\",\"teamName\":\"钢筋班\",\"status\":\"0\",\"attendDay\":\"2026-12-10\","
                        + "\"attends\":[{\"direction\":\"1\",\"attendTime\":\"2026-12-10 08:02:00\",\"lat\":30.26,\"lng\":120.26}]}");
        tapWorkItem("异常考勤");
        RecyclerView pending = abnormalTab(0);
        assertEquals(2, rows(pending).size());

        tapRow(pending, "赵六");
        host.settleUntil(() -> String.valueOf(((TextView) host.find("worker_name")).getText()).contains("赵六"));
        assertEquals(2, ((ViewGroup) host.find("container")).getChildCount());
        host.tap("disagree");
        assertEquals("请填写不通过原因", toastOf(() -> tapOnDialog("tv_ensure")));
        host.type("et_reason", "定位不在考勤范围");
        assertEquals("审核成功", toastOf(() -> tapOnDialog("tv_ensure")));
        host.settleUntil(() -> host.current() instanceof ExcAttendActivity);

        tapRow(pending, "孙七");
        host.settleUntil(() -> String.valueOf(((TextView) host.find("worker_name")).getText()).contains("孙七"));
        assertEquals("审核成功", toastOf(() -> host.tap("agree")));
        host.settleUntil(() -> host.current() instanceof ExcAttendActivity);

        RecyclerView audited = abnormalTab(1);
        assertEquals(2, rows(audited).size());
        tapRow(audited, "赵六");
        host.settleUntil(() -> host.find("result_container").getVisibility() == View.VISIBLE);
        assertEquals("审批人姓名：13920000005", String.valueOf(((TextView) host.find("name")).getText()));
        assertEquals("审批人意见：不同意", String.valueOf(((TextView) host.find("result")).getText()));
        assertEquals("定位不在考勤范围", String.valueOf(((TextView) host.find("reason")).getText()));
        assertFalse(host.find("agree").isShown()); // a failed record cannot be passed after all
    }

    /** A circle point named so, of that radius, where the map is tapped (after a place search, when one is given). */
    private void addPoint(String name, String radius, String place) {
        host.tap("tv_add_attendance");
        assertTrue(host.toString(), host.current() instanceof CreateSignPointActivity);
        host.settleUntil(() -> host.find("map_view").getWidth() > 0);
        host.settle(1000); // the map loads the fence
        if (place != null) {
            host.tap("place_search");
            host.type("et_search", place);
            host.tap("btn_search");
            RecyclerView found = (RecyclerView) view(page(com.solravio.jtg.bgt.ui.fragment.PlaceSearchFragment.class), "recyclerView");
            host.settleUntil(() -> !rows(found).isEmpty());
            tapRow(found, place);
            assertTrue(host.toString(), host.current() instanceof CreateSignPointActivity);
        }
        tapMap(place == null ? -20 : 0, 0);
        host.type("et_radius", radius);
        host.type("et_name", name);
        host.tap("tv_finish");
        host.settleUntil(() -> host.current() instanceof AttendanceSetActivity);
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // the maps drawn as shown
    public void attendanceSettingsGetAFenceAndPoints() {
        System.setProperty("bgt.location", "30.2100,120.2100,浙江省杭州市滨江区江南大道1号");
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION");
        String project = workTab("13920000001", "考勤设置工地");
        tapWorkItem("考勤设置");
        assertTrue(host.toString(), host.current() instanceof AttendanceSetActivity);
        tapOnDialog("btn_remind");
        assertEquals("请先绘制电子围栏，再绘制考勤点！", toastOf(() -> host.tap("tv_add_attendance")));

        // the fence: the project's position first (located here), then four taps around it
        host.tap("tv_ele_fence");
        assertTrue(host.toString(), host.current() instanceof DrawFenceActivity);
        host.tap("subtitle");
        assertTrue(host.toString(), host.current() instanceof ModifyProjectAddrActivity);
        host.type("et_addr", "江南大道"); // the address search lists the place found
        host.tap("search");
        RecyclerView places = (RecyclerView) view(org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                .getLatestPopupWindow().getContentView(), "recycler_view");
        assertTrue(rows(places).toString(), rows(places).size() == 1 && rows(places).get(0).startsWith("江南大道"));
        tapRow(places, "江南大道");
        host.tap("locate");
        host.settle(500);
        host.tap("next");
        assertTrue(host.toString(), host.current() instanceof DrawFenceActivity);
        assertEquals("选取的点不能少于三个", toastOf(() -> host.tap("tv_finish")));
        tapMap(-80, -60);
        tapMap(80, -60);
        tapMap(80, 60);
        tapMap(-80, 60);
        toastOf(() -> host.tap("tv_finish"));
        host.settleUntil(() -> host.current() instanceof AttendanceSetActivity);
        host.settleUntil(() -> "查看围栏".contentEquals(((TextView) host.find("tv_ele_fence")).getText()));
        assertEquals("查看围栏", String.valueOf(((TextView) host.find("tv_ele_fence")).getText()));

        addPoint("东门考勤点", "50", null);
        addPoint("西门考勤点", "80", "江南大道");
        RecyclerView points = (RecyclerView) host.find("rv_attendance_point");
        host.settleUntil(() -> rows(points).size() == 2);
        assertEquals(2, rows(points).size());

        tapRow(points, "东门考勤点");
        assertEquals("删除成功", toastOf(() -> host.tap("subtitle")));
        host.settleUntil(() -> host.current() instanceof AttendanceSetActivity && rows(points).size() == 1);
        assertEquals(1, rows(points).size());
        assertTrue(rows(points).get(0).contains("西门考勤点"));

        // the address located for the fence is the project's address: 我的 → 项目管理 → the project
        tap(backToTab(R.id.action_tab3), "project_num_container");
        RecyclerView projects = first(screen(), RecyclerView.class);
        host.settleUntil(() -> !rows(projects).isEmpty());
        tapRow(projects, "考勤设置工地");
        host.settleUntil(() -> host.current() instanceof ProjectDetailActivity && !text(screen(), "et_project_address").isEmpty());
        assertEquals("30.210000,120.210000", text(screen(), "et_project_address"));

        // the fence on the 项目工人 map (Home → 查看) and on the 工作轨迹 its worker's marker opens; his phone reports where he is
        String today = java.time.LocalDate.now().toString();
        seed("/workmanagerapp/project/lastAttendLoc", project, "{\"workerJid\":\"W13920001001\",\"workerName\":\"孔木工\",\"currentAttendType\":0,"
                + "\"workerState\":0,\"lastLocusLat\":30.21,\"lastLocusLng\":120.21,\"lastLocusAddress\":\"江南大道1号\",\"lastLocusTime\":\"" + today + " 09:30:00\"}");
        seed("/workmanagerapp/workerlocus/worker/list", project, "{\"workerId\":\"W13920001001\",\"projectId\":\"" + project + "\",\"trackDate\":\"" + today
                + "\",\"workerName\":\"孔木工\",\"firstInTime\":\"08:02:00\",\"list\":[{\"lat\":30.21,\"lng\":120.21,\"hasStart\":true,\"hasInRail\":true}]}");
        tap(backToTab(R.id.action_tab1), "check");
        host.settleUntil(() -> host.current() instanceof ProjectWorkerActivity);
        host.settle(1000);
        assertEquals("the fence on the map", Integer.toHexString(FENCE_ON_MAP), Integer.toHexString(mapUnderCentre()));
        tapMap(0, -10); // his marker, where he stands
        assertEquals("孔木工 轨迹 江南大道1号 09:30", texts(host.find("cardView")));
        host.tap("track");
        host.settleUntil(() -> host.current() instanceof WorkerTrackActivity && "孔木工".equals(text(screen(), "worker_name")));
        assertEquals("the fence on his track", Integer.toHexString(FENCE_ON_MAP), Integer.toHexString(mapUnderCentre()));
    }

    /** The fence's fill (0x152E95DF) over the plain map (0xFFF2EFE9, no tiles), as a screen shows it. */
    private static final int FENCE_ON_MAP = 0xFFE1E7E9;

    /** The colour the screen's map shows just below its centre (where it has been moved to), as drawn now. */
    private int mapUnderCentre() {
        View map = ((ViewGroup) host.find("map_view")).getChildAt(0);
        android.graphics.Bitmap shown = android.graphics.Bitmap.createBitmap(map.getWidth(), map.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        map.draw(new android.graphics.Canvas(shown));
        return shown.getPixel(map.getWidth() / 2, map.getHeight() / 2 + 2);
    }
    @Test
    public void attendanceMachineTakesAPointToFaceAttendance() {
        System.setProperty("bgt.location", "30.2100,120.2100,浙江省杭州市滨江区江南大道1号");
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION", "android.permission.CAMERA");
        String project = workTab("13920000002", "考勤机工地");
        seed("/workmanagerapp/projectattendspot/history/list", project, // the points the settings saved
                "{\"spotName\":\"东门考勤点\",\"spotType\":\"0\",\"lat\":30.21,\"lng\":120.21,\"attendRange\":100}",
                "{\"spotName\":\"北仓库考勤点\",\"spotType\":\"0\",\"lat\":30.3,\"lng\":120.3,\"attendRange\":50}");
        tapWorkItem("考勤机模式");
        assertTrue(host.toString(), host.current() instanceof AttendancePointSelectionActivity);
        RecyclerView points = (RecyclerView) view(page(com.solravio.jtg.bgt.ui.fragment.AttendSpotFragment.class), "recyclerView");
        host.settleUntil(() -> rows(points).size() == 2);
        assertEquals(2, rows(points).size());
        assertEquals("请先选择考勤点", toastOf(() -> host.tap("tv_choose")));
        tapRow(points, "东门考勤点");
        host.tap("tv_choose");
        assertTrue(host.toString(), host.current() instanceof AttendanceModeActivity);
        assertEquals(getString(R.string.attendance_point, "东门考勤点"), String.valueOf(((TextView) host.find("tv_attendance_point")).getText()));

        // face attendance: the face SDK stand-in refuses its licence, so the screen says so and closes
        host.tap("iv_attendance");
        assertTrue(host.toString(), host.current() instanceof AttendanceBrushFaceActivity);
        TextView content = (TextView) host.find("tv_content");
        assertTrue(String.valueOf(content.getText()), String.valueOf(content.getText()).startsWith("人脸检测sdk初始化中，请稍后再试"));
        tapOnDialog("tv_ensure");
        assertTrue(host.toString(), host.current() instanceof AttendanceModeActivity);
    }

    @Test
    public void attendanceStatisticsShowTheRecords() throws ReflectiveOperationException {
        String project = workTab("13920000004", "统计工地");
        java.time.LocalDate day = java.time.LocalDate.now();
        java.time.LocalDate before = day.minusMonths(1);
        String li = "{\"workerJid\":\"w1\",\"workerName\":\"李四\",\"teamName\":\"木工班\",\"phoneNumber\":\"13920000041\",";
        String wang = "{\"workerJid\":\"w2\",\"workerName\":\"王芳\",\"teamName\":\"木工班\",\"phoneNumber\":\"13920000042\",";
        seed("/workmanagerapp/workerattendance/preDay/workerList/all/" + project, project, // the workers' days the devices recorded
                li + "\"attendDate\":\"" + day + "\",\"firstInTime\":\"07:30:00\",\"lastOutTime\":\"17:10:00\"}", wang + "\"attendDate\":\"" + day + "\"}",
                li + "\"attendDate\":\"" + before + "\",\"firstInTime\":\"08:12:00\"}",
                wang + "\"attendDate\":\"" + before + "\",\"firstInTime\":\"07:20:00\",\"lastOutTime\":\"16:05:00\"}");
        backend.seed("/workmanagerapp/project/" + project, record("jid", project, "hasSdAttend", true)); // the platform turns 三段考勤 on
        seed("/workmanagerapp/workerattendance/sdattend/month/count/list", project, // the 三段 days the devices recorded
                "{\"attendDate\":\"" + day + "\",\"attendNumber\":1}", "{\"attendDate\":\"" + before + "\",\"attendNumber\":1}");
        pullDown(page(com.solravio.jtg.bgt.ui.fragment.WorkStationFragment.class));
        tapWorkItem("出勤统计");
        assertTrue(host.toString(), host.current() instanceof StatisticsActivity);
        // the project's totals and this month's counts, then the month before picked
        host.settleUntil(() -> text(screen(), "tv_worker_num").equals("本月出勤1人"));
        assertEquals("本月出勤1人", text(screen(), "tv_worker_num"));
        assertEquals("总人数：2", text(screen(), "tv_worker_number"));
        assertEquals("总工日：3", text(screen(), "tv_total_work_number"));
        assertEquals("1人", text(screen(), "tv_workTime_exception")); // 李四 out at 17:10, before 18:00
        host.tap("time_select");
        java.lang.reflect.Field picker = com.solravio.jtg.bgt.ui.fragment.AttendanceFragment.class.getDeclaredField("timePicker");
        picker.setAccessible(true);
        java.util.Calendar month = java.util.Calendar.getInstance();
        month.add(java.util.Calendar.MONTH, -1);
        ((com.bigkoo.pickerview.view.TimePickerView) picker.get(fragment(com.solravio.jtg.bgt.ui.fragment.AttendanceFragment.class))).setDate(month);
        tapOnDialog("确定");
        host.settleUntil(() -> text(screen(), "tv_worker_num").equals("本月出勤2人"));
        assertEquals("本月出勤2人", text(screen(), "tv_worker_num"));
        assertEquals("2人", text(screen(), "tv_workTime_exception")); // one late, one early

        host.tap("ll_three_section"); // 三段考勤, the month before picked there: its own day
        host.tap("subtitle");
        java.lang.reflect.Field monthPicker = BaseStaticsActivity.class.getDeclaredField("timePicker");
        monthPicker.setAccessible(true);
        ((com.bigkoo.pickerview.view.TimePickerView) monthPicker.get(host.current())).setDate(month);
        tapOnDialog("确定");
        RecyclerView sections = (RecyclerView) host.find("rv_date");
        String beforeDay = before.format(java.time.format.DateTimeFormatter.ofPattern("MM月dd日"));
        host.settleUntil(() -> rows(sections).contains(beforeDay));
        assertEquals(List.of(beforeDay), rows(sections));
        host.settle(500);
        assertEquals("已出勤(1)", String.valueOf(((com.google.android.material.tabs.TabLayout) host.find("tab_Layout")).getTabAt(0).getText())); // the day's count
        assertEquals(2, ((com.google.android.material.tabs.TabLayout) host.find("tab_Layout")).getTabCount()); // 未出勤 has its page too
        assertTrue(String.valueOf(((com.google.android.material.tabs.TabLayout) host.find("tab_Layout")).getTabAt(1).getText()).startsWith("未出勤("));
        host.tap("subtitle"); // a month without 三段 records: nothing of the month before left on show
        month.add(java.util.Calendar.MONTH, -1);
        ((com.bigkoo.pickerview.view.TimePickerView) monthPicker.get(host.current())).setDate(month);
        tapOnDialog("确定");
        com.solravio.jtg.bgt.ui.widget.HintLayout hint = first(screen(), com.solravio.jtg.bgt.ui.widget.HintLayout.class); // drawn over what it wraps
        assertTrue(rows(sections).toString(), hint.isHintShown() && all(hint, View.class).containsAll(List.of(sections, host.find("fragment_content"))));
        host.back();

        org.robolectric.shadows.ShadowToast.reset();
        host.tap("ll_attendance_statistics");
        assertTrue(host.toString(), host.current() instanceof AttendanceStatisticsActivity);
        RecyclerView days = (RecyclerView) host.find("attendance_rv");
        host.settleUntil(() -> !rows(days).isEmpty());
        assertEquals(rows(days).toString(), 1, rows(days).size()); // this month's day, not last month's
        assertTrue(rows(days).toString(), rows(days).get(0).startsWith(day.format(java.time.format.DateTimeFormatter.ofPattern("MM月dd日")) + "(2)"));
        // the day's lists are by team, and the project has none yet
        host.settleUntil(() -> lastToast() != null);
        assertEquals("无更多班组", lastToast());

        backToTab(R.id.action_tab2);
        tapWorkItem("班组管理");
        host.tap("subtitle");
        host.tap("tv_modify_check_time"); // 木工班 works 07:30-17:00, its own period
        setClock("tv_work_time", 7, 30);
        setClock("tv_quit_time", 17, 0);
        tapOnDialog("confirm");
        assertEquals("创建班组成功", saveTeam("木工班", 0, "杭州建工劳务有限公司", "91330100MA2ABCDE1X"));
        backToTab(R.id.action_tab2);
        tapWorkItem("出勤统计");
        host.settleUntil(() -> text(screen(), "tv_worker_num").equals("本月出勤1人"));
        assertEquals("0人", text(screen(), "tv_workTime_exception")); // 李四's 07:30-17:10 is on time by his team's period
        host.tap("ll_attendance_statistics");
        host.tap("work_group_select");
        tapOnDialog("确定");
        List<RecyclerView> lists = new ArrayList<>();
        for (Fragment f : ((FragmentActivity) host.current()).getSupportFragmentManager().getFragments()) {
            if (f instanceof com.solravio.jtg.bgt.ui.fragment.AttendanceListFragment2) {
                lists.add((RecyclerView) view(f.getView(), "recyclerView"));
            }
        }
        host.settleUntil(() -> rows(lists.get(0)).size() == 1 && rows(lists.get(1)).size() == 1);
        assertTrue(rows(lists.get(0)).toString(), rows(lists.get(0)).get(0).contains("李四") && rows(lists.get(0)).get(0).contains("签入：07:30"));
        assertTrue(rows(lists.get(1)).toString(), rows(lists.get(1)).get(0).contains("王芳"));
        assertEquals("已出勤(1)", String.valueOf(((com.google.android.material.tabs.TabLayout) host.find("tab_Layout")).getTabAt(0).getText()));
        tapRow(lists.get(0), "李四"); // his month's calendar: no day opens before he taps one
        assertTrue(host.toString(), host.current() instanceof WorkerAttendanceHistoryActivity);
        host.back();

        host.tap("search_container");
        assertTrue(host.toString(), host.current() instanceof AttendanceWorkerSearchActivity);
        host.type("et_search", "王芳");
        host.tap("btn_search");
        RecyclerView found = (RecyclerView) view(page(com.solravio.jtg.bgt.ui.fragment.AttendanceListFragment2.class), "recyclerView");
        host.settleUntil(() -> rows(found).size() == 1);
        assertTrue(rows(found).toString(), rows(found).get(0).contains("13920000042"));
    }

    @Test
    public void todaysAttendanceListsTheProjects() {
        workTab("13920000006", "今日出勤工地");
        // what the server configures for this user
        backend.seed("/admin/app/user/baseInfo", record("phone", "13920000006", "hasCheckTodayAttend", true));
        seed("/workmanagerapp/project/attend/today/list", "p1", // what the day's attendance adds up to
                "{\"projectName\":\"一号工地\",\"workerNum\":\"40\",\"authNum\":\"38\",\"attendNum\":\"30\",\"attendPercent\":0.75,\"attendPercentStr\":\"75%\"}");
        seed("/workmanagerapp/project/attend/today/list", "p2",
                "{\"projectName\":\"二号工地\",\"workerNum\":\"20\",\"authNum\":\"20\",\"attendNum\":\"10\",\"attendPercent\":0.5,\"attendPercentStr\":\"50%\"}");
        View me = selectTab(R.id.action_tab3);
        host.settleUntil(() -> "今日出勤 >".equals(text(me, "today_attendance")));
        tap(me, "attendance_num_container");
        assertTrue(host.toString(), host.current() instanceof TodayAttendanceStatisticsActivity);
        RecyclerView projects = (RecyclerView) view(page(com.solravio.jtg.bgt.ui.fragment.TodayAttendanceStatisticsFragment.class), "recyclerView");
        host.settleUntil(() -> rows(projects).size() == 2);
        assertTrue(rows(projects).toString(), rows(projects).get(0).contains("一号工地") && rows(projects).get(0).contains("75%"));
    }

    /** The time the user sets on the clock dialog the tapped time opens. */
    private void setClock(String timeView, int hour, int minute) {
        tapOnDialog(timeView);
        android.app.TimePickerDialog clock = (android.app.TimePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        clock.updateTime(hour, minute);
        AppHost.click(clock.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        host.settle(300);
    }

    @Test
    public void companySignTimesAreChanged() {
        workTab("13920000007", "考勤时段工地");
        // the company the server holds this user under
        backend.seed("/admin/app/user/baseInfo", record("phone", "13920000007", "companyId", 7001));
        View me = selectTab(R.id.action_tab3);
        host.settle(1000);
        tap(me, "company_manager");
        assertTrue(host.toString(), host.current() instanceof CompanyManageActivity);
        host.tap("cl_kq");
        assertTrue(host.toString(), host.current() instanceof SignTimeManageActivity);
        host.settleUntil(() -> String.valueOf(((TextView) host.find("default_time")).getText()).contains("08:00"));
        assertEquals("默认时段：08:00-18:00", String.valueOf(((TextView) host.find("default_time")).getText()));

        host.tap("btn_modify");
        setClock("tv_quit_time", 8, 0);
        assertEquals("下班时间不能和上班时间一样", toastOf(() -> tapOnDialog("confirm")));
        setClock("tv_work_time", 7, 30);
        setClock("tv_quit_time", 17, 30);
        assertEquals("修改成功", toastOf(() -> tapOnDialog("confirm")));
        host.tap("cl_kq");
        host.settleUntil(() -> String.valueOf(((TextView) host.find("default_time")).getText()).contains("07:30"));
        assertEquals("默认时段：07:30-17:30", String.valueOf(((TextView) host.find("default_time")).getText()));
    }

    private static String getString(int id, Object... args) {
        return org.robolectric.RuntimeEnvironment.getApplication().getString(id, args);
    }
}
