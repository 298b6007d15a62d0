package com.solravio.jtg.bgt.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.solravio.jtg.bgt.AppHost;
import com.solravio.jtg.bgt.AppJobsBase;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.ui.widget.AlarmTypeView;
import com.solravio.jtg.bgt.ui.widget.AlarmVoiceTypeView;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** The Work and Me tabs' money jobs: alarms, contracts, temporary wages, purchases, packages, orders and invoices. */
public class MoneyJobsTest extends AppJobsBase {

    /** The texts of the rows of the screen's list (the first list with an adapter), laid out one by one. */
    private List<View> rows() {
        RecyclerView list = list(host.current().getWindow().getDecorView());
        List<View> rows = new ArrayList<>();
        for (int i = 0; list != null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            host.settle(40);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null) {
                rows.add(holder.itemView);
            }
        }
        return rows;
    }

    /** The list on screen (a pager keeps its other pages' lists off screen). */
    private static RecyclerView list(View view) {
        return all(view, RecyclerView.class).stream().filter(r -> r.isShown() && r.getAdapter() != null
                && r.getGlobalVisibleRect(new android.graphics.Rect())).findFirst().orElse(null);
    }

    /** The row showing that text (in one of its views), laid out on screen (the list scrolled to it). */
    private View row(String text) {
        host.settleUntil(() -> rowOrNull(text) != null);
        View row = rowOrNull(text);
        if (row == null) {
            StringBuilder shown = new StringBuilder();
            for (View r : rows()) {
                shown.append(" | ").append(texts(r));
            }
            throw new AssertionError("no row '" + text + "' on " + host.current() + shown + lists(host.current().getWindow().getDecorView()));
        }
        return row;
    }

    private View rowOrNull(String text) {
        RecyclerView list = list(host.current().getWindow().getDecorView());
        for (int i = 0; list != null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            host.settle(40);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null && holder.getAdapterPosition() == i && holder.itemView.isAttachedToWindow()
                    && texts(holder.itemView).contains(text)) {
                return holder.itemView;
            }
        }
        return null;
    }

    private static String lists(View view) {
        if (view instanceof RecyclerView) {
            RecyclerView r = (RecyclerView) view;
            StringBuilder b = new StringBuilder(" [list " + r.getGlobalVisibleRect(new android.graphics.Rect()) + " " + (r.getAdapter() == null ? -1 : r.getAdapter().getItemCount()) + ":");
            for (int i = 0; i < r.getChildCount(); i++) {
                b.append(" / ").append(texts(r.getChildAt(i)));
            }
            return b.append("]").toString();
        }
        StringBuilder b = new StringBuilder();
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            b.append(lists(((android.view.ViewGroup) view).getChildAt(i)));
        }
        return b.toString();
    }

    /** The text of the view of that id on screen, or null while the screen has none. */
    private String shown(String idName) {
        try {
            return ((TextView) host.find(idName)).getText().toString();
        } catch (IllegalStateException e) {
            return null;
        }
    }

    private String state(String idName) {
        return String.valueOf(((AlarmTypeView) host.find(idName)).getState().getText());
    }

    @Test
    public void alarmsShowCountsListsThresholdsSwitchesAndPeople() throws Exception {
        String p = onWorkTab("13930000001", "钱塘预警一期");
        teamWithWorkers("项目部", "钱塘监理有限公司", "91330100MA2KKKKK1A", "13930001003", "郑木工");
        registerWorker("13930001001", "周主管", "项目部", 0); // 管理人员: 项目经理
        registerWorker("13930001002", "吴主管", "项目部", 2); // 安全员
        // alarms the platform raised for the project
        for (String name : new String[]{"李四", "王五"}) {
            backend.seed("/workmanagerapp/gg/early/warn/platform/error/list", record("projectJid", p, "workerName", name,
                    "platformJid", "pf1", "platformName", "杭州市实名制平台", "teamName", "木工班"));
        }
        backend.seed("/workmanagerapp/gg/early/warn/over/age", record("projectJid", p, "workerName", "赵老六", "age", 66));
        backend.seed("/workmanagerapp/gg/early/warn/manage/worker/warnList", record("jid", "ew1", "earlyWarnJid", "ew1",
                "projectJid", p, "type", 1, "workerName", "孙经理", "teamName", "项目部", "adminRoleStr", "项目经理"));
        backend.seed("/workmanagerapp/gg/early/warn/manage/worker/warnList", record("jid", "ew2", "earlyWarnJid", "ew2",
                "projectJid", p, "type", 1, "workerName", "钱经理", "teamName", "项目部", "adminRoleStr", "安全员"));
        // what 郑木工's locating app reports: his battery low, his location off, his leaving the fence this morning, yesterday's track
        backend.seed("/workmanagerapp/workerlocus/abnormal/warn", record("projectJid", p, "alarmType", 2, "workerName", "郑木工", "workerJid", "W13930001003"));
        backend.seed("/workmanagerapp/workerlocus/abnormal/warn", record("projectJid", p, "alarmType", 1, "workerName", "郑木工", "workerJid", "W13930001003"));
        backend.seed("/workmanagerapp/wkWorkerLocusWarn/pageWarn", record("projectJid", p, "alarmStatus", 1, "workerName", "郑木工",
                "workerJid", "W13930001003", "warnDate", java.time.LocalDate.now() + " 08:30:00"));
        backend.seed("/workmanagerapp/workerlocus/worker/list", record("projectId", p, "workerId", "W13930001003", "workerName", "郑木工", "firstInTime", "08:05:30",
                "trackDate", java.time.LocalDate.now().minusDays(1).toString())); // yesterday's; none today
        backend.seed("/workmanagerapp/wkWorkerLocusWarn/pageWarn", record("projectJid", p, "alarmStatus", 1, "workerName", "郑木工",
                "workerJid", "W13930001003", "warnDate", java.time.LocalDate.now().minusDays(1) + " 16:00:00")); // and yesterday
        // what the site's camera saw: nobody's helmet at 东门 this morning, at 北门 two days ago
        backend.seed("/workmanagerapp/projectAlarm/getTodayAlarmTypeDetail", record("projectId", p, "alarmType", 4, "deviceAddress", "东门",
                "alarmTime", java.time.LocalDate.now() + " 09:00:00"));
        backend.seed("/workmanagerapp/projectAlarm/getTodayAlarmTypeDetail", record("projectId", p, "alarmType", 4, "deviceAddress", "北门",
                "alarmTime", java.time.LocalDate.now().minusDays(2) + " 11:00:00"));
        reopenApp(); // the Work tab asks whether the project has alarms each time it loads the project
        selectTab(R.id.action_tab2);
        assertEquals("有预警", ((TextView) row("预警管理").findViewById(R.id.tag)).getText().toString());
        tapWorkItem("预警管理");
        host.settleUntil(() -> "2条".equals(state("type1")));
        assertEquals("2条", state("type1"));
        assertEquals("有预警", state("type2"));
        assertEquals("1条", state("type4"));
        assertEquals("1条", state("type8")); // 电量过低
        // the fence and helmet rows count what their screens first list: today's (预警中; 今日, while 近三天 has 北门 too)
        String counts = state("type_exceeding_ele") + " " + ((AlarmVoiceTypeView) host.find("no_safety_helmet")).getState().getText();
        host.tap("no_safety_helmet");
        host.settleUntil(() -> host.current() instanceof AIAlarmActivity);
        androidx.viewpager.widget.ViewPager days = (androidx.viewpager.widget.ViewPager) host.find("view_pager");
        host.settleUntil(() -> String.valueOf(days.getAdapter().getPageTitle(0) + "" + days.getAdapter().getPageTitle(1)).matches(".*（.*（.*"));
        host.settle(300);
        assertEquals("1条 1条 今日预警次数（1） 近三天预警次数（2）", counts + " " + days.getAdapter().getPageTitle(0) + " " + days.getAdapter().getPageTitle(1));
        host.back();

        // each kind lists its own alarms
        host.tap("type1");
        row("李四");
        row("王五");
        host.back();
        host.tap("type4");
        row("赵老六");
        host.back();
        host.tap("type7"); // 定位关闭: his row shows no battery (only 电量过低's do)
        assertFalse(row("郑木工").findViewById(R.id.tv_electric).isShown());
        host.back();
        host.tap("type_exceeding_ele"); // today's fence warnings; 查看轨迹 shows the worker's today, then the day picked
        AppHost.click(row("郑木工").findViewById(R.id.tv_check));
        host.settleUntil(() -> host.current() instanceof WorkerTrackActivity);
        host.settle(1000);
        assertEquals("签到：未签入", shown("in"));
        host.tap("subtitle");
        java.lang.reflect.Field picker = WorkerTrackActivity.class.getDeclaredField("datePicker");
        picker.setAccessible(true);
        java.util.Calendar yesterday = java.util.Calendar.getInstance();
        yesterday.add(java.util.Calendar.DATE, -1);
        ((com.bigkoo.pickerview.view.TimePickerView) picker.get(host.current())).setDate(yesterday);
        tapOnDialog("确定");
        host.settleUntil(() -> "签到：08:05".equals(shown("in")));
        assertEquals("签到：08:05", shown("in"));
        host.back();
        host.back();

        // the helmet alarm's switch moves once the server took it
        AlarmVoiceTypeView helmet = (AlarmVoiceTypeView) host.find("no_safety_helmet");
        boolean before = helmet.getOption().isChecked();
        AppHost.click(helmet.getOption());
        host.settleUntil(() -> helmet.getOption().isChecked() != before);
        assertTrue(helmet.getOption().isChecked() != before);
        host.back(); // and reads so when the screen opens again
        tapWorkItem("预警管理");
        host.settleUntil(() -> "2条".equals(state("type1")));
        assertTrue(((AlarmVoiceTypeView) host.find("no_safety_helmet")).getOption().isChecked() != before);

        // managers' attendance: a threshold of 0 is refused, 5 days and then 8 hours are saved and both shown again
        host.tap("type2");
        host.settleUntil(() -> host.current() instanceof AttendAlarmActivity);
        host.tap("modify_text");
        host.type("edit", "0");
        toastOf(() -> host.tap("confirm"));
        assertEquals("时长不合法", lastToast());
        host.type("edit", "5");
        toastOf(() -> host.tap("confirm"));
        assertEquals("修改成功", lastToast());
        ((com.google.android.material.tabs.TabLayout) host.find("tab_Layout")).getTabAt(1).select();
        host.settle(300);
        host.tap("modify_text");
        host.type("edit", "8");
        toastOf(() -> host.tap("confirm"));
        assertEquals("修改成功", lastToast());
        host.back();
        host.settle(1000);
        host.tap("type2");
        host.settleUntil(() -> host.current() instanceof AttendAlarmActivity);
        assertEquals("阈值：连续5天\n未出勤预警", String.valueOf(((TextView) host.find("threshold_text")).getText()));
        assertEquals("当天出勤\n不足8小时", String.valueOf(((androidx.viewpager.widget.ViewPager) host.find("view_pager")).getAdapter().getPageTitle(1)));

        // one alarmed manager removed (移除), the other stays
        AppHost.click(row("孙经理").findViewById(R.id.undo));
        host.settle(300);
        toastOf(() -> tapOnDialog("tv_ensure"));
        assertEquals("移除成功", lastToast());
        host.settleUntil(() -> rowOrNull("孙经理") == null);
        assertEquals(null, rowOrNull("孙经理"));
        row("钱经理");

        // the project's two managers (entered above; not its worker) added to the watch: adding nobody is refused
        host.tap("add_person");
        toastOf(() -> host.tap("subtitle"));
        assertEquals("请选择要添加的人员", lastToast());
        AppHost.click(row("周主管"));
        AppHost.click(row("吴主管"));
        assertEquals(null, rowOrNull("郑木工"));
        host.tap("subtitle");
        host.settleUntil(() -> host.current() instanceof AttendAlarmActivity
                && "共管控2人，预警1人".equals(((TextView) host.find("person_text")).getText().toString()));
        assertEquals("共管控2人，预警1人", ((TextView) host.find("person_text")).getText().toString());
        ((com.google.android.material.tabs.TabLayout) host.find("tab_Layout")).getTabAt(1).select(); // 当天出勤不足 watches nobody
        host.settleUntil(() -> "共管控0人，预警0人".equals(((TextView) host.find("person_text")).getText().toString()));
        host.rotate(); // the pages made again keep their project and type
        host.settleUntil(() -> "共管控0人，预警0人".equals(((TextView) host.find("person_text")).getText().toString()));
        assertEquals("共管控0人，预警0人", ((TextView) host.find("person_text")).getText().toString());
    }

    @Test
    public void inspectionStationAlarmsCountAndListTheirWageWarnings() {
        String p = onWorkTab("13930000007", "钱塘巡检七期");
        backend.seed("/admin/app/user/baseInfo", record("phone", "13930000007", "hasHsWarnPlatform", true));
        backend.seed("/warningRecord/num", record("projectId", p, "num1", 2, "num3", 1));
        backend.seed("/warningRecord/salaryStatistics", record("projectId", p, "warningType", "1",
                "totalPlanAmount", "12000", "totalAmount", "9000"));
        for (String[] w : new String[][]{{"张木工", "1"}, {"李钢筋", "1"}, {"王油漆", "3"}}) {
            backend.seed("/warningRecord/page", record("projectId", p, "warningType", w[1], "workerName", w[0],
                    "warningDetail", "11月工资未发放"));
        }
        reopenApp();
        selectTab(R.id.action_tab1);
        host.tap("inspection");
        AppHost.click(row("预警管理"));
        host.settleUntil(() -> host.current() instanceof AlarmManageActivity2 && "2条".equals(state("type2")));
        assertEquals("0条", state("type1"));
        assertEquals("2条", state("type2"));
        assertEquals("1条", state("type3"));
        host.tap("type2"); // 工资未发放预警
        row("姓名：张木工");
        row("姓名：李钢筋");
        assertEquals(null, rowOrNull("姓名：王油漆"));
        assertEquals("总应发金额：12000", shown("total_price"));
        assertEquals("实发金额：9000", shown("actual_amount"));
    }

    @Test
    public void contractsPreviewSignAndSendToTwoWorkers() {
        String p = onWorkTab("13930000002", "钱塘合同二期");
        teamWithWorkers("木工班", "钱塘木作劳务有限公司", "91330100MA2LLLLL2B", "13930002001", "赵六", "13930002002", "钱七");
        backend.seed("/workmanagerapp/app/wkprojectcontract/page", record("contractTemplateJid", "tpl1", "templateName", "木工班劳务合同",
                "createDate", "2026-12-01 10:00:00", "isSignatureNum", 1, "noSignatureNum", 2, "sendWorkerNum", 3, "dataType", 1,
                "sourceType", 1, "projectJid", p, "hasProjectSign", false, "projectManager", "张三"));
        backend.seed("/workmanagerapp/app/wkprojectcontract/page", record("contractTemplateJid", "tpl2", "templateName", "钢筋班计件合同",
                "createDate", "2026-12-02 11:30:00", "isSignatureNum", 0, "noSignatureNum", 4, "sendWorkerNum", 4, "dataType", 2,
                "sourceType", 2, "projectJid", p, "hasProjectSign", true, "projectManager", "张三"));
        tapWorkItem("合同管理");
        host.settleUntil(() -> rows().size() == 2);
        assertEquals("系统预制", ((TextView) row("钢筋班计件合同").findViewById(R.id.type)).getText().toString());

        // a system template opens its preview
        AppHost.click(row("钢筋班计件合同"));
        host.settle(300);
        assertEquals("钢筋班计件合同预览", ((TextView) host.current().findViewById(R.id.title)).getText().toString());
        host.back();

        // the project manager signs the custom template, letter by letter
        host.settle(1000); // a second start of the same screen within a second is dropped (BaseActivity)
        AppHost.click(row("木工班劳务合同"));
        host.settle(300);
        host.tap("sign");
        assertTrue(host.toString(), host.current() instanceof SignatureActivity);
        toastOf(() -> host.tap("next"));
        assertEquals("请签名", lastToast());
        draw(host.find("signature_view"), 20);
        host.tap("next");
        draw(host.find("signature_view"), 30);
        toastOf(() -> host.tap("next"));
        assertEquals("签名上传成功", lastToast());
        host.settleUntil(() -> host.current() instanceof ContractManageActivity
                && row("木工班劳务合同").findViewById(R.id.manager_signed).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, row("木工班劳务合同").findViewById(R.id.manager_signed).getVisibility());

        // sent to the two workers entered above: nobody chosen is refused
        AppHost.click(row("木工班劳务合同").findViewById(R.id.choose_worker));
        host.settleUntil(() -> host.current() instanceof ContractWorkerActivity && rows().size() == 2);
        toastOf(() -> host.tap("send"));
        assertEquals("请选择工人", lastToast());
        AppHost.click(row("赵六"));
        AppHost.click(row("钱七"));
        toastOf(() -> host.tap("send"));
        assertEquals("发送成功", lastToast());
        host.back();
        host.settleUntil(() -> host.current() instanceof ContractManageActivity);
        assertEquals("发给工人：5人", ((TextView) row("木工班劳务合同").findViewById(R.id.received)).getText().toString());

        // 选择合同模板's back closes it
        host.start(new android.content.Intent(host.current(), ContractTemplateListActivity.class));
        host.tap("back");
        assertTrue(host.toString(), host.current() instanceof ContractManageActivity);
    }

    @Test
    public void temporaryWagesAgreedReturnedAndBankRecords() {
        String p = onWorkTab("13930000003", "钱塘工资三期");
        backend.seed("/workmanagerapp/salarytemporarychange/page/gg", record("projectJid", p, "workerName", "孙八", "createName", "孙八",
                "age", 35, "sex", "男", "workType", "木工", "projectName", "钱塘工资三期", "teamName", "木工班", "createDate", "2026-12-10 09:00:00",
                "payRoll", 380, "type", 1, "content", "赶工期加班", "startDate", "2026-12-11", "endDate", "2026-12-20", "status", 1));
        backend.seed("/workmanagerapp/salarytemporarychange/page/gg", record("projectJid", p, "workerName", "周九", "createName", "周九",
                "age", 41, "sex", "男", "workType", "钢筋工", "projectName", "钱塘工资三期", "teamName", "钢筋班", "createDate", "2026-12-10 10:00:00",
                "payRoll", 45, "type", 2, "content", "夜班补贴", "startDate", "2026-12-12", "endDate", "2026-12-18", "status", 1));
        tapWorkItem("临时工资处理");
        row("周九");

        // agree the first
        AppHost.click(row("孙八"));
        host.settle(300);
        host.settleUntil(() -> "380.0元/日".equals(shown("money")));
        toastOf(() -> host.tap("ensure"));
        assertEquals("处理成功", lastToast());
        host.settleUntil(() -> host.current() instanceof TemporarySalaryActivity);

        // return the second: a return needs its reason
        host.settle(1000);
        AppHost.click(row("周九"));
        host.settle(300);
        host.settleUntil(() -> "45.0元/小时".equals(shown("money")));
        host.tap("cancel");
        toastOf(() -> tapOnDialog("tv_ensure"));
        assertEquals("请输入退回理由", lastToast());
        host.type("content", "夜班补贴标准过高");
        toastOf(() -> tapOnDialog("tv_ensure"));
        assertEquals("处理成功", lastToast());
        host.settleUntil(() -> host.current() instanceof TemporarySalaryActivity);

        // each tab shows its own records
        androidx.viewpager.widget.ViewPager tabs = (androidx.viewpager.widget.ViewPager) host.find("viewpager");
        host.settleUntil(() -> rowOrNull("孙八") == null && rowOrNull("周九") == null);
        assertEquals(0, rows().size());
        tabs.setCurrentItem(1, false);
        row("孙八");
        assertEquals(null, rowOrNull("周九"));
        tabs.setCurrentItem(2, false);
        row("周九");
        assertEquals(null, rowOrNull("孙八"));
        AppHost.click(row("周九")); // who returned it: the account, named by its phone while it has no name
        host.settleUntil(() -> "13930000003".equals(shown("approver_name")));
        assertEquals("13930000003", shown("approver_name"));
        assertFalse(host.find("ensure").isShown()); // a returned record cannot be agreed after all

        // bank-card recognition: its usage and recharge records (made by the server) show
        backend.seed("/workmanagerapp/addValueService/queryPage", record("id", "vs1", "serviceId", "vs1", "serviceType", 1, "serviceName", "银行卡识别",
                "serviceIntroduce", "识别工人银行卡", "residueNum", 80));
        backend.seed("/workmanagerapp/addValueServicePackage/listPackage", record("serviceId", "vs1", "usableNum", 100, "price", "50"));
        java.time.LocalDate today = java.time.LocalDate.now(); // its uses today and three days ago, and another service's today
        backend.seed("/workmanagerapp/addValueService/useDetailPage", record("serviceId", "vs1", "changeNum", 1,
                "projectName", "钱塘工资三期", "createTime", today + " 08:00:00", "residueNum", 80));
        backend.seed("/workmanagerapp/addValueService/useDetailPage", record("serviceId", "vs1", "changeNum", 1,
                "projectName", "钱塘工资二期", "createTime", today.minusDays(3) + " 08:00:00", "residueNum", 81));
        backend.seed("/workmanagerapp/addValueService/useDetailPage", record("serviceId", "vs2", "changeNum", 1,
                "projectName", "钱塘短信一期", "createTime", today + " 09:00:00", "residueNum", 50));
        backend.seed("/workmanagerapp/addValueService/rechargeRecordPage", record("serviceId", "vs1", "rechargeName", "100次套餐",
                "payAmount", "50", "createTime", "2026-12-01 09:00:00", "projectName", "钱塘工资三期"));
        backToTab(R.id.action_tab3);
        host.tap("ll_valued");
        AppHost.click(row("银行卡识别"));
        host.settleUntil(() -> host.current() instanceof BankRecRechargeActivity);
        toastOf(() -> host.tap("recharge"));
        assertEquals("请选择充值金额", lastToast());
        AppHost.click(row("100次")); // a package of the service, paid by WeChat: not installed, so unpaid
        host.tap("recharge");
        AppHost.click(row("微信"));
        toastOf(() -> host.tap("pay"));
        assertEquals("支付异常，请安装微信客户端重试", lastToast());
        host.back();
        host.tap("detail");
        assertEquals("剩余次数：80", ((TextView) row("钱塘工资三期").findViewById(R.id.residue_num)).getText().toString());
        row("钱塘工资二期");
        assertEquals(null, rowOrNull("钱塘短信一期")); // another service's use
        host.tap("tv_start");
        tapShown("确定"); // today
        host.tap("tv_end");
        tapShown("确定"); // today
        host.settleUntil(() -> rowOrNull("钱塘工资二期") == null);
        assertEquals(null, rowOrNull("钱塘工资二期")); // its use of three days ago is left out
        row("钱塘工资三期");
        host.tap("clear");
        row("钱塘工资二期");
        row("钱塘工资三期");
        host.back();
        host.tap("record");
        assertEquals("¥50", ((TextView) row("100次套餐").findViewById(R.id.rmb)).getText().toString());
    }

    private static com.google.gson.JsonArray devices(String... idNameCount) {
        com.google.gson.JsonArray list = new com.google.gson.JsonArray();
        for (int i = 0; i < idNameCount.length; i += 3) {
            list.add(record("id", idNameCount[i], "deviceName", idNameCount[i + 1], "purchaseQuantity", idNameCount[i + 2]));
        }
        return list;
    }

    @Test
    public void purchasesConfirmedOnArrivalAndTwoRequested() {
        String p = onWorkTab("13930000004", "钱塘采购四期");
        // what the salesman sold the project, waiting for the site to confirm its arrival
        JsonObject sold = record("projectJid", p, "projectName", "钱塘采购四期", "purchaseDevice", "人脸考勤机×2，门禁闸机×1",
                "salesmanName", "刘业务", "status", 1);
        sold.add("deviceVos", devices("d1", "人脸考勤机", "2", "d2", "门禁闸机", "1"));
        backend.seed("/workmanagerapp/projectPurchaseManager/pagePurchaseAffirm", sold);
        JsonObject other = record("projectJid", p, "projectName", "钱塘采购四期", "purchaseDevice", "安全帽识别摄像头×1",
                "salesmanName", "陈业务", "salesmanPhone", "13900003333", "status", 1);
        other.add("deviceVos", devices("d3", "安全帽识别摄像头", "1"));
        backend.seed("/workmanagerapp/projectPurchaseManager/pagePurchaseAffirm", other);
        reopenApp();
        selectTab(R.id.action_tab2);
        tapWorkItem("采购设备确认");
        AppHost.click(row("人脸考勤机×2"));
        host.settle(300);
        toastOf(() -> host.tap("confirm"));
        assertEquals("请选择到货设备", lastToast());
        AppHost.click(row("人脸考勤机").findViewById(R.id.check));
        AppHost.click(row("门禁闸机").findViewById(R.id.check));
        host.tap("confirm");
        tapOnDialog("tv_ensure");
        host.settleUntil(() -> host.current() instanceof PurchaseConfirmActivity && rowOrNull("人脸考勤机×2") == null);
        // the other's device from its 详情: 取消 names the salesman to call, 确定 confirms its arrival
        AppHost.click(row("安全帽识别摄像头×1"));
        host.settle(300);
        AppHost.click(row("安全帽识别摄像头").findViewById(R.id.detail));
        host.settle(300);
        host.tap("cancel_action");
        assertEquals("业务员：陈业务13900003333", shown("tv_content"));
        tapOnDialog("tv_ensure");
        host.tap("confirm_action");
        tapOnDialog("tv_ensure");
        host.settleUntil(() -> host.current() instanceof PurchaseConfirmActivity && rowOrNull("安全帽识别摄像头×1") == null);
        ((androidx.viewpager.widget.ViewPager) host.find("fragment_container")).setCurrentItem(1, false);
        assertEquals("已确认到货", ((TextView) row("人脸考勤机×2").findViewById(R.id.var_value)).getText().toString());
        row("安全帽识别摄像头×1");

        // two purchase requests from the Me tab, each with its project and device; one without a project is refused
        backend.seed("/workmanagerapp/projectPurchaseDevice/listPurchaseDevice", record("deviceName", "人脸考勤机",
                "deviceModel", "FA-1", "deviceBrand", "海康", "purchaseQuantity", 1));
        backend.seed("/workmanagerapp/projectPurchaseDevice/listPurchaseDevice", record("deviceName", "塔吊黑匣子",
                "deviceModel", "TB-9", "deviceBrand", "大华", "purchaseQuantity", 1));
        backToTab(R.id.action_tab3);
        host.tap("purchase_container");
        host.tap("audit_container");
        String[][] requests = {{"OA-2026-001", "王经理", "13900001111", "人脸考勤机", "江南大道1号3号门"},
                {"OA-2026-002", "李主管", "13900002222", "塔吊黑匣子", "滨安路88号"}};
        for (String[] r : requests) {
            host.settle(1000);
            host.tap("subtitle");
            assertTrue(host.toString(), host.current() instanceof PurchaseEditActivity);
            assertFalse(texts(screen()).contains("退回理由")); // a new request has no return reason
            if (r == requests[0]) {
                toastOf(() -> host.tap("submit"));
                assertEquals("请选择项目", lastToast());
            }
            host.tap("project");
            AppHost.click(row("钱塘采购四期"));
            host.settle(300);
            host.tap("add_device");
            AppHost.click(row(r[3]));
            host.tap("subtitle");
            host.tap("time");
            tapOnDialog("确定");
            host.type("oa_project", r[0]);
            host.type("et_name", r[1]);
            host.type("et_phone", r[2]);
            host.tap("et_area");
            for (String area : new String[]{"浙江省", "杭州市", "滨江区", "西兴街道"}) {
                tapShown(area);
            }
            host.type("addr_detail", r[4]);
            if (r == requests[1]) {
                host.tap("urgent_yes");
            }
            host.tap("submit");
            host.settleUntil(() -> host.current() instanceof PurchaseManageListActivity);
        }
        assertEquals("钱塘采购四期", ((TextView) row("塔吊黑匣子×1").findViewById(R.id.project_name)).getText().toString());
        assertEquals("钱塘采购四期", ((TextView) row("人脸考勤机×1").findViewById(R.id.project_name)).getText().toString());
        AppHost.click(row("塔吊黑匣子×1"));
        host.settle(300);
        assertEquals("加急", shown("tv_urgent"));
    }

    /** Opens the value-added service of that type, as the platform offers it, from 我的 → 增值服务. */
    private void openValueService(int serviceType, String serviceName, String serviceIntroduce) {
        backend.seed("/workmanagerapp/addValueService/queryPage", record("serviceType", serviceType, "serviceName", serviceName,
                "serviceIntroduce", serviceIntroduce));
        backToTab(R.id.action_tab3);
        host.tap("ll_valued");
        AppHost.click(row(serviceName));
        host.settle(300);
    }

    @Test
    public void packageOrderUnpaidOrdersListedInvoiceTitlesAndApplication() {
        onWorkTab("13930000005", "钱塘套餐五期");
        backToTab(R.id.action_tab3);

        // two invoice titles saved and listed; a title without its type is refused
        host.tap("invoice_container");
        host.tap("title_manage");
        String[][] titles = {{"杭州滨江建设有限公司", "91330108MA2AAAAA1X", "fin@binjiang.example"},
                {"浙江钱塘劳务有限公司", "91330100MA2BBBBB2Y", "tax@qiantang.example"}};
        for (String[] title : titles) {
            host.settle(1000);
            host.tap("tv_create");
            if (title == titles[0]) {
                toastOf(() -> host.tap("confirm_action"));
                assertEquals("请选择发票抬头类型", lastToast());
                host.tap("type2"); // 个人/非企业单位: no company address, phone or bank account
                assertFalse(host.find("bank_card").isShown());
            }
            ((android.widget.RadioGroup) host.find("rg_type")).check(R.id.type1);
            host.type("name", title[0]);
            host.type("tax_num", title[1]);
            host.type("email", title[2]);
            host.tap("confirm_action");
            host.settleUntil(() -> host.current() instanceof InvoiceTitleActivity);
        }
        row("杭州滨江建设有限公司");
        row("浙江钱塘劳务有限公司");
        host.back();

        // an invoice applied for on a recharge, to the first title: choosing no recharge is refused
        backend.seed("/workmanagerapp/addValueService/rechargeRecordPage", record("serviceId", "1", "rechargeName", "100次套餐",
                "payAmount", "50", "invoiceStatus", 1, "createTime", "2026-12-01 09:00:00", "number", 100));
        host.tap("apply_invoice");
        toastOf(() -> host.tap("next"));
        assertEquals("请选择要开发票的服务类型", lastToast());
        AppHost.click(row("100次套餐"));
        host.tap("next");
        host.tap("company_name");
        AppHost.click(row("杭州滨江建设有限公司"));
        host.settle(300);
        assertEquals("杭州滨江建设有限公司", ((TextView) host.find("company_name")).getText().toString());
        host.tap("commit");
        tapOnDialog("commit");
        host.settleUntil(() -> host.current() instanceof InvoiceApplyActivity && rowOrNull("100次套餐") == null);
        host.back();
        host.tap("invoice_history");
        row("100次套餐");

        // a renewal order: without a project it is refused; each pay way leaves it unpaid
        openValueService(3, "套餐续费", "续费项目套餐");
        toastOf(() -> host.tap("pay"));
        assertEquals("请选择项目", lastToast());
        host.tap("cur_project");
        AppHost.click(row("钱塘套餐五期"));
        host.settleUntil(() -> "钱塘套餐五期".equals(shown("cur_project")) && "标准版3000".equals(shown("cur_package"))); // the package loads after the name shows
        assertEquals("标准版3000", shown("cur_package")); // the project's package and its yearly price
        host.tap("increase");
        host.settleUntil(() -> "4500".equals(shown("pay_money")));
        assertEquals("4500", shown("pay_money")); // a year and a half of it
        toastOf(() -> host.tap("pay"));
        assertEquals("提交成功", lastToast());
        host.settleUntil(() -> host.current() instanceof com.solravio.jtg.bgt.wxapi.WXPayEntryActivity);
        AppHost.click(row("微信"));
        toastOf(() -> host.tap("pay"));
        assertEquals("支付异常，请安装微信客户端重试", lastToast());
        host.settle(1000);
        AppHost.click(row("支付宝"));
        toastOf(() -> host.tap("pay"));
        assertTrue(lastToast(), host.current() instanceof com.solravio.jtg.bgt.wxapi.WXPayEntryActivity);
        host.settle(1000);
        AppHost.click(row("对公转账"));
        host.tap("pay");
        assertTrue(host.toString(), host.current() instanceof TransferAccountsActivity);
        host.settleUntil(() -> String.valueOf(shown("company")).contains("中国工商银行"));
        assertTrue(((TextView) host.find("company")).getText().toString().contains("1202021209900012345"));

        // the order is listed, waiting for payment
        backToTab(R.id.action_tab3);
        host.tap("order_manage");
        assertEquals("钱塘套餐五期", ((TextView) row("套餐续费").findViewById(R.id.project_name)).getText().toString());
        assertEquals("待付款", ((TextView) row("套餐续费").findViewById(R.id.tv_status)).getText().toString());
        assertEquals("付款金额：4500元", ((TextView) row("套餐续费").findViewById(R.id.tv_amount)).getText().toString());

        // an upgrade offers the other package, at its price less the project's own
        openValueService(4, "套餐升级", "升级项目套餐");
        host.tap("cur_project");
        AppHost.click(row("钱塘套餐五期"));
        host.settleUntil(() -> "标准版3000".equals(shown("old_package")));
        host.tap("new_package_container");
        tapOnDialog("确定");
        host.settleUntil(() -> "3000".equals(shown("pay_money")));
        assertEquals("专业版", shown("new_package"));
        assertEquals("3000", shown("pay_money"));
        toastOf(() -> host.tap("pay"));
        backToTab(R.id.action_tab3);
        host.tap("order_manage");
        assertEquals("付款金额：3000元", ((TextView) row("套餐升级").findViewById(R.id.tv_amount)).getText().toString());
    }

    @Test
    public void mallProductsWrittenOffByScanningTheirCodes() throws Exception {
        onWorkTab("13930000006", "钱塘商城六期");
        String[][] orders = {{"MO1", "安全帽兑换券"}, {"MO2", "反光背心兑换券"}};
        for (String[] order : orders) { // bought in the points mall by workers
            backend.seed("/mallapp/appOrder/qrCodeOrderDetail", record("orderId", order[0], "productName", order[1],
                    "payTime", "2026-12-01 10:00:00", "validityTime", "2026-12-31", "redeemStatus", 0));
        }
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                .grantPermissions(android.Manifest.permission.CAMERA);
        try {
            cameraSees("{\"page\":\"product\"}"); // a product code without its order
            tapWorkItem("扫一扫");
            host.settleUntil(() -> "id为空，请重新扫描".equals(lastToast()));
            assertEquals("id为空，请重新扫描", lastToast());
            for (String[] order : orders) {
                cameraSees("{\"page\":\"product\",\"id\":\"" + order[0] + "\"}");
                host.settle(1000);
                tapWorkItem("扫一扫");
                host.settleUntil(() -> ("商品名称：" + order[1]).equals(shown("name")));
                toastOf(() -> host.tap("action"));
                assertEquals("核销成功", lastToast());
                host.settleUntil(() -> "当前商品已核销".equals(shown("action")));
                assertEquals("当前商品已核销", shown("action"));
                host.back();
            }
        } finally {
            System.clearProperty("bgt.camera.frame");
        }
    }
}
